/*
 * Sets up the library fragment's tabs when the main queue goes idle. queueIdle shows or hides the
 * tab bar and attaches or refreshes the pager adapter. It then rebuilds one tab per page with a
 * custom indicator layout, styles the selected and unselected tabs, and posts a follow-up
 * runnable. It returns false on every path, so the handler runs once per registration. Each view
 * field is checked at every read, and an unset one throws instead of being skipped.
 */
package com.ixvonix.lib;

import android.content.res.Resources;
import android.os.MessageQueue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.color.by.numbers.coloring.events.R;
import com.google.android.material.tabs.TabLayout;
import com.norsalix.art.activity.fragment.LibraryFragment;
import com.norsalix.art.activity.fragment.TaskListPagerAdapter2;
import com.norsalix.art.tasklist.LibraryTaskData;

import java.util.List;

public final class TabSetupIdleHandler implements MessageQueue.IdleHandler {
    /**
     * Fragment whose views, adapter and flags this handler reads and configures; the handler keeps
     * no state of its own.
     */
    public final LibraryFragment fragment;

    public TabSetupIdleHandler(LibraryFragment libraryFragment) {
        this.fragment = libraryFragment;
    }

    @Override // android.os.MessageQueue.IdleHandler
    public final boolean queueIdle() {
        LibraryFragment libraryFragment = this.fragment;
        // Checks the captured fragment before any of its fields are read.
        KotlinChecks.checkParameterNotNull(libraryFragment, "this$0");
        FragmentActivity activity = libraryFragment.getActivity();
        // Without an attached activity nothing is configured, and the handler still leaves the
        // queue.
        if (activity == null) {
            return false;
        }
        List libraryTasks = libraryFragment.getTaskDataList();
        // The tab bar hides for a null list or for zero or one page unless the flag forces tabs;
        // for example, one task gives size 1 and GONE.
        if ((libraryTasks != null ? libraryTasks.size() : 0) <= 1 && !FeatureFlags.alwaysShowTabs()) {
            View view = libraryFragment.tabContainer;
            if (view == null) {
                KotlinChecks.throwUninitializedProperty("tabContainer");
                throw null;
            }
            view.setVisibility(View.GONE);
        } else {
            View view2 = libraryFragment.tabContainer;
            if (view2 == null) {
                KotlinChecks.throwUninitializedProperty("tabContainer");
                throw null;
            }
            view2.setVisibility(View.VISIBLE);
        }
        TabLayout tabLayout = libraryFragment.tabLayout;
        if (tabLayout == null) {
            KotlinChecks.throwUninitializedProperty("tabLayout");
            throw null;
        }
        TabLayout.OnTabSelectedListener listener = libraryFragment.getTabSelectedListener();
        tabLayout.addOnTabSelectedListener(listener);
        TabLayout tabLayout2 = libraryFragment.tabLayout;
        if (tabLayout2 == null) {
            KotlinChecks.throwUninitializedProperty("tabLayout");
            throw null;
        }
        // Old tabs are removed before the rebuild, so the tab count follows the adapter's page
        // count.
        tabLayout2.removeAllTabs();
        ViewPager viewPager = libraryFragment.pager;
        if (viewPager == null) {
            KotlinChecks.throwUninitializedProperty("pager");
            throw null;
        }
        // The adapter is attached on the first run and only refreshed on later runs, so the pager
        // keeps the same adapter instance.
        if (viewPager.getAdapter() == null) {
            ViewPager viewPager1 = libraryFragment.pager;
            if (viewPager1 == null) {
                KotlinChecks.throwUninitializedProperty("pager");
                throw null;
            }
            TaskListPagerAdapter2 pagerAdapter = libraryFragment.pagerAdapter;
            if (pagerAdapter == null) {
                KotlinChecks.throwUninitializedProperty("pagerAdapter");
                throw null;
            }
            viewPager1.setAdapter(pagerAdapter);
        } else {
            TaskListPagerAdapter2 pagerAdapter2 = libraryFragment.pagerAdapter;
            if (pagerAdapter2 == null) {
                KotlinChecks.throwUninitializedProperty("pagerAdapter");
                throw null;
            }
            pagerAdapter2.notifyDataSetChanged();
        }
        ViewPager viewPager2 = libraryFragment.pager;
        if (viewPager2 == null) {
            KotlinChecks.throwUninitializedProperty("pager");
            throw null;
        }
        PagerAdapter adapter = viewPager2.getAdapter();
        // A pager with no adapter gives a count of zero, so no tabs are built.
        int count = adapter != null ? adapter.getCount() : 0;
        for (int i = 0; i < count; i++) {
            // The plain indicator is the default, replaced below only for certain page keys.
            int i2 = R.layout.view_tab_indicator;
            // Themed branch: the page key chooses a layout name that is resolved at runtime, and a
            // key that matches none of the tests falls to the last lookup in the chain.
            if (FeatureFlags.useThemedTabIndicators()) {
                TaskListPagerAdapter2 pagerAdapter3 = libraryFragment.pagerAdapter;
                if (pagerAdapter3 == null) {
                    KotlinChecks.throwUninitializedProperty("pagerAdapter");
                    throw null;
                }
                LibraryTaskData libraryTaskData = null;
                // Page data is read only for an index inside the adapter's count and through a
                // null-tolerant lookup, so a missing list or entry gives a null key.
                if (i >= 0 && i < pagerAdapter3.getCount()) {
                    List list = pagerAdapter3.tasks;
                    libraryTaskData = list != null ? (LibraryTaskData) CollectionUtils.getOrNull(i, list) : null;
                }
                String e = libraryTaskData != null ? libraryTaskData.getKey() : null;
                if (KotlinChecks.areEqual(e, "")) {
                    Resources resources = libraryFragment.getResources();
                    KotlinChecks.checkExpressionNotNull(resources, "resources");
                    i2 = ResourceLookup.getIdentifier(resources, "view_tab_indicator_theme", "layout", activity.getPackageName());
                } else if (KotlinChecks.areEqual(e, "")) {
                    Resources resources2 = libraryFragment.getResources();
                    KotlinChecks.checkExpressionNotNull(resources2, "resources");
                    i2 = ResourceLookup.getIdentifier(resources2, "view_tab_indicator_independence", "layout", activity.getPackageName());
                } else if (KotlinChecks.areEqual(e, "")) {
                    Resources resources3 = libraryFragment.getResources();
                    KotlinChecks.checkExpressionNotNull(resources3, "resources");
                    i2 = ResourceLookup.getIdentifier(resources3, "view_tab_indicator_nfl", "layout", activity.getPackageName());
                } else if (KotlinChecks.areEqual(e, "mIOQ04h3na")) {
                    Resources resources4 = libraryFragment.getResources();
                    KotlinChecks.checkExpressionNotNull(resources4, "resources");
                    i2 = ResourceLookup.getIdentifier(resources4, "view_tab_indicator_thanksgiving", "layout", activity.getPackageName());
                } else {
                    Resources resources5 = libraryFragment.getResources();
                    KotlinChecks.checkExpressionNotNull(resources5, "resources");
                    i2 = ResourceLookup.getIdentifier(resources5, "view_tab_indicator_black_history", "layout", activity.getPackageName());
                }
                // A zero id from the lookup falls back to the plain indicator, since no layout has
                // id 0.
                if (i2 == 0) {
                    i2 = R.layout.view_tab_indicator;
                }
            } else {
                TaskListPagerAdapter2 pagerAdapter4 = libraryFragment.pagerAdapter;
                if (pagerAdapter4 == null) {
                    KotlinChecks.throwUninitializedProperty("pagerAdapter");
                    throw null;
                }
                LibraryTaskData libraryTaskData2 = null;
                if (i >= 0 && i < pagerAdapter4.getCount()) {
                    List list2 = pagerAdapter4.tasks;
                    libraryTaskData2 = list2 != null ? (LibraryTaskData) CollectionUtils.getOrNull(i, list2) : null;
                }
                String e2 = libraryTaskData2 != null ? libraryTaskData2.getKey() : null;
                // Unthemed branch: two fixed page keys swap in their own indicator layouts, and
                // every other key keeps the plain one.
                if (KotlinChecks.areEqual(e2, "ra3KHGX2fm")) {
                    i2 = R.layout.view_tab_indicator_push_gift;
                } else if (KotlinChecks.areEqual(e2, "KmWcXonF4A")) {
                    i2 = R.layout.halloween_view_tab_indicator;
                }
            }
            TabLayout tabLayout3 = libraryFragment.tabLayout;
            if (tabLayout3 == null) {
                KotlinChecks.throwUninitializedProperty("tabLayout");
                throw null;
            }
            TabLayout.Tab tab = tabLayout3.newTab();
            // The indicator is inflated against the tab's own view so its layout params fit that
            // parent, but not attached; setCustomView attaches it.
            tab.setCustomView(LayoutInflater.from(tab.view.getContext()).inflate(i2, tab.view, false));
            ViewPager viewPager3 = libraryFragment.pager;
            if (viewPager3 == null) {
                KotlinChecks.throwUninitializedProperty("pager");
                throw null;
            }
            PagerAdapter adapter2 = viewPager3.getAdapter();
            // The title comes from the pager adapter, so tab text matches page titles; a null
            // adapter gives a null title.
            CharSequence pageTitle = adapter2 != null ? adapter2.getPageTitle(i) : null;
            tab.setText(pageTitle);
            // When this lazily held flag is true, the tab view's default padding is cleared.
            if (((Boolean) FeatureFlags.removeTabPadding.getValue()).booleanValue()) {
                tab.view.setPadding(0, 0, 0, 0);
            }
            TabLayout tabLayout4 = libraryFragment.tabLayout;
            if (tabLayout4 == null) {
                KotlinChecks.throwUninitializedProperty("tabLayout");
                throw null;
            }
            // Tabs are added without selecting them, so adding them triggers no selection.
            tabLayout4.addTab(tab, false);
        }
        // Set once all tabs exist, before the styling pass below.
        libraryFragment.setTabsInitialized(true);
        TabLayout tabLayout5 = libraryFragment.tabLayout;
        if (tabLayout5 == null) {
            KotlinChecks.throwUninitializedProperty("tabLayout");
            throw null;
        }
        int tabCount = tabLayout5.getTabCount();
        // Styling pass over every tab: a null tab or a tab without a custom view ends the pass
        // early, leaving the later tabs unstyled.
        for (int i3 = 0; i3 < tabCount; i3++) {
            TabLayout tabLayout6 = libraryFragment.tabLayout;
            if (tabLayout6 == null) {
                KotlinChecks.throwUninitializedProperty("tabLayout");
                throw null;
            }
            TabLayout.Tab tabAt = tabLayout6.getTabAt(i3);
            if (tabAt == null) {
                break;
            }
            // Only the selected tab shows its indicator; the rest use INVISIBLE so the layout
            // keeps its size. A tab whose TabLayout is unset fails here instead of being skipped.
            if (tabAt.isSelected()) {
                View view3 = tabAt.getCustomView();
                if (view3 == null) {
                    break;
                }
                // Only a title that is a TabTitleView reacts to selection; a plain TextView or a
                // missing text1 view is left alone.
                TextView textView = (TextView) view3.findViewById(android.R.id.text1);
                TabTitleView titleView = textView instanceof TabTitleView ? (TabTitleView) textView : null;
                if (titleView != null) {
                    titleView.onSelected();
                }
                Resources resources6 = libraryFragment.getResources();
                // The indicator is looked up by the resource name "indicator" inside the custom
                // view, so a layout without one is skipped.
                View indicator = ResourcesHelper.findViewByName(resources6, "resources", activity, resources6, "indicator", "id", view3);
                if (indicator != null) {
                    indicator.setVisibility(View.VISIBLE);
                }
            } else {
                View view4 = tabAt.getCustomView();
                if (view4 == null) {
                    break;
                }
                TextView textView2 = (TextView) view4.findViewById(android.R.id.text1);
                TabTitleView titleView2 = textView2 instanceof TabTitleView ? (TabTitleView) textView2 : null;
                if (titleView2 != null) {
                    titleView2.onUnselected();
                }
                Resources resources7 = libraryFragment.getResources();
                View indicator2 = ResourcesHelper.findViewByName(resources7, "resources", activity, resources7, "indicator", "id", view4);
                if (indicator2 != null) {
                    indicator2.setVisibility(View.INVISIBLE);
                }
            }
        }
        TabLayout tabLayout8 = libraryFragment.tabLayout;
        if (tabLayout8 == null) {
            KotlinChecks.throwUninitializedProperty("tabLayout");
            throw null;
        }
        // Follow-up work is posted through the tab bar, so it runs in a later message, after this
        // handler has returned.
        tabLayout8.post(new DispatchRunnable5(libraryFragment, 22));
        return false;
    }

}
