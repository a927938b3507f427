/*
 * A RecyclerView that falls back to a vertical LinearLayoutManager when XML gave none. It also
 * declares the click interface and the holder type for module rows, the holder keeping the module
 * it shows in a public field.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.model.Module;

/**
 * The list of theme modules.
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
        // A layout manager that the super constructor set from XML attributes is kept.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    /** Told when a module row is tapped. */
    public interface OnModuleClickListener {
        void onModuleClick(Module module);
    }

    /** One module row. */
    public static class ModuleHolder extends ViewHolder {

        /** The module this row shows; null until bound. */
        public Module module;

        public ModuleHolder(View itemView) {
            super(itemView);
        }
    }
}
