/*
 * Drives one app session under Robolectric with native graphics. The launcher is resolved through
 * the package manager and built through setup. With a row index, a click on that row is replayed,
 * and the activity it asked for is built from the recorded intent. The main looper is then drained
 * so posted work shows, the decor view is walked for texts, and the same view is drawn into a
 * bitmap and written as PNG.
 */
package com.example.main.anemiaactivityproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;

/**
 * Starts the app in its host, Robolectric: the manifest's launcher activity, or with -Dopen=N the
 * screen that the N-th entry of its list opens. Prints the texts on screen and saves a screenshot
 * to target/screen.png. Not a test: run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // An absent or empty property keeps the launcher; any other value must be a decimal row
        // index or parseInt throws.
        String open = System.getProperty("open");
        if (open != null && !open.isEmpty()) {
            ListView list = activity.findViewById(R.id.list);
            int position = Integer.parseInt(open);
            list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
            // Robolectric only records the started intent, so the next screen is built by hand
            // from it; a row that starts nothing leaves next null.
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
        shadowOf(getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * Walks depth first in child order; isShown is false when the view or any ancestor is not
     * visible, so a hidden group skips its whole subtree.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
