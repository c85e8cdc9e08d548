package com.zenvarix.ui;

import app.image.upload.ImageUploadFragment;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0, the adjust-location screen's map setup, runs in that screen itself in this
            // version.
            default:
                ImageUploadFragment.setupRecyclerView((ImageUploadFragment) this.target);
                break;
        }

    }

    public DispatchRunnable(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
