/*
 * Result screen that shows the message passed to start under "extra_content", with the left view
 * acting as back. A null or empty message leaves the layout's own text in place.
 */
package com.brarofen.abroad.ui.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brarofen.abroad.R;

import app.base.ImmersionActivity;

public class AbroadProcedurePassAct extends ImmersionActivity implements View.OnClickListener {
    private TextView left;
    private TextView middle;
    private TextView right;
    private TextView contentText;
    private String content;

    /**
     * AbroadCheckSmsActivity calls this with a success message after a contact change.
     */
    public static void start(Context context, String content) {
        Intent intent = new Intent(context, AbroadProcedurePassAct.class);
        intent.putExtra("extra_content", content);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if (view == left) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_procedure_pass);
        content = getIntent().getStringExtra("extra_content");
        left = findViewById(R.id.tv_left);
        middle = findViewById(R.id.tv_middle);
        right = findViewById(R.id.tv_right);
        contentText = findViewById(R.id.tv_content);
        left.setOnClickListener(this);
        // Skipped for null or empty content, so the layout's default text stays.
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }
    }
}
