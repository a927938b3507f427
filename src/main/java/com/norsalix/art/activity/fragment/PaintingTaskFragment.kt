package com.norsalix.art.activity.fragment

import androidx.fragment.app.Fragment

/** A page of pictures to paint inside another screen. */
class PaintingTaskFragment : Fragment() {

    companion object {
        const val TAG = "PaintingTaskFragment"
    }
}
