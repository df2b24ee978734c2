package com.dt.radio.mobile.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.gesture.StuntAnimationProvider;
import com.dt.radio.mobile.controller.EpisodeListBase;
import com.dt.radio.mobile.widget.ColorStateDrawable;
import com.dt.radio.mobile.ui.page.TitledPage;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;
import com.v.mobile.ui.widget.ScreenUtils;

/**
 * Search results page: a single list plus three jump buttons stacked in a strip at the right edge.
 */
public class SearchPage extends TitledPage {

	final EpisodeListBase model;
	
	public SearchPage (EpisodeListBase model) {
		super (model);
		this.model = model;
	}
	
	@Override
	protected void runStuntAnimation (long duration) {
		//	no stunt animation
	}
	
	@Override
	protected void buildContent (Context context, ScreenMetrics metrics, BaseLayout layout) {
		
        // The list fills the whole layout; the button strip is added after it so it draws on top.
        ListView listView = new ListView(context);
        listView.setDivider(null);
        listView.setDividerHeight(3);
        // A cache colour hint of 0 keeps the list from painting a solid fill behind rows while
        // scrolling.
        listView.setCacheColorHint (Color.TRANSPARENT);
        listView.setFadingEdgeLength (0);
        listView.setFastScrollEnabled(true);
        listView.setVerticalScrollBarEnabled (false);
        
        SearchItemClickListener clickListener = new SearchItemClickListener (this);
        SearchListAdapter listAdapter = new SearchListAdapter (this, clickListener, context);
        listView.setAdapter (listAdapter);
        
        // By the pattern used throughout these files, -1 width and height appear to mean fill the
        // parent and -2 wrap content.
        layout.addChild (listView, new RelativeParams(context,
    		0.0f, 0.0f, 0.0f, 0.0f,	-1.0f, -1.0f
		));
        
        ImageView imageView3 = new ImageView(context);
        imageView3.setBackgroundResource(DrawableIds.bg_all_bottom);
        layout.addChild(imageView3, new RelativeParams(context,
    		0.0f, 5.0f, 5.0f, 0.0f, 60.0f, 210.0f
		).alignParentRight());
        
        ImageButton imageButton1 = new ImageButton(context);
        imageButton1.setImageResource(DrawableIds.icon_home_news);
        ScreenUtils.setPaddingDip(imageButton1, 0.0f, 0.0f, 0.0f, 18.0f);
        layout.addChild(imageButton1, new RelativeParams(context,
        	0.0f, 0.0f, 15.0f, 0.0f, 55.0f, 60.0f
    	).alignLeft(imageView3).alignTop(imageView3).alignRight(imageView3));
        // Each button is paired with a count label: news, radio and books, matching the
        // offsets its listener scrolls to.
        imageButton1.setOnClickListener (new ScrollToTopClickListener (this, listView));
        
        TextView textView1 = new TextView(context);
        // The labels are set once when the page is built and are not refreshed when the model
        // changes.
        textView1.setText(String.valueOf(model.getNewsCount()));
        textView1.setTextColor(Color.WHITE);
        textView1.setTextSize(14.0f);
        layout.addChild(textView1, new RelativeParams(context,
        	0.0f, 5.0f, 0.0f, 0.0f,	-2.0f, -2.0f
    	).alignBottom(imageButton1).alignRight(imageView3));
        
        ImageButton imageButton2 = new ImageButton(context);
        imageButton2.setImageResource(DrawableIds.icon_home_radio);
        ScreenUtils.setPaddingDip(imageButton2, 0.0f, 0.0f, 0.0f, 18.0f);
        layout.addChild(imageButton2, new RelativeParams(context,
        	0.0f, 0.0f, 75.0f, 0.0f, 55.0f, 60.0f
    	).alignTop(imageView3).alignRight(imageView3).alignLeft(imageView3));
        imageButton2.setOnClickListener (new ScrollToFirstSectionClickListener (this, listView));
        
        TextView textView2 = new TextView(context);
        textView2.setText(String.valueOf(model.getRadioCount()));
        textView2.setTextColor(Color.WHITE);
        textView2.setTextSize(14.0f);
        layout.addChild(textView2, new RelativeParams(context,
        	0.0f, 5.0f, 0.0f, 0.0f,	-2.0f, -2.0f
    	).alignBottom(imageButton2).alignRight(imageView3));
        
        ImageButton imageButton3 = new ImageButton(context);
        imageButton3.setImageResource(DrawableIds.icon_home_book);
        ScreenUtils.setPaddingDip(imageButton3, 0.0f, 0.0f, 0.0f, 18.0f);
        layout.addChild(imageButton3, new RelativeParams(context,
        	0.0f, 0.0f, 0.0f, 15.0f, 55.0f, 60.0f
    	).alignBottom(imageView3).alignLeft(imageButton2).alignRight(imageButton2));
        imageButton3.setOnClickListener (new ScrollToSecondSectionClickListener (this, listView));
        
        TextView textView3 = new TextView(context);
        textView3.setText(String.valueOf(model.getBookCount()));
        textView3.setTextColor(Color.WHITE);
        textView3.setTextSize(14.0f);
        layout.addChild(textView3, new RelativeParams(context,
        	0.0f, 5.0f, 0.0f, 0.0f,	-2.0f, -2.0f
    	).alignBottom(imageButton3).alignRight(imageView3));
        
        ColorStateDrawable stateDrawable = new ColorStateDrawable(
			new ColorDrawable(0xff73ace1)
		);
        ColorStateDrawable defDrawable = new ColorStateDrawable(
			new ColorDrawable(0xff73ace1)
		);
        ColorStateDrawable circleDrawable = new ColorStateDrawable(
			new ColorDrawable(0xff73ace1)
		);
        
        // The three background drawables are created separately rather than shared, so each button
        // holds its own instance.
        imageButton3.setBackgroundDrawable(stateDrawable);
        imageButton1.setBackgroundDrawable(defDrawable);
        imageButton2.setBackgroundDrawable(circleDrawable);
	}
	
	@Override
	protected StuntAnimationProvider getStuntAnimation() {
		// Returning null together with the empty runStuntAnimation leaves this page without a
		// stunt animation.
		return null;
	}
	
	@Override
	protected String getTitle () {
		return "搜索";
	}
    
}
