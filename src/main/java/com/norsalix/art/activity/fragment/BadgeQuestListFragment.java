/*
 * Shows the badge list screen. onCreateView inflates a layout holding a list, an empty-state
 * panel, an explore button and a loading view. onViewCreated binds those views and wires a
 * one-column grid adapter whose item taps open badge detail dialogs. It then gets badge and quest
 * view models scoped to this fragment and observes the badge LiveData, handing each update to a
 * callback that holds this fragment. showContent() swaps the empty-state panel for the list, and
 * it throws unless onViewCreated has already assigned both views.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.AppViewModelFactory;
import com.ixvonix.lib.BadgeInfoViewModel;
import com.ixvonix.lib.BadgeQuestCallback;
import com.ixvonix.lib.ClickActionListener;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.QuestViewModel;
import com.ixvonix.lib.QuestViewModelFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * QuestList fragment screen.
 */
public final class BadgeQuestListFragment extends Fragment {

	@Nullable
	public BadgeQuestListener listener;

	public static final int DEFAULT_LEVEL = 0;

	public RecyclerView badgeList;

	public BadgeQuestAllAdapter adapter;


	public BadgeInfoViewModel badgeInfoViewModel;

	public QuestViewModel questViewModel;

	public View noDataView;
	public View exploreMoreButton;


	public View loadingView;

	@Override
	@Nullable
	public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		KotlinChecks.checkNotNullParameter(inflater, "inflater");
		return inflater.inflate(R.layout.fragment_badge_quest_all, container, false);
	}

	@Override
	public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
		KotlinChecks.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		FragmentActivity activity = getActivity();
		// With no activity, setup stops here: no view field is assigned, nothing is observed and
		// the page event below is not logged.
		if (activity == null) {
			return;
		}
		View findViewById = view.findViewById(R.id.rv_item_list);
		KotlinChecks.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.rv_item_list)");
		this.badgeList = (RecyclerView) findViewById;
		View findViewById2 = view.findViewById(R.id.cl_no_data);
		KotlinChecks.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.cl_no_data)");
		this.noDataView = findViewById2;
		View findViewById3 = view.findViewById(R.id.cl_explore_more_button);
		KotlinChecks.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.cl_explore_more_button)");
		this.exploreMoreButton = findViewById3;

		View findViewById5 = view.findViewById(R.id.loading_view);
		// Colour 0 is fully transparent ARGB, so the loading view's background no longer hides
		// what lies behind it.
		findViewById5.setBackgroundColor(0);
		this.loadingView = findViewById5;

		BadgeQuestAllAdapter bottomListAdapter = new BadgeQuestAllAdapter(activity);
		this.adapter = bottomListAdapter;
		RecyclerView badgeList = this.badgeList;
		// Checks like this throw if the field was never assigned; the string is only the text of
		// the error.
		if (badgeList == null) {
			KotlinChecks.throwUninitializedProperty("rvList");
			throw null;
		}
		// The click listener is set on the adapter before the adapter is attached, so taps on the
		// first rows already reach BadgeQuestItemListener.
		this.adapter.clickListener = new BadgeQuestItemListener(activity, this);
		badgeList.setAdapter(this.adapter);
		RecyclerView badgeList2 = this.badgeList;
		if (badgeList2 == null) {
			KotlinChecks.throwUninitializedProperty("rvList");
			throw null;
		}
		getContext();
		int column = 1;
		// A GridLayoutManager with one column lays items out as a plain vertical list; setting
		// column to 3 would put three badges on each row with no other change.
		LinearLayoutManager manager = new GridLayoutManager(getContext(), column);
		manager.setOrientation(RecyclerView.VERTICAL);
		badgeList2.setLayoutManager(manager);

		View exploreMoreButton = this.exploreMoreButton;
		if (exploreMoreButton == null) {
			KotlinChecks.throwUninitializedProperty("exploreMoreButton");
			throw null;
		}

		exploreMoreButton.setOnClickListener(new ClickActionListener(5, this, activity));
		// The view models and the observer are set up only when an activity is present at this
		// point.
		Activity parentActivity = getActivity();
		if (parentActivity != null) {
            // This runs before any data arrives, so the list is visible and the empty panel hidden
            // while the loading view, made visible just below, is shown.
            showContent();
			View loadingView = this.loadingView;
			if (loadingView == null) {
				KotlinChecks.throwUninitializedProperty("loadingView");
				throw null;
			}
			loadingView.setVisibility(View.VISIBLE);
			Application application = parentActivity.getApplication();
			KotlinChecks.checkNotNullExpressionValue(application, "parentActivity.application");
			AppViewModelFactory appViewModelFactory = new AppViewModelFactory(application);
			// A ViewModelProvider keyed to this fragment returns the same BadgeInfoViewModel each
			// time the view is recreated and uses the factory only the first time.
			ViewModel badge = new ViewModelProvider(this, (ViewModelProvider.Factory) appViewModelFactory).get(BadgeInfoViewModel.class);
			this.badgeInfoViewModel = (BadgeInfoViewModel) badge;

			Application application1 = parentActivity.getApplication();
			KotlinChecks.checkNotNullExpressionValue(application1, "parentActivity.application");
			QuestViewModelFactory questViewModelFactory = new QuestViewModelFactory(application1);
			ViewModel questViewModel = new ViewModelProvider(this, questViewModelFactory).get(QuestViewModel.class);
			this.questViewModel = (QuestViewModel) questViewModel;
			BadgeInfoViewModel badgeInfoViewModel = this.badgeInfoViewModel;
			if (badgeInfoViewModel == null) {
				KotlinChecks.throwUninitializedProperty("badgeInfoViewModel");
				throw null;
			}

			LiveData liveData = badgeInfoViewModel.getBadgeInfo();
			// Observing with the view's lifecycle owner, not the fragment's, stops delivery when
			// the view is destroyed, so a recreated view does not keep the old view's observer
			// alive.
			LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
			BadgeQuestCallback callback = new BadgeQuestCallback(this);
			liveData.observe(viewLifecycleOwner, (new LiveDataObserverAdapter(callback)));
		}
		AnalyticsTracker.AnalyticsEvent.logSimpleEvent(AnalyticsTracker.instance, "BadgeListPage_onCreate");
	}

	/**
	 * Makes the list visible and hides the empty-state panel; both views must already be assigned
	 * by onViewCreated.
	 */
	public final void showContent() {

		RecyclerView badgeList = this.badgeList;
		if (badgeList == null) {
			KotlinChecks.throwUninitializedProperty("rvList");
			throw null;
		}
		int rank = View.VISIBLE;
		badgeList.setVisibility(rank);
		View noDataView = this.noDataView;
		if (noDataView == null) {
			KotlinChecks.throwUninitializedProperty("noDataView");
			throw null;
		}
		int gone = View.GONE;
		noDataView.setVisibility(gone);
	}

	public interface BadgeQuestListener {

		void onRefresh();
	}
}
