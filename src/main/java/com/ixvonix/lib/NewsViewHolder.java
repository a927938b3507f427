/*
 * Finds the row's four views by id once, when the holder is made. bind then fills the title and
 * the picture for each post shown in the row, loading the picture with Glide.
 */
package com.ixvonix.lib;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.model.NewsInfo;

/**
 * A row of the news list: the post's title, text and picture, and its action (the heart). The
 * subclasses stand for the post types, which the adapter tells apart to pick the row's click.
 */
public class NewsViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final TextView contentText;
    public final ImageView imageView;
    public final View actionView;

    public NewsViewHolder(View itemView) {
        super(itemView);
        this.titleText = itemView.findViewById(R.id.tv_news_title);
        this.contentText = itemView.findViewById(R.id.tv_news_content);
        this.imageView = itemView.findViewById(R.id.iv_news_image);
        this.actionView = itemView.findViewById(R.id.iv_news_action);
    }

    public void bind(NewsInfo info) {
        titleText.setText(info.getTitle());
        String image = info.getImage();
        // A null or empty image hides the picture. Both branches set visibility because a recycled
        // row may still hold the last post's state.
        if (image == null || image.isEmpty()) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // Glide.with(imageView) ties the load to the view's lifecycle.
            Glide.with(imageView).load(image).into(imageView);
        }
    }
}
