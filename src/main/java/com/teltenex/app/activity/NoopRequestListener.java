/*
 * A login callback whose success and failure methods both do nothing, used when a login result
 * needs no handling.
 */
package com.teltenex.app.activity;

import com.android.app.lib.login.LoginCallback;

class NoopRequestListener
    implements LoginCallback
{
    final OrderDetailLoadCallback owner;

    NoopRequestListener(OrderDetailLoadCallback orderdetailloadcallback)
    {
        owner = orderdetailloadcallback;
    }

    @Override
    public void onLoginFailed(int i, String s)
    {
    }

    @Override
    public void onLoginSuccess(String s)
    {
    }
}
