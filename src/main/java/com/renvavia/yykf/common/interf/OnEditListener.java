/*
 * Callback for switching edit mode on or off and for delete requests.
 */
package com.renvavia.yykf.common.interf;

public interface OnEditListener  {

    void onEdit(boolean isEdit);

    void onDelete();
}
