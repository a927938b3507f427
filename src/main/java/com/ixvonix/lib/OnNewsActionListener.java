/*
 * Lets news rows report an opened post to the page, with a static helper that both notifies the
 * adapter's listener and logs the click.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import com.norsalix.art.model.NewsInfo;

/** What the news list's rows ask of the news page. */
public interface OnNewsActionListener {
    /** A post was opened from the list. */
    void onPostClick();

    /**
     * A click on a post's row: the page hears of it and the click is logged with the post's key.
     * Posts with the id "invalid_id" ignore clicks.
     */
    static void postClicked(NewsAdapter adapter, NewsInfo post) {
        if ("invalid_id".equals(post.getId())) {
            return;
        }
        // Expects adapter.listener to be set; the page is told first, then the event is logged.
        adapter.listener.onPostClick();
        Bundle bundle = new Bundle();
        bundle.putString("PostKey", post.getId());
        AnalyticsTracker.logEvent(bundle, "Newspage_post_onClick");
    }
}
