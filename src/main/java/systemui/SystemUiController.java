package systemui;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The calculator's number display: thousands grouped with commas, at most ten decimals, no
 * trailing zeros (2500.50 shows as "2,500.5", 3.0 as "3").
 */
public final class SystemUiController {
    private SystemUiController() {
    }

    public static String formatNumber(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        DecimalFormat format = new DecimalFormat("#,##0.##########", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(value);
    }
}
