/*
 * Lists the products taking part in a sale incentive, read from the SaleIncentiveBean passed in
 * the intent. A header shows how many products there are. The back button only goes back.
 */
package com.brarofen.abroad.ui.incentive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.adapter.ParticipateActivityGoodsAdapter;
import com.brarofen.abroad.model.SaleIncentiveBean;

import app.base.ImmersionActivity;
import app.common.CollectionUtil;

import java.util.ArrayList;

public class ParticipateActivityGoodsAct extends ImmersionActivity implements View.OnClickListener {

    private TextView mLeftTv;
    private TextView mTitleTv;
    private ParticipateActivityGoodsAdapter mGoodsAdapter;
    private RecyclerView mRecyclerView;
    private View mHeaderView;
    private TextView mHeaderTotalTv;

    /**
     * List handed to the adapter. It is filled only in onCreate, before the adapter is created.
     */
    private final ArrayList<SaleIncentiveBean.SaleIncentiveProductBean> mGoodsList = new ArrayList<>();

    private SaleIncentiveBean mData;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_participate_activity_goods);
        mData = getIntent().getParcelableExtra("extra_data");
        // A missing bean or empty materialPoints leaves the list empty, and the header then reads
        // a total of 0.
        if (mData != null && !CollectionUtil.isEmpty(mData.materialPoints)) {
            mGoodsList.clear();
            mGoodsList.addAll(mData.materialPoints);
        }

        mLeftTv = findViewById(R.id.tv_left);
        mTitleTv = findViewById(R.id.tv_middle);
        mRecyclerView = findViewById(R.id.recycler_view);
        mLeftTv.setOnClickListener(this);

        mTitleTv.setText(R.string.sale_incentive_activity_goods_title);

        mGoodsAdapter = new ParticipateActivityGoodsAdapter(mGoodsList);
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.header_participate_activity_goods, null);
        mHeaderTotalTv = mHeaderView.findViewById(R.id.tv_total);
        // The count is read once, after the list has been filled. Nothing in this class changes
        // the list afterwards, so the header matches the rows shown.
        mHeaderTotalTv.setText(getString(R.string.sale_incentive_total_item_num, mGoodsList.size()));
        mGoodsAdapter.setHeaderView(mHeaderView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mGoodsAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v == mLeftTv) {
            onBackPressed();
        }
    }
}
