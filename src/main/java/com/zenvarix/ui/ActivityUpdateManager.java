/*
 * Shows an app-update dialog and downloads, installs or redirects for a new APK. onCreate reads
 * whether the update is forced and builds the path where the APK will be saved. The ok and force
 * buttons set pendingAction and ask for storage permission. withStoragePermission then either
 * sends overseas builds to the store app or starts a FileDownloader task. UpdateDownloadListener
 * and ProgressNotifier receive that task's callbacks; they update the dialog, a progress
 * notification whose tap reopens this activity through onNewIntent, and finally call installApk.
 */
package com.zenvarix.ui;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import app.base.BaseActivity;
import app.res2.AppLayoutRes;
import app.res2.ColorRes;
import app.res2.DrawableIds;
import app.res2.ResourceIds;
import app.res2.StringResources;
import app.util.AppDirs;
import app.util.DensityUtil;
import app.util.FileUtils;
import app.util.NetworkHelper;
import app.util3.AppUtils;
import app.common.StringUtils;
import app.core.ChannelHelper;
import app.core.CommonUtils;
import app.logging.MarsLogger;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.DownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationListener;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.uicomp.widget.progressbtn.LinearProgressButton;
import com.google.location.GoogleLocationManger;
import com.gyf.immersionbar.ImmersionBar;
import com.twitter.sdk.android.core.models.AppHelper;

import app.config.AppConfigUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Several flags carry state between the dialog, the download callbacks and later restarts.
 * isForceUpdate picks the forced layout with its in-button progress bar. downloadInBackground
 * marks a non-forced download that was moved to the back. retryPending marks a download error not
 * yet retried. pendingAction records which button asked for storage permission.
 */
public class ActivityUpdateManager extends BaseActivity implements View.OnClickListener {
    private FrameLayout forceLayout;
    private LinearLayout rootLayout;
    private TextView versionText;
    TextView bodyText;
    private TextView cancelButton;
    private TextView okButton;
    private View divider;
    private LinearProgressButton forceButton;
    private TextView processHint;
    private LinearLayout normalLayout;
    private TextView backButton;
    private boolean isForceUpdate = false;
    private String versionName = "";
    /**
     * Shared with UpdateDownloadListener, whose constructor passes it to the notification base
     * class, so both use the same set of notifications.
     */
    protected final FileDownloadNotificationHelper<ProgressNotifier> notificationHolder = new FileDownloadNotificationHelper<>();
    protected UpdateDownloadListener downloadListener;
    private String apkDir = AppDirs.appRootDir;
    private String apkFileName = "";
    private String apkPath;
    private DownloadTask downloadTask;
    /**
     * Holds the id returned by task.start(). It is reset to 0 when a notification is destroyed and
     * is copied into the notification's tap intent.
     */
    private int downloadId = 0;
    private boolean downloadInBackground = false;
    private boolean retryPending = false;
    private int pendingAction = 0;

    /**
     * Inner, not static, so it reads and writes the activity's fields directly (isForceUpdate,
     * retryPending) and uses its getString. View changes go through activityRef, which is checked
     * for null in most callbacks.
     */
    private final class UpdateDownloadListener extends FileDownloadNotificationListener {
        private WeakReference<ActivityUpdateManager> activityRef;

        public UpdateDownloadListener(WeakReference<ActivityUpdateManager> weakReference) {
            // The reference must still hold the activity here, because it is dereferenced at once
            // to reach notificationHolder.
            super(weakReference.get().notificationHolder);
            this.activityRef = weakReference;
        }

        @Override
        protected final BaseNotificationItem create(BaseDownloadTask task) {
            // The notification's action text is apkPath. ProgressNotifier also hands it to
            // buildNotification as the initial content text.
            return new ProgressNotifier(
                    task.getId(),
                    getString(StringResources.str_update_apk_downloading),
                    this.activityRef.get().apkPath
            );
        }

