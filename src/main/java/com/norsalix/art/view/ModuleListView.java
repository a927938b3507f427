package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of theme modules. The holder's module and the click listener (OnModuleClickListener)
 * wait for the Module model class.
 */
public class ModuleListView extends RecyclerView {

    public ModuleListView(Context context) {
        this(context, null);
    }

    public ModuleListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModuleListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    /** One module row. */
    public static class ModuleHolder extends ViewHolder {

        public ModuleHolder(View itemView) {
            super(itemView);
        }
    }
}
