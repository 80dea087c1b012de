/*
 * Static helpers for the byte code: a bounds check that throws ArrayIndexOutOfBoundsException, and
 * a byte-by-byte range comparison that does no bounds checks itself.
 */
package bytes;

final class Util {

    private Util() {
    }

    static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // Comparing size - offset with byteCount avoids overflow in offset + byteCount.
        if (offset < 0 || byteCount < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
        }
    }

    static boolean arrayRangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) return false;
        }
        return true;
    }
}
