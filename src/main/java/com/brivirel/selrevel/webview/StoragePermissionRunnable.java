/*
 * Deferred task that asks the activity to check storage permission, passing the storage permission
 * string resource.
 */
package com.brivirel.selrevel.webview;

import app.res6.StringResources;

final class StoragePermissionRunnable implements Runnable {
    final ActivityWeb activity;

    StoragePermissionRunnable(ActivityWeb activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.checkStoragePermission(StringResources.str_permission_storage);
    }
}
