/*
 * A Glide transformation that crops an image to the centred square on its shorter side and paints
 * that square as an anti-aliased circle on a bitmap taken from the pool.
 */
package com.teltenex.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CircleBitmapTransformation extends BitmapTransformation {
    public CircleBitmapTransformation(Context context) {
        super(context);
    }

    private static Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        Bitmap result;
        if (source == null) {
            result = null;
        } else {
            // Example: a 300×200 source gives size 200, x = 50 and y = 0, so the middle 200×200 is
            // kept.
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            // A recycled ARGB_8888 bitmap is reused when the pool has one; otherwise a new one is
            // allocated below.
            result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader paints the square's pixels through the drawn circle, so only the
            // inscribed disc of radius size/2 is filled.
            BitmapShader shader = new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);
            float radius = size / 2f;
            canvas.drawCircle(radius, radius, radius, paint);
        }

        return result;
    }

    /**
     * The output size follows the source's shorter side; outWidth and outHeight are not used, and
     * a null source yields null.
     */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    @Override
    public String getId() {
        // The class name serves as the id, so every instance counts as the same transformation for
        // Glide's caching.
        return getClass().getName();
    }
}
