/*
 * View that copies the screen width and height, in pixels and in dip, from ScreenUtils when it is
 * constructed and returns those copies from its getters.
 */
package com.v.mobile.ui.widget;

import android.content.Context;
import android.view.View;

public class ScreenInfoView extends View{

    public ScreenInfoView(Context context) {
        super(context);
        // ScreenUtils caches each value on first use, so these reflect the first context it saw,
        // not necessarily this one.
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);
        screenWidthDip = ScreenUtils.getScreenWidthDip(context);
        screenHeightDip = ScreenUtils.getScreenHeightDip(context);
        this.context = context;
    }
    
    private Context context;
    private int screenWidth;
    private int screenHeight;
    private int screenWidthDip;
    private int screenHeightDip;
    
    public int getScreenHeight() {
        return screenHeight;
    }
    
    public int getScreenHeightDip() {
        return screenHeightDip;
    }
    
    public int getScreenWidth() {
        return screenWidth;
    }
    
    public int getScreenWidthDip() {
        return screenWidthDip;
    }


}
