/*
 * Builds a vertical form row by inflating a fixed layout into itself and then applying styled
 * attributes: a label, a hint, starting text, an edit switch, a drop-down arrow and a search area
 * with its own hint. The views must be looked up before the attributes are applied, because
 * initAttr writes straight into them. After construction, callers attach click listeners, push a
 * chosen value in with setSelectText and read it back trimmed with getSelectText. isSelect reports
 * whether a non-empty value was ever pushed in that way.
 */
package com.renvavia.yykf.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvavia.yykf.R;
import com.renvavia.yykf.utils.StringUtils;

public class MHRegisterLayout extends LinearLayout {

    private TextView left_name_tv;
    private EditText middle_et;
    private ImageView down_img;
    private LinearLayout search_ll;
    private TextView search_hint_tv;
    private RelativeLayout select_rl;
    /**
     * Becomes true only in setSelectText when it gets non-empty text, and nothing here sets it
     * back to false.
     */
    private boolean select = false;

    public MHRegisterLayout(Context context) {
        this(context, null);
    }

    public MHRegisterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MHRegisterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        // The array is obtained before the views exist but read only after initView. It is
        // recycled as soon as initAttr returns, so it must not be kept.
        TypedArray mArray = context.obtainStyledAttributes(attrs, R.styleable.MHRegisterLayout);
        initView();
        initAttr(mArray);
        mArray.recycle();
    }

    private void initAttr(TypedArray array) {
        // Values are read by index into the styleable array, so these numbers must follow the
        // order of its attributes. Index 0 is the edit switch, which defaults to true; the arrow
        // and search switches default to false.
        String left = array.getString(1);
        String hint = array.getString(2);
        String middle = array.getString(3);
        boolean canEdit = array.getBoolean(0, true);
        boolean showDown = array.getBoolean(5, false);
        boolean showSearch = array.getBoolean(6, false);
        String hit = array.getString(4);
        left_name_tv.setText(left);
        // A null or empty hint or text leaves the inflated layout's own value in place. The label
        // and search hint, by contrast, are set even when null.
        if (!StringUtils.isEmpty(hint)) {
            middle_et.setHint(hint);
        }
        if (!StringUtils.isEmpty(middle)) {
            middle_et.setText(middle);
        }
        down_img.setVisibility(showDown ? VISIBLE : GONE);
        search_ll.setVisibility(showSearch ? VISIBLE : GONE);
        search_hint_tv.setText(hit);
        setEditEnable(canEdit);
    }

    private void initView() {
        // Because it attaches to this, the call returns this layout, so each lookup below searches
        // the newly added children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_register_layout, this, true);
        left_name_tv = (TextView) view.findViewById(R.id.left_name_tv);
        middle_et = (EditText) view.findViewById(R.id.middle_et);
        down_img = (ImageView) view.findViewById(R.id.down_img);
        search_ll = (LinearLayout) view.findViewById(R.id.search_ll);
        search_hint_tv = (TextView) view.findViewById(R.id.search_hint_tv);
        select_rl = (RelativeLayout) view.findViewById(R.id.select_rl);
    }

    /**
     * 设置是否可以编辑
     *
     * @param enable 是否可编辑
     */
    public void setEditEnable(boolean enable) {
        // With focus and long click turned off and the input type set to TYPE_NULL, the field
        // takes no keyboard input. A tap can still reach a listener set through setSelectListener,
        // so the field can act as a selector.
        middle_et.setFocusable(enable);
        middle_et.setFocusableInTouchMode(enable);
        middle_et.setLongClickable(enable);
        middle_et.setInputType(enable ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
    }

    public View getSelectView() {
        return middle_et;
    }

    /**
     * 设置监听
     */
    public void setSelectListener(OnClickListener l) {
        // Field and arrow share one listener, so a tap on either runs it; the View argument tells
        // them apart.
        middle_et.setOnClickListener(l);
        down_img.setOnClickListener(l);
    }

    public void setSearchListener(OnClickListener l) {
        search_ll.setOnClickListener(l);
    }

    public void setSelectText(String text) {
        // Null or empty text is ignored, so the field keeps its text and select is left unchanged.
        if (!StringUtils.isEmpty(text)) {
            select = true;
            middle_et.setText(text);
        }
    }

    public String getSelectText() {
        // Surrounding spaces are dropped, so "  ab " comes back as "ab".
        return middle_et.getText().toString().trim();
    }

    public boolean isSelect() {
        return select;
    }

    public void setHintText(String hint) {
        if (!StringUtils.isEmpty(hint)) {
            middle_et.setHint(hint);
        }
    }

    public void showDownImg(boolean show) {
        down_img.setVisibility(show ? VISIBLE : GONE);
    }

    public void showSearch(boolean show) {
        search_ll.setVisibility(show ? VISIBLE : GONE);
    }
}
