/*
 * Application object that also serves the library as its main-frame and activity host, handing out
 * HTTP groups, progress views and activity starts. onCreate stores itself in the static instance
 * and context fields, then sets up cookies, network, saved login, the image loader, a background
 * cache-clearing thread, the Baidu map SDK and the EaseMob manager, in that order. Other code
 * reaches it through getInstance2(), which stays null until onCreate has run. Callers must keep
 * currentActivity and thisActivity up to date through their setters, because
 * startActivityNoException and getThisActivity read them.
 */
package com.teltenex;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.app.lib.MLibApp;
import com.android.app.lib.http.HttpConfig;
import com.android.app.lib.http.HttpGroup;
import com.android.app.lib.http.PooledHttpGroup;
import com.android.app.lib.login.CookieStore;
import com.android.app.lib.login.LoginManager;
import com.android.app.lib.listener.IDestroyListener;
import com.android.app.lib.listener.ILogoutListener;
import com.android.app.lib.listener.IMainActivity;
import com.android.app.lib.listener.IMyActivity;
import com.android.app.lib.listener.IPauseListener;
import com.android.app.lib.listener.IResumeListener;
import com.android.app.lib.ui.AppProgressBar;
import com.android.app.lib.ui.LoadingImage2;
import com.baidu.mapapi.SDKInitializer;
import com.teltenex.app.R;
import com.teltenex.app.activity.ErrorActivity;
import com.teltenex.app.activity.MainActivity;
import com.teltenex.app.easemob.EaseMobManager;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.List;

public class MApp extends MLibApp  implements IMainActivity , IMyActivity {
	
	/**
	 * Assigned in onCreate, so getInstance2, the progress-bar factories and every BaseJsonRequest
	 * depend on the application having been created first.
	 */
	private static MApp instance;
	public final String usernameKey = "username";
	
	/**
	 * Built when the class loads but only usable after onCreate calls init with the stored
	 * context.
	 */
	public static EaseMobManager easeMobManager = new EaseMobManager();

	/**
	 * Starting point for startActivityNoException; if it was never set, the call fails with a
	 * NullPointerException that the generic catch logs.
	 */
	private Activity currentActivity;
	/**
	 * Returned by getThisActivity; setThisActivity needs a non-null argument because it logs the
	 * activity's class name.
	 */
	private Activity thisActivity;

	public static String defaultText = "" ;
	
	/**
	 * Static alias of this application, assigned in onCreate before easeMobManager.init reads it.
	 */
	public static Context context;
	
	public MApp(){
		
	}
	
	/**
	 * ImageLoader 配置
	 * 
	 * @param context
	 */
	public static void initImageLoader(Context context) {
		// This configuration tuning is custom. You can tune every option, you
		// may tune some of them,
		// or you can create default configuration by
		// ImageLoaderConfiguration.createDefault(this);
		// method.
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.cacheInMemory().cacheOnDisc().build();

		// Disk cache directory for images, created under the app's own cache path on external
		// storage.
		File cacheDir = StorageUtils.getOwnCacheDirectory(context,
				"Android/data/com.teltenex.app/Cache");

		// Caches in memory and on disk by default, runs loader threads at NORM_PRIORITY - 2 (5 - 2
		// = 3), keeps one size per image in memory, stores files under MD5-hashed names, loads the
		// most recently requested image first (LIFO) and never evicts from disk.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).defaultDisplayImageOptions(defaultOptions)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.discCache(new UnlimitedDiskCache(cacheDir))
				// 缓存容器
				.build();// Invoke createDefault(...) for default configuration

		// Must run before any ImageLoader use; onCreate calls it during startup.
		ImageLoader.getInstance().init(config);// Do it on Application start

	}



	/**
	 * On API 16 and later, runs the runnable on the next animation frame; on older versions a 16
	 * ms delay, about one frame at 60 fps, approximates that.
	 */
	public static void postCompat(View view, Runnable runnable) {
		// The version check keeps View.postOnAnimation, which exists only from API 16, from being
		// reached on older devices.
		if (Build.VERSION.SDK_INT >= 16) {
			ViewPostHelper.postOnAnimation(view, runnable);
		} else {
			view.postDelayed(runnable, 16);
		}

	}
	public static MApp getInstance2(){
		return instance;
	}
	
	public Activity getCurrentActivity() {
		return currentActivity;
	}
	
	/**
	 * 创建http请求组(线程池模式)<br>
	 * 支持多线程并发请求
	 * @param config
	 * @return
	 */
	public HttpGroup createHttpGroup(HttpConfig config){
		PooledHttpGroup group = new PooledHttpGroup(config);
		addDestroyListener(group);
		return group;
	}
	
	public void setCurrentActivity(Activity activity) {
		this.currentActivity = activity;
	  
	}
	
	@Override
	public void addDestroyListener(IDestroyListener listenr) {
		
	}

	@Override
	public void addLogoutListener(ILogoutListener listener) {
		
	}

	@Override
	public void addPauseListener(IPauseListener listener) {
		
	}

	@Override
	public void addResumeListener(IResumeListener listener) {
		
	}

	public void setThisActivity(Activity activity) {
		Log.d("MApp", "thisActivity = "+activity.getClass().getSimpleName());
		this.thisActivity = activity;

	}
	
	/*判断应用是否处于后台状态
	 * */
	public boolean isAppInBackground() {
	    String packageName = getPackageName();
	    ActivityManager activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
	    // Asks for just the top task; the app counts as foreground only when that task's top
	    // activity belongs to this package.
	    List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);
	    
