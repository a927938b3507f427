package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.model.NewsInfo;

/** The row click of a news post (kind: which of the two post types it serves). */
public final class NewsEntryClickListener implements View.OnClickListener {
    public final NewsInfo post;
    public final NewsAdapter adapter;
    public final int kind;

    public NewsEntryClickListener(NewsInfo post, NewsAdapter adapter, int kind) {
        this.post = post;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        OnNewsActionListener.postClicked(this.adapter, this.post);
    }
}
