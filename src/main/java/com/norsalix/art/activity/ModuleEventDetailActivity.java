/*
 * Lists one event's pictures in a two-column grid fed by an EventModel built for the event key.
 * Each load result drives the refresh spinner, the adapter and the empty view. Successful loads
 * and every resume run checkFinished, which opens ModuleEventFinishActivity when the list turns
 * from having an unfinished picture to all done. The unfinished flag is the only state shared
 * between those two paths.
 */
package com.norsalix.art.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.CallbackDispatcher2;
import com.ixvonix.lib.EventModel;
import com.ixvonix.lib.LoadState;
import com.ixvonix.lib.ModuleTaskAdapter;
import com.ixvonix.lib.ViewClickHandler2;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * The pictures of one event of a module ("extra_key"): a grid that pull-to-refresh loads again;
 * the back button closes it. Once its last picture is finished, the event's finish page opens.
 */
public final class ModuleEventDetailActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_COUNT = 0;
    public static final String EXTRA_KEY = "extra_key";

    @Nullable
    public EventModel model;
    public ModuleTaskAdapter adapter;
    public SwipeRefreshLayout swipeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_list);
        // Null without the extra; the model then gets "" as its key.
        String key = getIntent().getStringExtra(EXTRA_KEY);
        findViewById(R.id.iv_back).setOnClickListener(new ViewClickHandler2(this, 9));
        swipeLayout = findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(new CallbackDispatcher2(this, 10));
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new ModuleTaskAdapter(this, 0, 0);
        adapter.actionListener = new ModuleTaskClickListener(this, "module_event");
        list.setAdapter(adapter);
        View empty = findViewById(R.id.empty);
        // The empty view's tap builds the same kind-10 dispatcher as pull-to-refresh, so both
        // start the same refresh.
        empty.setOnClickListener(v -> new CallbackDispatcher2(this, 10).onRefresh());
        // The factory passes the key, and ViewModelProvider keeps the model for this activity
        // across configuration changes.
        EventModel eventModel = new ViewModelProvider(this, new EventModel.Factory(getApplication(), key != null ? key : "")).get(EventModel.class);
        model = eventModel;
        eventModel.getTaskList().observe(this, result -> {
            if (result == null) {
                return;
            }
            // The spinner shows only during LOADING; success or failure stops it.
            swipeLayout.setRefreshing(result.status == LoadState.LOADING);
            adapter.submitList(result.data);
            if (result.status == LoadState.SUCCESS) {
                // Runs only on SUCCESS, so data from a loading or failed result never opens the
                // finish page.
                checkFinished(result.data, key);
            }
            // The empty view shows only for a successful load with no pictures.
            empty.setVisibility(result.status == LoadState.SUCCESS && (result.data == null || result.data.isEmpty()) ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Runs the same check on the adapter's current list, so returning from a painting screen can
     * open the finish page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A picture finished on its painting screen is marked done in the shown list.
        checkFinished(adapter.getCurrentList(), getIntent().getStringExtra(EXTRA_KEY));
    }

    /** Whether some picture of the event was unfinished when the list was last looked at. */
    private boolean unfinished;

    /** Opens the event's finish page once its last picture is finished. */
    private void checkFinished(@Nullable List<PaintingTaskBrief> tasks, String key) {
        // An empty or missing list leaves the flag alone, so an empty load neither arms the finish
        // page nor opens it.
        if (tasks == null || tasks.isEmpty()) {
            return;
        }
        for (PaintingTaskBrief task : tasks) {
            // One unfinished picture is enough to arm the flag.
            if (task.getExecuteStatus() != ExecuteStatus.Done) {
                unfinished = true;
                return;
            }
        }
        // Fires only after an unfinished picture was seen, so an event already done when opened
        // never opens the page. With 3 of 4 done the flag is set; after the fourth is painted, the
        // next check opens the page once and clears the flag.
        if (unfinished) {
            unfinished = false;
            startActivity(new Intent(this, ModuleEventFinishActivity.class).putExtra(ModuleEventFinishActivity.EXTRA_KEY, key));
        }
    }
}
