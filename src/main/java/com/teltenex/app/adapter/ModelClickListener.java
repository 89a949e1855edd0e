/*
 * Click handler that GoodsAdapter attaches to the single image of m-zh4 rows; it reads only the
 * item's first entry. The router must map that entry's clickToCode to a class name, and the code
 * must not be empty. "Chat" then calls CommonUtil2.registerAndLogin only while logged in, and any
 * other code starts the mapped activity with "toWhere" set to the class name.
 */
package com.teltenex.app.adapter;

import android.content.Intent;
import android.view.View;

import com.android.app.lib.login.LoginManager;
import com.teltenex.app.model.GoodsItem2;
import com.teltenex.app.model.HomeEntry;
import com.teltenex.app.utils.CommonUtil2;

class ModelClickListener implements View.OnClickListener {
    final GoodsAdapter adapter;
    private final GoodsItem2 item;

    ModelClickListener(GoodsAdapter adapter, GoodsItem2 item) {
        this.adapter = adapter;
        this.item = item;
    }
    @Override
    public void onClick(View v) {
        if ((adapter.router.getActivityClass(((HomeEntry) item.entries.get(0)).clickToCode) != null) && !((HomeEntry) item.entries.get(0)).clickToCode.equals("")) {
            if (((HomeEntry) item.entries.get(0)).clickToCode.equals("Chat")) {
                if (LoginManager.isLoggedIn()) {
                    CommonUtil2.registerAndLogin(adapter.context, null, 0);
                }
            } else {
                try {
                    Intent intent = new Intent(adapter.context, Class.forName(adapter.router.getActivityClass(((HomeEntry) item.entries.get(0)).clickToCode)));
                    intent.putExtra("toWhere", adapter.router.getActivityClass(((HomeEntry) item.entries.get(0)).clickToCode));
                    // click_to_param is added only when clickToParam is not the literal text
                    // "null".
                    if (!((HomeEntry) item.entries.get(0)).clickToParam.equals("null")) {
                        intent.putExtra("click_to_param", ((HomeEntry) item.entries.get(0)).clickToParam);
                    }
                    adapter.context.startActivity(intent);
                } catch (ClassNotFoundException e) {
                    // An unknown class name is only logged; no activity starts.
                    e.printStackTrace();
                }
            }
        }
    }
}
