/*
 * Caches the views of one visit row (title time, clock-in and clock-out lines, address, time, read
 * flag and three image slots) so lookups happen once per inflated row; VisitViewHolder extends it
 * with more fields.
 */
package app.workreport.adapter;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class SpreadViewHolder {
    public LinearLayout spreadAddrLayout;
    public TextView titleTimeView;
    public LinearLayout clockInLayout;
    public TextView clockInView;
    public LinearLayout clockOutLayout;
    public TextView clockOutView;
    public TextView readFlagView;
    public TextView spreadAddrView;
    public TextView spreadTimeView;
    public FrameLayout imageListLayout;
    public SimpleDraweeView firstImage;
    public SimpleDraweeView secondImage;
    public SimpleDraweeView thirdImage;
}
