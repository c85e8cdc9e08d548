/*
 * Screen that lists area telephone codes and lets the user pick one. It runs in one of two modes.
 * startForResult passes a list from a fragment and gets the chosen code back as a string result.
 * start marks the flow so that the chosen area goes on to the SMS screen. The list comes from the
 * Intent, otherwise from a cached JSON string, and is then always refreshed from the network. That
 * refresh rewrites the cache and fills the same list the adapter reads.
 */
package com.brarofen.abroad.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.basic.AccountManager;
import com.zenvarix.basic.BaseActivity;
import com.zenvarix.api.RetailApi;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.AreaBean;
import com.brarofen.abroad.model.BaseAreaListBean;
import com.brarofen.abroad.ui.register.AbroadSendSmsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区
 */
public class AreaCodeSelectActivity extends BaseActivity implements View.OnClickListener
{
    private final int requestCode = 17;
    private final int areaItemType = 18;
    private TextView backButton;
    private TextView titleView;
    private RecyclerView recyclerView;
    private AreaCodeAdapter adapter;
    private List<AreaBean> areas;

    private boolean fromType;
    private boolean registerType;

    public static void startForResult(Fragment fragment, List<AreaBean> list)
    {
        Intent intent = new Intent( fragment.getContext(), AreaCodeSelectActivity.class );
        // The list must really be an ArrayList at runtime, or this cast throws; the fragment sees
        // request code 17 in its result handler.
        intent.putParcelableArrayListExtra( "area_code_data", (ArrayList<? extends Parcelable>) list );
        fragment.startActivityForResult( intent, 17 );
    }

    public static void start(Context context, boolean registerType)
    {
        Intent intent = new Intent( context, AreaCodeSelectActivity.class );
        // from_type true selects the mode that continues to AbroadSendSmsActivity instead of
        // returning a result.
        intent.putExtra( "from_type", true );
        intent.putExtra( "register_type", registerType );
        context.startActivity( intent );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_area_code_select);
        Intent intent = getIntent();
        // Without an Intent both flags stay false and areas stays null, so the screen behaves as
        // result mode with no list passed.
        if (intent != null)
        {
            areas = intent.getParcelableArrayListExtra( "area_code_data" );
            fromType = intent.getBooleanExtra( "from_type", false );
            registerType = intent.getBooleanExtra( "register_type", false );
        }
        backButton = (TextView) findViewById( R.id.tv_left );
        titleView = (TextView) findViewById( R.id.tv_middle );
        recyclerView = (RecyclerView) findViewById( R.id.recycler_view );
        titleView.setText( R.string.abroad_select_area_code );
        backButton.setOnClickListener( this );

        // Stays true unless cached data is found, and decides whether loadAreaList passes
        // R.string.loading or 0 to doNetRequest.
        boolean needloadding = true;
        // The cache is read only when the Intent supplied no list.
        if (areas == null)
        {
            String data = SpUtil.getString( "extra_abroad_area_code" );
            if (!TextUtils.isEmpty( data ))
            {
                // The cached text is the JSON of the last successful response, stored by
                // loadAreaList.
                JSON obj = (JSON) JSONObject.parse( data );
                BaseAreaListBean baseAreaListBean = JSONObject.toJavaObject( obj, BaseAreaListBean.class );
                if (baseAreaListBean != null)
                {
                    // areas can still be null here if the cached JSON had no areas field; the
                    // check below covers that.
                    areas = baseAreaListBean.areas;
                    needloadding = false;
                }
            }
        }

