/*
 * Holds the badge, title and progress views of one list row, looked up once by id in the
 * constructor, together with an optional badge listener. When the row sits in a staggered grid,
 * the constructor makes it span every column.
 */
package com.ixvonix.lib;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.color.by.numbers.coloring.events.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LibraryViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 0;
    @Nullable
    public final BadgeAdapter.Listener listener;
    public AppCompatImageView badgeView;
    public AppCompatTextView completeView;
    public AppCompatTextView maxView;
    public ProgressBar progressBar;
    public AppCompatTextView titleView;

    public LibraryViewHolder(@NotNull View view, @Nullable BadgeAdapter.Listener listener) {
        super(view);
        StaggeredGridLayoutManager.LayoutParams layoutParams;
        this.listener = listener;
        // Each lookup casts the found view; a layout without the id leaves that field null, and a
        // view of another class throws ClassCastException.
        this.badgeView = (AppCompatImageView) view.findViewById(R.id.iv_badge);
        this.titleView = (AppCompatTextView) view.findViewById(R.id.tv_title);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        this.completeView = (AppCompatTextView) view.findViewById(R.id.tv_progress_complete);
        this.maxView = (AppCompatTextView) view.findViewById(R.id.tv_progress_max);
        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
        // Layout params from any other manager, or none at all, leave the row as it is.
        if (layoutParams2 instanceof StaggeredGridLayoutManager.LayoutParams) {
            layoutParams = (StaggeredGridLayoutManager.LayoutParams) layoutParams2;
        } else {
            layoutParams = null;
        }
        if (layoutParams != null) {
            // Full span makes this row take the whole width of the staggered grid instead of one
            // column.
            layoutParams.setFullSpan(true);
        }
    }
}
