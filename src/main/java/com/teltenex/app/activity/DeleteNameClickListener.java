/*
 * Click handler on a name row's delete icon that opens a two-button dialog asking to confirm
 * deletion of that user name. Cancel is wired to CancelDialogListener and delete to
 * ConfirmDeleteListener. Both receive the dialog, so either one can dismiss it.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.teltenex.app.R;
import com.teltenex.app.view.TwoButtonDialog;

class DeleteNameClickListener implements View.OnClickListener {
    
    final UserNameAdapter adapter;
    
    private final String userName;
    
    private final int position;
    
    DeleteNameClickListener(final UserNameAdapter adapter,final String userName,final int position) {
        this.adapter = adapter;
        this.userName = userName;
        this.position = position;
    }

    @Override
    public void onClick(View arg0) {
        // 提示删除
        final TwoButtonDialog tDialog = new TwoButtonDialog(adapter.activity);
      // A failure to show is printed and ignored. The buttons and message are still set
      // afterwards.
      try {
		tDialog.show();
	} catch (Throwable e) {
		e.printStackTrace();
	}
  
        tDialog.initLeftButton(adapter.activity.getString(R.string.cancel), new CancelDialogListener(DeleteNameClickListener.this,tDialog));
        tDialog.initRightButton(adapter.activity.getString(R.string.delete), new ConfirmDeleteListener(DeleteNameClickListener.this,position,userName,tDialog));
        // The user name is formatted into the check_delete_name string.
        tDialog.setMessage(adapter.activity.getString(R.string.check_delete_name, userName));
    }

}
