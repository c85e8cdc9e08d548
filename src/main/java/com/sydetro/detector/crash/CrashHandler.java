/*
 * Uncaught-exception handler, held as a lazily built singleton, that logs a crash summary and
 * watches for crashes soon after it was created. Each crash within ten seconds of creation bumps a
 * stored counter. On the third such crash, if the feedback screen has not been opened before, it
 * launches CrashFeedBackAct in a fresh task and kills the process instead of passing the crash on.
 * All other crashes go to the handler that was the default when the singleton was built.
 */
package com.sydetro.detector.crash;

import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.os.SystemClock;

import app.logging.MarsLogger;

import com.brarofen.abroad.AbroadPieApp;

import com.alibaba.fastjson.JSON;
import com.zalterel.dblib.sp.SpUtil;
import com.twitter.sdk.android.core.models.AppHelper;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static volatile CrashHandler instance;

    /**
     * Captured once in the constructor; crashes not routed to feedback are forwarded here.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler;

    private final long startTime = SystemClock.elapsedRealtime();

    private CrashHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Fills the bean step by step; a failure midway is swallowed and the partly filled bean is
     * returned. The raw throwable is stored, but the message, trace and top frame come from its
     * direct cause when one exists, one level deep only.
     */
    private CrashPoliceBean buildCrashBean(Throwable ex) {
        CrashPoliceBean crashBean = new CrashPoliceBean();
        try {
            crashBean.setEx(ex);
            crashBean.setTime(System.currentTimeMillis());

            if (ex.getCause() != null) {
                ex = ex.getCause();
            }

            crashBean.setExceptionMsg(ex.getMessage());

            StringWriter stringWriter = new StringWriter();

            PrintWriter pw = new PrintWriter(stringWriter);

            ex.printStackTrace(pw);

            pw.flush();

            String type = ex.getClass().getName();

            // Exception type is only set together with the top-frame fields, so a throwable with
            // an empty trace leaves it unset.
            if (ex.getStackTrace() != null && ex.getStackTrace().length > 0) {
                StackTraceElement traceElement = ex.getStackTrace()[0];
                crashBean.setLineNumber(traceElement.getLineNumber());
                crashBean.setClassName(traceElement.getClassName());
                crashBean.setFileName(traceElement.getFileName());
                crashBean.setMethodName(traceElement.getMethodName());
                crashBean.setExceptionType(type);
            }

            crashBean.setFullException(stringWriter.toString());
        } catch (Exception ignored) {

        }

        return crashBean;

    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        try {
            //收集信息
            MarsLogger.info("CrashPoliceMan", "Crash -> " + JSON.toJSONString(buildCrashBean(e)));
        } catch (Exception ignored) {

        }

        //启动之后10s内crash的操作
        long duration = SystemClock.elapsedRealtime() - startTime;
        boolean existedTus = duration < 10000L;
        if (existedTus) {
            AppHelper.logD("CrashPoliceMan", "crash within startup");
            String what = "sp_start_cash0";
            int si = SpUtil.getInt(what, 0);
            int newSi = si + 1;
            // Example: a stored counter of 2 and a crash 4 s after start give 3, so feedback opens
            // if the flag is false. The counter is not saved on that path.
            if (newSi >= 3) {
                boolean what2 = SpUtil.getBoolean("sp_start_cash_feedback_tag0", false);
                boolean notExistedFi = !what2;
                if (notExistedFi) {
                    // The feedback screen takes over in a new task instead of the default handler.
                    Context context = AbroadPieApp.getInstance();
                    context.startActivity(new Intent(context, CrashFeedBackAct.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    Process.killProcess(Process.myPid());
                    return;
                }
            }

            SpUtil.putInt(what, newSi);
            defaultHandler.uncaughtException(t, e);

        } else {
            defaultHandler.uncaughtException(t, e);
        }
    }

}
