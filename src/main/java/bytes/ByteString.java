/*
 * Holds an immutable byte array and derives new values from it (US-ASCII or UTF-8 text, Base64,
 * ASCII case changes, reversal, substrings), each built on a fresh array so the original never
 * changes. rangeEquals and equals compare bytes through Util, hashCode caches its result in hash,
 * and writeTo hands the array itself to a Buffer as a read-only segment.
 */
package bytes;

import android.util.Base64;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * An immutable sequence of bytes.
 */
public class ByteString implements Serializable {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Charset US_ASCII = Charset.forName("US-ASCII");

    final byte[] data;
    /**
     * Cached hash code; zero until computed.
     */
    transient int hash;

    /**
     * Stores the array as is, without copying, so whoever passes it must not change it afterwards.
     */
    ByteString(byte[] data) {
        this.data = data;
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    public int size() {
        return data.length;
    }

    public byte[] toByteArray() {
        // Returns a copy so callers cannot change this string's bytes.
        return data.clone();
    }

    @Override
    public String toString() {
        return "ByteString[size=" + size() + " base64=" + toBase64() + "]";
    }

    public String toAscii() {
        return new String(data, US_ASCII);
    }

    public String toText() {
        return new String(data, UTF_8);
    }

    public String toBase64() {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public ByteString toAsciiLowercase() {
        return mapAscii('A', 'Z', 'a' - 'A');
    }

    public ByteString toAsciiUppercase() {
        return mapAscii('a', 'z', 'A' - 'a');
    }

    private ByteString mapAscii(char from, char to, int shift) {
        byte[] result = data.clone();
        for (int i = 0; i < result.length; i++) {
            // Bytes are signed, so values from 0x80 up are negative and never fall in the range;
            // e.g. 'A' (65) plus 32 gives 'a' (97).
            if (result[i] >= from && result[i] <= to) {
                result[i] = (byte) (result[i] + shift);
            }
        }
        return new ByteString(result);
    }

    /**
     * Appends this string's bytes to the buffer as one shared segment, without copying them.
     */
    void writeTo(Buffer buffer) {
        if (data.length == 0) return;
        // shared=true and owner=false keep the buffer from writing into the string's array;
        // zero-length strings return early above, so no empty segment enters the list.
        Segment segment = new Segment(data, 0, data.length, true, false);
        if (buffer.head == null) {
            buffer.head = segment.next = segment.prev = segment;
        } else {
            // head.prev is the tail of the circular list, so pushing after it appends at the end.
            buffer.head.prev.push(segment);
        }
        buffer.size += data.length;
    }

    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        return other.rangeEquals(otherOffset, data, offset, byteCount);
    }

    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Writing the bound as offset <= length - byteCount avoids the int overflow that offset +
        // byteCount could cause.
        return offset >= 0 && offset <= data.length - byteCount
                && otherOffset >= 0 && otherOffset <= other.length - byteCount
                && Util.arrayRangeEquals(data, offset, other, otherOffset, byteCount);
    }

    public ByteString reverse() {
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = data[data.length - 1 - i];
        }
        return new ByteString(result);
    }

    public ByteString substring(int beginIndex, int endIndex) {
        // An endIndex below beginIndex gives a negative count and throws; e.g. size 5,
        // substring(1, 4) checks offset 1, count 3 and copies bytes 1 to 3.
        Util.checkOffsetAndCount(data.length, beginIndex, endIndex - beginIndex);
        return new ByteString(Arrays.copyOfRange(data, beginIndex, endIndex));
    }

    /**
     * Returns the bytes of this string's text encoded as UTF-8; malformed sequences become the
     * replacement character.
     */
    public ByteString toUtf8() {
        return new ByteString(toText().getBytes(UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ByteString)) return false;
        ByteString that = (ByteString) o;
        return that.size() == data.length && that.rangeEquals(0, data, 0, data.length);
    }

    @Override
    public int hashCode() {
        int result = hash;
        // Zero marks the hash as not yet computed; data that really hashes to zero is rehashed on
        // each call, with the same result.
        if (result == 0) {
            result = Arrays.hashCode(data);
            hash = result;
        }
        return result;
    }
}
