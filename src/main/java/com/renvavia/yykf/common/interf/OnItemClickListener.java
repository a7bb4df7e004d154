/*
 * Click callback that receives only the position of the clicked item.
 */
package com.renvavia.yykf.common.interf;

public interface OnItemClickListener {

    void onClick(int position);
}
