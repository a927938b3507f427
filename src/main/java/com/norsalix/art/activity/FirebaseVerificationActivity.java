/*
 * Shows a diagnostic screen listing the remote config values held by FirebaseRemoteConfigManager,
 * plus whether a fetch has happened and when. onCreate does everything in one pass. It creates the
 * adapter and attaches it to a single-column vertical grid. It then copies the manager's current
 * map into the adapter and fills the two status labels from lastFetchTime. The data is a snapshot
 * taken at creation; nothing here refreshes it later.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.CollectionUtils;
import com.ixvonix.lib.BaseCompatActivity;
import com.ixvonix.lib.FirebaseConfigAdapter;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.Date;
import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

public final class FirebaseVerificationActivity extends BaseCompatActivity {

    public RecyclerView rvList;
    public FirebaseConfigAdapter firebaseAdapter;
    public AppCompatTextView tvReceived;
    public AppCompatTextView tvReceivedTime;

    /**
     * Each field is read back right after it is assigned and checked. The throw branches, which
     * name the field, run only if such a read comes back null.
     */
    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_firebase_verification);
        View findViewById = findViewById(R.id.rv_firebase_list);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.rv_firebase_list)");
        rvList = (RecyclerView) findViewById;
        firebaseAdapter = new FirebaseConfigAdapter(this);
        RecyclerView recyclerView = rvList;
        if (recyclerView != null) {
            recyclerView.setAdapter(firebaseAdapter);
            recyclerView = rvList;
            if (recyclerView != null) {
                // A GridLayoutManager with one span and vertical orientation (1) lays the rows out
                // as a plain single-column list.
                LinearLayoutManager layoutManager = new GridLayoutManager(this, 1);
                layoutManager.setOrientation(1);
                recyclerView.setLayoutManager(layoutManager);
                FirebaseConfigAdapter configAdapter = firebaseAdapter;
                if (configAdapter != null) {
                    // The entries of configValues are copied into the adapter's own map with
                    // putAll; the adapter does not keep this map object.
                    HashMap map = FirebaseRemoteConfigManager.Companion.getInstance(this).configValues;
                    Intrinsics.checkNotNullParameter(map, "map");
                    // Both values and keys are cleared before refilling, which keeps them in step
                    // and prevents duplicates if this runs again on the same adapter.
                    configAdapter.values.clear();
                    configAdapter.values.putAll(map);
                    configAdapter.keys.clear();
                    // Row order comes from the HashMap key-set iteration, so rows are not sorted
                    // and their order is not guaranteed.
                    configAdapter.keys.addAll(CollectionUtils.toList(map.keySet()));
                    configAdapter = firebaseAdapter;
                    if (configAdapter != null) {
                        configAdapter.notifyDataSetChanged();
                        View view = findViewById(R.id.tv_received_value);
                        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_received_value)");
                        tvReceived = (AppCompatTextView) view;
                        view = findViewById(R.id.tv_received_time_value);
                        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_received_time_value)");
                        tvReceivedTime = (AppCompatTextView) view;
                        // Read as milliseconds since the epoch, with zero meaning no fetch has
                        // happened.
                        long fetchTime = FirebaseRemoteConfigManager.Companion.getInstance(this).lastFetchTime;

                        AppCompatTextView receivedView = tvReceived;
                        if (receivedView != null) {
                            // Shows "true" for any nonzero fetch time and "false" for zero.
                            receivedView.setText(String.valueOf(fetchTime != 0L));
                            AppCompatTextView receivedTimeView = tvReceivedTime;
                            if (receivedTimeView != null) {
                                // Formats in the device's default time zone. With a zero fetch
                                // time this shows the epoch, for example 1970-01-01 00:00:00 on a
                                // device set to UTC.
                                receivedTimeView.setText(DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date(fetchTime)));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("tvReceivedTime");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("tvReceived");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("rvList");
            throw null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rvList");
            throw null;
        }
    }

    /**
     * Reports every touch event to DetectTouchUtils before normal dispatch and returns the
     * superclass result unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        DetectTouchUtils.activityOnTouch("bolts", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

}
