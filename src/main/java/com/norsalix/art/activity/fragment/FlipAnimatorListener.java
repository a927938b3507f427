/*
 * Runs the reveal step once the card flip animation ends. It shows the loading indicator only
 * while the cover has not loaded, then the close button and text group, and the rare tip and tag
 * for reward or rare tasks. Reward tasks also get a bonus badge, a reward tag image, a hidden tip
 * and their id saved to a preference set. It then launches RecordRewardCoroutine in the parent
 * view model's scope, logs an ordinary- or rare-card event (rare cards also pulse their border)
 * and runs a MultiCallbackAdapter action on an io thread. Each step re-reads the fragment's
 * binding, so the binding must stay set until the animation ends.
 */
package com.norsalix.art.activity.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelKt;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.CoroutineLauncher;
import com.ixvonix.lib.EmptyAnimationListener;
import io.reactivex.internal.observers.EmptyCompletableObserver;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.LuckyFlopBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.ixvonix.lib.MultiCallbackAdapter;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.RecordRewardCoroutine;
import com.ixvonix.lib.ScheduledCompletable;
import com.ixvonix.lib.StringUtils;
import io.reactivex.Scheduler;
import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import com.ixvonix.lib.TaskViewModel;
import io.reactivex.schedulers.Schedulers;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;

public final class FlipAnimatorListener implements Animator.AnimatorListener {

    /**
     * Fragment whose binding, coverLoaded flag and parentViewModel are read when the animation
     * ends.
     */
    public final TaskRewardDialog outer;

    /**
     * When true, forces the rare tip and tag even for a non-rare brief, and it alone enables the
     * bonus badge, reward tag image and id bookkeeping.
     */
    public final boolean isRewardTask;
    /**
     * May be null. Each use checks for null except the rare-card branch, which is reached only
     * when the brief is non-null and rare.
     */
    public final PaintingTaskBrief taskBrief;

    public FlipAnimatorListener(TaskRewardDialog fragment, boolean isRewardTask, PaintingTaskBrief paintingTaskBrief) {
        outer = fragment;
        this.isRewardTask = isRewardTask;
        taskBrief = paintingTaskBrief;
    }

