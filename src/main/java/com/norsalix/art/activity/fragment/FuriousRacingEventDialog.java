/*
 * Shows the racing event dialog in one of two layouts, chosen by whether the event info reports
 * every task finished. onCreateView stores that flag in isFinishedAllTasks before inflating.
 * onViewCreated then builds a task list view model, feeds its LiveData to a PreviewImageLoader
 * that reads the same flag, wires the go button and logs which dialog appeared. The go button
 * dismisses the dialog and then calls the optional ConfirmListener.
 */
package com.norsalix.art.activity.fragment;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.TaskListViewModel;
import com.ixvonix.lib.TaskListViewModelFactory;
import com.norsalix.art.model.FuriousRacingEventInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FuriousRacingEventDialog extends BaseDialogFragment {
    @Nullable
    public ConfirmListener listener;
    /**
     * Set in onCreateView, which runs before onViewCreated registers the observer, so
     * PreviewImageLoader and the show analytics both see the value that chose the layout.
     */
    public boolean isFinishedAllTasks;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isFinishedAllTasks = FuriousRacingEventInfo.Companion.getFuriousRacingEventInfo().isFinishedAllTasks();
        View v = inflater.inflate(isFinishedAllTasks ? R.layout.dialog_furious_racing_event_finish_all : R.layout.dialog_furious_racing_event_finish, container);
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupDialogWindow(0, window, 1);
            }
        }
        return v;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View findViewById = view.findViewById(R.id.tv_go);
        tvGo = (AppCompatTextView) findViewById;
        FragmentActivity parentActivity = getActivity();
        // Without an attached activity the method returns here, so the go button gets no click
        // listener and no show event is logged.
        if (parentActivity == null) {
            return;
        }
        // load task preview
        Application application = parentActivity.getApplication();
        TaskListViewModelFactory factory = new TaskListViewModelFactory(application, "4BDahcVw_g", null);
        // Passing this dialog as the owner ties the view model's lifetime to the dialog's
        // ViewModelStore rather than the activity's.
        TaskListViewModel viewModel = new ViewModelProvider(this, factory).get(TaskListViewModel.class);
        LiveData data = viewModel.getTaskList();
        PreviewImageLoader previewImageLoader = new PreviewImageLoader(this, view);
        // Each task list update goes through LambdaObserver to PreviewImageLoader, which sets a
        // preview only when the finish-all layout is shown.
        data.observe(this, new LambdaObserver(previewImageLoader));

        tvGo.setOnClickListener(v -> {
            // The listener is read at click time and runs after dismiss; with no listener set, the
            // button only closes the dialog.
            dismiss();
            ConfirmListener confirmListener = listener;
            if(confirmListener!=null) confirmListener.onConfirm();
        });
        // The event name follows the same flag that chose the layout, so gift and unlock show
        // counts match what the user saw.
        if (isFinishedAllTasks)
            AnalyticsTracker.Companion.logEvent(AnalyticsTracker.INSTANCE, "RacingEvent_GiftDialog_show");
        else
            AnalyticsTracker.Companion.logEvent(AnalyticsTracker.INSTANCE, "RacingEvent_UnlockDialog_show");
    }

    public AppCompatTextView tvGo;

    public interface ConfirmListener {
        void onConfirm();
    }
}
