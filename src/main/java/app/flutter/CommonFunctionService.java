/*
 * Answers native calls by function name for Flutter. Only openScoreGoodDialog is handled; any
 * other name returns without calling the callback. For that name, the jsonStr entry of params is
 * written back to JSON, parsed into a RecommendGoodsBean and shown in one of two goods dialogs.
 * The callback then learns whether a dialog appeared.
 */
package app.flutter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.sydetro.flutter.service.NativeToFlutterService;
import com.zenvarix.uicomp.model.RecommendGoodsBean;

import java.util.HashMap;

import app.util.ActivityUtil;
import app.dialog2.GoodsScoreDialog;
import app.dialog2.ScorelessGoodsDialog;
import app.resource5.StringIds;

@Route(path = "/flutter/commonFunc", name = "通用函数")
public final class CommonFunctionService implements NativeToFlutterService {
    @Override
    public void sendToFlutter(Activity context, String functionName, HashMap params, final SuccessListener callback) {
        switch (functionName) {
            case "openScoreGoodDialog":
                // A null callback skips the whole case, so no dialog is shown even for valid data.
                if (callback != null) {
                    boolean isParseSuccess = false;
                    String jsonStr = "";
                    if (params != null) {
                        jsonStr = JSON.toJSONString(params.get("jsonStr"));
                    }
                    if (ActivityUtil.isActivityAlive(context)) {
                        if (!TextUtils.isEmpty(jsonStr)) {
                            RecommendGoodsBean bean = null;
                            // Only JSONException is swallowed, leaving bean null and the result
                            // false; other exceptions propagate.
                            try {
                                bean = JSON.parseObject(jsonStr, RecommendGoodsBean.class);
                            } catch (JSONException exception) {
                                //DO NOTHING
                            }
                            if (bean != null) {
                                // isConvertible picks the dialog: true shows GoodsScoreDialog
                                // titled with the redeem-points string, false shows
                                // ScorelessGoodsDialog.
                                if(bean.isConvertible){  //可抵买
                                    GoodsScoreDialog dialog = new GoodsScoreDialog(context);
                                    dialog.showGoods(context.getString(StringIds.str_redeem_points_for_rewards), false, 0, bean, null);
                                    dialog.show();
                                } else{ //不可抵买
                                    ScorelessGoodsDialog dialog = new ScorelessGoodsDialog(context);
                                    dialog.bindData(null, bean, null);
                                    dialog.show();
                                }
                                isParseSuccess = true;
                            }
                        }
                    }
                    // Reached on every path once the callback is non-null, with false for null
                    // params, a dead activity, empty JSON or a failed parse.
                    callback.onSuccess(isParseSuccess);
                }
                break;
        }
    }

    @Override
    public void init(Context context) {

    }
}
