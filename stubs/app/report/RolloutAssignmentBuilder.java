package app.report;

/**
 * Stand-in for the builder of a rollout assignment in a Crashlytics report (not served here).
 * Bit 1 of flags says templateVersion was set.
 */
public final class RolloutAssignmentBuilder {
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    public int flags;
    public RolloutVariant rolloutVariant;

    public RolloutAssignment build() {
        StringBuilder missing = new StringBuilder();
        if (rolloutVariant == null) {
            missing.append(" rolloutVariant");
        }
        if (parameterKey == null) {
            missing.append(" parameterKey");
        }
        if (parameterValue == null) {
            missing.append(" parameterValue");
        }
        if ((flags & 1) == 0) {
            missing.append(" templateVersion");
        }
        if (missing.length() > 0) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new RolloutAssignment(rolloutVariant, parameterKey, parameterValue, templateVersion);
    }

    /** A rollout assignment: the variant, the parameter it sets and the template version. */
    public static final class RolloutAssignment {
        public final RolloutVariant rolloutVariant;
        public final String parameterKey;
        public final String parameterValue;
        public final long templateVersion;

        RolloutAssignment(RolloutVariant rolloutVariant, String parameterKey, String parameterValue, long templateVersion) {
            this.rolloutVariant = rolloutVariant;
            this.parameterKey = parameterKey;
            this.parameterValue = parameterValue;
            this.templateVersion = templateVersion;
        }
    }
}
