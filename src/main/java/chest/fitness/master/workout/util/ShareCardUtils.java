/*
 * Draws the share card into a bitmap and writes it as a PNG over the file from ShareImageUtils.
 * Callers should run prepare before sharing that file. A card that is not yet laid out is measured
 * first.
 */
package chest.fitness.master.workout.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import chest.fitness.master.workout.ui.share.ShareCardView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Turns the share card into the picture that ShareImageUtils points at.
 */
public final class ShareCardUtils {

    /** The picture's size when the card is not laid out on screen. */
    private static final int DEFAULT_SIZE_DP = 360;

    private ShareCardUtils() {
    }

    public static void prepare(ShareCardView card) throws IOException {
        // On this path the width is exactly 360 dp and the height is at most 360 dp.
        if (card.getWidth() == 0 || card.getHeight() == 0) {
            int size = DeviceUtils.dpToPx(DEFAULT_SIZE_DP);
            card.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST));
            card.layout(0, 0, card.getMeasuredWidth(), card.getMeasuredHeight());
        }
        // Bitmap.createBitmap throws on a zero width or height, so each side is kept at 1 pixel or
        // more.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, card.getWidth()), Math.max(1, card.getHeight()),
                Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));
        OutputStream out = new FileOutputStream(ShareImageUtils.getShareImage(card.getContext()));
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
    }
}
