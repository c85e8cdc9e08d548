/*
 * Shows one course's detail page as a list: an inflated header carries the title, time, tags,
 * score, favourite icon, download controls and exam button, and an optional footer carries the
 * exam, recommendation and appraisal rows. The course body is either a courseware PDF, fetched
 * with FileDownloader and rendered page by page through PdfPageAdapter, or web content loaded into
 * a WebView placed inside the header. All views are built from the CourseDetail given through
 * setCourseDetail or restored from saved state, so that value must exist before onCreateView runs.
 * The host ActivityCourseDetail supplies favourite and download state. EventBus messages,
 * registered in onAttach and dropped in onDetach, later refresh the exam status and score, and
 * releaseWebView frees the WebView and PDF document on detach and destroy.
 */
package com.zenvarix.course.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zalterel.brivirel.networklib.TokenManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.StorePieApiService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.course.adapter.PdfPageAdapter;
import com.zenvarix.course.constant.ExamStatusEnum;
import com.zenvarix.course.model.CourseDetail;
import com.zenvarix.model.CourseInfo;
import com.zenvarix.model.DownloadFileInfo;
import com.zenvarix.ui.PDFReaderActivity;
import com.zenvarix.ui.SimpleWebAct;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.twitter.sdk.android.core.models.AppHelper;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.ThreadMode;

import com.zenvarix.network.ApiClient;
import app.base.BaseNetFragment;
import app.course.CourseItemBinder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.clicklistener2.FlowClickListener;
import app.clicklistener2.SearchClickDispatcher;
import app.clicklistener2.WorkReportClickDispatcher;
import app.core.CommonUtils;
import app.config.AppConfigUtils;
import app.db.msg.DownloadFileDao;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import app.model.wrappers.CommentListHolder;
import app.model.wrappers.CountHolder;
import app.util.FileUtils;
import app.course.holder.CourseViewHolder;
import app.pdf.PdfDocumentOpener;
import app.res8.ColorRes;
import app.res8.DrawableResources;
import app.res8.LayoutRes;
import app.res8.StringResources;
import app.res8.ViewIds;
import app.router.RouterManager;
import app.util.AppDirs;
import app.util.NetworkHelper;

/**
 * Fragment whose list view shows only header and footer rows for web content, and PDF pages
 * between them once openPdf hands the adapter a document. It implements OnClickListener itself, so
 * onClick tells the header and footer views apart by identity.
 */
public class CourseContentFragment extends BaseNetFragment implements View.OnClickListener {

    /**
     * Chooses between the add and remove requests in onClick. It is set from courseDetail.fav in
     * setCourseDetail and restored from saved state. It is package-visible, so other classes in
     * this package can change it.
     */
    boolean isFavorite = false;
    private TextView timeText;
    private TextView titleText;
    private RelativeLayout downloadLayout;
    private ImageView gotoExamIcon;
    private RelativeLayout examLayout;
    private TextView abstractText;
    private View footerView;
    private ViewGroup headerView;
    private ImageView addToMyIcon;
    private TextView noScoreText;
    private TextView totalScoreText;
    private SimpleRatingBar ratingBar;
    private TextView examStatusText;
    private FrameLayout appraiseLayout; // 评价
    private View recommendLayout;  // 推荐课程
    private ProgressBar progressBar;
    private TextView tagOneText;
    private TextView tagTwoText;
    private TextView openWindowText;

    /**
     * These three download views are looked up only when the download section is shown in
     * onCreateView. Otherwise they stay null, so showDownloadDone and showDownloadStart must not
     * run for such courses.
     */
    ProgressBar downloadProgress;

    TextView downloadStatusText;

    ImageView downloadStatusIcon;

    /**
     * Read without a null check throughout onCreateView, so it must be set by setCourseDetail or
     * restored from saved state before the view is created.
     */
    private CourseDetail courseDetail;
    private WebSettings webSettings;
    /**
     * Assigned in onAttach only when the host is an ActivityCourseDetail. onCreateView and
     * onDetach dereference it without a check.
     */
    ActivityCourseDetail courseActivity;

    private ObservableListView listView;

    /**
     * for web content
     */
    private WebView webView;
    /**
     * for pdf content
     */
    PdfPageAdapter courseAdapter;
    /**
     * Both are created in openPdf and closed together in releaseWebView. A document is closed only
     * when both are non-null.
     */
    private PdfiumCore pdfiumCore;
    private PdfDocument pdfDocument;

    /**
     * 考试按钮
     */
    private RelativeLayout examButtonLayout;
    private TextView newExamStatusText;

    public interface CourseDetailHost {
    }

    /**
     * Empty override, so nothing runs here for this fragment.
     */
    @Override
    protected void initImmersionBar() {
    }

    /**
     * Returns the web address loaded into the WebView. It stays "" for PDF content or before
     * onCreateView has taken the web branch.
     */
    @Override
    public String getTitle3() {
        return webUrl;
    }

