/*
 * Fills the login name field with the user name tapped in the saved-names popup, then closes the
 * popup.
 */
package com.teltenex.app.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class UserSelectListener implements AdapterView.OnItemClickListener {
    
    final LoginActivity activity;
    
    UserSelectListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
     
            // position indexes activity.userNames, which must match the adapter's data for the
            // tapped name to be the one used.
            final String name = activity.userNames.get(position);
            Log.d("LoginActivity", "onItemSelected -->> "
                    + activity.userNames.get(position));
            activity.fillUserName(name, false);
            activity.dismissNamePopup();
    }

}
