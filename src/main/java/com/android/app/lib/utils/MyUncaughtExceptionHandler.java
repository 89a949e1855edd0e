/*
 * Reports crashes: when installed as an uncaught exception handler, it finishes the current
 * activity, then opens the error activity in a new task and ends the process. The error activity
 * receives the recent page trail, the intent info, a statistics report and the stack trace.
 * resetErrorInfo should be called on each page visit, since the static page queue and intent info
 * it sets are shared by every instance and read on the crash path.
 */
package com.android.app.lib.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import com.android.app.lib.MLibApp;
import com.android.app.lib.listener.IMyActivity;

import java.util.LinkedList;
import java.util.Queue;

/**
 * @ClassName: MyUncaughtExceptionHandler 
 * @Description: 这是一个捕获应用异常的类。
 */
public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
	private static final String TAG = "MyUncaughtExceptionHandler";
	
	private Context context;
	
	/**
	 * 代表了应用中最近的5个中间界面的名称
	 */
	private static Queue<String> mPageNameQueue = new LinkedList<String>(); 
	
	/**
	 * 错误信息
	 */
	private static StringBuffer errorDataBuffer = new StringBuffer();
	
	/**
	 * 这个参数可能更加细致的反映到底那个界面的那个具体的业务是错误的地方
	 */
	private static String mIntentInfo = null;
	
	private Thread.UncaughtExceptionHandler mOldUncaughtExceptionHandler;
	
	public MyUncaughtExceptionHandler(Context context) {
		this.context = context;
		// Keeps whatever default handler exists at construction, so uncaughtException can delegate
		// to it.
		this.mOldUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
	}
	
	private boolean myUncaughtException(final Thread thread, Throwable ex) {
		
		final IMyActivity currentMyActivity = MLibApp.getInstance().getCurrentMyActivity();
		
		if (null != currentMyActivity) {
			Log.d(TAG, "myActivity!= null 将其finish掉了");
			// The finish call is posted through the activity instead of being made directly on the
			// crashing thread.
			currentMyActivity.post(new Runnable(){

				@Override
				public void run() {
					currentMyActivity.finish();
				}}
			);
		} 
		
		Intent intent = new Intent(context, MLibApp.getInstance().getErrorActivityClass());
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				
		try {
			errorDataBuffer.append("page info:");
			int size = mPageNameQueue.size();
			// Size is read once because poll shrinks the queue; pages A, B, C give "A>>B>>C\n" and
			// leave it empty.
			for(int i=0;i<size;++i) {
				if(i<size-1) {
					errorDataBuffer.append(mPageNameQueue.poll()+">>");
				} else{
					errorDataBuffer.append(mPageNameQueue.poll()+"\n");
				}
			}
			errorDataBuffer.append(mIntentInfo);
			
			String report = StatisticsReportUtil.getReportString(true);
			intent.putExtra("user", report);
			intent.putExtra("currentPageInfo", errorDataBuffer.toString());
			intent.putExtra("crashStack", ExceptionUtils.getExceptionStackTrace(ex));
			context.startActivity(intent);
			
			return true;
		} catch (Throwable e1) {
				e1.printStackTrace();
				System.exit(0);
		}
		
		return true;
	}

	public static void resetErrorInfo(String intentInfo, String pageInfo) {
		try {
			// With five pages queued, the oldest is dropped before the new one is added.
			if (mPageNameQueue.size() >= 5) {
				mPageNameQueue.poll(); //始终维持最近的5个页面信息
			}
			mPageNameQueue.offer(pageInfo);
		} catch (Throwable e) {
			System.out.println(e.getMessage());
		}
		
		
		// Clears text from any earlier report before the next crash appends to it.
		errorDataBuffer.setLength(0);
		mIntentInfo = intentInfo;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		ex.printStackTrace();
		// The saved handler runs only when custom handling returns false and a handler was
		// captured.
		if (myUncaughtException(thread, ex) || null == mOldUncaughtExceptionHandler) {
			Process.killProcess(Process.myTid());
			System.exit(0);
		} else {
			mOldUncaughtExceptionHandler.uncaughtException(thread, ex);
		}
	}

}
