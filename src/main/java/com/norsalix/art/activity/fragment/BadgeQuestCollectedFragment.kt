/*
 * Inflates a list and fills it from BadgeInfoViewModel, keeping only the badges whose progress
 * equals maxProgress. Each new emission replaces the adapter's items and redraws the whole list. A
 * tap opens the badge detail dialog with its my-badges button hidden. A download runs in the
 * fragment's lifecycle scope through downloadBadgeImage, which switches to the main dispatcher for
 * the coroutine's work.
 */
package com.norsalix.art.activity.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.AppViewModelFactory
import com.ixvonix.lib.BadgeInfo
import com.ixvonix.lib.BadgeInfoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Badge Quest's "My badges" page: the badges whose pictures are all collected, each with its
 * picture, title, date and a download that saves the picture (DownloadBadgeImageCoroutine).
 */
class BadgeQuestCollectedFragment : Fragment() {

    /**
     * Placed in the companion so the adapter's download callback can call it without a fragment
     * instance; the activity and URL are its only inputs.
     */
    companion object {
        /** Saves the badge's picture to the gallery; Glide starts its load on the main thread. */
        @Suppress("UNCHECKED_CAST")
        suspend fun downloadBadgeImage(activity: Activity, url: String?): Any? =
            withContext(Dispatchers.Main, DownloadBadgeImageCoroutine(activity, url, null) as suspend CoroutineScope.() -> Any?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_badge_quest_collected, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        val adapter = BadgeQuestCollectedAdapter(activity)
        adapter.clickListener = object : BadgeQuestCollectedAdapter.OnCollectedClickListener {
            override fun onItemClick(badge: BadgeInfo) {
                // false hides the detail's my-badges button, since this page already is the badge
                // collection.
                BadgeQuestDetailDialog.Factory.create(badge, false).show(activity.supportFragmentManager, "badge_quest_detail")
            }

            override fun onItemDownload(badge: BadgeInfo) {
                // The launch is tied to lifecycleScope, so a download still running is cancelled
                // when the fragment is destroyed.
                lifecycleScope.launch { downloadBadgeImage(activity, badge.imageUrl) }
            }
        }
        val list = view.findViewById<RecyclerView>(R.id.rv_item_list)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        // Observed with viewLifecycleOwner, so the observer goes away with the view. For example,
        // badges at 3 of 3 and 2 of 3 show only the first.
        ViewModelProvider(this, AppViewModelFactory(activity.application)).get(BadgeInfoViewModel::class.java)
            .getBadgeInfo().observe(viewLifecycleOwner) { badges ->
                adapter.items = badges.filter { it.progress == it.maxProgress }
                // notifyDataSetChanged redraws every row, because items is replaced as a whole
                // rather than diffed.
                adapter.notifyDataSetChanged()
            }
    }
}
