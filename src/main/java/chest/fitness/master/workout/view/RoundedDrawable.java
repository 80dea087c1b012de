/*
 * The constructor sets the paint to either a bitmap shader or a flat grey. onBoundsChange
 * refreshes rect and the shader's matrix whenever the bounds change, and draw only fills the
 * rounded rect with that paint. rect stays empty until bounds are set, so nothing shows before
 * setBounds.
 */
package chest.fitness.master.workout.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Draws a bitmap, scaled to cover the bounds and centred, inside a rectangle with rounded
 * corners. Without a bitmap (a missing image) it draws the rounded rectangle in plain grey.
 */
public class RoundedDrawable extends Drawable {
    private static final int PLACEHOLDER_COLOR = Color.parseColor("#FFD5D9E0");

    private final Bitmap bitmap;
    private final float rx;
    private final float ry;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Matrix matrix = new Matrix();

    public RoundedDrawable(Bitmap bitmap, float rx, float ry) {
        this.bitmap = bitmap;
        this.rx = rx;
        this.ry = ry;
        if (bitmap != null) {
            // CLAMP stretches edge pixels past the bitmap, but the cover scale makes the image
            // fill the bounds anyway.
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        } else {
            paint.setColor(PLACEHOLDER_COLOR);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        rect.set(bounds);
        // A zero-sized bitmap would divide by zero, so its shader keeps the identity matrix.
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            // Example: bounds 200x100 with a 100x100 bitmap gives scale max(2, 1) = 2, so the
            // image is 200x200. The y shift is (100 - 200) / 2 = -50, so 50 px is cut from the top
            // and from the bottom.
            float scale = Math.max(rect.width() / bitmap.getWidth(), rect.height() / bitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate(rect.left + (rect.width() - bitmap.getWidth() * scale) / 2f,
                    rect.top + (rect.height() - bitmap.getHeight() * scale) / 2f);
            paint.getShader().setLocalMatrix(matrix);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(rect, rx, ry, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 means "no intrinsic size", so the grey placeholder takes whatever bounds it is given.
        return bitmap != null ? bitmap.getWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap != null ? bitmap.getHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // The corners outside the rounded rect stay transparent, and setAlpha can lower the
        // opacity.
        return PixelFormat.TRANSLUCENT;
    }
}
