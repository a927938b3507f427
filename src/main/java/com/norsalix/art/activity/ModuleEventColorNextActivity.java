/*
 * Reads the group's name, progress counts, next picture id and module key from the intent and
 * shows them. The next picture's brief comes from TaskBriefRepository. When the brief is there,
 * its preview loads with Glide, and "Color next" opens it on the painting screen with FROM as
 * source and the module key, then closes this screen.
 */
package com.norsalix.art.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.TaskBriefRepository;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * After a picture of a module's group is finished: the group's progress and the next picture of
 * the group ("extra_next_task_id"), which "Color next" opens.
 */
public final class ModuleEventColorNextActivity extends BaseActivity {

    public static final String TAG = "ModuleEventColorNextActivity";
    public static final int INIT_MARKER = 0;
    public static final String FROM = "module_event_next";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_event_color_next);
        Intent intent = getIntent();
        String moduleKey = intent.getStringExtra("extra_module_key");
        String nextTaskId = intent.getStringExtra("extra_next_task_id");
        String groupName = intent.getStringExtra("extra_group_name");
        // Missing counts read 0, so the progress then shows 0 of 0.
        int finishCount = intent.getIntExtra("extra_group_finish_count", 0);
        int taskCount = intent.getIntExtra("extra_group_task_count", 0);
        TextView tvGroupName = findViewById(R.id.tv_group_name);
        // A missing name shows as empty text.
        tvGroupName.setText(groupName != null ? groupName : "");
        TextView tvGroupProgress = findViewById(R.id.tv_group_progress);
        tvGroupProgress.setText(getString(R.string.group_progress, finishCount, taskCount));
        findViewById(R.id.iv_close).setOnClickListener(new ClickDispatcher(this, 18));

        // Null when the id is missing or no brief was registered for it; no next picture can then
        // be offered.
        PaintingTaskBrief next = TaskBriefRepository.findBrief(nextTaskId);
        View btnNext = findViewById(R.id.btn_color_next);
        if (next == null) {
            // The button is hidden and the preview left empty; the close button still works, since
            // it was wired above.
            btnNext.setVisibility(View.GONE);
            return;
        }
        ImageView ivPreview = findViewById(R.id.iv_next_preview);
        Glide.with(this).load(next.getPreview()).into(ivPreview);
        btnNext.setOnClickListener(v -> {
            // Null theme values let createIntent fall back to the brief's own; finish() follows,
            // so going back from the painting screen skips this page.
            startActivity(PaintingTaskActivity.createIntent(this, next, FROM, null, null, null, null, moduleKey));
            finish();
        });
    }
}
