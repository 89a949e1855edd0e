/*
 * Closes the activity's setPasswordDialog when its button is clicked, without opening any password
 * entry dialog.
 */
package com.teltenex.app.activity;

import android.view.View;

class DismissDialogClickListener
    implements android.view.View.OnClickListener
{
    final OrderPayActivty activity;

    DismissDialogClickListener(OrderPayActivty orderpayactivty)
    {
        activity = orderpayactivty;
    }

    public void onClick(View view)
    {
        activity.setPasswordDialog.dismiss();
    }
}
