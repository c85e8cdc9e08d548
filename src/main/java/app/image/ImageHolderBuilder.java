package app.image;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import app.extra.ImageExtra;
import app.reference.BitmapReference;

public final class ImageHolderBuilder {
    private BitmapReference<Bitmap> bitmapReference;
    private ArrayList bitmapList;
    private int frameIndex;
    @Nullable
    private ImageExtra extra;
    private final DecodedImage key;

    ImageHolderBuilder(DecodedImage decodedImage) {
        this.key = decodedImage;
    }

    public final ImageHolder build() {
        try {
            return new ImageHolder(this);
        } finally {
            // the holder took its own copies, so the builder's references are closed here
            BitmapReference.closeReference(this.bitmapReference);
            this.bitmapReference = null;
            BitmapReference.closeList(this.bitmapList);
            this.bitmapList = null;
        }
    }

    @Nullable
    public final ImageExtra getExtra() {
        return this.extra;
    }

    public final List<BitmapReference<Bitmap>> getBitmapList() {
        return BitmapReference.cloneList(this.bitmapList);
    }

    public final DecodedImage getKey() {
        return this.key;
    }

    public final BitmapReference<Bitmap> getBitmapReference() {
        return BitmapReference.cloneReference(this.bitmapReference);
    }

    public final ImageHolderBuilder clearExtra() {
        this.extra = null;
        return this;
    }

    public final ImageHolderBuilder clearBitmapList() {
        this.bitmapList = (ArrayList) BitmapReference.cloneList(null);
        return this;
    }

    public final ImageHolderBuilder resetFrameIndex() {
        this.frameIndex = 0;
        return this;
    }

    public final ImageHolderBuilder clearBitmapReference() {
        this.bitmapReference = BitmapReference.cloneReference(null);
        return this;
    }
}
