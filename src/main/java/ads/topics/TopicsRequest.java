package ads.topics;

/**
 * What a topics fetch asks for: the name of the ads SDK asking, and whether the fetch is recorded
 * as an observation of the caller.
 */
public final class TopicsRequest {

    public final String adsSdkName;
    public final boolean shouldRecordObservation;

    public TopicsRequest(String adsSdkName, boolean shouldRecordObservation) {
        this.adsSdkName = adsSdkName;
        this.shouldRecordObservation = shouldRecordObservation;
    }
}
