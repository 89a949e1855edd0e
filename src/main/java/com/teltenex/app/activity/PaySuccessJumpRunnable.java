/*
 * After a successful pay-order response, opens PaySuccessResultActivity with the activity's
 * orderId and finishes OrderPayActivty, so Back does not return to the payment screen.
 */
package com.teltenex.app.activity;

import android.content.Intent;

class PaySuccessJumpRunnable
    implements Runnable
{
    final PayOrderCallback owner;

    PaySuccessJumpRunnable(PayOrderCallback payordercallback)
    {
        owner = payordercallback;
    }

    public void run()
    {
        Intent intent = new Intent(owner.activity, PaySuccessResultActivity.class);
        intent.putExtra("orderId", owner.activity.orderId);
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }
}
