package chest.fitness.master.workout.util;

import android.content.Context;

import java.io.File;

/**
 * Where the share card picture is kept: share/share_card.png in the app's cache folder, which the
 * app's FileProvider (authority: package name + ".fileprovider", cache path "share/") hands out.
 */
public final class ShareImageUtils {

    private ShareImageUtils() {
    }

    public static File getShareImage(Context context) {
        File dir = new File(context.getCacheDir(), "share");
        if (!dir.exists()) {
            // The mkdirs result is not checked, so a failure shows only when the file is written.
            dir.mkdirs();
        }
        // The name is always the same, so each new card replaces the last one.
        return new File(dir, "share_card.png");
    }
}
