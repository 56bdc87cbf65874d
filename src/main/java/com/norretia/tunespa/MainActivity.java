package com.norretia.tunespa;

import android.app.Activity;

/** The Tamil screen that Dialogbox opens. */
public class MainActivity extends Activity {
}
