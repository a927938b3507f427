/*
 * Gives code direct references into dialog_task_layout, whose root is a LinearLayout. inflate
 * builds the layout and passes it to bind, which checks the four child ids in order and throws on
 * the first missing one. The constructor stores what bind found.
 */
package com.ixvonix.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.color.by.numbers.coloring.events.R;

/**
 * View binding of R.layout.dialog_task_layout, the daily task dialog: the sign-in and task lists, the reminder switch and the close button.
 */
public final class DialogTaskLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final SwitchCompat remindSwitch;
    @NonNull
    public final RecyclerView signList;
    @NonNull
    public final RecyclerView taskList;

    public DialogTaskLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView closeButton, @NonNull SwitchCompat remindSwitch, @NonNull RecyclerView signList, @NonNull RecyclerView taskList) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.remindSwitch = remindSwitch;
        this.signList = signList;
        this.taskList = taskList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not resolved against one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTaskLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached and then added by hand, so bind sees the layout root; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_task_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view the binding holds; a missing one throws, naming its id. */
    @NonNull
    public static DialogTaskLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still names the view that was not
        // found.
        missingId: {
            id = R.id.close_button;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.remind_switch;
            // remind_switch must be a SwitchCompat and both lists must be RecyclerViews; a view of
            // another class at these ids fails the assignment's cast.
            SwitchCompat remindSwitch = ViewBindings.findChildViewById(rootView, id);
            if (remindSwitch == null) {
                break missingId;
            }
            id = R.id.sign_list;
            RecyclerView signList = ViewBindings.findChildViewById(rootView, id);
            if (signList == null) {
                break missingId;
            }
            id = R.id.task_list;
            RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
            if (taskList == null) {
                break missingId;
            }
            // Unlike the other dialog bindings here, this root is cast to LinearLayout, so the
            // layout must keep that root type.
            return new DialogTaskLayoutBinding((LinearLayout) rootView, closeButton, remindSwitch, signList, taskList);
        }
        // The message carries the full resource name of the missing id.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
