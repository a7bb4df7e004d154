/*
 * Click callback given both the dialog and the clicked view inside it.
 */
package com.renvavia.yykf.common.interf;

import android.app.Dialog;
import android.view.View;

public interface OnChildViewClickListener {
    void onClick(Dialog dialog, View view);
}
