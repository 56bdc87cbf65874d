package com.norretia.tunespa;

import android.app.Activity;

/** The Hindi screen that Dialogbox opens. */
public class MainActivity1 extends Activity {
}
