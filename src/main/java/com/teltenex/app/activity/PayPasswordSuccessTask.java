/*
 * After a payment password is set, marks it on the pay activity and retries the order submission.
 */
package com.teltenex.app.activity;

class PayPasswordSuccessTask implements Runnable {
final PayPasswordCallback owner;

PayPasswordSuccessTask(PayPasswordCallback paypasswordcallback)
{
    owner = paypasswordcallback;
}

@Override
public void run()
{
    owner.activity.showToastOnMain("\u652F\u4ED8\u5BC6\u7801\u8BBE\u7F6E\u6210\u529F");
    // Set before submitOrder so that the submission sees a password status of 1.
    owner.activity.passwordStatus = 1;
    owner.activity.submitOrder();
}
}
