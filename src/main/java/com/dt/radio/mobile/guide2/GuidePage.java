/*
 * Base for guide pages laid out by a ClassListView built around the page, with subclasses
 * supplying titles, item types, count, selection and first-run state. Entry slides the page down
 * from above with an overshoot, and exit slides it back up with an anticipate curve, each over 500
 * ms.
 */
package com.dt.radio.mobile.guide2;

import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.dt.radio.mobile.channel.ClassListView;
import com.dt.radio.mobile.widget.BasePage;
import com.v.mobile.ui.widget.BaseLayout;

public abstract class GuidePage extends BasePage {

    public abstract boolean isFirstRun();

    public abstract String getTitle(int index);

    public abstract String getSubtitle();

    public abstract int getCount();

    @Override
    protected BaseLayout createContentView() {
        return (new ClassListView(this)).initLayout();
    }

    public abstract void onSelect(int index);

    public abstract void markGuideSeen();

    public abstract int getItemType(int index);

    @Override
    public Animation createEnterAnimation() {
        // The page slides down from 90% of the parent's height above into place.
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, -0.9F, Animation.RELATIVE_TO_PARENT, 0.0F);
        anim.setDuration(500L);
        anim.setInterpolator(new OvershootInterpolator());
        // Fill-after keeps the page at the animation's end position; without it the view would
        // snap back to where its layout placed it.
        anim.setFillAfter(true);
        return anim;
    }

    @Override
    public Animation createExitAnimation() {
        // Mirror of the entry: from rest to 90% of the parent's height above.
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, -0.9F);
        anim.setDuration(500L);
        anim.setInterpolator(new AnticipateInterpolator());
        anim.setFillAfter(true);
        return anim;
    }
}
