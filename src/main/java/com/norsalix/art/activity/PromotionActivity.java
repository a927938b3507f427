/*
 * Builds a one-button vertical layout in code, with no layout resource, and hands the week-plan
 * click to ClickDispatcher4 under kind 11. choosePlan stores the plan and finishSelection returns
 * it to the opener with RESULT_OK. The plan must be chosen first; otherwise the extra is sent as
 * null.
 */
package com.norsalix.art.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ClickDispatcher4;

/**
 * A promotion that offers the 7-day plan: picking it (ClickDispatcher4 kind 11) tells the
 * listener and returns the plan ("extra_plan") to the opener.
 */
public class PromotionActivity extends AppCompatActivity {
    public static final String EXTRA_PLAN = "extra_plan";

    public PromotionController.Callback listener;
    /**
     * Null until choosePlan sets it; finishSelection sends whatever is held at that moment.
     */
    public String selectedPlan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button weekPlan = new Button(this);
        weekPlan.setText(R.string.promotion_week_plan);
        weekPlan.setOnClickListener(new ClickDispatcher4(this, 11));
        root.addView(weekPlan);
        setContentView(root);
    }

    public void choosePlan(String plan) {
        selectedPlan = plan;
    }

    /** Returns the chosen plan to the opener and closes. */
    public void finishSelection() {
        // The opener reads the plan under EXTRA_PLAN from the result Intent.
        setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_PLAN, selectedPlan));
        finish();
    }
}
