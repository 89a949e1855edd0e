/*
 * Callback invoked with no arguments when an operation finishes.
 */
package com.teltenex.app.view;

public interface OnFinishListener {
	public void onFinished();
}
