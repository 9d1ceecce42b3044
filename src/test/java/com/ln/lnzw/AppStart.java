package com.ln.lnzw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import portalstub.PortalServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the program as a user starts it (not a test: the normal test run skips it): the portal stand-in
 * server on this machine, MainActivity under Robolectric pointed at it, the home tab loaded; then prints
 * the texts the screen shows and draws it into target/main-activity.png.
 * mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        PortalServer server = PortalServer.start(0);
        System.setProperty("lnzw.portal", server.baseUrl());
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            // requests run on Rx io threads; their replies come back through the main looper
            for (int i = 0; i < 30; i++, Thread.sleep(100)) {
                looper.idle();
            }
            View root = main.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collect(root, texts);
            System.out.println("MainActivity shows:\n" + texts);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // the build folder (target/): five steps up from this class file in its test-classes
            File png = new File(new File(AppStart.class.getResource("AppStart.class").toURI()),
                    "../../../../../main-activity.png").getCanonicalFile();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen drawn to " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void collect(View v, StringBuilder out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.getGlobalVisibleRect(new Rect())) {
            out.append("  ").append(((TextView) v).getText().toString().replace('\n', ' ')).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
