/*
 * Only kind 1 is handled: the heart. The post's id is added to the adapter's heartIds at most
 * once, the action view is marked selected, and an analytics event carrying the id as PostKey is
 * logged. A second tap logs again but changes nothing else.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.model.NewsInfo;

/**
 * The action of a news row, by kind: 1 the heart, which marks the post as liked (kept in the
 * adapter's heartIds, stored by syncLocalLists).
 */
public final class NewsActionClickListener implements View.OnClickListener {
    public final int kind;
    public final NewsViewHolder holder;
    public final NewsInfo post;
    public final NewsAdapter adapter;

    public NewsActionClickListener(int kind, NewsViewHolder holder, NewsInfo post, NewsAdapter adapter) {
        this.kind = kind;
        this.holder = holder;
        this.post = post;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                // The contains check keeps each id in the list only once, however often it is
                // tapped.
                if (!this.adapter.heartIds.contains(this.post.getId())) {
                    this.adapter.heartIds.add(this.post.getId());
                }
                // The selected state is set whatever it was before, so the heart never turns off
                // here.
                this.holder.actionView.setSelected(true);
                Bundle bundle = new Bundle();
                bundle.putString("PostKey", this.post.getId());
                AnalyticsTracker.logEvent(bundle, "Newspage_post_heart_onClick");
                return;
            }
            default:
                // Any other kind throws at the first tap.
                throw new IllegalArgumentException("No news action of kind " + this.kind);
        }
    }
}
