/*
 * A card's click does nothing while cardListView has no listener, which is read at click time.
 * Otherwise a non-empty moduleKey opens the theme directly and an empty one asks for the card
 * dialog. The report bundle is logged only after either action.
 */
package com.ixvonix.lib

import android.view.View

/** The layouts a library card can take, by the card's "oriLayout" value. */
enum class CardLayoutType(val value: Int) {
    SMALL(0),
    LARGE(1),
    WIDE(2),
}

/**
 * A tap on a library card: a card of a module opens its theme at once, any other card shows its
 * promotion dialog. The tap is logged with the card's report.
 */
class CardClickListener(
    private val card: CardListView.Card,
    private val cardListView: CardListView,
    private val referenceKey: String,
    private val moduleKey: String,
    private val referenceName: String,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val listener = cardListView.listener ?: return
        if (moduleKey.isNotEmpty()) {
            listener.openThemeDirect(referenceKey, referenceName)
        } else {
            listener.showCardDialog(referenceKey)
        }
        AnalyticsTracker.logEvent(card.reportBundle, "Gallery_Card_onClick")
    }
}
