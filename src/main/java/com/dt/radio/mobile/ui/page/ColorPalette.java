/*
 * Builds random button backgrounds from two parallel color lists, where index i of the dark list
 * pairs with index i of the light list in one TwoColorStateDrawable.
 */
package com.dt.radio.mobile.ui.page;

import android.graphics.drawable.ColorDrawable;

import com.dt.radio.mobile.widget.TwoColorStateDrawable;

import java.util.ArrayList;
import java.util.Random;

public class ColorPalette {

	public static ArrayList darkColors;
	public static ArrayList lightColors;
	static {
		darkColors = new DarkColors();
		lightColors = new LightColors();
	}

	// Picks six distinct color pairs at random, without repeating an index.
	public static ArrayList randomItems() {
		// Copies, so the removals below leave the shared static lists whole for the next call.
		ArrayList darks = new ArrayList(darkColors);
		ArrayList lights = new ArrayList(lightColors);
		ArrayList items = new ArrayList();
		Random r = new Random();
		for (int i = 0; i < 6; i++) {
			int idx = r.nextInt(darks.size());
			items.add(new TwoColorStateDrawable(
					new ColorDrawable(((Integer) darks.get(idx)).intValue()),
					new ColorDrawable(((Integer) lights.get(idx)).intValue())));
			darks.remove(idx);
			lights.remove(idx);
		}
		return items;
	}
}
