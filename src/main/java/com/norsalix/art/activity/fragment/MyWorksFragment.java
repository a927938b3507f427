/*
 * Runs the "my works" screen: a ViewPager of task-list pages under four tab headers, an optional
 * account panel that follows login and sync state, an achievement badge row, a scroll-to-top
 * button and an optional floating ad-ticket counter. onViewCreated binds the views, wires the
 * pager and click listeners and attaches the LiveData observers; page changes, list scrolls,
 * LiveData updates and activity results then only update what it bound. Sign-in and sync run
 * through SharedPrefsHelper and AuthHelper with callback objects that hold this fragment and call
 * its public fields and static helpers. Fields bound only under a flag may stay null, and their
 * users check for null.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.color.by.numbers.coloring.events.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.ixvonix.lib.AccountStateObserver;
import com.ixvonix.lib.AccountViewModel;
import com.ixvonix.lib.AccountViewModelFactory;
import com.ixvonix.lib.ActivityChecks;
import com.ixvonix.lib.ActivityClickAction;
import com.ixvonix.lib.ActivityClickListener;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.AuthHelper;
import com.ixvonix.lib.BaseFragment;
import com.ixvonix.lib.BundleUtil;
import kotlin.jvm.functions.Function1;
import com.ixvonix.lib.ClickActionListener;
import com.ixvonix.lib.ClickEventListener;
import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.DeviceCheckCallback;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.FontProvider;
import com.ixvonix.lib.IndexedActionListener;
import com.ixvonix.lib.IndexedClickListener;
import com.ixvonix.lib.LoginCallback;
import com.ixvonix.lib.MyWorksViewModel;
import com.ixvonix.lib.MyWorksViewModelFactory;
import com.ixvonix.lib.PlanObserver;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.ResourceLookup;
import com.ixvonix.lib.ResourcesHelper;
import com.ixvonix.lib.SharedPrefsHelper;
import com.ixvonix.lib.StateObserver;
import com.ixvonix.lib.StyledTextView;
import com.ixvonix.lib.TypedClickListener;
import com.ixvonix.lib.UploadClickListener;
import kotlin.Unit;
import com.norsalix.art.view.CustomViewPager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyWorksFragment extends BaseFragment {
    /**
     * Log tag that the login callbacks also use for their device-check failure lines.
     */
    public static final String TAG = MyWorksFragment.class.getSimpleName();

    /**
     * Bound in onViewCreated; scrollToTop, updateScrollToTopButton and onDestroyView read it
     * without a null check.
     */
    public ViewPager pager;

    /**
     * Supplies the pages; collect-mode and scroll events from those pages reach this fragment
     * through the two listeners assigned to it before it is set on the pager.
     */
    public TaskListPagerAdapter pagerAdapter;

    /**
     * Found by a name lookup only when FeatureFlags.hasWidgetView(); it is hidden once the
     * prefIsOpenWidgetPage preference is true, and that preference is read again on every resume.
     */
    @Nullable
    public View widgetView;

    @Nullable
    public ViewGroup container;

    @Nullable
    public AppCompatImageView accountImage;
    @Nullable
    public LinearLayout notLogInLayout;
    @Nullable
    public LinearLayout logInSyncingLayout;
    @Nullable
    public AppCompatTextView syncingAccountName;
    @Nullable
    public AppCompatTextView syncingDescription;
    @Nullable
    public AppCompatTextView clickToSyncText;
    @Nullable
    public ConstraintLayout logInSyncedLayout;
    @Nullable
    public AppCompatTextView syncedAccountName;
    @Nullable
    public AppCompatTextView syncedFinishedPicturesValue;
    @Nullable
    public AppCompatTextView syncedBadgeCount;
    @Nullable
    public AppCompatTextView syncedBadgeCountValue;
    @Nullable
    public AppCompatTextView syncedLastSyncTime;
    @Nullable
    public AppCompatTextView syncedLastSyncTimeValue;
    @Nullable
    public LinearLayout logInLoggingOutLayout;
    @Nullable
    public AppCompatTextView loggingOutAccountName;
    @Nullable
    public ConstraintLayout achievementBadgeListLayout;
    @Nullable
    public RecyclerView achievementBadgeList;
    @Nullable
    public com.norsalix.art.view.AchievementAdapter achievementAdapter;
    /**
     * Created only when login is enabled at view creation; its login and sync LiveData drive the
     * account panel.
     */
    @Nullable
    public AccountViewModel accountViewModel;
    /**
     * AccountCheckCallback sets this back to false when the sign-in result arrives, whether
     * sign-in succeeded or failed.
     */
    public boolean isLoggingIn;

    /**
     * Tab headers and labels, matched by updateTabSelection to pager indexes 0 (in progress), 1
     * (done), 2 (collection) and 3 (upload).
     */
    public ConstraintLayout tabInProgressLayout;
    public AppCompatTextView tabInProgressLabel;
    public ConstraintLayout tabDoneLayout;
    public AppCompatTextView tabDoneLabel;
    public AppCompatTextView tabDoneCount;
    /**
     * Both overlay views are shown while a page reports collect mode through the adapter's
     * collectListener and are hidden again when it ends; the tab overlay is found by resource name
     * and may be null.
     */
    @Nullable
    public View notHighlightAreaView;
    @Nullable
    public View notHighlightAreaTab;

    public ConstraintLayout tabCollectionLayout;
    public AppCompatTextView tabCollectionLabel;
    public ConstraintLayout tabUploadLayout;
    public AppCompatTextView tabUploadLabel;

    /**
     * Their visibility is set once in onViewCreated from the top-view flags; topSpaceView is
     * hidden there in every case.
     */
    public View topView;
    public View topSpaceView;

    /**
     * Shown whenever updateScrollToTopButton hides the scroll-to-top icon, and hidden whenever
     * that icon shows, so the two take turns in the same spot.
     */
    @Nullable
    public AppCompatImageView newIcon;
    public AppCompatImageView scrollToTopIcon;

    /**
     * Called by the login callbacks; if the fragment has no activity by the time a callback runs,
     * the login request is dropped without a message.
     */
    public static void startLogin(
            MyWorksFragment fragment,
            boolean useSync
    ) {
        FragmentActivity parentActivity = fragment.getActivity();
        if (parentActivity != null) {
            SharedPrefsHelper.startLogin(parentActivity, new LoginCallback(parentActivity, fragment), useSync);
        }
    }

    /**
     * Like startLogin, it does nothing while the fragment is detached from its activity.
     */
    public static void startDeviceCheck(
            MyWorksFragment fragment
    ) {
        FragmentActivity parentActivity = fragment.getActivity();
        if (parentActivity != null) {
            SharedPrefsHelper.startDeviceCheck(parentActivity, new DeviceCheckCallback(parentActivity, fragment));
        }
    }

    /**
     * Each header and label is selected only when the index matches, so an index outside 0 to 3
     * leaves every tab unselected. Selection has to be set before the styling below, because
     * applyTabTextStyle reads isSelected(). tabDoneCount's selected state is not set here, so it
     * is styled from whatever state it already has.
     */
    public void updateTabSelection(int tabIndex) {
        tabInProgressLayout.setSelected(tabIndex == 0);
        tabDoneLayout.setSelected(tabIndex == 1);
        tabCollectionLayout.setSelected(tabIndex == 2);
        tabUploadLayout.setSelected(tabIndex == 3);
        tabInProgressLabel.setSelected(tabIndex == 0);
        tabDoneLabel.setSelected(tabIndex == 1);
        tabCollectionLabel.setSelected(tabIndex == 2);
        tabUploadLabel.setSelected(tabIndex == 3);

        if (tabInProgressLabel instanceof StyledTextView) {
            applyTabTextStyle((StyledTextView) tabInProgressLabel);
        }
        if (tabDoneLabel instanceof StyledTextView) {
            applyTabTextStyle((StyledTextView) tabDoneLabel);
        }
        if (tabDoneCount instanceof StyledTextView) {
            applyTabTextStyle((StyledTextView) tabDoneCount);
        }
        if (tabCollectionLabel instanceof StyledTextView) {
            applyTabTextStyle((StyledTextView) tabCollectionLabel);
        }
        if (tabUploadLabel instanceof StyledTextView) {
            applyTabTextStyle((StyledTextView) tabUploadLabel);
        }

        // With the bold-tabs flag on, only the matching label gets the heavier face; index 2, for
        // example, makes the collection label medium or bold and gives the other three the default
        // face.
        if ((Boolean) FeatureFlags.boldTabs.getValue()) {
            setTabTypeface(tabInProgressLabel, tabIndex == 0);
            setTabTypeface(tabDoneLabel, tabIndex == 1);
            setTabTypeface(tabCollectionLabel, tabIndex == 2);
            setTabTypeface(tabUploadLabel, tabIndex == 3);
        }
    }

    /**
     * Picks the selected or normal style from the view's current selected state, so the selection
     * must be set first.
     */
    public static void applyTabTextStyle(StyledTextView textView) {
        if (textView.isSelected()) {
            textView.applySelectedStyle();
        } else {
            textView.applyNormalStyle();
        }
    }

    /**
     * Fragment-scoped; created in onViewCreated and refreshed on each onResume.
     */
    public MyWorksViewModel viewModel;

    // Floating ad ticket counter and its view model
    @Nullable
    public CardView floatingAdTicketCard;
    @Nullable
    public AppCompatTextView floatingAdTicketCount;
    /**
     * Scoped to the activity rather than this fragment, so it is shared with whatever else in the
     * same activity asks for it; created only when AppConfig.enableAdTicket is on.
     */
    public com.ixvonix.lib.AdTicketViewModel adTicketViewModel;

    /**
     * Receives the collect-mode flag forwarded by the pager adapter's collectListener; while it is
     * null the flag is not forwarded.
     */
    @Nullable
    public Function1<? super Boolean, Unit> scrollEnabledListener;

    /**
     * Selected tabs get a medium or bold face; the others take the face from MineTabDefaultStyle.
     */
    public void setTabTypeface(@NotNull AppCompatTextView tabView, final boolean selected) {
        // With typefaces disabled, labels keep whatever face they already have.
        if (FeatureFlags.isTypefaceDisabled()) return;

        // A selected label gets Roboto Medium when the custom font is in use, and the platform's
        // default bold face otherwise.
        if (selected) {
            final Typeface tf = FeatureFlags.useCustomFont()
                    ? FontProvider.Loader.load(tabView.getContext(), "Roboto-Medium.ttf")
                    : Typeface.DEFAULT_BOLD;
            tabView.setTypeface(tf);
        } else {
            // An unselected label takes its family and style from the MineTabDefaultStyle text
            // appearance. With no context there is nothing to read, and the face stays as it is.
            // The typed array is recycled after the read because the platform pools these arrays.
            final Context context = getContext();
            final TypedArray typedArray = context != null
                    ? context.obtainStyledAttributes(R.style.MineTabDefaultStyle, androidx.appcompat.R.styleable.TextAppearance)
                    : null;
            if (typedArray != null) {
                tabView.setTypeface(Typeface.create(typedArray.getString(10), typedArray.getInt(2, 0)));
            }
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    /**
     * Only the current page scrolls: whichever of the two list fragment types it is jumps to
     * position 0 without animation. The icon is then hidden at once instead of on the next scroll
     * event. The method returns early before the pager adapter or the icon exists.
     */
    @Override
    public void scrollToTop() {
        if (pagerAdapter == null || scrollToTopIcon == null) {
            return;
        }
        Fragment fragment = pagerAdapter.getFragment(pager.getCurrentItem());
        if (fragment instanceof LocalTaskListFragment) {
            RecyclerView recyclerView = ((LocalTaskListFragment) fragment).mRvPaintingTaskList;
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
        fragment = pagerAdapter.getFragment(pager.getCurrentItem());
        if (fragment instanceof PaintingTaskListFragment) {
            RecyclerView recyclerView = ((PaintingTaskListFragment) fragment).taskListRecyclerView;
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
        scrollToTopIcon.setVisibility(View.GONE);
    }

    /** A tap on the finished tab while its page shows: the page scrolls back to its top. */
    public void onSecondPageReselected() {
        scrollToTop();
    }

    /**
     * The button shows once the current page's visible list has scrolled past a threshold: the
     * pager's height when FeatureFlags.usesPagerHeight() holds, otherwise 0, so any offset at all
     * counts. With a 1200 px pager, an offset of 1500 shows the button and 900 hides it. A page
     * with no list, or with a hidden list, hides the button.
     */
    public void updateScrollToTopButton(boolean freshSeeShowJog) {
        int i;
        boolean visible = false;
        if (FeatureFlags.usesPagerHeight()) {
            i = pager.getHeight();
        } else {
            i = 0;
        }
        Fragment fragment = pagerAdapter.getFragment(pager.getCurrentItem());
        LocalTaskListFragment localTaskListFragment;
        if (fragment instanceof LocalTaskListFragment) {
            localTaskListFragment = (LocalTaskListFragment) fragment;
        } else {
            localTaskListFragment = null;
        }
        // A LocalTaskListFragment page is checked first; the other list type is looked at only
        // when the page is not one.
        if (localTaskListFragment != null) {
            RecyclerView recyclerView = localTaskListFragment.mRvPaintingTaskList;
            if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
                if (recyclerView.computeVerticalScrollOffset() > i) {
                    visible = true;
                }
            }
        } else {
            fragment = pagerAdapter.getFragment(pager.getCurrentItem());
            PaintingTaskListFragment paintingTaskListFragment;
            if (fragment instanceof PaintingTaskListFragment) {
                paintingTaskListFragment = (PaintingTaskListFragment) fragment;
            } else {
                paintingTaskListFragment = null;
            }
            if (!(paintingTaskListFragment == null)) {
                RecyclerView recyclerView = paintingTaskListFragment.taskListRecyclerView;
                if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
                    if (recyclerView.computeVerticalScrollOffset() > i) {
                        visible = true;
                    }
                }
            }
        }
        if (visible) {
            if (newIcon != null) {
                newIcon.setVisibility(View.GONE);
            }
            scrollToTopIcon.setVisibility(View.VISIBLE);
            // The icon was made visible just above, so the show event is logged only when
            // freshSeeShowJog is true. That holds for a page selection, not for a list scroll.
            if (freshSeeShowJog || scrollToTopIcon.getVisibility() != View.VISIBLE) {
                int index = pager.getCurrentItem();
                String index1 = "";
                // Positions other than 0 to 2 log an empty page name.
                switch (index) {
                    case 0:
                        index1 = "in progress";
                        break;
                    case 1:
                        index1 = "achieve";
                        break;
                    case 2:
                        index1 = "collect";
                        break;
                }
                AnalyticsTracker.getInstance().logEventWithParams(BundleUtil.create("page", index1),
                        "ScrollToTop_Button_show");
            }
        } else {
            if (newIcon != null) {
                newIcon.setVisibility(View.VISIBLE);
            }
            scrollToTopIcon.setVisibility(View.GONE);
        }
    }


    @Override
    public void onActivityResult(
            int requestCode,
            int resultCode,
            @Nullable Intent data
    ) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that arrives after the fragment has left its activity is dropped, because both
        // callbacks need the activity for preferences, strings and toasts.
        FragmentActivity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }
        // With request 9000, syncing starts only if the result is OK and the user is still logged
        // in. Request 9002 hands the sign-in result, whatever its code, to AuthHelper. Any other
        // code is ignored.
        if (requestCode == 9000 && resultCode == Activity.RESULT_OK) {
            if (SharedPrefsHelper.isLoggedIn()) {
                SharedPrefsHelper.setSyncState(parentActivity, "SYNCING");
                SharedPrefsHelper.startSync(parentActivity, new LoginFlowCallback(parentActivity, this));
            }
        } else if (requestCode == 9002) {
            AuthHelper.handleSignInResult(parentActivity, data, new AccountCheckCallback(parentActivity, this));
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NotNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_local_task_list_container, container, false);
    }

    @Override
    public void onDestroyView() {
        // Clearing the adapter before super makes the ViewPager remove its current pages while the
        // view still exists; onViewCreated builds a new adapter.
        pager.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh runs before the activity check, so the state reloads even when the widget
        // row can't be updated.
        viewModel.refresh();
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (widgetView != null) {
            widgetView.setVisibility(
                    PrefUtils.getBoolean(activity, "prefIsOpenWidgetPage", false)
                            ? View.GONE
                            : View.VISIBLE
            );
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The honor show event is logged on each start whenever achievements are enabled, whether
        // or not the badge row ends up visible.
        if (AppConfig.enableAchievement) {
            AnalyticsTracker.getInstance().logEvent("MyWorks_Honor_show");
        }
    }

    @Override
    public void onViewCreated(
            @NotNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }
        container = (ViewGroup) view.findViewById(R.id.cl_container);
        // The widget id is resolved by name; an identifier of 0 means the lookup found nothing,
        // and widgetView stays null.
        if (FeatureFlags.hasWidgetView()) {
            int identifier = ResourceLookup.getIdentifier(view.getResources(), "view_widget", "id", parentActivity.getPackageName());
            if (identifier != 0) {
                widgetView = view.findViewById(identifier);
                if (widgetView != null) {
                    widgetView.setVisibility(
                            PrefUtils.getBoolean(parentActivity, "prefIsOpenWidgetPage", false)
                                    ? View.GONE
                                    : View.VISIBLE
                    );
                }
            }
        }

        pager = view.findViewById(R.id.pager);

        pagerAdapter = new TaskListPagerAdapter(
                parentActivity,
                getChildFragmentManager()
        );

        // While a page is in collect mode (flag true), the overlays appear and swiping between
        // pages is turned off on a CustomViewPager, so the user stays on that page. A false flag
        // reverses both, and the flag is also forwarded to scrollEnabledListener.
        pagerAdapter.collectListener = new Function1<Boolean, Unit>() {
            public Unit invoke(Boolean flag) {
                Function1<? super Boolean, Unit> listener = scrollEnabledListener;
                if (listener != null) {
                    listener.invoke(flag);
                }
                View areaView = notHighlightAreaView;
                if (areaView != null) {
                    areaView.setVisibility(flag ? View.VISIBLE : View.GONE);
                }
                View areaTab = notHighlightAreaTab;
                if (areaTab != null) {
                    areaTab.setVisibility(flag ? View.VISIBLE : View.GONE);
                }

                if (pager instanceof CustomViewPager) {
                    CustomViewPager customViewPager = (CustomViewPager) pager;
                    customViewPager.setPageScrollEnabled(!flag);
                }

                return Unit.INSTANCE;
            }
        };
        // Each list scroll checks the button again with false, so scrolling alone never logs the
        // show event.
        pagerAdapter.taskListener = new LocalTaskListFragment.ScrollListener() {
            @Override
            public void onScrolled() {
                updateScrollToTopButton(false);
            }
        };
        pager.setAdapter(pagerAdapter);

        pager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(
                            int position,
                            float positionOffset,
                            int positionOffsetPixels
                    ) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // A swipe, or a switch made in code, marks the new tab and checks the
                        // button again; passing true lets the button's show event be logged.
                        updateTabSelection(position);
                        updateScrollToTopButton(true);

                        // The page name follows the tab's id, not its position.
                        int tabId = TaskListPagerAdapter.tabs.get(position).first;
                        String pageName = "";
                        // A tab id of 1 logs MyWorks_AchievePage_show, for example, and an id
                        // outside 0 to 2 logs MyWorks_show.
                        switch (tabId) {
                            case 0:
                                pageName = "_InprogressPage";
                                break;
                            case 1:
                                pageName = "_AchievePage";
                                break;
                            case 2:
                                pageName = "_CollectPage";
                                break;
                        }
                        if (tabId == 2) {
                            AnalyticsTracker.getInstance().logEvent("MyWorks_CollectPage_onCreate");
                        } else {
                            AnalyticsTracker.getInstance().logEvent("MyWorks" + pageName + "_show");
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(
                            int state
                    ) {
                    }
                }
        );

        tabInProgressLayout = view.findViewById(R.id.tab_in_progress);
        notHighlightAreaView = view.findViewById(R.id.not_highlight_area);
        Resources resources = getResources();
        // Looked up by resource name rather than a generated id, so layouts without this view
        // leave it null.
        notHighlightAreaTab = ResourcesHelper.findViewByResource(resources, "resources", parentActivity, resources, "not_highlight_area_tab", "id", view);
        tabDoneLayout = view.findViewById(R.id.tab_done);
        tabCollectionLayout = view.findViewById(R.id.tab_collection);
        tabUploadLayout = view.findViewById(R.id.tab_upload);

        tabInProgressLayout.setOnClickListener(new ClickHandler(this, 9));
        tabDoneLayout.setOnClickListener(new com.ixvonix.lib.TabClickListener(this, 1));
        // With collection disabled, the header is hidden but still gets its click listener below;
        // its label is hidden by the same flag.
        if (!AppConfig.enableCollection) {
            tabCollectionLayout.setVisibility(View.GONE);
        }
        tabCollectionLayout.setOnClickListener(new IndexedActionListener(this, 1));
        tabUploadLayout.setOnClickListener(new UploadClickListener(this, 29));

        tabInProgressLabel = view.findViewById(R.id.tab_in_progress_label);
        tabDoneLabel = view.findViewById(R.id.tab_done_label);
        tabDoneCount = view.findViewById(R.id.tab_done_count);
        tabCollectionLabel = view.findViewById(R.id.tab_collection_label);
        tabUploadLabel = view.findViewById(R.id.tab_upload_label);

        tabCollectionLabel.setVisibility(AppConfig.enableCollection ? View.VISIBLE : View.GONE);

        tabDoneCount.setText("0");

        // Page 0 is chosen without animation. The tab marking and the in-progress show event are
        // applied directly here rather than left to the page listener.
        pager.setCurrentItem(0, false);
        updateTabSelection(0);

        AnalyticsTracker.getInstance().logEvent("MyWorks_InprogressPage_show");

        ((AppCompatImageView) view.findViewById(R.id.iv_settings)).setOnClickListener(
                new ActivityClickListener(parentActivity, 1)
        );

        topView = view.findViewById(R.id.top_view);
        topSpaceView = view.findViewById(R.id.top_space);
        topSpaceView.setVisibility(View.GONE);

        // With the top-view flag on, the view is GONE when the top view or the achievements are
        // flagged hidden, and INVISIBLE, still taking space, otherwise. With the flag off it stays
        // VISIBLE.
        if ((Boolean) FeatureFlags.topViewEnabled.getValue()) {
            if (FeatureFlags.isTopViewHidden() || FeatureFlags.isAchievementHidden()) {
                topView.setVisibility(View.GONE);
            } else {
                topView.setVisibility(View.INVISIBLE);
            }
        } else {
            topView.setVisibility(View.VISIBLE);
        }

        // The account panels are bound only when the log-in entry is offered at view creation.
        // Otherwise these fields stay null, and every use of them checks for null.
        if (SharedPrefsHelper.isLoginEnabled()) {
            accountImage = view.findViewById(R.id.iv_account_image);
            if (accountImage != null) {
                accountImage.setOnClickListener(new ActivityClickAction(parentActivity, 0));
            }
            // showSyncingState hides this text when it switches the panel.
            clickToSyncText = view.findViewById(R.id.tv_click_to_sync);

            notLogInLayout = view.findViewById(R.id.ll_not_log_in);
            View logInButton = (AppCompatTextView) view.findViewById(R.id.tv_log_in_button);
            if (logInButton != null) {
                // The log-in button exists only in layouts that define it, so it gets a listener
                // only when found.
                logInButton.setOnClickListener(new ClickEventListener(5, this, parentActivity));
            }
            TextView notLogInDescription = view.findViewById(R.id.tv_not_log_in_description);

            logInSyncingLayout = view.findViewById(R.id.ll_log_in_syncing);
            syncingAccountName = view.findViewById(R.id.tv_syncing_account_name);
            syncingDescription = view.findViewById(R.id.tv_syncing_description);
            if (syncingDescription != null) {
                // The syncing text starts with 0 as its format argument; showSyncingState resets
                // it to the same value.
                syncingDescription.setText(getString(R.string.log_in_syncing, 0));
            }

            logInSyncedLayout = view.findViewById(R.id.cl_log_in_synced);
            syncedAccountName = view.findViewById(R.id.tv_synced_account_name);
            TextView syncedFinishedPictures = view.findViewById(R.id.tv_synced_finished_pictures);
            syncedFinishedPicturesValue = view.findViewById(R.id.tv_synced_finished_pictures_value);
            syncedBadgeCount = view.findViewById(R.id.tv_synced_badge_count);
            syncedBadgeCountValue = view.findViewById(R.id.tv_synced_badge_count_value);
            // The badge-count pair is hidden when achievements are off or sync stats are hidden;
            // the last-sync pair below depends only on the sync-stats flag.
            if (!AppConfig.enableAchievement || FeatureFlags.isSyncStatsHidden()) {
                if (syncedBadgeCount != null) {
                    syncedBadgeCount.setVisibility(View.GONE);
                }
                if (syncedBadgeCountValue != null) {
                    syncedBadgeCountValue.setVisibility(View.GONE);
                }
            }
            syncedLastSyncTime = view.findViewById(R.id.tv_synced_last_sync_time);
            syncedLastSyncTimeValue = view.findViewById(R.id.tv_synced_last_sync_time_value);
            if (FeatureFlags.isSyncStatsHidden()) {
                if (syncedLastSyncTime != null) {
                    syncedLastSyncTime.setVisibility(View.GONE);
                }
                if (syncedLastSyncTimeValue != null) {
                    syncedLastSyncTimeValue.setVisibility(View.GONE);
                }
            }

            logInLoggingOutLayout = view.findViewById(R.id.ll_log_in_logging_out);
            loggingOutAccountName = view.findViewById(R.id.tv_logging_out_account_name);

            Application application = parentActivity.getApplication();
            // The account model is scoped to this fragment, and its LiveData is observed with the
            // view's lifecycle owner. The observers therefore detach when the view is destroyed
            // and are added again with the next view.
            accountViewModel = new ViewModelProvider(
                    getViewModelStore(),
                    new AccountViewModelFactory(application)
            ).get(AccountViewModel.class);

            // loginState holds the LiveData rather than being it; if its value is null, no login
            // observer is attached.
            LiveData loginState = (MutableLiveData) accountViewModel.loginState.getValue();
            if (loginState != null) {
                loginState.observe(
                        getViewLifecycleOwner(),
                        new AccountStateObserver(
                                3,
                                parentActivity,
                                this
                        )
                );
            }

            AccountViewModel model = accountViewModel;
            if (model != null) {
                LiveData isSyncState = (MutableLiveData) model.syncState.getValue();
                if (isSyncState != null) {
                    isSyncState.observe(
                            getViewLifecycleOwner(),
                            new StateObserver(this, 1)
                    );
                }
            }
        }

        achievementBadgeListLayout = view.findViewById(R.id.cl_achievement_badge_list);
        // The badge row is hidden when either flag says so, but it still gets its click listener
        // and adapter below.
        if (FeatureFlags.isAchievementHidden() || !AppConfig.enableAchievement) {
            if (achievementBadgeListLayout != null) {
                achievementBadgeListLayout.setVisibility(View.GONE);
            }
        }
        if (achievementBadgeListLayout != null) {
            achievementBadgeListLayout.setOnClickListener(new ClickHandler(8, this, parentActivity));
        }

        // The adapter is created whether or not the layout has the badge list view.
        achievementAdapter = new com.norsalix.art.view.AchievementAdapter(parentActivity);
        achievementAdapter.clickListener = new AchievementClickListener(parentActivity, this);

        achievementBadgeList = view.findViewById(R.id.rv_achievement_badge);
        if (achievementBadgeList != null) {
            achievementBadgeList.setAdapter(achievementAdapter);
        }
        if (achievementBadgeList != null) {
            // A horizontal row of badges.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            achievementBadgeList.setLayoutManager(layoutManager);
        }

        TextView achievementTitle = view.findViewById(R.id.tv_achievement_title);

        View achievementMore = (AppCompatImageView) view.findViewById(R.id.iv_achievement_more);
        if (achievementMore != null) {
            achievementMore.setOnClickListener(new com.ixvonix.lib.TabClickListener(this, 0));
        }

        // This icon is needed: the scroll-to-top logic uses it without a null check.
        scrollToTopIcon = view.findViewById(R.id.iv_scroll_to_top);
        scrollToTopIcon.setOnClickListener(new IndexedActionListener(this, 0));

        // The ticket counter's id is looked up by name since not every layout has it
        int adTicketViewId = ResourceLookup.getIdentifier(getResources(), "tv_floating_ad_ticket_count", "id", parentActivity.getPackageName());
        // Without that id both ticket fields stay null, and the ticket observers below skip them.
        floatingAdTicketCount = view.findViewById(adTicketViewId);
        // The card is used only when it is the counter's direct parent; otherwise it stays null
        // and only the counter text is shown or hidden.
        floatingAdTicketCard = (floatingAdTicketCount != null && floatingAdTicketCount.getParent() instanceof CardView)
                ? (CardView) floatingAdTicketCount.getParent() : null;

        newIcon = view.findViewById(R.id.iv_new);
        if (newIcon != null) {
            newIcon.setOnClickListener(new ClickHandler(8, this, parentActivity));
        }

        Application application = parentActivity.getApplication();
        // Its state is observed with the view's lifecycle owner, so updates stop when the view is
        // destroyed.
        viewModel = new ViewModelProvider(
                getViewModelStore(),
                new MyWorksViewModelFactory(application, 1)
        ).get(MyWorksViewModel.class);
        viewModel.getState().observe(
                getViewLifecycleOwner(),
                new StateObserver(this, 0)
        );

        // This observer is attached whatever the ad-ticket flag says: the achievements give the badge count.
        Application application1 = parentActivity.getApplication();
        new ViewModelProvider(
                getViewModelStore(),
                new com.ixvonix.lib.AchievementViewModelFactory(application1)
        ).get(com.ixvonix.lib.AchievementViewModel.class).getAchievementResult().observe(
                getViewLifecycleOwner(),
                new PlanObserver(this, 8)
        );

        if (AppConfig.enableAdTicket) {
            Application application2 = parentActivity.getApplication();
            adTicketViewModel = new ViewModelProvider(
                    parentActivity,
                    new com.ixvonix.lib.AdTicketViewModelFactory(application2)
            ).get(com.ixvonix.lib.AdTicketViewModel.class);
            // The counter and its card become VISIBLE (0) only when the count is above 0 and no ad
            // is available; otherwise they are GONE (8). A count of 3 with adAvailable false shows
            // both; a count of 3 with adAvailable true, or a count of 0, hides both.
            LiveData ticketCountLive = adTicketViewModel.ticketCount;
            ticketCountLive.observe(
                    getViewLifecycleOwner(),
                    new CallbackObserver(new Function1<Integer, Unit>() {
                        public Unit invoke(Integer count) {
                            TextView text = floatingAdTicketCount;
                            if (text != null) {
                                text.setText(getString(R.string.multiply_n, count));
                            }
                            CardView cardView = floatingAdTicketCard;
                            if (cardView != null) {
                                int i = 8;
                                if (count > 0) {
                                    if (!Boolean.TRUE.equals(adTicketViewModel.adAvailable.getValue())) {
                                        i = 0;
                                    }
                                }
                                cardView.setVisibility(i);
                            }
                            TextView text2 = floatingAdTicketCount;
                            if (text2 != null) {
                                int i = 8;
                                if (count > 0) {
                                    if (!Boolean.TRUE.equals(adTicketViewModel.adAvailable.getValue())) {
                                        i = 0;
                                    }
                                }
                                text2.setVisibility(i);
                            }
                            return Unit.INSTANCE;
                        }
                    })
            );
            // The same rule is applied when availability changes, so the views agree whichever
            // LiveData fires last; a ticket count that is not yet set counts as 0.
            LiveData adAvailLive = adTicketViewModel.adAvailable;
            adAvailLive.observe(
                    getViewLifecycleOwner(),
                    new CallbackObserver(new Function1<Boolean, Unit>() {
                        public Unit invoke(Boolean adAvailable) {
                            TextView text = floatingAdTicketCount;
                            if (text != null) {
                                int i = 0;
                                if (!adAvailable) {
                                    Integer count = (Integer) adTicketViewModel.ticketCount.getValue();
                                    if ((count != null ? count : 0) > 0) {
                                        i = 1;
                                    }
                                }
                                text.setVisibility(i != 0 ? View.VISIBLE : View.GONE);
                            }
                            CardView cardView = floatingAdTicketCard;
                            if (cardView != null) {
                                boolean visible = false;
                                if (!adAvailable) {
                                    Integer count = (Integer) adTicketViewModel.ticketCount.getValue();
                                    if ((count != null ? count : 0) > 0) {
                                        visible = true;
                                    }
                                }
                                cardView.setVisibility(visible ? View.VISIBLE : View.GONE);
                            }
                            return Unit.INSTANCE;
                        }
                    })
            );
        } else {
            // Ad tickets disabled: hide the floating ticket counter entirely
            if (floatingAdTicketCount != null) {
                floatingAdTicketCount.setVisibility(View.GONE);
            }
            if (floatingAdTicketCard != null) {
                floatingAdTicketCard.setVisibility(View.GONE);
            }
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when the key is missing, so arguments without it stay on page 0.
            // Moving to a different page fires onPageSelected, which marks the tabs and logs that
            // page's show event.
            int tabIndex = arguments.getInt("key_move_to_subpage_int");
            pager.setCurrentItem(tabIndex, false);
        }

        // This flag hides both the collection and upload headers, whatever
        // AppConfig.enableCollection says.
        if (FeatureFlags.isCollectionHidden()) {
            tabCollectionLayout.setVisibility(View.GONE);
            tabUploadLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The last-sync time is written on every call, but once the synced panel is visible the rest
     * is skipped, so repeat calls only refresh the time. Otherwise the avatar and account name are
     * loaded, and the synced panel becomes the only visible one; the other panels turn INVISIBLE
     * and keep their space.
     */
    public void showSyncedAccount(
            String lastSync
    ) {
        FragmentActivity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }

        if (syncedLastSyncTimeValue != null) {
            syncedLastSyncTimeValue.setText(lastSync);
        }

        if (logInSyncedLayout != null && logInSyncedLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        loadAccountAvatar();

        String displayName = AuthHelper.getAccountName(parentActivity);
        if (syncedAccountName != null) {
            syncedAccountName.setText(displayName);
        }

        if (notLogInLayout != null) {
            notLogInLayout.setVisibility(View.INVISIBLE);
        }
        if (logInSyncingLayout != null) {
            logInSyncingLayout.setVisibility(View.INVISIBLE);
        }

        if (logInSyncedLayout != null) {
            logInSyncedLayout.setVisibility(View.VISIBLE);
        }

        if (logInLoggingOutLayout != null) {
            logInLoggingOutLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Does nothing while the not-logged-in panel is visible. Otherwise it clears both account
     * names, resets the syncing text to its 0 form and makes the not-logged-in panel the only
     * visible one, so a second call stops at the first check.
     */
    public void showSyncingState() {
        if (notLogInLayout != null && notLogInLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        loadAccountAvatar();

        if (syncingAccountName != null) {
            syncingAccountName.setText("");
        }
        if (syncedAccountName != null) {
            syncedAccountName.setText("");
        }
        if (syncingDescription != null) {
            syncingDescription.setText(getString(R.string.log_in_syncing, 0));
        }

        if (notLogInLayout != null) {
            notLogInLayout.setVisibility(View.VISIBLE);
        }
        if (logInSyncingLayout != null) {
            logInSyncingLayout.setVisibility(View.INVISIBLE);
        }
        if (logInSyncedLayout != null) {
            logInSyncedLayout.setVisibility(View.INVISIBLE);
        }
        if (logInLoggingOutLayout != null) {
            logInLoggingOutLayout.setVisibility(View.INVISIBLE);
        }

        // Hide the clickToSyncText TextView
        if (clickToSyncText != null) {
            clickToSyncText.setVisibility(View.GONE);
        }
        // Show the tvTabDoneCount TextView
        tabDoneCount.setVisibility(View.VISIBLE);

        AnalyticsTracker.getInstance().logEvent("Login_MyWorkButton_onCreate");
    }

    /**
     * Skipped when there is no activity, no avatar view (login was disabled at view creation) or
     * ActivityChecks rejects the activity. With no signed-in Firebase user the model is null, and
     * Glide shows the img_account fallback; a photo URL is cropped to a circle.
     */
    public void loadAccountAvatar() {
        FragmentActivity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }
        AppCompatImageView imageView = accountImage;
        if (imageView == null || !ActivityChecks.isValid(parentActivity)) {
            return;
        }
        RequestManager with = Glide.with(parentActivity);
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        with.load(currentUser != null ? currentUser.getPhotoUrl() : null)
                .circleCrop()
                .fallback(R.drawable.img_account)
                .into(imageView);
    }
}
