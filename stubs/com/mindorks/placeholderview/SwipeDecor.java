// Stands in for PlaceHolderView's SwipeDecor: how SwipePlaceHolderView sizes, stacks and tilts its cards.
package com.mindorks.placeholderview;

import android.view.Gravity;

public class SwipeDecor {

    int width, height, gravity = Gravity.CENTER, paddingTop, inMsgLayout, outMsgLayout;
    float relativeScale, maxChangeAngle;

    public SwipeDecor setViewWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeDecor setViewHeight(int height) {
        this.height = height;
        return this;
    }

    public SwipeDecor setViewGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Vertical offset in px between one stacked card and the next. */
    public SwipeDecor setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
        return this;
    }

    /** How much smaller each stacked card is than the one above it. */
    public SwipeDecor setRelativeScale(float relativeScale) {
        this.relativeScale = relativeScale;
        return this;
    }

    /** Tilt in degrees of the top card dragged across the whole view width. */
    public SwipeDecor setSwipeMaxChangeAngle(float maxChangeAngle) {
        this.maxChangeAngle = maxChangeAngle;
        return this;
    }

    /** Layout shown over the top card while it is dragged right (swipe in). */
    public SwipeDecor setSwipeInMsgLayoutId(int layout) {
        inMsgLayout = layout;
        return this;
    }

    /** Layout shown over the top card while it is dragged left (swipe out). */
    public SwipeDecor setSwipeOutMsgLayoutId(int layout) {
        outMsgLayout = layout;
        return this;
    }
}
