package chest.fitness.master.workout.util;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the response bodies of the backend protocol: the body is the standard Base64 text of
 * the AES/ECB/PKCS5Padding encryption (key KEY, its 16 ASCII bytes) of the UTF-8 answer. Text
 * that is not such a body makes decrypt throw, so the caller keeps it as it is.
 */
public final class AesDecryptor {

    /** The protocol's AES-128 key; the backend encrypts with the same one. */
    public static final String KEY = "workout-aes-key1";

    public static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private AesDecryptor() {
    }

    public static String decrypt(String body) throws Exception {
        // trim drops whitespace around the body; bad Base64 throws IllegalArgumentException.
        byte[] encrypted = Base64.decode(body.trim(), Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // A new Cipher per call, since a Cipher is not safe to share between threads. US-ASCII
        // turns the 16 characters into the 16 bytes AES-128 needs.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.US_ASCII), "AES"));
        // A wrong key or broken padding throws BadPaddingException; a length that is not a
        // multiple of 16 throws IllegalBlockSizeException.
        byte[] plain = cipher.doFinal(encrypted);
        return decodeUtf8(plain);
    }

    /** Strict UTF-8: bytes that are not text throw instead of turning into replacement characters. */
    private static String decodeUtf8(byte[] bytes) throws CharacterCodingException {
        return StandardCharsets.UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT)
                .decode(ByteBuffer.wrap(bytes))
                .toString();
    }
}
