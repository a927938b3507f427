/*
 * Subclasses must implement scrollToTop; the class adds nothing else to Fragment.
 */
package com.ixvonix.lib;

import androidx.fragment.app.Fragment;

/**
 * Base of the main screen's pages: each page can scroll its content back to the top.
 */
public abstract class BaseFragment extends Fragment {

    public abstract void scrollToTop();
}
