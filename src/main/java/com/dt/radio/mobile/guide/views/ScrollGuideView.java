/*
 * Overlay layout that dims the screen with the same translucent black layer as MenuOverlayView. It
 * shows a scroll hint icon in the center and a return icon centered near the bottom.
 */
package com.dt.radio.mobile.guide.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dt.radio.mobile.DrawableIds;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

public class ScrollGuideView extends BaseLayout {
    public ScrollGuideView(Context context) {
        super(context);
    }

    @Override
    protected void onInit(Context context, ScreenMetrics screenMetrics) {
        super.onInit(context, screenMetrics);

        View bgView = new View(context);
        // Black with alpha 0x99, about 60 percent opaque, so the screen below stays visible.
        bgView.setBackgroundColor(0x99000000);
        this.addChild(bgView, (new RelativeParams(context, 0.0F, 0.0F, 0.0F, 0.0F, -1.0F, -1.0F)));

        ImageView scrollImage = new ImageView(context);
        scrollImage.setBackgroundResource(DrawableIds.icon_img_scroll);
        this.addChild(scrollImage, (new RelativeParams(context, 0.0F, 0.0F, 0.0F, 0.0F, -2.0F, -2.0F)).centerInParent());

        ImageView jumpImage = new ImageView(context);
        jumpImage.setBackgroundResource(DrawableIds.icon_return);
        // The return icon is centered horizontally at the bottom, offset by the fourth argument of
        // 30.
        this.addChild(jumpImage, (new RelativeParams(context, 0.0F, 0.0F, 0.0F, 30.0F, -2.0F, -2.0F)).centerHorizontal().alignParentBottom());
    }
}
