/*
 * Builds one scrollable news list: a RefreshLoadListView fed by NewsAdapter, a loading view handed
 * to the list, and a refresh button at the top right. A pull-to-refresh callback toggles that
 * button. Reaching the end asks the presenter for more rows, and presenter events make the adapter
 * redraw the rows.
 */
package com.dt.radio.mobile.home.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.controller.ProgramListBase;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RefreshLoadListView;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

public class NewsListView extends BaseLayout {

	/**
	 * Shared with NewsAdapter and the click and load listeners, which read row data and send play,
	 * refresh and load-more requests through it.
	 */
	final ProgramListBase presenter;
	/**
	 * Starts invisible; RefreshVisibilityListener flips its visibility on each refresh callback.
	 */
	ImageButton refreshButton;

	public NewsListView(ProgramListBase presenter) {
		super(presenter);
		this.presenter = presenter;
	}

	@Override
	protected void onInit(Context context, ScreenMetrics metrics) {
		super.onInit(context, metrics);
		final RefreshLoadListView newsListView = new RefreshLoadListView(context);
		// No divider drawable, only a 3-pixel gap between rows. A transparent cache hint keeps a
		// solid colour from appearing behind rows while they scroll over the tiled page
		// background.
		newsListView.setDivider(null);
		newsListView.setDividerHeight(3);
		newsListView.setCacheColorHint(Color.TRANSPARENT);
		newsListView.setFadingEdgeLength(dpToPx(10.0F));
		newsListView.setVerticalScrollBarEnabled(false);
		newsListView.setFastScrollEnabled(true);
		// One listener instance is shared by every row; it reads the row position from the clicked
		// view's tag.
		ItemTagClickListener adapterClickListener = new ItemTagClickListener(this);
		final NewsAdapter newsAdapter = new NewsAdapter(this, adapterClickListener, context );

		newsListView.setAdapter(newsAdapter);		
		addChild(newsListView, new RelativeParams(context, 0, 0, 3, 0, -1, -1));

		BaseLayout loadLayout = new BaseLayout(context);
		ProgressBar progressBar = new ProgressBar(context);		
		progressBar.setIndeterminateDrawable(getResources().getDrawable(DrawableIds.progress_bar_news));
		TextView loadText = new TextView(context);
		loadText.setText("正在为您加载内容！");
		loadText.setTextColor(0xCCffffff);
		// Hidden at first and aligned to the list's bottom edge. The list takes it as its load
		// view, and LoadEndHandler calls hideLoading after each loadEnd event.
		loadLayout.setVisibility(View.INVISIBLE);
		loadLayout.setBackgroundResource(DrawableIds.news_loading_bg);
		loadLayout.addChild(progressBar, new RelativeParams(context, 0, 0, 0, 0, 20, 20).centerHorizontal());
		loadLayout.addChild(loadText, new RelativeParams(context, 0, 0, 0, 0, -2, -2).below(progressBar).centerHorizontal());
		addChild(loadLayout, new RelativeParams(context, 0, 0, 0, 0, -1, -2).alignBottom(newsListView));
		newsListView.setLoadView(loadLayout);

		refreshButton = new ImageButton(context);		
		refreshButton.setBackgroundColor(0x5F000000);
		refreshButton.setImageResource(DrawableIds.btn_refresh);
		refreshButton.setVisibility(INVISIBLE);
		refreshButton.setOnClickListener(new RefreshClickListener(this));
		addChild(refreshButton, new RelativeParams(context, 0, 5, 5, 0, 60, 60).alignParentRight());

		newsListView.setRefreshListener(new RefreshVisibilityListener(this));
		newsListView.setOnLoadMoreListener(new LoadMoreListener(this));

		// loadEnd redraws the list and hides the loading bar; reload and updateHomeList redraw
		// the rows.
		presenter.subscribe("loadEnd", new LoadEndHandler(this, newsAdapter, newsListView));
		
		presenter.subscribeEvent("reload", new ReloadHandler(this, newsAdapter));

		presenter.subscribe("updateHomeList", new UpdateListHandler(this, newsAdapter));
	}

}
