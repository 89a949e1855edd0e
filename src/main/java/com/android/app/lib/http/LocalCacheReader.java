/*
 * Decides whether a request is served from its local cache file or from the network. For cacheable
 * results it checks expiry through CacheFileTable, then rebuilds an HttpResponse from the file as
 * JSON for type 1000 or as an image file for type 5000. Expired, missing or unreadable caches fall
 * back to group.loadFromNetwork, and a file that fails to load is deleted. Response type 2 always
 * goes to the network.
 */
package com.android.app.lib.http;

import android.util.Log;

import com.android.app.lib.db.CacheFileTable;
import com.android.app.lib.utils.CacheFile;
import com.android.app.lib.utils.FileService;
import com.android.app.lib.utils.IOUtil;
import com.android.app.lib.utils.JSONObjectProxy;

import java.io.File;
import java.io.FileInputStream;

import org.json.JSONObject;

/**
 * 读取本地缓存地址
 */
class LocalCacheReader implements VoidCallback {
  
  final HttpGroup2 group;
  
  LocalCacheReader(HttpGroup2 group) {
    this.group = group;
  }
  
  @Override
  public void call() {
    // find local cache
    boolean isLoad = false;
    
    if (group.httpSetting.getResponseType() != 2) {
      // 本地文件缓存
      if (group.httpSetting.isCacheResult()) {
        // A null file leaves isLoad false, so the network load at the end runs.
        File file = group.getLocalCacheFile();
        if (file != null) {
          // CacheFile
          group.httpSetting.getUrlMd5();
          
          // cache file
          CacheFile cf = new CacheFile(file);
          cf.setBussinessId(group.httpSetting.getFunctionId());
          
          // cache time check
          if (CacheFileTable.isExpired(cf)) {
            Log.d("HttpGroup", "id:" + group.httpSetting.getRequestId() + "- local file cache time out -->> ");
            group.loadFromNetwork();
            // Returning here keeps the final check from loading from the network a second time.
            return;
          } else {
            // Set before reading so that when a case fails and calls loadFromNetwork itself, the
            // final check does not load again; for types other than 1000 and 5000 the empty
            // response is kept and no network load happens.
            isLoad = true;
            
            // new response
            group.response = new HttpResponse(group.httpGroup, group.httpSetting.getExtraParams());
            
            switch (group.httpSetting.getType()) {
              case 1000:
                Log.d("HttpGroup", "id:" + group.httpSetting.getRequestId() + "- read json file -->> " + file.getAbsolutePath());
                FileInputStream fis = null;
                try {
                  fis = new FileInputStream(file);
                  // The whole file is decoded with HttpGroup.charset and must parse as a JSON
                  // object; any failure deletes the file and reloads from the network.
                  group.response.setResponseString(IOUtil.readAsString(fis, HttpGroup.charset));
                  group.response.setJson(new JSONObjectProxy(new JSONObject(group.response.getResponseString())));
                } catch (Exception e) {
                  e.printStackTrace();
                  file.delete();
                  group.response = null;
                  group.loadFromNetwork();
                } finally {
                  if (fis != null) {
                    try {
                      fis.close();
                    } catch (Exception e) {
                    }
                  }
                }
                break;
              case 5000:
                Log.d("HttpGroup", "id:" + group.httpSetting.getRequestId() + "- read image file -->> ");
                // Duration holds the cached file's length in bytes; for share images the path
                // returned by FileService is stored as the content type.
                try {
                  // set duration, this is not the time that downloading
                  // taken,
                  group.response.setDuration(file.length());
                  
                  // set local cache file
                  group.response.setFile(file);
                  
                  // 分享图本地操作
                  if (group.httpSetting.isShareImage()) {
                    String shareImagePath = FileService.saveShareImage(file);
                    group.response.setContentType(shareImagePath);
                  }
                  
                } catch (Throwable t) {
                  file.delete();
                  group.response = null;
                  group.loadFromNetwork();
                }
                break;
              
              default:
                break;
            }
          }
        }
      }
    }
    
    // no cache, load from network
    if (!isLoad) {
      group.loadFromNetwork();
    }
  }
  
}
