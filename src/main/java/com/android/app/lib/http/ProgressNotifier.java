/*
 * Forwards download progress: the progress value is added to the group's total, and the setting is
 * notified with the response duration narrowed to int and the total length.
 */
package com.android.app.lib.http;

import com.android.app.lib.utils.IOUtil;

class ProgressNotifier implements IOUtil.ProgressListener {
  
  final HttpGroup2 group;
  
  ProgressNotifier(HttpGroup2 group) {
    this.group = group;
  }
  
  @Override
  public void notify(int progress, int totalLength) {
    group.httpGroup.addTotal(progress);
    group.httpSetting.notifyProgress(Long.valueOf(group.response.getDuration()).intValue(), totalLength);
  }
  
}
