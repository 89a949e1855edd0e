/*
 * Scans QR codes from the camera. The camera is opened in onResume and released in onPause, the
 * preview starts once the surface exists, and each preview frame goes to a QR reader as luminance
 * data. The first decoded frame stops further frame callbacks. An http or https text opens
 * WebViewActivity and closes this screen; any other text is shown in resultText.
 */
package com.teltenex.app.scan;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.teltenex.app.R;
import com.teltenex.app.activity.WebViewActivity;

/**
 * 扫一扫: reads a QR code from the camera's preview frames. A web address opens in the web
 * screen; any other text is shown.
 */
public class CaptureActivity extends Activity implements Camera.PreviewCallback, SurfaceHolder.Callback {
	private Camera camera;
	private SurfaceHolder holder;
	private TextView resultText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_capture_activity);
		resultText = (TextView) findViewById(R.id.capture_text);
		holder = ((SurfaceView) findViewById(R.id.capture_preview)).getHolder();
		holder.addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Opened on every resume so onPause can release it; onCreate only registers for surface
		// events.
		camera = Camera.open();
		camera.setPreviewCallback(this);
	}

	@Override
	protected void onPause() {
		camera.setPreviewCallback(null);
		camera.stopPreview();
		camera.release();
		super.onPause();
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		try {
			// Relies on the camera opened in onResume; a failure here is only logged, and the
			// preview stays off.
			camera.setPreviewDisplay(surfaceHolder);
			camera.startPreview();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		// Uses the whole frame as the crop area with no horizontal flip; only the first width ×
		// height bytes, the Y plane of the YUV frame, are read.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
				0, 0, size.width, size.height, false);
		String text;
		try {
			text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
		} catch (ReaderException e) {
			// 本帧没有二维码，等下一帧
			return;
		}
		// Removing the callback means only one code is handled per resume. For plain text the
		// preview keeps running, but nothing more is decoded until onResume sets the callback
		// again.
		camera.setPreviewCallback(null);
		if (text.startsWith("http://") || text.startsWith("https://")) {
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("url", text);
			intent.putExtra("title", "扫一扫");
			startActivity(intent);
			finish();
		} else {
			resultText.setText(text);
		}
	}
}
