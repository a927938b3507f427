/*
 * Supplies a pager with one PaintingTaskListFragment per entry in tasks and caches each created
 * page under its task key until destroyItem removes it. Each new page gets arguments with the task
 * key, an optional deep-link key, and "key_from"/"badge_info" copied from the parent fragment's
 * arguments. It also gets callbacks that forward page selection and refresh events to whatever
 * listeners the adapter holds at that moment. getItemPosition returns POSITION_NONE, so a data
 * change rebuilds every page, and exceptions thrown while restoring saved state are only printed.
 */
package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kotlin.Unit;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.BadgeInfo;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.CollectionUtils;
import com.ixvonix.lib.ComposeLambdaBase;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.ResultProvider;
import kotlin.jvm.internal.TypeIntrinsics;
import com.norsalix.art.tasklist.LibraryTaskData;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TaskListPagerAdapter2 extends FragmentStatePagerAdapter {
   @Nullable
   public List<LibraryTaskData> tasks;
   @Nullable
   public Function1<? super Boolean, Unit> pageSelectedListener;
   @Nullable
   public ResultProvider<Unit> refreshListener;
   @Nullable
   public String deepLinkTaskKey;
   @NotNull
   public final Context context;
   @Nullable
   public final Fragment parentFragment;
   /**
    * Maps task keys to live pages. No entry is stored under a null key, so a missing task never
    * hits the cache.
    */
   @NotNull
   public final LinkedHashMap<String, Fragment> fragments;

   public TaskListPagerAdapter2(@NotNull FragmentActivity context, @Nullable Fragment parentFragment, @NotNull FragmentManager fm) {
      super(fm);
      this.context = context;
      this.parentFragment = parentFragment;
      this.fragments = new LinkedHashMap<>();
   }

   @Override
   @NotNull
   public final Fragment getItem(int position) {
      List<LibraryTaskData> tasks = this.tasks;
      LibraryTaskData task;
      String key;
      if (tasks != null && (task = (LibraryTaskData) CollectionUtils.getOrNull(position, tasks)) != null) {
         key = task.getKey();
      } else {
         key = null;
      }

      // When the position has no task, the key is null and this lookup finds nothing, so a fresh
      // fragment is built without arguments.
      Fragment cached = this.fragments.get(key);
      if (cached != null) {
         return cached;
      }

      PaintingTaskListFragment f = PaintingTaskListFragment.newInstance(position, "gallery");
      List<LibraryTaskData> currentTasks = this.tasks;
      if (currentTasks != null) {
         LibraryTaskData data = (LibraryTaskData) CollectionUtils.getOrNull(position, currentTasks);
         if (data != null) {
            Bundle bundle = new Bundle();
            // The task key is written under both the list key and the category key.
            bundle.putString("task_list_key", data.getKey());
            bundle.putString("task_category_key", data.getKey());
            Boolean enableDeepLink = AppConfig.enableDeepLink;
            KotlinChecks.checkNotNullExpressionValue(enableDeepLink, "enableDeepLink");
            if (enableDeepLink) {
               String deepLinkTaskKey = this.deepLinkTaskKey;
               if (deepLinkTaskKey != null) {
                  bundle.putString("key_move_to_task_key", deepLinkTaskKey);
               }
            }

            Fragment parent = this.parentFragment;
            BaseBundle parentArgs;
            String from;
            // Any missing link in the chain (no parent, no arguments, no "key_from") gives an
            // empty string, and an empty value is not forwarded.
            if (parent == null || (parentArgs = parent.getArguments()) == null
                  || (from = parentArgs.getString("key_from")) == null) {
               from = "";
            }

            if (from.length() > 0) {
               bundle.putString("key_from", from);
               Fragment badgeParent = this.parentFragment;
               Bundle args;
               Serializable serializable;
               if (badgeParent != null && (args = badgeParent.getArguments()) != null) {
                  serializable = args.getSerializable("badge_info");
               } else {
                  serializable = null;
               }

               // A stored value that is not a BadgeInfo is passed on as null instead of its actual
               // type.
               bundle.putSerializable("badge_info", serializable instanceof BadgeInfo ? (BadgeInfo) serializable : null);
            }

            f.setArguments(bundle);
         }
      }

      // The callbacks are attached to every new page, even when no task data was found for its
      // position.
      f.pageSelectedListener = new PageSelectCallback();
      f.refreshListener = new RefreshCallback();
      if (key != null) {
         this.fragments.put(key, f);
      }

      return f;
   }

   /**
    * Returns the index of the first task whose category equals the given one, or -1 when tasks is
    * null or nothing matches. For example, categories [a, b, b] and "b" give 1. The negative-index
    * check throws if the count overflows int.
    */
   public final int indexOfCategory(@NotNull String category) {
      Iterable tasks = this.tasks;
      if (tasks != null) {
         int index = 0;

         for (Object item : tasks) {
            int next = index + 1;
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
               throw null;
            }

            if (KotlinChecks.areEqual(((LibraryTaskData) item).getCategory(), category)) {
               return index;
            }

            index = next;
         }
      }

      return -1;
   }

   @Override
   public final void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
      KotlinChecks.checkNotNullParameter(container, "container");
      KotlinChecks.checkNotNullParameter(object, "object");
      List<LibraryTaskData> tasks = this.tasks;
      LibraryTaskData task;
      String key;
      if (tasks != null && (task = (LibraryTaskData) CollectionUtils.getOrNull(position, tasks)) != null) {
         key = task.getKey();
      } else {
         key = null;
      }

      Map fragments = this.fragments;
      TypeIntrinsics.asMutableMap(fragments);
      // Dropping the cached page makes the next getItem for this task build a new fragment. A null
      // key removes nothing.
      fragments.remove(key);
      super.destroyItem(container, position, object);
   }

   @Override
   public final int getCount() {
      List<LibraryTaskData> tasks = this.tasks;
      return tasks != null ? tasks.size() : 0;
   }

   @Override
   @NotNull
   public final CharSequence getPageTitle(int position) {
      String title = "";
      // With three tasks, position 5 fails this check and falls back to task 0's title. Titles use
      // the default locale's language code.
      if (position >= 0 && position < this.getCount()) {
         List<LibraryTaskData> tasks = this.tasks;
         if (tasks != null) {
            LibraryTaskData data = (LibraryTaskData) CollectionUtils.getOrNull(position, tasks);
            if (data != null) {
               String language = Locale.getDefault().getLanguage();
               KotlinChecks.checkNotNullExpressionValue(language, "getDefault().language");
               title = data.getTitle(language);
            }
         }
      } else {
         // Out-of-range positions fall back to the first page's title
         List<LibraryTaskData> tasks = this.tasks;
         if (tasks != null) {
            LibraryTaskData data = (LibraryTaskData) CollectionUtils.getOrNull(0, tasks);
            if (data != null) {
               String language = Locale.getDefault().getLanguage();
               KotlinChecks.checkNotNullExpressionValue(language, "getDefault().language");
               title = data.getTitle(language);
            }
         }
      }

      return title;
   }

   @Override
   public final void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
      try {
         // A failure while restoring saved pages is printed and otherwise ignored, so the pager
         // carries on instead of crashing.
         super.restoreState(state, loader);
      } catch (Exception var3) {
         var3.printStackTrace();
      }
   }

   @Override
   public final int getItemPosition(@NotNull Object object) {
      KotlinChecks.checkNotNullParameter(object, "object");
      // POSITION_NONE: pages are always recreated on data change
      return -2;
   }

   /**
    * Function of arity 1 that unboxes its argument as a Boolean and passes it to the adapter's
    * current pageSelectedListener, if any. A null argument would throw while unboxing.
    */
   private final class PageSelectCallback extends ComposeLambdaBase implements Function1 {
      PageSelectCallback() {
         super(1);
      }

      @Override
      public final Object invoke(Object value) {
         boolean isSelected = (Boolean) value;
         Function1<? super Boolean, Unit> pageSelectedListener = TaskListPagerAdapter2.this.pageSelectedListener;
         if (pageSelectedListener != null) {
            pageSelectedListener.invoke(isSelected);
         }

         return Unit.INSTANCE;
      }
   }

   /**
    * Function of arity 0 that calls the adapter's current refreshListener, if any, and returns
    * Unit either way.
    */
   private final class RefreshCallback extends ComposeLambdaBase implements ResultProvider {
      RefreshCallback() {
         super(0);
      }

      @Override
      public final Object invoke() {
         ResultProvider<Unit> refreshListener = TaskListPagerAdapter2.this.refreshListener;
         if (refreshListener != null) {
            refreshListener.invoke();
         }

         return Unit.INSTANCE;
      }
   }
}
