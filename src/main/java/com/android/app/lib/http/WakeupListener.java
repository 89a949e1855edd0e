/*
 * Wakes one thread waiting on the group's monitor when a result arrives; the Bundle is ignored.
 */
package com.android.app.lib.http;

import android.os.Bundle;

class WakeupListener implements com.android.app.lib.http.BundleListener {
  
  final HttpGroup2 group;
  
  WakeupListener(HttpGroup2 group) {
    this.group = group;
  }
  
  @Override
  public void onResult(Bundle data) {
    synchronized (group) {
      group.notify();
    }
  }
  
}
