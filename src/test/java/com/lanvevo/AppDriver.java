/*
 * Gives Robolectric tests one set of steps for driving the app. backend() resets the backend
 * replacement and the app's static click and bus state. start and next open screens through
 * ActivityController. waitUntil, pass, idle and click turn the main looper so Retrofit callbacks
 * and timers run. text, texts and shows read what views display, while store, loan and set reach
 * into the replacement's store by reflection. settle, run after each test, drains the looper until
 * working() finds no busy app thread.
 */
package com.lanvevo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import com.lanvevo.bean.LoginBean;
import com.lanvevo.service.AuthService;
import com.lanvevo.util.EventBus;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import stubserver.BackendServer;

/**
 * Drives the app under Robolectric as a person would: starts the screens the app starts, runs
 * the main looper while the backend replacement answers, and reads what a screen shows.
 */
public final class AppDriver {
    private AppDriver() {
    }

    /**
     * Starts the backend replacement (once per JVM) and empties its store. Also lets ButterKnife
     * take clicks again: its debounce flag is static and is set back by a main-looper task that a
     * test ending right after a click never runs, and the app's own double-tap guard forgets the
     * last tap. The app's one bus is new too, so screens of earlier tests, never destroyed, get no
     * events.
     */
    public static void backend() {
        BackendServer.start();
        BackendServer.reset();
        try {
            // getDeclaredField plus setAccessible reaches the private static field, and null is
            // passed as the target because the field is static.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field lastClick = com.lanvevo.util.DisplayUtil.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            // Half of Long.MIN_VALUE rather than MIN_VALUE itself keeps a current time in
            // milliseconds minus this value inside long range: about 1.7e12 + 4.6e18 stays under
            // 9.2e18.
            lastClick.setLong(null, Long.MIN_VALUE / 2);
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("bus");
            bus.setAccessible(true);
            // A fresh Otto Bus replaces the static one, so every subscriber registered on the old
            // instance is dropped with it.
            bus.set(null, new com.squareup.otto.Bus());
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test at once instead of leaving the old state
            // in place.
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until the test's work has ended (TestRuiApplication, after each test):
     * no thread of the app, Retrofit, OkHttp or AsyncTask still holds a request or a post (a pool
     * thread waiting for its next task holds none), and nothing is due on the main looper. What
     * the posts throw belongs to screens gone now. Gives up after 10 s and names what still works.
     */
    static void settle() {
        org.robolectric.shadows.ShadowLooper main = shadowOf(Looper.getMainLooper());
        // The limit uses the wall clock, not Robolectric's clock, because the work waited on runs
        // on real background threads.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // read before the looper: work that ends after the read posts what the looper then runs
            List<String> working = working();
            if (!main.isIdle()) {
                try {
                    // Running one task per pass lets a throwing task be skipped without losing the
                    // rest. It also refreshes the list of working threads between tasks.
                    main.runOneTask();
                } catch (RuntimeException e) {
                    // an earlier test's screen
                }
            } else if (working.isEmpty()) {
                return;
            } else {
                try {
                    // A short real sleep gives background threads time to finish or post before
                    // the next check.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        // This is not an assertion: the next test still starts, and the named threads may still be
        // running.
        System.out.println("[settle] still working after 10 s: " + working());
    }

    /** The threads at work for the app: a request, a form, a dealing dialog's ticks. */
    private static List<String> working() {
        List<String> out = new ArrayList<String>();
        for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            boolean ours = false;
            for (StackTraceElement frame : thread.getValue()) {
                String type = frame.getClassName();
                // Frames are walked from the top of the stack down. A thread in
                // ThreadPoolExecutor.getTask or in any OkHttp ConnectionPool frame is idle, and
                // the break keeps it out even if an earlier frame matched.
                if ("getTask".equals(frame.getMethodName()) && type.equals(java.util.concurrent.ThreadPoolExecutor.class.getName())
                        || type.startsWith("com.squareup.okhttp.ConnectionPool")) {
                    ours = false; // waits for its next task, or keeps idle connections
                    break;
                }
                // Otherwise one frame from the app, Retrofit, OkHttp or AsyncTask anywhere in the
                // stack is enough; for example, a thread blocked in a socket read under a Retrofit
                // call counts.
                ours |= type.startsWith("com.lanvevo.") || type.startsWith("retrofit.")
                        || type.startsWith("com.squareup.okhttp.") || type.startsWith("android.os.AsyncTask");
            }
            // The calling thread always has com.lanvevo frames (AppDriver itself), so it is left
            // out, or the list would never empty.
            if (ours && thread.getKey() != Thread.currentThread()) {
                out.add(thread.getKey().getName());
            }
        }
        return out;
    }

    /**
     * A registered user logged in through the app's own AuthService, as LoginActivity does,
     * with the token and user kept in the app's SessionService.
     */
    public static void signIn(final String phone, String password) {
        // Registers first so the login is accepted. It then logs in as a fixed test device and
        // stores the token and user where the app's screens read them.
        BackendServer.register(phone, password);
        LoginBean result = login(phone, password, "test-device", "test");
        ((RuiApplication) RuntimeEnvironment.getApplication()).sessionService.saveTokenAndUser(result.getToken(), result.getUser());
    }

    /** A login through the app's own AuthService from the given device, as LoginActivity sends it. */
    public static LoginBean login(String phone, String password, String device, String deviceName) {
        // The adapter is built against the app's own apiurl_ string, so the request reaches the
        // same endpoint the app uses.
        AuthService auth = new RestAdapter.Builder()
                .setEndpoint(RuntimeEnvironment.getApplication().getString(R.string.apiurl_)).build().create(AuthService.class);
        return answer(callback -> auth.login("android", phone, password, device, deviceName, callback));
    }

    /** The answer to a call of one of the app's Retrofit services, once it has come. */
    public static <T> T answer(Consumer<Callback<T>> call) {
        final List<T> result = new ArrayList<T>();
        // A failed call rethrows its RetrofitError from the callback. When Retrofit delivers
        // callbacks through the main looper, the error surfaces from waitUntil's idle() and is
        // wrapped in an AssertionError.
        call.accept(new Callback<T>() {
            @Override
            public void success(T bean, Response response) {
                result.add(bean);
            }

            @Override
            public void failure(RetrofitError error) {
                throw error;
            }
        });
        // get(0) is reached only after a success, because on timeout waitUntil fails first. A
        // success with a null body still counts and returns null.
        waitUntil(() -> !result.isEmpty());
        return result.get(0);
    }

    /** The page the backend replacement serves at that address. */
    public static String served(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes the whole stream a single token; an empty page makes next()
            // throw NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** Runs the main looper, with the backend's threads, until the condition holds (10 s at most). */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                // The looper is idled before each check so that callbacks posted by background
                // threads run first. The 20 ms real sleep then lets those threads progress.
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception from the looper or from the condition ends the wait at once as an
            // AssertionError.
            throw new AssertionError(e);
        }
        fail("condition not met in 10 s");
    }

    /** Lets the app's own delays (splash, countdowns) run for the given seconds. */
    public static void pass(long seconds) {
        // Robolectric's clock advances by the whole span and each delayed task runs when its time
        // comes. pass(5) runs a task posted 3 s ahead, but not one posted 6 s ahead.
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap between runs of the main looper, as ButterKnife's click handlers take one tap per frame. */
    public static void click(Activity activity, int id) {
        // The first idle() runs what earlier taps posted, such as ButterKnife re-enabling clicks,
        // so this tap is not dropped. The second idle() runs what this tap posts.
        idle();
        activity.findViewById(id).performClick();
        idle();
    }

    /** Focuses a field and types into it, as a person does. */
    public static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        // The shadow's focus is set as well, so activity.getCurrentFocus() returns the field as it
        // would after a real touch.
        shadowOf(activity).setCurrentFocus(field);
        field.setText(text);
    }

    /** The texts of the given views, joined by a space. */
    public static String text(Activity activity, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) {
            // A space is added only once the builder holds something, so empty texts shift it: ""
            // then "a" gives "a", while "a" then "" gives "a ". A view that is not a TextView
            // throws ClassCastException.
            b.append(b.length() == 0 ? "" : " ").append(((TextView) activity.findViewById(id)).getText());
        }
        return b.toString();
    }

    /** Whether the view shows the text. */
    public static Callable<Boolean> shows(final Activity activity, final int id, final String text) {
        // Compares against a single view's text; the result is meant to be polled with waitUntil.
        return () -> text.equals(text(activity, id));
    }

    public static void waitForToast(final String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Until the screen has started another. */
    public static void waitStarted(final Activity from) {
        // peekNextStartedActivity leaves the intent queued, so next() can still take it
        // afterwards.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
    }

    /** A finger dragged over the view, as a pull down or a pull up. */
    public static void drag(View view, float fromY, float toY) {
        // All events share one down time and the moves are 10 ms apart. Dragging from 20 to 220
        // sends moves at 40, 60, up to 220, then the up at 220, 120 ms after the down.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x,
                    fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /** The list inside a pull-to-refresh list view (its row 0 is the pull header, unless the layout turns the list extras off). */
    public static ListView listOf(Activity activity, int id) {
        return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
    }

    /** The backend replacement's store (package-private there). */
    public static Object store() throws Exception {
        // Store.get is static, so it is invoked with null; setAccessible opens the package-private
        // method.
        Method get = Class.forName("stubserver.Store").getDeclaredMethod("get");
        get.setAccessible(true);
        return get.invoke(null);
    }

    /** A loan of the backend replacement's store. */
    public static Object loan(long id) throws Exception {
        Method loan = Class.forName("stubserver.Store").getDeclaredMethod("loan", long.class);
        loan.setAccessible(true);
        // loan(long) is an instance method, so it is called on the object that store() returns.
        return loan.invoke(store(), id);
    }

    /** Sets a field of an object of the backend replacement, as time or other users would change it. */
    public static void set(Object target, String name, Object value) throws Exception {
        // getDeclaredField looks only at the target's own class, so a field declared in a
        // superclass throws NoSuchFieldException. A boxed value is unboxed for a primitive field,
        // e.g. 50000.0 for a double.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * The intent, when given, is pointed at the type, and setup() drives create, start, resume and
     * visible. The screen's texts are printed before it is returned.
     */
    public static <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type,
                intent == null ? null : intent.setClass(RuntimeEnvironment.getApplication(), type));
        A activity = controller.setup().get();
        print(activity);
        return activity;
    }

    /** The next screen the app started, opened as the system would open it. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next(Activity from, Class<A> expected) {
        // getNextStartedActivity takes the intent off the queue, so the same start cannot be
        // consumed twice.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        // Only the class names are compared; the extras reach start unchanged.
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return start(expected, intent);
    }

    /** Every text the screen shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // INVISIBLE and GONE views are skipped together with their whole subtree, so the texts of
        // a hidden layout never appear.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. The walk is depth-first, so each group's texts follow its
        // children's order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static void print(Activity activity) {
        // Because every start calls this, the console keeps a trace of what each screen showed.
        System.out.println("[screen] " + activity.getClass().getSimpleName() + " " + texts(activity));
    }
}
