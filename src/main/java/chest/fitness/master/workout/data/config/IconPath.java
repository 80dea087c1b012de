/*
 * Appends the platform file separator and "icon.png" to a prefix.
 */
package chest.fitness.master.workout.data.config;

import java.io.File;

public final class IconPath {
    public static String appendIconPath(String imgPrefix) {
        return imgPrefix + File.separator + "icon.png";
    }
}
