/*
 * Lottie load callback that applies a finished LottieComposition to one of two targets, chosen by
 * kind. With kind 0 it starts a looping preview inside a TaskDetailDialogFragment, using extra as
 * the image assets folder; with any other kind it feeds a LottieDrawable and refreshes the owning
 * PaintingTaskView. target and extra must have the types the chosen kind casts them to, or a
 * ClassCastException follows.
 */
package com.ixvonix.lib;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;
import com.norsalix.art.view.PaintingTaskView;

public final class ResultCallback implements LottieListener<LottieComposition> {

    public final int kind;
    public final Object target;
    public final Object extra;

    public ResultCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onResult(LottieComposition it) {
        switch (kind) {
            case 0: {
                TaskDetailDialogFragment fragment = (TaskDetailDialogFragment) target;
                String imageFolder = (String) extra;
                LottieComposition composition = it;
                KotlinChecks.checkNotNullParameter(fragment, "this$0");
                KotlinChecks.checkNotNullParameter(imageFolder, "$imageFolder");
                // lottiePreviewAnimation is re-read and checked before each use; if it is null,
                // the helper is called and a throw ends the callback, so nothing further is
                // applied.
                LottieAnimationView folderView = fragment.lottiePreviewAnimation;
                if (folderView == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("lottiePreviewAnimation");
                    throw null;
                }
                // The image folder is set before the composition, then the loop count of -1, which
                // repeats forever, and playback; the view becomes visible only after playback
                // starts, and setAnimation(true) comes last.
                folderView.setImageAssetsFolder(imageFolder);
                LottieAnimationView compositionView = fragment.lottiePreviewAnimation;
                if (compositionView == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("lottiePreviewAnimation");
                    throw null;
                }
                compositionView.setComposition(composition);
                LottieAnimationView repeatView = fragment.lottiePreviewAnimation;
                if (repeatView == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("lottiePreviewAnimation");
                    throw null;
                }
                repeatView.setRepeatCount(-1);
                LottieAnimationView playView = fragment.lottiePreviewAnimation;
                if (playView == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("lottiePreviewAnimation");
                    throw null;
                }
                playView.playAnimation();
                View visibleView = fragment.lottiePreviewAnimation;
                if (visibleView == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("lottiePreviewAnimation");
                    throw null;
                }
                visibleView.setVisibility(View.VISIBLE);
                fragment.setAnimation(true);
                return;
            }
            default: {
                LottieDrawable drawable = (LottieDrawable) target;
                PaintingTaskView paintingTaskView = (PaintingTaskView) extra;
                LottieComposition composition = it;
                int viewStable = PaintingTaskView.STABLE;
                KotlinChecks.checkNotNullParameter(drawable, "$this_apply");
                KotlinChecks.checkNotNullParameter(paintingTaskView, "this$0");
                // The drawable gets the composition before the view's preview is refreshed and
                // before the drawable is started.
                drawable.setComposition(composition);
                paintingTaskView.refreshPreview();
                drawable.start();
            }
        }
    }
}