    /**
     * Repeat, start and cancel only check their argument. A cancelled animator still calls
     * onAnimationEnd, so the reveal happens on cancel too.
     */
    @Override
    public void onAnimationRepeat(@NotNull Animator animator) {
        KotlinChecks.checkParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(@NotNull Animator animator) {
        KotlinChecks.checkParameter(animator, "animator");
    }

    @Override
    public void onAnimationCancel(@NotNull Animator animator) {
        KotlinChecks.checkParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animator) {
        KotlinChecks.checkParameter(animator, "animator");
        LuckyFlopBinding loadingBinding = outer.binding;
        if (loadingBinding == null) {
            KotlinChecks.throwNotInitialized("binding");

        } else {
            View loadingView = loadingBinding.loadingView;
            KotlinChecks.checkExpression(loadingView, "binding.loadingView");
            // Example: with coverLoaded false the loading view is VISIBLE; once the cover has
            // loaded it is GONE and takes no layout space.
            loadingView.setVisibility(!outer.coverLoaded ? View.VISIBLE : View.GONE);

            LuckyFlopBinding closeBinding = outer.binding;
            if (closeBinding == null) {
                KotlinChecks.throwNotInitialized("binding");

            } else {
                View ivClose = closeBinding.ivClose;
                KotlinChecks.checkExpression(ivClose, "binding.ivClose");
                ivClose.setVisibility(View.VISIBLE);
                LuckyFlopBinding textBinding = outer.binding;
                if (textBinding == null) {
                    KotlinChecks.throwNotInitialized("binding");

                } else {
                    Group gpText = textBinding.gpText;
                    KotlinChecks.checkExpression(gpText, "binding.gpText");
                    gpText.setVisibility(View.VISIBLE);
                    // Example: isRewardTask false with a rare brief shows only the tip and tag.
                    // isRewardTask true shows them whatever the brief is, then continues into the
                    // reward-only steps.
                    if (isRewardTask || (taskBrief != null && taskBrief.isRare())) {
                        LuckyFlopBinding rareTipBinding = outer.binding;
                        if (rareTipBinding == null) {
                            KotlinChecks.throwNotInitialized("binding");

                        } else {
                            View tvRareTip = rareTipBinding.tvRareTip;
                            KotlinChecks.checkExpression(tvRareTip, "binding.tvRareTip");
                            tvRareTip.setVisibility(View.VISIBLE);
                            LuckyFlopBinding rareTagBinding = outer.binding;
                            if (rareTagBinding == null) {
                                KotlinChecks.throwNotInitialized("binding");

                            } else {
                                View ivRareTag = rareTagBinding.ivRareTag;
                                KotlinChecks.checkExpression(ivRareTag, "binding.ivRareTag");
                                ivRareTag.setVisibility(View.VISIBLE);
                                if (isRewardTask) {
                                    LuckyFlopBinding bonusBinding = outer.binding;
                                    if (bonusBinding == null) {
                                        KotlinChecks.throwNotInitialized("binding");

                                    } else {
                                        View ivBonus = bonusBinding.ivBonus;
                                        KotlinChecks.checkExpression(ivBonus, "binding.ivBonus");
                                        ivBonus.setVisibility(View.VISIBLE);
                                        LuckyFlopBinding tipBinding = outer.binding;
                                        if (tipBinding == null) {
                                            KotlinChecks.throwNotInitialized("binding");

                                        } else {
                                            View tvTip = tipBinding.tvTip;
                                            KotlinChecks.checkExpression(tvTip, "binding.tvTip");
                                            // INVISIBLE rather than GONE keeps the tip's space, so
                                            // neighbouring views constrained to it do not move.
                                            tvTip.setVisibility(View.INVISIBLE);
                                            LuckyFlopBinding tagImageBinding = outer.binding;
                                            if (tagImageBinding == null) {
                                                KotlinChecks.throwNotInitialized("binding");

                                            } else {
                                                // The rare tag view is reused for reward tasks by
                                                // swapping its image to reward_tag.
                                                tagImageBinding.ivRareTag.setImageResource(R.drawable.reward_tag);
                                                // Saving the id happens only when the parent view
                                                // model is non-null, even though saving does not use
                                                // the model.
                                                TaskViewModel parentViewModel = (TaskViewModel) outer.parentViewModel.getValue();
                                                if (parentViewModel != null) {
                                                    String idStr = taskBrief != null ? taskBrief.getId() : null;
                                                    // A null or blank id sets idMissing, so nothing is
                                                    // written.
                                                    boolean idMissing = idStr != null && !StringUtils.isBlank(idStr) ? false : true;

                                                    // remember the ids of reward tasks already shown
                                                    if (!idMissing) {
                                                        // The stored set is read, extended and written back.
                                                        // Adding an id that is already stored leaves the set
                                                        // unchanged, since a HashSet holds no duplicates.
                                                        HashSet set = PrefUtils.getStringSet("prefRewardTaskIds");
                                                        set.add(idStr);
                                                        PrefUtils.putStringSet("prefRewardTaskIds", set);
                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Runs for every task, rare or not, whenever the parent view model exists. The
            // coroutine lives in viewModelScope, so it is cancelled when that view model is
            // cleared.
            TaskViewModel parentViewModel = (TaskViewModel) outer.parentViewModel.getValue();
            if (parentViewModel != null) {
                PaintingTaskBrief taskInfo2 = taskBrief;
                String taskId = taskInfo2 == null ? null : taskInfo2.getId();
                // A missing id is passed as an empty string, so the coroutine always receives a
                // non-null id.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(parentViewModel), null, 0, new RecordRewardCoroutine(parentViewModel, taskId != null ? taskId : "", null), 3);
            }

            if (taskBrief == null || !taskBrief.isRare()) {
                // ordinary card
                Bundle bundle = new Bundle();
                bundle.putString("cardName", taskBrief != null ? taskBrief.getId() : null);
                AnalyticsTracker.Companion.logEvent(bundle, "Discover_Flop_OrdinaryCard_onCreate");

            } else {
                TaskRewardDialog fragment = outer;
                fragment.getClass();
                // Example: each pass takes 1000 ms, and repeat count 3 gives four passes in
                // REVERSE mode. The border goes 1→0.3→1→0.3→1 in opacity over about four seconds.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.3F);
                alphaAnimation.setRepeatCount(3);
                alphaAnimation.setRepeatMode(Animation.REVERSE);
                alphaAnimation.setDuration(1000);

                alphaAnimation.setAnimationListener(new EmptyAnimationListener());
                LuckyFlopBinding binding = fragment.binding;
                if (binding == null) {
                    KotlinChecks.throwNotInitialized("binding");

                } else {
                    // ivShadowBorder was made visible by RevealCoverRunnable halfway through the
                    // flip, so the pulse runs on a shown view.
                    binding.ivShadowBorder.startAnimation(alphaAnimation);
                    Bundle bundle = new Bundle();
                    // taskBrief is non-null here, because a null brief takes the ordinary-card
                    // branch.
                    bundle.putString("cardName", taskBrief.getId());
                    AnalyticsTracker.Companion.logEvent(bundle, "Discover_Flop_Result_RareCard_onCreate");
                }
            }
            // This step runs after both analytics branches, so rare and ordinary cards alike
            // trigger it.
            PaintingTaskBrief taskInfo3 = taskBrief;
            // Skipped when there is no task brief. The work is subscribed on the io scheduler and
            // handed to the main thread, and an empty observer receives its result.
            if (taskInfo3 != null) {
                TaskRewardDialog owner = outer;
                owner.getClass();

                MultiCallbackAdapter callback = new MultiCallbackAdapter(taskInfo3, 13);
                Completable single = new CompletableFromAction(callback).subscribeOn(Schedulers.io());
                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                // The subscription is not kept, so nothing here cancels the io work if the dialog
                // closes first.
                new ScheduledCompletable(single, mainScheduler).subscribe(new EmptyCompletableObserver());
            }
        }
    }

}
