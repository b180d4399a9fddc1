// Stands in for PlaceHolderView's SwipePlaceHolderView (com.mindorks.placeholderview): a stack of
// cards built from annotated card objects. The first card added is on top; a swipe (doSwipe or a
// horizontal drag past the swipe distance) removes it and calls its @SwipeIn (right) or @SwipeOut
// (left) method.
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.swipe.SwipeIn;
import com.mindorks.placeholderview.annotations.swipe.SwipeOut;
import com.mindorks.placeholderview.annotations.swipe.SwipeView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SwipePlaceHolderView extends FrameLayout {

    private final List<Object> cards = new ArrayList<>();
    /** One frame per card, in the same order: the card's layout, then its in and out messages. */
    private final List<FrameLayout> frames = new ArrayList<>();
    private int displayViewCount = 20;
    private float widthSwipeDistFactor = 3f;
    private SwipeDecor decor = new SwipeDecor();
    private float downX;

    public SwipePlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Builder getBuilder() {
        return new Builder();
    }

    public class Builder {

        public Builder setDisplayViewCount(int count) {
            displayViewCount = count;
            return this;
        }

        public Builder setIsUndoEnabled(boolean undoEnabled) {
            // Ignored: a swiped card can never be brought back here, unlike the library, which can
            // undo the last swipe.
            return this;
        }

        public Builder setHeightSwipeDistFactor(float factor) {
            // The factor is ignored, since this stub never swipes on vertical movement, while the
            // library also swipes a card dragged far enough up or down.
            return this;
        }

        /** A drag wider than the view width divided by this factor swipes the card. */
        public Builder setWidthSwipeDistFactor(float factor) {
            widthSwipeDistFactor = factor;
            return this;
        }

        public Builder setSwipeDecor(SwipeDecor swipeDecor) {
            decor = swipeDecor;
            return this;
        }
    }

    /** Inflates the card's @Layout under the cards already stacked, binds its fields and resolves it. */
    public void addView(Object card) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        FrameLayout frame = new FrameLayout(getContext());
        View root = inflater.inflate(card.getClass().getAnnotation(Layout.class).value(), frame, false);
        frame.addView(root);
        for (int layout : new int[]{decor.inMsgLayout, decor.outMsgLayout}) {
            View msg = layout != 0 ? inflater.inflate(layout, frame, false) : new View(getContext());
            msg.setVisibility(GONE);
            frame.addView(msg);
        }
        try {
            for (Field f : card.getClass().getDeclaredFields()) {
                f.setAccessible(true);
                com.mindorks.placeholderview.annotations.View view
                        = f.getAnnotation(com.mindorks.placeholderview.annotations.View.class);
                if (view != null) f.set(card, root.findViewById(view.value()));
                if (f.isAnnotationPresent(SwipeView.class)) f.set(card, root);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        cards.add(card);
        frames.add(frame);
        super.addView(frame, 0, new LayoutParams(decor.width != 0 ? decor.width : LayoutParams.MATCH_PARENT,
                decor.height != 0 ? decor.height : LayoutParams.MATCH_PARENT, decor.gravity));
        arrange();
        call(card, Resolve.class);
    }

    public void doSwipe(boolean swipeIn) {
        if (cards.isEmpty()) return;
        Object card = cards.remove(0);
        removeView(frames.remove(0));
        arrange();
        call(card, swipeIn ? SwipeIn.class : SwipeOut.class);
    }

    private void arrange() {
        for (int i = 0; i < frames.size(); i++) {
            View frame = frames.get(i);
            frame.setVisibility(i < displayViewCount ? VISIBLE : GONE);
            frame.setScaleX(1 - i * decor.relativeScale);
            frame.setScaleY(1 - i * decor.relativeScale);
            frame.setTranslationY(i * decor.paddingTop);
        }
    }

    private static void call(Object card, Class<? extends Annotation> annotation) {
        for (Method m : card.getClass().getDeclaredMethods()) {
            if (!m.isAnnotationPresent(annotation)) continue;
            try {
                m.setAccessible(true);
                m.invoke(card);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downX = event.getX();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /** Drags the top card sideways; let go past the swipe distance, it is swiped that way. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (frames.isEmpty()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) downX = event.getX();
        float dx = event.getX() - downX;
        boolean end = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        FrameLayout top = frames.get(0);
        // Only sideways movement is followed here; in the library the card also follows the finger
        // vertically.
        top.setTranslationX(end ? 0 : dx);
        top.setRotation(end || getWidth() == 0 ? 0 : decor.maxChangeAngle * dx / getWidth());
        top.getChildAt(1).setVisibility(!end && dx > 0 ? VISIBLE : GONE);
        top.getChildAt(2).setVisibility(!end && dx < 0 ? VISIBLE : GONE);
        // A released card is swiped or snaps straight back with no animation, whereas the library
        // animates the card away or back into place.
        if (action == MotionEvent.ACTION_UP && Math.abs(dx) > getWidth() / widthSwipeDistFactor) doSwipe(dx > 0);
        return true;
    }
}
