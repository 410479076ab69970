/*
 * Checks, under Robolectric, that the poller reports visibility on its interval until the callback
 * returns false or stop() is called, and that ViewVisibility.isVisible rejects null, hidden and
 * partly off-screen views. setUp makes a single View an activity's content and idles the main
 * looper so it is laid out before each test.
 */
package com.startapp.sdk.adsbase.visibility;

import static org.junit.Assert.*;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewVisibilityPollerTest {

    private final List<Boolean> reports = new ArrayList<>();
    private View view;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new View(activity);
        activity.setContentView(view);
        idleMainLooper();
    }

    @Test
    public void pollsUntilCallbackReturnsFalse() {
        // add returns true, so the callback returns false only once the third report makes the
        // size 3, which ends polling.
        new ViewVisibilityPoller(view, 100, isVisible -> reports.add(isVisible) && reports.size() < 3);
        idleMainLooper(99, MILLISECONDS);
        assertTrue(reports.isEmpty());
        // A full second would allow ten polls, but only three arrive.
        idleMainLooper(1000, MILLISECONDS);
        assertEquals(List.of(true, true, true), reports);
    }

    @Test
    public void stopEndsPolling() {
        ViewVisibilityPoller poller = new ViewVisibilityPoller(view, 100, reports::add);
        idleMainLooper(100, MILLISECONDS);
        poller.stop();
        idleMainLooper(1000, MILLISECONDS);
        assertEquals(List.of(true), reports);
    }

    @Test
    public void isVisibleRules() {
        // With half the width off-screen, 100 × half the area is less than 51 × the full area, so
        // a 51 percent threshold fails.
        view.setTranslationX(view.getWidth() / 2f);
        assertFalse(ViewVisibility.isVisible(view, 51));
        assertFalse(ViewVisibility.isVisible(null, 0));
        view.setVisibility(View.INVISIBLE);
        // INVISIBLE makes isShown false, so even a zero threshold fails.
        assertFalse(ViewVisibility.isVisible(view, 0));
    }
}
