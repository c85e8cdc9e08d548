/*
 * Test screen with public View-taking actions that provoke conditions for detectors: a five-second
 * block of the calling thread, a one-time upload job run through WorkManager, and a large file
 * write to external storage.
 */
package com.sydetro.detector.test;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import app.logging.MarsLogger;

import com.sydetro.detector.upload.UploadDetectorResultWork;

import res.LayoutIds;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MatrixTestAct extends Activity {
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.matrix_test_main);
    }

    public void testANR(View view) {
        MarsLogger.error("MatrixTestAct", "ttttttt");
        // The loop runs exactly once, so the thread sleeps 5000 ms in total.
        for (long i = 0L; i < 1L; i += 1L) {
            SystemClock.sleep(5000L);
        }
    }

    public void upload(View view) {
        // The work only runs once a network connection is available. If WorkManager has no
        // instance, an IllegalStateException is thrown instead.
        Constraints myConstraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        WorkRequest periodicWork = new OneTimeWorkRequest.Builder(UploadDetectorResultWork.class).setConstraints(myConstraints).build();
        WorkManager instance = WorkManagerImpl.getInstance();
        if (instance != null) {
            instance.enqueue(periodicWork);
        } else {
            throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
        }

    }

    public void writeLongSth(View view) {
        // 向 /sdcard/a_long.txt 写入大量数据，用于IO检测测试
        try {
            File file = new File("/sdcard/a_long.txt");
            if (file.exists()) file.delete();
            byte[] buffer = new byte[512];
            for (int i = 0; i < 512; i++) buffer[i] = 'a';
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // An existing file is deleted first. Then 80000 writes of a 512-byte buffer of 'a'
                // give 40,960,000 bytes, about 39 MiB. The stream is closed in finally, and I/O
                // errors are only printed.
                for (int i = 0; i < 80000; i++) {
                    fos.write(buffer);
                }
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
