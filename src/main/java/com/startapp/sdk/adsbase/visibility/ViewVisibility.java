package com.startapp.sdk.adsbase.visibility;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Tells whether at least visibilityThreshold percent of the view is on screen.
 */
public final class ViewVisibility {

    public static boolean isVisible(@Nullable View view, int visibilityThreshold) {
        Rect rect = new Rect();
        if (view == null || !view.isShown() || !view.getGlobalVisibleRect(rect)) {
            return false;
        }
        return 100L * rect.width() * rect.height()
                >= (long) visibilityThreshold * view.getWidth() * view.getHeight();
    }
}
