/*
 * Animates the lottery board on the DrawView's UI handler. Messages 1 to 12 each swap in one of
 * twelve background bitmaps, and message 13 ends the spin. DrawViewTickRunnable sends these in
 * order, so the highlighted background walks round the board before the final message arrives.
 */
package com.teltenex.app.view;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.teltenex.app.model.LotteryGift;

/**
 * 用于处理抽奖的背景逻辑
 */
class DrawViewHandler extends Handler {

    private final DrawView parent;

    DrawViewHandler(DrawView drawView) {
        this.parent = drawView;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // Each background case returns, so only message 13 reaches the code after the switch;
            // unknown codes return through default.
            case 1:
                this.parent.setBackgroundDrawable(new BitmapDrawable(this.parent.bgBitmap1));
                return;
            case 2:
                this.parent.setBackgroundDrawable(new BitmapDrawable(this.parent.bgBitmap2));
                return;
            case 3:
                this.parent.setBackgroundDrawable(new BitmapDrawable(this.parent.bgBitmap3));
                return;
            case 4:
                this.parent.setBackgroundDrawable(new BitmapDrawable(this.parent.bgBitmap4));
                return;
            case 5:
                this.parent.setBackgroundDrawable(new BitmapDrawable(this.parent.bgBitmap5));
                return;
            case 6:
                this.parent.setBackgroundDrawable(new BitmapDrawable(this.parent.bgBitmap6));
                return;
            case 7:
                this.parent.setBackgroundDrawable(new BitmapDrawable(this.parent.bgBitmap7));
                return;
            case 8:
                this.parent.setBackgroundDrawable(new BitmapDrawable(this.parent.bgBitmap8));
                return;
            case 9:
                this.parent.setBackgroundDrawable(new BitmapDrawable(this.parent.bgBitmap9));
                return;
            case 10:
                this.parent.setBackgroundDrawable(new BitmapDrawable(this.parent.bgBitmap10));
                return;
            case 11:
                this.parent.setBackgroundDrawable(new BitmapDrawable(this.parent.bgBitmap11));
                return;
            case 12:
                this.parent.setBackgroundDrawable(new BitmapDrawable(this.parent.bgBitmap12));
                return;
            default:
                return;
            // Falls out of the switch to finish the draw.
            case 13:
        }
        // A 13 that arrives while isDrawing is false does nothing.
        if (this.parent.isDrawing) {
            Bundle bundle = new Bundle();
            // The index sent under "msg" is DrawViewTickRunnable's selectedIndex, and it picks the
            // prize in prizeList whose giftCode is submitted.
            int position = message.getData().getInt("msg");
            int giftCode = ((LotteryGift) this.parent.prizeList.get(position)).giftCode;
            this.parent.submitDrawResult(giftCode);
            // Restores the start button only once the result has been submitted.
            this.parent.beginButton.setClickable(true);
            this.parent.beginButton.setSelected(false);
            this.parent.callbackHandler.sendEmptyMessage(1);
        }
    }
}
