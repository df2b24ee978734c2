/*
 * Provider that starts the stunt itself when StuntLayout plays its release animation.
 */
package com.dt.radio.mobile.gesture;

public interface StuntTarget extends StuntAnimationProvider {
    void startStunt(StuntLayout stuntLayout);
}
