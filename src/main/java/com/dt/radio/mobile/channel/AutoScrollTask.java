/*
 * Advances a pager one page at a time, going back to the first page after the last, and
 * reschedules itself on the owner every 3000 ms.
 */
package com.dt.radio.mobile.channel;

import com.dt.radio.mobile.widget.InterceptViewPager;

/**
 * 
 * 自动轮换任务
 *
 */
class AutoScrollTask implements Runnable {

	final MainPageView owner;
	final InterceptViewPager pager;
	final int pageCount;
	
	AutoScrollTask(MainPageView owner, InterceptViewPager pager, int pageCount){
		this.owner = owner;
		this.pager = pager;
		this.pageCount = pageCount;		
	}

	@Override
	public void run() {//轮换
		// Past the last page it returns to the first: with pageCount 4 and current item 3, 3 + 1
		// equals 4, so the pager goes back to page 0.
		if(pager.getCurrentItem() + 1 == pageCount){
			pager.setCurrentItem(0);
		}else{
			pager.setCurrentItem(pager.getCurrentItem() + 1);
		}
		owner.postDelayed(this, 3000);
	}
}
