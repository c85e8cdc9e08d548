package com.lzy.imagepicker.ui;

/**
 * The app's root fragment (app.base.BaseNetFragment and the fragments below it descend from it).
 * It is app code that minification placed in this library package: the permission-checking
 * fragment.
 */
public class b_2 extends PermissionCheckFragment {
}
