/*
 * Overlay layout that dims the screen with a translucent black layer and places four hint icons
 * over it. The sliding icon sits centered, the refresh icon at the top center, the playing icon at
 * the bottom center and the install icon at the bottom right. The bottom icons are positioned
 * against the background view, so it is added first.
 */
package com.dt.radio.mobile.guide.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dt.radio.mobile.DrawableIds;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

public class MenuOverlayView extends BaseLayout {
    public MenuOverlayView(Context context) {
        super(context);
    }

    @Override
    protected void onInit(Context context, ScreenMetrics screenMetrics) {
        super.onInit(context, screenMetrics);

        View bgView = new View(context);
        // ARGB 0x99000000 is black with alpha 0x99 (153 of 255), roughly 60 percent opaque.
        bgView.setBackgroundColor(0x99000000);
        this.addChild(bgView, (new RelativeParams(context, 0.0F, 0.0F, 0.0F, 0.0F, -1.0F, -1.0F)));

        ImageView slidingImage = new ImageView(context);
        slidingImage.setBackgroundResource(DrawableIds.icon_sliding);
        this.addChild(slidingImage, (new RelativeParams(context, 0.0F, 0.0F, 0.0F, 0.0F, -2.0F, -2.0F)).centerInParent());

        ImageView refreshImage = new ImageView(context);
        refreshImage.setBackgroundResource(DrawableIds.icon_refresh);
        // The refresh hint sits at the top center, pushed down by the third offset argument of 55.
        this.addChild(refreshImage, (new RelativeParams(context, 0.0F, 0.0F, 55.0F, 0.0F, -2.0F, -2.0F)).alignParentTop().centerHorizontal());

        ImageView playImage = new ImageView(context);
        playImage.setBackgroundResource(DrawableIds.icon_playing);
        // The playing hint lines up with the bottom of the dimming layer and is centered
        // horizontally.
        this.addChild(playImage, (new RelativeParams(context, 0.0F, 0.0F, 0.0F, 0.0F, -2.0F, -2.0F)).alignBottom(bgView).centerHorizontal());

        ImageView installImage = new ImageView(context);
        installImage.setBackgroundResource(DrawableIds.icon_install);
        // The install hint lines up with the bottom of the dimming layer at the right edge.
        this.addChild(installImage, (new RelativeParams(context, 0.0F, 0.0F, 0.0F, 0.0F, -2.0F, -2.0F)).alignBottom(bgView).alignParentRight());
    }
}
