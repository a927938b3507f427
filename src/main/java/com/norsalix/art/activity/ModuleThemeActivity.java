/*
 * Lists one theme's pictures in a two-column grid fed by a ThemeModel built for the theme key.
 * Each load result sets the refresh spinner, the adapter's list and the empty view.
 * Pull-to-refresh and a tap on the empty view both go through CallbackDispatcher2 kind 11. A tap
 * on a picture opens it through ModuleTaskClickListener with "module_theme" as source.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.CallbackDispatcher2;
import com.ixvonix.lib.ThemeModel;
import com.ixvonix.lib.LoadState;
import com.ixvonix.lib.ModuleTaskAdapter;
import com.ixvonix.lib.ViewClickHandler2;

import org.jetbrains.annotations.Nullable;

/**
 * The pictures of one theme of a module ("extra_key"): a grid that pull-to-refresh loads again;
 * the back button closes it.
 */
public final class ModuleThemeActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final String EXTRA_KEY = "extra_key";

    @Nullable
    public ThemeModel model;
    public ModuleTaskAdapter adapter;
    public SwipeRefreshLayout swipeLayout;
    /** Set once a refresh was asked for. */
    public boolean wasStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_list);
        // Null without the extra; the model then gets "" as its key.
        String key = getIntent().getStringExtra(EXTRA_KEY);
        findViewById(R.id.iv_back).setOnClickListener(new ViewClickHandler2(this, 10));
        swipeLayout = findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(new CallbackDispatcher2(this, 11));
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new ModuleTaskAdapter(this, 0, 0);
        adapter.actionListener = new ModuleTaskClickListener(this, "module_theme");
        list.setAdapter(adapter);
        View empty = findViewById(R.id.empty);
        empty.setOnClickListener(v -> new CallbackDispatcher2(this, 11).onRefresh());
        // The factory passes the key, and ViewModelProvider keeps the model for this activity
        // across configuration changes.
        ThemeModel themeModel = new ViewModelProvider(this, new ThemeModel.Factory(getApplication(), key != null ? key : "")).get(ThemeModel.class);
        model = themeModel;
        themeModel.getTaskList().observe(this, result -> {
            if (result == null) {
                return;
            }
            // The spinner runs only while LOADING.
            swipeLayout.setRefreshing(result.status == LoadState.LOADING);
            adapter.submitList(result.data);
            // Shown only when a successful load brings no pictures; a failed or loading result
            // hides it.
            empty.setVisibility(result.status == LoadState.SUCCESS && (result.data == null || result.data.isEmpty()) ? View.VISIBLE : View.GONE);
        });
    }
}
