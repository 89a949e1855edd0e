/*
 * Anything that reports an integer priority, which PriorityList uses for ordering.
 */
package com.android.app.lib.http;

public interface Prioritized {
    public  int getPriority() ;
}
