/*
 * Reads the response body by request type, 1000 as JSON, 5000 as image and 500 as bytes, then
 * disconnects; other types only disconnect. Any Exception is reported and sets switchProxy, which
 * ConnectionAttempt turns into a proxy flip.
 */
package com.android.app.lib.http;

import android.util.Log;

/**
 * 处理内容
 */
class ContentHandler implements VoidCallback {
  
  final HttpGroup2 group;
  
  ContentHandler(HttpGroup2 group) {
    this.group = group;
  }
  
  @Override
  public void call() {
    Log.d("HttpGroup", "id:" + group.httpSetting.getRequestId() + "- contentHandler -->>");
    Log.d("HttpGroup", "httpSetting.getType()==:" + group.httpSetting.getType());
    
    try {
      if (group.httpSetting.getType() == 1000) {
        group.handleJson();
      } else if (group.httpSetting.getType() == 5000) {
        group.handleImage();
      } else if (group.httpSetting.getType() == 500) {
        group.handleBytes();
      }
      
      // disconnect
      group.response.disconnect();
    } catch (Exception e) {
      
      HttpError he = new HttpError(e);
      
      // invoke
      group.reportError(he);
      
      // IP fix
      group.switchProxy = true;
      // Returning skips the disconnect and the success log.
      return;
    }
    Log.d("HttpGroup", "id:" + group.httpSetting.getRequestId() + "- contentHandler -->> ok");
  }
  
}
