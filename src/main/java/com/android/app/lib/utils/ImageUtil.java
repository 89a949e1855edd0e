package com.android.app.lib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.app.lib.MLibApp;
import com.android.app.lib.http.HttpResponse;

import java.io.File;

/**
 * Layout inflation and bitmap helpers.
 */
public class ImageUtil {

	public static View inflate(int resource, ViewGroup root) {
		return LayoutInflater.from(MLibApp.getInstance()).inflate(resource, root);
	}

	public static View inflate(int resource, ViewGroup root, boolean attachToRoot) {
		return LayoutInflater.from(MLibApp.getInstance()).inflate(resource, root, attachToRoot);
	}

	/**
	 * Scales the bitmap to width x height and cuts the largest circle out of it.
	 */
	public static Bitmap toRoundBitmap(Bitmap bitmap, int width, int height) {
		// Scaled first, so the shader's image has exactly the output's size.
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setShader(new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		// The radius is half the shorter side: 100 x 60 gives radius 30 centred at (50, 30);
		// outside the circle stays transparent.
		new Canvas(output).drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, paint);
		return output;
	}

	/**
	 * Decodes the bytes or file of the input, sampled down toward width x height when both are
	 * above 0; null when nothing can be decoded.
	 */
	public static Bitmap createBitmap(InputWay inputWay, int width, int height) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		if (width > 0 && height > 0) {
			// The first pass reads only the size and decodes no pixels.
			opts.inJustDecodeBounds = true;
			inputWay.decode(opts);
			int sample = 1;
			// Doubles the sample while halving again still leaves both sides at or above the
			// target: 1000 x 800 toward 200 x 200 gives 4, decoding 250 x 200.
			while (opts.outWidth / (sample * 2) >= width && opts.outHeight / (sample * 2) >= height) {
				sample *= 2;
			}
			opts.inSampleSize = sample;
			opts.inJustDecodeBounds = false;
		}
		return inputWay.decode(opts);
	}

	/**
	 * Where an image is read from: bytes in memory or a downloaded file.
	 */
	public static class InputWay {

		private byte[] byteArray;
		private File file;

		public void setByteArray(byte[] byteArray) {
			this.byteArray = byteArray;
		}

		public static InputWay createInputWay(HttpResponse response) {
			InputWay inputWay = new InputWay();
			inputWay.byteArray = response.getData();
			inputWay.file = response.getFile();
			return inputWay;
		}

		Bitmap decode(BitmapFactory.Options opts) {
			// When both are set, the bytes are used and the file is not.
			if (byteArray != null) {
				return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, opts);
			}
			return file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
		}
	}
}
