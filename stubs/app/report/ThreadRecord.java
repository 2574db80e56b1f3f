package app.report;

import java.util.List;

/**
 * Stand-in for a thread listed in a Crashlytics report (not served here): its name, importance
 * and frames.
 */
public final class ThreadRecord {
    public final String name;
    public final int importance;
    public final List frames;

    public ThreadRecord(String name, int importance, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
