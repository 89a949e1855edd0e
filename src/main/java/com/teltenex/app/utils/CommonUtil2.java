/*
 * Static helpers used across the app: list and price string formatting, phone number checks, image
 * loading into ImageViews, touch and click filtering, and a chat-service login flow.
 * registerAndLogin sets the shared login flag and progress dialog, then a background thread
 * creates the account and logs in; the callback tasks in this package dismiss that same dialog.
 * Alias and tag requests go through one handler, so the shared callback can re-queue timed-out
 * ones.
 */
package com.teltenex.app.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import cn.jpush.android.api.TagAliasCallback;

import com.android.app.lib.login.CookieStore;
import com.bumptech.glide.Glide;
import com.teltenex.MApp;
import com.teltenex.app.R;
import com.teltenex.app.model.Goods;
import com.teltenex.app.view.ChatProgressDialog;
import com.easemob.chat.EMChatManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtil2 {
	static long startNanos = System.nanoTime();
	private static long lastClickTime;
	/**
	 * Shared with the register, login and error tasks, which dismiss it when the flow ends; it is
	 * replaced when a different activity starts a login.
	 */
	static ChatProgressDialog progressDialog;
    /**
     * Set when a login starts and cleared by cancelling the progress dialog; the login callbacks
     * act only while it is true.
     */
    static boolean loginInProgress;

	public static String joinList(List<String> stringList) {
		String res = "";
		for (int i = 0; i < stringList.size(); i++) {
			// Each item is followed by a comma, trailing one included: ["a","b"] gives "a,b," and
			// an empty list gives "".
			res += stringList.get(i) + ",";
		}
		return res;
	}

	public static List<String> splitToList(String listStr) {
		List<String> res = new ArrayList<String>();
		// String.split drops trailing empty parts, so "a,b," gives [a, b], undoing joinList; an
		// empty string gives one empty element, and null throws.
		String[] split = listStr.split(",");
		for (int i = 0; i < split.length; i++) {
			res.add(split[i]);
		}
		return res;
	}

	public static boolean isValidPhone(String mobiles) {
		// matches() needs the whole string: 11 characters, a leading 1, one character from the
		// bracketed class, then nine digits.
		Pattern p = Pattern.compile("^[1][3,4,5,7,8][0-9]{9}$");
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}

	public static void showAlertDialog(final Activity act, String message) {
		// The dialog is built inside AlertDialogTask when MApp runs it; its OK button finishes
		// act.
		MApp.getInstance2().post(new AlertDialogTask(act, message));
	}

	/**
	 * 判断sdcard脚否可用
	 *
	 * */
	public static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	public static void loadSquareAvatar(Context mContext, String url,
			ImageView img) {
		Glide.with(mContext).load(url).centerCrop()
				.placeholder(R.drawable.yxt_y_square_img_avartar_default).into(img);
	}

	public static void loadUserAvatar(Context mContext, String url,
			ImageView img) {
		// The circle transformation crops to the shorter side's centred square before drawing it
		// round.
		Glide.with(mContext).load(url)
				.placeholder(R.drawable.yxt_y_img_avartar_user_img_default)
				.transform(new CircleBitmapTransformation(mContext)).into(img);

	}

	public static void loadAvatar(Context mContext, String url, ImageView img) {
		Glide.with(mContext).load(url)
				.placeholder(R.drawable.yxt_y_square_img_avartar_default).into(img);
	}

	public static void loadImageFixed(Context context, String uri,
			final ImageView view) {
		// The context must be an Activity, since the screen width is read through its window
		// manager.
		final DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		final int w = dm.widthPixels;
		ImageLoader.getInstance().displayImage(uri, view,
				new ImageLoadingListener() {

					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						ViewGroup.LayoutParams para = view.getLayoutParams();
						if (loadedImage != null) {
							// A loaded image makes the view a square as wide as the screen, for
							// example 1080×1080 on a 1080-pixel display; a null bitmap leaves the
							// layout as it was.
							para.width = w;
							para.height = w;
							view.setLayoutParams(para);
							view.invalidate();
						}
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {
					}
				});

	}

	public static void loadImageScaled(Context context, String uri,
			final ImageView view) {
		final DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		final int w = dm.widthPixels;
		ImageLoader.getInstance().displayImage(uri, view,
				new ImageLoadingListener() {
					@Override
					public void onLoadingCancelled(String imageUri, View view) {
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						ViewGroup.LayoutParams para = view.getLayoutParams();
						if (loadedImage != null) {
							int width2 = loadedImage.getWidth();
							int h = loadedImage.getHeight();
							// Both sides are scaled by w/720, keeping the aspect ratio: a 360×540
							// image on a 1080-pixel screen gives 540×810.
							para.width = (int) (w * (width2 / 720f));
							para.height = (int) (w * (h / 720f));
							view.setLayoutParams(para);
							view.invalidate();
						}
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
					}

					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}
				});

	}

	public static Boolean isAppInForeground(Context mContext) {
		boolean isAppRunning = false;
		ActivityManager am = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Up to 100 running tasks are checked; the result is true when any of them has this
		// package as its top or base activity.
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
		for (ActivityManager.RunningTaskInfo info : list) {
			if (info.topActivity.getPackageName().equals("com.teltenex.app")
					|| info.baseActivity.getPackageName().equals(
							"com.teltenex.app")) {
				isAppRunning = true;
			}
		}
		return isAppRunning;
	}

	/**
	 * 判断两次点击是否间隔小于500毫秒
	 * */
	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		// Only accepted clicks update lastClickTime, so with clicks at 1000, 1300 and 1600 ms the
		// second is rejected and the third is accepted, 600 ms after the first.
		if (time - lastClickTime < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	/**
	 * 判断点击屏幕的点是否在EditText输入框内
	 * 如果true表示点击的地方不是输入框，point在输入框外面，false则反之
	 * */
	public static boolean isTouchOutsideEditText(View v, MotionEvent event) {
		// 如果焦点是EditText
		if (v != null && (v instanceof EditText)) {
			// A null or non-EditText view returns false. Points on the border count as outside:
			// with leftTop (10, 100) and width 200, x = 10 or x = 210 returns true.
			int[] leftTop = { 0, 0 };
			// 得到输入框具体位置(出来具体位置分别给leftTop赋值)
			v.getLocationInWindow(leftTop);
			int right = leftTop[0] + v.getWidth();
			int bottom = leftTop[1] + v.getHeight();
			// 点击的点在输入框外
			if (event.getX() <= leftTop[0] || event.getX() >= right
					|| event.getY() <= leftTop[1] || event.getY() >= bottom) {
				return true;
			}
		}
		return false;
	}

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds to nearest: 10.3 dp at density 2.0 gives 20.6 + 0.5
		// = 21.1, so 21.
		return (int) (dpValue * scale + 0.5f);
	}

	public static String formatCents(int cents) {
		DecimalFormat formatter = new DecimalFormat("0.00");
		// With '.' as the decimal separator, 1050 cents formats as "10.50", which trimZeros makes
		// "10.5"; 1000 gives "10.00" and then "10".
		String toDisplay = formatter.format((double) cents / 100);

		return trimZeros(toDisplay);
	}

	public static String trimZeros(String strDecimal) {
		// The dot check keeps whole numbers intact, so "100" is not stripped to "1"; a string
		// starting with "." is also left alone.
		if (strDecimal.indexOf(".") > 0) {
			// The anchored pattern removes the whole run of trailing zeros: "10.00" becomes "10.",
			// and the next step drops the dot.
			strDecimal = strDecimal.replaceAll("0+?$", "");// 去掉多余的0
			strDecimal = strDecimal.replaceAll("[.]$", "");// 如最后一位是.则去掉
		}

		return strDecimal;
	}

	public static String getVersionName(Context context) {
		String versionName = null;
		try {
			// Returns null when the package lookup fails.
			versionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}

		return versionName;
	}

	/**
	 * Creates the chat account on a background thread and then logs in. The dialog is reused while
	 * the same activity calls again, and created anew for another one.
	 */
	public static void registerAndLogin(final Context context,
			final Goods user, int iconFlag) {
		loginInProgress = true;
		// The owner is compared by identity with context; a non-Activity context never becomes the
		// owner, so it gets a new dialog on every call.
		if (progressDialog == null || progressDialog.getOwnerActivity() != context) {
			progressDialog = new ChatProgressDialog(context);
			if (context instanceof Activity) {
				progressDialog.setOwnerActivity((Activity) context);
			}
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setOnCancelListener(new LoginCancelListener());
		}
		progressDialog.show();
		// Account creation runs off the calling thread; RegisterTask calls login2 when creation
		// succeeds or returns -1015.
		new Thread(new RegisterTask(context, user, iconFlag)).start();
	}

	public static void login2(final Context context, final Goods user,
			final int iconFlag) {
		// Logs in with the id from CookieStore; the result reaches ChatLoginCallback, which needs
		// context to be an Activity.
		EMChatManager.getInstance().login(CookieStore.getUserId(), "CHAT_PASSWORD_PLACEHOLDER",
				new ChatLoginCallback(context, iconFlag, user));
	}

	/*** Alias and Tags ******/
	static final Handler handler = new AliasTagHandler();

	/**
	 * One shared instance receives every alias and tag result, retries included.
	 */
	static final TagAliasCallback aliasCallback = new AliasTagCallback();

	public static void setAlias(String alias) {
		// Message 1001 carries the alias; AliasTagHandler passes it on with null tags.
		handler.sendMessage(handler.obtainMessage(1001,
				alias));
	}

	public static void setTags(Set<String> tags) {
		// Message 1002 carries the tag set for AliasTagHandler's setTags call.
		handler.sendMessage(handler.obtainMessage(1002, tags));
	}
}
