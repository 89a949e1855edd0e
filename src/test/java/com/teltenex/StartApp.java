/*
 * Follows the app's chain of started activities. Each started intent's activity is built and set
 * up. The main looper then runs in 100 ms steps, at most 30 of them, until that activity asks for
 * another. That request's intent drives the next turn of the loop. The last activity built becomes
 * the screen: its decor view is walked for visible texts and then drawn into an ARGB bitmap that
 * is saved as PNG. Native graphics mode lets the drawing produce real pixels.
 */
package com.teltenex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start (README "Start"): the host's part only. Starts the shop server stand-in, points the
 * app's setting at it, starts the manifest's launcher activity, starts each activity the app asks
 * for (the splash's next screen), then prints the visible texts of the screen that shows and
 * writes it to target/start-screen.png. Run by `mvn -B -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppTestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // getNextStartedActivity removes the intent it returns, so each request is built once;
        // null ends the chain.
        for (Intent next = launch; next != null; next = shadowOf(app).getNextStartedActivity()) {
            // The class named in the intent's component is loaded by name and must be an Activity
            // subclass.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            System.out.println("started " + next.getComponent().getClassName());
            // peek leaves the intent in place for the loop header to take; waiting stops early
            // once one appears.
            for (int i = 0; i < 30 && shadowOf(app).peekNextStartedActivity() == null; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                // The short real sleep gives background threads time to post their work before the
                // next idle step.
                Thread.sleep(20);
            }
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("screen " + screen.getClass().getSimpleName() + ":");
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; createBitmap rejects a width or height
        // of 0.
        Bitmap png = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(png));
        File file = new File("target/start-screen.png");
        // mkdirs lets the write succeed when the target directory does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/start-screen.png");
    }

    static void printTexts(View view) {
        // Hidden views and views wholly outside the visible area are skipped, together with all
        // their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Only non-empty text is printed, indented by two spaces, in tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
