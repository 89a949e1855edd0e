/*
 * Runs the network step for one HttpGroup2: it opens an HttpURLConnection, sets timeouts, headers
 * and cookies, and hands off to group.sendRequest, retrying up to the configured number of
 * attempts. Failures are reported through group.reportError and raise group.switchProxy, which
 * makes the next attempt flip between proxied and direct connections. The proxy choice starts from
 * the global NetUtils.isProxy and is written back there after any attempt that did not request a
 * switch. The static HttpGroup fields lastUrl, pendingCount, cache and cookie are shared by all
 * requests.
 */
package com.android.app.lib.http;

import android.text.TextUtils;
import android.util.Log;

import com.android.app.lib.MLibApp;
import com.android.app.lib.login.CookieStore;
import com.android.app.lib.login.LoginManager;
import com.android.app.lib.codec.Base64;
import com.android.app.lib.utils.CommonUtil;
import com.android.app.lib.utils.NetUtils;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;

/**
 * 请求网络步骤
 */
class ConnectionAttempt implements VoidCallback {
  
  final HttpGroup2 group;
  
  ConnectionAttempt(HttpGroup2 group) {
    this.group = group;
  }
  
  @Override
  public void call() {
    boolean isUseProxy = NetUtils.isProxy;
    
    Log.d("HttpGroup", "id:" + group.httpSetting.getRequestId() + "- default global isProxy -->> " + isUseProxy);
    MLibApp.networkSetting();
    
    // retry times
    int retry = 0;
    // Example with 3 attempts: attempt 0 throws, so isUseProxy flips and the loop sleeps; attempt
    // 1 succeeds with switchProxy clear, so the new proxy choice is stored globally and the loop
    // breaks.
    while (retry < group.httpSetting.getAttempts()) {
      // set when the proxy setting was switched in this attempt
      boolean proxyChanged = false;
      
      try {
        group.resetRetry();
        
        // before connection,set basic options
        group.applyOptions();
        
        // proxy
        String finalUrl = group.httpSetting.getProxyUrl();
        // A proxy URL, when present, takes precedence over the normal URL.
        if (TextUtils.isEmpty(finalUrl)) {
          finalUrl = group.httpSetting.getUrl();
        }
        
        // repeated requests for the same image
        if (5000 - group.httpSetting.getType() == 0) {
          // Counts consecutive image requests for one URL through shared static fields: a new URL
          // resets pendingCount to 0 and each repeat adds one, so from the twelfth consecutive
          // request for the same URL the count exceeds 10 and the request is reported as an error
          // without opening a connection. Any Throwable inside this check is swallowed and the
          // request continues.
          try {
            if (finalUrl.equals(HttpGroup.lastUrl)) {
              HttpGroup.pendingCount++;
            } else {
              HttpGroup.pendingCount = 0;
            }
            
            HttpGroup.lastUrl = finalUrl;
            
            if (HttpGroup.pendingCount > 10) {
              HashMap<String, Object> sData = new HashMap<String, Object>();
              sData.put("function", "duplicatePic");
              sData.put("url", Base64.encode(finalUrl.getBytes()));
              sData.put("postData", "");
              sData.put("httpResp", "0");
              sData.put("errCode", "0");
              sData.put("verifyCode", "");
              sData.put("exception", "");
              sData.put("occurTime", CommonUtil.getCurrentMicrosecond());
              sData.put("errType", "1");
              
              HttpError he = new HttpError(new Exception(
                          "duplicatePic : " + finalUrl));
              
              group.reportError(he); // invoke
              
              // Returning from inside the try still runs the finally block below, so the proxy
              // choice is written back.
              return;
            }
          } catch (Throwable e) {
          }
        }
        
        final URL url = new URL(finalUrl);
        Log.d("HttpGroup", "id:" + group.httpSetting.getRequestId() + "- url.openConnection() -->> ");
        Log.d("HttpGroup", "id:" + group.httpSetting.getRequestId() + "- finalUrl -->> " + url);
        
        // image cache map
        if ((finalUrl.indexOf(".jpg") != -1) || (finalUrl.indexOf(".png") != -1)
                    || (finalUrl.indexOf(".gif") != -1)
                    || (finalUrl.indexOf(".jpeg") != -1)) {
          // A substring test, so an extension anywhere in the URL, including the query, records
          // the URL against this request id.
          HttpGroup.cache.put(finalUrl, group.httpSetting.getRequestId() + "");
        }
        
        if (isUseProxy) {
          String proxy_host = null;
          Integer proxy_port = null;
          
          NetUtils.NetType netType = NetUtils.getNetType();
          proxy_host = netType.getProxyHost();
          proxy_port = netType.getProxyPort();
          
          // When proxying is wanted but the current NetType gives no host or port, the connection
          // goes direct and isUseProxy is cleared, so a clean attempt stores false globally.
          if (isUseProxy && proxy_host != null && proxy_port != null) {
            Log.d("HttpGroup", "id:" + group.httpSetting.getRequestId() + "- proxy -->> " + proxy_host + "," + proxy_port);
            final Proxy proxy = new Proxy(Proxy.Type.HTTP,
                        new InetSocketAddress(proxy_host, proxy_port));
            group.connection = (HttpURLConnection) url.openConnection(proxy);
          } else {
            Log.d("HttpGroup", "id:" + group.httpSetting.getRequestId() + "- noProxy -->> ");
            isUseProxy = false;
            group.connection = (HttpURLConnection) url.openConnection();
          }
        } else {
          Log.d("HttpGroup", "id:" + group.httpSetting.getRequestId() + "- noProxy -->> ");
          group.connection = (HttpURLConnection) url.openConnection();
        }
        
        // setConnectTimeout
        group.connection.setConnectTimeout(group.httpSetting.getTimeout());
        
        // setReadTimeout
        group.connection.setReadTimeout((int) group.httpSetting.getTimeoutMillis());
        
        // use cache
        group.connection.setUseCaches(group.httpGroup.closed);
        
        // setRequestProperty charset
        group.connection.setRequestProperty("Charset", HttpGroup.charset);
        
        // Json type, never use keep-alive
        if (group.httpSetting.getType() == 1000) {
          // Type 1000 requests close the connection after the response; all other types ask for
          // keep-alive.
          group.connection.setRequestProperty("Connection", "close");
        } else {
          // long link activation
          group.connection.setRequestProperty("Connection", "Keep-Alive");
          
          // 断点下载
          if (group.httpSetting.isResumable()) {
            // Resumable requests ask for everything from rangeStart on, e.g. rangeStart 1024 gives
            // bytes=1024-, and send an empty Accept-Encoding that the switch below leaves
            // untouched.
            group.connection.setRequestProperty("Range", "bytes=" + group.httpSetting.getRangeStart() + "-");
            group.connection.setRequestProperty("Accept-Encoding", "");
            Log.d("HttpGroup", "Range bytes=" + group.httpSetting.getRangeStart());
            
          }
        }
        
        // the accepted encoding depends on the attempt
        switch (retry) {
          // The encoding falls back as attempts grow: gzip and deflate on attempt 0, gzip only on
          // attempt 1, identity from attempt 2 on; resumable requests are skipped.
          case 0:
            if (!group.httpSetting.isResumable()) {
              group.connection.setRequestProperty("Accept-Encoding", "gzip,deflate");
            }
            break;
          
          case 1:
            if (!group.httpSetting.isResumable()) {
              group.connection.setRequestProperty("Accept-Encoding", "gzip");
            }
            break;
          default:
            if (!group.httpSetting.isResumable()) {
              group.connection.setRequestProperty("Accept-Encoding", "identity");
            }
            break;
        }
        
        // cookies set or revert
        if (!group.httpSetting.isIgnoreCookie()) {
          Log.d("HttpGroup", "id:" + group.httpSetting.getRequestId()
                      + "- cookies set -->> use cookies");
          
          // A non-empty in-memory cookie is sent and, for a logged-in user, saved to CookieStore;
          // otherwise the stored cookie is loaded into HttpGroup.cookie and sent if non-empty.
          if (!TextUtils.isEmpty(HttpGroup.cookie)) {
            Log.d("HttpGroup", "id:" + group.httpSetting.getRequestId() + "- cookies set -->> ");
            if (LoginManager.isLoggedIn()) {
              // 更新本地cookie
              CookieStore.save(HttpGroup.cookie);
            }
            // new cookie
            group.connection.setRequestProperty("Cookie", HttpGroup.cookie);
          } else if (!group.httpSetting.isIgnoreCookie()) {
            // use local cookies
            Log.d("HttpGroup", "is useing old local cookies");
            HttpGroup.cookie = CookieStore.load();
            if (!TextUtils.isEmpty(HttpGroup.cookie)) {
              Log.d("HttpGroup use local cookies ", "id:"
                          + group.httpSetting.getRequestId() + "- cookies set -->> ");
              group.connection.setRequestProperty("Cookie", HttpGroup.cookie);
            }
          }
        }
        
        // call
        Log.d("HttpGroup", "id:" + group.httpSetting.getRequestId() + "- handleGetOrPost() -->> ");
        Log.d("HttpGroup", "id:" + group.httpSetting.getRequestId() + "- request headerFields -->> " + group.connection.toString());
        Log.d("HttpGroup", "id:" + group.httpSetting.getRequestId() + "- request length : body length -->> " + group.httpSetting.getJsonParams().toString().length());
        Log.d("HttpGroup", "id:" + group.httpSetting.getRequestId() + "- request length : url length -->> " + finalUrl.length());
        Log.d("HttpGroup", "id:" + group.httpSetting.getRequestId() + "- request length : all length -->> " + (finalUrl.length() + group.httpSetting.getJsonParams().toString().length()));
        // Any Throwable from sendRequest is handled by the catch below like a connection error.
        group.sendRequest();
      } catch (Throwable e) {
        // Every Throwable in this attempt, including a malformed or null URL, is reported and
        // requests a proxy switch.
        HttpError he = new HttpError(e);
        
        // invoke
        group.reportError(he);
        
        // IP fix
        group.switchProxy = true;
      } finally {
        // switchProxy is consumed here: it is cleared, the proxy choice flipped for the next
        // attempt, and proxyChanged marks that the loop should continue.
        if (group.switchProxy) {
          group.switchProxy = false;
          isUseProxy = !isUseProxy;
          proxyChanged = true;
          Log.d("HttpGroup", "id:" + group.httpSetting.getRequestId() + "- isUseProxy change -->> " + isUseProxy);
          
        } else {
          Log.d("HttpGroup", "id:" + group.httpSetting.getRequestId() + "- global isProxy change -->> " + isUseProxy);
          NetUtils.isProxy = isUseProxy;
        }
      }
      
      // error ? retry
      if (!proxyChanged && !group.manualRetry) {
        // An attempt that neither switched proxy nor asked for a manual retry ends the loop.
        break;
      }
      
      // sleep
      if (retry < group.httpSetting.getAttempts() - 1) {
        // Waits HttpGroup.attemptsTime between attempts but not after the last; an interrupt only
        // cuts the wait short.
        try {
          
          Log.d("HttpGroup", "id:" + group.httpSetting.getRequestId() + "- sleep -->> " + HttpGroup.attemptsTime);
          Thread.sleep(HttpGroup.attemptsTime);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
      
      Log.d("HttpGroup", "id:" + group.httpSetting.getRequestId() + "- onRetry -->> "
                  + " manualRetry = " + group.manualRetry);
      if (group.manualRetry) {
        // A manual retry restarts the count at zero after resetForManualRetry, so total attempts
        // can exceed the configured number.
        group.manualRetry = false;
        group.resetForManualRetry();
        retry = 0;
        continue;
      }
      
      retry++;
    }
  }
  
}
