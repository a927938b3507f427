package com.ixvonix.lib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The group of promotion cards on the library screen; a tapped card asks the listener to act.
 * The card list (cards, setCardList) and the layout table (layouts) wait for the card model
 * classes (the card item and CardLayoutType).
 */
public class CardListView extends ConstraintLayout {

    public interface Listener {
        void showCardDialog(String referenceKey);

        void openThemeDirect(String referenceKey, String referenceName);

        void openSearch(String keyword);

        void showCardHint(String referenceKey, String moduleKey);

        void scrollToTag(String tag);
    }

    public Listener listener;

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
