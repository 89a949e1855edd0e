/*
 * A Runnable that, when run, creates and displays the dialog described by the given builder.
 */
package com.teltenex.app.utils;

import android.app.AlertDialog;

class DialogShowTask implements Runnable {
    final PhotoHelper owner;
    private final AlertDialog.Builder builder;

    DialogShowTask(PhotoHelper this$0, AlertDialog.Builder builder) {
        owner = this$0;
        this.builder = builder;
    }

    @Override
    public void run() {
        builder.show();
    }
}
