/*
 * Opens the login screen from the mine screen with the loginResendFlag extra set to 1. Request
 * code 1 is used, so the result returns to the mine activity.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

class MineLoginClickListener implements View.OnClickListener {
    
    final MineActivity activity;

    MineLoginClickListener(final MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("com.yxt:loginResendFlag",
                1);
        activity.startActivityForResult(intent, 1);

    }

}
