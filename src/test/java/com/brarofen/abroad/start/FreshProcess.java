package com.brarofen.abroad.start;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.zalterel.dblib.db.DBManager;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

import app.util.CountdownManager;

/**
 * Each test starts the app as in a new process, whether or not it uses StandInRule: before its
 * Application is created, the process lifecycle begins again (no screen started, no observer of an
 * earlier test's Application), the start-up library starts it again for the new Application, which
 * it would otherwise skip as done, no SMS countdown of an earlier test still runs, and the local
 * database and WorkManager (with its queued jobs) open in this test's data directory, not in an
 * earlier test's.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Object owner = ProcessLifecycleOwner.get();
            set(owner, "registry", new LifecycleRegistry((LifecycleOwner) owner));
            set(owner, "startedCounter", 0);
            set(owner, "resumedCounter", 0);
            set(owner, "pauseSent", true);
            set(owner, "stopSent", true);
            set(null, AppInitializer.class.getDeclaredField("sInstance"), null);
            set(null, CountdownManager.class.getDeclaredField("instance"), null);
            WorkManagerImpl.setDelegate(null);
            set(null, WorkManagerImpl.class.getDeclaredField("sDefaultInstance"), null);
            DBManager.reset();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object owner, String name, Object value) throws ReflectiveOperationException {
        set(owner, ProcessLifecycleOwner.class.getDeclaredField(name), value);
    }

    private static void set(Object owner, Field field, Object value) throws IllegalAccessException {
        field.setAccessible(true);
        field.set(owner, value);
    }
}
