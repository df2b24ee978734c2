/*
 * Hosts one Screen: onCreate gets it from the application by the intent's key and shows its
 * container. finish, onActivityResult and the other lifecycle methods call the screen both before
 * and after the platform's own handling, through paired methods such as onPause and onPaused. Key
 * presses go to the screen first.
 */
package com.v.mobile.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

public class VNativeActivity extends Activity {

	private Screen controller;

	private VApplication app;


	@Override
	public void finish() {
		controller.onFinish(this);
		super.finish();
		controller.onFinished(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		controller.onActivityResult(this,requestCode,resultCode,data);
		super.onActivityResult(requestCode, resultCode, data);
		controller.onResultDelivered(this,requestCode,resultCode,data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (VApplication)getApplication();
		// Binding must come before everything else, since every later callback uses controller.
		// bindActivity is also what gives the screen this activity.
		controller = app.bindActivity(this);
		controller.onCreate(this);
		setContentView(controller.getContainer());
		controller.onCreated(this);
	}

	@Override
	protected void onDestroy() {
		controller.onDestroy(this);
		super.onDestroy();
		controller.onDestroyed(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A screen that returns true consumes the key; otherwise the platform's default handling
		// decides.
		boolean ret = controller.onKeyDown(this,keyCode,event);
		return ret?ret:super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		controller.onPause(this);
		super.onPause();
		controller.onPaused(this);
	}

	@Override
	protected void onRestart() {
		controller.onRestart(this);
		super.onRestart();
		controller.onRestarted(this);
	}

	@Override
	protected void onResume() {
		controller.onResume(this);
		super.onResume();
		controller.onResumed(this);
	}

	@Override
	protected void onStart() {
		controller.onStart(this);
		super.onStart();
		controller.onStarted(this);
	}

	@Override
	protected void onStop() {
		controller.onStop(this);
		super.onStop();
		controller.onStopped(this);
	}
}
