/*
 * Click handler that GoodsAdapter attaches to the image of m-zh2 rows, reading only the item's
 * first entry. It asks adapter.router for the class name mapped to that entry's clickToCode. For
 * any code other than "Chat", it starts that activity with the class name as "toWhere" and
 * clickToParam as "click_to_param".
 */
package com.teltenex.app.adapter;

import android.content.Intent;
import android.view.View;

import com.android.app.lib.login.LoginManager;
import com.teltenex.app.model.GoodsItem2;
import com.teltenex.app.model.HomeEntry;
import com.teltenex.app.utils.CommonUtil2;

class DividerClickListener implements View.OnClickListener {
    final GoodsAdapter adapter;
    private final GoodsItem2 item;

    DividerClickListener(GoodsAdapter adapter, GoodsItem2 item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens when the router has no class for the code or the code is empty.
        if ((adapter.router.getActivityClass(((HomeEntry) item.entries.get(0)).clickToCode) != null) && !((HomeEntry) item.entries.get(0)).clickToCode.equals("")) {
            if (((HomeEntry) item.entries.get(0)).clickToCode.equals("Chat")) {
                if (LoginManager.isLoggedIn()) {
                    CommonUtil2.registerAndLogin(adapter.context, null, 0);
                }
            } else {
                try {
                    Intent intent = new Intent(adapter.context, Class.forName(adapter.router.getActivityClass(((HomeEntry) item.entries.get(0)).clickToCode)));
                    intent.putExtra("toWhere", adapter.router.getActivityClass(((HomeEntry) item.entries.get(0)).clickToCode));
                    // A clickToParam equal to the literal text "null" is left out of the intent.
                    if (!((HomeEntry) item.entries.get(0)).clickToParam.equals("null")) {
                        intent.putExtra("click_to_param", ((HomeEntry) item.entries.get(0)).clickToParam);
                    }
                    adapter.context.startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
