/*
 * Calls HomeActivity.selectSchool on the main thread after SchoolItemClickListener has stored the
 * chosen school id and name.
 */
package com.teltenex.app.activity;

/** 选择学校 */
class SchoolSelectRunnable implements Runnable {
    final SchoolItemClickListener listener;

    SchoolSelectRunnable(SchoolItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.selectSchool();
    }

}
