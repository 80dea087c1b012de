package bytes;

/**
 * A run of bytes {@code data[pos..limit)} in a buffer's circular, doubly linked list of segments.
 */
final class Segment {

    final byte[] data;
    /**
     * The first readable byte.
     */
    int pos;
    /**
     * The first writable byte, past the last readable one.
     */
    int limit;
    /**
     * True when other segments or byte strings use the same array.
     */
    boolean shared;
    /**
     * True when this segment owns the array and may write to it.
     */
    final boolean owner;
    Segment next;
    Segment prev;

    Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /**
     * Inserts {@code segment} after this one and returns it.
     */
    Segment push(Segment segment) {
        // The new segment's links are set from next before next is overwritten; doing it the other
        // way round would link the segment to itself. This segment must already be in a list, so
        // next is not null.
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }
}
