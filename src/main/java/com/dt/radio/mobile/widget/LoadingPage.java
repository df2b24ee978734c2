/*
 * Frame that shows a LoadingLayout with a loading message, either a fixed default or the
 * constructor's text. createContentView builds the layout and keeps it in loadingView; each later
 * getContentView call first switches it back to its loading state. showFinish sets a finish text,
 * enables the layout and installs a DismissClickListener, which disables it and dismisses the page
 * when it is clicked. Back presses are answered with true, and isDismissible reports false.
 */
package com.dt.radio.mobile.widget;

import android.app.Activity;
import android.view.animation.Animation;

import com.dt.radio.mobile.ui.page.LoadingLayout;
import com.v.mobile.ui.ScreenFrame;
import com.v.mobile.ui.callback.Callback;
import com.v.mobile.ui.widget.BaseLayout;

public class LoadingPage extends ScreenFrame {

	private String loadingText = "亲，正在为你加载！";
	LoadingLayout loadingView;

	public LoadingPage() {}
	
	public LoadingPage(String text) {
		this.loadingText = text;
	}
	
	@Override
	protected BaseLayout createContentView() {
		// Kept in a field so showFinish and the dismiss listener can reach the layout.
		loadingView = (LoadingLayout) new LoadingLayout(this).initLayout();

		return loadingView;
	}

	@Override
	public boolean onBackPressed() {
		return true;
	}

	@Override
	public void onFinished(Activity activity) {
		super.onFinished(activity);

		setResultListener( ( Callback ) null );
	}
	
	public void showFinish(String finish)
	{
		// loadingView is null until createContentView has run, so calling this earlier fails.
		loadingView.setFinishText(finish);
		loadingView.setEnabled( true );
        loadingView.setOnClickListener(new DismissClickListener(this));
	}
	
	public String getLoadingText() {
		return loadingText;
	}

    @Override
    public boolean isDismissible() {
        return false;
    }

    @Override
    public Animation createEnterAnimation() {
        return super.createEnterAnimation();
    }

    @Override
    public BaseLayout getContentView() {
        if ( loadingView != null ) {
            loadingView.showLoading();
        }
        return super.getContentView();
    }

    @Override
    public Animation createExitAnimation() {
        return super.createExitAnimation();
    }
}
