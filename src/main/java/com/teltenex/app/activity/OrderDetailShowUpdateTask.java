/*
 * Fills the order detail screen on the main thread from the Order that OrderDetailShowCallback
 * stored.
 */
package com.teltenex.app.activity;

class OrderDetailShowUpdateTask implements Runnable {
final OrderDetailShowCallback owner;

OrderDetailShowUpdateTask(OrderDetailShowCallback orderdetailshowcallback)
{
    owner = orderdetailshowcallback;
}

@Override
public void run()
{
    owner.activity.fillDetail(owner.activity.detailInfo);
}
}
