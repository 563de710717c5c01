package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app from its launcher against the stand-in servers, prints each screen
 * that shows with its visible texts and saves a screenshot of it under target/screens. With -Daccount=NAME it
 * logs in through LoginActivity (password -Dpassword, any non-empty one) and shows the screen that account's
 * role gets. Not part of the test run; started with -Dtest=StartApp.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp extends JobTestBase {

    @Test
    public void start() throws IOException {
        System.out.println("stand-in server: " + server.url());
        // frames come only as waitForAnswers moves the clock: the login screen lays itself out anew on each frame
        // (LoginActivity.setSoftInput), so frames left to come by themselves would never let the looper idle
        ShadowChoreographer.setPaused(true);
        launch(IndexActivity.class);
        Activity screen = show(nextStarted());
        String account = System.getProperty("account");
        if (account != null && screen instanceof LoginActivity) {
            type(screen, R.id.et_activity_login_username_input, account);
            type(screen, R.id.et_activity_login_password_input, System.getProperty("password", "Secret123"));
            click(screen, R.id.btn_activity_login_login);
            // a screen in its window takes its answers between frames, and frames come only as the clock moves
            waitForAnswers();
            show(nextStarted(screen));
        }
    }

    /** Shows the screen in its window as a person sees it, once its first answers are in. */
    private static Activity show(Intent intent) throws IOException {
        Activity activity = shown(activityClass(intent), intent);
        waitForAnswers();
        String name = activity.getClass().getSimpleName();
        System.out.println("screen: " + activity.getClass().getName());
        System.out.println("texts: " + texts(activity));
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getPath());
        return activity;
    }

    /**
     * Waits (as long as waitUntil does) until the main looper is idle and no request to the stand-in is on its
     * way: none is being answered and none has come for half a second (a request leaves, and its answer comes
     * back to the looper, from other threads).
     */
    private static void waitForAnswers() {
        long[] quietSince = {System.currentTimeMillis(), server.taken()}; // and the requests taken by then
        waitUntil(() -> {
            long now = System.currentTimeMillis();
            if (server.taken() != quietSince[1] || server.answering() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) {
                quietSince[0] = now;
                quietSince[1] = server.taken();
            }
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            return now - quietSince[0] >= 500;
        });
    }
}
