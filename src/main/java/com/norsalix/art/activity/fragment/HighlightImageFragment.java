/*
 * Shows a floating popup dialog beside a long-pressed painting, placed from the pressed item's
 * screen location and bitmap size, with a two-column recommendation grid and an optional collect
 * toggle. Callers go through FragmentHelper.show, which either creates the fragment, sets its
 * task, size, anchor and listener and shows it under a fixed tag, or updates the instance already
 * added and repositions its views directly. Once the view exists, onViewCreated binds the views,
 * reads the screen size, starts loading recommendations for the task's id and posts follow-up work
 * to the view's queue. Recommendation-list callbacks pass through proxyListener to the caller's
 * listener. attachHighlight separately copies a source view's size and position onto an overlay
 * layout and blocks touches on a RecyclerView while the overlay is shown.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.ClickListener;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AdapterObserver;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.CollectTouchListener;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.FragmentClickListener;
import com.ixvonix.lib.GridSpacingDecoration;
import com.ixvonix.lib.HintAwareRunnable;
import com.ixvonix.lib.ActionRunnable;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.ixvonix.lib.PagingAdapterBase;
import com.ixvonix.lib.RecommendListAdapter;
import com.ixvonix.lib.RecommendViewModel;
import com.ixvonix.lib.RecommendViewModelFactory;
import com.ixvonix.lib.ConsumeClickListener;
import kotlin.Unit;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ItemClickCollectView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Most state is public and written from outside, by FragmentHelper.show, before or after the
 * dialog is shown; positioning reads the anchor, bitmap size and screen size together, so all of
 * them must be set before it runs.
 */
public final class HighlightImageFragment extends BaseDialogFragment {

