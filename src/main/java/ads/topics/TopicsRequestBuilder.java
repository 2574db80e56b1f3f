/*
 * Fetcher that chooses how a GetTopicsRequest is built from an API level fixed at construction.
 * Level 1 builds the request here, with the ads SDK name and the request's record-observation
 * flag; any other level uses the parent TopicsFetcher's builder.
 */
package ads.topics;

import app.overlay.background.SdkRequestHelpers;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

import checks.NullChecks;

public final class TopicsRequestBuilder extends TopicsFetcher {
    public final int apiLevel;

    public TopicsRequestBuilder(TopicsManager topicsManager, int i) {
        super(topicsManager);
        this.apiLevel = i;
    }

    @Override // ads.topics.TopicsFetcher
    public GetTopicsRequest buildRequest(TopicsRequest topicsRequest) {
        // For example, apiLevel 1 with shouldRecordObservation false yields a request whose record
        // flag is false, while levels 0 or 2 go to super.
        switch (this.apiLevel) {
            case 1:
                // The null check on the request runs only on the level-1 path; other levels leave
                // it to the parent.
                NullChecks.requireParameter("request", topicsRequest);
                GetTopicsRequest build = SdkRequestHelpers.withAdsSdkName(SdkRequestHelpers.newTopicsRequestBuilder()).setShouldRecordObservation(topicsRequest.shouldRecordObservation).build();
                NullChecks.requireValue("Builder()\n            .s\u2026ion)\n            .build()", build);
                return build;
            default:
                return super.buildRequest(topicsRequest);
        }
    }
}
