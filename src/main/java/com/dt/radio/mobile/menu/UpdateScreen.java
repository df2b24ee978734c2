/*
 * A NoticePage with no changes, pushed by UpdateCheckPage's openVersionInfo.
 */
package com.dt.radio.mobile.menu;

public class UpdateScreen extends NoticePage
{	
}
