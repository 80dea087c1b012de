package chest.fitness.master.workout.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Sends a picture with a text to one app.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    /** The picture must lie where the app's FileProvider hands files out (see ShareImageUtils). */
    public static void shareToApp(Context context, String packageName, String imagePath, String text) {
        // getUriForFile throws IllegalArgumentException for a path outside the provider's
        // configured paths.
        Uri image = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                new File(imagePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.setPackage(packageName);
        intent.putExtra(Intent.EXTRA_STREAM, image);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // This lets the receiving app read the content URI without file access of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.logError(e);
        }
    }
}
