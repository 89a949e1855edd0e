package com.android.app.lib.listener;

/**
 * Registered with the main frame through add/removePauseListener; no member is called on it.
 */
public interface IPauseListener {
}
