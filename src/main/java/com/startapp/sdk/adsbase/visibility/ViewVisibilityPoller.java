/*
 * Schedules a repeating visibility check through a main-looper handler, holding the view only
 * weakly so the poller does not keep it reachable. Each tick passes the current view and the
 * stored threshold to ViewVisibility, and the next tick is posted only while the callback returns
 * true; stop cancels whatever tick is pending.
 */
package com.startapp.sdk.adsbase.visibility;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * Polls the view's visibility every 100 ms on the main thread and reports it to the callback.
 * If the callback returns false, the poller stops.
 */
public final class ViewVisibilityPoller {

    @NonNull
    private final Handler handler;
    @NonNull
    private final WeakReference<View> viewRef;
    private final int visibilityThreshold;

    public ViewVisibilityPoller(@NonNull View view, int visibilityThreshold,
                                @NonNull VisibilityCallback callback) {
        // The main looper makes every tick and callback run on the UI thread, whichever thread
        // builds the poller.
        this.handler = new Handler(Looper.getMainLooper());
        this.viewRef = new WeakReference<>(view);
        this.visibilityThreshold = visibilityThreshold;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean isVisible = ViewVisibility.isVisible(
                        viewRef.get(),
                        visibilityThreshold
                );

                boolean isContinued = callback.onUpdate(isVisible);
                if (isContinued) {
                    handler.postDelayed(this, 100);
                }
            }
        }, 100);

    }

    public final void stop() {
        // A null token removes every pending post on this handler, which only this poller uses.
        handler.removeCallbacksAndMessages(null);
    }

    public interface VisibilityCallback {
        boolean onUpdate(boolean isVisible);
    }
}