    /**
     * Runs AppDirs.createAppDirs before asking the host activity to download the course. Nothing
     * is downloaded when the host is not an ActivityCourseDetail.
     */
    @Override
    public void withStoragePermission() {
        AppDirs.createAppDirs();
        if (null != courseActivity)
            courseActivity.downloadCourse();
    }

    /**
     * Set from courseDetail.content only in the web branch of onCreateView. syncCookies reads it
     * to decide whether to set cookies, and onResume reads it to reload the page.
     */
    private String webUrl = "";

    /**
     * Does not fetch WebView downloads itself. It passes the URL to any app that can view it, and
     * shows a toast when no such app exists.
     */
    private final class WebDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                showToastText("无法打开下载链接", false);
            }
        }
    }


    /**
     * Drives the shared progressBar from page load progress. The same bar also shows PDF download
     * progress, but only one content type is ever loaded per view.
     */
    public final class ContentChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar is hidden at exactly 100. Any lower value makes it visible again and sets
            // its progress, so a page that reloads shows the bar once more.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // The user is asked each time; retain=false means the answer is not remembered.
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            AppHelper.askGeolocationPermission(getActivity(), origin, callback);
        }

        /**
         * Only calls the superclass, so page titles are not shown anywhere by this fragment.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    /**
     * Kept in a field so the same client is assigned in onCreateView, and releaseWebView can later
     * clear it by setting null.
     */
    WebViewClient webViewClient = new WebViewClient() {

        // Nothing happens when a page starts; the chrome client above reports progress instead.
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            AppHelper.logI("CourseContentFragment", " url:==" + url);
            // startsWith() matches only URLs using the "tel:" scheme. Returning true below keeps
            // the WebView from loading it.
            if (url.startsWith("tel:")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    showToastText("无法调用拨号软件", false);
                }
            } else if (url.contains("signIn?from=")) {
                pendingReload = true;
            } else {
                // Every other URL gets the default WebViewClient behaviour.
                return super.shouldOverrideUrlLoading(view, url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The page can finish after the host activity is gone or finishing. Touching the views
            // then would be pointless, so the callback stops early.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (webView == null) {
                return;
            }

            // Runs only while the WebView has no back history, so only for the first page. The
            // first script hides the page's own back button in the header. The second wires the
            // navbar goBack element to call window.phoneIFObj.popCurController() on click. Both
            // scripts check that the element exists before acting.
            if (!webView.canGoBack()) {
                String js = "if(document.querySelector('header .back')){document.querySelector('header .back').style.display = 'none'}";
                webView.evaluateJavascript(js, null);
                js = "if(document.querySelector('.navbar .goBack')){document.querySelector('.navbar .goBack').addEventListener('click', function(e){window.phoneIFObj.popCurController();})}";
                webView.evaluateJavascript(js, null);
            }

            // onCreateView already turns image loading on. This check only has an effect if
            // something switched it off in between.
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }

        }

        // This overload passes the error description straight to a toast.
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showToastText(description, true);
        }
    };

    /**
     * Listener for the courseware PDF download. Only completed, progress and error do anything;
     * the other callbacks are left empty.
     */
    private final class PdfDownloadCallback extends FileDownloadListener {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void started(BaseDownloadTask task) {
        }

        @Override
        protected void retry(final BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // Setting status 1 and saving the record lets the next onCreateView find the file and
            // open it without downloading again. The PDF is opened only while the fragment is
            // visible and its activity is alive; otherwise it waits for that next view.
            progressBar.setVisibility(View.GONE);
            downloadFileInfo.file_download_status = 1;
            DownloadFileDao.save(downloadFileInfo);
            filePath = downloadFileInfo.file_path;
            if (!isHidden() && getActivity() != null && !getActivity().isFinishing()) {
                openPdf();
            }
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            long sfb;
            long tb;
            // The bar's limits are ints, so the long total from the task decides whether to scale.
            // Below the threshold, a total of 2,000,000 bytes with 500,000 done gives max
            // 2,000,000 and progress 500,000. The threshold is a total of 2,147,483,646 bytes or
            // more.
            long TOTA = task.getTotalBytes();
            if (1 + TOTA >= Integer.MAX_VALUE) {
                // Past the int range both counts are divided by 1024 so they fit progressBar. A
                // total of 3,221,225,472 bytes gives max 3,145,728.
                tb = TOTA / 1024;
                sfb = soFarBytes / 1024;
            } else {
                tb = (int) TOTA;
                sfb = soFarBytes;
            }
            int size = (int) tb;
            int progress = (int) sfb;
            progressBar.setMax(size);
            progressBar.setProgress(progress);
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // A failed download only shows the exception message. The progress bar stays visible
            // and no retry is started here.
            showToastText(e.getMessage(), false);
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }
    }

    /**
     * Only the PDF path uses these. filePath stays "" until the file is found on disk in
     * onCreateView or the download completes, and both openPdf and the open-in-new-window click
     * read it.
     */
    protected String coursewareUrl = "";
    protected String filePath = "";
    protected String fileName = "";
    protected String downloadDir = AppDirs.tempDir;
    protected DownloadFileInfo downloadFileInfo;
    /**
     * Zero means this fragment instance has not started a download. The id returned by start()
     * then keeps onCreateView from starting a second task when the view is rebuilt.
     */
    private int downloadTaskId = 0;

    /**
     * Registration here is paired with unregister in onDetach. EventBus throws if the same
     * subscriber registers twice, so the pair must stay balanced.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        EventBus.getDefault().register(this);
        if (activity instanceof ActivityCourseDetail) {
            courseActivity = (ActivityCourseDetail) activity;
        }
    }

    /**
     * Clearing the activity's download progress listener stops it from calling back into a
     * detached fragment. The WebView and PDF are also released here, before onDestroy runs.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
        releaseWebView();
        courseActivity.setDownloadProgressListener(null);
    }

    /**
     * Both values are written so onCreateView can rebuild the whole page after the fragment is
     * recreated, without setCourseDetail being called again.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("ismycourse", isFavorite);
        outState.putParcelable("coursedetail_instance", courseDetail);
    }

    /**
     * A null argument throws here. isFavorite is true only when fav equals 1; any other value,
     * such as 0 or 2, counts as not a favourite.
     */
    public void setCourseDetail(CourseDetail courseDetail) {
        isFavorite = courseDetail.fav == 1;
        this.courseDetail = courseDetail;
    }

    /**
     * Set by the sign-in link check in shouldOverrideUrlLoading, and cleared in onResume before
     * the reload so the page reloads only once.
     */
    private boolean pendingReload = false;

    @Override
    public void onResume() {
        super.onResume();
        // Cookies are synced before the reload so the reloaded page sees the session as it stands
        // after returning to this screen.
        if (pendingReload) {
            pendingReload = false;
            syncCookies();
            if (webView != null) {
                webView.loadUrl(webUrl);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Precondition: courseDetail, courseDetail.course and courseDetail.dictionary must be
        // non-null. The host must also be an ActivityCourseDetail, because courseActivity is
        // dereferenced without checks.
        View rootView = inflater.inflate(LayoutRes.fragment_course_content_listview, container, false);

        // A saved state overrides whatever setCourseDetail stored, so a recreated fragment uses
        // the parcelled detail.
        if (null != savedInstanceState) {
            isFavorite = savedInstanceState.getBoolean("ismycourse");
            courseDetail = savedInstanceState.getParcelable("coursedetail_instance");
        }
        listView = rootView.findViewById(ViewIds.scroll);
        Activity parentActivity = getActivity();
        // The activity must contain a ViewIds.container view group for touch interception. Scroll
        // callbacks are attached only if the activity implements them.
        listView.setTouchInterceptionViewGroup((ViewGroup) parentActivity.findViewById(ViewIds.container));
        if (parentActivity instanceof ObservableScrollViewCallbacks) {
            listView.setScrollViewCallbacks((ObservableScrollViewCallbacks) parentActivity);
        }

        // 显示head
        headerView = (ViewGroup) getActivity().getLayoutInflater().inflate(LayoutRes.fragment_course_content, null);
        LinearLayout lineTools = headerView.findViewById(ViewIds.line_tools);
        lineTools.setVisibility(AppConfigUtils.isOverseas() ? View.GONE : View.VISIBLE);
        RelativeLayout rlScore = headerView.findViewById(ViewIds.rl_score);
        // 海外屏蔽评价
        rlScore.setVisibility(AppConfigUtils.isOverseas() ? View.GONE : View.VISIBLE);
        // The header is inflated with no parent and added as a list header. In the web branch the
        // WebView is later added into this same view group.
        listView.addHeaderView(headerView);
        titleText = headerView.findViewById(ViewIds.tv_course_title);
        titleText.setText(courseDetail.course.title);
        timeText = headerView.findViewById(ViewIds.tv_time);
        timeText.setText(courseDetail.course.time);
        timeText.setVisibility(AppConfigUtils.isOverseas() ? View.GONE: View.VISIBLE);

        ratingBar = headerView.findViewById(ViewIds.ratingbar_total);
        noScoreText = headerView.findViewById(ViewIds.tv_no_score);
        totalScoreText = headerView.findViewById(ViewIds.tv_total_score);
        gotoExamIcon = headerView.findViewById(ViewIds.tv_goto_examination);
        if (courseDetail.course.has_paper == 0) {
            gotoExamIcon.setVisibility(View.GONE);
        } else {
            gotoExamIcon.setVisibility(View.GONE);
            gotoExamIcon.setOnClickListener(this);
        }
        addToMyIcon = headerView.findViewById(ViewIds.tv_addtomy);
        // The icon switches to the added state when either this fragment's flag or the activity
        // reports a favourite. Otherwise it keeps the image from the layout.
        if (isFavorite || courseActivity.isFavorite()) {
            addToMyIcon.setImageResource(DrawableResources.ic_add_lesson_p);
        }
        addToMyIcon.setOnClickListener(this);
        openWindowText = headerView.findViewById(ViewIds.tv_open_newwindow);
        openWindowText.setOnClickListener(this);
        downloadLayout = headerView.findViewById(ViewIds.lay_download);
        CourseInfo courseInfo = courseDetail.course;
        // The download section appears only for course_type 2 or live recordings, and only when
        // downloads are enabled. In every other case the download views stay null.
        if ((courseInfo.course_type == 2
                || courseInfo.isLiveRecord()) && courseDetail.course.isEnableDownload()) {
            downloadLayout.setVisibility(View.VISIBLE);
            downloadLayout.setOnClickListener(this);

            downloadProgress = headerView.findViewById(ViewIds.download_progress);
            downloadProgress.setMax(100);
            downloadStatusIcon = headerView.findViewById(ViewIds.iv_downloadstatus);
            downloadStatusText = headerView.findViewById(ViewIds.tv_download_status);
            // The activity's state chooses the display: -1 shows the start prompt, 0 the
            // downloading text with progress, 1 the paused text with progress, and any other value
            // the finished state. Progress is read on the 0 to 100 scale set just above.
            if (courseActivity.getDownloadState() == -1) {
                showDownloadStart();
            } else if (courseActivity.getDownloadState() == 0) {
                downloadStatusText.setText(StringResources.str_download_ing);
                downloadStatusIcon.setImageResource(DrawableResources.draw_start_download_in);
                downloadProgress.setVisibility(View.VISIBLE);
                downloadProgress.setProgress(courseActivity.getDownloadProgress());
            } else if (courseActivity.getDownloadState() == 1) {
                downloadStatusText.setText(StringResources.str_download_pause);
                downloadStatusIcon.setImageResource(DrawableResources.draw_stop_download);
                downloadProgress.setVisibility(View.VISIBLE);
                downloadProgress.setProgress(courseActivity.getDownloadProgress());
            } else {
                showDownloadDone();
            }
        }

        abstractText = headerView.findViewById(ViewIds.tv_abstract_content);
        abstractText.setText(courseDetail.brief);

        // Shared by web page progress and PDF download progress. Only one of the two content
        // branches below runs, so they never compete for the bar.
        progressBar = headerView.findViewById(ViewIds.probar_title);

        tagOneText = headerView.findViewById(ViewIds.tv_tag_one);
        tagTwoText = headerView.findViewById(ViewIds.tv_tag_two);
        // The adapter starts empty and gets pages only when openPdf succeeds. For web content the
        // list shows only the header and footer.
        courseAdapter = new PdfPageAdapter(getActivity());
        listView.setAdapter(courseAdapter);
        listView.setOnScrollListener(new CourseListScrollListener(this));

        CommonUtils.setTextOrHide(courseDetail.course.course_tag, tagOneText, tagTwoText);

        // Reads courseDetail.dictionary, so that must be present when the view is created.
        updateScore();
        TextView tvContentTitle = headerView.findViewById(ViewIds.tv_content_title);
        if (AppConfigUtils.isOverseas()) {
            tvContentTitle.setText(StringResources.str_course_detailtitle_abroad);
        } else {
            tvContentTitle.setText(StringResources.str_course_detailtitle);
        }

        // 考试按钮
        examButtonLayout = headerView.findViewById(ViewIds.rl_exam);
        newExamStatusText = headerView.findViewById(ViewIds.tv_new_exam_status);
        examButtonLayout.setOnClickListener(this);
        // The exam button shows only outside overseas builds and only when has_paper is exactly 1.
        if (AppConfigUtils.isOverseas()) {
            examButtonLayout.setVisibility(View.GONE);
        } else {
            if (courseDetail != null) {
                CourseInfo infoCourse = courseDetail.course;
                if (infoCourse != null) {
                    if (infoCourse.has_paper == 1) {
                        examButtonLayout.setVisibility(View.VISIBLE);
                    } else {
                        examButtonLayout.setVisibility(View.GONE);
                    }
                } else {
                    examButtonLayout.setVisibility(View.GONE);
                }
            } else {
                examButtonLayout.setVisibility(View.GONE);
            }
        }

        // A footer is added when the course is not self_status 1, has a paper, or has a
        // recommendation. For self_status 1, has_paper 0 and no recommendation, there is no footer
        // and its views stay null.
        if (courseDetail.self_status != 1 || courseDetail.course.has_paper == 1 || courseDetail.recommended != null) {
            footerView = getActivity().getLayoutInflater().inflate(LayoutRes.footer_course_detail, null);
            listView.addFooterView(footerView);
            examLayout = footerView.findViewById(ViewIds.lay_exam);
            examStatusText = footerView.findViewById(ViewIds.tv_exam_status);
            recommendLayout = footerView.findViewById(ViewIds.lay_recommend);
            appraiseLayout = footerView.findViewById(ViewIds.lay_gotoappraise);
            examLayout.setOnClickListener(new FlowClickListener(this, 15));
            recommendLayout.setOnClickListener(new WorkReportClickDispatcher(this, 9));
            appraiseLayout.setOnClickListener(new SearchClickDispatcher(this, 9));

            // The overseas check comes after this one and wins. Overseas builds therefore never
            // show the appraisal row, whatever self_status is.
            if (courseDetail.self_status != 1) {
                appraiseLayout.setVisibility(View.VISIBLE);
            } else {
                appraiseLayout.setVisibility(View.GONE);
            }
            // 海外屏蔽评价
            if (AppConfigUtils.isOverseas()) {
                appraiseLayout.setVisibility(View.GONE);
            }

            if (courseDetail.recommended != null) {
                recommendLayout.setVisibility(View.VISIBLE);
                // The footer exists whenever recommended is non-null, which onActivityResult
                // relies on when it rebinds this item.
                bindRecommended(footerView.findViewById(ViewIds.lay_courseitem_root));
            } else {
                recommendLayout.setVisibility(View.GONE);
            }
            if (courseDetail.course.has_paper == 1) {
                examLayout.setVisibility(View.VISIBLE);
            } else {
                examLayout.setVisibility(View.GONE);
            }
            // Sets the starting exam status from the course. CountHolder events later call the
            // same method with newer values.
            showExamStatus(courseDetail.course.ppaper_status);
        }

        if (courseInfo.course_type == 2
                || courseInfo.isLiveRecord()) {
            // The activity reports download progress through this listener until onDetach clears
            // it.
            courseActivity.setDownloadProgressListener(new DownloadProgressListener(this));
        }

        // content_type 2 means a PDF download; any other value loads courseDetail.content in a
        // WebView.
        if (courseDetail.content_type == 2) {
            coursewareUrl = courseDetail.courseware;
            // The file name is the text after the last '/'. For "a/b/notes.pdf" it is "notes.pdf";
            // a string with no '/' gives lastIndexOf -1, so the whole string is used.
            fileName = coursewareUrl.substring(coursewareUrl.lastIndexOf("/") + 1);
            // The result is dereferenced at once, so findByUrl must return a record even for a URL
            // it has not seen.
            downloadFileInfo = DownloadFileDao.findByUrl(coursewareUrl);
            downloadFileInfo.file_url = androidx.camera.core.impl.utils.a_2.encodeUrl(coursewareUrl);
            downloadFileInfo.file_name = fileName;
            // Each file goes under downloadDir, in a subdirectory derived from the URL by
            // FileUtils.toDirName, so same-named files from different URLs do not share a path.
            downloadFileInfo.file_path = downloadDir + File.separator + FileUtils.toDirName(coursewareUrl) + File.separator + fileName;
            // A completed record is trusted only if the file is still on disk. Then the PDF opens
            // at once and no download starts. A missing file resets the status to 0, so the
            // download below runs again.
            if (downloadFileInfo.file_download_status == 1) {
                if (new File(downloadFileInfo.file_path).exists()) {
                    filePath = downloadFileInfo.file_path;
                    openPdf();
                    return rootView;
                } else {
                    downloadFileInfo.file_download_status = 0;
                }
            } else {
                // Shows progress saved from an earlier attempt, but only when both the saved max
                // and the saved progress are positive.
                if (downloadFileInfo.file_download_progress_max > 0
                        && downloadFileInfo.file_download_progress > 0) {
                    progressBar.setMax(downloadFileInfo.file_download_progress_max);
                    progressBar.setProgress(downloadFileInfo.file_download_progress);
                }
            }
            progressBar.setVisibility(View.VISIBLE);
            File dir = new File(downloadDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Progress callbacks from this task are throttled by the two settings below. Its
            // listener then updates the bar and opens the file on completion.
            if (downloadTaskId == 0) {
                BaseDownloadTask downloadTask = FileDownloader.getImpl().create(downloadFileInfo.file_url);
                downloadTask.setPath(downloadFileInfo.file_path);
                downloadTask.setCallbackProgressTimes(300);
                downloadTask.setMinIntervalUpdateSpeed(400);
                downloadTask.setListener(new PdfDownloadCallback());
                downloadTaskId = downloadTask.start();
            }
        } else {
            openWindowText.setEnabled(true);
            // The WebView is built from the activity's base context and fills the header, below
            // the header's other children.
            webView = new WebView(getActivity().getBaseContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            headerView.addView(webView, params);
            webView.setFocusable(false);

            webSettings = webView.getSettings();
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setAllowFileAccess(false);
            webSettings.setDomStorageEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setDisplayZoomControls(true);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            // The app-private "database" directory is passed to the WebView as the geolocation
            // database path.
            String database = getContext().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
            webSettings.setSavePassword(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setGeolocationEnabled(true);
            webSettings.setGeolocationDatabasePath(database);
            webSettings.setDomStorageEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            // Appends an app marker to the default user agent. With version code 120, the string
            // ends in " SHOPAPP/Android/120".
            webSettings.setUserAgentString(webSettings.getUserAgentString() + " SHOPAPP/" + "Android/" + NetworkHelper.getInstance(getActivity()).getVersionCode());

            webView.setDownloadListener(new WebDownloadListener());
            webView.setWebChromeClient(new ContentChromeClient());
            webView.setSaveEnabled(true);
            webView.setWebViewClient(webViewClient);
            // Cookies are synced before the first load, for an http or https address only.
            webUrl = courseDetail.content;
            syncCookies();
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(courseDetail.content);
        }
        return rootView;
    }

    /**
     * 打开pdf
     */
    private void openPdf() {
        openWindowText.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        pdfiumCore = new PdfiumCore(getActivity());
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        PdfDocumentOpener pdfDocumentOpener = new PdfDocumentOpener(file);
        try {
            pdfDocument = pdfDocumentOpener.openDocument(pdfiumCore, "");
        } catch (IOException e) {
            AppHelper.logE("CourseContentFragment", "createDocument exception");
            e.printStackTrace();
            // After an IOException the toast shows and the method stops only if no document is
            // held. A document from an earlier call is passed to the adapter again.
            if (pdfDocument == null) {
                showToastRes(StringResources.course_open_pdf_failed, true);
                return;
            }
        }
        // The adapter gets the core, the document, its page count and the path, then is told to
        // redraw so the pages appear below the header.
        courseAdapter.setDocument(pdfiumCore, pdfDocument, pdfiumCore.getPageCount(pdfDocument), filePath);
        courseAdapter.notifyDataSetChanged();
    }

    /**
     * Static helpers that take the fragment explicitly. They dereference addToMyIcon, so they work
     * only after onCreateView.
     */
    static void setFavIconOn(CourseContentFragment fragment) {
        fragment.addToMyIcon.setImageResource(DrawableResources.ic_add_lesson_p);
    }

    static void setFavIconOff(CourseContentFragment fragment) {
        fragment.addToMyIcon.setImageResource(DrawableResources.ic_add_lesson_n);
    }

    static ActivityCourseDetail getCourseActivity(CourseContentFragment fragment) {
        return fragment.courseActivity;
    }

    /**
     * Both this method and showDownloadStart need the download views that onCreateView looks up
     * only for downloadable courses.
     */
    final void showDownloadDone() {
        downloadStatusText.setText(StringResources.str_download_over);
        downloadProgress.setVisibility(View.GONE);
        downloadStatusIcon.setImageResource(DrawableResources.ic_download_done_n);
    }

    final void showDownloadStart() {
        downloadStatusText.setText(StringResources.str_download_start);
        downloadStatusIcon.setImageResource(DrawableResources.draw_start_download);
        downloadProgress.setVisibility(View.GONE);
    }

    /**
     * Does nothing unless webUrl is an http or https address. Otherwise it hands the ssid,
     * username, user id and the saved country code to AppHelper.setSessionCookies. The country code is read under
     * "sp_select_country_code" plus the username, defaulting to "".
     */
    private void syncCookies() {
        // Called before the first web load and again from onResume after the sign-in link flagged
        // a reload.
        if (!URLUtil.isNetworkUrl(webUrl)) {
            return;
        }

        CookieManager cookieManager = CookieManager.getInstance();
        String ssid = TokenManager.getInstance().getSsid();
        AppHelper.setSessionCookies(webUrl, cookieManager, ssid, webView,
                SessionManager.getInstance().getUsername(),
                SessionManager.getInstance().getUserId(),
                SpUtil.getString("sp_select_country_code" + SessionManager.getInstance().getUsername(), ""));
    }

    /**
     * Binds the recommended course into the footer's item view. It runs when the footer is built
     * and again after request code 52 returns.
     */
    private void bindRecommended(View itemView) {
        CourseInfo info = courseDetail.recommended;
        CourseItemBinder.bind(getActivity(), new CourseViewHolder(itemView),
                info, 0, 5, null);
    }

    /**
     * No appraisers shows the no-score text. Otherwise the bar shows accurate and the text shows
     * avg with one decimal in the default locale, so 4.25 becomes "4.3" and some locales use a
     * comma. Overseas builds then hide the no-score text, so with zero appraisers nothing
     * score-related shows.
     */
    private void updateScore() {
        if (courseDetail.dictionary.appraiser_count == 0) {
            ratingBar.setVisibility(View.GONE);
            totalScoreText.setVisibility(View.GONE);
            noScoreText.setVisibility(View.VISIBLE);
        } else {
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(courseDetail.dictionary.accurate);
            totalScoreText.setVisibility(View.VISIBLE);
            totalScoreText.setText(String.format("%.1f", courseDetail.dictionary.avg));
            noScoreText.setVisibility(View.GONE);
        }
        if (AppConfigUtils.isOverseas()) {
            noScoreText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view identity. A view that matches no branch does nothing.
        if (v == addToMyIcon) {
            DCLogHelper.eventLog("150013");
            // When AppHelper.isVisitor() is true, both add and remove route to /login/enter instead of sending a
            // request. Action 1 adds the favourite and 2 removes it. Overseas builds use ApiClient
            // with the id as a string; others use StorePieApiService.
            if (!isFavorite) {
                final String id = courseDetail.course.course_id;
                if (AppHelper.isVisitor()) {
                    RouterManager.getInstance().build("/login/enter")
                            .withOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity()))
                            .navigation(getActivity());
                } else {
                    doNetRequest(AppConfigUtils.isOverseas()
                                    ? ApiClient.getApi().collectionCourse(id + "", 1)
                                    : RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), StorePieApiService.class).courseCollection(id, 1),
                            StringResources.loading, new AddToMyCourseCallback(this));
                }
            } else {
                final String id = courseDetail.course.course_id;
                if (AppHelper.isVisitor()) {
                    RouterManager.getInstance().build("/login/enter")
                            .withOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity()))
                            .navigation(getActivity());
                } else {
                    doNetRequest(AppConfigUtils.isOverseas()
                                    ? ApiClient.getApi().collectionCourse(id + "", 2)
                                    : RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), StorePieApiService.class).courseCollection(id, 2),
                            StringResources.loading, new RemoveFromMyCourseCallback(this));
                }
            }
        } else if (v == appraiseLayout) {
            ((ActivityCourseDetail) getActivity()).selectCommentTab();
        } else if (v == downloadLayout) {
            // Asks for storage permission with a hint. Once permission is held,
            // withStoragePermission starts the course download.
            checkStoragePermission(StringResources.str_permission_storage_hint);
        } else if (v == gotoExamIcon) {
            // Exam clicks call only navigateToLogin, which acts only when AppHelper.isVisitor() is true.
            navigateToLogin();
        } else if (v == examLayout || v == examButtonLayout) {
            navigateToLogin();
            DCLogHelper.eventLog("150015");
        } else if (v == openWindowText) {
            DCLogHelper.eventLog("150014");
            // The activity is told to skip its next resume handling before another screen opens.
            if (null != courseActivity) {
                courseActivity.markSkipResume();
            }
            // For PDF content the reader opens filePath, which is set only once the file is on
            // disk. Web content opens courseDetail.content with zoom enabled, through SimpleWebAct
            // overseas and the "/comp/web" route elsewhere, both with the same three extras.
            if (courseDetail.content_type == 2) {
                PDFReaderActivity.start(getActivity(), filePath, getString(StringResources.course_content_title), true);
            } else {
                if (AppConfigUtils.isOverseas()) {
                    Context context = getActivity();
                    String content = courseDetail.content;
                    String title = getString(StringResources.course_content_title);
                    Intent intent = new Intent(context, SimpleWebAct.class);
                    intent.putExtra("intent_web_url", content);
                    intent.putExtra("intent_web_title", title);
                    intent.putExtra("intent_web_surport_zoom", true);
                    context.startActivity(intent);
                } else {
                    RouterManager.getInstance().build("/comp/web")
                            .withString("intent_web_url", courseDetail.content)
                            .withString("intent_web_title", getString(StringResources.course_content_title))
                            .withBoolean("intent_web_surport_zoom", true)
                            .navigation();
                }
            }
        } else if (v == recommendLayout) {
            ActivityCourseDetail.start(this, courseDetail.recommended, "推荐课堂");
            DCLogHelper.eventLog("150016");
        }
    }

    /**
     * Updates the footer text first, then the header exam button. A status matching no enum value
     * changes neither.
     */
    private void showExamStatus(int progress) {
        if (progress == ExamStatusEnum.GOTO_EXAME.getStatus()) {
            examStatusText.setText(ExamStatusEnum.GOTO_EXAME.getDesc());
        } else if (progress == ExamStatusEnum.EXAM_ING.getStatus()) {
            examStatusText.setText(ExamStatusEnum.EXAM_ING.getDesc());
        } else if (progress == ExamStatusEnum.TO_GET_POINT.getStatus()) {
            examStatusText.setText(ExamStatusEnum.TO_GET_POINT.getDesc());
        } else if (progress == ExamStatusEnum.RESULT_PASS.getStatus()) {
            examStatusText.setText(ExamStatusEnum.RESULT_PASS.getDesc());
        } else if (progress == ExamStatusEnum.RESULT_NOTPASS.getStatus()) {
            examStatusText.setText(ExamStatusEnum.RESULT_NOTPASS.getDesc());
        } else if (progress == ExamStatusEnum.OUT_OF_DATE.getStatus()) {
            // The colour changes only for OUT_OF_DATE; the other branches leave the text colour as
            // it was.
            examStatusText.setTextColor(getResources().getColor(ColorRes.C_FF0306));
            examStatusText.setText(ExamStatusEnum.OUT_OF_DATE.getDesc());
        } else if (progress == ExamStatusEnum.RESULT_FULL_MARK.getStatus()) {
            examStatusText.setText(ExamStatusEnum.RESULT_FULL_MARK.getDesc());
        }

        // The button part is skipped when the header views are not yet bound or the fragment has
        // no activity, since drawables and colours come from the activity.
        if (newExamStatusText == null || examButtonLayout == null || getActivity() == null) {
            return;
        }

        // The first three states share a filled background with white text and icon. Pass, fail,
        // out-of-date and full mark each use an outlined background with a matching text colour
        // and icon.
        if (progress == ExamStatusEnum.GOTO_EXAME.getStatus()) {
            examButtonLayout.setBackground(ContextCompat.getDrawable(getActivity(), DrawableResources.bg_corner_4_c7));
            newExamStatusText.setText(ExamStatusEnum.GOTO_EXAME.getDesc());
            newExamStatusText.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.white));
            newExamStatusText.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.icon_test_white, 0, 0, 0);
        } else if (progress == ExamStatusEnum.EXAM_ING.getStatus()) {
            examButtonLayout.setBackground(ContextCompat.getDrawable(getActivity(), DrawableResources.bg_corner_4_c7));
            newExamStatusText.setText(ExamStatusEnum.EXAM_ING.getDesc());
            newExamStatusText.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.white));
            newExamStatusText.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.icon_test_white, 0, 0, 0);
        } else if (progress == ExamStatusEnum.TO_GET_POINT.getStatus()) {
            examButtonLayout.setBackground(ContextCompat.getDrawable(getActivity(), DrawableResources.bg_corner_4_c7));
            newExamStatusText.setText(ExamStatusEnum.TO_GET_POINT.getDesc());
            newExamStatusText.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.white));
            newExamStatusText.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.icon_test_white, 0, 0, 0);
        } else if (progress == ExamStatusEnum.RESULT_PASS.getStatus()) {
            examButtonLayout.setBackground(ContextCompat.getDrawable(getActivity(), DrawableResources.bg_corner_4_white_c7stoke));
            newExamStatusText.setText(ExamStatusEnum.RESULT_PASS.getDesc());
            newExamStatusText.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.C7));
            newExamStatusText.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.icon_test_pass, 0, 0, 0);
        } else if (progress == ExamStatusEnum.RESULT_NOTPASS.getStatus()) {
            examButtonLayout.setBackground(ContextCompat.getDrawable(getActivity(), DrawableResources.bg_corner_4_white_5c5c_stoke));
            newExamStatusText.setText(ExamStatusEnum.RESULT_NOTPASS.getDesc());
            newExamStatusText.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.C_FF5C5C));
            newExamStatusText.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.icon_test_failed, 0, 0, 0);
        } else if (progress == ExamStatusEnum.OUT_OF_DATE.getStatus()) {
            examButtonLayout.setBackground(ContextCompat.getDrawable(getActivity(), DrawableResources.bg_corner_4_white_cc_stoke));
            newExamStatusText.setText(ExamStatusEnum.OUT_OF_DATE.getDesc());
            newExamStatusText.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.C_666666));
            newExamStatusText.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.icon_test, 0, 0, 0);
        } else if (progress == ExamStatusEnum.RESULT_FULL_MARK.getStatus()) {
            examButtonLayout.setBackground(ContextCompat.getDrawable(getActivity(), DrawableResources.bg_corner_4_white_fullmark_stoke));
            newExamStatusText.setText(ExamStatusEnum.RESULT_FULL_MARK.getDesc());
            newExamStatusText.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.color_full_mark));
            newExamStatusText.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.icon_test_full, 0, 0, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 52 with RESULT_OK is handled. The new study speed is read from
        // "extra_pecent", and the current value is kept when that extra is absent, before the
        // footer item is rebound.
        if (requestCode == 52 && resultCode == Activity.RESULT_OK) {
            if (courseDetail != null && courseDetail.recommended != null) {
                courseDetail.recommended.study_speed = data.getIntExtra("extra_pecent", courseDetail.recommended.study_speed);
                bindRecommended(footerView.findViewById(ViewIds.lay_courseitem_root));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also runs after onDetach. Because releaseWebView nulls what it frees, the second call
        // finds nothing left to release.
        releaseWebView();
    }

    /**
     * 释放webView及pdf文档
     */
    public final void releaseWebView() {
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.getSettings().setJavaScriptEnabled(false);
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.removeAllViews();
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        if (pdfiumCore != null && pdfDocument != null) {
            pdfiumCore.closeDocument(pdfDocument);
            pdfDocument = null;
        }
        System.gc();
    }

    /**
     * Runs on the main thread. The count is the new exam status, stored on the course so later
     * reads see it, then shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CountHolder event) {
        courseDetail.course.ppaper_status = event.getCount();
        showExamStatus(event.getCount());
    }

    /**
     * Runs on the main thread. It replaces the score data and redraws the rating, average and
     * no-score views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CommentListHolder event) {
        courseDetail.dictionary = event.getComments();
        updateScore();
    }

    /**
     * Does nothing unless AppHelper.isVisitor() returns true.
     */
    private void navigateToLogin() {
        if (AppHelper.isVisitor()) {
            // Uses the same route and scene transition as the favourite clicks in onClick.
            RouterManager.getInstance().build("/login/enter")
                    .withOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity()))
                    .navigation(getActivity());
        }
    }
}
