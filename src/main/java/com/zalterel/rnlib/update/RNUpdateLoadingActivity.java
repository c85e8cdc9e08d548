/*
 * Screen shown while a hot update runs. It mirrors the shared update state: a loading panel while
 * updating, a retry panel on failure, and on success it starts the React Native screen with this
 * screen's extras and closes itself. Changes arrive through an observer on the presenter's static
 * observable. The view is also refreshed in onCreate and onResume, so a state set before the
 * observer existed, or while the screen was paused, still shows.
 */
package com.zalterel.rnlib.update;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterel.rnlib.BriviRelRNActivity;
import com.zalterel.rnlib.R;
import com.zalterel.rnlib.bean.RNUpdateState;
import com.zenvarix.baselib.log.LogUtil;
import com.zenvarix.basic.BaseActivity;

import java.util.Observable;
import java.util.Observer;

/**
 * 说明 更新bundle loading页 点击重试 也在这里处理
 * 1：更新成功就正常进入rn 界面
 * 2：更新失败展示失败页
 * 3: 更新中展示loading
 */
public class RNUpdateLoadingActivity extends BaseActivity {

    private static final String TAG = "rn_hot_update";
    private Handler mHandler = new Handler();

    private LinearLayout layLoading;

    private LinearLayout layFailed;

    private Button btnRetry;

    private TextView tvLeft;

    private TextView tvMiddle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rnupdate_loading);
        findViews();
        initView();

        // Registered before the first handleViewByState, so later changes also reach the screen
        // while the direct call covers a state already set.
        RNUpdatePresenter.stateObservable.addObserver(new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                handleViewByState();
            }
        });

        handleViewByState();
    }

    /**
     * 找控件
     */
    private void findViews() {
        layLoading = findViewById(R.id.lay_loading);
        layFailed = findViewById(R.id.lay_failed);
        btnRetry = findViewById(R.id.btn_retry);
        tvLeft = findViewById(R.id.tv_left);
        tvMiddle = findViewById(R.id.tv_middle);
    }

    private void initView() {
        // The left title view acts as a back button.
        tvLeft.setOnClickListener(v -> onBackPressed());
        tvMiddle.setText(R.string.rn_update);
        btnRetry.setOnClickListener(v -> {
            refresh();
        });
    }

    private void showFailView() {
        layLoading.setVisibility(View.GONE);
        layFailed.setVisibility(View.VISIBLE);
    }

    private void showLoadingView() {
        layLoading.setVisibility(View.VISIBLE);
        layFailed.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handleViewByState();
    }

    private void refresh() {
        LogUtil.log(TAG, "rn_hot_update checkRnhotUpdate retry again");
        // Retry works only if an update was started earlier in this process, because the info is
        // kept in a static field; otherwise the tap does nothing.
        if (RNUpdatePresenter.rnUpdateInfoBean != null) {
            RNUpdatePresenter presenter = new RNUpdatePresenter(this);
            // update may return early, for example when the stored version is no longer newer than
            // the local one; the state and the view then stay as they are.
            presenter.update(RNUpdatePresenter.rnUpdateInfoBean);
        }
    }

    private void handleViewByState() {
        Integer state = RNUpdatePresenter.stateObservable.getValue();
        // Null means no update has published a state yet, and the layout stays as it was inflated.
        if (state != null) {
            switch (state) {
                case RNUpdateState.SUCCESS:
                    onUpdateSuccess();
                    break;
                case RNUpdateState.FAILURE:
                    showFailView();
                    break;
                case RNUpdateState.UPDATING:
                    showLoadingView();
                    break;
            }
        }
    }

    private void onUpdateSuccess() {
        final Intent i = new Intent(this, BriviRelRNActivity.class);
        // Copies every extra of the launching Intent, so the React Native screen receives the same
        // arguments this screen was opened with.
        i.putExtras(getIntent());
        startActivity(i);
        finish();
    }


    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Removes all observers from the shared observable, including the one added in onCreate,
        // so it no longer refers to this finished activity.
        RNUpdatePresenter.stateObservable.deleteObservers();
        super.onDestroy();
    }

}
