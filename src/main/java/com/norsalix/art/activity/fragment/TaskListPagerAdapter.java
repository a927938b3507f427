/*
 * Supplies the task list pager with one page per entry in the static tabs list, where each entry
 * pairs a tab id with a title string resource. getItem builds a page the first time a position is
 * requested and caches it in fragments until destroyItem removes it; the next request then builds
 * a fresh page. Tab ids 0 and 1 and unknown ids become LocalTaskListFragment pages numbered by id,
 * id 2 becomes the collect list and id 3 the upload list. taskListener is copied into each page
 * when it is built, while collectListener is read every time a page reports a collect change.
 */
package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.BuildersKt;
import kotlin.jvm.functions.Function1;
import com.ixvonix.lib.PairValue;
import com.ixvonix.lib.ComposeLambdaBase;
import com.ixvonix.lib.FeatureFlags;
import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TaskListPagerAdapter extends FragmentStatePagerAdapter {

    @NotNull
    public final Context context;

    /**
     * Copied into a page only when the page is created, so it must be set before getItem builds
     * the pages that need it.
     */
    @Nullable
    public LocalTaskListFragment.TaskListener taskListener;

    /**
     * Keyed by adapter position, not tab id, and holds only pages that have been built and not yet
     * destroyed.
     */
    @NotNull
    public LinkedHashMap<Integer, Fragment> fragments;

    /**
     * Read on every collect callback, so it can be set or replaced after pages exist.
     */
    @Nullable
    public Function1<? super Boolean, Unit> collectListener;

    public TaskListPagerAdapter(@NotNull FragmentActivity context, @NotNull FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
        fragments = new LinkedHashMap<>();
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment != null) {
            return fragment;
        }

        // A position outside the list falls back to the first tab instead of throwing; with two
        // tabs, position 5 gives the in progress tab, id 0.
        final PairValue<Integer, Integer> pageInfo = position >= 0 && position < tabs.size() ? tabs.get(position) : tabs.get(0);
        // The switch is on the tab id in pageInfo.first, not on the adapter position. With
        // hideAchievedTab, the collection tab (id 2) sits at position 1.
        switch (pageInfo.first) {
            // Ids 0 and 1 store the id itself as extra_page_number, so the in progress page gets 0
            // and the achieved page gets 1, and both forward collect changes.
            case 1:
            case 0:
                int i = pageInfo.first;
                LocalTaskListFragment f = new LocalTaskListFragment();
                Bundle args = new Bundle();
                args.putInt("extra_page_number", i);
                f.setArguments(args);
                f.taskListener = taskListener;
                fragment = f;
                f.collectCallback = new LocalTaskCallback();
                break;
            // The collect list is built with -1 and "collect"; in the three- and four-tab lists it
            // sits at position 2.
            case 2:
                PaintingTaskListFragment f2 = PaintingTaskListFragment.Companion.newInstance(-1, "collect");
                f2.taskListener = taskListener;
                f2.collectCallback = new CollectTaskCallback();
                fragment = f2;
                break;
            // The upload page gets no collect callback, so it never reaches collectListener.
            case 3:
                PaintingTaskListFragment f3 = PaintingTaskListFragment.Companion.newInstance(-1, "ugc upload");
                f3.taskListener = taskListener;
                fragment = f3;
                break;
            // None of the tabs lists uses an id above 3. This branch matches the 0 and 1 case,
            // except that it sets no collect callback.
            default:
                int i2 = pageInfo.first;
                LocalTaskListFragment f4 = new LocalTaskListFragment();
                Bundle args2 = new Bundle();
                args2.putInt("extra_page_number", i2);
                f4.setArguments(args2);
                f4.taskListener = taskListener;
                fragment = f4;
                break;
        }
        // The page is cached under the requested position. For an out-of-range position that is
        // the position itself, not 0.
        fragments.put(Integer.valueOf(position), fragment);
        return fragment;
    }

    /** The page made for a position, or null while it has none. */
    @Nullable
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        // Because the cache entry is dropped here, getFragment returns null for this position
        // until getItem runs for it again.
        fragments.remove(Integer.valueOf(position));
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // The count comes from the tabs list, which is chosen once when the class loads.
        return tabs.size();
    }

    @NotNull
    @Override
    public CharSequence getPageTitle(int position) {
        final PairValue<Integer, Integer> pageInfo = position >= 0 && position < tabs.size() ? tabs.get(position) : tabs.get(0);
        String string = context.getString(pageInfo.second);
        return string;
    }

    /**
     * Evaluated once at class load. With hideAchievedTab: in progress, plus collection if collect
     * is enabled. Otherwise, hiding the collect or extra tabs gives in progress and achieved, and
     * showUploadTab gives all four ids 0 to 3. Failing both, in progress and achieved, plus
     * collection if collect is enabled.
     */
    @NotNull
    public static final List<PairValue<Integer, Integer>> tabs = FeatureFlags.hideAchievedTab() ?
            (AppConfig.enableCollect.booleanValue() ?
                    BuildersKt.listOf(new PairValue<>(0, R.string.tab_local_task_list_in_progress),
                            new PairValue<>(2, R.string.tab_local_task_list_collection)) :
                    BuildersKt.listOf(new PairValue<>(0, R.string.tab_local_task_list_in_progress))) :
            (FeatureFlags.hideCollectTab() || FeatureFlags.hideExtraTabs() ? BuildersKt.listOf(
                    new PairValue<>(0, R.string.tab_local_task_list_in_progress),
                    new PairValue<>(1, R.string.tab_local_task_list_achieved)) :
                    (FeatureFlags.showUploadTab() ? BuildersKt.listOf(
                            new PairValue<>(0, R.string.tab_local_task_list_in_progress),
                            new PairValue<>(1, R.string.tab_local_task_list_achieved),
                            new PairValue<>(2, R.string.tab_local_task_list_collection),
                            new PairValue<>(3, R.string.tab_local_task_list_upload)
                    ) :
                            (AppConfig.enableCollect.booleanValue() ?
                                    BuildersKt.listOf(new PairValue<>(0, R.string.tab_local_task_list_in_progress),
                                            new PairValue<>(1, R.string.tab_local_task_list_achieved),
                                            new PairValue<>(2, R.string.tab_local_task_list_collection)) :
                                    BuildersKt.listOf(
                                            new PairValue<>(0, R.string.tab_local_task_list_in_progress),
                                            new PairValue<>(1, R.string.tab_local_task_list_achieved)
                                    )
                            )));

    /**
     * Forwards a page's collect flag to the adapter's current collectListener. CollectTaskCallback
     * does the same; the two differ only in which kind of page receives them.
     */
    public final class LocalTaskCallback extends ComposeLambdaBase implements Function1 {
        LocalTaskCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            // The argument must be a non-null Boolean, because the cast is followed by unboxing.
            final boolean enable = (Boolean) obj;
            Function1<? super Boolean, Unit> q = collectListener;
            if (q != null) {
                q.invoke(enable);
            }
            return Unit.INSTANCE;
        }
    }
    public final class CollectTaskCallback extends ComposeLambdaBase implements Function1 {
        CollectTaskCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            final boolean enable = (Boolean) obj;
            Function1<? super Boolean, Unit> q = collectListener;
            if (q != null) {
                q.invoke(enable);
            }
            return Unit.INSTANCE;
        }
    }
}
