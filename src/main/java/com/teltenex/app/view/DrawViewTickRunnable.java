/*
 * Drives the lottery spin by stepping drawStatus and sending one background message per step to
 * uiHandler, then message 13 with the chosen index. It sleeps between steps, so it hands every
 * frame to the handler instead of touching views itself.
 */
package com.teltenex.app.view;

import android.os.Bundle;
import android.os.Message;

class DrawViewTickRunnable implements Runnable {

    final DrawView drawView;

    DrawViewTickRunnable(DrawView drawView) {
        this.drawView = drawView;
    }

    @Override
    public void run() {
        // Runs until drawStatus reaches selectedIndex + 74. Starting from 0 with selectedIndex 3,
        // that is 77 steps.
        while (this.drawView.drawStatus < this.drawView.selectedIndex + 74) {
            Message message = new Message();
            // drawStatus % 12 picks the board cell. Remainders 1 to 11 map to the same message and
            // remainder 0 maps to 12, so the messages cycle 12, 1, 2, ... 11.
            switch (this.drawView.drawStatus % 12) {
                case 0:
                    message.what = 12;
                    break;
                case 1:
                    message.what = 1;
                    break;
                case 2:
                    message.what = 2;
                    break;
                case 3:
                    message.what = 3;
                    break;
                case 4:
                    message.what = 4;
                    break;
                case 5:
                    message.what = 5;
                    break;
                case 6:
                    message.what = 6;
                    break;
                case 7:
                    message.what = 7;
                    break;
                case 8:
                    message.what = 8;
                    break;
                case 9:
                    message.what = 9;
                    break;
                case 10:
                    message.what = 10;
                    break;
                case 11:
                    message.what = 11;
                    break;
                case 12:
                    message.what = 12;
                    break;
            }
            this.drawView.drawStatus++;
            this.drawView.uiHandler.sendMessage(message);
            // Steps at 50 ms, then slows to 300 ms for the final seven steps. From 0 with
            // selectedIndex 3, the steps that bring drawStatus to 1..70 wait 50 ms, and those that
            // reach 71..77 wait 300 ms.
            if (this.drawView.drawStatus < 68 + this.drawView.selectedIndex) {
                try {
                    Thread.sleep(50L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Thread.sleep(300L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // Sent after the loop, so DrawViewHandler submits the prize at selectedIndex only once the
        // spin has stopped.
        Message message = new Message();
        message.what = 13;
        Bundle bundle = new Bundle();
        bundle.putInt("msg", drawView.selectedIndex);
        message.setData(bundle);
        this.drawView.uiHandler.sendMessage(message);
    }
}
