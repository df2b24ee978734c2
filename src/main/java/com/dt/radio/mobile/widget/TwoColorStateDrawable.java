/*
 * State list that uses cd1 when the view is enabled and also selected or pressed, cd2 when it is
 * only enabled, and cd2 for any other state.
 */
package com.dt.radio.mobile.widget;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;

public class TwoColorStateDrawable extends StateListDrawable {

	public TwoColorStateDrawable( ColorDrawable cd1, ColorDrawable cd2 )
	{
        addState(new int[] {
                android.R.attr.state_selected, android.R.attr.state_enabled
        }, cd1 );
        addState(new int[] {
                android.R.attr.state_pressed, android.R.attr.state_enabled
        }, cd1 );
        addState(new int[] {
				android.R.attr.state_enabled
		}, cd2 );
        // Entries are matched in order, so this empty catch-all set must stay last, or it would
        // hide the entries above it.
        addState(new int[] {
        }, cd2 );
	}
}