        @Override
        protected final void completed(BaseDownloadTask task) {
            // The notification is removed first so that it goes away even if the activity is
            // already gone and the method returns below.
            destroyNotification(task);
            try {
                // Any exception while restoring the description layout is swallowed so that the
                // install step below still runs.
                showUpdateDescription();
            } catch (Exception e) {
                // ignore
            }
            if (this.activityRef.get() == null) {
                return;
            }
            try {
                MarsLogger.info("ActivityUpdateManager", "Update APP Download complete");
                // installApk returns without installing when the installed version code is already
                // at least the server's currentVersion.
                this.activityRef.get().installApk(this.activityRef.get(), this.activityRef.get().apkPath);
            } catch (Exception e) {
                AppHelper.logI("ActivityUpdateManager", e.getMessage());
            }
        }

        @Override
        protected final void error(BaseDownloadTask task, Throwable exception) {
            destroyNotification(task);
            if (this.activityRef.get() == null) {
                return;
            }
            MarsLogger.info("ActivityUpdateManager", StringUtils.newBuilder("Update APP Download Error ").append(exception.getMessage()).toString());
            // Pausing keeps the task from carrying on in the background while the dialog offers a
            // retry.
            if (this.activityRef.get().downloadTask != null) {
                this.activityRef.get().downloadTask.pause();
            }
            retryPending = true;
            this.activityRef.get().forceLayout.setVisibility(View.GONE);
            this.activityRef.get().normalLayout.setVisibility(View.VISIBLE);
            this.activityRef.get().backButton.setVisibility(View.GONE);
            this.activityRef.get().rootLayout.setVisibility(View.VISIBLE);
            this.activityRef.get().bodyText.setText(getString(StringResources.str_update_apk_download_error) + exception.getMessage());
            // The new cancel text is what onClick compares against to open the manual-update page
            // instead of closing.
            this.activityRef.get().cancelButton.setText(getString(StringResources.str_update_by_manual));
            // The label changes only while it still reads "update now", so a second error leaves
            // an existing retry label as it is.
            if (this.activityRef.get().okButton.getText().equals(getString(StringResources.str_update_now))) {
                this.activityRef.get().okButton.setText(getString(StringResources.str_update_retry));
            }
            // This persisted flag is consumed by handleUpdateIntent: a tap on the error
            // notification clears it and keeps the dialog open instead of finishing.
            SpUtil.putBoolean("download_error", Boolean.TRUE);
        }

        @Override
        public final void destroyNotification(BaseDownloadTask task) {
            super.destroyNotification(task);
            if (this.activityRef.get() != null) {
                // A downloadId of 0 means no notification is live, and it is the default read back
                // from the tap intent.
                this.activityRef.get().downloadId = 0;
            }
        }

        @Override
        protected final void warn(BaseDownloadTask task) {
            super.warn(task);
            showIndeterminate(task);
        }

        @Override
        protected final void progress(BaseDownloadTask task, int current, int total) {
            super.progress(task, current, total);
            if (this.activityRef.get() == null) {
                return;
            }
            // Only the forced layout shows progress inside the activity; non-forced downloads
            // report through the notification alone.
            if (!isForceUpdate) {
                return;
            }
            if (this.activityRef.get().processHint.getVisibility() == View.GONE) {
                this.activityRef.get().processHint.setVisibility(View.VISIBLE);
            }
            // The product is formed in long so that large byte counts don't overflow int. For
            // example, current 30,000,000 and total 60,000,000 give 3,000,000,000 / 60,000,000 =
            // 50.
            this.activityRef.get().forceButton.setProgress((int) (current * 100L / total));
            this.activityRef.get().processHint.setText((current * 100L / total) + "%");
        }
    }

    /**
     * Builds the download notification once and rewrites its title, text and progress for every
     * status the download library reports to show.
     */
    public final class ProgressNotifier extends BaseNotificationItem {
        NotificationCompat.Builder notificationBuilder;

        ProgressNotifier(int notificationId, String title, String action) {
            super(notificationId, title, action);
            this.notificationBuilder = ActivityUpdateManager.buildNotification(ActivityUpdateManager.this, action);
        }

