/*
 * Shows one gif from a list at full size. The opener sets gifs, position and listener before the
 * dialog is shown. Creation prepares the dialog, and onCreateView sets up its window and inflates
 * dialog_gif_gallery. onViewCreated loads the selected gif's URL into the image with Glide and
 * wires up the action and close buttons.
 */
package com.ixvonix.lib;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.model.GifInfo;
import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One gif of the gallery, large: its action button hands the gif's target (play, folder, URL,
 * theme, reference, detail or recommend) to the listener. The opener sets gifs and position.
 */
public final class GifGalleryDialog extends BaseDialogFragment {
    /** Told what the gif's action opens. */
    public interface GifActionListener {
        void onPlayGif();
    
        void onOpenFolder(@Nullable String referenceKey, @Nullable String parentKey);
    
        void onOpenUrl(@Nullable String url);
    
        void onOpenTheme(@Nullable String title, @Nullable String swapUrl, @Nullable String bannerImg2, @Nullable String brief, @Nullable String description);
    
        void onOpenReference(@Nullable String referenceKey);
    
        void onOpenDetail(@Nullable String referenceKey);
    
        void onOpenRecommend(@Nullable String referenceKey);
    }
    
    /**
     * gifs starts empty, so a dialog shown without gifs finds nothing at position and leaves the
     * image blank.
     */
    public List<GifInfo> gifs = new ArrayList<>();
    public int position;
    @Nullable
    public GifActionListener listener;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog can return null, for example when the fragment is not shown as a dialog, and a
        // dialog can lack a window; in either case the window setup is skipped and only the layout
        // is inflated.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupDialogWindow(0, window, 1);
            }
        }
        return inflater.inflate(R.layout.dialog_gif_gallery, container);
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When this gives null, or the gif has no URL, nothing is loaded and the image stays empty
        // instead of failing.
        GifInfo gifInfo = CollectionUtils.getOrNull(position, gifs);
        ImageView image = view.findViewById(R.id.iv_gif);
        if (gifInfo != null && gifInfo.getUrl() != null) {
            Glide.with(image).load(gifInfo.getUrl()).into(image);
        }
        view.findViewById(R.id.tv_button).setOnClickListener(new ClickDispatcher3(this, 21));
        // dismissAllowingStateLoss lets the close button work even after the host has saved its
        // state, where a plain dismiss would throw.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
