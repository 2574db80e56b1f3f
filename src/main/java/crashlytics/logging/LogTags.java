/*
 * Component holding one PerformanceLogger, fetched when the class initializes.
 */
package crashlytics.logging;

import components.Component;

import md.PerformanceLogger;

public final class LogTags implements Component {
    public static final PerformanceLogger LOGGER = PerformanceLogger.getInstance();
}
