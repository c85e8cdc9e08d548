/*
 * A non-cancelable DialogFragment that downloads a URL to a save path and shows the progress. The
 * download is created and started in `onCreateView`, and its callbacks arrive through
 * `DownloadDialogListener`. That listener updates the bar, then either hands the saved path to
 * `DownloadDoneListener` or closes the dialog on error. The task is cancelled again in
 * `onDestroyView`, so closing the dialog by any route stops the transfer. Back is swallowed, so
 * the only way out is the cancel view or the end of the download.
 */
package com.zenvarix.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.clicklistener2.NavigationClickDispatcher;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

public class DownloadProgressDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    private ProgressBar progressBar;
    private TextView progressText, cancelView;
    private String url;
    /**
     * Package-private so `DownloadDialogListener` can pass it to the done listener.
     */
    String savePath;
    private BaseDownloadTask downloadTask;
    public DownloadProgressDialog() {
    }
    public final void setListener(DownloadDoneListener listener) {
        this.listener = listener;
    }

    /**
     * Package-private for the same reason. It is optional, since the completion path checks it for
     * null.
     */
    DownloadDoneListener listener;

    public interface DownloadDoneListener{
        void onDownloaded(String downloadFileName);
    }
    /**
     * Cancels the task before dismissing. The dismissal also triggers `onDestroyView`, which
     * cancels the same task a second time.
     */
    public static void cancelDownload(DownloadProgressDialog dialog) {
        dialog.downloadTask.cancel();
        dialog.dismiss();
    }

    final void setProgressPercent(int percent) {
        // The percentage is shown both as text, such as "25%", and on the bar.
        progressText.setText(percent + "%");
        progressBar.setProgress(percent);
    }

    public final void showDialog(FragmentManager manager){
        //过滤对话框反复弹出
        if (isAdded()) {
            return;
        }
        try {
            super.show(manager, "SydeTroDownloadProgressDialog");
        } catch (IllegalStateException e) {
            // failures to show the dialog are ignored
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, Styles.Oblatix_ProgressDialog_Style);
    }



    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fragment arguments, when present, override the values from the two-argument constructor,
        // so the same keys must carry both the URL and the path.
        if (getArguments() != null) {
            this.url = getArguments().getString("extra_video_url");
            this.savePath = getArguments().getString("extra_save_path");
        }
        View view = inflater.inflate(Layouts.dialog_download_progress, container, false);
        progressBar = view.findViewById(Ids.progress_bar);
        progressText = view.findViewById(Ids.tv_download_progress);
        // Resets the display to 0 percent before any callback arrives.
        setProgressPercent(0);
        cancelView = view.findViewById(Ids.tv_cancel);
        // The cancel tap is routed through the shared dispatcher rather than handled in this
        // class.
        cancelView.setOnClickListener(new NavigationClickDispatcher(this, 13));

        BaseDownloadTask task = FileDownloader.getImpl().create(url);
        String savePath = this.savePath;
        task.setPath(savePath);
        // Asks the downloader for up to 300 progress callbacks over the whole transfer and a speed
        // update at most every 400 ms, which limits how often the UI is refreshed.
        task.setCallbackProgressTimes(300);
        task.setMinIntervalUpdateSpeed(400);
        task.setListener(new DownloadDialogListener(this));
        // The task is kept so that `onDestroyView` and `cancelDownload` can stop it.
        this.downloadTask = task;
        task.start();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops the transfer whenever the view goes away, including on dismissal, so no callback
        // touches views that have been destroyed.
        downloadTask.cancel();
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Sizing is applied in `onStart`, once the dialog window exists: full width and as tall as
        // the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Turns off touch-outside and Back cancellation. The key listener below also consumes
        // Back.
        setCancelable(false);
        if (getDialog() != null) {
            getDialog().setOnKeyListener(this);
        }

    }

    public DownloadProgressDialog(String url, String savePath) {
        this.url = url;
        this.savePath = savePath;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes Back, so the dialog stays open. Other keys pass through.
            return true;
        }
        return false;
    }











}
