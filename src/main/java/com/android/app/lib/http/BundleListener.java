package com.android.app.lib.http;

import android.os.Bundle;

/**
 * Gets a result handed back as a Bundle.
 */
public interface BundleListener {
    public void onResult(Bundle data);
}
