package chest.fitness.master.workout.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The digest that the start's signature check compares. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Md5UtilTest {

    @Test
    public void md5IsThirtyTwoLowercaseHexCharactersWithLeadingZerosKept() {
        // Lowercase hex of the 16-byte digest: 32 characters.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5("abc"));
        // Its first byte is 0x0c: written "0c", not "c".
        assertEquals("0cc175b9c0f1b6a831c399e269772661", Md5Util.md5("a"));
    }
}
