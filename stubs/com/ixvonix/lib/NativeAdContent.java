// Stand-in for an ad SDK's native ad assets (compiled into the app under this name): title, body,
// icon, rating and call to action, with the render and dismiss actions.
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class NativeAdContent {
    public static class Image {
        public final String uri;

        public Image(String uri) {
            this.uri = uri;
        }
    }

    public static class Text {
        public final String text;

        public Text(String text) {
            this.text = text;
        }
    }

    public static class Rating {
        public final float stars;

        public Rating(float stars) {
            this.stars = stars;
        }
    }

    public static class Button {
        public final String text;

        public Button(String text) {
            this.text = text;
        }
    }

    public final Text title;
    public final Text body;
    public final Image icon;
    public final Rating rating;
    public final Button cta;
    public final Function0<Unit> renderImpl;
    public final Function0<Unit> dismissImpl;

    protected NativeAdContent(Text title, Text body, Image icon, Rating rating, Button cta,
            Function0<Unit> renderImpl, Function0<Unit> dismissImpl) {
        this.title = title;
        this.body = body;
        this.icon = icon;
        this.rating = rating;
        this.cta = cta;
        this.renderImpl = renderImpl;
        this.dismissImpl = dismissImpl;
    }
}
