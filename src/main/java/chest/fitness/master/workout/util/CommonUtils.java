/*
 * Static helpers that read the application's resources and assets through the ChestApplication
 * singleton, plus null, blank and empty checks. The two bitmap loaders open and decode an asset
 * the same way. loadCroppedBitmap then scales the image so it covers the requested box and cuts
 * the centred part out. Every resource call needs ChestApplication.getInstance() to return the
 * running application, so these helpers work only once it exists.
 */
package chest.fitness.master.workout.util;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DimenRes;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

public final class CommonUtils {

    /**
     * Resources.getDimension gives the dimension converted to pixels for the current display, as
     * an unrounded float.
     */
    public static float getDimension(@DimenRes int resId) {
        return chest.fitness.master.workout.ChestApplication.getInstance().getResources().getDimension(resId);
    }

    public static boolean isNotNull(Object obj) {
        return obj == null ? false : true;
    }


    /**
     * 如果字符串是 {@code null} 或者 trim 之后为空串.
     *
     * @param s 字符串
     * @return {@code true} 如果字符串是 {@code null} 或空白
     */
    public static boolean isBlank(String s) {
        // trim drops leading and trailing characters up to the space code point, so a string of
        // only spaces, tabs and newlines counts as blank.
        return s == null || s.trim().length() == 0;
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.size() == 0;
    }


    /**
     * With no arguments the loop never runs and the result is true.
     */
    public static boolean allNotNull(Object... objs) {
        for (Object obj : objs) {
            if (obj == null) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    public static boolean isNotEmpty(Collection collection) {
        return collection != null && collection.size() != 0;
    }

    /**
     * @param path 图片路径
     * @return 图片
     */
    public static Bitmap loadAssetBitmap(String path) {
        Resources res = chest.fitness.master.workout.ChestApplication.getInstance().getResources();
        AssetManager assetManager = res.getAssets();
        Bitmap bmp = null;
        try {
            // Returns null when the asset is missing or cannot be decoded.
            InputStream is = assetManager.open(path);
            bmp = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * @param path      图片路径
     * @param cropWidth 裁剪的宽度
     * @param cropHeight 高度
     * @return 图片
     */
    public static Bitmap loadCroppedBitmap(String path, int cropWidth, int cropHeight) {
        Resources res = chest.fitness.master.workout.ChestApplication.getInstance().getResources();
        AssetManager assetManager = res.getAssets();
        Bitmap bmp = null;
        try {
            InputStream is = assetManager.open(path);
            bmp = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 图片扩放裁剪
        if (bmp != null) {
            int sourceWidth = bmp.getWidth();
            int sourceHeight = bmp.getHeight();
            float scaleX = (float) sourceWidth / (float) cropWidth;
            float scaleY = (float) sourceHeight / (float) cropHeight;
            float scale = Math.min(scaleX, scaleY);
            bmp = Bitmap.createScaledBitmap(bmp, (int) (sourceWidth / scale),
                    (int) (sourceHeight / scale), false);

            // The axis with the larger ratio has spare pixels after scaling. In the example scaleY
            // < scaleX, so the 533-wide image is cut from x = (533-400)/2 = 66. cropWidth and
            // cropHeight must be positive.
            if (scaleY < scaleX) {
                bmp = Bitmap.createBitmap(bmp, (bmp.getWidth() - cropWidth) / 2, 0, cropWidth, cropHeight);
            } else {
                bmp = Bitmap.createBitmap(bmp, 0, (bmp.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
            }
        }
        return bmp;
    }

    /**
     * A process-wide mutable value that starts at 0 and is shared by every caller.
     */
    public static long lastClickTime = 0L;
}
