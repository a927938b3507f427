/*
 * Confirmation popup for spending diamonds. It shows the price passed in through the arguments and
 * attaches click handlers to the confirm area and the close icon. The factory stores the price as
 * "extra_price", and onViewCreated reads it back once.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.ViewClickHandler2;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.MonthlyPlanClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DiamondPurchaseConfirmDialog extends BaseDialogFragment {
   public static final int DEFAULT_VALUE = 0;
   @Nullable
   public DiamondPurchaseConfirmDialog.DiamondPurchaseListener listener;

   @Override
   public final void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initDialog();
   }

   @Nullable
   @Override
   public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      KotlinChecks.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.dialog_diamond_purchase_confirm, container);
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            CommonUtils.setupWindow(0, window, 1);
         }
      }

      return view;
   }

   @Override
   public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      KotlinChecks.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // The whole confirm layout is the click target; its handler receives this dialog.
      View found = view.findViewById(R.id.cl_diamond_confirm);
      KotlinChecks.checkNotNullExpressionValue(found, "view.findViewById(R.id.cl_diamond_confirm)");
      ((ConstraintLayout) found).setOnClickListener(new ViewClickHandler2(this, 22));
      found = view.findViewById(R.id.iv_diamond_confirm_text);
      KotlinChecks.checkNotNullExpressionValue(found, "view.findViewById(R.id.iv_diamond_confirm_text)");
      AppCompatTextView priceText = (AppCompatTextView) found;
      Bundle arguments = this.getArguments();
      // Without arguments the price stays null and String.valueOf prints "null". With arguments
      // but no key, the default is 0. Example: newInstance(150) stores 150 and the text reads
      // "150".
      Object price = null;
      if (arguments != null) {
         price = Integer.valueOf(arguments.getInt("extra_price", 0));
      }

      priceText.setText(String.valueOf(price));
      found = view.findViewById(R.id.iv_close);
      KotlinChecks.checkNotNullExpressionValue(found, "view.findViewById(R.id.iv_close)");
      ((AppCompatImageView) found).setOnClickListener(new MonthlyPlanClickListener(this, 28));
   }

   public interface DiamondPurchaseListener {
      void onConfirm();
   }

   public static final class DiamondPurchaseDialogFactory {
      @NotNull
      public static DiamondPurchaseConfirmDialog newInstance(int price) {
         DiamondPurchaseConfirmDialog dialog = new DiamondPurchaseConfirmDialog();
         // Non-cancelable, so back press and outside taps do not close it; only the handlers above
         // react to input.
         dialog.setCancelable(false);
         Bundle b = new Bundle();
         b.putInt("extra_price", price);
         dialog.setArguments(b);
         return dialog;
      }
   }
}
