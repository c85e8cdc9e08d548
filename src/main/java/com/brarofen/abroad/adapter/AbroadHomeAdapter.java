/*
 * Binds a mixed home list into rows by view type: section headers for materials, courses, visits
 * and meetings, each with a "more" link and an empty-state view, and item rows for each section.
 * Item rows keep a holder object from the section's own adapter on the BaseViewHolder's associated
 * object, build it once and reuse it when the row view is recycled. Header clicks go to private
 * methods that start screens with the adapter's context. The meeting header instead navigates
 * through a router path and shows a toast when that path is lost.
 */
package com.brarofen.abroad.adapter;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.x;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivirel.material.MaterialListActivity;
import com.brivirel.material.bean.MaterialBean;
import com.zenvarix.app.workreport.activity.task.ToDoActivity;
import com.zenvarix.app.workreport.activity.task.VisitCreateActivity;
import app.util.DensityUtil;
import app.util.ToastUtils;
import com.zenvarix.course.ui.ActivityCourseHome;
import com.zenvarix.data.CourseStore;
import com.zenvarix.exception.RouteException;
import com.zenvarix.model.CourseInfo;
import com.zenvarix.util.CourseTagUtil;
import com.zenvarix.util.RouterUtil;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.brarofen.abroad.R;
import com.brarofen.abroad.entity.HomeMultiItem;
import com.brarofen.abroad.model.AbroadHomePageBean;

import java.util.List;

