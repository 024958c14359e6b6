/*
 * Gesture listener bound to an IconSizeView at construction; both overridden gestures, swipe-down
 * and the long press, only call getClass on the owner and change no state.
 */
package iconpicker;

import android.content.Context;

import app.util.GestureTouchListener;

/**
 * Touch listener for {@link IconSizeView}.
 */

public final class IconSizeTouchView extends GestureTouchListener {

    public final IconSizeView owner;

    public IconSizeTouchView(IconSizeView view, Context context) {
        super(context);
        this.owner = view;
    }

    @Override
    public void onSwipeDown() {
        this.owner.getClass();
    }

    @Override
    public void onLongPress2() {
        this.owner.getClass();
    }

}
