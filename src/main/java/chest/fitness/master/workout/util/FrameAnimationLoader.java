/*
 * Builds a repeating frame animation for a SportsAction from the images in its asset folder.
 * createFrameAnimation asks framePaths for an ordered list of asset paths, decodes each one
 * through CommonUtils.loadAssetBitmap, and adds every decoded bitmap as a frame of the same
 * length. framePaths never returns an empty list, because it falls back to the icon path.
 */
package chest.fitness.master.workout.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.data.config.IconPath;
import chest.fitness.master.workout.data.model.SportsAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the looping animation of an action from its asset folder (getImagePath): every .png in
 * it except icon.png is a frame, in name order; a folder without frames shows icon.png. The action's
 * speed is its frames per second.
 */
public final class FrameAnimationLoader {

    private static final int DEFAULT_FRAME_MILLIS = 500;

    private FrameAnimationLoader() {
    }

    public static AnimationDrawable createFrameAnimation(SportsAction action) {
        Resources resources = ChestApplication.getInstance().getResources();
        String folder = action.getImagePath();
        // Frame length is 1000 ms divided by the speed, using integer division: speed 4 gives 250
        // ms. A speed above 1000 would give 0, so Math.max keeps it at 1 ms. A speed of zero or
        // below uses 500 ms.
        int frameMillis = action.getSpeed() > 0 ? Math.max(1, 1000 / action.getSpeed()) : DEFAULT_FRAME_MILLIS;
        AnimationDrawable animation = new AnimationDrawable();
        for (String path : framePaths(folder)) {
            Bitmap bitmap = CommonUtils.loadAssetBitmap(path);
            // A path that fails to decode is skipped. If every load fails, even the icon's, the
            // animation has no frames.
            if (bitmap != null) {
                animation.addFrame(new BitmapDrawable(resources, bitmap), frameMillis);
            }
        }
        animation.setOneShot(false);
        return animation;
    }

    private static List<String> framePaths(String folder) {
        List<String> paths = new ArrayList<>();
        String icon = IconPath.appendIconPath(folder);
        try {
            String[] names = ChestApplication.getInstance().getAssets().list(folder);
            if (names != null) {
                // Sorting uses plain String order by character, so "f10.png" comes before
                // "f2.png".
                Arrays.sort(names);
                for (String name : names) {
                    String path = folder + "/" + name;
                    // The suffix check is case-sensitive. The icon is excluded by comparing whole
                    // paths, so it only matches when appendIconPath builds the same folder + "/" +
                    // name form.
                    if (name.endsWith(".png") && !path.equals(icon)) {
                        paths.add(path);
                    }
                }
            }
        } catch (IOException e) {
            // A listing error is logged and then treated like an empty folder, so the icon is
            // used.
            Logger.logError(e);
        }
        if (paths.isEmpty()) {
            paths.add(icon);
        }
        return paths;
    }
}
