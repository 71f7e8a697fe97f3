package com.quaravex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.quaravex.server.TestServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program: the replacement server, then the MAIN/LAUNCHER activity named in the
 * manifest; prints the visible texts and writes target/screenshots/launch.png.
 * Run: mvn -q test -Dtest=LaunchMain
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchMain {
    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        TestServer.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        Screens.settle();
        System.out.println("== launched " + cls.getName());
        for (String t : Screens.visibleTexts(activity)) System.out.println("  " + t);
        File png = new File("target/screenshots/launch.png");
        Screens.capture(activity, png);
        System.out.println("== screenshot " + png.getAbsolutePath());
    }
}