        @Override
        public final void show(boolean isFirst, int status, boolean firstLayout) {
            StringBuilder sb = new StringBuilder(getString(StringResources.str_update_zevizpie));
            // Each status appends its own text after a common prefix. Only -3 changes other state:
            // it clears downloadInBackground. -1 restores the description layout.
            switch (status) {
                case -4:
                    sb.append(getString(StringResources.str_update_download_error_occur));
                    break;
                case -3:
                    sb.append(getString(StringResources.str_update_download_finished));
                    downloadInBackground = false;
                    break;
                case -2:
                    sb.append(getString(StringResources.str_update_download_pause));
                    break;
                case -1:
                    sb.append(getString(StringResources.str_update_download_error));
                    showUpdateDescription();
                    break;
                case 1:
                    sb.append(getString(StringResources.str_update_preparing));
                    break;
                case 3:
                    StringBuilder percentage = new StringBuilder();
                    // A total of zero or less is shown as 100%.
                    if (getTotal() <= 0) {
                        percentage.append("100%");
                        percentage.append(getString(StringResources.str_update_download_process));
                    } else {
                        try {
                            // Both sizes are cut to whole KiB before the ratio. For example,
                            // 5,242,880 of 20,971,520 bytes gives 5120*100/20480 = 25. A total
                            // under 1024 bytes becomes 0 KiB, the division throws, and the catch
                            // shows 100%.
                            percentage.append((getSofar() / 1024) * 100 / (getTotal() / 1024));
                            percentage.append("%");
                            percentage.append(getString(StringResources.str_update_download_process));
                            // While a non-forced download runs with the back button shown, that
                            // button's label carries the same percentage.
                            if (backButton.getVisibility() == View.VISIBLE) {
                                backButton.setText(getString(StringResources.str_update_background_btn, (getSofar() / 1024) * 100 / (getTotal() / 1024) + "%"));
                            }
                        } catch (ArithmeticException ignored) {
                            percentage.append("100%");
                            percentage.append(getString(StringResources.str_update_download_process));
                        }
                    }
                    AppHelper.logD("UpdateProgress", StringUtils.newBuilder("Process -> ").append(percentage.toString()).toString());
                    sb.append(percentage.toString());
                    break;
                case 5:
                    sb.append(getString(StringResources.str_update_download_retry));
                    break;
                case 6:
                    sb.append(getString(StringResources.str_update_start));
                    break;
            }
            // Status -3 gets the install title and a full progress bar. Other statuses keep the
            // item's title and show the real progress, marked indeterminate unless firstLayout is
            // set.
            if (status == -3) {
                this.notificationBuilder.setContentTitle(getString(StringResources.str_update_install));
                this.notificationBuilder.setContentText(sb.toString());
                this.notificationBuilder.setProgress(getTotal(), getTotal(), true);
            } else {
                this.notificationBuilder.setContentTitle(getTitle());
                this.notificationBuilder.setContentText(sb.toString());
                this.notificationBuilder.setProgress(getTotal(), getSofar(), !firstLayout);
            }
            if (isFirst) {
                this.notificationBuilder.setTicker(sb.toString());
            }
            // Posting under the item's id replaces the earlier notification for the same download.
            getManager().notify(getId(), this.notificationBuilder.build());
        }
    }

