package com.zenvarix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarofen.abroad.R;

import app.util.DensityUtil;

import java.util.List;

/**
 * Shows a list of strings as tappable rows in a full-width dialog, with an optional title and a
 * cancel button. The constructors store the items, title and listeners; onCreate then inflates the
 * layout, sizes the window and binds a DialogItemAdapter to the RecyclerView. Tapping a row sends
 * its position to the OnItemSelectListener and then dismisses the dialog. The cancel button goes
 * through CancelClickListener, which reads the package-private cancelClickListener. Row colours
 * depend on each row's position and on deleteTextColor, which is read whenever a row is bound.
 */
public final class SelectDialog extends Dialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    // 删除按钮颜色
    private int deleteTextColor;

    /**
     * Binds each string in items to one row, choosing the row's background by its position and its
     * text colour by position or delete text.
     */
    private final class DialogItemAdapter extends BaseQuickAdapter {
        public DialogItemAdapter(List<String> list) {
            super(LayoutRes.view_dialog_item, list);
        }

        @Override
        protected final void convert(BaseViewHolder holder, Object o) {
            // The adapter's data is untyped, and the first constructor accepts a raw List, so
            // every element must be a String or this cast throws ClassCastException.
            String str = (String) o;
            int dialog_item_bt = IdRes.dialog_item_bt;
            holder.setText(dialog_item_bt, str);
            SelectDialog selectDialog = SelectDialog.this;
            Context mContext = this.mContext;
            int color_txt_dialog_item = ColorRes.color_txt_dialog_item;
            // Both colours are loaded from the same resource, color_txt_dialog_item, on every
            // bind. As a result, the first row and the other rows get the same text colour, and
            // rows differ only in their backgrounds.
            selectDialog.firstItemTextColor = ContextCompat.getColor(mContext, color_txt_dialog_item);
            SelectDialog.this.normalTextColor = ContextCompat.getColor(this.mContext, color_txt_dialog_item);
            // A one-item list takes this branch before any position check, so its only row gets
            // dialog_item_bg_one rather than top or bottom. With three items, positions 0, 1 and 2
            // get top, center and buttom.
            if (1 == mData.size()) {
                holder.setTextColor(dialog_item_bt, SelectDialog.this.firstItemTextColor);
                holder.setBackgroundRes(dialog_item_bt, DrawableResources.dialog_item_bg_one);
            } else if (holder.getAdapterPosition() == 0) {
                // 第一个
                holder.setTextColor(dialog_item_bt, SelectDialog.this.firstItemTextColor);
                holder.setBackgroundRes(dialog_item_bt, DrawableResources.dialog_item_bg_top);
            } else if (holder.getAdapterPosition() == mData.size() - 1) {
                // 最后一个
                holder.setTextColor(dialog_item_bt, SelectDialog.this.normalTextColor);
                holder.setBackgroundRes(dialog_item_bt, DrawableResources.dialog_item_bg_buttom);
            } else {
                // 中间
                holder.setTextColor(dialog_item_bt, SelectDialog.this.normalTextColor);
                holder.setBackgroundRes(dialog_item_bt, DrawableResources.dialog_item_bg_center);
            }

            // The row text is compared with the localised str_delete string. On a match, the
            // colour chosen above is overridden.
            if (this.mContext.getString(ResourceIds.str_delete).equals(str)) {
                // deleteTextColor stays 0 until setDeleteTextColor is called, and -0 equals 0.
                // Unset, or an explicit 0, falls back to color_txt_common.
                if (SelectDialog.this.deleteTextColor != -0) {
                    holder.setTextColor(dialog_item_bt, SelectDialog.this.deleteTextColor);
                } else {
                    holder.setTextColor(dialog_item_bt, ContextCompat.getColor(this.mContext, ColorRes.color_txt_common));
                }
            }

        }
    }

    /**
     * Item显示的字符串列表
     */
    private List<String> items;
    private OnItemSelectListener itemSelectListener;
    private Context context;
    private Button cancelButton;
    private TextView titleView;
    private String title;

    /**
     * This is the only constructor that takes a title, and it uses the transparentFrameWindowStyle
     * theme. It sets no item listener, and onItemClick calls that listener directly, so
     * setItemSelectListener must be called before a row is tapped.
     */
    public SelectDialog(Context context, List items, String str) {
        super(context, R.style.transparentFrameWindowStyle);
        this.context = context;
        this.itemSelectListener = null;
        this.items = items;
        this.title = str;
        setCanceledOnTouchOutside(true);
    }

    /**
     * The title is left null, so onCreate hides the title view. Touching outside the dialog
     * cancels it.
     */
    public SelectDialog(Context context, int i, OnItemSelectListener onItemSelectListener, List<String> list) {
        super(context, i);
        this.context = context;
        this.itemSelectListener = onItemSelectListener;
        this.items = list;
        setCanceledOnTouchOutside(true);
    }

    /**
     * This is the only constructor that sets cancelClickListener, so only dialogs built here call
     * onCancelClick. Touching outside the dialog does not cancel it.
     */
    public SelectDialog(Context context, int i, OnItemSelectListener onItemSelectListener,
                        OnCancelClickListener onCancelClickListener,
                        List<String> list) {
        super(context, i);
        this.context = context;
        this.itemSelectListener = onItemSelectListener;
        this.cancelClickListener = onCancelClickListener;
        this.items = list;
        setCanceledOnTouchOutside(false);
    }

    OnCancelClickListener cancelClickListener;
    private int firstItemTextColor;
    private int normalTextColor;

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // It must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated without a parent, so its root's XML layout params are dropped.
        // These explicit MATCH_PARENT width and WRAP_CONTENT height params take their place.
        setContentView(getLayoutInflater().inflate(LayoutRes.view_dialog_select, (ViewGroup) null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        int i = StyleRes.main_menu_animstyle;
        window.setWindowAnimations(i);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        // y is set to the screen height reported by DensityUtil. The width spans the screen and
        // the height wraps the content.
        attributes.y = DensityUtil.getScreenHeight(context);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(attributes);

        RecyclerView recyclerView = findViewById(IdRes.dialog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter wraps the list stored by the constructor, and the dialog itself receives row
        // clicks through onItemClick.
        DialogItemAdapter recyclerViewAdapter = new DialogItemAdapter(items);
        recyclerViewAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(recyclerViewAdapter);

        cancelButton = findViewById(IdRes.mBtn_Cancel);
        this.titleView = findViewById(IdRes.mTv_Title);
        // The cancel button uses CancelClickListener rather than this class's onClick, so the
        // optional cancel callback runs before dismiss.
        cancelButton.setOnClickListener(new CancelClickListener(SelectDialog.this));
        if (!TextUtils.isEmpty(this.title) && this.titleView != null) {
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText(this.title);
        } else {
            this.titleView.setVisibility(View.GONE);
        }
    }

    public final void setItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.itemSelectListener = onItemSelectListener;
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The row position i is passed as the third argument. The AdapterView is null and the id
        // is 0, so listeners can rely only on the position. The dialog dismisses after the
        // callback returns.
        this.itemSelectListener.onItemClick(null, view, i, 0);
        dismiss();
    }

    /**
     * Zero means unset. The value is read when a row is bound, so rows that are already bound keep
     * their colour until they are bound again.
     */
    public final void setDeleteTextColor(int i) {
        this.deleteTextColor = i;
    }

    public interface OnItemSelectListener {
        void onItemClick(AdapterView<?> adapterView, View view, int i, long j);
    }
}
