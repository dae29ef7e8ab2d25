/*
 * Call init once with any context: it keeps the application context and installs this handler,
 * remembering the previous default. On a crash it appends the stack trace to crash.log in the
 * cache directory. It then passes the exception on, so normal crash handling still happens.
 */
package com.example.nyapp.util.ExceptionHandler;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * 未捕获异常：把堆栈写到缓存目录的 crash.log，再交给系统默认处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler sInstance = new CrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    public static CrashHandler getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        // Without this check, a repeat init call would save this handler as its own default and
        // recurse on a crash.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try (PrintWriter pw = new PrintWriter(new FileWriter(new File(mContext.getCacheDir(), "crash.log"), true))) {
            e.printStackTrace(pw);
        } catch (Exception io) {
            Log.e("CrashHandler", "crash log not written", io);
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        }
    }
}
