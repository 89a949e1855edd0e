/*
 * Drives avatar changes over three activity results that the host activity routes back here. A tap
 * on user_img_view opens a two-item dialog: item 0 starts the camera writing to camera.jpg in the
 * external cache, and any other item opens the gallery picker. The host then calls cropPhoto and
 * passes the crop result to onCropResult. That method shows the bitmap and saves it as JPEG in the
 * cache file for the logged-in pin. It then uploads the same bytes as Base64.
 * getUserBitmapPhotoFromCache reads that file back by user name.
 */
package com.teltenex.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.android.app.lib.login.LoginManager;
import com.teltenex.MApp;
import com.teltenex.app.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;

/**
 * 头像：点头像选拍照或相册（requestCode 2 / 1），再裁剪（3）；裁剪结果按用户名存进缓存并上传（uploadHeadImg）。
 */
public class PhotoHelper implements View.OnClickListener, DialogInterface.OnClickListener {
	private final Activity activity;
	private ImageView avatarView;
	/**
	 * This stays null until the camera item is chosen; getCameraFile exposes it so the captured
	 * image can be cropped.
	 */
	private File cameraFile;

	public PhotoHelper(Activity activity) {
		this.activity = activity;
	}

	public static PhotoHelper create(Activity activity) {
		return new PhotoHelper(activity);
	}

	public void setRootView(View root) {
		avatarView = (ImageView) root.findViewById(R.id.user_img_view);
		avatarView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("修改头像")
				.setItems(new String[] { "拍照", "从相册选择" }, this);
		// The dialog is shown by DialogShowTask through MApp's posting, not directly inside the
		// click.
		MApp.getInstance2().post(new DialogShowTask(this, builder));
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the item index: 0 is the camera item, and every other value opens the gallery.
		if (which == 0) {
			cameraFile = new File(activity.getExternalCacheDir(), "camera.jpg");
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
			activity.startActivityForResult(intent, 2);
		} else {
			activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1);
		}
	}

	public File getCameraFile() {
		return cameraFile;
	}

	public void cropPhoto(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 160);
		intent.putExtra("outputY", 160);
		// return-data makes the cropper put the bitmap in the result's data extra, which is where
		// onCropResult looks.
		intent.putExtra("return-data", true);
		activity.startActivityForResult(intent, 3);
	}

	public void onCropResult(Intent data) {
		Bitmap photo = data.getParcelableExtra("data");
		// Without a bitmap in the result, nothing is shown, saved or uploaded.
		if (photo == null) {
			return;
		}
		avatarView.setImageBitmap(photo);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A single JPEG encoding at quality 90 feeds both the cache file and the upload, so the
		// two hold identical bytes.
		photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
		try {
			// The file is keyed by the current pin, the same name getUserBitmapPhotoFromCache
			// later receives.
			FileOutputStream file = new FileOutputStream(photoFile(LoginManager.getPin()));
			file.write(out.toByteArray());
			file.close();
			JSONObject params = new JSONObject();
			params.put("headImg", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
			// The upload sits in the same try as the file write, so a failed write also skips the
			// upload.
			new UserInfoCallback(this).request("uploadHeadImg", params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static Bitmap getUserBitmapPhotoFromCache(String userName) {
		File file = photoFile(userName);
		// Returns null when no cached photo exists for that user name.
		return file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}

	private static File photoFile(String userName) {
		return new File(MApp.getInstance2().getCacheDir(), "photo_" + userName + ".jpg");
	}
}