public class AbroadHomeAdapter extends BaseMultiItemQuickAdapter {
    /**
     * Every element of data must be a HomeMultiItem, since convert casts each item without a
     * check. Each element's item type should be one of the nine registered here. Types 0 and 3
     * share one header layout but are bound differently.
     */
    public AbroadHomeAdapter(List data) {
        super(data);
        addItemType(0, R.layout.item_home_common_header);
        addItemType(1, R.layout.item_market_material);
        addItemType(2, R.layout.item_market_material_article);
        addItemType(3, R.layout.item_home_common_header);
        addItemType(4, R.layout.item_course_newest);
        addItemType(5, R.layout.item_home_visit_header);
        addItemType(6, R.layout.item_recent_visit);
        addItemType(7, R.layout.item_home_meeting_header);
        addItemType(8, R.layout.item_recent_meeting);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        HomeMultiItem homeMultiItem = (HomeMultiItem) item;
        // Dispatches on the row's registered view type, so that type decides which HomeMultiItem
        // getter is read (header, material, course, visit or meeting).
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_pie_header_left, homeMultiItem.getHeader().getTitle());
                helper.setText(R.id.tv_pie_header_right, homeMultiItem.getHeader().getMoreText());
                // The listener is set again on each bind and replaces the one the recycled view
                // had from its previous row.
                helper.setOnClickListener(R.id.tv_pie_header_right, new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View v) {
                        AbroadHomeAdapter.this.openMaterialList(v);
                    }
                });
                // Each branch sets both the more link and the no-content view, passing opposite
                // flags, so a recycled header never keeps the previous section's state.
                if (homeMultiItem.getHeader().isEmpty()) {
                    helper.setGone(R.id.tv_pie_header_right, true);
                    helper.setGone(R.id.lay_nocontent, false);
                    return;
                }
                helper.setGone(R.id.tv_pie_header_right, false);
                helper.setGone(R.id.lay_nocontent, true);
                return;
            case 1:
            case 2:
                MarketMaterialAdapter.ViewHolder marketMaterialHolder = null;
                // A row whose stored object is missing or is another adapter's holder gets a new
                // holder, which replaces the stored one; later binds of the same view reuse it.
                if (helper.getAssociatedObject() != null && (helper.getAssociatedObject() instanceof MarketMaterialAdapter.ViewHolder)) {
                    marketMaterialHolder = (MarketMaterialAdapter.ViewHolder) helper.getAssociatedObject();
                } else {
                    MarketMaterialAdapter.ViewHolder marketMaterialHolder2 = new MarketMaterialAdapter.ViewHolder(helper.getConvertView());
                    helper.setAssociatedObject(marketMaterialHolder2);
                    marketMaterialHolder = marketMaterialHolder2;
                }
                MarketMaterialAdapter.ViewHolder mHolder = marketMaterialHolder;
                Context context = this.mContext;
                MaterialBean materialBean = homeMultiItem.getMaterial();
                // Type 2 shows the icon and mask, and every other type hides both, which resets
                // views reused from a type 2 row.
                if (materialBean.materialType == 2) {
                    mHolder.typeIcon.setVisibility(View.VISIBLE);
                    mHolder.typeMask.setVisibility(View.VISIBLE);
                } else {
                    mHolder.typeIcon.setVisibility(View.GONE);
                    mHolder.typeMask.setVisibility(View.GONE);
                }
                String tempPicUrl;
                // Type 1 takes its picture from the first image's small URL, and all other types
                // use the cover. A type 1 item with no images loads no picture, which clears the
                // previous one.
                if (materialBean.materialType == 1) {
                    if (materialBean.materialImages != null && !materialBean.materialImages.isEmpty()) {
                        tempPicUrl = materialBean.materialImages.get(0).smallUrl;
                    } else {
                        tempPicUrl = null;
                    }
                } else {
                    tempPicUrl = materialBean.materialCover;
                }
                // The second transformation gets 8 dp converted by DensityUtil.dp2px and cast to
                // int, and the result is loaded into the cover view.
                Glide.with(context).load(tempPicUrl).transform(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.i(), new x((int) DensityUtil.dp2px(8.0f))}).into(mHolder.ivCover);
                mHolder.tvTitle.setText(materialBean.materialTitle);
                // Joins all tags with "  |  " between them; for example ["A", "B", "C"] gives "A
                // |  B  |  C". One tag shows alone, and a null or empty list clears the text.
                if (materialBean.materialTags != null && !materialBean.materialTags.isEmpty()) {
                    String tag = materialBean.materialTags.get(0);
                    for (int i = 1; i < materialBean.materialTags.size(); i++) {
                        tag = tag + "  |  " + materialBean.materialTags.get(i);
                    }
                    mHolder.tvTags.setText(tag);
                } else {
                    mHolder.tvTags.setText("");
                }
                // Type 3 shows the article title as its caption, and the other types show the
                // caption field.
                if (materialBean.materialType == 3) {
                    mHolder.tvCaption.setText(materialBean.materialArticleTitle);
                } else {
                    mHolder.tvCaption.setText(materialBean.materialCaption);
                }
                // Only type 1 sets the image count, formatting the list size into the
                // str_img_count string.
                if (materialBean.materialType == 1) {
                    // A type 1 item with no images shows a count of 0.
                    mHolder.tvImageCount.setText(String.format(context.getResources().getString(R.string.str_img_count), Integer.valueOf(materialBean.materialImages == null ? 0 : materialBean.materialImages.size())));
                    return;
                }
                return;
            case 3:
                helper.setText(R.id.tv_pie_header_left, homeMultiItem.getHeader().getTitle());
                helper.setText(R.id.tv_pie_header_right, homeMultiItem.getHeader().getMoreText());
                helper.setOnClickListener(R.id.tv_pie_header_right, new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View v) {
                        AbroadHomeAdapter.this.openCourseHome(v);
                    }
                });
                // Unlike case 0, the more link gets the same flag before the empty check, so only
                // the no-content view depends on isEmpty.
                helper.setGone(R.id.tv_pie_header_right, false);
                if (homeMultiItem.getHeader().isEmpty()) {
                    helper.setGone(R.id.lay_nocontent, false);
                    return;
                }
                helper.setGone(R.id.lay_nocontent, true);
                return;
            case 4:
                // Same holder reuse as the material rows, keyed on the course holder type.
                CourseAdapter.ViewHolder encyclopediaHolder = null;
                if (helper.getAssociatedObject() != null && (helper.getAssociatedObject() instanceof CourseAdapter.ViewHolder)) {
                    encyclopediaHolder = (CourseAdapter.ViewHolder) helper.getAssociatedObject();
                } else {
                    encyclopediaHolder = new CourseAdapter.ViewHolder(helper.getConvertView());
                    helper.setAssociatedObject(encyclopediaHolder);
                }
                CourseAdapter.ViewHolder mHolder2 = encyclopediaHolder;
                Context context2 = this.mContext;
                CourseInfo info = homeMultiItem.getCourse();
                CourseTagUtil.bindTags(info.course_tag, mHolder2.tvTagFirst, mHolder2.tvTagSecond);
                mHolder2.tvTime.setText(info.time);
                // Clears the time's drawable first. Only the not-yet-started live branch adds the
                // clock back, so no other row keeps it from a recycled view.
                mHolder2.tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // A new hierarchy is built on every bind, with corners rounded by the dimension's
                // pixel size, and it replaces the cover's previous one.
                RoundingParams params = RoundingParams.fromCornersRadius(context2.getResources().getDimensionPixelSize(R.dimen.oblatix_pie_image_round_abroad));
                GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context2.getResources());
                // Course type 2 hides the live status and gets the video placeholder. Type 3 shows
                // the live status, and any other type hides it.
                if (info.course_type == 2) {
                    mHolder2.tvLiveStatus.setVisibility(View.GONE);
                    GenericDraweeHierarchy hierarchy = builder.f(context2.getResources().getDrawable(R.drawable.ic_video_blank)).a(context2.getResources().getDrawable(R.drawable.icon_default)).a(ScalingUtils.ScaleType.e_3).setRoundingParams(params).build();
                    mHolder2.ivCover.setHierarchy(hierarchy);
                } else {
                    GenericDraweeHierarchy hierarchy2 = builder.a(context2.getResources().getDrawable(R.drawable.icon_default)).a(ScalingUtils.ScaleType.a).setRoundingParams(params).build();
                    mHolder2.ivCover.setHierarchy(hierarchy2);
                    if (info.course_type == 3) {
                        mHolder2.tvLiveStatus.setVisibility(View.VISIBLE);
                        // live_status 1 shows the not-started label and replaces the time with
                        // start-time text and a clock icon. Status 2 shows the in-progress label
                        // with its icon and blanks the time. Any other value shows the ended
                        // background, with the record label when isLiveRecord() is true.
                        if (info.live_status == 1) {
                            mHolder2.tvLiveStatus.setBackgroundDrawable(context2.getResources().getDrawable(R.drawable.live_time_bg));
                            // Each live-status branch sets its own compound drawable, clearing the
                            // in-progress icon that a recycled row may still carry.
                            mHolder2.tvLiveStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            mHolder2.tvLiveStatus.setText(R.string.str_course_livestatus_unbegin);
                            mHolder2.tvTime.setText(context2.getString(R.string.str_course_live_starttime_title, info.time_livestart_display));
                            mHolder2.tvTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock, 0, 0, 0);
                        } else if (info.live_status == 2) {
                            mHolder2.tvLiveStatus.setBackgroundDrawable(context2.getResources().getDrawable(R.drawable.live_ing_bg));
                            mHolder2.tvLiveStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.live_in_icon, 0, 0, 0);
                            mHolder2.tvLiveStatus.setText(R.string.str_course_livestatus_in);
                            mHolder2.tvTime.setText("");
                        } else {
                            mHolder2.tvLiveStatus.setBackgroundDrawable(context2.getResources().getDrawable(R.drawable.live_end_bg));
                            mHolder2.tvLiveStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            if (info.isLiveRecord()) {
                                mHolder2.tvLiveStatus.setText(R.string.course_live_record);
                            } else {
                                mHolder2.tvLiveStatus.setText(R.string.str_course_livestatus_end);
                            }
                        }
                    } else {
                        mHolder2.tvLiveStatus.setVisibility(View.GONE);
                    }
                }
                // The image URI is set after the hierarchy is replaced.
                mHolder2.ivCover.setImageURI(info.image_small);
                mHolder2.tvTitle.setText(info.title);
                // The mark shows only for type 2 courses or live records whose course_id
                // CourseStore contains; every other row hides it.
                if (info.course_type == 2 || info.isLiveRecord()) {
                    if (CourseStore.contains(info.course_id)) {
                        mHolder2.ivMark.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        mHolder2.ivMark.setVisibility(View.GONE);
                        return;
                    }
                }
                mHolder2.ivMark.setVisibility(View.GONE);
                return;
            case 5:
                helper.setText(R.id.tv_pie_header_left, homeMultiItem.getHeader().getTitle());
                helper.setText(R.id.tv_pie_header_right, homeMultiItem.getHeader().getMoreText());
                helper.setOnClickListener(R.id.tv_pie_header_right, new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View v) {
                        AbroadHomeAdapter.this.openToDoList(v);
                    }
                });
                // The create button is bound on each visit-header bind, whether or not the header
                // is empty.
                helper.setOnClickListener(R.id.btn_create, new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View v) {
                        AbroadHomeAdapter.this.openVisitCreate(v);
                    }
                });
                // In the empty case the more link goes through setVisible and the no-content view
                // through setGone. The other branch passes both through setGone.
                if (homeMultiItem.getHeader().isEmpty()) {
                    helper.setVisible(R.id.tv_pie_header_right, true);
                    helper.setGone(R.id.lay_nocontent, false);
                    return;
                }
                helper.setGone(R.id.tv_pie_header_right, true);
                helper.setGone(R.id.lay_nocontent, true);
                return;
            case 6:
                VisitAdapter.ViewHolder visitHolder = null;
                if (helper.getAssociatedObject() != null && (helper.getAssociatedObject() instanceof VisitAdapter.ViewHolder)) {
                    visitHolder = (VisitAdapter.ViewHolder) helper.getAssociatedObject();
                } else {
                    visitHolder = new VisitAdapter.ViewHolder(helper.getConvertView());
                    helper.setAssociatedObject(visitHolder);
                }
                VisitAdapter.ViewHolder mHolder3 = visitHolder;
                AbroadHomePageBean.Visit mVisit = homeMultiItem.getVisit();
                // Visit rows copy three display strings from the bean as they are, with no
                // formatting here.
                mHolder3.tvHeadTime.setText(mVisit.headTimeDes);
                mHolder3.tvTitle.setText(mVisit.todoTitle);
                mHolder3.tvTime.setText(mVisit.timeDesc);
                return;
            case 7:
                helper.setText(R.id.tv_pie_header_left, homeMultiItem.getHeader().getTitle());
                helper.setText(R.id.tv_pie_header_right, homeMultiItem.getHeader().getMoreText());
                // The meeting header's more link calls openVisitList, which routes to the visit
                // list path.
                helper.setOnClickListener(R.id.tv_pie_header_right, new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View v) {
                        AbroadHomeAdapter.this.openVisitList(v);
                    }
                });
                // The empty state here is tv_no_appointment rather than the lay_nocontent view
                // used by the other headers.
                if (homeMultiItem.getHeader().isEmpty()) {
                    helper.setVisible(R.id.tv_pie_header_right, true);
                    helper.setGone(R.id.tv_no_appointment, false);
                    return;
                }
                helper.setGone(R.id.tv_pie_header_right, true);
                helper.setGone(R.id.tv_no_appointment, true);
                return;
            case 8:
                MeetingAdapter.ViewHolder meetingHolder = null;
                if (helper.getAssociatedObject() != null && (helper.getAssociatedObject() instanceof MeetingAdapter.ViewHolder)) {
                    meetingHolder = (MeetingAdapter.ViewHolder) helper.getAssociatedObject();
                } else {
                    meetingHolder = new MeetingAdapter.ViewHolder(helper.getConvertView());
                    helper.setAssociatedObject(meetingHolder);
                }
                MeetingAdapter.ViewHolder mHolder4 = meetingHolder;
                AbroadHomePageBean.Meeting mMeeting = homeMultiItem.getMeeting();
                // Meeting rows copy the creator nickname, title and time description straight into
                // the holder's text views.
                mHolder4.tvCreator.setText(mMeeting.creatorOaNickname);
                mHolder4.tvTitle.setText(mMeeting.meetingTitle);
                mHolder4.tvTime.setText(mMeeting.timeDesc);
                return;
            // Any unregistered view type binds nothing.
            default:
                return;
        }
    }

    /**
     * Each click handler starts its screen with the adapter's context and does not read the
     * clicked view.
     */
    private void openMaterialList(View view) {
        MaterialListActivity.start(this.mContext);
    }

    private void openCourseHome(View view) {
        ActivityCourseHome.start(this.mContext);
    }

    private void openToDoList(View view) {
        ToDoActivity.start(this.mContext);
    }

    private void openVisitCreate(View view) {
        VisitCreateActivity.start(this.mContext);
    }

    /**
     * Builds the "/task/visitlist" route with RouterUtil. If no route matches, onLost shows the
     * route_failed_hint toast, and arrival does nothing. A RouteException thrown inside the try is
     * only printed, so the click then has no visible effect.
     */
    private void openVisitList(View view) {
        try {
            RouterUtil.build("/task/visitlist").navigation(this.mContext, new NavCallback() {
                @Override
                public void onLost(Postcard postcard) {
                    // Runs the base handling first, then shows a short, non-persistent failure
                    // toast with the adapter's context.
                    super.onLost(postcard);
                    ToastUtils.show(AbroadHomeAdapter.this.mContext, R.string.route_failed_hint, false);
                }

                @Override
                public void onArrival(Postcard postcard) {
                }
            });
        } catch (RouteException e) {
            e.printStackTrace();
        }
    }
}