    /**
     * Shared by every instance. In this class it is set true by FragmentHelper.show and reset only
     * when an item is bought through proxyListener.
     */
    public static boolean isShowing;
    public static final String TAG;
    @NotNull
    public static RecyclerView.OnItemTouchListener touchBlocker;
    @Nullable
    public Boolean collectEnabled;
    @Nullable
    public PagingAdapterBase.PagingListener listener;
    public ConstraintLayout containerLayout;
    public ConstraintLayout longPressHintLayout;
    public ConstraintLayout outsideLayout;
    public View getButton;
    public View blockView;
    public View blockBottomView;
    public ImageView collectIcon;
    public ImageView lineView;
    public View titleView;
    public RecyclerView recommendList;
    public ItemClickCollectView collectView;
    public ProgressBar loadingBar;
    @Nullable
    public Lambda dismissCallback;
    /**
     * Half of the bitmap size is added to the anchor so the popup is offset from the item's corner
     * toward its middle.
     */
    public int bitmapWidth;
    public int bitmapHeight;
    /**
     * Filled from the display metrics in onViewCreated; the quadrant checks in positionContainer
     * compare against half of these values.
     */
    public int screenWidth;
    public int screenHeight;
    @Nullable
    public PaintingTaskBrief brief;
    public int taskPosition;
    @NotNull
    public int[] anchor = new int[2];
    /**
     * Smallest y the container may take when it is placed in the upper half; onViewCreated resets
     * it to 200.
     */
    public int minTopY = 200;
    @NotNull
    public final PagingAdapterBase.PagingListener proxyListener = new PagingAdapterBase.PagingListener() {
        @Override
        public final void onCloseClicked() {
            PagingAdapterBase.PagingListener otherListener = HighlightImageFragment.this.listener;
            if (otherListener != null) {
                otherListener.onCloseClicked();
            }
        }

        @Override
        public final void onPanChanged(float diffX, float diffY) {
            PagingAdapterBase.PagingListener otherListener = HighlightImageFragment.this.listener;
            if (otherListener != null) {
                otherListener.onPanChanged(diffX, diffY);
            }
        }

        @Override
        public final void onItemLongPressed(@NotNull Point point, @NotNull PaintingTaskBrief task) {
            // The long press is handled by the companion helper, so the caller's listener never
            // sees it.
            PagingAdapterBase.PagingListener.Companion.handleLongPress(task, point);
        }

        @Override
        public final void onItemBuy(int id, @NotNull PaintingTaskBrief task) {
            // The caller is notified before the analytics events and the dismiss, so its handling
            // runs while this dialog is still attached.
            PagingAdapterBase.PagingListener otherListener = HighlightImageFragment.this.listener;
            if (otherListener != null) {
                otherListener.onItemBuy(id, task);
            }
            Bundle bundle = new Bundle();
            bundle.putString("cardName", task.getId());
            bundle.putString("from", "longpress");
            AnalyticsTracker.Companion.logEvent(bundle, "RecommendList_Image_onClick");
            // The second event is logged only when a highlighted task was set, and it carries that
            // task's id rather than the id of the bought item.
            PaintingTaskBrief taskCachedView = HighlightImageFragment.this.brief;
            if (taskCachedView != null) {
                Bundle cardBundle = new Bundle();
                cardBundle.putString("cardName", taskCachedView.getId());
                AnalyticsTracker.Companion.logEvent(cardBundle, "ListLongPress_Image_onClick");
            }
            // The flag is cleared before dismissing, so a later show call sees the dialog as
            // closed even if the dismiss is deferred.
            HighlightImageFragment.isShowing = false;
            // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
            // state, where a plain dismiss would throw.
            HighlightImageFragment.this.dismissAllowingStateLoss();
        }

        @Override
        public final void onEmptyClick() {
            PagingAdapterBase.PagingListener otherListener = HighlightImageFragment.this.listener;
            if (otherListener != null) {
                otherListener.onEmptyClick();
            }
        }

        @Override
        public final void onItemDownload(int id, @NotNull PaintingTaskBrief task) {
            PagingAdapterBase.PagingListener otherListener = HighlightImageFragment.this.listener;
            if (otherListener != null) {
                otherListener.onItemDownload(id, task);
            }
        }

        // Preview, share, refresh, collect, dismiss, scroll and play events from the
        // recommendation list are ignored here.
        @Override
        public final void onPreviewVisibilityChanged(boolean visible, @Nullable View view, @Nullable View view2) {
        }

        @Override
        public final void onShareRequested(@NotNull int[] location, @NotNull PaintingTaskBrief task, int position,
                boolean mask, @NotNull Bitmap bitmap, boolean isHint) {
        }

        @Override
        public final void onRefresh() {
        }

        @Override
        public final void onCollectChanged(@NotNull PaintingTaskBrief task, boolean isUserAction) {
        }

        @Override
        public final void onDismissed() {
        }

        @Override
        public final void onScrollStarted() {
        }

        @Override
        public final void onItemPlay(@NotNull PaintingTaskBrief task) {
        }
    };

    static {
        new FragmentHelper();
        TAG = HighlightImageFragment.class.getSimpleName();
        // Because it intercepts every event and then ignores it in onTouchEvent, the RecyclerView
        // neither scrolls nor passes taps to its children while the listener is attached.
        touchBlocker = new RecyclerView.OnItemTouchListener() {
            @Override
            public final void onTouchEvent(@NotNull RecyclerView rv, @NotNull MotionEvent e) {
            }

            // swallows every touch while the highlight is attached
            @Override
            public final boolean onInterceptTouchEvent(@NotNull RecyclerView rv, @NotNull MotionEvent e) {
                return true;
            }

            @Override
            public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        };
    }

    /**
     * Only the bitmap's dimensions are kept, not the bitmap itself; they drive the centering
     * offsets in both positioning methods.
     */
    public final void setBitmapSize(@NotNull Bitmap bitmap) {
        this.bitmapHeight = bitmap.getHeight();
        this.bitmapWidth = bitmap.getWidth();
    }

