/*
 * Runnable that writes the stored unusedText into MineActivity's ticketInfoText view.
 */
package com.teltenex.app.activity;

class TicketTextUpdater implements Runnable {
    final TicketMsgCallback callback;

    TicketTextUpdater(TicketMsgCallback ticketMsgCallback) {
        this.callback = ticketMsgCallback;
    }

    @Override
    public void run() {
        callback.activity.ticketInfoText.setText(callback.activity.unusedText);
    }
}
