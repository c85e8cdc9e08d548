/*
 * Runs on the main thread after QrCodeTask. A non-null result is recorded under the task's key,
 * added to the gallery and counted by onImageSaved; a null result is dropped and never counted.
 */
package com.brivirel.material;

import com.lzy.imagepicker.ImagePicker;

final class QrCodeCallback implements Runnable {
    final QrCodeTask task;
    final String result;

    @Override
    public final void run() {
        if (result != null) {
            this.task.activity.addSavedPath(this.task.key, this.result);
            ImagePicker.galleryAddPic(task.activity.getApplication(), new java.io.File(result));
            this.task.activity.onImageSaved(this.task.key);
        }
    }

    QrCodeCallback(QrCodeTask task, String result) {
        this.task = task;
        this.result = result;
    }
}
