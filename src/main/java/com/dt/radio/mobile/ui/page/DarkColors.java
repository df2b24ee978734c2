/*
 * The dark half of each color pair; entry i matches entry i of LightColors, so both lists must
 * keep the same order and length, twelve here.
 */
package com.dt.radio.mobile.ui.page;

import java.util.ArrayList;

final class DarkColors extends ArrayList {

	DarkColors() {
		add(Integer.valueOf(0xff66a32c));
		add(Integer.valueOf(0xff009570));
		add(Integer.valueOf(0xff0099a2));
		add(Integer.valueOf(0xffb87270));
		add(Integer.valueOf(0xffbb4340));
		add(Integer.valueOf(0xffc37915));
		add(Integer.valueOf(0xffae6b13));
		add(Integer.valueOf(0xffd848cc));
		add(Integer.valueOf(0xff278dca));
		add(Integer.valueOf(0xff8b5126));
		add(Integer.valueOf(0xff983066));
		add(Integer.valueOf(0xff1e8084));
	}
}
