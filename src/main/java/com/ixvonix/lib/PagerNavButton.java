/*
 * An image button that, when tapped, builds a popup menu of the pager's pages and jumps to the one
 * picked. Each item's id and order are its page index, which is how the picked item maps back to
 * setCurrentItem.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Drop-down button beside the library tabs: a tap lists the pager's page titles, and picking one
 * moves the pager to that page.
 */
public class PagerNavButton extends AppCompatImageView {

    private ViewPager pager;

    public PagerNavButton(Context context) {
        this(context, null);
    }

    public PagerNavButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerNavButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPages();
            }
        });
    }

    public final void setPager(ViewPager pager) {
        this.pager = pager;
    }

    private void showPages() {
        // The pager is captured once, so the menu moves the pager it was built from, even if
        // setPager changes it while the popup is open.
        final ViewPager target = pager;
        PagerAdapter adapter = target == null ? null : target.getAdapter();
        if (adapter == null) {
            return;
        }
        PopupMenu popup = new PopupMenu(getContext(), this);
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A page without a title is listed by its 1-based number; e.g. the third untitled page
            // shows as 3.
            popup.getMenu().add(Menu.NONE, i, i, title == null ? String.valueOf(i + 1) : title);
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                target.setCurrentItem(item.getItemId());
                return true;
            }
        });
        popup.show();
    }
}
