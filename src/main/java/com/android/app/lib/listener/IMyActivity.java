/*
 * HttpGroup2 reads the screen from its group's config through this to decide on the loading layer
 * and the retry dialog. LoadingHolder queues the layer's show and hide through post, so the
 * implementation decides on which thread the views change.
 */
package com.android.app.lib.listener;

import android.app.Activity;
import android.content.Intent;

import com.android.app.lib.http.HttpGroup;

/**
 * What the library needs from the screen it works for: its requests, its thread and its listeners.
 */
public interface IMyActivity {

	HttpGroup getHttpGroupaAsynPool();

	HttpGroup getHttpGroupaAsynPool(int timeOut);

	/**
	 * When this returns null, HttpGroup2 skips both the loading view and the retry dialog, and a
	 * failed request goes straight to its error listener.
	 */
	Activity getThisActivity();

	void post(Runnable run);

	void post(Runnable run, int millis);

	void finish();

	void putBooleanToPreference(String key, Boolean value);

	String getStringFromPreference(String key);

	void onShowModal();

	void onHideModal();

	void addDestroyListener(IDestroyListener listener);

	void addLogoutListener(ILogoutListener listener);

	void addPauseListener(IPauseListener listener);

	void addResumeListener(IResumeListener listener);

	void removeDestroyListener(IDestroyListener listener);

	void removeLogoutListener(ILogoutListener listener);

	void removePauseListener(IPauseListener listener);

	void removeResumeListener(IResumeListener listener);

	void startActivityNoException(Intent intent);

	void startActivityForResultNoException(Intent intent, int requestCode);

	void startActivityForResultNoExceptionStatic(Activity activity, Intent intent, int requestCode);
}
