package com.android.app.lib.listener;

/**
 * Registered with the main frame through add/removeDestroyListener; no member is called on it.
 */
public interface IDestroyListener {
}
