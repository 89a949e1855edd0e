/*
 * Background thread that, once started, names itself, drops to the lowest thread priority and
 * deletes cached files and internal cached images through FileService.
 */
package com.teltenex;

import com.android.app.lib.utils.FileService;

class CacheClearThread extends Thread {

    final MApp app;

    CacheClearThread(MApp app) {
        super();
        this.app = app;
    }

    @Override
    public void run() {
        setName("MainFrameActivity_clearCache");
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
        FileService.clearCacheFiles();
        FileService.clearInternalCacheImages();
    }

}
