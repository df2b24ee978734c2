/*
 * State list that shows the given color only while the view is enabled and also selected or
 * pressed; any other state matches no entry.
 */
package com.dt.radio.mobile.widget;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;

public class ColorStateDrawable extends StateListDrawable {

	public ColorStateDrawable( ColorDrawable cd )
	{
        addState(new int[] {
                android.R.attr.state_selected, android.R.attr.state_enabled
        }, cd );
        addState(new int[] {
                android.R.attr.state_pressed, android.R.attr.state_enabled
        }, cd );
	}
}
