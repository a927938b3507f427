/*
 * Keeps a CollapsingToolbarLayout's stored window insets in step with the insets the window
 * delivers, and requests a new layout only when they change. Because the toolbar's field is not
 * public, it is read and written by reflection; any reflective failure surfaces as an
 * IllegalStateException from the insets callback.
 */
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
          // The insets are stored on the toolbar only when it fits system windows;
          // otherwise null is stored.
          CollapsingToolbarLayout toolbar = this.toolbar;
          WindowInsetsCompat windowInsetsCompat2 = null;
          // Throws NullPointerException here if the listener was built with a null toolbar.
          toolbar.getClass();
          if (ViewCompat.getFitsSystemWindows(toolbar)) {
              windowInsetsCompat2 = windowInsetsCompat;
          }
          // ObjectsCompat.equals treats two nulls as equal, so a toolbar that does not fit system
          // windows is laid out again only the first time null replaces real insets.
          if (!ObjectsCompat.equals(lastInsets(toolbar), windowInsetsCompat2)) {
              setLastInsets(toolbar, windowInsetsCompat2);
              toolbar.requestLayout();
          }
          // Returns the insets with the system window insets consumed, not the incoming insets.
          return windowInsetsCompat.consumeSystemWindowInsets();
      }
  

      /** Material keeps the toolbar's last insets package-private. */
      private static java.lang.reflect.Field lastInsetsField() throws NoSuchFieldException {
          // The field is looked up by name on every get and set, and it throws
          // NoSuchFieldException if the Material library in use has no field of that name.
          java.lang.reflect.Field field = CollapsingToolbarLayout.class.getDeclaredField("lastInsets");
          // Needed because the field is not public; without it, get and set throw
          // IllegalAccessException.
          field.setAccessible(true);
          return field;
      }

      private static WindowInsetsCompat lastInsets(CollapsingToolbarLayout toolbar) {
          try {
              return (WindowInsetsCompat) lastInsetsField().get(toolbar);
          } catch (ReflectiveOperationException e) {
              // Checked reflection errors are wrapped in an unchecked exception, because
              // onApplyWindowInsets cannot declare them.
              throw new IllegalStateException(e);
          }
      }

      private static void setLastInsets(CollapsingToolbarLayout toolbar, WindowInsetsCompat insets) {
          try {
              lastInsetsField().set(toolbar, insets);
          } catch (ReflectiveOperationException e) {
              throw new IllegalStateException(e);
          }
      }
}
