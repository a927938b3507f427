/*
 * Turns a list of achievements into rows that show the name and "Lv." plus the level. The screen
 * sets achievements, isUnlocked and clickListener. Binding reads these fields, so a change shows
 * only once rows are bound again. Each bind gives the holder a new listener that captures that
 * row's achievement and passes it to clickListener.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ClickDispatcher5;
import com.norsalix.art.model.Achievement;

import java.util.ArrayList;
import java.util.List;

/**
 * The achievements of the achievement screen: name and level reached. Levels not reached yet are
 * dimmed unless the screen is unlocked. A click on a row goes to the row's listener, which the
 * adapter points at clickListener with the row's achievement.
 */
public class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.ItemHolder> {

    public interface ClickListener {
        void onAchievementClick(@NonNull Achievement achievement);
    }

    public final Context context;
    /**
     * Starts empty, so the list shows no rows until the screen replaces it and tells the adapter.
     */
    public List<Achievement> achievements = new ArrayList<>();
    public ClickListener clickListener;
    public boolean removedAd;
    public boolean isUnlimitedHint;
    public boolean isUnlocked;

    public AchievementAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_achievement, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        Achievement achievement = achievements.get(position);
        holder.tvName.setText(achievement.getName());
        holder.tvLevel.setText("Lv." + achievement.getAchieveLevel());
        // A locked screen dims a level-0 achievement to 0.5 alpha and shows level 2 at 1.0. An
        // unlocked screen shows every row at 1.0.
        holder.itemView.setAlpha(isUnlocked || achievement.getAchieveLevel() > 0 ? 1.0f : 0.5f);
        // Replaced on every bind because holders are recycled, so a reused row never reports its
        // earlier achievement. clickListener is read at click time, and while it is null a click
        // does nothing.
        holder.listener = () -> {
            if (clickListener != null) {
                clickListener.onAchievementClick(achievement);
            }
        };
        holder.itemView.setOnClickListener(new ClickDispatcher5(holder, 16));
    }

    @Override
    public int getItemCount() {
        return achievements.size();
    }

    /**
     * Looks up the row's two text views once, when the row is inflated.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        public interface ItemListener {
            void onItemClick();
        }

        public final AppCompatTextView tvName;
        public final AppCompatTextView tvLevel;
        public ItemListener listener;

        public ItemHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvLevel = itemView.findViewById(R.id.tv_level);
        }
    }
}
