package com.norretia.tunespa;

import android.app.Activity;

/** The English screen that Dialogbox opens. */
public class EnglishActivity extends Activity {
}
