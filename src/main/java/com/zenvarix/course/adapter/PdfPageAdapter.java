/*
 * Shows the pages of an open Pdfium document as bitmap rows in a list. Each page is rendered at
 * screen width when first needed and cached under a key made of the setDocument prefix plus the
 * page index. getView uses a page's recorded size if pageSizes has one; otherwise it shows a
 * progress placeholder or, when showProgress is off, posts renderPage for that page. renderPage
 * loads or renders the bitmap, records its size and sends message 1001 to PageHandler, whose
 * notifyDataSetChanged call makes getView take the sized branch. setDocument must run before any
 * row renders, and the count stays 0 until it does.
 */
package com.zenvarix.course.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.core.ImageUtils;
import app.res8.DrawableResources;
import res.LayoutRes;
import app.res8.ViewIds;
import app.util.DensityUtil;

import com.zenvarix.course.model.ValueTriple;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.twitter.sdk.android.core.models.AppHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class PdfPageAdapter extends BaseAdapter {
    private static final String TAG = PdfPageAdapter.class.getName();
    private String cacheKeyPrefix;
    private Context context;
    /**
     * Created on the thread that constructs the adapter, so refresh messages are handled on that
     * thread's looper.
     */
    private Handler handler = new PageHandler(this);
    private int pageCount = 0;
    /**
     * pageWidth and pageHeight hold the size of the last sized page that getView bound; the
     * progress placeholder reuses them, falling back to the screen size while they are 0.
     */
    private int pageHeight;
    /**
     * Maps the cache prefix plus page index to the rendered page's width, height and cache key; an
     * entry here is what lets getView show the cached bitmap.
     */
    private HashMap<String, ValueTriple> pageSizes = new HashMap();
    private int pageWidth;
    private PdfDocument pdfDocument;
    private PdfiumCore pdfiumCore;
    private int screenHeight;
    private int screenWidth;
    private boolean showProgress = false;

    static final class PdfViewHolder {
        public ImageView image;
    }

    private static final class PageHandler extends Handler {
        /**
         * Held weakly so that a queued message does not keep the adapter alive; if the adapter has
         * been collected, the message is ignored.
         */
        private WeakReference<PdfPageAdapter> adapterRef;

        public PageHandler(PdfPageAdapter adapter) {
            this.adapterRef = new WeakReference(adapter);
        }

        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (this.adapterRef.get() != null) {
                switch (msg.what) {
                    case 1001:
                        this.adapterRef.get().notifyDataSetChanged();
                        return;
                    default:
                        return;
                }
            }
        }
    }

    public PdfPageAdapter(Context context) {
        this.context = context;
        this.screenWidth = DensityUtil.getScreenWidth(context);
        this.screenHeight = DensityUtil.getScreenHeight(context);
    }

    public final void setDocument(PdfiumCore pdfiumCore, PdfDocument pdfDocument, int pageCount, String ca) {
        this.pdfiumCore = pdfiumCore;
        this.pdfDocument = pdfDocument;
        this.pageCount = pageCount;
        this.cacheKeyPrefix = ca;
    }

    public final Object getItem(int position) {
        return null;
    }

    public final long getItemId(int position) {
        return (long) position;
    }

    public final void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        // Turning progress off refreshes the list so that unsized rows post their render; turning
        // it on waits for the next refresh.
        if (!this.showProgress) {
            notifyDataSetChanged();
        }
    }

    public final int getCount() {
        return this.pageCount;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        PdfViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new PdfViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(LayoutRes.course_pdf_item, null);
            viewHolder.image = convertView.findViewById(ViewIds.img_pdf);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PdfViewHolder) convertView.getTag();
        }
        String key = this.cacheKeyPrefix + position;
        final ValueTriple thumbSize = this.pageSizes.get(key);
        AbsListView.LayoutParams lp;
        if (thumbSize != null) {
            this.pageWidth = thumbSize.first;
            this.pageHeight = thumbSize.second;
            lp = (AbsListView.LayoutParams) convertView.getLayoutParams();
            // A row inflated with no parent has no layout params at first, so the first bind
            // creates them and later binds resize the existing ones.
            if (lp == null) {
                lp = new AbsListView.LayoutParams(thumbSize.first, thumbSize.second);
            } else {
                lp.width = thumbSize.first;
                lp.height = thumbSize.second;
            }
            convertView.setLayoutParams(lp);
            // This cast assumes that img_pdf's parent in course_pdf_item is a LinearLayout.
            android.widget.LinearLayout.LayoutParams childLp = (android.widget.LinearLayout.LayoutParams) viewHolder.image.getLayoutParams();
            if (childLp == null) {
                childLp = new android.widget.LinearLayout.LayoutParams(thumbSize.first, thumbSize.second);
            } else {
                childLp.width = thumbSize.first;
                childLp.height = thumbSize.second;
            }
            viewHolder.image.setLayoutParams(childLp);
            viewHolder.image.setImageBitmap(ImageUtils.decodeCachedBitmap(thumbSize.text));
            viewHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);
        } else if (!this.showProgress) {
            // Posted rather than run inline, so the render happens after getView returns, on the
            // thread that called getView; the row itself is returned without rebinding its image.
            new Handler().post(() -> renderPage(this, position));
        } else {
            // Example: before any page has been sized on a 1080 by 1920 screen, the placeholder is
            // 1080 by 1920; after an 800 by 1200 page has been shown, it is 800 by 1200.
            int itemWidth = this.pageWidth == 0 ? this.screenWidth : this.pageWidth;
            int itemHeight = this.pageHeight == 0 ? this.screenHeight : this.pageHeight;
            lp = (AbsListView.LayoutParams) convertView.getLayoutParams();
            if (lp == null) {
                lp = new AbsListView.LayoutParams(itemWidth, itemHeight);
            } else {
                lp.width = itemWidth;
                lp.height = itemHeight;
            }
            convertView.setLayoutParams(lp);
            android.widget.LinearLayout.LayoutParams childLp = (android.widget.LinearLayout.LayoutParams) viewHolder.image.getLayoutParams();
            if (childLp == null) {
                childLp = new android.widget.LinearLayout.LayoutParams(itemWidth, itemHeight);
            } else {
                childLp.width = itemWidth;
                childLp.height = itemHeight;
            }
            viewHolder.image.setLayoutParams(childLp);
            viewHolder.image.setImageResource(DrawableResources.icon_progress);
            viewHolder.image.setScaleType(ImageView.ScaleType.CENTER);
        }
        return convertView;
    }

    // Takes the page bitmap from the cache or renders and caches it, then refreshes the list.
    public static void renderPage(PdfPageAdapter adapter, int position) {
        try {
            // A page already in the cache skips Pdfium entirely and only has its bitmap size
            // recorded.
            Bitmap cacheBitmap = ImageUtils.decodeCachedBitmap(adapter.cacheKeyPrefix + position);
            ValueTriple valueTriple;
            if (cacheBitmap != null) {
                valueTriple = new ValueTriple(cacheBitmap.getWidth(), cacheBitmap.getHeight(), adapter.cacheKeyPrefix + position);
                adapter.pageSizes.put(valueTriple.text, valueTriple);
            } else {
                adapter.pdfiumCore.openPage(adapter.pdfDocument, position);
                // sh holds the page's width in points and sw its height; a width of 0 returns
                // early, before the division below, and sends no refresh.
                int sh = adapter.pdfiumCore.getPageWidthPoint(adapter.pdfDocument, position);
                int sw = adapter.pdfiumCore.getPageHeightPoint(adapter.pdfDocument, position);
                if (sh == 0) {
                    return;
                }
                int rw = adapter.screenWidth;
                // Example: screen width 1080, page height 600 and width 800 give rh = 600 * 1080 / 800 = 810.
                int rh = (sw * rw) / sh;
                // Capped at twice the screen height: with a 1920 screen height and 1080 width, a
                // page 500 wide and 2000 high gives 4320, which is cut to 3840.
                if (rh > adapter.screenHeight * 2) {
                    rh = adapter.screenHeight * 2;
                }
                // RGB_565 uses two bytes per pixel, so a 1080 by 3840 bitmap takes about 8.3 MB.
                Bitmap b = Bitmap.createBitmap(rw, rh, Bitmap.Config.RGB_565);
                adapter.pdfiumCore.renderPageBitmap(adapter.pdfDocument, b, position, 0, 0, rw, rh, false);
                valueTriple = new ValueTriple(rw, rh, adapter.cacheKeyPrefix + position);
                ImageUtils.saveBitmapToCache(b, adapter.cacheKeyPrefix + position);
                adapter.pageSizes.put(valueTriple.text, valueTriple);
            }
            // The refresh goes through the handler, so notifyDataSetChanged runs on the handler's
            // looper.
            Message msg = Message.obtain();
            msg.what = 1001;
            adapter.handler.sendMessage(msg);
        } catch (Exception ex) {
            AppHelper.logI(TAG, ex.getMessage());
        }
    }
}
