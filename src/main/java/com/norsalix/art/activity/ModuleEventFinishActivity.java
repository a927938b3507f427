/*
 * Shows a module event's finish page and stores its finished groups off the main thread. The event
 * id from the intent goes into the activity-scoped ModuleEventFinishModel before anything uses it.
 * The title work is posted to the title view, and the store step (DelegatingListener kind 16) runs
 * on RxJava's I/O scheduler.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.DelegatingListener;
import com.ixvonix.lib.ModuleEventFinishModel;
import com.ixvonix.lib.ViewActionRunnable;

import io.reactivex.schedulers.Schedulers;

/**
 * The finish page of a module event ("extra_key"): its title in the event's gradient, while the
 * event's finished groups are stored (DelegatingListener kind 16).
 */
public final class ModuleEventFinishActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final String EXTRA_KEY = "extra_key";

    public ModuleEventFinishModel model;
    public TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_event_finish);
        model = new ViewModelProvider(this).get(ModuleEventFinishModel.class);
        String key = getIntent().getStringExtra(EXTRA_KEY);
        // A missing extra gives ""; the id is set first so the posted title work and the storing
        // can read it.
        model.eventId = key != null ? key : "";
        titleView = findViewById(R.id.tv_title);
        // View.post defers the title work until the view is attached, after this onCreate has
        // returned.
        titleView.post(new ViewActionRunnable(this, 6));
        // The database refuses the main thread; the step is the chain's last, so nothing follows it.
        DelegatingListener store = new DelegatingListener(this, 16);
        Schedulers.io().scheduleDirect(() -> store.run(() -> { }));
    }
}