    /**
     * The collect value ends up in collectEnabled, which makes it non-null and lets onViewCreated
     * set up the collect icon.
     */
    public final void setTaskInfo(@NotNull PaintingTaskBrief task, int position, boolean collect) {
        this.brief = task;
        this.taskPosition = position;
        this.collectEnabled = collect;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void positionContainer(final float x, final float y, ConstraintLayout clContainer) {
        Activity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }
        Rect rect = new Rect();
        Window window = parentActivity.getWindow();
        // The visible frame's top edge sits below the status bar, so subtracting rect.top and
        // rect.left moves the touch point into the coordinates the dialog's views use.
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        float ax = x - rect.left;
        float ay = y - statusBarHeight;
        // getWidth and getHeight are 0 until the container has been laid out, so the offsets below
        // depend on this running after layout.
        int width = clContainer.getWidth();
        int height = clContainer.getHeight();
        float containerY = ay + ((bitmapHeight * 1.0f / 2) - (0.6f * height) / 15);
        float containerX = ax + ((bitmapWidth * 1.0f / 2) - (0.8f * width) / 6);
        int backgroundId;
        Resources resources = getResources();
        // the background drawable depends on the screen quadrant of the anchor
        if (containerX < (this.screenWidth / 2)) {
            // In the left half the popup grows rightward, so its right edge is pulled back inside
            // the screen width.
            if (containerX + width > this.screenWidth) {
                containerX = this.screenWidth - width;
            }
            if (containerY < (this.screenHeight / 2)) {
                // In the upper half the popup sits below the point and is kept at least minTopY
                // from the top.
                if (containerY < minTopY) {
                    containerY = minTopY;
                }
                backgroundId = 2131232254;
                this.blockView.setVisibility(View.VISIBLE);
                this.blockBottomView.setVisibility(View.GONE);
            } else {
                // In the lower half the popup is lifted by 6.2/7 of its height so it sits above
                // the point; for a height of 500 that is about 443 pixels.
                containerY = containerY - (6.2f * height) / 7;
                // The bottom edge is kept at least 150 pixels above the screen's bottom.
                if (containerY + height > this.screenHeight - 150) {
                    containerY = this.screenHeight - 150 - height;
                }
                backgroundId = 2131232256;
                this.blockView.setVisibility(View.GONE);
                this.blockBottomView.setVisibility(View.VISIBLE);
            }

        } else {
            // In the right half the popup is moved left by 0.7 of its width so it grows toward the
            // screen's centre; for a width of 600 that is 420 pixels.
            containerX = containerX - (3.5f * width) / 5;
            if (containerY < (this.screenHeight / 2)) {
                if (containerY < minTopY) {
                    containerY = minTopY;
                }
                backgroundId = 2131232255;
                this.blockView.setVisibility(View.VISIBLE);
                this.blockBottomView.setVisibility(View.GONE);
            } else {
                containerY = containerY - (6.2f * height) / 7;
                if (containerY + height > this.screenHeight - 150) {
                    containerY = this.screenHeight - 150 - height;
                }
                backgroundId = 2131232257;
                this.blockView.setVisibility(View.GONE);
                this.blockBottomView.setVisibility(View.VISIBLE);
            }
        }
        // setX and setY place the container within its parent, and invalidate redraws it with the
        // newly chosen background.
        clContainer.setBackground(ResourcesCompat.getDrawable(resources, backgroundId, clContainer.getContext().getTheme()));
        clContainer.setX(containerX);
        clContainer.setY(containerY);
        clContainer.invalidate();
    }

