package topics;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import checks.Checks;

public final class TopicList {
    public final List topics;

    public TopicList(List topics) {
        Checks.requireParam(topics, "topics");
        this.topics = topics;
    }

    @Override
    public String toString() {
        return "Topics=" + this.topics;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.topics);
    }

    // Order-insensitive comparison of equally sized lists.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Sizes are compared first because the sets collapse duplicates, so [a, a] and [a] would
        // otherwise match.
        if (!(obj instanceof TopicList) || this.topics.size() != ((TopicList) obj).topics.size()) {
            return false;
        }
        // HashSet comparison makes element order irrelevant.
        return Checks.isEqual(new HashSet<>((Collection) this.topics), new HashSet<>((Collection) ((TopicList) obj).topics));
    }
}
