package app.image;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Objects;

import javax.annotation.Nullable;

import app.extra.ImageExtra;
import app.reference.BitmapReference;

public final class ImageHolder {
    private final DecodedImage key;
    @Nullable
    private BitmapReference<Bitmap> bitmapReference;
    @Nullable
    private ArrayList bitmapList;
    @Nullable
    private ImageExtra extra;

    ImageHolder(ImageHolderBuilder imageHolderBuilder) {
        DecodedImage key = imageHolderBuilder.getKey();
        Objects.requireNonNull(key);
        this.key = key;
        this.bitmapReference = imageHolderBuilder.getBitmapReference();
        this.bitmapList = (ArrayList) imageHolderBuilder.getBitmapList();
        this.extra = imageHolderBuilder.getExtra();
    }

    public final synchronized void release() {
        BitmapReference.closeReference(this.bitmapReference);
        this.bitmapReference = null;
        BitmapReference.closeList(this.bitmapList);
        this.bitmapList = null;
    }

    public static ImageHolderBuilder builder(DecodedImage decodedImage) {
        return new ImageHolderBuilder(decodedImage);
    }

    @Nullable
    public final ImageExtra getExtra() {
        return this.extra;
    }

    public final DecodedImage getKey() {
        return this.key;
    }
}
