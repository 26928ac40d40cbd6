package topics;

import androidx.activity.h_2;

public final class Topic {
    public final long taxonomyVersion;
    public final long modelVersion;
    public final int topicCode;

    /**
     * topicCode comes first here, unlike the field order.
     */
    public Topic(int topicCode, long taxonomyVersion, long modelVersion) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TaxonomyVersion=");
        sb.append(this.taxonomyVersion);
        sb.append(", ModelVersion=");
        sb.append(this.modelVersion);
        sb.append(", TopicCode=");
        return h_2.o("Topic { ", com.google.android.gms.measurement.internal.a_2.h(sb, this.topicCode, " }"));
    }

    @Override
    public int hashCode() {
        // Combines the fields as (taxonomyVersion * 31 + modelVersion) * 31 + topicCode on their
        // boxed hashes, matching the three fields equals compares.
        return Integer.valueOf(this.topicCode).hashCode() + ((Long.valueOf(this.modelVersion).hashCode() + (Long.valueOf(this.taxonomyVersion).hashCode() * 31)) * 31);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Topic)) {
            return false;
        }
        Topic topic = (Topic) obj;
        long otherTaxonomyVersion = topic.taxonomyVersion;
        // All three fields must match; two topics with the same code from different model versions
        // are not equal.
        return otherTaxonomyVersion == this.taxonomyVersion && topic.modelVersion == this.modelVersion && topic.topicCode == this.topicCode;
    }
}
