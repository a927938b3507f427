/*
 * Runs as the observer of a paged picture load, and checks every result it is given. The first
 * successful result that holds a picture of the theme builds the Direct intent. The intents map
 * and processIntent belong to the caller and are changed in place, so the caller sees the new
 * entry and the updated extra without any return value.
 */
package com.norsalix.art.activity

import android.content.Intent
import com.ixvonix.lib.CategoryViewModel
import com.ixvonix.lib.PagedResult
import com.norsalix.art.model.GoToThemeIntentType
import com.norsalix.art.model.PaintingTaskBrief

/**
 * Finishes the ways to open the theme [themeKey] once its module's pictures ([moduleKey], of
 * [moduleType]) have loaded: when the module holds a picture of the theme, the theme can be opened
 * at once, so a Direct intent joins [intents] beside the Process one ([processIntent]).
 */
class ThemeIntentObserver(
    private val themeKey: String,
    private val intents: MutableMap<GoToThemeIntentType, Intent>,
    private val moduleType: Int,
    private val activity: PaintingTaskListActivity,
    private val moduleKey: String,
    private val processIntent: Intent,
    private val viewModel: CategoryViewModel,
) : (PagedResult<List<PaintingTaskBrief>>?) -> Unit {
    override fun invoke(result: PagedResult<List<PaintingTaskBrief>>?) {
        // Null or failed results return early, and so does any result after Direct exists. The
        // Direct intent is therefore built at most once, even if the same data is delivered again.
        if (result == null || !result.isSuccess() || intents.containsKey(GoToThemeIntentType.Direct)) return
        val pictures = result.data ?: return
        // An empty list, or one with no picture of the theme, leaves the map and processIntent as
        // they are; a later result may still add Direct.
        if (pictures.none { it.themeKey == themeKey }) return
        val direct = PaintingTaskListActivity.createThemeIntent(activity, "theme", themeKey, true)
            .putExtra(PaintingTaskListActivity.EXTRA_MODULE_KEY, moduleKey)
            .putExtra(PaintingTaskListActivity.EXTRA_MODULE_TYPE, moduleType)
        intents[GoToThemeIntentType.Direct] = direct
        // EXTRA_DIRECT false is written onto the Process intent only here, in the same step that
        // stores the Direct entry.
        processIntent.putExtra(PaintingTaskListActivity.EXTRA_DIRECT, false)
    }
}
