/*
 * Shows a share dialog for one painting task, named by a task id and type passed in its arguments,
 * with today's date, weekday, tip text and a preview of the finished image. The preview comes from
 * a LiveData that ShareImageRepository loads, observed with the view lifecycle; type 1 gets a
 * taller preview and a wallpaper card background. Click handlers for share greet, share task and
 * close are separate listener classes that receive this fragment. saveShareImage writes the card
 * as a PNG, calls the listener with the file on the main thread and dismisses the dialog.
 */
package com.norsalix.art.activity.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.AnalyticsTracker
import com.ixvonix.lib.CloseClickListener
import com.ixvonix.lib.PagedResult
import com.ixvonix.lib.ShareCardViewModel
import com.ixvonix.lib.ShareCardViewModelFactory
import com.ixvonix.lib.ShareGreetClickListener
import com.ixvonix.lib.ShareImageRepository
import com.ixvonix.lib.ShareResultListener
import com.ixvonix.lib.ClickDispatcher6
import com.ixvonix.lib.CommonUtils
import com.ixvonix.lib.dpToPx
import com.norsalix.art.model.PaintingTask
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareGreetTaskDialogFragment : BaseDialogFragment() {

    companion object {
        private const val PARAM_TASK = "taskId"
        private const val PARAM_TASK_TYPE = "taskType"

        @JvmStatic
        fun newInstance(taskId: String, taskType: Int, listener: ShareResultListener): ShareGreetTaskDialogFragment =
            Factory.create(taskId, taskType, listener)
    }

    /**
     * Only taskId and taskType go into the arguments Bundle; the listener is set directly on the
     * instance, so it exists only on the object created here.
     */
    object Factory {
        fun create(
            taskId: String,
            taskType: Int,
            listener: ShareResultListener
        ): ShareGreetTaskDialogFragment {
            return ShareGreetTaskDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_TASK, taskId)
                    putInt(PARAM_TASK_TYPE, taskType)
                }
                this.listener = listener
            }
        }
    }

    private var taskId: String = ""
    /**
     * -1 marks a missing type; onViewCreated stops early on it, as it does on an empty taskId.
     */
    private var taskType: Int = -1

    var listener: ShareResultListener? = null

    private var previewImage: AppCompatImageView? = null
    /**
     * Assigned only in onViewCreated after the argument checks pass; reading it after those checks
     * returned early throws UninitializedPropertyAccessException.
     */
    lateinit var cardView: View

    private var closeButton: AppCompatImageView? = null
    private var dateText: AppCompatTextView? = null
    private var weekText: AppCompatTextView? = null
    private var tipsText: AppCompatTextView? = null

    private lateinit var viewModel: ShareCardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme)
        initDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_share_greet_tips, container)
        dialog?.window?.apply {
            CommonUtils.setupDialogWindow(0, this, 1)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each early return below leaves the inflated view without text, preview or click
        // listeners, and none of them dismisses the dialog.
        val context = activity ?: return

        arguments?.let {
            taskId = it.getString(PARAM_TASK, "")
            taskType = it.getInt(PARAM_TASK_TYPE, -1)
        } ?: return

        if (taskId.isEmpty() || taskType == -1) {
            return
        }

        previewImage = view.findViewById(R.id.iv_preview)
        cardView = view.findViewById(R.id.view_share_card)

        closeButton = view.findViewById(R.id.iv_close)
        dateText = view.findViewById(R.id.tv_date)
        weekText = view.findViewById(R.id.tv_week)
        tipsText = view.findViewById(R.id.tv_tips)

        viewModel = ViewModelProvider(this, ShareCardViewModelFactory()).get(
            ShareCardViewModel::class.java
        )

        // DAY_OF_MONTH is not zero-padded, so the fifth gives "5"; the month abbreviation always
        // uses English, while the full weekday name follows the device locale.
        val currentDate = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
        val currentMonth = SimpleDateFormat("MMM", Locale.ENGLISH).format(Date())
        val currentWeek = SimpleDateFormat("EEEE", Locale.getDefault()).format(Date())

        dateText?.text = "$currentMonth $currentDate"
        weekText?.text = currentWeek
        tipsText?.text = viewModel.buildTips(context, true)

        // The observer runs on every emission while the view lifecycle is active; a null data
        // field sets a null bitmap, which clears the preview.
        ShareImageRepository.load(context.application, taskId)
            .observe(
                viewLifecycleOwner,
                Observer<PagedResult<PaintingTask>> {
                    if (taskType == 1) {
                        previewImage?.apply {
                            // 180 by 310 dp is converted to pixels, and reassigning layoutParams
                            // makes the view lay out again at the new size; this repeats on each
                            // emission.
                            val wallpaperSize = floatArrayOf(180f, 310f)
                            layoutParams = layoutParams?.apply {
                                this.width = wallpaperSize[0].dpToPx().toInt()
                                this.height = wallpaperSize[1].dpToPx().toInt()
                            }
                            invalidate()
                        }
                    }

                    previewImage?.setImageBitmap(
                        it.data?.getFinishImage(context)
                    )
                }
            )

        if (taskType == 1) {
            cardView.setBackgroundResource(R.drawable.bg_share_greet_card_wallpaper)
        }

        view.findViewById<View>(R.id.tv_share_greet)?.setOnClickListener(
            ShareGreetClickListener(
                10,
                this@ShareGreetTaskDialogFragment,
                context
            )
        )

        view.findViewById<View>(R.id.tv_share_task)?.setOnClickListener(
            ClickDispatcher6(this@ShareGreetTaskDialogFragment, 12)
        )

        closeButton?.setOnClickListener(
            CloseClickListener(this@ShareGreetTaskDialogFragment, 18)
        )

        AnalyticsTracker.logEvent("ShareCard_Page_onCreate")
    }

    /** Saves the drawn share card ([saveShareImage]) on the dispatcher it is launched on (DispatchRunnable kind 17). */
    class SaveShareImageCoroutine(
        private val bitmap: Bitmap,
        private val stream: FileOutputStream,
        private val fragment: ShareGreetTaskDialogFragment,
        private val file: File,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
        /**
         * Ignores both scope and continuation, runs saveShareImage to completion on the calling
         * thread, and then returns Unit.
         */
        override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
            kotlinx.coroutines.runBlocking { fragment.saveShareImage(bitmap, stream, file) }
            return Unit
        }
    }

    // Writes the share card to the file, then hands it to the listener on the main thread
    suspend fun saveShareImage(bitmap: Bitmap, stream: FileOutputStream, file: File) {
        // For PNG, which is lossless, the quality value 90 is ignored. The bitmap is recycled
        // right after compressing, so it must not be drawn or compressed again; the stream is
        // flushed but left open for the caller.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
        bitmap.recycle()
        stream.flush()
        // The listener is read inside the main-thread block; if it is null, the file is still
        // written and the dialog is still dismissed.
        withContext(Dispatchers.Main) {
            listener?.onShared(file)
            dismissAllowingStateLoss()
        }
    }
}
