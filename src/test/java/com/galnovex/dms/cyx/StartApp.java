package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): runs the app from its launcher against the stand-in servers, prints each screen
 * that shows with its visible texts and saves a screenshot of it under target/screens. With -Daccount=NAME it
 * logs in through LoginActivity (password -Dpassword, any non-empty one) and shows the screen that account's
 * role gets. Not part of the test run; started with -Dtest=StartApp.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends JobTestBase {

    @Test
    public void start() throws IOException {
        System.out.println("stand-in server: " + server.url());
        launch(IndexActivity.class);
        Intent next = nextStarted();
        Activity screen = show(launch(loadClass(next), next));
        String account = System.getProperty("account");
        if (account != null && screen instanceof LoginActivity) {
            type(screen, R.id.et_activity_login_username_input, account);
            type(screen, R.id.et_activity_login_password_input, System.getProperty("password", "Secret123"));
            click(screen, R.id.btn_activity_login_login);
            next = nextStarted(screen);
            show(launch(loadClass(next), next));
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Activity show(Activity activity) throws IOException {
        // A pager's pages are made on the first layout; the second lays them out.
        layout(activity);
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
}
