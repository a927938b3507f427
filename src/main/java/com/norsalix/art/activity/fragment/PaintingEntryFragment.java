package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ClickActionListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The entry to the library's pictures: its button opens the default picture list and tells the listener. */
public final class PaintingEntryFragment extends Fragment {
    public static final int INIT_TRIGGER = 0;

    /** Told when the entry opened the picture list. */
    public interface Listener {
        void onNavigate();
    }

    @Nullable
    public Listener listener;

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_painting_entry, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_button).setOnClickListener(new ClickActionListener(5, this, requireActivity()));
    }
}
