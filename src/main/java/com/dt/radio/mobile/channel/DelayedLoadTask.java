/*
 * Runnable that asks the region page's host to load data, passing false; RegionPage posts it after
 * a delay.
 */
package com.dt.radio.mobile.channel;

/**数据延迟加载
 * 
 * 
 */
class DelayedLoadTask implements Runnable {
	final RegionPage owner;
	
	DelayedLoadTask(RegionPage owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.host.loadData(false);
	}
}
