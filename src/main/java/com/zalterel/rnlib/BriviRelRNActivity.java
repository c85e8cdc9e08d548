/*
 * Opens React Native pages inside one activity. The static starters put a page name, a user name
 * and page-specific ids into an Intent. SydeTroReactActivityDelegate hands those extras to JS as
 * launch options. onCreate first checks for a forced hot update and, if there is one, hands the
 * same extras to RNUpdateLoadingActivity and closes. Otherwise it increases the load count stored
 * for the current bundle version. BriviRelRNMoudle.componentDidMount sets that count back to 0,
 * and RNManager acts on it once it reaches its limit.
 */
package com.zalterel.rnlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.common.NumberFormatUtil;
import app.manager.ActivityStackManager;

import com.zalterel.dblib.dao.HotUpdate;
import com.zalterel.rnlib.update.RNUpdateLoadingActivity;
import com.zalterel.rnlib.update.RNUpdatePresenter;
import com.zalterel.rnlib.update.RNVersionUntil;
import com.zenvarix.basic.PageKeyProvider;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zenvarix.baselib.log.LogUtil;

public class BriviRelRNActivity extends ReactActivity implements PageKeyProvider {

    /**
     * Key under which every starter stores the JS page name; getPageKeyProperty reads it back, and
     * the delegate sends it to JS with the other extras.
     */
    private static final String EXTRA_PAGENAME = "pageName";

    public static final String EXTRA_USERNAME = "userName";

    public static final String RN_PAGENAME_INTEGRALRANKING = "IntegralRanking";

    /**
     *  传入页面key 启动对应页面
     * @param context
     * @param pageName
     */
    public static void startRNByPageName(Context context, String pageName, String userName) {

        Intent mIntent = new Intent(context, BriviRelRNActivity.class);
        mIntent.putExtra(EXTRA_PAGENAME, pageName);
        mIntent.putExtra(EXTRA_USERNAME, userName);
        context.startActivity(mIntent);

    }

    /**
     * 启动考试列表页
     * @param context
     * @param userName
     */
    public static void startExamListRN(Context context,String userName) {

        Intent mIntent = new Intent(context, BriviRelRNActivity.class);
        mIntent.putExtra(EXTRA_PAGENAME,"examList");
        mIntent.putExtra(EXTRA_USERNAME,userName);
        context.startActivity(mIntent);

    }

    /**
     * 启动考试考卷页面
     * @param context
     * @param examId
     */
    public static void startExamDetailRN(Context context,String examId, String courseId, String userName,boolean isNewTask) {
        // Request code 0 makes the overload below use plain startActivity and expect no result.
        startExamDetailRN(context, examId, courseId, userName, isNewTask, 0);
    }

    public static void startExamDetailRN(Context context,String examId, String courseId, String userName,boolean isNewTask,int request_code) {
        Intent mIntent = new Intent(context, BriviRelRNActivity.class);
        if(isNewTask){// 判断是否需要新的栈
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mIntent.putExtra(EXTRA_PAGENAME, "examDetail");
        mIntent.putExtra("examID",examId);
        mIntent.putExtra(EXTRA_USERNAME, userName);
        // courseID is added only when non-empty, so JS sees it as absent rather than as an empty
        // string.
        if (!TextUtils.isEmpty(courseId)) {
            mIntent.putExtra("courseID",courseId);
        }
        // A non-zero request_code requires context to be an Activity, because it is cast for
        // startActivityForResult; with 0 any Context works.
        if (request_code == 0) {
            context.startActivity(mIntent);
        } else {// 向上一个页面返回结果
            ((Activity)context).startActivityForResult(mIntent,request_code);
        }
    }

    public static void startScanResultRN(Context context, String scanedStr, String userName){
        Intent mIntent = new Intent(context, BriviRelRNActivity.class);
        mIntent.putExtra(EXTRA_PAGENAME, "scanResult");
        mIntent.putExtra(EXTRA_USERNAME, userName);
        mIntent.putExtra("scanedStr", scanedStr);

        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so the stack manager holds this screen only
        // while it exists.
        ActivityStackManager.getInstance().addActivity(this);

        // The count is not raised when the page is redirected to the update screen. Otherwise
        // load_count for the current version grows by one, e.g. 2 becomes 3. It returns to 0 only
        // when the JS component calls componentDidMount, so repeated opens that never mount push
        // it toward RNManager's limit of 3.
        if (!handleRNUpdateLoading()) {// 更新当前热更记录的加载次数
            String version = RNVersionUntil.getCurrentVersion();
            HotUpdate hotUpdate = RNVersionUntil.queryRecordByVersionFromDB(version);
            if (hotUpdate != null) {
                int loadCount = hotUpdate.getLoad_count();
                hotUpdate.setLoad_count(++loadCount);
                LogUtil.log("rn_hot_update", "rn_version :" + hotUpdate.getVersion());
                RNVersionUntil.update(hotUpdate);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getInstance().removeActivity(this);
    }

    private boolean handleRNUpdateLoading() {
        // The redirect happens only when all three hold: update info has been fetched, its version
        // needs updating, and it is marked as forced.
        if (RNUpdatePresenter.rnUpdateInfoBean != null &&
                RNVersionUntil.isNeedUpdate(RNUpdatePresenter.rnUpdateInfoBean.version) &&
                RNUpdatePresenter.rnUpdateInfoBean.isNeedForceUpdate) {// 有需要强制更新的新版本时，跳转更新Activity
            Intent intent = new Intent(this, RNUpdateLoadingActivity.class);
            // Copies all extras so the loading screen can reopen the same page with the same ids.
            // The following finish removes this instance from the back stack.
            intent.putExtras(getIntent());
            startActivity(intent);
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        // The custom delegate turns the intent extras into launch options and takes its host from
        // RNManager.
        return new SydeTroReactActivityDelegate(this, getMainComponentName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        NumberFormatUtil.applyBarColors(ImmersionBar.with(this), R.color.C1, R.color.C1, true, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected String getMainComponentName() {
        // Must match the component name registered in the JS bundle, or the root view has nothing
        // to render.
        return "BriviRelRN";
    }

    @Override
    public String getPageKeyProperty() {
        // Returns null when the launching intent carried no pageName.
        return getIntent().getStringExtra(EXTRA_PAGENAME);
    }
}
