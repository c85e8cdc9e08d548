/*
 * Edits a group's name. onCreate fills the input from the "groupID" and "groupName" extras. Saving
 * sends the trimmed text and the session's Ytx account to the changeGroupName service, and
 * SetGroupNameCallback handles the reply; cancel just finishes the screen.
 */
package com.zenvarix.chat.oblatix.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.base.BaseActivity;
import app.res3.IdRes;
import app.res3.LayoutRes;
import app.res3.StringIds;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.widget.InputEditText;

public class SetGroupNameAct extends BaseActivity implements View.OnClickListener {
    private TextView leftText;
    private TextView rightText;
    /**
     * Package-visible because SetGroupNameCallback reads it to return the saved name.
     */
    InputEditText nameInput;
    private TextView titleText;
    private String groupId;
    private String groupName;

    @Override
    public void onClick(View v) {
        if (v == leftText) {
            finish();
        } else if (v == rightText) {
            // A trimmed length below 1 rejects blank and whitespace-only names with a "cannot be
            // empty" toast, and nothing is sent.
            if (nameInput.getText().toString().trim().length() < 1) {
                showToastMessage("不能为空", false);
                return;
            }
            // The service is built against the Java base URL again on every save click.
            this.doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getJavaBaseUrl(), BaseJavaService.class).changeGroupName(this.groupId, androidx.room.InputTextHelper.trimmed(nameInput), SessionManager.getInstance().getYtxAccount()), StringIds.im_processing, new SetGroupNameCallback(this));
        }
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_modifyname);
        this.groupId = getIntent().getStringExtra("groupID");
        this.groupName = getIntent().getStringExtra("groupName");
        leftText = findViewById(IdRes.tv_left);
        // Zero resource ids remove the left view's drawables, so it shows only the cancel text.
        leftText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        leftText.setText("取消");
        leftText.setOnClickListener(this);
        titleText = findViewById(IdRes.tv_middle);
        titleText.setText(StringIds.team_name);
        rightText = findViewById(IdRes.tv_right);
        rightText.setText("保存");
        rightText.setOnClickListener(this);
        nameInput = findViewById(IdRes.edt_name);
        nameInput.setText(this.groupName);
        // The "groupName" extra must be non-null, because its length is used to place the cursor
        // at the end of the prefilled text.
        nameInput.setSelection(this.groupName.length());
        nameInput.addTextChangedListener(new InvalidCharWatcher(this));
    }
}
