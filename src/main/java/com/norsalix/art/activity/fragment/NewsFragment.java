/*
 * Hosts one RecyclerView, made in code with a vertical LinearLayoutManager. Its NewsAdapter is
 * created anew on each onCreateView and kept in the adapter field. The adapter gets
 * actionListener, and both that listener and reload look the field up when they run. Before the
 * first onCreateView, neither of them does anything.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.NewsAdapter;
import com.ixvonix.lib.OnNewsActionListener;

/**
 * The news page: the posts of the adapter's newsList in one column. A post click stores the
 * hearts and taken rewards of the page (NewsAdapter.syncLocalLists).
 */
public final class NewsFragment extends Fragment {
    public static final String TAG = "NewsFragment";

    @Nullable
    public NewsAdapter adapter;

    /** What the news list's rows ask of this page. */
    public interface ActionListener extends OnNewsActionListener {
    }

    /** A post click stores the page's hearts and taken rewards. */
    private final ActionListener actionListener = () -> {
        // Copied to a local, so the null check and the call use the same adapter.
        NewsAdapter newsAdapter = adapter;
        if (newsAdapter != null) {
            newsAdapter.syncLocalLists();
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // onCreateView runs while the fragment is attached, so requireActivity returns the host
        // activity here.
        NewsAdapter newsAdapter = new NewsAdapter(requireActivity(), actionListener);
        adapter = newsAdapter;
        list.setAdapter(newsAdapter);
        return list;
    }

    /** Shows the adapter's posts again. */
    public final void reload() {
        NewsAdapter newsAdapter = adapter;
        if (newsAdapter != null) {
            // Redraws every row from what the adapter holds now; nothing new is fetched here.
            newsAdapter.notifyDataSetChanged();
        }
    }
}
