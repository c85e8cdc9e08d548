/*
 * Banner adapter that shows one image per AbroadHomePageBean.Banner and turns a tap into a route.
 * onBindView loads the image with Glide and attaches a BannerClickListener, which calls
 * navigateToBanner. That method builds a postcard from the banner's androidUrl and navigates with
 * a BannerNavCallback. The constructor's context is used for image loading, navigation and toasts,
 * and BannerNavCallback reads it directly. A failed route shows the same hint toast whether it
 * throws here or is reported through onLost.
 */
package abroad.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.RouterHelper;
import app.util.ActivityUtil;
import app.util.ToastUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.AbroadHomePageBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public final class NoticeBannerAdapter extends BannerAdapter<AbroadHomePageBean.Banner, NoticeBannerAdapter.NoticeViewHolder> {
    /**
     * Package-private so BannerNavCallback can toast with it; while ActivityUtil.isValidContext
     * rejects it, onBindView starts no image load.
     */
    final Context context;

    public NoticeBannerAdapter(final Context context,
                               final List<AbroadHomePageBean.Banner> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public final NoticeViewHolder onCreateHolder(final ViewGroup parent, final int viewType) {
        // Inflating with a null root drops the layout's own root parameters, so full-size params
        // are set explicitly to make each page fill the banner.
        final View view =
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_banner_notice,
                        null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new NoticeViewHolder(view);
    }

    @Override
    public final void onBindView(final NoticeViewHolder holder,
                                 final AbroadHomePageBean.Banner data,
                                 final int position,
                                 final int size) {
        // Glide.with rejects a destroyed Activity, so loading is skipped for an empty URL or an
        // invalid context. An invalid context leaves the image and tag as they were; an empty
        // URL clears them.
        if (!TextUtils.isEmpty(data.imgUrl)
                && ActivityUtil.isValidContext(this.context)) {
            // The tag remembers the URL last loaded into this view, so rebinding a recycled holder
            // to the same URL skips a new Glide request; a different or missing tag starts one.
            if (null == holder.imageView.getTag()
                    || !holder.imageView.getTag().equals(data.imgUrl)) {
                Glide.with(this.context)
                        .load(data.imgUrl)
                        .centerCrop()
                        .into(holder.imageView);
                holder.imageView.setTag(data.imgUrl);
            }
        } else if (TextUtils.isEmpty(data.imgUrl)) {
            if (ActivityUtil.isValidContext(this.context)) {
                Glide.with(this.context).clear(holder.imageView);
            }
            holder.imageView.setImageDrawable(null);
            holder.imageView.setTag(null);
        }

        // A new listener on each bind captures this data and position, so a recycled holder never
        // navigates to the banner it showed before.
        holder.imageView.setOnClickListener(new BannerClickListener(this, data, position));
    }

    public static void navigateToBanner(final NoticeBannerAdapter adapter,
                                        final AbroadHomePageBean.Banner banner,
                                        final int position) {
        // Any exception while building the postcard or starting navigation is caught, so a bad
        // route only shows the hint toast, and control still reaches the event log below.
        try {
            final Postcard postcard = RouterHelper.toPostcard(banner.androidUrl);
            postcard.navigation(
                    adapter.context,
                    new BannerNavCallback(adapter));
        } catch (final Exception e) {
            // 提示跳转失败
            ToastUtils.showToastResId(adapter.context, R.string.route_failed_hint, false);

            e.printStackTrace();
        }

        // 上报日志
        final AbroadHomePageBean.Banner.EventLog log = new AbroadHomePageBean.Banner.EventLog();
        // The log records the route and position as given, serialised to JSON under a fixed event
        // id, and is sent even when navigation failed.
        log.route = banner.androidUrl;
        log.position = position;
        DCLogHelper.eventLog(
                "100200",
                JSON.toJSONString(log));
    }

    static final class NoticeViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public NoticeViewHolder(final View view) {
            super(view);
            this.imageView = view.findViewById(R.id.iv_notice);
        }
    }
}
