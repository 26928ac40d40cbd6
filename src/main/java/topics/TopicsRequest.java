package topics;

import checks.Checks;

public final class TopicsRequest {
    public final String adsSdkName;
    public final boolean shouldRecordObservation;

    public TopicsRequest(String adsSdkName, boolean shouldRecordObservation) {
        Checks.requireParam(adsSdkName, "adsSdkName");
        this.adsSdkName = adsSdkName;
        this.shouldRecordObservation = shouldRecordObservation;
    }

    @Override
    public String toString() {
        return "GetTopicsRequest: adsSdkName=" + this.adsSdkName + ", shouldRecordObservation=" + this.shouldRecordObservation;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the name's hash plus the flag's hash, covering the same two fields
        // that equals compares.
        return Boolean.valueOf(this.shouldRecordObservation).hashCode() + (this.adsSdkName.hashCode() * 31);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicsRequest)) {
            return false;
        }
        TopicsRequest topicsRequest = (TopicsRequest) obj;
        // Requests are equal only when both the SDK name and the record-observation flag match.
        boolean sameName = Checks.isEqual(this.adsSdkName, topicsRequest.adsSdkName);
        return sameName && this.shouldRecordObservation == topicsRequest.shouldRecordObservation;
    }
}
