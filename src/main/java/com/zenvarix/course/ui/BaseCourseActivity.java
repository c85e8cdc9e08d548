/*
 * A course activity base whose onCreate only defers to BaseActivity and adds nothing of its own.
 */
package com.zenvarix.course.ui;

import android.os.Bundle;

import app.base.BaseActivity;

public class BaseCourseActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
