package com.teltenex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the manifest's MApp runs its whole onCreate. */
@RunWith(RobolectricTestRunner.class)
public class MAppTest {

    @Test
    public void appStartsWhole() {
        // Robolectric creates the manifest's application class, so this cast fails unless that
        // class is MApp.
        MApp app = (MApp) RuntimeEnvironment.getApplication();
        assertSame(app, MApp.getInstance2());
        // Checks that onCreate got far enough to set up the image loader.
        assertTrue(ImageLoader.getInstance().isInited());
        // the chat manager, started last, knows the app
        assertFalse(app.getEaseMobInfo().endsWith("context:null"));
    }
}
