package com.teltenex.app.activity;

import android.widget.PopupWindow;

/**
 * Brings the goods detail back to full opacity when one of its popups closes.
 */
class DetailPopupDismissListener implements PopupWindow.OnDismissListener {
    final GoodsDetailActivity activity;

    DetailPopupDismissListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // 1.0f is fully opaque, ending the dimming set while the popup was open.
        activity.setWindowAlpha(1.0f);
    }
}
