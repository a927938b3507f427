/*
 * Shows a seven-day check-in row and stores which days of the current week were checked in. The
 * static helpers in Companion do the storage. loadState turns the day numbers stored under this
 * week's key into one status per day, which a caller passes to applyState. Either tap path on the
 * adapter records the day with checkIn and then offers that day's remote-config reward through
 * giveReward. All of this shares one preferences file keyed by year and week, so a new week starts
 * with nothing checked in.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.GetDoubleRewardDialog;
import com.norsalix.art.activity.fragment.GetRewardDialog;
import com.norsalix.art.model.ItemSignInfo;
import com.norsalix.art.model.TaskSignConfigInfo;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Triple;

/**
 * The week's check-in panel: one day per cell, in the statuses of CheckInDayAdapter (0 missed,
 * 1 checked in, 2 can check in now, 3 a future day). The days checked in are kept per context
 * under the week of the year.
 */
public final class CheckInPanel extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    /** Today as (year, month, day of month) when the panel class was first used. */
    public static final Triple<Integer, Integer, Integer> dateTriple = Companion.today();

    /**
     * Name of the preferences file; under each week key it holds a string set of the day numbers
     * "1" to "7" checked in that week.
     */
    private static final String PREFS = "check_in_panel";

    public final CheckInDayAdapter adapter = new CheckInDayAdapter();

    public CheckInPanel(View itemView) {
        super(itemView);
        // Only a RecyclerView item view gets the seven-column grid (one column per weekday) and
        // the adapter; any other view leaves the adapter unattached.
        if (itemView instanceof RecyclerView) {
            RecyclerView days = (RecyclerView) itemView;
            days.setLayoutManager(new GridLayoutManager(itemView.getContext(), 7));
            days.setAdapter(adapter);
        }
        final Context context = itemView.getContext();
        // Both listener paths do the same thing: the day is stored first and the reward offered
        // second, so the day stays recorded even if no reward dialog can be shown.
        adapter.setListener(new CheckInDayAdapter.Listener() {
            @Override
            public void onMakeUp(int day) {
                Companion.checkIn(context, day);
                Companion.giveReward(context, day);
            }

            @Override
            public void onCheckIn(int day) {
                Companion.checkIn(context, day);
                Companion.giveReward(context, day);
            }
        });
    }

    /** Checks today in, as a tap on its cell does, when it can be checked in now. */
    public final void checkInToday() {
        int today = Companion.dayOfWeek();
        // The size check keeps get(today - 1) in range when fewer than seven statuses were
        // applied; on Sunday today is 7 and needs all seven.
        if (adapter.getStatuses().size() >= today && adapter.getStatuses().get(today - 1) == 2) {
            adapter.checkIn(today);
        }
    }

    /** Shows the statuses, day 1 (Monday) first. */
    public final void applyState(List<Integer> statuses) {
        adapter.setStatuses(new ArrayList<>(statuses));
    }

    public static final class Companion {
        private Companion() {
        }

        Triple<Integer, Integer, Integer> today() {
            Calendar calendar = Calendar.getInstance();
            return new Triple<>(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        /**
         * The key is "year_week" under ISO-style weeks: Monday is the first day, and week 1 is the
         * first week with at least four days in the new year.
         */
        private static String weekKey() {
            Calendar calendar = Calendar.getInstance();
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.setMinimalDaysInFirstWeek(4);
            // The week's Thursday holds both the year and the week number of the whole week.
            calendar.add(Calendar.DAY_OF_MONTH, 4 - dayOfWeek());
            // On a Monday dayOfWeek is 1, so three days are added; on a Sunday it is 7, so three
            // are taken off. Both land on the same Thursday and give the same key, even when the
            // week spans two years.
            return calendar.get(Calendar.YEAR) + "_" + calendar.get(Calendar.WEEK_OF_YEAR);
        }

        /** The day of the week, 1 (Monday) to 7. */
        private static int dayOfWeek() {
            int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            // Calendar numbers Sunday 1 to Saturday 7; Sunday moves to 7 and the rest drop by one,
            // so Monday 2 becomes 1.
            return day == Calendar.SUNDAY ? 7 : day - 1;
        }

        /** The statuses of this week's days as stored for the context. */
        public final List<Integer> loadState(Context context) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            // A week with nothing stored gives an empty set, so every day before today reads as
            // missed; on a Wednesday with only "1" stored the statuses are 1, 0, 2, 3, 3, 3, 3.
            Set<String> checked = prefs.getStringSet(weekKey(), new HashSet<String>());
            int today = dayOfWeek();
            List<Integer> statuses = new ArrayList<>();
            for (int day = 1; day <= 7; day++) {
                boolean done = checked.contains(String.valueOf(day));
                if (done) {
                    statuses.add(1);
                } else if (day < today) {
                    statuses.add(0);
                } else if (day == today) {
                    statuses.add(2);
                } else {
                    statuses.add(3);
                }
            }
            return statuses;
        }

        /**
         * The day's reward of the remote config's "checkin_reward" (its sign-info entry of that day
         * index): shown and granted by the reward dialogs, as the daily task dialog's sign-in does.
         */
        public final void giveReward(Context context, int day) {
            TaskSignConfigInfo config;
            try {
                config = new Gson().fromJson(FirebaseRemoteConfigManager.Companion.getInstance(context).getString("checkin_reward", "{}"), TaskSignConfigInfo.class);
            } catch (RuntimeException e) {
                return;
            }
            // A config that fails to parse throws from Gson and ends the call above; Gson returns
            // null for empty input, and the dialogs need a FragmentActivity's fragment manager, so
            // any other context gets no dialog.
            if (config == null || !(context instanceof FragmentActivity)) {
                return;
            }
            for (ItemSignInfo sign : config.getSignInfoList()) {
                int hints = sign.getHintCount();
                int ads = sign.getAdCount();
                // The first entry for the day with a positive count wins; entries for other days,
                // or with both counts at zero or below, are skipped.
                if (sign.getDayIndex() != day || (hints <= 0 && ads <= 0)) {
                    continue;
                }
                // Both counts positive shows the double dialog; otherwise hints win over ads, so
                // with hints 0 and ads 3 the single dialog gets rewardCount 3 and isHintReward
                // false.
                BaseDialogFragment dialog = hints > 0 && ads > 0 ? new GetDoubleRewardDialog() : new GetRewardDialog();
                Bundle arguments = new Bundle();
                arguments.putInt("hintRewardCount", hints);
                arguments.putInt("adRewardCount", ads);
                arguments.putInt("rewardCount", hints > 0 ? hints : ads);
                arguments.putBoolean("isHintReward", hints > 0);
                dialog.setArguments(arguments);
                dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "rewardDialog");
                return;
            }
        }

        /** Records the day of this week (1 to 7) as checked in for the context. */
        public final void checkIn(Context context, int day) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            // The set returned by getStringSet must not be changed in place, so it is copied
            // before the day is added; adding a day already present changes nothing.
            Set<String> checked = new HashSet<>(prefs.getStringSet(weekKey(), new HashSet<String>()));
            checked.add(String.valueOf(day));
            prefs.edit().putStringSet(weekKey(), checked).apply();
        }
    }
}
