/*
 * The light half of each color pair, read at the same index as DarkColors; ColorPalette removes
 * from both lists at that index together, keeping them aligned.
 */
package com.dt.radio.mobile.ui.page;

import java.util.ArrayList;

final class LightColors extends ArrayList {

	LightColors() {
		add(Integer.valueOf(0xff80cb37));
		add(Integer.valueOf(0xff01b688));
		add(Integer.valueOf(0xff03c0cc));
		add(Integer.valueOf(0xffff9594));
		add(Integer.valueOf(0xfff85b58));
		add(Integer.valueOf(0xffff981a));
		add(Integer.valueOf(0xffdd8715));
		add(Integer.valueOf(0xffff4ef1));
		add(Integer.valueOf(0xff2ea8f4));
		add(Integer.valueOf(0xffba6d32));
		add(Integer.valueOf(0xffc23c81));
		add(Integer.valueOf(0xff1ca1a9));

	}
}
