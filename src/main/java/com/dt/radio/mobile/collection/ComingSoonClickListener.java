/*
 * Shows a short toast with a fixed message on every click; the owner argument is accepted but only
 * the context is stored.
 */
package com.dt.radio.mobile.collection;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

class ComingSoonClickListener  implements View.OnClickListener {
	final Context context;
	
	ComingSoonClickListener(PlayingControlsView owner, Context context) {
		this.context=context;
	}

	    public void onClick(View paramView) {
	    	Toast.makeText(context, "\u5373\u5c06\u63a8\u51fa\uff0c\u656c\u8bf7\u671f\u5f85\uff01", Toast.LENGTH_SHORT).show();
	    }
}
