/*
 * Immutable value pairing a topic code with the taxonomy and model versions it came from. equals
 * and hashCode both use all three fields, so two topics match only when code and both versions
 * agree, and toString builds a labelled text of the three fields.
 */
package ads.topics;

import com.google.android.gms.internal.ads.yh0;

import text.StringUtils;

public final class Topic2 {

    public final long taxonomyVersion;
    public final long modelVersion;
    public final int topicCode;

    public Topic2(int topicCode, long taxonomyVersion, long modelVersion) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Topic2)) {
            return false;
        }
        Topic2 topic2 = (Topic2) obj;
        if (this.taxonomyVersion == topic2.taxonomyVersion && this.modelVersion == topic2.modelVersion && this.topicCode == topic2.topicCode) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields as (hash(taxonomy) * 31 + hash(model)) * 31 + hash(code). For example,
        // taxonomy 1, model 2 and code 5 give (31 + 2) * 31 + 5 = 1028.
        return Integer.hashCode(this.topicCode) + ((Long.hashCode(this.modelVersion) + (Long.hashCode(this.taxonomyVersion) * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return yh0.i("Topic { ",
                StringUtils.appendAndBuild(new StringBuilder("TaxonomyVersion=").append(this.taxonomyVersion)
                        .append(", ModelVersion=").append(this.modelVersion).append(", TopicCode="), this.topicCode, " }"));
    }
}
