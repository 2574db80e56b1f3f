package app.ads;

/**
 * Orders the launcher's apps the way AppComparator orders them: by label, ignoring case.
 */
public final class AppEntryComparator extends AppComparator {
}
