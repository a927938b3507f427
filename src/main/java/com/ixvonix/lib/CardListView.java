/*
 * A ConstraintLayout that holds the list of promotion cards and the Listener their taps report to.
 * setCardList refills the list, keeping only cards whose layout code matches a CardLayoutType, and
 * getCards returns that same list. The static layouts map is filled once when the class loads and
 * gives each type its layout resource.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The group of promotion cards on the library screen; a tapped card asks the listener to act.
 */
public class CardListView extends ConstraintLayout {

    public interface Listener {
        void showCardDialog(String referenceKey);

        void openThemeDirect(String referenceKey, String referenceName);

        void openSearch(String keyword);

        void showCardHint(String referenceKey, String moduleKey);

        void scrollToTag(String tag);
    }

    /**
     * Null until setListener sets it.
     */
    public Listener listener;

    /** One promotion card: the picture shown, what it leads to, and its layout. */
    public static class Card {
        public int oriLayout;
        public String card;
        public String referenceKey;
        public String referenceName;
        public String moduleKey;
        /** The parameters of the card's analytics events. */
        public android.os.Bundle reportBundle = new android.os.Bundle();
    }

    /** The layout of each card type. */
    public static final java.util.Map<CardLayoutType, Integer> layouts = new java.util.EnumMap<>(CardLayoutType.class);

    static {
        // Every type gets the same layout resource, so the map holds an entry for each
        // CardLayoutType.
        for (CardLayoutType type : CardLayoutType.values()) {
            layouts.put(type, com.color.by.numbers.coloring.events.R.layout.layout_library_card);
        }
    }

    /** The cards shown, in order. */
    public final java.util.ArrayList<Card> cards = new java.util.ArrayList<>();

    public final java.util.List<Card> getCards() {
        // Returns the live list, not a copy, so changes made through it change the view's cards.
        return cards;
    }

    /** Replaces the cards; the ones of a layout type that does not exist are dropped. */
    public final void setCardList(java.util.List<Card> list) {
        // The list is cleared first, so a null list leaves no cards rather than the old ones.
        cards.clear();
        if (list == null) {
            return;
        }
        for (Card card : list) {
            // A card stays when its oriLayout equals any type's value; input order is kept and
            // duplicates are not removed.
            for (CardLayoutType type : CardLayoutType.values()) {
                if (type.getValue() == card.oriLayout) {
                    cards.add(card);
                    break;
                }
            }
        }
    }

    public CardListView(Context context) {
        super(context);
    }

    public CardListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final Listener getListener() {
        return listener;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }
}
