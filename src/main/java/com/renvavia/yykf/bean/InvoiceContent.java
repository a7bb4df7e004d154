/*
 * Selectable invoice content option whose display text, returned by getText, is its name. The
 * value field is not used for display.
 */
package com.renvavia.yykf.bean;

import com.renvavia.yykf.common.interf.ISelectItemData;

public class InvoiceContent implements ISelectItemData {
    /**
     * name : 发票内容
     * value : 选中状态
     */

    public String name;
    public String value;
    @Override
    public String getText() {
        return name;
    }
}
