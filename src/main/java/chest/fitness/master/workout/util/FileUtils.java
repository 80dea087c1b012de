package chest.fitness.master.workout.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Copies the asset of that name to the database of the same name, unless the database file
     * exists already, so the bundled data is installed once and the copy never replaces an open
     * database. The copy goes to a temporary file first, so a failed copy leaves no half file.
     */
    public static void copyAssetToDatabase(Context context, String name) throws IOException {
        File target = context.getDatabasePath(name);
        // Any existing file is kept as it is, whatever its contents.
        if (target.exists()) {
            return;
        }
        File dir = target.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // The temporary file sits beside the target, so renameTo stays within one folder and the
        // target appears only once the copy is complete.
        File temp = new File(target.getPath() + ".tmp");
        InputStream in = context.getAssets().open(name);
        try {
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        // renameTo reports failure by returning false, not by throwing; the temporary file is
        // removed before the error is raised.
        if (!temp.renameTo(target)) {
            temp.delete();
            throw new IOException("cannot move " + temp + " to " + target);
        }
    }
}
