/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as 32 lowercase hex characters, or
 * an empty string if the algorithm or charset is unavailable.
 */
package chest.fitness.master.workout.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {


    /**
     * Calculate MD5 hex
     *
     * @param source source string
     * @return MD5 of source
     */
    public static String md5(String source) {
        byte[] bytes;
        try {
            bytes = MessageDigest.getInstance("MD5").digest(source.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // toHexString drops leading zeros, so a byte below 0x10 gets a padding "0": 0x0A
            // becomes "0a". Masking with 0xFF turns a negative byte such as -1 into 255, which
            // gives "ff".
            if ((b & 0xFF) < 0x10) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(b & 0xFF));
        }
        return sb.toString();
    }

}
