package com.android.app.lib.listener;

/**
 * Registered with the main frame through add/removeLogoutListener; no member is called on it.
 */
public interface ILogoutListener {
}
