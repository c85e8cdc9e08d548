package com.zenvarix.dorlerex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dorlerex.bean.AreaBean;
import com.zenvarix.dorlerex.bean.BaseAreaListBean;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.uicomp.utils.ViewHelper;

import app.auth.AuthManager;
import app.auth.ResultCallback;
import app.base.ImmersionActivity;
import app.common.StringUtils;
import com.zenvarix.network.ApiClient;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import java.util.ArrayList;

/**
 * Lets the user pick a phone area code. The list comes from the intent extra, then the cached
 * JSON, and is always refreshed from the network. From the register entry, the result is the whole
 * AreaBean; otherwise it is only the telephone code as a string.
 */
public class AreaCodeSelectActivity extends ImmersionActivity implements View.OnClickListener {
    private TextView leftText,titleText;
    private View searchLayout;
    private RecyclerView recyclerView;
    private AreaAdapter adapter;
    private ArrayList<AreaBean> areaList;
    private ActivityResultLauncher<Intent> searchLauncher;

    private boolean fromRegister; // 标记是否从注册入口来，true：是，false：否

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_area_code_select);

        Intent intent = this.getIntent();
        if(intent!=null){
            areaList = intent.getParcelableArrayListExtra("area_code_data");
            fromRegister = intent.getBooleanExtra("from_type", false);
        }

        leftText = findViewById(ResourceIds.tv_left);
        titleText = findViewById(ResourceIds.tv_middle);
        searchLayout = findViewById(ResourceIds.layout_search);
        recyclerView = findViewById(ResourceIds.recycler_view);

        titleText.setText(StringResources.abroad_select_area_code);

        searchLauncher = registerForActivityResult(new d.c_2(), new AreaCodeSelectResultListener(this));


        leftText.setOnClickListener(this);
        searchLayout.setOnClickListener(this);

        // Stays true unless a cached list was parsed, so a list passed in through the intent still
        // counts as needing the loading dialog.
        boolean isNeedLoading = true;
        // 从本地缓存里面取数据
        if(areaList ==null){
            String oldAreaData = SpUtil.getString("extra_abroad_area_code");
            if(!TextUtils.isEmpty(oldAreaData)){
                // This cache holds the raw response that loadAreas saves on success, so it parses
                // as BaseAreaListBean.
                JSON json = (JSON) JSON.parse(oldAreaData);
                BaseAreaListBean areaListBean = JSON.toJavaObject(json, BaseAreaListBean.class);
                if(areaListBean!=null) {
                    areaList = areaListBean.areas;
                    isNeedLoading = false;
                }
            }
        }

        // Never null after this point, because the adapter, loadAreas and the search launch all
        // use areaList without checking.
        if(areaList == null){
            areaList = new ArrayList<>();
        }

        adapter = new AreaAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // 从注册页面进入
        if (fromRegister) {
            loadAreas(isNeedLoading);
        } else {
            // 列表为空时才显示加载框
            loadAreas(areaList.isEmpty());
        }
    }


    /**
     * Always asks the server. When no dialog is wanted, 0 is passed in place of the loading text.
     */
    private void loadAreas(boolean showDialog) {
        doNetRequest(ApiClient.getApi().getAreaList(SessionManager.getInstance().getUserId()), showDialog ? StringResources.loading : 0, new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // Skips cache and list updates once the activity is finishing.
                if(!isFinishing()){
                    BaseAreaListBean areaListBean = JSON.toJavaObject(response, BaseAreaListBean.class);
                    if(areaListBean!=null) {
                        // Cached only when the response converts, so the next onCreate can read it
                        // back.
                        SpUtil.putString("extra_abroad_area_code", JSON.toJSONString(response));
                        // Refills the list in place, so the adapter and any later search launch
                        // see the fresh data.
                        areaList.clear();
                        areaList.addAll(areaListBean.areas);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            // Failures are ignored, and whatever list is already shown stays.
            @Override
            public void onFail(String errCode, String errMsg, JSONObject errBody) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        if(view == leftText){
            this.onBackPressed();
        } else if(view == searchLayout){
            Intent intent = new Intent(this, AreaCodeSearchActivity.class);
            // The search screen gets the current list and the same register flag; its result goes
            // to AreaCodeSelectResultListener.
            intent.putExtra("extra_data", areaList);
            intent.putExtra("extra_is_from_register", fromRegister);
            searchLauncher.launch(intent);
        }

    }

    /**
     * hasHeader is a final false, so headerCount() is 0 and adapter positions equal areaList
     * indices.
     */
    private final class AreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int VIEW_TYPE_HEADER = 17;
        private static final int VIEW_TYPE_AREA = 18;
        private final boolean hasHeader = false;

        @Override
        public int getItemCount() {
            // The header row, when enabled, adds one position beyond the areas.
            return areaList == null ? 0 : areaList.size() + headerCount();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Header holders have nothing to bind.
            if (holder instanceof AreaViewHolder) {
                ((AreaViewHolder) holder).bind(position);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_AREA) {
                return new AreaViewHolder(LayoutInflater
                        .from(parent.getContext()).inflate(LayoutRes.area_code_select_item, parent, false));
            } else {
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.abroad_code_area_header,
                        parent, false));
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 can be the header, and only while hasHeader is true.
            if (position == 0 && hasHeader) {
                return VIEW_TYPE_HEADER;
            } else {
                return VIEW_TYPE_AREA;
            }
        }

        final class HeaderViewHolder extends RecyclerView.ViewHolder {
            public HeaderViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        private final class AreaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final TextView nameText;
            private final TextView codeText;
            private final View lineView;
            private int position;

            public AreaViewHolder(@NonNull View itemView) {
                super(itemView);
                nameText = itemView.findViewById(ResourceIds.tv_item_area_name);
                codeText = itemView.findViewById(ResourceIds.tv_item_area_code);
                lineView = itemView.findViewById(ResourceIds.line_leftmargin);
                itemView.setOnClickListener(this);
            }

            private void bind(int position) {
                // The position is kept for the click handler, since holders are reused for other
                // rows.
                this.position = position;
                AreaBean areaBean = areaList.get(position);
                nameText.setText(areaBean.name);
                codeText.setText(StringUtils.newBuilder("+").append(areaBean.telephoneCode).toString());
                // Hides the divider on the last row, e.g. with 5 items at position 4. The else
                // branch restores it on recycled holders.
                if(position == getItemCount() -1){
                    ViewHelper.hide(lineView);
                }else {
                    ViewHelper.show(lineView);
                }

            }

            @Override
            public void onClick(View view) {
                if (view == itemView) {
                    // Converts the adapter position to a list index; with no header the two are
                    // equal.
                    final int selectIndex = position - headerCount();

                    // 从注册入口进来
                    if (fromRegister) {
                        int  areaid = areaList.get(selectIndex).id;
                        // The id is stored before the domain fetch, so it stays saved even when
                        // the fetch fails.
                        SpUtil.putInt("pref_area_id", areaid);

                        // The dialog is dismissed in both callbacks.
                        showProgressDialog(false);

                        AuthManager.getInstance().fetchAreaDomain(areaid, new ResultCallback() {
                            @Override
                            public void onSuccess() {
                                dismissProgressDialog();
                                // A finishing activity gets no result.
                                if(isFinishing()){
                                    return;
                                }
                                Intent intent = new Intent();
                                // The register path returns the parcelable AreaBean. The other
                                // path puts a String under the same key, so callers must read it
                                // by entry type.
                                intent.putExtra("area_code_item_data", (Parcelable) areaList.get(selectIndex));
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onFailed() {
                                dismissProgressDialog();
                            }
                        });
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("area_code_item_data", String.valueOf(areaList.get(selectIndex).telephoneCode));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        }

        private int headerCount() {
            return hasHeader ? 1 : 0;
        }
    }

    /**
     * 区号列表页
     * @param fragment 发起页面的fragment
     */
    public static void start(Fragment fragment){
        Intent intent = new Intent(fragment.getContext(), AreaCodeSelectActivity.class);
        // Passing a null list makes onCreate fall back to the cache or the network.
        intent.putParcelableArrayListExtra("area_code_data", null);
        // The caller fragment receives the pick under request code 17.
        fragment.startActivityForResult(intent, 17);
    }

}
