package com.renvavia.yykf.float_view;

/**
 * A view shown in the floating window.
 */
public interface IFloatView {

    void setFloatViewListener(FloatViewListener listener);
}
