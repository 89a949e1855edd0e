/*
 * After a successful set-password response, shows a fixed toast and sets passwordStatus to 1
 * before calling submitOrder, so submitOrder sees the new status.
 */
package com.teltenex.app.activity;

class SetPasswordSuccessRunnable
    implements Runnable
{
    final SetPasswordCallback owner;

    SetPasswordSuccessRunnable(SetPasswordCallback setpasswordcallback)
    {
        owner = setpasswordcallback;
    }

    public void run()
    {
        owner.activity.showToastOnMain("\u652F\u4ED8\u5BC6\u7801\u8BBE\u7F6E\u6210\u529F");
        owner.activity.passwordStatus = 1;
        owner.activity.submitOrder();
    }
}
