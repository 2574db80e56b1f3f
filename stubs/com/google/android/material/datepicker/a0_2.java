// Neighbour of Material's date-picker code that app.overlay.background.TaskRunnable holds (the
// date picker's UTC date helper, package-private in Material): f gives today at midnight, UTC.
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

public final class a0_2 {
    private a0_2() {
    }

    public static Calendar f() {
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }
}
