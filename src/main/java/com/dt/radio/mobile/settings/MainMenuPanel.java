/*
 * Side menu panel: a tiled background, a border image on the left, a header with logo and welcome
 * text, and a list of seven entries built by MenuAdapter from the parallel MENU_NAMES and
 * MENU_ICONS arrays. A tap on an entry reaches the host's onMenuSelected through
 * MenuClickListener. After setGestureDetector is called, touches on both the panel and the list
 * are fed to that detector.
 */
package com.dt.radio.mobile.settings;

import android.content.Context;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.menu.SelectPageBase;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

public class MainMenuPanel extends BaseLayout {

	private ListView listView;

	final SelectPageBase host;
	
	public MainMenuPanel(SelectPageBase host) {
		super(host);
		this.host = host;
	}
	
	@Override
	protected void onInit(Context context, ScreenMetrics sm) {
		super.onInit(context, sm);

		// background
		View mainPane = new View(context);
		
		BitmapDrawable bmd = (BitmapDrawable)getResources().getDrawable(DrawableIds.welcom_list_bg);
		// Repeats in both directions so the bitmap tiles across the whole panel instead of being
		// stretched to fill it.
		bmd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		bmd.setDither(true);
		mainPane.setBackgroundDrawable(bmd);
		
		RelativeParams rp = new RelativeParams(context, 
				0, 0, 0, 0, 300.0f, -1.0f);
		
		addChild(mainPane, rp);
		
		//border
		ImageView im = new ImageView(context);
		im.setBackgroundResource(DrawableIds.spacing_line);
		
		rp = new RelativeParams(context, 
				0, 0, 0, 0, -2.0f, -1.0f);
		addChild(im, rp.alignParentLeft());
		
		
		//title pane
		View pnl = new View(context);
		
		pnl.setBackgroundColor(0x8f000000);
		pnl.setBackgroundResource(DrawableIds.welcome_item_bg);
		
		rp = new RelativeParams(context, 
				0, 0, 0, 0, 300.0f, 46.0f);
		addChild(pnl, rp);
		
		ImageView imageView = new ImageView(context);
		imageView.setImageResource(DrawableIds.logo);
		
		imageView.setScaleType(ImageView.ScaleType.CENTER);
		
		rp = new RelativeParams(context, 13.0f, 0, 0, 0, -2.0f, -2.0f);
		addChild(imageView, rp.alignParentLeft().alignTop(pnl).alignBottom(pnl));
		
		TextView tv = new TextView(context);
		tv.setText("欢迎使用多听");

		tv.setTextSize(18);
		tv.setTextColor(0xffffffff);
		tv.setGravity(Gravity.CENTER_VERTICAL);
		
		
		rp = new RelativeParams(context, 12f, 0, 0, 0, 300.0f, -2.0f);
		addChild(tv,
				rp.alignParentTop().rightOf(imageView).alignTop(imageView).alignBottom(imageView));
		
		
		//main menus
		listView = new ListView(context);
        
		listView.setDivider(getResources().getDrawable(DrawableIds.divider_line));
		listView.setDividerHeight(dpToPx(2));
		
		listView.setCacheColorHint(0);
		listView.setFadingEdgeLength(0);
		listView.setFooterDividersEnabled(false);
		listView.setVerticalScrollBarEnabled(false);
        
		MenuClickListener listener = new MenuClickListener(this);
        
        rp = new RelativeParams(context, 0, 0, 0, 0, 300.0f, -1.0f);
        addChild(listView, rp.below(pnl));
		
		MenuAdapter adapter = new MenuAdapter(this, listener, context);
		listView.setAdapter(adapter);
        
	}
	
	/**
	 * Null until setGestureDetector runs. onTouchEvent checks for null, and GestureTouchListener
	 * is attached only after this field has been set.
	 */
	GestureDetector gestureDetector;

	/**
	 * Must be called after onInit, because it attaches a listener to listView, which onInit
	 * creates.
	 */
	public void setGestureDetector(GestureDetector detector) {
		this.gestureDetector = detector;
		listView.setOnTouchListener(new GestureTouchListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Without a detector, touches fall back to the default BaseLayout handling.
		if (gestureDetector != null) {
			return gestureDetector.onTouchEvent(event);
		}
		return super.onTouchEvent(event);
	}
	
	/**
	 * Index i of MENU_NAMES pairs with index i of MENU_ICONS, and that index is the value passed
	 * to onMenuSelected. Both arrays must keep the same length and order, because MenuAdapter
	 * counts rows by MENU_NAMES alone.
	 */
	public final static String[] MENU_NAMES = { 
		"播放记录", "下载管理", "换背景", "睡眠定时", "分享软件", "设置", "退出",
	};
	
	public final static int[] MENU_ICONS = { 
		DrawableIds.icon_play_record, 
		DrawableIds.icon_down_admin, 
		DrawableIds.icon_replace_bg, 
		DrawableIds.icon_timing, 
		DrawableIds.icon_share,
		DrawableIds.icon_seting, 
		DrawableIds.icon_exit,
	};
	
}
