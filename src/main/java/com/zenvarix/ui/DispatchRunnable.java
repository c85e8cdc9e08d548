package com.zenvarix.ui;

import app.image.upload.ImageUploadFragment;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AbroadAdjustLocationActivity.initMap((AbroadAdjustLocationActivity) this.target);
                break;
            default:
                ImageUploadFragment.showDialog((ImageUploadFragment) this.target);
                break;
        }

    }

    public DispatchRunnable(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
