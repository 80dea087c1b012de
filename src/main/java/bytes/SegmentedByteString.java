/*
 * Presents the readable bytes of a Buffer's chain of segments as one immutable ByteString without
 * copying them: the constructor keeps each segment's backing array and records where each piece
 * ends in this string and where it starts in its array. Single-byte reads, range comparisons,
 * hashing, array export and writing back into a Buffer walk that directory in place. Most text and
 * transform methods first copy everything into one contiguous ByteString and delegate to it.
 * Serialization also swaps in that contiguous copy, because the segment arrays and directory are
 * transient.
 */
package bytes;

import java.util.Arrays;

final class SegmentedByteString extends ByteString {

    /**
     * The segmented byte string's segments.
     */
    final transient byte[][] segments;
    /**
     * For each segment of {@link #segments}, the first half holds the offset in this ByteString
     * where that segment ends, and the second half holds the position in the segment's array
     * where its data starts.
     */
    final transient int[] directory;

    /**
     * Takes the first byteCount bytes of the buffer, walking it twice: once to count how many
     * segments are needed, once to fill the arrays. The buffer's segments stay linked into the
     * buffer.
     */
    SegmentedByteString(Buffer buffer, int byteCount) {
        super(null);

        Util.checkOffsetAndCount(buffer.size, 0, byteCount);

        // Walk through the buffer to count how many segments we'll need.
        int segmentCount = 0;
        int offset = 0;
        // Stops as soon as the running total reaches byteCount, so segments past that point are
        // not counted even if the buffer holds more.
        for (Segment s = buffer.head; offset < byteCount; s = s.next) {
            if (s.limit == s.pos) {
                throw new AssertionError("s.limit == s.pos"); // Empty segment in the buffer.
            }
            offset += s.limit - s.pos;
            segmentCount++;
        }

        // Walk through the buffer again to assign segments and build the directory.
        this.segments = new byte[segmentCount][];
        // One array holds both halves of the directory. Entry i is the end offset of segment i in
        // this string. Entry segmentCount + i is the start position inside segments[i].
        this.directory = new int[segmentCount * 2];
        offset = 0;
        int segmentNum = 0;
        for (Segment s = buffer.head; offset < byteCount; s = s.next) {
            segments[segmentNum] = s.data;
            offset += s.limit - s.pos;
            // The last segment may hold more than is wanted. With segments of 8192 and 100
            // readable bytes and byteCount 8200, the end offsets become 8192 and 8200 rather than
            // 8292.
            if (offset > byteCount) {
                offset = byteCount;
            }
            directory[segmentNum] = offset;
            directory[segments.length + segmentNum] = s.pos;
            // Flags each referenced segment as shared, because this object now holds on to its
            // array.
            s.shared = true;
            segmentNum++;
        }
    }

    /**
     * Returns the segment that contains the byte at {@code pos}.
     */
    private int segmentIndex(int pos) {
        // Searches the end offsets for pos + 1. With ends [5, 12], pos 4 finds 5 at index 0. Pos 5
        // is absent, the insertion point is 1, and ~i recovers 1, since byte 5 is the first of
        // segment 1.
        int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
        return i >= 0 ? i : ~i;
    }

    private ByteString toByteString() {
        return new ByteString(toByteArray());
    }

    /**
     * Java serialization calls this, so a plain ByteString with a single array is written instead
     * of the transient segment fields.
     */
    private Object writeReplace() {
        return toByteString();
    }

    @Override
    public final byte getByte(int pos) {
        // The last end offset is the total size, so this rejects positions outside the string.
        Util.checkOffsetAndCount(directory[segments.length - 1], pos, 1);
        int segment = segmentIndex(pos);
        int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
        int segmentPos = directory[segments.length + segment];
        // Converts to an index in the backing array. With ends [5, 12], a start position of 3 in
        // segment 1, and pos 7: 7 - 5 + 3 gives index 5.
        return segments[segment][pos - segmentOffset + segmentPos];
    }

    @Override
    public final int size() {
        return directory[segments.length - 1];
    }

    @Override
    public final byte[] toByteArray() {
        byte[] result = new byte[directory[segments.length - 1]];
        int segmentOffset = 0;
        for (int i = 0, length = segments.length; i < length; i++) {
            int pos = directory[length + i];
            int limit = directory[i];
            // Copies exactly this segment's share, its end offset minus the previous one, into the
            // next free slot of the result.
            System.arraycopy(segments[i], pos, result, segmentOffset, limit - segmentOffset);
            segmentOffset = limit;
        }
        return result;
    }

