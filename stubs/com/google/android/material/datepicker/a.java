// Stand-in for Material's internal date picker text watcher (the date input field and the format
// it parses with); only the members the app's code reaches.
package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

public class a {
    /** The layout of the date field, which shows the error. */
    public final TextInputLayout b;
    /** The format the field's text is parsed with. */
    public final DateFormat c;

    public a(TextInputLayout layout, DateFormat format) {
        this.b = layout;
        this.c = format;
    }

    /** Called once an invalid date has been reported on the field; subclasses react to it. */
    public void a() {
    }
}
