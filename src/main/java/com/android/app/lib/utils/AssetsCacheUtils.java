/*
 * Reads files bundled under the app's assets and either returns them as streams or images or
 * copies them to internal storage. The APK copy path runs in three steps: it opens the asset,
 * checks free space with enoughInternalSpace, then writes through saveStreamToFile, which uses
 * copyStream. Failures are logged and come back as null or false rather than thrown, except from
 * copyStream.
 */
package com.android.app.lib.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.android.app.lib.MLibApp;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetsCacheUtils {
	private static final String TAG = "AssetsCacheUtils";
	private static final String APPS_INSTALL_TEMP = "/tempapps";
	/**
	 * Copies in 4096-byte chunks until read returns -1, then flushes so the buffered tail reaches
	 * os; neither stream is closed here, so the caller owns closing both.
	 */
	public static void copyStream(InputStream inStream, OutputStream os) throws IOException{
		BufferedInputStream in = new BufferedInputStream(inStream);
		BufferedOutputStream out = new BufferedOutputStream(os);
		byte[] temp = new byte[4096];
		int i;
		while ((i = in.read(temp)) != -1) {
			out.write(temp, 0, i);
		}
		out.flush();
	}
	
	/**
	 * Requires twice the stream's available() count to fit within free space less 200*1000; e.g.
	 * 1,000,000 available against 2,300,000 free gives 2,000,000 <= 2,100,000, so true.
	 */
	public static boolean enoughInternalSpace(InputStream inStream) {
		long freeSpace = FileService.getAvailableInternalMemorySize();

		long readSpace = 0;
		try {
			// If available() throws, readSpace stays 0 and the check only asks that free space be
			// at least 200*1000.
			readSpace = inStream.available();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (2 * readSpace <= freeSpace - 200 * 1000) {
			return true;
		}
		return false;
	}
	
	private static BitmapFactory.Options getBitmapOpt(int length){
		BitmapFactory.Options options = new BitmapFactory.Options();  
        options.inPurgeable = true;  
        options.inInputShareable = true;  
        if(length>64*1024){
        	options.inSampleSize=2;
        }
        return options;
	}

	/**
	 * 根据名字从assets下的jdcache目录读取文件
	 * @param extName 可能的格式
	 */
	public static InputStream open(String name, String extName){
		// String.valueOf keeps a null name from throwing; extName is appended as given, so it must
		// carry its own dot.
		name = new StringBuilder(String.valueOf(name)).append(extName).toString();
		InputStream in = null;
		try {
			Log.d(TAG, " open() -->> name:" + name + ", extName:" + extName);
			in = MLibApp.getInstance().getResources().getAssets().open("jdcache"+ File.separator + name);
		} catch (Exception e) {
			Log.d(TAG, " open() -->> " +e.getMessage());
			e.printStackTrace();
		}
		// Null whenever the asset cannot be opened, so callers must check before reading.
		return in;
	}
	
	/**
	 * 读取图片文件
	 */
	public static BitmapDrawable readImage(String key, int outputWidth,int outputHight) {
		// Image assets are stored under the key plus the ".image" suffix in the same jdcache
		// folder used by open.
		key = new StringBuilder(String.valueOf(key)).append(".image").toString();
		BitmapDrawable bd = null;
		InputStream inputStream = null;
		try {
			Log.d(TAG,
					" readImage() -->> name" + key + " width:" + outputWidth
							+ " height:" + outputHight);
			inputStream = MLibApp.getInstance().getResources().getAssets()
					.open("jdcache" + File.separator + key);
			if (inputStream != null) {
				byte[] buffer = IOUtil.readAsBytes(inputStream, null);
				ImageUtil.InputWay iw = new ImageUtil.InputWay();
				iw.setByteArray(buffer);
				Bitmap bitmap = ImageUtil.createBitmap(iw, outputWidth, outputHight);
				
				bd = new BitmapDrawable(bitmap);
				Log.d(TAG, " AssetsCacheUtils " + " readImage() -->> succeed!");
			}
		} catch (Exception e) {
			Log.d(TAG, " readImage() -->> " + e.getMessage());
			e.printStackTrace();
		}
		// Null if the asset is missing or decoding throws.
		return bd;
	}
	
	/**
	 * 把本地assets目录中的apk拷贝到内部存储的临时目录
	 */
	public static String saveAPkToLocalFromAsset(Context context,String path, String plugin) {
		Log.d(TAG, "saveAPkToLocalFromAsset() -->> file path = "+ path + plugin);
		AssetManager ass = context.getAssets();
		InputStream in = null;
		String data = null;
		try {
			// Only names ending in ".apk" are copied; anything else leaves data null.
			if (plugin.endsWith(".apk")) {
				// Adds a separator so "dir" and "a.apk" join as "dir/a.apk".
				if (path != null && !path.endsWith("/")) {
					path = path + "/";
				}
				in = ass.open(path + plugin);
				if (!enoughInternalSpace(in)) {
					ToastUtils.showToast("内存不足，请释放部分内存以保证程序正常运行!");
					return null;
				}
				String tempPath = FileService.getInternalDirectory(APPS_INSTALL_TEMP, true).getAbsolutePath();
				String dataPath = tempPath + File.separator + plugin;
				// The path is set before the copy; an exception clears it back to null.
				data = dataPath;
				AssetsCacheUtils.saveStreamToFile(in, dataPath);
			} else {
				Log.d(TAG, "readApkToDBFromAsset() -->> plugin == null");
			}
		} catch (Exception e) {
			Log.e(TAG, "saveAPkToLocalFromAsset  -->>" + e.getMessage());
			data = null;
			e.printStackTrace();
		}
		Log.d(TAG, "saveAPkToLocalFromAsset() -->> ok" + " savedPath = " + data);
		return data;
	}
	
	public synchronized static boolean saveStreamToFile(InputStream in, String desFile) {
		boolean ret = false;
		try {
			File f = new File(desFile);
			// An existing file is deleted and a missing one created; either way FileOutputStream
			// then writes a fresh file.
			if (f.exists()) {
				f.delete();
			} else {
				f.createNewFile();
			}
			FileService.chModFile("644", f);					
			OutputStream out = new FileOutputStream(f);
			AssetsCacheUtils.copyStream(in, out);
			out.close();
			// True only after the whole copy finished; the input stream is closed in finally even
			// on failure.
			ret =  true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ret;
	}
}
