/*
 * Consumer that applies one stored string to the object it receives. The mode chooses both how
 * that object is cast and which Smaato static method receives the string and the object.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class ViewActionConsumer implements Consumer {
    public final int mode;
    public final String text;

    public ViewActionConsumer(String str, int mode) {
        this.mode = mode;
        this.text = str;
    }

    @Override
    public final void accept(Object obj) {
        // Mode 0 expects a WebViewClientCallback, 1 a BiConsumer, 2 a MraidInteractor.Callback,
        // and any other value a VastElementPresenter. An object of another type throws
        // ClassCastException before the call is made.
        switch (this.mode) {
            case 0:
                BaseWebViewClient.d(this.text, (BaseWebViewClient.WebViewClientCallback) obj);
                return;
            case 1:
                MraidJsMethods.g(this.text, (BiConsumer) obj);
                return;
            case 2:
                MraidInteractor.e(this.text, (MraidInteractor.Callback) obj);
                return;
            default:
                VastElementView.d(this.text, (VastElementPresenter) obj);
                return;
        }
    }
}
