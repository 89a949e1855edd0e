/*
 * Click handler for one image slot of a multi-image row. It opens the screen named by entry
 * position-1 of the item, where position is the 1-based slot passed from GoodsAdapter.bindImage.
 * An empty clickToCode, or one the router cannot map, does nothing. "Chat" starts no activity and
 * calls CommonUtil2.registerAndLogin only while LoginManager reports a login; any other code
 * starts the mapped activity.
 */
package com.teltenex.app.adapter;

import android.content.Intent;
import android.view.View;

import com.android.app.lib.login.LoginManager;
import com.teltenex.app.model.GoodsItem2;
import com.teltenex.app.model.HomeEntry;
import com.teltenex.app.utils.CommonUtil2;

class ImageClickListener implements View.OnClickListener {
    final GoodsAdapter adapter;
    private final GoodsItem2 item;
    private final int position;

    ImageClickListener(GoodsAdapter adapter, GoodsItem2 item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        if (!((HomeEntry) item.entries.get(position - 1)).clickToCode.equals("")) {
            try {
                if (adapter.router.getActivityClass(((HomeEntry) item.entries.get(position - 1)).clickToCode) != null) {
                    if (((HomeEntry) item.entries.get(position - 1)).clickToCode.equals("Chat")) {
                        if (LoginManager.isLoggedIn()) {
                            CommonUtil2.registerAndLogin(adapter.context, null, 0);
                        }
                    } else {
                        // Class.forName throws ClassNotFoundException if the mapped name is not a
                        // loadable class; the catch below logs it, and nothing opens.
                        Intent intent = new Intent(adapter.context, Class.forName(adapter.router.getActivityClass(((HomeEntry) item.entries.get(position - 1)).clickToCode)));
                        intent.putExtra("toWhere", adapter.router.getActivityClass(((HomeEntry) item.entries.get(position - 1)).clickToCode));
                        // A clickToParam equal to the literal text "null" is left out of the
                        // intent.
                        if (!((HomeEntry) item.entries.get(position - 1)).clickToParam.equals("null")) {
                            intent.putExtra("click_to_param", ((HomeEntry) item.entries.get(position - 1)).clickToParam);
                        }
                        adapter.context.startActivity(intent);
                    }
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
