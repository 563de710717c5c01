package com.galnovex.dms.cyx;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galnovex.baselibrary.utils.ClickFilterUtil;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.PreferencesUtils;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.Server;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens under Robolectric against the DMS and IM stand-ins on loopback, which the
 * one setting (dms.server) points the app at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JobTestBase.ToastOfNoText.class)
public abstract class JobTestBase {

    /** The app's toasts (utils/ToastUtils) are made with null text and then given it: Android allows it, Robolectric's shadow not. */
    @Implements(Toast.class)
    public static class ToastOfNoText extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            return ShadowToast.makeText(context, text == null ? "" : text, duration);
        }
    }

    protected static Server server;

    /** Each test class gets a stand-in fresh from its seed data. */
    @BeforeClass
    public static void startServer() throws IOException {
        System.setProperty("stubs.server.quiet", System.getProperty("stubs.server.quiet", "true"));
        server = Server.start(0);
        System.setProperty("dms.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The user has granted the app's permissions. */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Runs the main looper until the condition holds; the app's requests answer on other threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts a screen up to resumed, then lays its views out once. The window is not made visible:
     * some screens change their layout from a layout listener, which Robolectric's synchronous
     * traversals would never settle.
     */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume().get();
        layout(activity);
        return activity;
    }

    protected static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts a screen shown in its window (view pagers make their pages only when attached). */
    protected static <T extends Activity> T shown(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Waits for the app to start a screen and returns its intent. */
    protected static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Logs in through LoginActivity with a seeded account and returns the screen it routes to. */
    protected static Intent loginAs(String account) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_activity_login_username_input, account);
        type(login, R.id.et_activity_login_password_input, "Secret123");
        click(login, R.id.btn_activity_login_login);
        // screens read the code table that the login screen stores from its own answer
        waitUntil(() -> !TextUtils.isEmpty(PreferencesUtils.getString(login, "IS_LOAD_DATA")));
        return nextStarted(login);
    }

    /** Lays the screen out again (lists add rows on layout) and looks for the text. */
    protected static boolean shows(Activity activity, String text) {
        layout(activity);
        return texts(activity).contains(text);
    }

    /** The shown view under view whose text is the text. */
    protected static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Whether the screen, laid out again, shows the value (not empty) with the caption on its line: the nearest
     * caption up from the value stands level with it, as a person reads a value beside its word.
     */
    protected static boolean captioned(Activity activity, View value, String caption) {
        layout(activity);
        View label = null;
        for (View v = value; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
            label = label == null ? findText(v, caption) : label;
        }
        if (label == null || ((TextView) value).length() == 0) {
            return false;
        }
        int[] at = new int[2];
        int[] word = new int[2];
        value.getLocationOnScreen(at);
        label.getLocationOnScreen(word);
        return word[1] < at[1] + value.getHeight() && at[1] < word[1] + label.getHeight();
    }

    /** What the view draws (with the NATIVE graphics mode). */
    protected static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The activity's fragment of that type (a page of a view pager). */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    protected static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts a person sees on the screen, in layout order. */
    protected static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    protected static void type(Activity activity, int id, String text) {
        TextView view = activity.findViewById(id);
        assertNotNull(view);
        view.setText(text);
    }

    /**
     * A person's pause between taps: screens ignore a tap within a second of the last one
     * (isFastClick, isFastDoubleClick), and ButterKnife's click debounce re-arms from a post that
     * a window never shown does not run.
     */
    protected static void pause() {
        try {
            for (Field last : new Field[]{UIUtils.class.getDeclaredField("lastClickTime"),
                    ViewCanClickUtils.class.getDeclaredField("lastClickTime"),
                    ClickFilterUtil.class.getDeclaredField("sLastClickTime")}) {
                last.setAccessible(true);
                last.setLong(null, 0);
            }
            Field armed = DebouncingOnClickListener.class.getDeclaredField("enabled");
            armed.setAccessible(true);
            armed.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The page at url, as a WebView gets it. */
    protected static String fetch(String url) throws IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    protected static void click(Activity activity, int id) {
        pause();
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
