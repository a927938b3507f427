/*
 * Builds its whole layout in code as a horizontal row of a back label and a title, with no layout
 * resource. The key and the name come from the extras that createIntent puts. A missing name shows
 * an empty title.
 */
package com.norsalix.art.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ixvonix.lib.ClickDispatcher4

/** A category's page: its name and a way back; opened with the category's key and name. */
class CategoryDetailActivity : BaseActivity() {
    var categoryKey: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the screen was opened without the key extra.
        categoryKey = intent.getStringExtra(EXTRA_KEY)
        val root = LinearLayout(this)
        root.orientation = LinearLayout.HORIZONTAL
        val back = TextView(this)
        back.setText(com.color.by.numbers.coloring.events.R.string.screen_back)
        // Padding values are raw pixels, not dp, so they look smaller on denser screens.
        back.setPadding(24, 24, 24, 24)
        back.setOnClickListener(ClickDispatcher4(this, 6))
        root.addView(back)
        val title = TextView(this)
        title.text = intent.getStringExtra(EXTRA_NAME) ?: ""
        title.setPadding(0, 24, 24, 24)
        root.addView(title)
        // The row spans the full width and is only as tall as its labels.
        setContentView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val EXTRA_KEY = "key_category"
        const val EXTRA_NAME = "key_category_name"

        @JvmStatic
        fun createIntent(context: Context, key: String, name: String): Intent {
            val intent = Intent(context, CategoryDetailActivity::class.java)
            intent.putExtra(EXTRA_KEY, key)
            intent.putExtra(EXTRA_NAME, name)
            return intent
        }
    }
}