	    if (tasksInfo != null && tasksInfo.size() > 0) {
	        Log.d("MApp", " -->> 当前堆栈顶层应用："+tasksInfo.get(0).topActivity.getPackageName());
	        if (packageName.equals(tasksInfo.get(0).topActivity.getPackageName() )) {
	          return false;
	        }else{
	        	return true;
	           }
	        
	    }
	    // No task information is treated as being in the background.
	    return true;
	}

	  /**
	  * 获取当前环信信息<br>
	  * @return
	  */
	public String getEaseMobInfo(){
		return easeMobManager.getInfo();
	}

	
	@Override
	public void finish() {
		
	}

	
	@Override
	public Drawable getDefalutDrawble() {
		return getResources().getDrawable(R.drawable.ic_launcher);
	}

	@Override
	public Class getErrorActivityClass() {
		return ErrorActivity.class;
	}

	@Override
	public HttpGroup getHttpGroupaAsynPool() {
		// Uses 1000 as the read timeout.
		return getHttpGroupaAsynPool(1000);
	}

	@Override
	public HttpGroup getHttpGroupaAsynPool(int timeOut) {
		// Each call builds a new config and a new pooled group, so groups are never shared between
		// requests.
		HttpConfig config = new HttpConfig();
		config.setActivity(this);
		config.setReadTimeout(timeOut);
		return createHttpGroup(config);
	}

	@Override
	public ProgressBar getLoadingProgressBar() {
		// Uses the static instance, which is the same object as this once onCreate has run.
		return new AppProgressBar(instance, null);
	}

	@Override
	public RelativeLayout getLoadingProgressBar2() {
		return new LoadingImage2(instance);
	}

	@Override
	public Class getMainActivityClass() {
		return MainActivity.class;
	}

	@Override
	public IMainActivity getMainFrameActivity() {
		return this;
	}

	@Override
	public String getStringFromPreference(String key) {
		return null;
	}

	@Override
	public Activity getThisActivity() {
		return thisActivity;
	}

	@Override
	public boolean isMainStop() {
		Log.e("MApp","==isMainStop=========");
		return false;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The static references are set first, so the initialisation steps that follow and any
		// getInstance2 caller already see this instance.
		instance = this;
		context = this;
		// Passes itself to the inherited setCurrentMyActivity.
		setCurrentMyActivity(this);

		//初始化cookies 
		CookieStore.init();
		//初始化网络
		networkSetting();
		//自动登录
		LoginManager.restoreLogin();
		//加载缓存库
		initImageLoader(this);

		
		// Cache deletion runs on its own lowest-priority thread so startup does not wait for it;
		// it starts after the image loader has been configured.
		new CacheClearThread(this).start();

		//百度地图
		SDKInitializer.initialize(this);

		easeMobManager.init(context);


	}
	

	@Override
	public void onHideModal() {
		Log.d("MApp","=====onHideModal========");
		
	}

	@Override
	public void onShowModal() {
		
		Log.d("MApp","=====onShowModal========");
	}

	@Override
	public void post(Runnable run) {
		// Runs the task on the inherited handler's thread; JsonRequestCallback depends on this to
		// deliver responses there.
		handler.post(run);
	}
	



	@Override
	public void post(Runnable run, int millis) {
		handler.postDelayed(run, millis);
		
	}

	@Override
	public void putBooleanToPreference(String key, Boolean value) {
		Log.e("MApp","putBooleanToPreference");
	}

	@Override
	public void removeAllRecords(boolean clearAll) {
		Log.e("MApp","==removeAllRecords=========");
	}

	@Override
	public void removeDestroyListener(IDestroyListener listener) {
		Log.e("MApp","removeDestroyListener");
	}

	@Override
	public void removeLogoutListener(ILogoutListener listener) {
		Log.e("MApp","removeLogoutListener");
	}

	@Override
	public void removePauseListener(IPauseListener listener) {
		Log.e("MApp","removePauseListener");
	}

	@Override
	public void removeResumeListener(IResumeListener listener) {
		Log.e("MApp","removeResumeListener");
	}

	@Override
	public void startActivityForResultNoException(Intent intent, int requestCode) {
		Log.e("MApp","startActivityForResultNoException");
	}

	@Override
	public void startActivityForResultNoExceptionStatic(Activity activity,
			Intent intent, int requestCode) {
		Log.e("MApp","startActivityForResultNoExceptionStatic");
	}

	@Override
	public void startActivityInFrame(Intent intent) {
		Log.e("MApp","startActivityInFrame");
	}

	@Override
	public void startActivityInFrameWithNoNavigation(Intent intent) {
		Log.e("MApp","startActivityInFrameWithNoNavigation");
	}

	@Override
	public void startActivityNoException(Intent intent) {
		Log.d("MApp","startActivityNoException");
		// A null intent is ignored without logging an error.
		if (intent != null) {
			try {
					// A negative request code makes startActivityForResult behave like
					// startActivity, so no result comes back.
					getCurrentActivity().startActivityForResult(intent, -1);
			
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
				Log.e("MApp","startActivityForResultNoException -->>  ActivityNotFoundException:"+e.getMessage());
				
			}catch (Exception e) {
				e.printStackTrace();
				Log.e("MApp","startActivityForResultNoException -->> Exception:"+e.getMessage());
			}
		}
		
	}

	@Override
	public void validateCartIcon() {
		Log.e("MApp","==validateCartIcon=========");
	}

	@Override
	public void validateJdFaxianNewIcon(boolean isNew) {
		Log.e("MApp","==validateJdFaxianNewIcon=========");
	}

	@Override
	public void validateNewIcon() {
		Log.e("MApp","==validateNewIcon=========");
	}
	
}
