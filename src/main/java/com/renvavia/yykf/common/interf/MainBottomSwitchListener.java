/*
 * Callback receiving the position of a tapped bottom tab.
 */
package com.renvavia.yykf.common.interf;

/**
 * 点击底部Tab切换事件
 */
public interface MainBottomSwitchListener {

    void switchTab(int position);
}