    @Override
    public final String toString() {
        return toByteString().toString();
    }

    @Override
    public final String toAscii() {
        return toByteString().toAscii();
    }

    @Override
    public final String toText() {
        return toByteString().toText();
    }

    @Override
    public final String toBase64() {
        return toByteString().toBase64();
    }

    @Override
    public final ByteString toAsciiLowercase() {
        return toByteString().toAsciiLowercase();
    }

    @Override
    public final ByteString toAsciiUppercase() {
        return toByteString().toAsciiUppercase();
    }

    @Override
    final void writeTo(Buffer buffer) {
        int offset = 0;
        for (int i = 0, length = segments.length; i < length; i++) {
            int pos = directory[length + i];
            int limit = directory[i];
            // Wraps the same array in a new Segment with the flags true, false, covering only this
            // string's bytes: from pos to pos plus the segment's length.
            Segment segment = new Segment(segments[i], pos, pos + limit - offset, true, false);
            if (buffer.head == null) {
                // An empty buffer gets a one-element circular list. Otherwise the segment is
                // pushed after the current tail, which is head.prev.
                buffer.head = segment.next = segment.prev = segment;
            } else {
                buffer.head.prev.push(segment);
            }
            offset = limit;
        }
        // After the loop, offset equals the last end offset, so the buffer grows by this string's
        // full size.
        buffer.size += offset;
    }

    @Override
    public final boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        // A range that falls outside this string returns false instead of throwing.
        if (offset < 0 || size() - byteCount < offset) {
            return false;
        }

        int segment = segmentIndex(offset);
        while (byteCount > 0) {
            int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
            int segmentLimit = directory[segment] - segmentOffset + segmentOffset;
            int segmentSize = Math.min(byteCount, segmentLimit - offset);
            int segmentPos = offset - segmentOffset + directory[segments.length + segment];
            // Compares one segment-sized chunk at a time by handing the raw array slice to the
            // other string's array-based rangeEquals.
            if (!other.rangeEquals(otherOffset, segments[segment], segmentPos, segmentSize)) {
                return false;
            }
            offset += segmentSize;
            otherOffset += segmentSize;
            byteCount -= segmentSize;
            segment++;
        }
        return true;
    }

    @Override
    public final boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        if (offset < 0 || offset > size() - byteCount
                || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }

        int segment = segmentIndex(offset);
        while (byteCount > 0) {
            int inSegmentOffset = segment == 0 ? 0 : directory[segment - 1];
            int inSegmentSize = Math.min(byteCount, directory[segment] - inSegmentOffset + inSegmentOffset - offset);
            int inSegmentPos = offset - inSegmentOffset + directory[segments.length + segment];
            if (!Util.arrayRangeEquals(segments[segment], inSegmentPos, other, otherOffset, inSegmentSize)) {
                return false;
            }
            offset += inSegmentSize;
            otherOffset += inSegmentSize;
            byteCount -= inSegmentSize;
            segment++;
        }
        return true;
    }

    @Override
    public final ByteString reverse() {
        return toByteString().reverse();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ByteString) {
            ByteString that = (ByteString) o;
            // Checking sizes first avoids a full byte walk for strings of different length.
            return that.size() == size() && rangeEquals(0, that, 0, size());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = hash;
        // A cached zero counts as not yet computed, so content whose hash really is 0 is
        // recomputed on every call.
        if (result != 0) return result;

        result = 1;
        int segmentOffset = 0;
        for (int i = 0, segmentsLength = segments.length; i < segmentsLength; i++) {
            byte[] segment = segments[i];
            int pos = directory[segmentsLength + i];
            int limit = directory[i];
            // segmentLimit turns this segment's length into an array index past its last byte, so
            // bytes are folded in string order, 31 * result + byte.
            for (int j = pos, segmentLimit = limit - segmentOffset + pos; j < segmentLimit; j++) {
                result = 31 * result + segment[j];
            }
            segmentOffset = limit;
        }
        hash = result;
        return result;
    }

    @Override
    public final ByteString substring(int beginIndex, int endIndex) {
        return toByteString().substring(beginIndex, endIndex);
    }

    @Override
    public final ByteString toUtf8() {
        return toByteString().toUtf8();
    }
}
