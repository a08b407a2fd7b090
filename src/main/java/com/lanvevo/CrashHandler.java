/*
 * Puts this singleton in front of whatever uncaught-exception handler was already installed. init
 * records that handler, and uncaughtException logs the throwable, writes a report, then passes
 * control on to it. The context kept by init is used only to find the files directory, so a crash
 * before init is logged but never written to a file.
 */
package com.lanvevo;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃输出：未捕获的异常写入日志和 files/crash/crash-时间.log，然后交给原来的默认处理器。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();

    /**
     * The default handler found by init; when it is null, the crash ends here after logging and
     * saving.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context is kept so that an Activity passed in is not held by this static
        // singleton.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second init must not make this handler its own successor.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "Uncaught exception in thread " + thread.getName(), ex);
        saveCrashInfo(thread, ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashInfo(Thread thread, Throwable ex) {
        if (context == null) {
            return;
        }
        File dir = new File(context.getFilesDir(), "crash");
        // If the directory is missing and cannot be made, the report is skipped and the crash
        // still reaches the default handler.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        // Millisecond precision keeps two crashes within the same second from writing to one file.
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(new Date());
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".log")));
            writer.println("time=" + time);
            writer.println("thread=" + thread.getName());
            writer.println("model=" + Build.MODEL + ", sdk=" + Build.VERSION.SDK_INT);
            ex.printStackTrace(writer);
        } catch (IOException e) {
            Log.e(TAG, "Could not save crash log", e);
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}
