/*
 * Shows a course's attachments in a list and opens each one in a viewer chosen by its suffix.
 * onCreateView reads the CourseDetail from setCourseDetail, or from saved state, and copies the
 * non-image attachments into attachList. It then folds all image attachments into one trailing row
 * whose size field holds the image count. Tapping a row sends pdf, image, mp4 and other suffixes
 * to different screens. A local broadcast receiver listens for download status and refreshes the
 * adapter 300 ms after a completed download; the pending refresh is dropped when the view is
 * destroyed.
 */
package com.zenvarix.course.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.FileUtils;
import app.base.BaseNetFragment;
import app.res8.LayoutRes;
import app.res8.ViewIds;
import app.common.CollectionUtil;

import com.zenvarix.course.adapter.CourseAttachAdapter;
import com.zenvarix.course.model.CourseAttachInfo;
import com.zenvarix.course.model.CourseDetail;
import com.zenvarix.event.SyncEvent;
import com.zenvarix.uicomp.ui.SydeTroPlayVideoActivity;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class CourseAppendixFragment extends BaseNetFragment {

    private ObservableListView listView;

    private CourseAttachAdapter adapter;

    private CourseDetail courseDetail;
    private TextView noAttachView;
    private DownloadReceiver downloadReceiver;
    private LocalBroadcastManager broadcastManager;

    /**
     * Shared by the adapter and the click listener, so an adapter position minus the header count
     * is a direct index here.
     */
    private ArrayList attachList = new ArrayList<>();
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions count list header views, so subtracting them maps a tap onto attachList; a
            // tap on a header gives a negative index and is ignored.
            int pos = position - listView.getHeaderViewsCount();
            if (pos < 0) {
                return;
            }
            // A SyncEvent is posted for every attachment tap, before any viewer opens.
            EventBus.getDefault().post(new SyncEvent());
            CourseAttachInfo file = (CourseAttachInfo) attachList.get(pos);
            if ("pdf".equals(file.suffix)) {
                Intent intent = new Intent(getActivity(), ActivityPDFReader.class);
                intent.putExtra("intent_is_pdf", true);
                intent.putExtra("intent_is_notification", false);
                intent.putExtra("intent_file_url", file.attach_path);
                intent.putExtra("intent_file_size", file.size);
                intent.putExtra("intent_file_name", file.name + "." + file.suffix);
                startActivity(intent);
            } else if (FileUtils.isImageExtension(file.suffix)) {
                Context context = getContext();
                Intent intent = new Intent(context, CourseImageListActivity.class);
                intent.putStringArrayListExtra("extra_imglist", collectImageUrls());
                context.startActivity(intent);
            } else if ("mp4".equals(file.suffix)) {
                SydeTroPlayVideoActivity.start(getActivity(), file.attach_path, "");
            } else {

                // Every suffix that is not pdf, an image or mp4 lands here, with the same extras
                // as the PDF path except that intent_is_pdf is false.
                Intent intent = new Intent(getActivity(), ActivityWebOfficeReader.class);
                intent.putExtra("intent_is_pdf", false);
                intent.putExtra("intent_is_notification", false);
                intent.putExtra("intent_file_url", file.attach_path);
                intent.putExtra("intent_file_size", file.size);
                intent.putExtra("intent_file_name", file.name + "." + file.suffix);
                startActivity(intent);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(LayoutRes.fragment_course_content_appendix, container, false);

        // On first creation courseDetail must already have been set through setCourseDetail; after
        // recreation it comes from the bundle written in onSaveInstanceState, since the checks
        // below read it without a null test.
        if (savedInstanceState != null) {
            courseDetail = savedInstanceState.getParcelable("coursedetail_instance");
        }

        listView = layout.findViewById(ViewIds.scroll);

        FragmentActivity activity = getActivity();

        if (activity instanceof ObservableScrollViewCallbacks) {
            listView.setScrollViewCallbacks((ObservableScrollViewCallbacks) activity);
        }

        noAttachView = layout.findViewById(ViewIds.tv_noattach);
        // Either list may be null, so each is checked before it is read below.
        if (CollectionUtil.isEmpty(courseDetail.new_attach.other_attach) && CollectionUtil.isEmpty(courseDetail.new_attach.image_attach)) {

            // With neither list holding items, no adapter is set and only the empty-state text is
            // shown.
            listView.setAdapter(null);
            noAttachView.setVisibility(View.VISIBLE);
        } else {
            noAttachView.setVisibility(View.GONE);
            // Cleared first so a repeated onCreateView on the same fragment does not duplicate
            // rows.
            attachList.clear();
            if (courseDetail.new_attach.other_attach != null) {
                attachList.addAll(courseDetail.new_attach.other_attach);
            }
            if (!CollectionUtil.isEmpty(courseDetail.new_attach.image_attach)) {
                // All images collapse into one synthetic row: size holds the image count as text
                // and suffix is the first image's. For example, three jpg images give size "3" and
                // suffix "jpg", while name and attach_path stay unset.
                CourseAttachInfo imageAttach = new CourseAttachInfo();
                imageAttach.size = courseDetail.new_attach.image_attach.size() + "";
                imageAttach.suffix = courseDetail.new_attach.image_attach.get(0).suffix;
                attachList.add(imageAttach);
            }
            adapter = new CourseAttachAdapter(getActivity(), attachList);
            listView.setAdapter(adapter);
        }

        listView.setOnItemClickListener(itemClickListener);

        // A receiver left from an earlier onCreateView is unregistered first, so one receiver at
        // most stays registered for this fragment.
        if (downloadReceiver != null && broadcastManager != null) {
            broadcastManager.unregisterReceiver(downloadReceiver);
        }
        downloadReceiver = new DownloadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.DOWNLOAD_STATUS");
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        broadcastManager.registerReceiver(downloadReceiver, intentFilter);
        return layout;
    }

    @Override
    public void onDestroy() {
        // Unregistered here rather than in onDestroyView, so download broadcasts keep arriving
        // while the fragment exists without a view.
        if (downloadReceiver != null && broadcastManager != null) {
            broadcastManager.unregisterReceiver(downloadReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Dropping the pending refresh stops the delayed runnable from running after the view is
        // gone; handler is nulled so the next broadcast creates a new one.
        if (handler != null && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
            handler = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Redraws the rows on return, for example after a download finished while another screen
        // was on top.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("coursedetail_instance", courseDetail);
    }

    public void setCourseDetail(CourseDetail courseDetail) {
        this.courseDetail = courseDetail;
    }

    /**
     * Both are created lazily by DownloadReceiver and reused across broadcasts; the runnable is
     * built once and posted again for each completed download.
     */
    private Handler handler;
    private Runnable refreshRunnable;
    public class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the value 1 triggers a refresh; a missing extra reads as 0 and is ignored.
            int status = intent.getIntExtra("download_completed", 0);
            if (status == 1 && !isDetached()) {
                if (handler == null) {
                    handler = new Handler();
                }
                if (refreshRunnable == null) {
                    refreshRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    };
                }
                // Each completed download posts one more refresh 300 ms later, so several close
                // broadcasts can queue several redraws.
                handler.postDelayed(refreshRunnable, 300);
            }
        }
    }

    @Override
    protected void initImmersionBar() {
    }

    //收集图片的urlList
    private ArrayList collectImageUrls() {
        // Returns an empty list when new_attach or image_attach is null; otherwise the URLs follow
        // image_attach order.
        ArrayList imageUrls = new ArrayList();
        if (courseDetail.new_attach != null) {
            ArrayList<CourseAttachInfo> image_attach = courseDetail.new_attach.image_attach;
            if (image_attach != null) {
                for (CourseAttachInfo attach : image_attach) {
                    imageUrls.add(attach.attach_path);
                }
            }
        }

        return imageUrls;
    }
}
