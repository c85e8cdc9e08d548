/*
 * Shows a course's attachment images, received as a URL list in the "extra_imglist" intent extra,
 * in a two-column grid with a back button and a fixed title. The adapter gets separate listeners
 * for item taps and download taps, each built with this activity and a numeric selector.
 * openPreview opens a full-screen preview pager over the same list, starting at a given index.
 * downloadImage saves one image to the app root directory. Both static helpers read imageUrls, so
 * onCreate must have run before either is called.
 */
package com.zenvarix.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.common.StringUtils;
import app.res8.LayoutRes;
import app.res8.StringResources;
import app.res8.ViewIds;
import decoration.SpacingItemDecoration;
import app.clicklistener2.NavigationClickDispatcher;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import app.logging.MarsLogger;
import app.util.AppDirs;
import app.util.FileUtils;
import app.core.ImageUtils;
import com.zenvarix.course.adapter.AttachImageAdapter;
import com.zenvarix.uicomp.ui.SydeTroImagePreviewActivity;

import java.util.ArrayList;

public class CourseImageListActivity extends BaseActivity {
    private ArrayList<String> imageUrls;
    private RecyclerView imageRecycler;
    public static final int DEFAULT_INDEX = 0;
    private AttachImageAdapter imageAdapter;
    private TextView leftButton;
    private TextView titleView;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_acourse_image_list);
        // getStringArrayListExtra returns null when the extra is absent. The adapter and both
        // static helpers share this one list object.
        imageUrls = getIntent().getStringArrayListExtra("extra_imglist");
        leftButton = findViewById(ViewIds.tv_left);
        titleView = findViewById(ViewIds.tv_middle);
        imageRecycler = findViewById(ViewIds.rv_img);
        leftButton.setOnClickListener(new NavigationClickDispatcher(this, 7));
        titleView.setText(StringResources.str_course_attachment);
        AttachImageAdapter adapter = new AttachImageAdapter(this.imageUrls);
        this.imageAdapter = adapter;
        this.imageRecycler.setAdapter(adapter);
        // The grid span here and setColumnCount(2) below both use two columns, so change them
        // together.
        this.imageRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        this.imageRecycler.addItemDecoration(new SpacingItemDecoration());
        this.imageAdapter.setDefaultSpacing();
        this.imageAdapter.setColumnCount(2);
        this.imageAdapter.setItemClickListener(new com.baidu.flutter_bmflocation.handlers.ScreenListenerForwarder(this, 8));
        this.imageAdapter.setDownloadClickListener(new androidx.camera.core.impl.v_2(this, 6));
    }

    /**
     * Builds one 1-based title per image. count is incremented before it is appended, so three
     * images give "1/3", "2/3", "3/3". index is the zero-based page the preview opens on.
     */
    public static void openPreview(CourseImageListActivity activity, int index) {
        ArrayList<String> imgUrlList = activity.imageUrls;
        // page titles in the form "n/total"
        ArrayList<String> titlesList = new ArrayList<>();
        int size = imgUrlList.size();
        int count = 0;
        while (count < size) {
            StringBuilder sb = new StringBuilder();
            count++;
            sb.append(count);
            sb.append("/");
            sb.append(size);
            titlesList.add(sb.toString());
        }
        Intent ir = new Intent(activity, SydeTroImagePreviewActivity.class);
        ir.putStringArrayListExtra("extar_picsarray", imgUrlList);
        ir.putStringArrayListExtra("extar_titlesarray", titlesList);
        // The types list and the order id are passed as explicit nulls. Deleting is disabled and
        // saving is enabled.
        ir.putStringArrayListExtra("extar_typesarray", (ArrayList<String>) null);
        ir.putExtra("extar_current_pos", index);
        ir.putExtra("extra_enable_del", false);
        ir.putExtra("extra_enable_save", true);
        ir.putExtra("extra_del_finish", false);
        ir.putExtra("extra_order_id", (String) null);
        activity.startActivity(ir);
    }

    /**
     * Names the local file with ImageUtils.md5 of the URL plus the URL's extension under
     * AppDirs.appRootDir. The same URL therefore always maps to the same file, e.g. "<hash>.jpg"
     * for a URL ending in ".jpg". pos must be a valid index into imageUrls.
     */
    public static void downloadImage(CourseImageListActivity activity, int pos) {
        int i = pos;
        String suffix = FileUtils.getFileExtension(activity.imageUrls.get(i));
        String filePath = AppDirs.appRootDir + "/" + ImageUtils.md5(activity.imageUrls.get(i)) + "." + suffix;
        MarsLogger.info("CourseImageListActivity", StringUtils.newBuilder("Download start ").append(activity.imageUrls.get(i)).toString());

        // The download uses the URL after it passes through the encoding helper. The file name and
        // the log line use the raw URL.
        BaseDownloadTask task = FileDownloader.getImpl().create(androidx.camera.core.impl.utils.a_2.encodeUrl(activity.imageUrls.get(i)));
        task.setPath(filePath);
        // The listener is given the same path the task writes to.
        task.setListener(new ImageDownloadListener(activity, filePath));
        task.start();
    }
}
