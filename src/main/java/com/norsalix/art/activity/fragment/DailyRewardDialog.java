/*
 * Builds the daily reward dialog. onCreate applies a transparent no-title style, runs the base
 * dialog setup, gets the diamond and hint view models and grants the reward. onCreateView inflates
 * the layout and prepares the window, and onViewCreated wires the close tap and posts a runnable
 * to the title. Both view models come from providers owned by this fragment, so they live as long
 * as this fragment's ViewModel store.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ActionRunnable;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.HintViewModel;
import com.ixvonix.lib.HintViewModelFactory;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.CommonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Daily reward dialog. Its first creation grants 10 diamonds and 1 hint; a recreation from saved
 * state grants nothing.
 */
public final class DailyRewardDialog extends BaseDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Activity activity = getActivity();
        // Without an attached activity there is no Application for the view-model factories, so
        // everything below is skipped: the style, the view models and the grant.
        if (activity == null) {
            return;
        }

        // setStyle must run in onCreate, before the dialog is built, or it has no effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme);

        initDialog();

        Application application = activity.getApplication();
        KotlinChecks.checkNotNullExpressionValue(application, "activity.application");
        ViewModelProvider.Factory factory = new DiamondViewModelFactory(application);
        // Each factory is given the Application. Passing this as the owner ties the view model to
        // this fragment, not to the activity.
        this.diamondViewModel = (new ViewModelProvider(this, factory)).get(DiamondViewModel.class);
        application = activity.getApplication();
        KotlinChecks.checkNotNullExpressionValue(application, "activity.application");
        factory = new HintViewModelFactory(application);
        this.hintViewModel = (new ViewModelProvider(this, factory)).get(HintViewModel.class);

        DiamondViewModel myDiamondViewModel  = diamondViewModel;
        HintViewModel myHintViewModel = hintViewModel;
        // The grant runs in onCreate, so it happens when this fragment is first created, not when
        // it is recreated from saved state or when the user taps anything.
        if (savedInstanceState == null) {
            myDiamondViewModel.addDiamonds(10);
            myHintViewModel.addHints(1);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_module_daily_reward, container);
        Dialog dialog = getDialog();
        Window window;
        // Both getDialog and its window may be null; in that case the window setup is skipped.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            CommonUtils.setupDialogWindow(0,window,1);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View myView = (ConstraintLayout) view.findViewById(R.id.cl_container);
        View titleTextView  = (AppCompatTextView) view.findViewById(R.id.tv_title);
        // Tapping anywhere in the container closes the dialog.
        myView.setOnClickListener(new CloseClickListener(this, 18));
        // post queues the runnable on the UI thread, so it runs later, after this method and the
        // current view setup have finished.
        titleTextView.post(new ActionRunnable((View)titleTextView, 16));
    }

    public static final int DEFAULT_STATE = 0;

    /**
     * Both are set in onCreate and stay null if onCreate returned early because there was no
     * activity.
     */
    public DiamondViewModel diamondViewModel;
    public HintViewModel hintViewModel;
}