        // A non-null list is needed because loadAreaList's clear and addAll and the adapter all
        // use this same object.
        if (areas == null)
        {
            areas = new ArrayList<>();
        }
        adapter = new AreaCodeAdapter();
        recyclerView.setLayoutManager( new LinearLayoutManager( this ) );
        recyclerView.setAdapter( adapter );
        // Both modes refresh from the network. In from_type mode the loading flag depends on the
        // cache hit. In result mode it depends on emptiness, so a fragment passing 5 areas calls
        // loadAreaList(false).
        if (fromType)
        {
            loadAreaList( needloadding );
        }
        else
        {
            loadAreaList( areas.isEmpty() );
        }
    }

    private void loadAreaList(boolean needloadding)
    {

        // The request carries the current session id from AccountManager.
        doNetRequest( RetailApi.getInstance().getAreaCodes( AccountManager.getInstance().getSessionId() ), needloadding ? R.string.loading : 0, new OblatixCallBack.IRequestResponse()
        {
            @Override
            public void onSuccess(Object result)
            {
                JSONObject data = (JSONObject) result;
                // A response that arrives after the screen started closing is dropped.
                if (isFinishing())
                {
                    return;
                }
                BaseAreaListBean baseAreaListBean = JSONObject.toJavaObject( data, BaseAreaListBean.class );
                if (baseAreaListBean != null)
                {
                    // The raw response is saved under the key that onCreate reads, so the next
                    // open can show it at once.
                    SpUtil.putString( "extra_abroad_area_code", JSONObject.toJSONString( data ) );
                    // The list is filled in place rather than replaced, because the adapter reads
                    // the activity's areas field and then gets notified.
                    areas.clear();
                    areas.addAll( baseAreaListBean.areas );
                    adapter.notifyDataSetChanged();
                }
            }

            // Failures are ignored; the list keeps whatever the Intent or the cache supplied.
            @Override
            public void onFail(String code, String message, Object extra)
            {
            }
        } );
    }

    @Override
    public void onClick(View v)
    {
        if (v == backButton)
        {
            onBackPressed();
        }
    }

    /**
     * Adapter over the activity's areas list, with an optional header row.
     */
    final class AreaCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {

        /**
         * Stays false, so the header count is 0 and every row is an area item.
         */
        private boolean hasHeader = false;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Any view type other than areaItemType gets the header layout.
            if (viewType == areaItemType)
            {
                return new AreaViewHolder( LayoutInflater.from( parent.getContext() ).inflate( R.layout.area_code_select_item, parent, false ) );
            }
            else
            {
                return new HeaderViewHolder( LayoutInflater.from( parent.getContext() ).inflate( R.layout.abroad_code_area_header, parent, false ) );
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            if (holder instanceof AreaViewHolder)
            {
                AreaViewHolder areaHolder = (AreaViewHolder) holder;
                // The position is saved so the click handler can find the bound entry.
                areaHolder.position = position;
                AreaBean bean = areas.get( position );
                areaHolder.nameView.setText( bean.name );
                // Shows the code with a plus sign, so 44 becomes "+44".
                areaHolder.codeView.setText( "+" + bean.telephoneCode );
                // The divider is hidden on the last row; with 3 areas, row 2 has none.
                if (position == getItemCount() - 1)
                {
                    areaHolder.dividerView.setVisibility( View.GONE );
                }
                else
                {
                    areaHolder.dividerView.setVisibility( View.VISIBLE );
                }
            }
        }

        @Override
        public int getItemViewType(int position)
        {
            // 17 marks the header type and only occurs at position 0 while hasHeader is true.
            if (position == 0 && hasHeader)
            {
                return 17;
            }
            return areaItemType;
        }

        private int getHeaderCount()
        {
            return hasHeader ? 1 : 0;
        }

        @Override
        public int getItemCount()
        {

            // The count is the list size plus one when a header is shown.
            return areas == null ? 0 : areas.size() + getHeaderCount();
        }

        final class AreaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
        {
            TextView nameView;
            TextView codeView;
            View dividerView;
            int position;

            public AreaViewHolder(View itemView)
            {
                super( itemView );
                nameView = this.itemView.findViewById( R.id.tv_item_area_name );
                codeView = this.itemView.findViewById( R.id.tv_item_area_code );
                dividerView = this.itemView.findViewById( R.id.line_leftmargin );
                itemView.setOnClickListener( this );
            }

            @Override
            public void onClick(View v)
            {
                if (v == this.itemView)
                {
                    // The header count is subtracted so the index points into areas; with no
                    // header it equals the position.
                    int index = position - getHeaderCount();
                    if (fromType)
                    {
                        // The chosen AreaBean and the register flag are passed on to the SMS
                        // screen.
                        AbroadSendSmsActivity.start( AreaCodeSelectActivity.this, registerType, areas.get( index ) );
                    }
                    else
                    {
                        Intent intent = new Intent();
                        // The code is returned as a string, for example "44", under
                        // area_code_item_data.
                        intent.putExtra( "area_code_item_data", String.valueOf( areas.get( index ).telephoneCode ) );
                        setResult( RESULT_OK, intent );
                    }
                    // The screen closes in both modes after a pick.
                    finish();
                }
            }
        }

        final class HeaderViewHolder extends RecyclerView.ViewHolder
        {

            public HeaderViewHolder(View v)
            {
                super( v );
            }
        }
    }

}
