package app.util;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Objects;

public class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;
    public float firstStartY;
    public float firstY;
    public float secondStartY;
    public float secondY;
    public int pointerPhase = 0;

    public GestureTouchListener(final Context context) {
        this.gestureDetector = new GestureDetector(context, new SwipeGestureListener());
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        this.gestureDetector.onTouchEvent(motionEvent);
        if (motionEvent.getPointerCount() != 1) {
            switch (motionEvent.getAction() & 0xFF) {
                case 2: {
                    if (this.pointerPhase == 1) {
                        this.firstY = motionEvent.getY(0);
                        this.secondY = motionEvent.getY(1);
                        break;
                    }
                    break;
                }
                case 5: {
                    this.pointerPhase = 1;
                    this.firstStartY = motionEvent.getY(0);
                    this.secondStartY = motionEvent.getY(1);
                    break;
                }
                case 6: {
                    this.pointerPhase = 0;
                    final int threshold = 100;
                    final float firstDelta = this.firstStartY - this.firstY;
                    final float secondDelta = this.secondStartY - this.secondY;
                    final float abs = Math.abs(firstDelta);
                    if (abs > (float)threshold && Math.abs(secondDelta) > (float)threshold && ((firstDelta > 0.0f && secondDelta > 0.0f) || (firstDelta < 0.0f && secondDelta < 0.0f))) {
                        if (this.firstStartY > this.firstY) {
                            this.onTwoFingerSwipeUp();
                        } else {
                            this.onTwoFingerSwipeDown();
                        }
                    }
                    this.pointerPhase = 0;
                    break;
                }
            }
        }
        motionEvent.getAction();
        return true;
    }

    public void onDoubleTap2() {
    }

    public void onSingleTap(final MotionEvent motionEvent) {
    }

    public void onLongPress2() {
    }

    // Has no default behaviour; calling it without an override throws
    public void onSwipeDown() {
        throw null;
    }

    public void onSwipeUp() {
    }

    public void onTwoFingerSwipeDown() {
    }

    public void onTwoFingerSwipeUp() {
    }

    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(final MotionEvent motionEvent) {
            GestureTouchListener.this.onDoubleTap2();
            Log.d("alex", " double click");
            return true;
        }

        @Override
        public boolean onDown(final MotionEvent motionEvent) {
            return true;
        }

        @Override
        public boolean onFling(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float velocityX, final float velocityY) {
            try {
                final float deltaY = motionEvent2.getY() - motionEvent.getY();
                final float deltaX = motionEvent2.getX() - motionEvent.getX();
                final int threshold = 100;
                final boolean handled = false;
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    if (!(Math.abs(deltaX) > (float) threshold) || !(Math.abs(velocityX) > (float) threshold)) {
                        return false;
                    }
                    if (deltaX > 0.0f) {
                        Objects.requireNonNull(GestureTouchListener.this);
                    } else {
                        Objects.requireNonNull(GestureTouchListener.this);
                    }
                    return true;
                } else {
                    boolean result = handled;
                    if (Math.abs(deltaY) > (float) threshold) {
                        result = handled;
                        if (Math.abs(velocityY) > (float) threshold) {
                            if (deltaY > 0.0f) {
                                GestureTouchListener.this.onSwipeDown();
                            } else {
                                GestureTouchListener.this.onSwipeUp();
                            }
                            result = true;
                        }
                    }
                    return result;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return false;
        }

        @Override
        public void onLongPress(final MotionEvent motionEvent) {
            GestureTouchListener.this.onLongPress2();
            super.onLongPress(motionEvent);
        }

        @Override
        public boolean onSingleTapConfirmed(final MotionEvent motionEvent) {
            GestureTouchListener.this.onSingleTap(motionEvent);
            Log.d("alex", "click");
            return true;
        }
    }
}
