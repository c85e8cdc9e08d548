package com.brarofen.abroad.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.model.NodeBackBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The approver's "fail" or "go back" form: a remark and, for going back, the step the application
 * returns to (the steps arrive through setBackNodes after onRequestBackNodes asked for them).
 */
public class OperateDialog extends Dialog implements View.OnClickListener {

    private static final int MODE_FAIL = 1;
    private static final int MODE_GO_BACK = 2;

    public interface OnOperateListener {
        void onSubmit();

        void onRequestBackNodes();
    }

    private int mode;
    private OnOperateListener onOperateListener;
    private final List<NodeBackBean> backNodes = new ArrayList<>();
    private TextView titleText;
    private RadioGroup nodeGroup;
    private EditText remarkEdit;

    public OperateDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_abroad_operate);
        titleText = findViewById(R.id.tv_operate_title);
        nodeGroup = findViewById(R.id.rg_back_nodes);
        remarkEdit = findViewById(R.id.et_remark);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    public void setOnOperateListener(OnOperateListener onOperateListener) {
        this.onOperateListener = onOperateListener;
    }

    public void showFail() {
        mode = MODE_FAIL;
        show();
        titleText.setText(R.string.abroad_bus_approve_fail);
        nodeGroup.setVisibility(View.GONE);
        remarkEdit.setText("");
    }

    public void showGoBack() {
        mode = MODE_GO_BACK;
        show();
        titleText.setText(R.string.abroad_approve_go_back);
        nodeGroup.setVisibility(View.VISIBLE);
        remarkEdit.setText("");
        if (onOperateListener != null) {
            onOperateListener.onRequestBackNodes();
        }
    }

    public boolean isFail() {
        return mode == MODE_FAIL;
    }

    public boolean isGoBack() {
        return mode == MODE_GO_BACK;
    }

    public String getRemark() {
        return remarkEdit == null ? "" : remarkEdit.getText().toString().trim();
    }

    /**
     * The level of the step chosen to go back to, "" while none is chosen.
     */
    public String getBackNode() {
        if (nodeGroup == null) {
            return "";
        }
        int index = nodeGroup.indexOfChild(nodeGroup.findViewById(nodeGroup.getCheckedRadioButtonId()));
        return index < 0 || index >= backNodes.size() ? "" : backNodes.get(index).nodeLevel;
    }

    public void setBackNodes(List<NodeBackBean> nodes) {
        backNodes.clear();
        backNodes.addAll(nodes);
        if (nodeGroup == null) {
            return;
        }
        nodeGroup.removeAllViews();
        for (NodeBackBean node : nodes) {
            RadioButton button = new RadioButton(getContext());
            button.setId(View.generateViewId());
            button.setText(node.nodeName);
            nodeGroup.addView(button);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit && onOperateListener != null) {
            onOperateListener.onSubmit();
        }
        dismiss();
    }
}
