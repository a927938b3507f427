/*
 * Lists one page of My Works pictures. Pages 0 and 1 read execute_state on a background thread and
 * post the result to localTasks, while page 2 observes unlockTaskViewModel's list. onResume,
 * pull-to-refresh and the destruction of any child fragment all call reload, and every result
 * passes through showTasks into TaskAdapter. A tap goes through TaskClickListener to onTaskAction;
 * a finished picture's detail dialog is a child fragment, so closing it triggers a reload.
 */
package com.norsalix.art.activity.fragment;

import android.app.Application;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.BaseFragment;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.LoadState;
import com.ixvonix.lib.PagedResult;
import com.ixvonix.lib.TaskBriefRepository;
import com.ixvonix.lib.TaskListViewModel;
import com.ixvonix.lib.TaskListViewModelFactory;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

/**
 * One page of the My Works pager, by its "extra_page_number": 0 the pictures being coloured, 1 the
 * finished ones (both from execute_state, the last coloured first), 2 the collected ones (the
 * server list "liked"). A tap opens the picture again, or a finished one's detail dialog.
 */
public final class LocalTaskListFragment extends BaseFragment {
    public static final String TAG = "LocalTaskListFragment";
    /**
     * A single thread shared by every instance of this page, so database reads run one after
     * another in the order reload asks for them.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    public RecyclerView mRvPaintingTaskList;
    public SwipeRefreshLayout refreshLayout;
    public View emptyView;
    public View loadingView;
    /** Told when the list scrolls, so the host can show its scroll-to-top button. */
    @Nullable
    public TaskListener taskListener;
    /** Called when the page turns its collect mode on or off. */
    @Nullable
    public Function1 collectCallback;
    /** The picture last acted on (opened or unlocked) from this page. */
    @Nullable
    public PaintingTaskBrief targetTask;
    public DiamondViewModel diamondViewModel;
    /** The collected list, with the pictures the user has unlocked. */
    public TaskListViewModel unlockTaskViewModel;
    public final TaskAdapter adapter = new TaskAdapter();
    public final TaskClickListener taskClickListener = new TaskClickListener(this);

    /**
     * Filled from the IO thread with postValue. If two results arrive before the main thread
     * handles them, only the later one reaches showTasks.
     */
    private final MutableLiveData<List<PaintingTaskBrief>> localTasks = new MutableLiveData<>();

