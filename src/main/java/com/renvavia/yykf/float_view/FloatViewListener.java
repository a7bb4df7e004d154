package com.renvavia.yykf.float_view;

/**
 * Taps on the floating window: its close button, or the window itself.
 */
public interface FloatViewListener {

    void onClose();

    void onClick();
}
