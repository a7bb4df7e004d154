/*
 * Builds a horizontal row of tappable tabs, each a text label plus an icon, and tracks which one
 * is open. setMenuTabs creates one tab per string through addTab. addTab puts every tab view at an
 * even child index, followed by a divider at the next odd index, and stores that even index as the
 * tab's tag. Taps go to switchTab, while selectTab and closeMenu change the same state from code.
 * All three read and write current_tab_position, and they report tab numbers to MenuOnClick as the
 * child index divided by two.
 */
package com.renvavia.yykf.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvavia.yykf.R;

import java.util.List;

public class DropDownMenu extends LinearLayout {

    /**
     * Vertical padding in pixels applied above and below each tab's content.
     */
    private int menuMarginTopAndBottom = 0;
    /**
     * Drawable resource ids for the icon of the open tab and of closed tabs; both start at 0 and
     * are set only from layout attributes.
     */
    private int menuSelectedIcon;
    private int menuUnselectedIcon;
    /**
     * lineShow decides whether dividers are VISIBLE or GONE, and lineColor is their background
     * color.
     */
    private boolean lineShow = false;
    private int lineColor = 0xff111111;


    /**
     * Text colors for open and closed tabs; whether a tab is open is read back from its label's
     * current color, so the two must differ for a tap to open a tab.
     */
    private int textSelectedColor = 0xff890c85;
    private int textUnselectedColor = 0xff111111;
    private int menuTextSize = 15;
    /**
     * Child index (not tab number) of the open tab, or -1 when none is open; for example, the
     * third tab is child 4.
     */
    private int current_tab_position = -1;

    /**
     * Optional listener; every call site checks it for null, so the menu also works without one.
     */
    private MenuOnClick mMenuOnClick;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both other constructors end here; orientation is set before init so tabs lay out left to
     * right.
     */
    public DropDownMenu(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.HORIZONTAL);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attributes are read by raw index into the R.styleable.DropDownMenu array, so each index
        // must match the attribute order in that styleable; any attribute absent from the layout
        // keeps the field's initial value, which is passed as the default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);

        int textSelectedColor = typedArray.getColor(6, this.textSelectedColor);
        this.textSelectedColor = textSelectedColor;
        int textUnselectedColor = typedArray.getColor(7, this.textUnselectedColor);
        this.textUnselectedColor = textUnselectedColor;

        int menuTextSize = typedArray.getDimensionPixelSize(4, (int) this.menuTextSize);
        this.menuTextSize = menuTextSize;

