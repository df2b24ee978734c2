/*
 * Builds the search results page: a full-size list of news, radio and book rows, plus a column on
 * the right with one button and one count label per section. Rows come through SearchListAdapter,
 * and every row shares one listener that passes the tapped index to the model. Each section button
 * scrolls the list to its section's first row, using offsets built from the model's counts. Counts
 * and offsets therefore assume news rows come first, then radio, then books.
 */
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
		
        ListView listView = new ListView(context);
        // setDivider resets the divider height from the new drawable, so the 3-pixel height has to
        // be set after it. With no drawable, the rows are just spaced apart.
        listView.setDivider(null);
        listView.setDividerHeight(3);
        // A transparent cache colour hint stops the list from drawing a solid colour behind its
        // rows while scrolling.
        listView.setCacheColorHint (Color.TRANSPARENT);
        listView.setFadingEdgeLength (0);
        listView.setFastScrollEnabled(true);
        listView.setVerticalScrollBarEnabled (false);
        
        SearchItemClickListener clickListener = new SearchItemClickListener (this);
        SearchListAdapter listAdapter = new SearchListAdapter (this, clickListener, context);
        listView.setAdapter (listAdapter);
        
        layout.addChild (listView, new RelativeParams(context,
    		0.0f, 0.0f, 0.0f, 0.0f,	-1.0f, -1.0f
		));
        
        // This fixed-size strip at the right edge anchors the three section buttons and their
        // count labels.
        ImageView stripView = new ImageView(context);
        stripView.setBackgroundResource(DrawableIds.bg_all_bottom);
        layout.addChild(stripView, new RelativeParams(context,
    		0.0f, 5.0f, 5.0f, 0.0f, 60.0f, 210.0f
		).alignParentRight());
        
        ImageButton newsButton = new ImageButton(context);
        newsButton.setImageResource(DrawableIds.icon_home_news);
        ScreenUtils.setPaddingDip(newsButton, 0.0f, 0.0f, 0.0f, 18.0f);
        // The news and radio buttons are placed from the top of the strip at different offsets,
        // and the book button from its bottom, so all three stack inside it.
        layout.addChild(newsButton, new RelativeParams(context,
        	0.0f, 0.0f, 15.0f, 0.0f, 55.0f, 60.0f
    	).alignLeft(stripView).alignTop(stripView).alignRight(stripView));
        // Each button is paired with a count label: news, radio and books, matching the
        // offsets its listener scrolls to.
        newsButton.setOnClickListener (new ScrollToTopClickListener (this, listView));
        
        TextView newsCountView = new TextView(context);
        // Counts are read once here, so each label shows the model's count at the time the content
        // is built.
        newsCountView.setText(String.valueOf(model.getNewsCount()));
        newsCountView.setTextColor(Color.WHITE);
        newsCountView.setTextSize(14.0f);
        layout.addChild(newsCountView, new RelativeParams(context,
        	0.0f, 5.0f, 0.0f, 0.0f,	-2.0f, -2.0f
    	).alignBottom(newsButton).alignRight(stripView));
        
        ImageButton radioButton = new ImageButton(context);
        radioButton.setImageResource(DrawableIds.icon_home_radio);
        ScreenUtils.setPaddingDip(radioButton, 0.0f, 0.0f, 0.0f, 18.0f);
        layout.addChild(radioButton, new RelativeParams(context,
        	0.0f, 0.0f, 75.0f, 0.0f, 55.0f, 60.0f
    	).alignTop(stripView).alignRight(stripView).alignLeft(stripView));
        // Jumps to the radio section, which starts right after the news rows.
        radioButton.setOnClickListener (new ScrollToFirstSectionClickListener (this, listView));
        
        TextView radioCountView = new TextView(context);
        radioCountView.setText(String.valueOf(model.getRadioCount()));
        radioCountView.setTextColor(Color.WHITE);
        radioCountView.setTextSize(14.0f);
        layout.addChild(radioCountView, new RelativeParams(context,
        	0.0f, 5.0f, 0.0f, 0.0f,	-2.0f, -2.0f
    	).alignBottom(radioButton).alignRight(stripView));
        
        ImageButton bookButton = new ImageButton(context);
        bookButton.setImageResource(DrawableIds.icon_home_book);
        ScreenUtils.setPaddingDip(bookButton, 0.0f, 0.0f, 0.0f, 18.0f);
        layout.addChild(bookButton, new RelativeParams(context,
        	0.0f, 0.0f, 0.0f, 15.0f, 55.0f, 60.0f
    	).alignBottom(stripView).alignLeft(radioButton).alignRight(radioButton));
        // Jumps to the book section, which follows the news and radio rows.
        bookButton.setOnClickListener (new ScrollToSecondSectionClickListener (this, listView));
        
        TextView bookCountView = new TextView(context);
        bookCountView.setText(String.valueOf(model.getBookCount()));
        bookCountView.setTextColor(Color.WHITE);
        bookCountView.setTextSize(14.0f);
        layout.addChild(bookCountView, new RelativeParams(context,
        	0.0f, 5.0f, 0.0f, 0.0f,	-2.0f, -2.0f
    	).alignBottom(bookButton).alignRight(stripView));
        
        // Each button gets its own drawable instance, because a Drawable keeps its own bounds and
        // state. One instance set on several views would be shared among them.
        ColorStateDrawable bookBackground = new ColorStateDrawable(
			new ColorDrawable(0xff73ace1)
		);
        ColorStateDrawable newsBackground = new ColorStateDrawable(
			new ColorDrawable(0xff73ace1)
		);
        ColorStateDrawable radioBackground = new ColorStateDrawable(
			new ColorDrawable(0xff73ace1)
		);
        
        bookButton.setBackgroundDrawable(bookBackground);
        newsButton.setBackgroundDrawable(newsBackground);
        radioButton.setBackgroundDrawable(radioBackground);
	}
	
	@Override
	protected StuntAnimationProvider getStuntAnimation() {
		return null;
	}
	
	@Override
	protected String getTitle () {
		return "搜索";
	}
    
}
