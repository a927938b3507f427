/*
 * Shows a text listing of report entries, each a key with an optional value, filtered by what is
 * typed in an input box. filterReports rebuilds the whole text from a shared, lazily created list.
 * onStart runs it with the current input, and onCreate attaches the input's text watcher and the
 * delete button handler.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.InputTextWatcher;
import com.ixvonix.lib.PairValue;
import com.ixvonix.lib.StringUtils;
import com.ixvonix.lib.ViewClickHandler2;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import kotlin.Lazy;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventReportActivity extends BaseActivity {

  @NotNull
  public static final Lazy reportItems = LazyKt.lazy(ReportListFactory.instance);

  public AppCompatEditText etInput;

  public AppCompatImageView ivDelete;

  public AppCompatTextView tvText;

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_event_report);
    etInput = findViewById(R.id.et_input);
    ivDelete = findViewById(R.id.iv_delete);
    tvText = findViewById(R.id.tv_text);
    etInput.addTextChangedListener(new InputTextWatcher(this));
    ivDelete.setOnClickListener(new ViewClickHandler2(this, 6));
  }


  @Override
  public final void onStart() {
    super.onStart();
    Editable text = etInput.getText();
    // Null editable text counts as an empty filter, which keeps every entry.
    final String input = text != null ? text.toString() : "";
    filterReports(input);
  }

  public final void filterReports(String input) {
    StringBuilder stringBuilder = new StringBuilder();
    for (PairValue pairValue : (List<PairValue>) reportItems.getValue()) {
      final String key = (String) pairValue.first;

      // Skip entries that don't contain a non-blank filter text
      if (!StringUtils.isBlank(input) && !StringsKt.contains(key, input, true)) {
        continue;
      }
      stringBuilder.append(key);
      final Object value = pairValue.second;
      if (value != null) {
        // Each entry prints its key, then its value on a tab-indented line when the value is
        // present, then a newline.
        stringBuilder.append("\n\t").append(value);
      }
      stringBuilder.append("\n");
    }
    tvText.setText(stringBuilder.toString());
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    DetectTouchUtils.activityOnTouch("bolts", event);
    return super.dispatchTouchEvent(event);
  }
}
