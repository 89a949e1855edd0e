/*
 * Waits two seconds on a background thread, then on completion hands showResult a one-element
 * array holding an empty string; an interrupt ends the wait early without error.
 */
package com.teltenex.app.utils;

import android.os.AsyncTask;

public class DelayedTask extends AsyncTask {
    protected String[] doWork(Void... v) {
        String result[] = {""};
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
        }
        return result;
    }

    protected void showResult(String[] result) {
        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return doWork();
    }

    @Override
    protected void onPostExecute(Object result) {
        showResult((String[]) result);
    }
}
