/*
 * Confirm button of the delete-name dialog. It removes the chosen name from the activity's
 * in-memory list and from its stored names, then refreshes the adapter. When no names remain, it
 * also closes the name popup and hides the selector.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.teltenex.app.view.TwoButtonDialog;

class ConfirmDeleteListener implements View.OnClickListener {
    
    final DeleteNameClickListener parent;
    
    /**
     * Adapter row captured when the dialog opened. Removal by this index relies on the list not
     * having shifted since then.
     */
    private final int position;
    
   
    
    private final TwoButtonDialog dialog;
    
    private final String userName;
    
    ConfirmDeleteListener(final DeleteNameClickListener parent,final int position,final String userName,final TwoButtonDialog dialog) {
        this.parent = parent;
        this.position = position;
        this.userName = userName;
        this.dialog = dialog;
        
    }

    @Override
    public void onClick(View v) {
        // 删除用户名
        parent.adapter.activity.userNames.remove(position);
        // Removes the same name from the persisted names through the activity.
        parent.adapter.activity.removeUserName(userName);
        parent.adapter.notifyDataSetChanged();
        // 如果用户名列表没有选项则隐藏选择按钮并且关闭名字列表
        if (parent.adapter.activity.userNames != null && parent.adapter.activity.userNames.size() <= 0) {
            parent.adapter.activity.dismissNamePopup();
            if (parent.adapter.activity.nameSelector != null) {
                parent.adapter.activity.nameSelector.setVisibility(View.INVISIBLE);
            }
        }
        // The dialog is closed last, after the list and popup are updated.
        dialog.dismiss();
        
    }

}
