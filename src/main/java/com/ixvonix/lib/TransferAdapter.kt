package com.ixvonix.lib

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The rows of the transfer list; a row's cancel is remembered and then told to [Listener]. */
class TransferAdapter {

    /** Told once a transfer's cancel has been stored. */
    interface Listener {
        fun onTransferCanceled()
    }

    class TransferHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var listener: Listener? = null
    }
}
