/*
 * Runnable that moves a view group into a container, filling it, then redraws the container and
 * tells the holder's listener the modal is shown.
 */
package com.android.app.lib.http;

import android.view.ViewGroup;

class ShowModalRunnable
    implements Runnable
{

    ShowModalRunnable(LoadingHolder loadingholder, ViewGroup viewgroup, ViewGroup viewgroup1)
    {
        parent = loadingholder;
        child = viewgroup;
        container = viewgroup1;
    }

    @Override
    public void run()
    {
        // A view may have only one parent, so it is detached from its current one first; otherwise
        // addView would throw IllegalStateException.
        ViewGroup viewgroup = (ViewGroup)(ViewGroup)child.getParent();
        if(viewgroup != null)
        {
            viewgroup.removeView(child);
        }
        // Both -1 values mean MATCH_PARENT, so the modal covers the whole container.
        container.addView(child, new android.view.ViewGroup.LayoutParams(-1, -1));
        container.invalidate();
        parent.listener.onShowModal();
    }

    final LoadingHolder parent;
    private final ViewGroup child;
    private final ViewGroup container;
}
