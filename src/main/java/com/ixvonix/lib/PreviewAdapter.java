/*
 * Binds a fixed list of picture briefs to image rows. Each row is a full-width ImageView, and bind
 * defers the Glide load until the view is laid out so the image can be sized to it. PreviewBinding
 * and PlayerBinding are separate holders for a video preview's fading controls and a player's
 * button listener, and the adapter itself never creates them.
 */
package com.ixvonix.lib;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

/**
 * The previews of pictures in a list: each row shows a picture's finished preview, or its plain
 * one. A video preview's controls ({@link PreviewBinding}) show on a tap and fade away; a
 * player's action button ({@link PlayerBinding}) is passed to its {@link PlayerListener}.
 */
public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.PreviewHolder> {
    /**
     * A private copy of the given list, so later changes to the caller's list don't reach the
     * rows. A null list gives no rows.
     */
    private final List<PaintingTaskBrief> tasks = new ArrayList<>();

    public PreviewAdapter(List<PaintingTaskBrief> tasks) {
        if (tasks != null) {
            this.tasks.addAll(tasks);
        }
    }

    @NonNull
    @Override
    public PreviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // With a wrap_content height, adjustViewBounds lets the row's height follow the image's
        // aspect ratio.
        imageView.setAdjustViewBounds(true);
        return new PreviewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull PreviewHolder holder, int position) {
        holder.bind(tasks.get(position));
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    /** One row: the picture's preview, loaded once the view has its size. */
    public static class PreviewHolder extends RecyclerView.ViewHolder {
        public static final int STATE = 0;

        public final ImageView imageView;

        public PreviewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }

        public void bind(PaintingTaskBrief task) {
            // Posting delays the load until after the pending layout work, so the size read below
            // comes from the laid-out view.
            imageView.post(() -> {
                // The post can run after the screen is gone, and then no Glide request is started.
                if (!ActivityChecks.isAlive(imageView.getContext())) return;
                String finished = task.getPreviewFinish();
                // A recycled row gets a new post for each bind, and into replaces the view's
                // earlier request, so the last bind wins.
                Glide.with(imageView.getContext())
                        .load(finished == null ? task.getPreview(false, false) : finished)
                        .override(imageView.getWidth(), imageView.getHeight())
                        .into(imageView);
            });
        }
    }

    /** A video preview's controls: shown on a tap, faded in, and hidden again after a while. */
    public static class PreviewBinding {
        /** The largest side, in pixels, that a preview is decoded at. */
        public static final int viewSize = 512;

        public final View controlsView;
        /**
         * Tied to the main looper, so hideRunnable can be posted from any thread and still run on
         * the UI thread.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final ValueAnimator fadeAnimator;
        public final Runnable hideRunnable;

        public PreviewBinding(View controlsView) {
            this.controlsView = controlsView;
            // Animates alpha from fully clear to fully shown over 300 ms.
            this.fadeAnimator = ObjectAnimator.ofFloat(controlsView, View.ALPHA, 0f, 1f);
            this.fadeAnimator.setDuration(300L);
            // GONE also frees the controls' space in the layout, unlike INVISIBLE.
            this.hideRunnable = () -> controlsView.setVisibility(View.GONE);
        }
    }

    /** What a player's action button does. */
    public interface PlayerListener {
        void onAction();
    }

    /** A player row: its action button tells the listener. */
    public static class PlayerBinding {
        /**
         * Public and not final, so the listener can be swapped after the binding is made.
         */
        public PlayerListener listener;

        public PlayerBinding(PlayerListener listener) {
            this.listener = listener;
        }
    }
}
