/*
 * Runs needsActivityRegistration on OrderPayActivty after PayStatusCallback has stored
 * subjectName.
 */
package com.teltenex.app.activity;

class ShopNameLoadedRunnable
    implements Runnable
{
    final PayStatusCallback owner;

    ShopNameLoadedRunnable(PayStatusCallback paystatuscallback)
    {
        owner = paystatuscallback;
    }

    public void run()
    {
        owner.host.activity.needsActivityRegistration();
    }
}
