/*
 * Connects AbroadSysPermissionAct to its inflated layout. The constructor finds each required view
 * in source, casts the five TextViews into the activity's fields and attaches click listeners to
 * tv_left and the three permission rows. Each clicked view is kept in a field so that unbind can
 * detach its listener later. unbind clears the activity's fields and the listeners, and it may run
 * only once per binding.
 */
package com.brarofen.abroad.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarofen.abroad.R;

public class AbroadSysPermissionAct_ViewBinding implements Unbinder {
    private AbroadSysPermissionAct target;

    private View leftClickView;
    private View cameraLayoutView;
    private View photoLayoutView;
    private View locationLayoutView;

    public AbroadSysPermissionAct_ViewBinding(AbroadSysPermissionAct target, View source) {
        this.target = target;

        // The description string goes into the exception message if the id is missing from the
        // layout; castView does the same when the view is not a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'backClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        leftClickView = view;
        view.setOnClickListener(new BackClickListener(target));
        target.tvMiddle = Utils.castView(Utils.findRequiredView(source, R.id.tv_middle, "field 'tvMiddle'"), R.id.tv_middle, "field 'tvMiddle'", TextView.class);
        target.tvCamera = Utils.castView(Utils.findRequiredView(source, R.id.tv_camera, "field 'tvCamera'"), R.id.tv_camera, "field 'tvCamera'", TextView.class);
        target.tvPhoto = Utils.castView(Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto'"), R.id.tv_photo, "field 'tvPhoto'", TextView.class);
        target.tvLocation = Utils.castView(Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation'"), R.id.tv_location, "field 'tvLocation'", TextView.class);

        // The three rows are only click targets, so each gets a listener but no activity field;
        // each listener calls that row's handler on target.
        view = Utils.findRequiredView(source, R.id.lay_camera, "method 'cameraClicked'");
        cameraLayoutView = view;
        view.setOnClickListener(new CameraClickListener(target));

        view = Utils.findRequiredView(source, R.id.lay_photo, "method 'photoClicked'");
        photoLayoutView = view;
        view.setOnClickListener(new PhotoClickListener(target));

        view = Utils.findRequiredView(source, R.id.lay_location, "method 'locationClicked'");
        locationLayoutView = view;
        view.setOnClickListener(new LocationClickListener(target));
    }

    @Override
    public final void unbind() {
        AbroadSysPermissionAct activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw the exception above instead of
        // touching fields that are already null.
        target = null;

        activity.tvLeft = null;
        activity.tvMiddle = null;
        activity.tvCamera = null;
        activity.tvPhoto = null;
        activity.tvLocation = null;
        leftClickView.setOnClickListener(null);
        leftClickView = null;
        cameraLayoutView.setOnClickListener(null);
        cameraLayoutView = null;
        photoLayoutView.setOnClickListener(null);
        photoLayoutView = null;
        locationLayoutView.setOnClickListener(null);
        locationLayoutView = null;
    }
}
