/*
 * Asks the user to pick a song language from a spinner and opens the matching song screen when the
 * button is pressed. A custom adapter builds the spinner's rows from two parallel arrays, a label
 * and a subtitle for each position. The button first checks connectivity through
 * ConnectionDetector. Without a connection, only a "No Internet" toast appears. With one, the
 * selected label chooses the activity, and the prompt entry brings up a reminder toast instead.
 */
package com.norretia.tunespa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class Dialogbox extends Activity {

			// Connection detector instance
			ConnectionDetector cd;
	// flag for Internet connection status
			Boolean isInternetPresent = false;

	
	/**
	 * Position 0 is a prompt, not a language. subs needs an entry for every position in this
	 * array, because getCustomView indexes both arrays with the same position.
	 */
	String[] strings = { "SELECT YOUR LANGUAGE", "TAMIL", "HINDI", "ENGLISH" };
	String[] subs = { "", "Latest Tamil Songs", "Latest Hindi Songs", "English Album" };
	int[] arr_images = { R.drawable.icon, R.drawable.icon, R.drawable.icon };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.spinner);
		// creating connection detector instance
				cd = new ConnectionDetector(getApplicationContext());
		Spinner mySpinner = findViewById(R.id.spinner1);
		mySpinner.setAdapter(new MyAdapter(this, R.layout.dialogfontcolor, strings));
		
		Button dialogButton = findViewById(R.id.Dialogbutton);
		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The selection is read at click time, so the spinner's current choice decides the
				// target screen.
				String s = mySpinner.getSelectedItem().toString();
				// get Internet status
				isInternetPresent = cd.isConnectingToInternet();
	      if(isInternetPresent)
		  {	
				if (s == "TAMIL" && isInternetPresent)
		 {
			Intent i = new Intent(Dialogbox.this,
					MainActivity.class);
			startActivity(i);
		}
				else if (s == "ENGLISH" && isInternetPresent) {
					Intent i = new Intent(Dialogbox.this, EnglishActivity.class);
					startActivity(i);
				}
				else if (s == "HINDI" && isInternetPresent) {
					Intent i = new Intent(Dialogbox.this, MainActivity1.class);
					startActivity(i);
				}
		 
				else {
					Toast.makeText(getApplicationContext(),
							"Select Your Language",
							Toast.LENGTH_LONG).show();
				}

			 }
			 else{
				
	            	Toast.makeText(getApplicationContext(),
							"No Internet",
							Toast.LENGTH_LONG).show();
	            }
	  }
		});
	}

	public class MyAdapter extends ArrayAdapter<String> {

		public MyAdapter(Context context, int textViewResourceId,
				String[] objects) {
			super(context, textViewResourceId, objects);
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		public View getCustomView(int position, View convertView,
				ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			// A fresh row is inflated on every call and convertView is never reused. As a result,
			// both the closed spinner and its drop-down list show the label with its subtitle.
			View row = inflater.inflate(R.layout.dialogfontcolor, parent,
					false);
			TextView main_text = row
					.findViewById(R.id.company);
			main_text.setText(strings[position]);

			TextView sub_text = row.findViewById(R.id.sub);
			sub_text.setText(subs[position]);

			

			return row;
		}
	}
}
