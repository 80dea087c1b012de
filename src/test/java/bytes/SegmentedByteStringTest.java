package bytes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.Charset;

import org.junit.Test;

public class SegmentedByteStringTest {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static ByteString flat(String text) {
        return new ByteString(text.getBytes(UTF_8));
    }

    /**
     * Writes bytes to a buffer in segments that end at the given offsets, each segment starting
     * one byte into its array, and takes the first byteCount bytes as a segmented string.
     */
    private static ByteString segmented(int byteCount, byte[] bytes, int... ends) {
        Buffer buffer = new Buffer();
        int start = 0;
        for (int end : ends) {
            // One spare leading byte per part. Ends 2, 9, 12 give segments holding bytes [0,2),
            // [2,9) and [9,12).
            byte[] part = new byte[end - start + 1];
            System.arraycopy(bytes, start, part, 1, end - start);
            new ByteString(part).writeTo(buffer);
            // Dropping that leading byte from the segment just written, and from the size, makes
            // each segment start one byte into its array.
            buffer.head.prev.pos++;
            buffer.size--;
            start = end;
        }
        // byteCount can be smaller than the bytes written, so that only part of the last segment
        // is used.
        return new SegmentedByteString(buffer, byteCount);
    }

    @Test
    public void segmentedStringMatchesFlatStringOfSameBytes() {
        ByteString flat = flat("héllo wörld!");
        byte[] bytes = flat.toByteArray();
        // "é" and "ö" are split across segment boundaries.
        ByteString s = segmented(bytes.length, bytes, 2, 9, bytes.length);

        assertEquals(flat, s);
        // Equality is checked in both directions, since each side's equals is a different
        // implementation.
        assertEquals(s, flat);
        assertEquals(flat.hashCode(), s.hashCode());
        assertEquals(flat.size(), s.size());
        assertArrayEquals(bytes, s.toByteArray());
        for (int i = 0; i < bytes.length; i++) {
            assertEquals(bytes[i], s.getByte(i));
        }
        assertEquals(flat.substring(1, 9), s.substring(1, 9));
        assertEquals("héllo wörld!", s.toText());
        assertEquals(flat.toBase64(), s.toBase64());
        assertEquals(flat.reverse(), s.reverse());

        // Only the requested bytes are taken from the last segment.
        assertEquals(flat("héllo wörld"), segmented(bytes.length - 1, bytes, 2, 9, bytes.length));

        // Writing the segmented string into a fresh buffer must give the same bytes, and a string
        // taken from that buffer must equal the flat one.
        Buffer copy = new Buffer();
        s.writeTo(copy);
        assertEquals(bytes.length, copy.size);
        assertEquals(flat, new SegmentedByteString(copy, bytes.length));
    }

    @Test
    public void rangeEqualsAtNonZeroOffset() {
        // The boundaries at 3 and 7 split the bytes into "abc", "defg" and "hij".
        ByteString s = segmented(10, "abcdefghij".getBytes(UTF_8), 3, 7, 10);

        // Offset 5 with 4 bytes covers bytes 5 to 8, across the boundary at 7.
        assertTrue(s.rangeEquals(5, flat("xfghiy"), 1, 4));
        assertFalse(s.rangeEquals(5, flat("xfgXiy"), 1, 4));
        // Bytes 2 to 7 cross the boundary at 3 and end just before the one at 7.
        assertTrue(s.rangeEquals(2, "cdefgh".getBytes(UTF_8), 0, 6));
        assertFalse(s.rangeEquals(2, "cdeXgh".getBytes(UTF_8), 0, 6));
        // Past the end answers false, as a flat string does.
        assertFalse(flat("abcdefghij").rangeEquals(8, flat("ijk"), 0, 3));
        // 8 + 3 runs past the size of 10.
        assertFalse(s.rangeEquals(8, flat("ijk"), 0, 3));
        // So does a negative offset: nothing before the first segment is read.
        assertFalse(s.rangeEquals(-1, new ByteString(new byte[] {0, 'a', 'b'}), 0, 3));
    }
}
