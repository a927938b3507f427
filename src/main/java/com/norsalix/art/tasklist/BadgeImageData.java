/*
 * Holds two URLs. The no-argument constructor leaves both null so they can be set after creation.
 */
package com.norsalix.art.tasklist;

/** The art of the badge shown on the library: a still image and an animated one. */
public class BadgeImageData {
    public String imageUrl;
    public String gifUrl;

    public BadgeImageData() {
    }

    public BadgeImageData(String imageUrl, String gifUrl) {
        this.imageUrl = imageUrl;
        this.gifUrl = gifUrl;
    }
}
