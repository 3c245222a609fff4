package com.e.coking_timer_1;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Explains how to use the timers. MainActivity.F_Explication opens it on top of the timers, which
 * keep running; Back returns to them.
 */
public class explication extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_explication);
	}
}