        int menuSelectedIcon = typedArray.getResourceId(3, this.menuSelectedIcon);
        this.menuSelectedIcon = menuSelectedIcon;
        int menuUnselectedIcon = typedArray.getResourceId(5, this.menuUnselectedIcon);
        this.menuUnselectedIcon = menuUnselectedIcon;
        int menuMarginTopAndBottom = typedArray.getDimensionPixelSize(2, this.menuMarginTopAndBottom);
        this.menuMarginTopAndBottom = menuMarginTopAndBottom;
        boolean lineShow = typedArray.getBoolean(1, this.lineShow);
        this.lineShow = lineShow;
        int lineColor = typedArray.getColor(0, this.lineColor);
        this.lineColor = lineColor;
        // recycle hands the TypedArray back to the framework, so it must come after the last read.
        typedArray.recycle();
    }

    /**
     * Tags and child indices line up only when the menu starts with no children, because tab i is
     * inserted at child index 2*i; for example, ["A","B","C"] puts A at 0, B at 2 and C at 4, with
     * dividers at 1, 3 and 5.
     */
    public void setMenuTabs(@NonNull List<String> menuTabs) {

        for (int i = 0; i < menuTabs.size(); i++) {
            addTab(menuTabs.get(i), i);
        }
    }

    /**
     * 添加菜单项
     */
    private void addTab(String tab, int position) {

        //动态添加menulayout
        LinearLayout menuLayout = new LinearLayout(getContext());
        // A width of 0 with weight 1 splits the row evenly among all tabs, whatever the label
        // lengths.
        LayoutParams menuParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        menuLayout.setLayoutParams(menuParams);
        menuLayout.setOrientation(LinearLayout.HORIZONTAL);
        menuLayout.setGravity(Gravity.CENTER);
        int menuLayoutPosition = position * 2;  //由于每个tab后面添加一条分割线，目的是统一位置，所以这里要*2
        menuLayout.setTag(menuLayoutPosition);  //为了记录当前点的的是哪个item 设置个position标签
        menuLayout.setPadding(0, menuMarginTopAndBottom, 0, menuMarginTopAndBottom);

        //标题
        TextView menuTv = new TextView(getContext());
        // The label width is capped by a dimension resource and cut to a single line with a
        // trailing ellipsis, so a long title cannot widen its tab.
        float dimension = getResources().getDimension(R.dimen.dp_150);
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        menuTv.setMaxWidth((int) dimension);
        menuTv.setSingleLine();
        menuTv.setEllipsize(TextUtils.TruncateAt.END);
        menuTv.setGravity(Gravity.CENTER);
        menuTv.setTextColor(textUnselectedColor);
        menuTv.setLayoutParams(textParams);
        menuTv.setText(tab);

        //图标
        ImageView menuIv = new ImageView(getContext());
        // dpTpPx converts the 15 dp icon size and the 10 dp gap to pixels for this screen's
        // density.
        LayoutParams ivParams = new LayoutParams(dpTpPx(15), dpTpPx(15));
        ivParams.leftMargin = dpTpPx(10);
        ivParams.gravity = Gravity.CENTER_VERTICAL;
        menuIv.setLayoutParams(ivParams);
        // Every tab starts closed, with the unselected color and the unselected icon.
        menuIv.setImageDrawable(getResources().getDrawable(menuUnselectedIcon));

        menuLayout.addView(menuTv);
        menuLayout.addView(menuIv);
        // The listener sits on the whole tab layout, whose tag switchTab reads, so a tap on either
        // the label or the icon counts.
        menuLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(view);
            }
        });

        //添加每个tab之间的分割线
        View lineView = new View(getContext());
        lineView.setBackgroundColor(lineColor);
        LayoutParams lineparams = new LayoutParams(dpTpPx(1), LayoutParams.MATCH_PARENT);
        lineView.setLayoutParams(lineparams);
        if (lineShow) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }
        addView(menuLayout, menuLayoutPosition);
        addView(lineView, menuLayoutPosition + 1);
    }

    private void switchTab(View view) {
        // The tag is the tab's child index, for example 2 for the second tab.
        current_tab_position = (int) view.getTag();

        // onTabOnClickListener fires before any state changes, with the tab number given as child
        // index / 2, so child 2 is reported as 1.
        if (mMenuOnClick != null) {
            mMenuOnClick.onTabOnClickListener(view, current_tab_position / 2);  //这里*2是为了更改状态时统一定位，现在除回去方便确定位置
        }
        // Walks every child; the instanceof check skips the plain View dividers, so only tabs are
        // restyled.
        for (int i = 0; i < getChildCount(); i++) {
            View mview = getChildAt(i);
            if (mview instanceof LinearLayout) {
                LinearLayout innerView = (LinearLayout) mview;
                TextView tabTextView = (TextView) innerView.getChildAt(0);
                ImageView imageView = (ImageView) innerView.getChildAt(1);

                if (current_tab_position == i) {
                    // A tab counts as open when its label already shows textSelectedColor. Tapping
                    // an open tab closes it and calls onClosePositionListener. Tapping a closed
                    // tab opens it and calls onShowPositionListener. Either way every other tab is
                    // reset to closed.
                    if (tabTextView.getCurrentTextColor() == textSelectedColor) {
                        if (mMenuOnClick != null) {
                            mMenuOnClick.onClosePositionListener(i / 2);
                        }
                        current_tab_position = -1;
                        tabTextView.setTextColor(textUnselectedColor);
                        imageView.setImageDrawable(getResources().getDrawable(menuUnselectedIcon));
                    } else {
                        if (mMenuOnClick != null) {
                            mMenuOnClick.onShowPositionListener(i / 2);
                        }
                        current_tab_position = i;
                        tabTextView.setTextColor(textSelectedColor);
                        imageView.setImageDrawable(getResources().getDrawable(menuSelectedIcon));
                    }
                } else {
                    tabTextView.setTextColor(textUnselectedColor);
                    imageView.setImageDrawable(getResources().getDrawable(menuUnselectedIcon));
                }
            }
        }
    }

    public void setMenuListener(MenuOnClick menuOnClick) {
        this.mMenuOnClick = menuOnClick;
    }

    /**
     * 按子视图位置选择相应项
     */
    public void selectTab(int position) {
        // position is a child index, not a tab number, so pass 2*tab (for example 4 for the third
        // tab); the toggle and the show/close callbacks match a tap, but onTabOnClickListener is
        // not called.
        for (int i = 0; i < getChildCount(); i++) {

            if (getChildAt(i) instanceof LinearLayout) {
                LinearLayout innerView = (LinearLayout) getChildAt(i);
                TextView tabTextView = (TextView) innerView.getChildAt(0);
                ImageView imageView = (ImageView) innerView.getChildAt(1);
                if (position == i) {
                    if (tabTextView.getCurrentTextColor() == textSelectedColor) {
                        if (mMenuOnClick != null) {
                            mMenuOnClick.onClosePositionListener(i / 2);
                        }
                        current_tab_position = -1;
                        tabTextView.setTextColor(textUnselectedColor);
                        imageView.setImageDrawable(getResources().getDrawable(menuUnselectedIcon));
                    } else {
                        if (mMenuOnClick != null) {
                            mMenuOnClick.onShowPositionListener(i / 2);
                        }
                        current_tab_position = i;
                        tabTextView.setTextColor(textSelectedColor);
                        imageView.setImageDrawable(getResources().getDrawable(menuSelectedIcon));
                    }
                } else {
                    tabTextView.setTextColor(textUnselectedColor);
                    imageView.setImageDrawable(getResources().getDrawable(menuUnselectedIcon));
                }
            }
        }

    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Only restores the open tab's closed look and clears current_tab_position; unlike a tap,
        // it reports nothing to the listener. Because the field holds a child index, getChildAt
        // returns the tab layout directly.
        if (current_tab_position != -1) {
            LinearLayout innerView = (LinearLayout) getChildAt(current_tab_position);
            TextView tabTextView = (TextView) innerView.getChildAt(0);
            ImageView imageView = (ImageView) innerView.getChildAt(1);
            tabTextView.setTextColor(textUnselectedColor);
            imageView.setImageDrawable(getResources().getDrawable(menuUnselectedIcon));
            current_tab_position = -1;
        }
    }

    public int dpTpPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 15 dp is
        // 41.25 px, plus 0.5 gives 41.75, which truncates to 41.
        return ((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5));
    }

    /**
     * Reverse of dpTpPx using the given context's density: 100 px at density 2.75 is 36.36 dp,
     * plus 0.5 truncates to 36.
     */
    public int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Callback for tab taps; every position it receives is a tab number counted from 0, in the
     * order the titles were passed to setMenuTabs.
     */
    public interface MenuOnClick {
        /**
         * 点击tab返回点击View 和 列表开或关
         */
        void onTabOnClickListener(View v, int position);

        /**
         * 点击tab展开列表
         */
        void onShowPositionListener(int position);

        /**
         * 点击tab关闭列表
         */
        void onClosePositionListener(int position);

    }
}
