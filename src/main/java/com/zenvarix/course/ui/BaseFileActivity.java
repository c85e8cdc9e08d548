/*
 * Downloads a document with FileDownloader, mirrors the download in a status-bar notification, and
 * lets subclasses react through empty hooks. onCreate reads the file fields from the launching
 * intent and builds the listener, so createDownloadTask must run after onCreate or the task gets a
 * null listener. The listener sends each library callback to the shared notification helper and
 * then to onDownloadProgress or onDownloadError. DownloadNotificationTask builds a notification
 * whose tap reopens a reader activity with the same extras onCreate reads. The class also offers
 * an open-with-other-app popup and a helper that hands a local file to another app.
 */
package com.zenvarix.course.ui;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import app.base.BaseActivity;

import com.zenvarix.basic.SessionManager;
import com.zenvarix.model.DownloadFileInfo;

import app.res8.DimenAndFontIds;
import app.res8.DrawableResources;
import courseres.LayoutRes;
import app.res8.ResourceStyle;
import app.res8.StringResources;
import app.res8.ViewIds;

import app.db.msg.DownloadFileDao;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationListener;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.File;
import java.lang.ref.WeakReference;

import app.logging.MarsLogger;

import app.common.StringUtils;

import app.util.AppDirs;

public class BaseFileActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in onCreate; createDownloadTask attaches it to every task it builds.
     */
    protected DownloadTaskListener downloadHandler;
    /**
     * Not assigned in this class, yet the listener reads its name and path and writes its status,
     * so a subclass must fill it before a task starts.
     */
    protected DownloadFileInfo downloadFileInfo;
    /**
     * Filled from the launching intent in onCreate; getStringExtra yields null for an absent
     * extra, which replaces these empty defaults.
     */
    protected String fileUrl = "";
    /**
     * Read from the intent only when the notification launched the activity; otherwise it stays
     * empty until completed copies the record's path.
     */
    protected String filePath = "";
    /**
     * Decides which reader activity the notification reopens.
     */
    private boolean isPdf = false;
    /**
     * True when the activity was started by tapping the download notification.
     */
    protected boolean isNotification = false;
    protected String fileSize = "";
    protected String fileName = "";
    protected String defaultStatusText = AppDirs.tempDir;
    /**
     * Null until initPopWindow runs; showPopWin dereferences popWindow, so initPopWindow must be
     * called first.
     */
    protected PopupWindow popWindow = null;
    protected TextView openWithAppText = null;
    protected View popView = null;
    /**
     * Holds one notification item per task id; the listener is built on it and adds, updates and
     * removes items there.
     */
    protected final FileDownloadNotificationHelper<DownloadNotificationTask> downloadTaskManager = new FileDownloadNotificationHelper<>();

    /**
     * Notification for one download task, keyed by the task id; the builder is made once here and
     * reused by each show call, which only changes title, text, ticker and progress.
     */
    public static final class DownloadNotificationTask extends BaseNotificationItem {
        PendingIntent contentIntent;
        NotificationCompat.Builder notificationBuilder;

        DownloadNotificationTask(int id, String title, String desc, String fileUrl, String fileSize, boolean isPdf, String filePath) {
            super(id, title, desc);
            // Tapping starts the PDF reader when isPdf is true and the office reader otherwise,
            // passing extras under the same keys onCreate reads back.
            Intent[] intentArr = new Intent[1];
            if (isPdf) {
                intentArr[0] = new Intent(SessionManager.getInstance().getContext(), ActivityPDFReader.class);
            } else {
                intentArr[0] = new Intent(SessionManager.getInstance().getContext(), ActivityWebOfficeReader.class);
            }
            intentArr[0].putExtra("intent_is_pdf", isPdf);
            // Always true here, so the reopened activity takes filePath from these extras.
            intentArr[0].putExtra("intent_is_notification", true);
            intentArr[0].putExtra("intent_file_path", filePath);
            intentArr[0].putExtra("intent_file_url", fileUrl);
            intentArr[0].putExtra("intent_file_size", fileSize);
            // FLAG_IMMUTABLE exists only from API 23, so older versions pass FLAG_UPDATE_CURRENT
            // alone.
            if (Build.VERSION.SDK_INT >= 23) {
                // Request code 0 is used for every task, so with FLAG_UPDATE_CURRENT a later
                // notification for the same reader replaces the extras held by the earlier
                // matching pending intent.
                this.contentIntent = PendingIntent.getActivities(SessionManager.getInstance().getContext(), 0, intentArr, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                this.contentIntent = PendingIntent.getActivities(SessionManager.getInstance().getContext(), 0, intentArr, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(FileDownloadHelper.getAppContext(), (String) null);
            this.notificationBuilder = builder;
            builder.setDefaults(4);
            // Ongoing keeps the notification from being swiped away while shown; auto-cancel
            // removes it when tapped.
            builder.setOngoing(true);
            builder.setAutoCancel(true);
            builder.setPriority(-2);
            builder.setContentTitle(getTitle());
            builder.setContentText(desc);
            builder.setContentIntent(this.contentIntent);
            builder.setSmallIcon(DrawableResources.ic_launcher);
        }

        @Override
        public final void show(boolean statusChanged, int status, boolean showIndeterminate) {
            Context context = SessionManager.getInstance().getContext();
            // show does not store desc back, so each call starts from the constructor's
            // description and status suffixes do not pile up.
            String desc = getDesc();
            // Append a status suffix to the description
            switch (status) {
                // Codes 1, 5 and -4 get fixed English words and the others get localized strings;
                // a code not listed leaves desc unchanged.
                case -4:
                    desc = desc + " warn";
                    break;
                case -3:
                    desc = StringUtils.newBuilder(desc).append(context.getString(StringResources.course_pdf_download_over)).toString();
                    break;
                case -2:
                    desc = StringUtils.newBuilder(desc).append(context.getString(StringResources.course_pdf_download_pause)).toString();
                    break;
                case -1:
                    desc = StringUtils.newBuilder(desc).append(context.getString(StringResources.course_pdf_download_error)).toString();
                    break;
                case 1:
                    desc = desc + " pending";
                    break;
                case 3:
                    desc = StringUtils.newBuilder(desc).append(context.getString(StringResources.course_pdf_downloading)).toString();
                    break;
                case 5:
                    desc = desc + " retry";
                    break;
                case 6:
                    desc = StringUtils.newBuilder(desc).append(context.getString(StringResources.course_pdf_download_start)).toString();
                    break;
                default:
                    break;
            }
            NotificationCompat.Builder builder = this.notificationBuilder;
            builder.setContentTitle(getTitle());
            builder.setContentText(desc);
            if (statusChanged) {
                this.notificationBuilder.setTicker(desc);
            }
            this.notificationBuilder.setProgress(getTotal(), getSofar(), !showIndeterminate);
            // Posting under the same id replaces this task's earlier notification instead of
            // adding another.
            getManager().notify(getId(), this.notificationBuilder.build());
        }
    }

    /**
     * Bridges FileDownloader callbacks for tasks from createDownloadTask to the notification
     * helper and to the activity's hooks; create supplies the item the base listener stores for
     * each task.
     */
    private final class DownloadTaskListener extends FileDownloadNotificationListener {
        public DownloadTaskListener(WeakReference<BaseFileActivity> weakReference) {
            // get() runs at once, so the reference must still hold the activity; it is built in
            // onCreate, where it does.
            super(weakReference.get().downloadTaskManager);
        }

        @Override
        protected final void completed(BaseDownloadTask baseDownloadTask) {
            // Order matters. destroyNotification first runs the shared teardown and reports a stopped state.
            // The record is then marked, saved and given its file path, and the finished report
            // comes last so it is the final state subclasses see.
            destroyNotification(baseDownloadTask);
            DownloadFileInfo downloadFileInfo = BaseFileActivity.this.downloadFileInfo;
            downloadFileInfo.file_download_status = 1;
            DownloadFileDao.save(downloadFileInfo);
            BaseFileActivity baseFileActivity = BaseFileActivity.this;
            // After completion the path comes from the record rather than the intent.
            baseFileActivity.filePath = baseFileActivity.downloadFileInfo.file_path;
            baseFileActivity.onDownloadProgress(0L, 0L, true, false);
        }

        @Override
        protected final void error(BaseDownloadTask baseDownloadTask, Throwable th) {
            // Teardown comes first, so subclasses see the stopped report before the toast and
            // onDownloadError.
            destroyNotification(baseDownloadTask);
            MarsLogger.info("ActivityDownloadBase", StringUtils.newBuilder("Download error ").append(baseDownloadTask.getUrl()).append(" ").append(th.getMessage()).toString());
            BaseFileActivity.this.showToast(BaseFileActivity.this, BaseFileActivity.this.getString(StringResources.course_pdf_download_failed) + th.getMessage(), true);
            th.getMessage();
            BaseFileActivity.this.onDownloadError();
        }

        @Override
        protected final BaseNotificationItem create(BaseDownloadTask baseDownloadTask) {
            // Title is the generic download string and the description the file name; the reader
            // extras are copied from the fields now, so later changes to them do not reach this
            // notification.
            return new DownloadNotificationTask(baseDownloadTask.getId(), BaseFileActivity.this.getString(StringResources.course_pdf_download), BaseFileActivity.this.downloadFileInfo.file_name, BaseFileActivity.this.fileUrl, BaseFileActivity.this.fileSize, BaseFileActivity.this.isPdf, BaseFileActivity.this.downloadFileInfo.file_path);
        }

        @Override
        protected final void pending(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
            // Adds the item to the helper and shows an indeterminate bar before any bytes arrive.
            addNotificationItem(baseDownloadTask);
            showIndeterminate(baseDownloadTask);
        }

        @Override
        protected final void progress(BaseDownloadTask baseDownloadTask, int j, int j2) {
            // super updates the notification's bar; the hook then gets the total and j, the bytes
            // so far, e.g. 2048 of 10240 bytes gives onDownloadProgress(10240, 2048, false,
            // false).
            super.progress(baseDownloadTask, j, j2);
            BaseDownloadTask downloadTask = baseDownloadTask;
            BaseFileActivity baseFileActivity = BaseFileActivity.this;
            baseFileActivity.onDownloadProgress(downloadTask.getTotalBytes(), j, false, false);
        }

        @Override
        public final void destroyNotification(BaseDownloadTask baseDownloadTask) {
            // completed and error both call this, so each finished or failed task first reports
            // (0, 0, false, true) through onDownloadProgress.
            super.destroyNotification(baseDownloadTask);
            BaseFileActivity.this.onDownloadProgress(0L, 0L, false, true);
        }
    }

    /**
     * Called after teardown and the failure toast.
     */
    protected void onDownloadError() {
    }

    /**
     * Receives total bytes, bytes so far, and whether the task finished or was torn down; finished
     * and stopped reports carry 0 and 0.
     */
    protected void onDownloadProgress(long j, long j2, boolean finished, boolean stopped) {
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Builds but does not start the task: the URL goes through encodeUrl first, progress callbacks
     * are capped at 300 per download and speed is resampled at most every 400 ms; the caller must
     * start it.
     */
    protected final BaseDownloadTask createDownloadTask(DownloadFileInfo downloadFileInfo) {
        BaseDownloadTask task = FileDownloader.getImpl().create(androidx.camera.core.impl.utils.a_2.encodeUrl(downloadFileInfo.file_url));
        task.setPath(downloadFileInfo.file_path);
        task.setCallbackProgressTimes(300);
        task.setMinIntervalUpdateSpeed(400);
        task.setListener(this.downloadHandler);
        return task;
    }

    /**
     * Wrap-content popup; a background drawable with outside-touchable lets a touch outside
     * dismiss it, and focusable lets the back key close it.
     */
    protected final void initPopWindow() {
        LayoutInflater layoutInflater = getLayoutInflater();
        int i = LayoutRes.popwindowwithminheight;
        this.popView = layoutInflater.inflate(i, (ViewGroup) null);
        PopupWindow popupWindow = new PopupWindow(this.popView, -2, -2);
        this.popWindow = popupWindow;
        popupWindow.setFocusable(true);
        this.popWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popWindow.setOutsideTouchable(true);
        TextView textView = this.popView.findViewById(ViewIds.tv_cancelorder);
        this.openWithAppText = textView;
        // The view with id tv_cancelorder is relabelled as the open-with-other-app entry.
        textView.setText(StringResources.open_with_other_app);
        this.openWithAppText.setOnClickListener(this);
    }

    public void showPopWin(View view) {
        this.popWindow.setAnimationStyle(ResourceStyle.popWindow_animation);
        // Shifted left by the popwind_magin dimension and aligned with the anchor's bottom edge.
        this.popWindow.showAsDropDown(view, -getResources().getDimensionPixelSize(DimenAndFontIds.popwind_magin), 0);
    }

    /**
     * str is a local file path and str2 its MIME type; from API 24 the file is wrapped in a
     * content URI from the FileProvider at the package name plus ".provider", earlier versions use
     * a plain file URI. Nothing happens if no app resolves the intent, and a failed launch is
     * swallowed.
     */
    public final void openFileWithApp(String str, String str2) {
        Uri uri;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(str));
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(new File(str));
        }
        intent.setDataAndType(uri, str2);
        if (intent.resolveActivity(getPackageManager()) != null) {
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException unused) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        boolean booleanExtra = getIntent().getBooleanExtra("intent_is_notification", false);
        this.isNotification = booleanExtra;
        if (booleanExtra) {
            this.filePath = getIntent().getStringExtra("intent_file_path");
        }
        this.isPdf = getIntent().getBooleanExtra("intent_is_pdf", false);
        this.fileUrl = getIntent().getStringExtra("intent_file_url");
        this.fileSize = getIntent().getStringExtra("intent_file_size");
        this.fileName = getIntent().getStringExtra("intent_file_name");
        // Created last, after the fields that create reads are set.
        this.downloadHandler = new DownloadTaskListener(new WeakReference<>(this));
    }
}
