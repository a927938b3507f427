/*
 * Reacts to selection changes in the library's category tab bar. On selection it tells the
 * fragment which tab is active, stores the matching category key in selectedCategory, and logs a
 * show event tagged with where the user came from. It then refreshes the tasks and switches the
 * tab's custom view to its selected look. Unselection only reverses the visual state, and
 * reselection is passed straight to the fragment. The static from flags on LibraryFragment are
 * consumed here, each cleared once it is reported.
 */
package com.norsalix.art.activity.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.CollectionUtils;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.Log2;
import com.ixvonix.lib.ResourcesHelper;
import com.ixvonix.lib.TabTitleView;
import com.norsalix.art.tasklist.LibraryTaskData;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Tab listener for the library categories.
 */
public final class CategoryTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final LibraryFragment fragment;

    public CategoryTabSelectedListener(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelected(@Nullable TabLayout.Tab gVar) {
        FragmentActivity activity = fragment.getActivity();
        // With no attached activity, nothing is updated: no selectTab, no selectedCategory and no
        // analytics.
        if (activity == null) {
            return;
        }
        TabLayout tabLayout = fragment.tabLayout;
        TabTitleView titleView = null;
        // tabLayout must be set before any tab event arrives. Otherwise this throws rather than
        // carrying on with null.
        if (tabLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
            throw null;
        }
        int selectedTabPosition = tabLayout.getSelectedTabPosition();
        Log2.i(LibraryFragment.TAG, "onTabSelected " + selectedTabPosition);
        fragment.selectTab(selectedTabPosition,true);
        Bundle params = new Bundle();
        LibraryFragment libraryFragment = fragment;
        // The category is stored and logged only when the position indexes an existing entry of
        // getTaskDataList. For position -1, a null list, or a list shorter than the tab count,
        // selectedCategory keeps its old value and the bundle gets no category.
        if (selectedTabPosition >= 0) {
            List list = libraryFragment.getTaskDataList();
            if (selectedTabPosition < (list != null ? list.size() : 0)) {
                ArrayList arrayList = libraryFragment.getTaskDataList();
                LibraryTaskData libraryTaskData;
                String category;
                // A null entry or null category key falls back to an empty string, so
                // selectedCategory is never set to null here.
                if (arrayList == null || (libraryTaskData = (LibraryTaskData) CollectionUtils.getOrNull(selectedTabPosition, arrayList)) == null
                        || (category = libraryTaskData.getCategoryKey()) == null) {
                    category = "";
                }
                libraryFragment.selectedCategory = category;
                ArrayList arrayList2 = libraryFragment.getTaskDataList();
                LibraryTaskData libraryTaskData2 = arrayList2 != null ? (LibraryTaskData) CollectionUtils.getOrNull(selectedTabPosition, arrayList2) : null;
                params.putString("category", libraryTaskData2 != null ? libraryTaskData2.getCategoryKey() : null);
            }
        }
        // Only the first true flag, checked in the order honor, push, my work, is reported and
        // cleared. Any other set flags stay set for later selections. With no flag set, the source
        // is open.
        if (LibraryFragment.fromHonor) {
            LibraryFragment.fromHonor = false;
            params.putString("from", "honor");
        } else if (LibraryFragment.fromPush) {
            LibraryFragment.fromPush = false;
            params.putString("from", "push");
        } else if (LibraryFragment.fromMyWork) {
            LibraryFragment.fromMyWork = false;
            params.putString("from", "mywork");
        } else {
            params.putString("from", "open");
        }
        Analytics.AnalyticsLogger.logEvent(params, "Gallery_Category_show");
        fragment.refreshTasks(false);
        if (gVar != null) {
            View view = gVar.getCustomView();
            if (view != null) {
                TextView textView = (TextView) view.findViewById(android.R.id.text1);
                if (textView instanceof TabTitleView) {
                    titleView = (TabTitleView) textView;
                }
                if (titleView != null) {
                    titleView.onSelected();
                }
                Resources resources = fragment.getResources();
                // The indicator is found by the resource name indicator of type id inside the
                // tab's custom view. onTabUnselected hides it with INVISIBLE, so the tab keeps its
                // layout space.
                View findViewById = ResourcesHelper.findViewByIdentifier(resources, "resources", activity, resources, "indicator", "id", view);
                if (findViewById != null) {
                    findViewById.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public final void onTabReselected(@Nullable TabLayout.Tab gVar) {
        fragment.onCategoryReselected();
    }

    @Override
    public final void onTabUnselected(@Nullable TabLayout.Tab gVar) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        View view = gVar.getCustomView();
        if (view != null) {
            TextView textView = (TextView) view.findViewById(android.R.id.text1);
            TabTitleView titleView = null;
            if (textView instanceof TabTitleView) {
                titleView = (TabTitleView) textView;
            }
            if (titleView != null) {
                titleView.onUnselected();
            }
            Resources resources = fragment.getResources();
            View findViewById = ResourcesHelper.findViewByIdentifier(resources, "resources", activity, resources, "indicator", "id", view);
            if (findViewById != null) {
                findViewById.setVisibility(View.INVISIBLE);
            }
        }
    }
}
