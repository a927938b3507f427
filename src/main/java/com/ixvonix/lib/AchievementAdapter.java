package com.ixvonix.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.model.Achievement;

import java.util.ArrayList;
import java.util.List;

/**
 * The achievement badges of the my-works page: each achievement's name and the level reached. A
 * click on a badge goes to clickListener with its achievement.
 */
public class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.ItemHolder> {

    public interface ClickListener {
        void onAchievementClick(@NonNull Achievement achievement);
    }

    public final Context context;
    public List<Achievement> achievements = new ArrayList<>();
    public ClickListener clickListener;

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
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onAchievementClick(achievement);
            }
        });
    }

    @Override
    public int getItemCount() {
        return achievements.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView tvName;
        public final AppCompatTextView tvLevel;

        public ItemHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvLevel = itemView.findViewById(R.id.tv_level);
        }
    }
}
