package app.channels

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.channels.ChannelSegment
import app.channels.c_2

object ChannelSegmentFactory : FunctionReferenceImpl(
    2,
    c_2::class.java,
    "createSegment",
    "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
    1
), (Any?, Any?) -> Any? {

    // Creates the segment that follows the given one, on the same channel
    override fun invoke(p1: Any?,p2: Any?): Any? {
        val segment = p2 as ChannelSegment<Any?>
        // p1 becomes the new segment id as a Long and p2 its predecessor. The !! throws if p2's f
        // is null.
        return ChannelSegment((p1 as Number).toLong(), segment, segment.f!!, 0)
    }
}
