package com.lzy.imagepicker.ui;

/**
 * The app's root activity (app.base.BaseActivity and every screen below it descend from it). It
 * is app code that minification placed in this library package: the permission-checking activity
 * (check...Permission, then with...Permission or on...PermissionDenied).
 */
public class a_2 extends PermissionCheckActivity {
}
