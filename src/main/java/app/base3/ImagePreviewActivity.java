/*
 * Full-screen pager of pictures passed in by intent, with optional delete and save actions. In
 * right-to-left layouts the pager holds the URL list reversed, while currentPosition keeps
 * indexing the lists in their intent order. Delete goes from DeleteClickListener to the
 * confirmation dialog, then to deleteCurrent. deleteCurrent removes the picture either at once or
 * after the subclass's request succeeds. Save downloads the current picture to a file and adds it
 * to the gallery.
 */
package app.base3;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarofen.abroad.R;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.zenvarix.uicomp.widget.ViewPagerFixedPhotoView;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.resource5.AnimRes;
import app.resource5.DialogStyleRes;
import app.resource5.DrawableRes;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.resource5.StringIds;
import app.util.AppDirs;
import app.core.ImageUtils;
import photo.PhotoPagerAdapter;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import retrofit2.Call;

public abstract class ImagePreviewActivity extends BaseActivity
    implements PhotoPagerAdapter.OnPhotoClickListener {

    protected ArrayList<String> picUrls;
    protected ArrayList<String> picTitles;
    private ArrayList<String> picTypes;
    private String orderId;
    /**
     * Index into picUrls, picTitles and picTypes in list order, not pager order;
     * PreviewPageListener converts pager pages back to this index.
     */
    int currentPosition;
    private TextView backText;
    TextView pageIndexText;

    private ImageView saveImageView;
    private TextView deleteText;
    private ViewPagerFixedPhotoView photoPager;
    private PhotoPagerAdapter pagerAdapter;
    CommonTwoButtonDialog deleteDialog;
    private View titleBarView;
    private boolean enableDelete = true;
    private boolean enableSave = false;
    /**保存到本地的图片path*/
    private String savePath;
    Boolean isRtl;
    /**
     * When true, confirming delete closes the screen with RESULT_OK instead of removing a picture.
     * It is read from the intent only when delete is enabled.
     */
    boolean deleteFinish = false;
    /**
     * Set once any picture has been removed, so onBackPressed returns RESULT_OK to the caller.
     */
    private boolean deleted = false;

    /**
     * Photo taps reach this method through the OnPhotoClickListener registered on the adapter; it
     * hides or shows the title bar with the matching slide animation.
     */
    @Override
    public final void toggleTitleBar() {
        if (titleBarView.getVisibility() == View.VISIBLE) {
            titleBarView.setAnimation(AnimationUtils.loadAnimation(this, AnimRes.toptitle_out));
            titleBarView.setVisibility(View.GONE);
        } else {
            titleBarView.setAnimation(AnimationUtils.loadAnimation(this, AnimRes.toptitle_in));
            titleBarView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picUrls = getIntent().getStringArrayListExtra("extar_picsarray");
        // Without the URL list there is nothing to show, so the screen closes before
        // setContentView and creates no views.
        if (picUrls == null) {
            // 参数错误
            finish();
            return;
        }

        picTitles = getIntent().getStringArrayListExtra("extar_titlesarray");
        if (picTitles != null) {
            picTitles.size();
            picUrls.size();
        }
        picTypes = getIntent().getStringArrayListExtra("extar_typesarray");
        orderId = getIntent().getStringExtra("extra_order_id");
        currentPosition = getIntent().getIntExtra("extar_current_pos", 0);
        enableDelete = getIntent().getBooleanExtra("extra_enable_del", false);
        enableSave = getIntent().getBooleanExtra("extra_enable_save", false);
        if (enableDelete) {
            deleteFinish = getIntent().getBooleanExtra("extra_del_finish", false);
        }

        setContentView(LayoutRes.activity_image_preview);
        isRtl = ViewHelper.isRtl();
        titleBarView = findViewById(ResourceIds.lay_title);
        backText = findViewById(ResourceIds.tv_left);
        backText.setOnClickListener(new BackClickListener2(this));
        pageIndexText = findViewById(ResourceIds.tv_middle);
        deleteText = findViewById(ResourceIds.tv_right);
        // When delete is disabled, the right text keeps its layout defaults and gets no click
        // listener.
        if (enableDelete) {
            deleteText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.ic_pic_delete, 0);
            deleteText.setText(R.string.tap_delete);
            deleteText.setOnClickListener(new DeleteClickListener(this));
        }
        photoPager = findViewById(ResourceIds.viewpager_image);
        saveImageView = findViewById(ResourceIds.tv_save_local);
        if (enableSave) {
            saveImageView.setVisibility(View.VISIBLE);
            saveImageView.setOnClickListener(new SaveClickListener(this));
        } else {
            saveImageView.setVisibility(View.GONE);
        }
        // In RTL the adapter gets a reversed copy, so swiping follows the reading direction while
        // picUrls keeps its order; e.g. [a, b, c] shows as pages [c, b, a].
        if (isRtl) {
            ArrayList<String> picUrlsReverse = new ArrayList<>();
            for (int i = picUrls.size(); --i >= 0; ) {
                picUrlsReverse.add(picUrls.get(i));
            }
            pagerAdapter = new PhotoPagerAdapter(this, picUrlsReverse);
        } else {
            pagerAdapter = new PhotoPagerAdapter(this, picUrls);
        }

        pagerAdapter.setOnPhotoClickListener(this);
        photoPager.setAdapter(pagerAdapter);
        // Maps the list index to a pager page in RTL; e.g. with 3 pictures and currentPosition 0,
        // the pager opens on page 2, which holds the first URL.
        photoPager.setCurrentItem(isRtl ? picUrls.size() - 1 - currentPosition : currentPosition);
        // The listener is added after setCurrentItem, so the first jump does not trigger it;
        // updatePageText sets the first label instead.
        photoPager.addOnPageChangeListener(new PreviewPageListener(this));
        updatePageText();
    }

    /**
     * Shows the title at currentPosition when picTitles has one there. Otherwise it shows a
     * 1-based counter, such as 2/5 for index 1 of five pictures.
     */
    private void updatePageText() {
        if (picTitles != null && picTitles.size() >= (currentPosition + 1)) {
            pageIndexText.setText(picTitles.get(currentPosition));
        } else {
            pageIndexText
                .setText((currentPosition + 1) + "/" + picUrls.size());
        }
    }

    protected final String getPicType() {
        return picTypes.get(currentPosition);
    }
    protected final String getOrderId() {
        return orderId;
    }

    /**
     * Returning null means no server call is needed, and the picture is removed at once.
     */
    protected abstract Call<BaseResult> createDeleteRequest();

    protected abstract void onBeforeDelete();

    /**
     * onBeforeDelete runs first, while currentPosition still points at the picture being removed.
     * The entry is then dropped from every list, and the adapter gets the new list (reversed again
     * for RTL). If no pictures remain, the screen closes through onBackPressed, which returns
     * RESULT_OK because deleted is set.
     */
    final void removeCurrentPic() {
        onBeforeDelete();
        deleted = true;
        picUrls.remove(currentPosition);
        if (picTitles != null && picTitles.size() >= (currentPosition + 1)) {
            picTitles.remove(currentPosition);
        }
        picTypes.remove(currentPosition);
        if (isRtl) {
            ArrayList<String> picUrlsReverse = new ArrayList<>();
            for (int i = picUrls.size(); --i >= 0; ) {
                picUrlsReverse.add(picUrls.get(i));
            }
            pagerAdapter.setData(picUrlsReverse);
        } else {
            pagerAdapter.setData(picUrls);
        }
        pagerAdapter.notifyDataSetChanged();
        if (picUrls.size() > 0) {
            if (isRtl) {
                // Removing the last item would leave the index past the end, so it is clamped;
                // e.g. removing index 2 of 3 leaves 2 items and index 1, shown on pager page 2-1-1
                // = 0.
                currentPosition = Math.min(currentPosition, picUrls.size() - 1);
                photoPager.setCurrentItem(picUrls.size() - 1 - currentPosition, false);
            }
            updatePageText();
        } else {
            onBackPressed();
        }
    }

    /**
     * The dialog and its listener are built on the first call only, and the same dialog is shown
     * on every call.
     */
    static void showDeleteDialog(final ImagePreviewActivity activity) {
        if (activity.deleteDialog == null) {
            activity.deleteDialog = new CommonTwoButtonDialog(activity, DialogStyleRes.dialog_untran);
            activity.deleteDialog
                .setListener(new DeleteDialogListener(activity));
            activity.deleteDialog.setButtonTexts(StringIds.common_del, StringIds.str_cancel);
            activity.deleteDialog.setBodyText(StringIds.delete_pic_confirm);
        }
        activity.deleteDialog.show();
    }

    /**
     * createDeleteRequest is invoked twice here, so it must give the same answer both times. A
     * non-null request is sent with a progress message, and removal waits for
     * DeleteResponseCallback's success.
     */
    static void deleteCurrent(final ImagePreviewActivity activity) {
        if (activity.createDeleteRequest() == null) {
            activity.removeCurrentPic();
        } else {
            activity.doNetRequest(activity.createDeleteRequest(),
                StringIds.common_progressing, new DeleteResponseCallback(activity));
        }
    }

    /**
     * Both the back text and the removal of the last picture end here, and RESULT_OK is set only
     * if something was deleted.
     */
    @Override
    public final void onBackPressed() {
        if (deleted) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    @Override
    public final void withStoragePermission() {
        super.withStoragePermission();
        // 创建文件夹
        String imageUrl = picUrls.get(currentPosition);
        // Takes everything from the last dot, e.g. .png for …/a.png. The URL must contain a dot;
        // otherwise lastIndexOf returns -1 and substring throws.
        String format = imageUrl.substring(imageUrl.lastIndexOf("."));
        // The file name is the MD5 of the current time formatted to the second, followed by the
        // URL's extension.
        savePath = AppDirs.appRootDir + "/" + ImageUtils.md5(
                DateFormat.format("yyyy-MM-dd-HH-mm-ss", System.currentTimeMillis()).toString())
                + format;
        imageUrl = androidx.camera.core.impl.utils.a_2.encodeUrl(imageUrl);
        FileDownloader.setup(this);
        BaseDownloadTask task = FileDownloader.getImpl().create(imageUrl);
        task.setPath(savePath);
        // Downloads again even when a file already exists at savePath, and retries up to 3 times
        // on failure.
        task.setForceReDownload(true);
        task.setAutoRetryTimes(3);
        task.setListener(new SaveImageCallback());
        task.start();
    }

    /**
     * Only the final outcome matters here: completion shows a success toast and copies the file
     * into the gallery, and an error shows a failure toast.
     */
    private final class SaveImageCallback extends FileDownloadListener {

        @Override
        protected final void pending(final BaseDownloadTask task, final int soFar, final int total) {
        }

        @Override
        protected final void started(final BaseDownloadTask task) {
        }

        @Override
        protected final void progress(final BaseDownloadTask task, final int soFar, final int total) {
        }

        @Override
        protected final void paused(final BaseDownloadTask task, final int soFar, final int total) {
        }

        @Override
        protected final void completed(final BaseDownloadTask task) {
            showToastResource(StringIds.common_save_tophone_success, false);
            ImageUtils.saveImageToGallery(getBaseContext(), task.getPath());
        }

        @Override
        protected final void error(final BaseDownloadTask task, final Throwable e) {
            showToastResource(StringIds.save_picture_failed, false);
        }

        @Override
        protected final void warn(final BaseDownloadTask task) {
        }
    }


}
