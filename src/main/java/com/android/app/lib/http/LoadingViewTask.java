/*
 * Runnable that swaps the holder's loading indicator inside its container. It puts in a fresh
 * progress bar from the app instance and falls back to a text label when that fails.
 */
package com.android.app.lib.http;

import android.util.Log;

import com.android.app.lib.MLibApp;
import com.android.app.lib.utils.StringUtil;

class LoadingViewTask
    implements Runnable
{

    LoadingViewTask(LoadingHolder loadingholder)
    {
        parent = loadingholder;
    }

    @Override
    public void run()
    {
        // The old bar comes out first, so repeated runs do not stack several bars in the
        // container.
        parent.container.removeView(parent.progressBar);
        try
        {
        	parent.progressBar = MLibApp.getInstance().getLoadingProgressBar();
        	parent.container.addView(parent.progressBar);
        	Log.d("DefaultEffectHttpListener", "progressBar = " + parent.progressBar);
        }
        catch(Throwable ex)
        {
        	// fall back to a text label when no progress bar can be shown
        	if(parent.loadingText == null)
        	{
        		// The label is created once and reused on later failures.
        		parent.loadingText = parent.createLoadingText();
        		parent.loadingText.setText(StringUtil.net_loading);
        	} else
        	{
        		// An existing label is detached before it is added back, since a view cannot be
        		// added to the container twice.
        		parent.container.removeView(parent.loadingText);
        	}
        	parent.container.addView(parent.loadingText);
        }
    }

    final LoadingHolder parent;
}
