// Stand-in for the media player's star rating (compiled into the app under this name): a rating of
// up to maxStars stars, unrated when made without a value.
package com.ixvonix.lib;

public final class StarScore extends MediaRating {
    public static final String KEY_MAX_STARS = "1";
    public static final String KEY_STAR_RATING = "2";

    public final int maxStars;
    public final float starRating;

    public StarScore(int maxStars) {
        // Unlike ExoPlayer's StarRating, a non-positive maxStars is not rejected here.
        this.maxStars = maxStars;
        this.starRating = -1.0f;
    }

    public StarScore(int maxStars, float starRating) {
        if (maxStars <= 0 || starRating < 0.0f || starRating > maxStars) {
            throw new IllegalArgumentException("starRating is out of range [0, maxStars]");
        }
        this.maxStars = maxStars;
        this.starRating = starRating;
    }
}
