/*
 * Gson wrapper; the list starts empty, so a missing array means no cards.
 */
package com.norsalix.art.model

/** The promotion cards the library shows. */
open class CardList {
    var cardList: ArrayList<com.ixvonix.lib.CardListView.Card> = ArrayList()
}
