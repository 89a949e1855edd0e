/*
 * Fills unset request settings with defaults, derives cookie and cache rules from the request
 * type, counts the request, resets hosts and country data from the device UUID, then either starts
 * the task or reports a missing address. Values are defaulted only when null or zero, or for the
 * read timeout zero or negative, so caller-supplied settings are kept.
 */
package com.android.app.lib.http;

import android.text.TextUtils;
import android.util.Log;

import com.android.app.lib.utils.NetUtils;
import com.android.app.lib.utils.StatisticsReportUtil;

/**
 * 设置默认值
 */
class DefaultSettingsStep implements VoidCallback {
  
  final HttpGroup2 group;
  
  DefaultSettingsStep(HttpGroup2 group) {
    this.group = group;
  }
  
  @Override
  public void call() {
    // initial default settings
    
    // default addr
    if (group.httpSetting.getUrl() == null) {
      if (group.httpSetting.isSslEnabled()) {
        group.httpSetting.setUrl("https://" + group.httpSetting.getHost() + "/");
      } else {
        group.httpSetting.setUrl("http://" + group.httpSetting.getHost() + "/");
      }
    }
    
    // default attempts
    if (group.httpSetting.getAttempts() == 0) {
      group.httpSetting.setAttempts(HttpGroup.attempts);
    }
    
    // default connection timeout
    if (group.httpSetting.getTimeout() == 0) {
      // Connect timeout chosen by network type string: wifi, 2g, or the general value for anything
      // else.
      String _netType = NetUtils.getNetworkType();
      if (_netType.equals("wifi")) {
        group.httpSetting.setTimeout(HttpGroup.connectTimeoutForWIFI);
      } else if (_netType.equals("2g")) {
        group.httpSetting.setTimeout(HttpGroup.connectTimeout2G);
      } else {
        group.httpSetting.setTimeout(HttpGroup.connectTimeout);
      }
    }
    
    // default read timeout
    if (group.httpSetting.getTimeoutMillis() <= 0) {
      if (NetUtils.isWifi()) {
        group.httpSetting.setTimeoutMillis(HttpGroup.readTimeoutForWIFI);
      } else {
        group.httpSetting.setTimeoutMillis(HttpGroup.readTimeout);
      }
    }
    
    // image and byte types do not use cookies
    if (group.httpSetting.getType() == 5000
                || group.httpSetting.getType() == 500) {
      // Image (5000) and byte (500) requests never send cookies, since ConnectionAttempt checks
      // isIgnoreCookie.
      group.httpSetting.setIgnoreCookie(true);
    }
    
    // image type set cache
    if (group.httpSetting.getType() == 5000) {
      group.httpSetting.setCacheEnabled(true);
      group.httpSetting.setCacheAge(2592000000L);
    }
    
    if (group.httpSetting.getType() == 5000) {
      group.httpSetting.setCacheResult(false);
    }
    
    group.httpSetting.normalize();
    
    // Applied after normalize, so a forced refresh leaves cache age 0 with caching enabled
    // whatever was set above.
    if (group.httpSetting.isForceRefresh()) {
      group.httpSetting.setCacheAge(0L);
      group.httpSetting.setCacheEnabled(true);
    }
    
    // all request +1
    group.httpGroup.addDownloaded(1);
    
    // functionId uuid
    String uuid = StatisticsReportUtil.readDeviceUUID();
    // An empty device UUID is replaced with the literal unknow before hosts and country are reset.
    if (TextUtils.isEmpty(uuid)) {
      uuid = "unknow";
    }
    Log.d("HttpGroup", "id:" + group.httpSetting.getRequestId() + "- uuid -->> "
                + uuid);
    // 重置hosts
    group.initHosts(uuid);
    // 重置全球不同IP地址
    group.initCountry(uuid);
    
    // A closed function id ends the step silently: no task starts and no error is reported, though
    // the request was already counted.
    if (group.isFunctionClosed(0)) {
      Log.d("HttpGroup", "id:" + group.httpSetting.getRequestId()
                  + "- functionId close -->> ");
    } else {
      // 检查接口地址
      if (!TextUtils.isEmpty(group.httpSetting.getUrl())
                  || !TextUtils.isEmpty(group.httpSetting.getBackupUrl())) {
        // start a task
        group.startTask();
        
        // dispatch message
        group.dispatchTask();
      } else {
        // With neither URL nor backup URL, a 404 error of type 2 is reported and the group's
        // status code is stored as the last error code.
        HttpError he = new HttpError();
        he.setErrorType(2);
        he.setResponseCode(404);
        
        // invoke
        group.reportError(he);
        group.httpSetting.setLastErrorCode(group.getStatusCode());
      }
    }
  }
  
}
