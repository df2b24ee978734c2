/*
 * Refresh hook that RefreshLoadListView calls when its list settles at the very top.
 */
package com.v.mobile.ui.widget;

public interface RefreshCallback {

    void onRefresh();
    
}
