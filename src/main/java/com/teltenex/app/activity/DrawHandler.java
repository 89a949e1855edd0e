/*
 * Passes message code 1 to the draw activity's registration check on the handler's thread and
 * ignores every other message code.
 */
package com.teltenex.app.activity;

import android.os.Handler;
import android.os.Message;

class DrawHandler extends Handler {
	final DrawActivity activity;
	DrawHandler(DrawActivity activity) {
		this.activity = activity;
	}
  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        activity.needsActivityRegistration();
        break;
      default:
        break;
    }
  }
  
}