    /**
     * Runs at creation and on every new intent. It only acts when the intent came from the
     * download notification. Status -3 for the chosen URL and apkPath leads to install and
     * cancelling the notification. A pending error flag is cleared and the dialog stays. Any other
     * state shows a toast and closes the activity.
     */
    private void handleUpdateIntent() {
        this.downloadId = getIntent().getIntExtra("intent_download_id", 0);
        if (getIntent().getBooleanExtra("intent_update_notification", false)) {
            // pickLibraryUrl chooses between appUrl and appUrl64; the same choice is made in
            // onCreate and withStoragePermission, so the status looks up the same URL and path the
            // download used.
            if (FileDownloader.getImpl().getStatus(AppUtils.pickLibraryUrl(SessionManager.getInstance().getInitInfo().appUrl, SessionManager.getInstance().getInitInfo().appUrl64), apkPath) == -3) {
                installApk(this, apkPath);
                ((NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(downloadId);
            } else if (SpUtil.getBoolean("download_error", false)) {
                SpUtil.putBoolean("download_error", Boolean.FALSE);
            } else {
                showToastResource(StringResources.str_update_background, false);
                finish();
            }
        }
    }

    /**
     * Switches back to the non-forced dialog, hides the back button and rebuilds the body from the
     * server's update lines, each followed by a newline, or the default hint when there are none.
     * It runs after a finished download, on error status -1, and from onStart after an error.
     */
    private void showUpdateDescription() {
        this.forceLayout.setVisibility(View.GONE);
        this.normalLayout.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
        StringBuilder description = new StringBuilder();
        if (SessionManager.getInstance().getInitInfo().updateDes == null) {
            description.append(getString(StringResources.str_update_hint));
        } else {
            for (int i = 0; i < SessionManager.getInstance().getInitInfo().updateDes.length; i++) {
                description.append(SessionManager.getInstance().getInitInfo().updateDes[i]);
                description.append("\n");
            }
        }
        this.bodyText.setText(description.toString());
        // Each call adds another listener to the text view's layout observer.
        this.bodyText.getViewTreeObserver().addOnGlobalLayoutListener(new LineLimitLayoutListener(this));
    }

    /**
     * Builds the notification base. Tapping it reopens this activity with SINGLE_TOP, so a running
     * instance receives it through onNewIntent with the notification flag and the download id.
     */
    static NotificationCompat.Builder buildNotification(ActivityUpdateManager activityUpdateManager, String content) {
        Objects.requireNonNull(activityUpdateManager);
        Intent intent = new Intent(SessionManager.getInstance().getContext(), ActivityUpdateManager.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("intent_update_notification", true);
        intent.putExtra("intent_download_id", activityUpdateManager.downloadId);
        // Request code 0 with FLAG_CANCEL_CURRENT makes each new builder replace the pending
        // intent of the one before. FLAG_IMMUTABLE is only added from API 23, where that flag
        // exists.
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= 23 ? PendingIntent.getActivity(activityUpdateManager, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT) : PendingIntent.getActivity(activityUpdateManager, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // From API 26 a notification needs a channel; below that no channel id is given.
        NotificationCompat.Builder builder = Build.VERSION.SDK_INT >= 26 ? new NotificationCompat.Builder(FileDownloadHelper.getAppContext(), "filedownloader_channel") : new NotificationCompat.Builder(FileDownloadHelper.getAppContext(), (String) null);
        builder.setDefaults(4);
        builder.setOngoing(true);
        builder.setPriority(1);
        builder.setContentTitle(activityUpdateManager.getTitle());
        builder.setContentText(content);
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(DrawableIds.ic_launcher);
        return builder;
    }

    /**
     * Ends the activity in every case except one. If the installed version code is already at
     * least currentVersion, it returns without finishing. A null path skips the install but still
     * finishes. Launch failures are printed and also finish.
     */
    public final void installApk(Context context, String path) {
        if (NetworkHelper.getInstance(this).getVersionCode() >= SessionManager.getInstance().getInitInfo().currentVersion) {
            return;
        }
        if (path != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                File file = new File(path);
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file), "application/vnd.android.package-archive");
                } else {
                    Uri fromFile = Uri.fromFile(file);
                    intent.setDataAndType(fromFile, "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        this.finish();
    }

    /**
     * The task always downloads again even if a file exists, retries up to 3 times by itself, and
     * reports to downloadListener. It is kept so that error() can pause it.
     */
    protected final void startDownload(String url, String path) {
        MarsLogger.info("ActivityUpdateManager", "Update APP Start");
        DownloadTask task = (DownloadTask) FileDownloader.getImpl().create(url);
        task.setPath(path);
        task.setForceReDownload(true);
        task.setAutoRetryTimes(3);
        task.setListener(this.downloadListener);
        this.downloadTask = task;
        this.downloadId = task.start();
    }

    @Override
    public final void finish() {
        super.finish();
        // Turns off the closing animation for every exit path, because they all come through here.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View view) {
        if (view == this.cancelButton) {
            // After a download error the cancel button reads "update by manual" and opens a web
            // page, chosen by overseas or domestic build. Otherwise it just closes.
            if (this.cancelButton.getText().equals(getString(StringResources.str_update_by_manual))) {
                if (AppConfigUtils.isOverseasVersion())
                    SimpleWebAct.start(this, "https://play.google.com/store/apps/details?id=com.example.overseas");
                else
                    SimpleWebAct.start(this, "http://a.app.qq.com/o/simple.jsp?pkgname=com.example.domestic");
            } else {
                finish();
            }
        } else if (view == this.okButton) {
            MarsLogger.info("ActivityUpdateManager", "Click To Update App");
            // Only records the request. withStoragePermission reads pendingAction to choose the
            // normal (1) or forced (2) download branch.
            pendingAction = 1;
            checkStoragePermission(StringResources.str_permission_storage_update);
        } else if (view == this.forceButton) {
            pendingAction = 2;
            checkStoragePermission(StringResources.str_permission_storage_update);
        } else if (view == this.backButton) {
            // Leaves the download running with the task in the background. Clearing retryPending
            // makes onStart show the back button again rather than the error description.
            moveTaskToBack(true);
            this.retryPending = false;
        }
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(AppLayoutRes.activity_update_manager);
        // A missing "update_type" extra means a normal, skippable update.
        isForceUpdate = getIntent().getBooleanExtra("update_type", false);
        versionName = getIntent().getStringExtra("update_version_name");
        forceLayout = findViewById(ResourceIds.lay_force);
        rootLayout = findViewById(ResourceIds.lay_dialog);
        versionText = findViewById(ResourceIds.tv_version);
        bodyText = findViewById(ResourceIds.tv_dialog_body);
        cancelButton = findViewById(ResourceIds.tv_cancel);
        cancelButton.setOnClickListener(this);
        okButton = findViewById(ResourceIds.tv_ok);
        okButton.setOnClickListener(this);
        divider = findViewById(ResourceIds.view_line);
        forceButton = findViewById(ResourceIds.btn_force);
        forceButton.setOnClickListener(this);
        processHint = findViewById(ResourceIds.tv_process_hint);
        normalLayout = findViewById(ResourceIds.lay_normal_update);
        backButton = findViewById(ResourceIds.tv_download_back);
        backButton.setOnClickListener(this);
        StringBuilder description = new StringBuilder();
        if (SessionManager.getInstance().getInitInfo().updateDes == null) {
            description.append(getString(StringResources.str_update_hint));
        } else {
            for (int i = 0; i < SessionManager.getInstance().getInitInfo().updateDes.length; i++) {
                description.append(SessionManager.getInstance().getInitInfo().updateDes[i]);
                description.append("\n");
            }
        }
        this.bodyText.setText(description.toString());
        this.bodyText.getViewTreeObserver().addOnGlobalLayoutListener(new LineLimitLayoutListener(this));
        if (isForceUpdate) {
            forceLayout.setVisibility(View.VISIBLE);
            normalLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            forceLayout.setVisibility(View.GONE);
            normalLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(versionName)) {
            versionText.setText(versionName);
        } else {
            versionText.setVisibility(View.GONE);
        }
        // Created before any download can start, because startDownload attaches this listener to
        // the task.
        this.downloadListener = new UpdateDownloadListener(new WeakReference<>(this));
        ChannelHelper.createChannel(getString(StringResources.version_update_notification), getApplicationContext());
        apkFileName = FileUtils.getFileNameWithoutExtension(AppUtils.pickLibraryUrl(SessionManager.getInstance().getInitInfo().appUrl, SessionManager.getInstance().getInitInfo().appUrl64));
        // If no name can be taken from the URL, a fixed file name is used so that apkPath is never
        // just the directory.
        if (TextUtils.isEmpty(apkFileName)) {
            apkFileName = "pie.apk";
        }
        apkPath = apkDir + File.separator + apkFileName;
        // Must run after apkPath is set, because a tap on the finished notification installs from
        // that path.
        handleUpdateIntent();
    }

    @Override
    protected final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that handleUpdateIntent reads this tap's extras and not
        // the ones from creation.
        setIntent(intent);
        handleUpdateIntent();
    }

    @Override
    protected final void onResume() {
        super.onResume();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(ColorRes.black);
        immersionBar.init();
    }

    @Override
    protected final void onStart() {
        super.onStart();
        // On return to a non-forced download that was sent to the back: after an error the
        // description and retry buttons come back; otherwise only the back button with its
        // percentage is shown.
        if (!isForceUpdate && downloadInBackground && retryPending) {
            showUpdateDescription();
        } else if (!isForceUpdate && downloadInBackground) {
            backButton.setVisibility(View.VISIBLE);
            normalLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void withStoragePermission() {
        super.withStoragePermission();
        if (AppConfigUtils.isOverseasVersion()) {
            // Overseas builds never download the APK. They open the app's store page in the
            // com.android.vending app if an activity of that package resolves the market URI;
            // failing that they show a toast and close.
            if (GoogleLocationManger.isGoogleAvailable(this)) {
                boolean launchSuccess = false;
                if (CommonUtils.isPackageInstalled(this, "com.android.vending")) {
                    String packageName = getPackageName();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                    for (ResolveInfo info : getPackageManager().queryIntentActivities(intent, 0)) {
                        if ("com.android.vending".equals(info.activityInfo.applicationInfo.packageName)) {
                            ActivityInfo actInfo = info.activityInfo;
                            ComponentName name = new ComponentName(actInfo.applicationInfo.packageName, actInfo.name);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.setComponent(name);
                            startActivity(intent);
                            launchSuccess = true;
                            break;
                        }
                    }
                }
                if (!launchSuccess) {
                    showToastMessage("Please update the APP with Google Play", true);
                    finish();
                    return;
                }
                // A forced update keeps the dialog open after the store opens, so the user can't
                // continue without updating.
                if (!isForceUpdate) finish();
                return;
            }
            showToastMessage("Please update the APP with Google Play", true);
            finish();
            return;
        }
        if (1 == pendingAction) {
            retryPending = false;
            // A forced update that failed showed the normal dialog, so a retry switches back to
            // the forced layout and its progress bar.
            if (okButton.getText().equals(getString(StringResources.str_update_retry)) && isForceUpdate) {
                forceLayout.setVisibility(View.VISIBLE);
                normalLayout.setVisibility(View.GONE);
            }
            File dir = new File(apkDir);
            if (!dir.exists()) {
                // mkdir creates only the last directory, so the parent of apkDir must already
                // exist.
                dir.mkdir();
            }
            File apkFile = new File(apkPath);
            if (apkFile.exists()) {
                // Any earlier or partial APK is removed before downloading again into the same
                // path.
                apkFile.delete();
            }
            startDownload(AppUtils.pickLibraryUrl(SessionManager.getInstance().getInitInfo().appUrl, SessionManager.getInstance().getInitInfo().appUrl64), apkPath);
            if (!isForceUpdate) {
                showToastResource(StringResources.str_update_background, false);
                moveTaskToBack(true);
                // Set after moving to the back, so onStart shows the background state when the
                // user returns.
                downloadInBackground = true;
            }
        } else if (2 == pendingAction) {
            int progressColor = getResources().getColor(ColorRes.C7);
            int bgColor = getResources().getColor(ColorRes.process_bg);
            // The bar spans the dialog width minus 40dp and is reset before the new download
            // reports progress, because a retry reuses the same button.
            int width = rootLayout.getWidth() - DensityUtil.dip2px(this, 40.0f);
            int height = DensityUtil.dip2px(this, 5.0f);
            int radius = DensityUtil.dip2px(this, 2.0f);
            forceButton.reset();
            forceButton.configure(
                    bgColor,
                    progressColor,
                    radius,
                    height,
                    width
            );
            File dir = new File(apkDir);
            if (!dir.exists()) {
                dir.mkdir();
            }
            File apkFile = new File(apkPath);
            if (apkFile.exists()) {
                apkFile.delete();
            }
            startDownload(AppUtils.pickLibraryUrl(SessionManager.getInstance().getInitInfo().appUrl, SessionManager.getInstance().getInitInfo().appUrl64), apkPath);
        }
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
    }
}
