package com.v.mobile.ui;

/**
 * Surface kinds that BaseScreen branches on for closing, stacking and container lookup.
 */
public enum SurfaceType {

    /**
     * 真实Surface
     */
    SURFACE_REAL,

    /**
     * 子Surface
     */
    SURFACE_CHILD,

    /**
     * 虚拟Surface
     */
    SURFACE_VIRTUAL;

}
