/*
 * Claim-points dialog: a centered dialog whose layout holds a point count, a claim button and a
 * close icon, with each control handed to a click listener that receives this dialog. setPointNum
 * only takes effect after initViews has bound the count view.
 */
package app.dialog4;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarofen.abroad.R;

import app.clicklistener2.FlowClickListener;
import app.clicklistener2.PageClickListener;
import app.dialog2.BaseCenterDialog;

/**
 * Description: 领取积分弹窗
 */
public final class GetPointDialog extends BaseCenterDialog {

    public static final int NONE = 0;
    private TextView       pointNumView;
    private TextView       pointButton;

    public GetPointDialog(Context context) {
        super(context);
    }


    @Override
    public int layoutId() {
        return R.layout.dialog_get_point;
    }

    @Override
    public void initViews() {
        pointNumView = findViewById(R.id.get_point_num);
        pointButton = findViewById(R.id.get_point_btn);
        pointButton.setOnClickListener(new PageClickListener(this,14));
        ImageView close = findViewById(R.id.sign_in_bottom_close);
        close.setOnClickListener(new FlowClickListener(this,22));
    }

    /**
     * Calls made before the views are bound are ignored rather than queued; once bound,
     * setPointNum(30) shows "30".
     */
    public void setPointNum(int point) {
        if (pointNumView != null) {
            pointNumView.setText(String.valueOf(point));
        }
    }
}