    /**
     * Uses the same coordinate conversion as positionContainer but with other offset factors, no
     * quadrant choice and no clamping; it always shows the top block view and hides the bottom
     * one.
     */
    public final void positionLongPressHint(final float x, final float y, ConstraintLayout clLongPressHint) {
        Activity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }
        int width = clLongPressHint.getWidth();
        int height = clLongPressHint.getHeight();
        Rect rect = new Rect();
        Window window = parentActivity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        float ax = x - rect.left;
        float ay = y - statusBarHeight;
        float containerY = ay + ((bitmapHeight * 1.0f / 2) - (1.3f * height) / 15);
        float containerX = ax + ((bitmapWidth * 1.0f / 2) - (1.4f * width) / 6);
        clLongPressHint.setX(containerX);
        clLongPressHint.setY(containerY);
        this.blockView.setVisibility(View.VISIBLE);
        this.blockBottomView.setVisibility(View.GONE);
        clLongPressHint.invalidate();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, for the transparent theme
        // to apply to it.
        setStyle(1, R.style.TransparentTheme);
        initDialog();
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.dialog_highlight_image, container);
        Dialog dialog = getDialog();
        // getDialog can return null, so the window setup is skipped when no dialog exists.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupWindow(0, window, 1);
            }
        }
        return root;
    }

    @Override
    public final void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissCallback == null) {
            dismissCallback = new DismissCallback();
        }
        Lambda callback = dismissCallback;
        if (callback != null) {
            ((Function0) callback).invoke();
        }
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }
        Bundle arguments = getArguments();
        // With no arguments, hint mode defaults to off.
        final boolean isHint = arguments != null ? arguments.getBoolean("is_hint") : false;
        minTopY = 200;
        containerLayout = (ConstraintLayout) view.findViewById(R.id.cl_container);
        collectView = (ItemClickCollectView) view.findViewById(R.id.collect_view);
        longPressHintLayout = (ConstraintLayout) view.findViewById(R.id.cl_long_press_hint);
        loadingBar = (ProgressBar) view.findViewById(R.id.loading);
        getButton = view.findViewById(R.id.tv_get);
        blockView = view.findViewById(R.id.block);
        blockBottomView = view.findViewById(R.id.block_bottom);
        this.getButton.setOnClickListener(new FragmentClickListener(this, 29));
        outsideLayout = (ConstraintLayout) view.findViewById(R.id.outside);
        // The layouts start INVISIBLE rather than GONE, which keeps them measured, so their widths
        // and heights are nonzero when the positioning code runs after the posted work. Outside
        // hint mode the hint layout is GONE and takes no space.
        if (isHint) {
            this.longPressHintLayout.setVisibility(View.INVISIBLE);
            this.containerLayout.setVisibility(View.INVISIBLE);
            view.post(new ActionRunnable(this, 15));
        } else {
            this.longPressHintLayout.setVisibility(View.GONE);
            this.containerLayout.setVisibility(View.INVISIBLE);
        }
        this.collectIcon = (ImageView) view.findViewById(R.id.iv_collect);
        this.lineView = (ImageView) view.findViewById(R.id.line);
        this.titleView = view.findViewById(androidx.core.R.id.title);
        recommendList = (RecyclerView) view.findViewById(R.id.rv_finish_with_recommend_list);
        // The screen size is read here, before any posted positioning work runs, because the
        // quadrant checks depend on it.
        DisplayMetrics dm = new DisplayMetrics();
        parentActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.screenWidth = dm.widthPixels;
        this.screenHeight = dm.heightPixels;
        PaintingTaskBrief currentBrief = this.brief;
        // Recommendations load only when a task with a non-null id has been set and the activity
        // is still present; a fragment made by newInstance alone skips this.
        if (currentBrief != null) {
            String currentId = currentBrief.getId();
            if (currentId != null) {
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity != null) {
                    Application application = fragmentActivity.getApplication();
                    RecommendViewModelFactory vmFactory = new RecommendViewModelFactory(application, "", "recommend", false);
                    // The ViewModel is scoped to this fragment, so it is retained for as long as
                    // this dialog fragment lives.
                    RecommendViewModel vm = new ViewModelProvider(this, vmFactory).get(RecommendViewModel.class);
                    Context context = fragmentActivity.getApplicationContext();
                    PagingAdapterBase adapter = new RecommendListAdapter(context, 0);
                    // Routing adapter actions through proxyListener, not the caller's listener,
                    // lets the dialog log and dismiss on a buy.
                    adapter.actionListener = this.proxyListener;
                    RecyclerView rvFinishWithRecommendTaskList = this.recommendList;
                    // A two-column grid; orientation 1 is RecyclerView's vertical orientation.
                    LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                    layoutManager.setOrientation(1);
                    rvFinishWithRecommendTaskList.setLayoutManager(layoutManager);
                    rvFinishWithRecommendTaskList.addItemDecoration(new GridSpacingDecoration(2, -14, -6));
                    rvFinishWithRecommendTaskList.setAdapter(adapter);
                    // Observation is tied to this fragment's lifecycle, so updates stop once the
                    // dialog is destroyed.
                    vm.loadRecommend(currentId).observe(this, new AdapterObserver(2, adapter, this));
                }
            }
        }
        this.outsideLayout.setOnClickListener(new ClickListener(this, 7));
        // Setting a click listener makes the container clickable, so taps on the popup are
        // consumed there and do not fall through to the outside layout's handler.
        this.containerLayout.setOnClickListener(new ConsumeClickListener(0));
        view.post(new HintAwareRunnable(this, isHint));
        PaintingTaskBrief temp = this.brief;
        if (temp != null) {
            Boolean collectEnabled = this.collectEnabled;
            // Collect setup needs both a task and a collect value, which setTaskInfo sets
            // together.
            if (collectEnabled != null) {
                final boolean enableCollect = collectEnabled.booleanValue();
                final int position = this.taskPosition;
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // The icon is shown only when collecting is available app-wide, when the
                    // feature flags are unlocked or the caller enabled collecting, and when the
                    // task is not finished.
                    if (AppConfig.collectAvailable && (!FeatureFlags.isLocked() || enableCollect)
                            && temp.getExecuteStatus() != ExecuteStatus.Done) {
                        this.collectIcon.setVisibility(View.VISIBLE);
                        this.titleView.setVisibility(View.VISIBLE);
                        this.lineView.setVisibility(View.VISIBLE);
                        // isCollect is an int, and 0 means not collected; any other value shows
                        // the activated icon.
                        if (temp.isCollect() == 0) {
                            this.collectIcon.setImageResource(R.drawable.ic_collect_inactivated);
                        } else {
                            this.collectIcon.setImageResource(R.drawable.ic_collect_activated);
                        }
                        this.collectIcon.setOnTouchListener(new CollectTouchListener(this, temp, position, activity));
                    } else {
                        this.collectIcon.setVisibility(View.GONE);
                        this.titleView.setVisibility(View.GONE);
                        // The line is made INVISIBLE rather than GONE, so it keeps its space while
                        // the icon and title collapse.
                        this.lineView.setVisibility(View.INVISIBLE);
                    }
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("cardName", temp.getId());
            AnalyticsTracker.Companion.logEvent(bundle, "ListLongPress_Dialog_onCreate");
        }
        // This event is logged on every view creation, even when no task was set.
        Bundle bundle = CommonUtils.bundleOf("from", "longpress");
        AnalyticsTracker.Companion.logEvent(bundle, "RecommendList_onCreate");
    }

    /**
     * Wraps the dismiss action as a Kotlin Function0, so onDismiss can invoke it through the
     * stored Lambda field.
     */
    final class DismissCallback extends Lambda implements Function0 {

        DismissCallback() {
            super(0);
        }

        @Override
        public final Object invoke() {
            PagingAdapterBase.PagingListener recommendListener = HighlightImageFragment.this.listener;
            if (recommendListener != null) {
                recommendListener.onCollectChanged(new PaintingTaskBrief(null, null), false);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Static entry points for creating and showing the dialog and for the separate highlight
     * overlay.
     */
    public static final class FragmentHelper {

        /**
         * Creates a non-cancelable dialog with collecting turned off and no task, anchor or size
         * set; those must be set before the view is created for positioning and recommendations to
         * work.
         */
        public static HighlightImageFragment newInstance(boolean isHint) {
            HighlightImageFragment fragment = new HighlightImageFragment();
            fragment.setCancelable(false);
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_hint", isHint);
            bundle.putBoolean("is_collect", false);
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Keeps at most one dialog per fragment manager under the tag "highlightImageFragment";
         * useTouchId is passed on as the collect-enabled flag.
         */
        public static void show(@NotNull int[] location, @NotNull PaintingTaskBrief task, int position,
                boolean useTouchId, @NotNull Bitmap bitmap, boolean isHint,
                @NotNull PagingAdapterBase.PagingListener recommendListener, @NotNull LifecycleObserver observer,
                @NotNull FragmentManager manager, boolean isCollect) {
            Fragment temp = manager.findFragmentByTag("highlightImageFragment");
            HighlightImageFragment existing;
            if (temp instanceof HighlightImageFragment) {
                existing = (HighlightImageFragment) temp;
            } else {
                existing = null;
            }
            // On first show, all state is set before show(), so onViewCreated already sees the
            // task, bitmap size and listener.
            if (existing == null) {
                HighlightImageFragment it = new HighlightImageFragment();
                it.setCancelable(false);
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_hint", isHint);
                bundle.putBoolean("is_collect", isCollect);
                it.setArguments(bundle);
                it.anchor = location;
                it.setTaskInfo(task, position, useTouchId);
                it.setBitmapSize(bitmap);
                it.listener = recommendListener;
                it.getLifecycle().addObserver(observer);
                it.show(manager, "highlightImageFragment");
            } else {
                // The existing instance will not run onViewCreated again, so it is repositioned
                // here directly with the new anchor.
                existing.anchor = location;
                existing.setTaskInfo(task, position, useTouchId);
                existing.setBitmapSize(bitmap);
                existing.listener = recommendListener;
                existing.getLifecycle().addObserver(observer);
                ConstraintLayout hintLayout = existing.longPressHintLayout;
                // The layout fields are null until onViewCreated has bound them, so each
                // repositioning step runs only once the views exist.
                if (hintLayout != null) {
                    int[] anchor = existing.anchor;
                    existing.positionLongPressHint(anchor[0], anchor[1], hintLayout);
                }
                ConstraintLayout container = existing.containerLayout;
                if (container != null) {
                    int[] anchor = existing.anchor;
                    existing.positionContainer(anchor[0], anchor[1], container);
                }
            }
            // Set on both paths, whether a new dialog was shown or an existing one was updated.
            HighlightImageFragment.isShowing = true;
        }

        /**
         * With add true, it blocks touches on the list, shows the blocker view, adds highlightView
         * to targetLayout at the source's size and moves targetLayout to the source's x and y;
         * with add false, it undoes these steps. A null sourceView yields size 0x0 at the origin.
         */
        public static void attachHighlight(boolean add, @Nullable View sourceView, @Nullable View highlightView,
                @Nullable RecyclerView recyclerView, @Nullable View blockerView, @NotNull ViewGroup targetLayout) {
            float x = 0f;
            float y;
            int width;
            int height;
            if (sourceView != null) {
                x = sourceView.getX();
                y = sourceView.getY();
                width = sourceView.getWidth();
                height = sourceView.getHeight();
            } else {
                height = 0;
                width = 0;
                y = 0f;
            }
            if (add) {
                if (recyclerView != null) {
                    recyclerView.addOnItemTouchListener(HighlightImageFragment.touchBlocker);
                }
                if (blockerView != null) {
                    blockerView.setVisibility(View.VISIBLE);
                }
                if (highlightView != null) {
                    // addView gives the child layout params when it has none, so they are read
                    // only after the view is added.
                    targetLayout.addView(highlightView);
                    ViewGroup.LayoutParams params = highlightView.getLayoutParams();
                    if (params != null) {
                        params.width = width;
                        params.height = height;
                    }

                    // The margins go on targetLayout's own params, so the whole layout moves to
                    // the source position, and only when its parent uses margin params.
                    ViewGroup.LayoutParams parentParams = targetLayout.getLayoutParams();
                    ViewGroup.MarginLayoutParams marginParams;
                    if (parentParams instanceof ViewGroup.MarginLayoutParams) {
                        marginParams = (ViewGroup.MarginLayoutParams) parentParams;
                    } else {
                        marginParams = null;
                    }

                    if (marginParams != null) {
                        marginParams.leftMargin = (int) (x + 0);
                        marginParams.topMargin = (int) y;
                    }

                    // Changing layout-param fields in place does not trigger a new layout, so both
                    // views request one explicitly.
                    targetLayout.requestLayout();
                    targetLayout.invalidate();
                    highlightView.requestLayout();
                    highlightView.invalidate();
                }
            } else {
                if (recyclerView != null) {
                    recyclerView.removeOnItemTouchListener(HighlightImageFragment.touchBlocker);
                }
                if (blockerView != null) {
                    blockerView.setVisibility(View.GONE);
                }
                // Every child of targetLayout is removed, not only the highlight view that was
                // added.
                targetLayout.removeAllViews();
                targetLayout.requestLayout();
                targetLayout.invalidate();
            }
        }
    }
}
