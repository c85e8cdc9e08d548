/*
 * A DialogFragment that mirrors an upload's progress from an activity-scoped UploadViewModel.
 * Observers set up in `onViewCreated` feed state changes into `applyUploadState` and progress
 * values into `applyProgress`. During an upload the dialog shows a bar, a percentage and a hint,
 * and it cannot be cancelled. Success or failure hides the bar, shows an icon with the matching
 * hint and allows cancelling. On dismissal both ViewModel values are reset to 0, so the next
 * dialog starts in the progress state at 0 percent. Hint texts come from the arguments, with
 * string resources as defaults.
 */
package com.zenvarix.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.lifecycle.ViewModelProvider;

import app.flutter.bridge.ListenerForwarder;
import app.common.TextJoiner;
import viewmodel.UploadViewModel;
import app.callback.CallbackObserver;

public class UploadProgressDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    private ProgressBar progressBar;
    private TextView progressText, hintText;
    private UploadViewModel viewModel;
    private String successHint;
    private String failedHint;
    private String progressHint;


    // 1 = upload succeeded, 2 = upload failed, anything else shows the progress hint
    public static void applyUploadState(UploadProgressDialog dialog, Integer state) {
        // Unboxing means the observed value must not be null. A reset value of 0 lands in the
        // progress branch.
        int stateValue = state;
        if (stateValue != 1) {
            if (stateValue != 2) {
                dialog.resetToProgressHint();
            } else {
                // The bar and percentage are hidden so only the hint and its icon remain.
                dialog.progressBar.setVisibility(View.GONE);
                dialog.progressText.setVisibility(View.GONE);
                String failedHint = dialog.failedHint;
                String hint = !TextUtils.isEmpty(null) ? TextJoiner.concat(failedHint, "(", null, ")") : failedHint;
                dialog.hintText.setText(hint);
                // The failure icon is drawn at the start of the hint text.
                dialog.hintText.setCompoundDrawablesWithIntrinsicBounds(Drawables.icon_progress_fail, 0, 0, 0);
                // A finished upload becomes cancelable, so Back and outside taps can close it. The
                // key listener still consumes Back, though.
                dialog.setCancelable(true);
            }
        } else {
            dialog.progressBar.setVisibility(View.GONE);
            dialog.progressText.setVisibility(View.GONE);
            dialog.hintText.setText(dialog.successHint);
            // Same layout as the failure branch, but with the success hint and the success icon.
            dialog.hintText.setCompoundDrawablesWithIntrinsicBounds(Drawables.icon_progress_succeed, 0, 0, 0);
            dialog.setCancelable(true);
        }
    }



    public static void applyProgress(UploadProgressDialog dialog, Integer progress) {
        int progressInt = progress.intValue();
        // Only 0 to 100 inclusive reaches the display: 42 becomes "42%", while -1 or 101 are
        // ignored and leave the last value shown.
        if (progressInt >= 0) {
            if (progressInt <= 100) {
                dialog.showProgress(progress);
            }
        }
    }

    private void showProgress(int progress) {
        progressText.setText(String.format("%d%%", progress));
        progressBar.setProgress(progress);
    }

    private void resetToProgressHint() {
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        hintText.setText(this.progressHint);
        hintText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Returns the dialog to the non-cancelable state it has while the upload runs.
        this.setCancelable(false);
    }


    public final void showDialog(FragmentManager manager){
        //过滤对话框反复弹出
        if (isAdded()) {
            return;
        }
        // Unlike the download dialog, this call lets an IllegalStateException propagate to the
        // caller.
        super.show(manager, "SydeTroProgressDialog");
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, Styles.Oblatix_ProgressDialog_Style);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Layouts.progress_video_upload_dialog, container, false);
        progressBar = view.findViewById(Ids.progress_bar);
        progressText = view.findViewById(Ids.tv_upload_progress);
        hintText = view.findViewById(Ids.tv_video_upload_hint);

        // A missing argument or an empty string falls back to the built-in upload texts below, so
        // each hint is never empty.
        if (getArguments() != null) {
            this.successHint = getArguments().getString("extra_success_hint");
            this.failedHint = getArguments().getString("extra_failed_hint");
            this.progressHint = getArguments().getString("extra_progress_hint");
        }

        if (TextUtils.isEmpty(successHint)) {
            successHint = getString(Strings.str_video_upload_success);
        }
        if (TextUtils.isEmpty(failedHint)) {
            failedHint = getString(Strings.str_video_upload_failed);
        }
        if (TextUtils.isEmpty(progressHint)) {
            progressHint = getString(Strings.str_video_upload_ing);
        }

        // Builds the initial state: progress hint, no icon, 0 percent.
        resetToProgressHint();
        showProgress(0);
        return view;
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // `viewModel` is set only in `onViewCreated`, so this reset relies on the view having been
        // created.
        UploadViewModel viewModel = this.viewModel;
        Integer zero = 0;
        // Resets the shared ViewModel so a later dialog on the same activity does not replay the
        // final state or percentage.
        viewModel.uploadState.setValue(zero);
        viewModel.uploadProgress.setValue(zero);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Sizing is applied in `onStart`, when the dialog window exists: full width and as tall as
        // the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoping the ViewModel to the activity lets the upload code and this dialog share the
        // same LiveData.
        this.viewModel = new ViewModelProvider(requireActivity()).get(UploadViewModel.class);
        // Bound to the view lifecycle, so the observers stop when the view is destroyed and are
        // added again if it is recreated.
        this.viewModel.uploadState.observe(this.getViewLifecycleOwner(), new CallbackObserver(this, 9));
        this.viewModel.uploadProgress.observe(this.getViewLifecycleOwner(), new ListenerForwarder(this, 11));

        setCancelable(false);
        if (getDialog() != null) {
            getDialog().setOnKeyListener(this);
        }
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consumes Back in every state, including after success or failure.
            return true;
        }
        return false;
    }
}
