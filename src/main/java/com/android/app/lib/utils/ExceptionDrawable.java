/*
 * The constructor sets up one anti-aliased paint with centred alignment and a text size of 12
 * times the screen density, and draw reuses that paint. Alpha and colour-filter changes go only to
 * this paint, so they affect the dark text and not the grey fill, which drawColor paints.
 */
package com.android.app.lib.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Stands where an image failed to load: a grey field with a text in its middle.
 */
public class ExceptionDrawable extends Drawable {

	private final String text;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ExceptionDrawable(Context context, String text) {
		this.text = text;
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		canvas.drawColor(Color.LTGRAY);
		paint.setColor(Color.DKGRAY);
		// Ascent is negative and descent positive, so subtracting half their sum lowers the
		// baseline until the glyphs sit centred, e.g. ascent -11 and descent 3 put the baseline 4
		// pixels below the centre.
		canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2,
				paint);
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.OPAQUE;
	}
}
