/*
 * Rebuilds the home category tiles when the subscribed event fires. It keeps the page, context and
 * tile container it was given, and passes loadCategories the model's item count as read at event
 * time.
 */
package com.dt.radio.mobile.home.view;

import android.content.Context;

import com.v.mobile.ui.widget.BaseLayout;
import com.v.util.event.Subscriber;

class CategoryReloadCallback implements Subscriber {
	final HomeClassPage hcp;
	final Context context;
	final BaseLayout parent;
	
	CategoryReloadCallback (
		final HomeClassPage hcp, final Context context, final BaseLayout parent
	) {
		this.hcp = hcp;
		this.context = context;
		this.parent = parent;
	}
	
	@Override
	public void onEvent (Object evt) {
		hcp.loadCategories (context, hcp.model.getItemCount(), parent);
	}
}
