package com.lzy.imagepicker.ui;

import androidx.fragment.app.Fragment;

/**
 * The app's root fragment (app.base.BaseNetFragment and the fragments below it descend from it).
 * It is app code that minification placed in this library package.
 */
public class b_2 extends Fragment {
}
