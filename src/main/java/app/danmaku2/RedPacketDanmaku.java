/*
 * Danmaku cache stuffer that paints a red-packet card: a background bitmap, a square avatar on the
 * left, a content line, and below it a label followed by a money amount. drawDanmaku reads
 * everything from the danmaku's extras map and lays it out using the dimension fields set in the
 * constructor. measure reports a fixed card size from those same fields, so the card's size never
 * depends on its text.
 */
package app.danmaku2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import java.util.Map;

import app.resource2.ResourceIds;
import resource2.StringIds;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;

public final class RedPacketDanmaku extends BaseCacheStuffer{
    /**
     * Gap between the avatar area and the text column.
     */
    private float padding;
    /**
     * Side of the square avatar area and the card height that measure reports.
     */
    private float size;
    private float textSize;
    /**
     * Content measured wider than this is cut and ellipsized.
     */
    private float maxTextWidth;
    private Context context;
    /**
     * The local width in drawDanmaku shadows this field. This field is only the card width reported by measure.
     */
    private float width;

    /**
     * All sizes are read once here as pixel dimensions; the Context is kept for strings and
     * further dimensions looked up in drawDanmaku.
     */
    public RedPacketDanmaku(Context context) {
        padding = context.getResources().getDimension(ResourceIds.DIMEN_5dp);
        Resources r =  context.getResources();
        r.getDimension(ResourceIds.DIMEN_22PX);
        size = context.getResources().getDimension(ResourceIds.DIMEN_45DP);
        textSize = context.getResources().getDimension(ResourceIds.F4);
        width = context.getResources().getDimension(ResourceIds.DIMEN_200dp);



        this.context = context;
        maxTextWidth = context.getResources().getDimension(ResourceIds.DIMEN_128dp);
    }

    @Override
    final public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig holder) {
        // extras must be a Map holding content, strmoney, avator_bitmap, background and
        // is_special; is_special is unboxed, so it must be present.
        Map<String,Object> item = (Map<String,Object>)danmaku.extras;
        String content = (String)item.get("content");
        String strMoney = (String)item.get("strmoney");
        Bitmap avatorBitmap = (Bitmap)item.get("avator_bitmap");
        Bitmap backgroundBitmap = (Bitmap)item.get("background");
        boolean isSpecial = (boolean)item.get("is_special");

        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);

        //draw bg
        canvas.drawBitmap(backgroundBitmap,0,0, paint);

        //draw avatar
        float avantorPadding = context.getResources().getDimension(ResourceIds.DIMEN_2dp);
        float avatorXPadding = context.getResources().getDimension(ResourceIds.DIMEN_2dp);

        // The background was drawn unscaled at the canvas origin, ignoring left and top; the
        // avatar is scaled into a square inset by 2dp on each side, e.g. size 45px and inset 2px
        // give the rect 2,2 to 43,43.
        canvas.drawBitmap(avatorBitmap,null,new android.graphics.RectF(avatorXPadding,avantorPadding,size - avatorXPadding,size - avantorPadding),paint);
        //draw content
        paint.setColor(Color.WHITE);
        // The text column starts to the right of the avatar area plus padding.
        float currentX = avatorXPadding + size + padding;

        Paint.FontMetrics fm = paint.getFontMetrics();
        float width = paint.measureText(content);

        if(width > maxTextWidth){
            // breakText returns how many characters fit in maxTextWidth; three fewer are kept and
            // "..." is appended, so if 20 fit, the first 17 plus the dots are drawn.
            content = content.substring(0,paint.breakText(content,0,content.length(),true,maxTextWidth,null) -3) + "...";
        }

        // fm.top is negative, so this baseline puts the top of the content glyphs at the avatar's
        // top inset.
        float currentY = avantorPadding  - fm.top;

        canvas.drawText(content,currentX,currentY,paint);
        //draw red packet label and money
        String luckMoneyText;
        if(isSpecial){
            luckMoneyText = context.getString(StringIds.str_red_packet_special);
        }else{
            luckMoneyText = context.getString(StringIds.str_red_packet_lucky);
        }
        // Line on which the label and money are centred: half the card height plus an offset from
        // the content font, e.g. inset 2, top -20, bottom 5 give (2 + 15) / 2 + size / 2 = 8.5 +
        // size / 2.
        float luckyMoneyBaseY = (avantorPadding -(fm.top + fm.bottom))/2 + size/2;

        Paint luckyPagerPaint = new Paint();
        luckyPagerPaint.setColor(0xffffeac0);
        luckyPagerPaint.setTextSize(context.getResources().getDimension(ResourceIds.F2));
        Paint.FontMetrics fontMetrics = luckyPagerPaint.getFontMetrics();
        // Subtracting half of bottom + top centres this paint's glyph box on luckyMoneyBaseY, e.g.
        // top -15 and bottom 4 put the baseline 5.5 below it.
        float textY = luckyMoneyBaseY - (fontMetrics.bottom + fontMetrics.top)/2;
        canvas.drawText(luckMoneyText,currentX,(int)textY,luckyPagerPaint);

        // The money follows the label's measured width plus a 5dp gap.
        float strMoneyX = currentX + luckyPagerPaint.measureText(luckMoneyText) + context.getResources().getDimension(ResourceIds.DIMEN_5dp);
        Paint strMoneyPaint = new Paint();
        strMoneyPaint.setColor(0xffffeac0);
        strMoneyPaint.setTextSize(context.getResources().getDimension(ResourceIds.DIMEN_22dp));
        Paint.FontMetrics fontMetrics2 = strMoneyPaint.getFontMetrics();
        float textY2 = luckyMoneyBaseY -(fontMetrics2.top + fontMetrics2.bottom)/2;
        canvas.drawText(strMoney,strMoneyX,(int)textY2,strMoneyPaint);

    }

    @Override
    final public void measure(BaseDanmaku danmaku, TextPaint fakePaint) {

        // The size comes from constructor dimensions, not from the content; the field width is the
        // one used here.
        danmaku.paintWidth = width;
        danmaku.paintHeight = size;
    }

    @Override
    final public void clearCache(BaseDanmaku danmaku) {
        super.clearCache(danmaku);
    }

    @Override
    final public void clearCaches() {

    }
}
