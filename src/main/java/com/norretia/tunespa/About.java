/*
 * Shows a portrait-only about screen with no title bar. Tapping its website text turns that text
 * black and asks the system to open a web address in whatever app handles viewing it.
 */
package com.norretia.tunespa;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

public class About extends Activity {

	TextView website;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);
		website=findViewById(R.id.website);
		website.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// The colour change happens before the viewer starts, so the text stays
						// black when the user returns.
						website.setTextColor(Color.BLACK);
						Uri uri = Uri.parse("http://www.appmaker.example");
						Intent it = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(it);
					}
				});
		
	}
}
