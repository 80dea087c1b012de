package bytes;

/**
 * A sequence of bytes held in a circular, doubly linked list of segments.
 */
final class Buffer {

    /**
     * The first segment, or null when the buffer is empty.
     */
    Segment head;
    /**
     * The number of bytes in the buffer.
     */
    long size;
}
