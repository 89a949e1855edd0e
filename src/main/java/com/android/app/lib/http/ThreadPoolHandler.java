/*
 * Clears the connecting flag, then starts the task, resets the connection and dispatches, in that
 * order, on the shared HttpGroup2.
 */
package com.android.app.lib.http;

import android.util.Log;

class ThreadPoolHandler implements VoidCallback {
  
  final HttpGroup2 group;
  
  ThreadPoolHandler(HttpGroup2 group) {
    this.group = group;
  }
  
  @Override
  public void call() {
    Log.d("HttpGroup", "id:" + group.httpSetting.getRequestId()
                + "- connectionThreadPoolsHandler -->> ");
    
    // connecting
    group.connecting = false;
    
    // start a task
    group.startTask();
    
    // call
    group.resetConnection();
    
    // and then
    group.dispatchTask();
  }
  
}
