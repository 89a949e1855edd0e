/*
 * Builds HttpGroup instances, each a PooledHttpGroup made from an HttpConfig.
 */
package com.android.app.lib.http;

public class HttpGroupFactory {

    public static HttpGroup createDefault() {
        // The default group is only a read timeout of 1000 on an otherwise default config.
        return createWithTimeout(1000);
    }

    public static HttpGroup createWithTimeout(int timeout) {
        HttpConfig config = new HttpConfig();
        config.setReadTimeout(timeout);
        return createFromConfig(config);
    }

    public static HttpGroup createFromConfig(HttpConfig config){
        return new PooledHttpGroup(config);
    }
}
