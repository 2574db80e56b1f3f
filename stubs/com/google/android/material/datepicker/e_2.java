// Neighbour of Material's date-picker code that app.overlay.background.TaskRunnable holds (kind 2,
// the date text watcher, package-private in Material): its text field x, its date format H, and a,
// run after the error is shown. The app builds no date picker, so none exists.
package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

public abstract class e_2 {
    public TextInputLayout x;
    public DateFormat H;

    public void a() {
    }
}
