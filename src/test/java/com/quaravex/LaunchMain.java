package com.quaravex;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program: the replacement server, then the MAIN/LAUNCHER activity named in the
 * manifest; prints the visible texts and writes target/screenshots/launch.png.
 * Run: mvn -q test -Dtest=LaunchMain
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchMain {
    /**
     * No assertions: the test fails only if launching, reading texts or writing the screenshot
     * throws. The PNG path is relative to the working directory.
     */
    @Test
    public void launch() throws Exception {
        Activity activity = Screens.launch();
        Class<?> cls = activity.getClass();
        System.out.println("== launched " + cls.getName());
        for (String t : Screens.visibleTexts(activity)) System.out.println("  " + t);
        File png = new File("target/screenshots/launch.png");
        Screens.capture(activity, png);
        System.out.println("== screenshot " + png.getAbsolutePath());
    }
}
