package app.report;

/**
 * Stand-in for a Remote Config rollout variant named in a Crashlytics report (not served here).
 */
public final class RolloutVariant {
    public final String rolloutId;
    public final String variantId;

    public RolloutVariant(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }
}
