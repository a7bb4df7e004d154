/*
 * Implemented by selectable items to supply the text shown for them.
 */
package com.renvavia.yykf.common.interf;

public interface ISelectItemData {

    /**
     * 显示内容
     */
    String getText();
}
