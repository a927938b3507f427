package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CollapsingToolbarInsetsListener implements OnApplyWindowInsetsListener {
      public final CollapsingToolbarLayout toolbar;

      public CollapsingToolbarInsetsListener(CollapsingToolbarLayout toolbar) {
          this.toolbar = toolbar;
      }

      @Override
      public final WindowInsetsCompat onApplyWindowInsets(View view, @NonNull WindowInsetsCompat windowInsetsCompat) {
          // The insets are stored on the toolbar only when ViewCompat.n(toolbar) is true;
          // otherwise null is stored.
          CollapsingToolbarLayout toolbar = this.toolbar;
          WindowInsetsCompat windowInsetsCompat2 = null;
          toolbar.getClass();
          if (ViewCompat.n(toolbar)) {
              windowInsetsCompat2 = windowInsetsCompat;
          }
          // Layout is requested only when the stored value changes, so repeated equal insets cause
          // no relayout.
          if (!ObjectsCompat.equals(toolbar.A, windowInsetsCompat2)) {
              toolbar.A = windowInsetsCompat2;
              toolbar.requestLayout();
          }
          // Returns windowInsetsCompat.c(), not the incoming insets.
          return windowInsetsCompat.c();
      }
  }
