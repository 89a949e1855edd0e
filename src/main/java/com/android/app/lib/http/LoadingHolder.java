package com.android.app.lib.http;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.app.lib.listener.IMyActivity;

/**
 * The modal loading view of a request that locks the screen: a layer over the screen's content
 * that takes the touches and shows a progress bar until the request has stopped.
 */
class LoadingHolder {

    final IMyActivity listener;
    final Stoppable stopper;
    final ViewGroup container;
    ProgressBar progressBar;
    TextView loadingText;
    private final ViewGroup content;

    LoadingHolder(IMyActivity listener, Stoppable stopper, Activity activity) {
        this.listener = listener;
        this.stopper = stopper;
        // The screen's content root. The modal layer is added to it and removed from it.
        content = (ViewGroup) activity.findViewById(android.R.id.content);
        container = new FrameLayout(activity);
        // Touches on the layer go to the blocker, which uses stopper to know when the request has
        // ended.
        container.setOnTouchListener(new ModalTouchBlocker(this));
    }

    TextView createLoadingText() {
        TextView text = new TextView(container.getContext());
        text.setGravity(Gravity.CENTER);
        return text;
    }

    void show() {
        // show and hide run on the request's worker thread, so the view changes are posted through
        // the screen instead of being made here.
        listener.post(new ShowModalRunnable(this, container, content));
        listener.post(new LoadingViewTask(this));
    }

    void hide() {
        listener.post(new HideModalRunnable(this, container, content));
    }
}
