package topics;

import completion.Completion;

import suspension.SuspendFrame;

// Resumption frame of the suspending topics call; the sign bit of label marks a resumed call.
public final class TopicsContinuation extends SuspendFrame {
    /**
     * Holds the value delivered on resumption, for fetchTopics to read.
     */
    public Object result;
    public final TopicsBase owner2;
    public int label;
    public TopicsBase owner;

    public TopicsContinuation(TopicsBase topicsBase, Completion completion) {
        super(completion);
        this.owner2 = topicsBase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The request is passed as null on resumption; fetchTopics continues from the state kept
        // in this frame.
        return TopicsBase.fetchTopics(this.owner2, null, this);
    }
}
