package ui;

import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

/**
 * Converts a duration value between Kotlin duration units (saturating at the long range).
 */
public final class SystemUiController {
    private SystemUiController() {
    }

    public static long convertDurationUnit(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        return DurationUnitKt.toTimeUnit(targetUnit).convert(value, DurationUnitKt.toTimeUnit(sourceUnit));
    }
}
