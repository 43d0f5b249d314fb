/*
 * A plain AppCompatActivity that only inflates activity_grab_detail, without BaseActivity's
 * binding, status-bar spacer or EventBus handling.
 */
package com.drabenix.live.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import com.drabenix.live.R;

public class GrabDetailActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grab_detail);
	}
}
