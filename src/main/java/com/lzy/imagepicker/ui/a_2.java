package com.lzy.imagepicker.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's root activity (app.base.BaseActivity and every screen below it descend from it). It
 * is app code that minification placed in this library package; it adds nothing to
 * AppCompatActivity that its subclasses call.
 */
public class a_2 extends AppCompatActivity {
}
