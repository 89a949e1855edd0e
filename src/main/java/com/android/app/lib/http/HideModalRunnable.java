/*
 * Runnable that takes a modal view group out of its container, redraws the container and then
 * tells the holder's listener the modal is hidden.
 */
package com.android.app.lib.http;

import android.util.Log;
import android.view.ViewGroup;

class HideModalRunnable
    implements Runnable
{

    HideModalRunnable(LoadingHolder loadingholder, ViewGroup viewgroup, ViewGroup viewgroup1)
    {
        parent = loadingholder;
        modal = viewgroup;
        container = viewgroup1;
    }

    @Override
    public void run()
    {
        Log.d("DefaultEffectHttpListener", (new StringBuilder("state remove modal -->> ")).append(modal).toString());
        // The view is removed before onHideModal runs, so the listener sees the container without
        // the modal.
        container.removeView(modal);
        container.invalidate();
        parent.listener.onHideModal();
    }

    final LoadingHolder parent;
    private final ViewGroup modal;
    private final ViewGroup container;
}
