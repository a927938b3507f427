/*
 * Shows the library pictures in a two-column grid fed by a TaskListViewModel scoped to this
 * fragment, and drives the pull-to-refresh header from that model's results. onViewCreated finds
 * the views, wires the adapter, then observes the task list with the view's lifecycle, so updates
 * stop when the view is destroyed. The refresh listener is attached last.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.tasklist.LibraryTaskData;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The library's pictures ({@link LibraryTaskData#DEFAULT_KEY}) in a grid; pulling down reloads
 * the library through the shared repository.
 */
public final class LibraryTaskFragment extends Fragment {
    /** The columns of the grid. */
    public static final int PAGE_COUNT = 2;

    @Nullable
    public TaskListViewModel libraryTaskListViewModel;
    /**
     * Null until onViewCreated runs.
     */
    public ModuleTaskAdapter adapter;
    /** The layout's SmartRefreshLayout, through its interface. */
    public RefreshLayout refreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_library_task, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        RecyclerView list = view.findViewById(R.id.rv_list);
        list.setLayoutManager(new GridLayoutManager(requireContext(), PAGE_COUNT));
        adapter = new ModuleTaskAdapter(requireContext(), 0, 0);
        list.setAdapter(adapter);
        TaskListViewModel model = new ViewModelProvider(this,
                new TaskListViewModelFactory(requireActivity().getApplication(), LibraryTaskData.DEFAULT_KEY, "library")).get(TaskListViewModel.class);
        libraryTaskListViewModel = model;
        model.getTaskList().observe(getViewLifecycleOwner(), result -> {
            // A null result changes neither the list nor the header.
            if (result == null) {
                return;
            }
            adapter.submitList(result.data);
            // The header stops only on a finished result: SUCCESS ends it as successful, ERROR or
            // IDLE end it as failed, and a LOADING result leaves it spinning.
            if (result.status != LoadState.LOADING) {
                refreshLayout.finishRefresh(result.status == LoadState.SUCCESS);
            }
        });
        refreshLayout.setOnRefreshListener(new MultiCallbackAdapter(this, 0));
    }
}
