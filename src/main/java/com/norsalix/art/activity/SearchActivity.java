/*
 * Runs every search through search(). The IME action, a tapped recent query and the start keyword
 * all end there. search swaps the observed LiveData pair to the repository's list for the
 * lower-cased query. Found pictures and popular pictures are copied into plain lists, and
 * showResults hands both to the adapter together with the query whenever either changes. Recent
 * queries are kept in SharedPreferences "search" as one newline-joined string. The adapter's list
 * is the working copy that saveRecent and clearRecent edit and then store. Only one query's
 * observers are attached at a time.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.ClickDispatcher4;
import com.ixvonix.lib.LoadState;
import com.ixvonix.lib.TaskBriefRepository;
import com.ixvonix.lib.UrlUtils;
import com.ixvonix.lib.ViewActionRunnable;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.SearchResultsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The search screen: a search field over a list of recent and popular searches, the pictures found
 * for the query (the server's list of that word, api/task/list/{query}) and the popular pictures
 * it may like. Started with an optional "keyword" to search at once and "enable_search" (default
 * true) telling whether the field can be edited.
 */
public final class SearchActivity extends BaseActivity {
    /** Read by the dispatchers before they act on this screen. */
    public static final int INIT_MARKER = 0;
    public static final int DEFAULT_VALUE = 0;

    private static final String PREFS = "search";
    /**
     * Newest first, joined with newlines into a single string.
     */
    private static final String KEY_RECENT = "recent_queries";
    /**
     * With 10, searching an eleventh distinct query drops the oldest.
     */
    private static final int MAX_RECENT = 10;

    public AppCompatEditText etSearchView;
    public View errorView;
    public RecyclerView rvSearch;
    public SearchResultsAdapter adapter;

    /** The keyword the screen was started with, searched once the field is laid out. */
    public String pendingKeyword;
    /**
     * From "enable_search"; when false the field is disabled, and performPendingAction does not
     * open the keyboard.
     */
    public boolean enableSearch = true;

    /**
     * Trimmed and in the case the user typed; empty means recent and popular searches are shown.
     */
    private String currentQuery = "";
    /**
     * Null before the first page arrives and right after a new search, so the old query's pictures
     * are not shown under the new one.
     */
    private List<PaintingTaskBrief> results = null;
    private List<PaintingTaskBrief> recommended = null;
    /**
     * Non-null only while a non-empty query is observed; search detaches both before switching.
     */
    private LiveData<PagedList<PaintingTaskBrief>> resultData;
    private LiveData<LoadState> resultState;

    /**
     * Copies the paged snapshot into a plain list, and showResults pairs it with the current
     * popular list.
     */
    private final Observer<PagedList<PaintingTaskBrief>> resultObserver = list -> {
        results = list != null ? new ArrayList<>(list) : null;
        showResults();
    };