    /** Which tasks the page lists (see the class comment). */
    public int getPageNumber() {
        Bundle args = getArguments();
        // No arguments or no "extra_page_number" gives page 0. reload reads any number other than
        // 1 or 2 the way it reads page 0.
        return args != null ? args.getInt("extra_page_number", 0) : 0;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_painting_task_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvPaintingTaskList = view.findViewById(R.id.rv_task_list);
        mRvPaintingTaskList.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
        mRvPaintingTaskList.setAdapter(adapter);
        mRvPaintingTaskList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (taskListener != null) {
                    taskListener.onScrolled();
                }
            }
        });
        refreshLayout = view.findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            // The refresh spinner stops in showTasks when the next result arrives.
            refreshLayout.setOnRefreshListener(this::reload);
        }
        emptyView = view.findViewById(R.id.empty_view);
        loadingView = view.findViewById(R.id.loading_view);

        Application application = requireActivity().getApplication();
        diamondViewModel = new ViewModelProvider(this, new DiamondViewModelFactory(application)).get(DiamondViewModel.class);
        // The collected list is keyed by TaskBriefRepository.likedList and tagged "my_works". It
        // is scoped to this fragment, so it outlives re-created views.
        unlockTaskViewModel = new ViewModelProvider(this,
                new TaskListViewModelFactory(application, TaskBriefRepository.likedList.getKey(), "my_works"))
                .get(TaskListViewModel.class);
        // A closed detail dialog may have deleted a picture: this page and My Works' counts read again.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                // The reload runs for every destroyed child fragment, not only the detail dialog.
                // The false argument leaves fragments nested deeper unwatched.
                reload();
                if (getParentFragment() instanceof MyWorksFragment) {
                    ((MyWorksFragment) getParentFragment()).viewModel.refresh();
                }
            }
        }, false);
        // The page number is read once here to pick one source. Page 2 never observes localTasks,
        // and the other pages never observe the collected list.
        if (getPageNumber() == 2) {
            unlockTaskViewModel.getTaskList().observe(getViewLifecycleOwner(), this::showCollected);
        } else {
            localTasks.observe(getViewLifecycleOwner(), this::showTasks);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Colouring changes the lists, so the page reads them again each time it shows.
        reload();
    }

    /** Reads the page's pictures again. */
    public void reload() {
        // Page 2 only asks its view model to refresh. The result reaches showCollected through the
        // observer set in onViewCreated.
        if (getPageNumber() == 2) {
            if (unlockTaskViewModel != null) {
                unlockTaskViewModel.refresh();
            }
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The loading view shows only while the list is empty, so a reload keeps the existing
        // pictures on screen until the new list replaces them.
        if (loadingView != null && adapter.getItemCount() == 0) {
            loadingView.setVisibility(View.VISIBLE);
        }
        // The Application and the status are taken on the main thread before the task runs, so the
        // background read touches no fragment state.
        Application app = activity.getApplication();
        String status = getPageNumber() == 1 ? ExecuteStatus.Done.name() : ExecuteStatus.Processing.name();
        IO.execute(() -> localTasks.postValue(readTasks(app, status)));
    }

    /** The pictures of execute_state in [status], the last coloured first, with their progress. */
    private static List<PaintingTaskBrief> readTasks(Application app, String status) {
        List<PaintingTaskBrief> list = new ArrayList<>();
        try (Cursor c = AppDatabase.getInstance(app).getOpenHelper().getReadableDatabase().query(
                "SELECT taskId, executedSections, totalSections, lastUpdateTime FROM execute_state"
                        + " WHERE status = ? ORDER BY lastUpdateTime DESC", new Object[]{status})) {
            while (c.moveToNext()) {
                String id = c.getString(0);
                // A brief known to TaskBriefRepository keeps its title and preview. Otherwise a
                // new brief carrying only the id is made.
                PaintingTaskBrief found = TaskBriefRepository.findBrief(id);
                PaintingTaskBrief brief = found != null ? found : new PaintingTaskBrief(id);
                brief.setExecuteStatus(ExecuteStatus.valueOf(status));
                int total = c.getInt(2);
                String executed = c.getString(1);
                // executedSections is comma-separated, so "3,7,9" counts 3. With totalSections 12,
                // integer division gives 3 * 100 / 12 = 25, and 1 of 3 gives 33. A null or empty
                // string counts 0, because splitting an empty string gives one element. A total of
                // 0 or less gives 0 rather than dividing by it.
                int count = executed == null || executed.isEmpty() ? 0 : executed.split(",").length;
                brief.setPercentage(total > 0 ? count * 100 / total : 0);
                brief.setLastUpdateTime(c.getLong(3));
                list.add(brief);
            }
        } catch (RuntimeException e) {
            // An unreadable database lists no pictures.
        }
        // Rows read before a RuntimeException stay in the list, so the result can be partial as
        // well as empty.
        return list;
    }

    private void showTasks(List<PaintingTaskBrief> tasks) {
        // setTasks copies the entries into the adapter's own list, so the posted list is not held.
        adapter.setTasks(tasks);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            // A null or empty list shows the empty view. This method never hides the list view.
            emptyView.setVisibility(tasks == null || tasks.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private void showCollected(PagedResult<androidx.paging.PagedList<PaintingTaskBrief>> result) {
        // LOADING results are ignored, so the current pictures stay until a finished result comes.
        // Any other state replaces the list, and null data gives an empty page.
        if (result == null || result.status == LoadState.LOADING) {
            return;
        }
        showTasks(result.data != null ? new ArrayList<>(result.data) : new ArrayList<>());
    }

    /**
     * The action chosen for a picture of this page: a finished one shows its detail dialog (to
     * share, download or delete it), any other opens again.
     */
    public static void onTaskAction(LocalTaskListFragment fragment, PaintingTaskBrief brief) {
        // targetTask is set even when there is no activity and nothing opens.
        fragment.targetTask = brief;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && brief.getExecuteStatus() == ExecuteStatus.Done) {
            TaskDetailDialogFragment dialog = TaskDetailDialogFragment.newInstance(brief.getId());
            // Back presses and outside taps do not close the dialog, so it closes only through its
            // own controls. Its destruction then triggers the reload registered in onViewCreated.
            dialog.setCancelable(false);
            dialog.show(fragment.getChildFragmentManager(), "task_detail_dialog");
        } else if (activity != null) {
            // Any other status reopens the picture in PaintingTaskActivity with the source
            // "my_works".
            fragment.startActivity(PaintingTaskActivity.createIntent(activity, brief, "my_works"));
        }
    }

    @Override
    public void scrollToTop() {
        if (mRvPaintingTaskList != null) {
            mRvPaintingTaskList.scrollToPosition(0);
        }
    }

    /** Told when a page's list scrolls. */
    public interface TaskListener {
        void onScrolled();
    }

    /** The host's form of TaskListener. */
    public interface ScrollListener extends TaskListener {
    }

    /** A tap on a picture of the page. */
    public static final class TaskClickListener {
        public final LocalTaskListFragment this$0;

        public TaskClickListener(LocalTaskListFragment fragment) {
            this.this$0 = fragment;
        }

        public void onTaskClick(PaintingTaskBrief brief) {
            onTaskAction(this$0, brief);
        }
    }

    public final class TaskAdapter extends RecyclerView.Adapter<TaskHolder> {
        private final List<PaintingTaskBrief> tasks = new ArrayList<>();

        /**
         * A null list empties the adapter. notifyDataSetChanged redraws every row.
         */
        public void setTasks(List<PaintingTaskBrief> list) {
            tasks.clear();
            if (list != null) {
                tasks.addAll(list);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public TaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TaskHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_painting_task_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TaskHolder holder, int position) {
            PaintingTaskBrief brief = tasks.get(position);
            // Finished pictures show their title, or nothing when the title is null. Other
            // pictures show their progress, such as "25%".
            holder.title.setText(brief.getExecuteStatus() == ExecuteStatus.Done
                    ? (brief.getTitle() != null ? brief.getTitle() : "")
                    : brief.getPercentage() + "%");
            // The coloured preview saved on the device wins over the server's picture.
            File local = new File(PaintingTask.getPreviewPath(holder.itemView.getContext(), brief.getId()));
            Object source = local.exists() ? local : brief.getPreview(false, false);
            // Glide ties the request to the preview view, so a recycled row's old load gives way
            // to the one from this bind.
            Glide.with(holder.preview).load(source).into(holder.preview);
            // The listener is set again on every bind, so a recycled row always opens the brief it
            // now shows.
            holder.itemView.setOnClickListener(v -> taskClickListener.onTaskClick(brief));
        }

        @Override
        public int getItemCount() {
            return tasks.size();
        }
    }

    public static final class TaskHolder extends RecyclerView.ViewHolder {
        final ImageView preview;
        final TextView title;

        TaskHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.iv_preview);
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
