/*
 * Reads the partner code, shop level, search tag and title from the intent, shows the title or a
 * default string, and places one DorleRexListFragment in the content container. The back label
 * calls onBackPressed.
 */
package com.zenvarix.dorlerex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;

import dorlerex.DorleRexListFragment;
import app.base.ImmersionActivity;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

/**
 * Hosts DorleRexListFragment in check mode, with the given partner code pre-checked. A
 * request-34 OK result is passed back to this activity's caller.
 */
@Route(path = "/customer/associate")
public class CustomerAssociateActivity extends ImmersionActivity implements View.OnClickListener {
    private TextView backText, titleText;
    /**
     * getStringExtra replaces this with null when "extra_partner_code" is absent.
     */
    private String partnerCode = "";
    private DorleRexListFragment fragment;
    private int shopLevel;
    private String searchTag;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_customer_associate);

        partnerCode = getIntent().getStringExtra("extra_partner_code");
        // 0 when the extra is missing.
        shopLevel = getIntent().getIntExtra("extra_shop_level", 0);
        searchTag = getIntent().getStringExtra("extra_search_tag");
        title = getIntent().getStringExtra("extra_title");

        backText = findViewById(ResourceIds.tv_left);
        titleText = findViewById(ResourceIds.tv_middle);
        backText.setOnClickListener(this);
        // A null or empty "extra_title" falls back to the default customer title.
        if(!TextUtils.isEmpty(title)){
            titleText.setText(title);
        }else {
            titleText.setText(StringResources.tv_customer);
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // A list fragment restored from saved state is reused; a new one is only added when none
        // exists in the container.
        fragment = (DorleRexListFragment) getSupportFragmentManager().findFragmentById(ResourceIds.layout_fragment_content);
        if (fragment != null) {
            // Hiding here and showing further down in the same transaction leaves a restored
            // fragment visible.
            ft.hide(fragment);
        }

        if (fragment == null) {
            // 以勾选模式创建客户列表
            DorleRexListFragment listFragment = new DorleRexListFragment();
            Bundle args = new Bundle();
            // A newly created fragment is always in check mode; the other values are handed to it
            // as read from the intent.
            args.putBoolean("extra_is_check_mode", true);
            args.putString("extra_checked_partner_code", partnerCode);
            args.putInt("extra_shop_level", shopLevel);
            args.putString("extra_search_tag", searchTag);
            listFragment.setArguments(args);
            fragment = listFragment;
            ft.add(ResourceIds.layout_fragment_content, listFragment);
        } else {
            ft.show(fragment);
        }

        // Unlike commit(), this does not throw if the state was already saved, though the change
        // can then be lost when the state is restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, even one that is RESULT_OK with request code 34.
        if(data ==null){
            return;
        }
        if(resultCode == RESULT_OK && requestCode == 34){
            // The same Intent is passed on as this activity's result, and then the screen closes.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == backText) {
            this.onBackPressed();
        }
    }
}