    /**
     * The error view shows only when the load failed and nothing is listed yet; a failure with
     * results already on screen keeps it hidden.
     */
    private final Observer<LoadState> stateObserver = state -> {
        if (errorView != null) {
            errorView.setVisibility(state == LoadState.ERROR && (results == null || results.isEmpty())
                    ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        pendingKeyword = getIntent().getStringExtra("keyword");
        enableSearch = getIntent().getBooleanExtra("enable_search", true);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        etSearchView = findViewById(R.id.et_search);
        errorView = findViewById(R.id.layout_error);
        rvSearch = findViewById(R.id.rv_search);
        findViewById(R.id.iv_clear).setOnClickListener(new ClickDispatcher(this, 20));
        findViewById(R.id.tv_retry).setOnClickListener(new ClickDispatcher4(this, 16));

        etSearchView.setEnabled(enableSearch);
        // Only the IME search action submits; returning true consumes it, while other actions fall
        // through to the default handling.
        etSearchView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(String.valueOf(etSearchView.getText()));
                return true;
            }
            return false;
        });
        etSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field goes back to the recent and popular searches.
                if (s.length() == 0 && !currentQuery.isEmpty()) {
                    // Runs only while a query is active, so clearing a field that is already back
                    // at recent searches does not reset again.
                    search("");
                }
            }
        });

        // Four columns on tablets, two otherwise.
        rvSearch.setLayoutManager(new GridLayoutManager(this, UrlUtils.isTablet(this) ? 4 : 2));
        // The adapter starts with the stored recent queries, and its list is the one saveRecent
        // and clearRecent edit.
        adapter = new SearchResultsAdapter(this, loadRecent(), new TaskClickListener());
        rvSearch.setAdapter(adapter);

        // Observed for the whole life of the screen, independent of the query, so the popular
        // pictures stay current under any search.
        TaskBriefRepository.INSTANCE.getHotList().getPagedList().observe(this, list -> {
            recommended = list != null ? new ArrayList<>(list) : null;
            showResults();
        });
        // Posted to the field's queue, so the start action runs after onCreate has returned.
        etSearchView.post(new ViewActionRunnable(this, 8));
    }

    /** Runs once the field is laid out: searches the start keyword, or opens the keyboard. */
    public static void performPendingAction(SearchActivity activity) {
        String keyword = activity.pendingKeyword;
        // Cleared before use, so the start keyword is searched once even if this runs again.
        activity.pendingKeyword = null;
        if (!TextUtils.isEmpty(keyword)) {
            // setText triggers afterTextChanged, but with a non-empty keyword that listener does
            // nothing.
            activity.etSearchView.setText(keyword);
            activity.search(keyword);
        } else if (activity.enableSearch) {
            activity.etSearchView.requestFocus();
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.showSoftInput(activity.etSearchView, 0);
            }
        }
    }

    /** The error view's try-again: hides it and loads the current query again. */
    public void retry(View errorView) {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        TaskBriefRepository.TaskBriefList list = currentList();
        // With no query, currentList is null, so the try-again reloads the popular list instead.
        if (list != null) {
            list.reload(true);
        } else {
            TaskBriefRepository.INSTANCE.getHotList().reload(true);
        }
    }

    /** Searches [query] (trimmed); an empty one shows the recent and popular searches. */
    public void search(String query) {
        // Null counts as empty; for example, "  cat " becomes "cat".
        String trimmed = query == null ? "" : query.trim();
        currentQuery = trimmed;
        // The old query's observers are removed first, so a late page of the previous search
        // cannot overwrite the new results.
        if (resultData != null) {
            resultData.removeObserver(resultObserver);
            resultState.removeObserver(stateObserver);
            resultData = null;
            resultState = null;
        }
        results = null;
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (!trimmed.isEmpty()) {
            // Recorded before loading, so the query is saved even if its load fails.
            saveRecent(trimmed);
            hideKeyboard();
            TaskBriefRepository.TaskBriefList list = currentList();
            // Observed with this activity as owner, so updates stop when the screen is destroyed.
            resultData = list.getPagedList();
            resultState = list.state;
            resultData.observe(this, resultObserver);
            resultState.observe(this, stateObserver);
        }
        // For an empty query, this redraws with null results, which leaves recent and popular
        // searches.
        showResults();
    }

    private TaskBriefRepository.TaskBriefList currentList() {
        if (currentQuery.isEmpty()) {
            return null;
        }
        // The list is looked up by the lower-cased query, so "Cat" and "cat" share one list;
        // Locale.ROOT keeps that lowering the same in every device language.
        return TaskBriefRepository.listOf(TaskBriefRepository.searchLists, currentQuery.toLowerCase(Locale.ROOT));
    }

    private void showResults() {
        if (adapter != null) {
            // Query, results and popular list are always passed together, so each change redraws
            // with the latest of the other two.
            adapter.updateResults(currentQuery, results, recommended);
        }
    }

    private void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && etSearchView != null) {
            manager.hideSoftInputFromWindow(etSearchView.getWindowToken(), 0);
        }
    }

    private ArrayList<String> loadRecent() {
        String saved = getSharedPreferences(PREFS, MODE_PRIVATE).getString(KEY_RECENT, "");
        ArrayList<String> list = new ArrayList<>();
        // An empty saved string means no recent queries; splitting on newline undoes the join in
        // storeRecent.
        if (saved != null && !saved.isEmpty()) {
            list.addAll(Arrays.asList(saved.split("\n")));
        }
        return list;
    }

    /** The newest query first, each once, at most MAX_RECENT. */
    private void saveRecent(String query) {
        // Edits the adapter's own list in place; for example, [dog, cat] searched with "cat"
        // becomes [cat, dog].
        ArrayList<String> recent = adapter.getRecentQueries();
        recent.remove(query);
        recent.add(0, query);
        // Trims from the end, which holds the oldest queries.
        while (recent.size() > MAX_RECENT) {
            recent.remove(recent.size() - 1);
        }
        storeRecent(recent);
    }

    private void storeRecent(List<String> recent) {
        SharedPreferences.Editor editor = getSharedPreferences(PREFS, MODE_PRIVATE).edit();
        editor.putString(KEY_RECENT, TextUtils.join("\n", recent));
        // apply writes in the background, so the UI thread does not wait on disk.
        editor.apply();
    }

    private void clearRecent() {
        // Both clear actions come here: the shared list is emptied, stored empty, and redrawn.
        adapter.getRecentQueries().clear();
        storeRecent(adapter.getRecentQueries());
        showResults();
    }

    /** What the search list's rows ask of the screen. */
    public final class TaskClickListener implements SearchResultsAdapter.SearchListener {
        @Override
        public void onTaskClick(PaintingTaskBrief brief) {
            // Opens the painting screen with "search" as the source.
            startActivity(PaintingTaskActivity.createIntent(SearchActivity.this, brief, "search"));
        }

        @Override
        public void onTaskQueryAction(PaintingTaskBrief brief, String query) {
            // The query that led to the picture becomes the newest recent one before the picture
            // opens.
            saveRecent(query);
            onTaskClick(brief);
        }

        @Override
        public void onTaskPreviewReady(int[] position, PaintingTaskBrief task, Bitmap bitmap, boolean gifPreview) {
            // The search screen has no enlarged preview; a long press leaves the list as it is.
        }

        @Override
        public void onQuerySelected(String query) {
            etSearchView.setText(query);
            // Puts the cursor after the text; the non-empty text does not trigger the empty-field
            // reset.
            etSearchView.setSelection(query.length());
            search(query);
        }

        @Override
        public void onClearAll() {
            clearRecent();
        }

        @Override
        public void onClearRecent() {
            clearRecent();
        }

        @Override
        public void onPanelToggled(boolean open, View orientation, View searchLayout) {
            // Opening the panel hides the keyboard; closing it leaves the keyboard as it is.
            if (open) {
                hideKeyboard();
            }
        }
    }
}
