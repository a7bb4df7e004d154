/*
 * Provides a title bar that inflates its own layout into itself, with setters for a left icon and
 * left text, a bold centre title, two right-hand texts and a right icon that carries a numeric
 * badge. Every constructor chains to the three-argument one, which runs initView once to cache the
 * child views that all later calls act on. Most setters do nothing when their view is missing from
 * the layout, and the text-listener setters also ignore a null listener. The text-size setters
 * pass their argument through px2sp before handing it to TextView.
 */
package com.renvavia.yykf.widget;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.renvavia.yykf.R;
import com.renvavia.yykf.utils.StringUtils;

public class CustomTopBar extends RelativeLayout {

    private TextView leftText;
    private TextView rightText;
    private TextView rightText2;
    private TextView midText;
    /**
     * Badge-capable image, the view that setRightImgRedNum writes to.
     */
    private BGABadgeImageView right_img;
    private LinearLayout ll_left;
    private ImageView leftImage;

    public CustomTopBar(Context context) {
        this(context, null);
    }

    public CustomTopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the layout's children join this RelativeLayout and inflate
        // returns this view itself.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.custom_title_bar, this, true);
        ll_left = (LinearLayout) inflate.findViewById(R.id.ll_left);
        leftImage = (ImageView) inflate.findViewById(R.id.left_image);
        right_img = (BGABadgeImageView) inflate.findViewById(R.id.right_img);
        leftText = (TextView) inflate.findViewById(R.id.left_text);
        midText = (TextView) inflate.findViewById(R.id.mid_text);
        rightText = (TextView) inflate.findViewById(R.id.right_text);
        rightText2 = (TextView) inflate.findViewById(R.id.right_text2);

        // Fake bold thickens the strokes on the paint, so the title turns bold whatever typeface
        // the layout gives it.
        midText.getPaint().setFakeBoldText(true);
        // Runs after super has applied the XML attributes, so it replaces any background set
        // there.
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    public void setLeftImage(int id) {
        if (leftImage != null) {
            leftImage.setImageResource(id);
        }
    }

    public void setLeftImageVisib(boolean isVisable) {
        if (leftImage != null) {
            // GONE rather than INVISIBLE, so a hidden view frees its space in the bar; the other
            // visibility setters work the same way.
            leftImage.setVisibility(isVisable ? VISIBLE : GONE);
        }
    }

    public void setRightImg(int id) {
        if (right_img != null) {
            right_img.setImageResource(id);
        }
    }

    public void setRightImageVisib(boolean isVisable) {
        if (right_img != null) {
            right_img.setVisibility(isVisable ? VISIBLE : GONE);
        }
    }

    public void setRightImgListener(OnClickListener listener) {
        // Unlike the text-listener setters, this passes null through, which clears the icon's
        // listener.
        right_img.setOnClickListener(listener);
    }

    public void setRightImgRedNum(String redNum) {
        // When StringUtils.isEmpty rejects the input, the current badge is left as it is.
        if (!StringUtils.isEmpty(redNum)) {
            // The string is parsed, so "150" shows "99+" and "7" shows "7"; a non-numeric string
            // throws NumberFormatException.
            if (Integer.valueOf(redNum) > 99) {
                right_img.showTextBadge("99+");
            } else {
                right_img.showTextBadge(redNum);
            }
        }
    }

    public void setLeftText(@StringRes int id) {
        if (leftText != null) {
            leftText.setText(id);
        }
    }

    public void setleftTextColor(@ColorRes int id) {
        if (leftText != null) {
            leftText.setTextColor(getResources().getColor(id));
        }
    }

    public void setLeftText(String text) {
        if (leftText != null) {
            leftText.setText(text);
        }
    }

    public void setLeftTextVisib(boolean isVisable) {
        if (leftText != null) {
            leftText.setVisibility(isVisable ? VISIBLE : GONE);
        }
    }

    public void setMidText(@StringRes int id) {
        if (midText != null) {
            midText.setText(id);
        }
    }

    public void setMidText(String text) {
        if (midText != null) {
            midText.setText(text);
        }
    }

    public void setMidTextColor(@ColorRes int id) {
        if (midText != null) {
            midText.setTextColor(getResources().getColor(id));
        }
    }

    public void setRightText(@StringRes int id) {
        if (rightText != null) {
            rightText.setText(id);
        }
    }

    public String getRightText() {
        // Returns the right text with surrounding whitespace trimmed.
        return rightText.getText().toString().trim();
    }
    public void setRightText(String text) {
        if (rightText != null) {
            rightText.setText(text);
        }
    }

    public void setRightTextVisib(boolean isVisable) {
        if (rightText != null) {
            rightText.setVisibility(isVisable ? VISIBLE : GONE);
        }
    }

    public void setRightTextColor(@ColorRes int id) {
        if (rightText != null) {
            rightText.setTextColor(getResources().getColor(id));
        }
    }

    public void setRightTextBgRes(int id) {
        if (rightText != null) {
            rightText.setBackgroundResource(id);
        }
    }

    public void setRightTextSize(float sp) {
        if (rightText != null) {
            // The argument is divided by scaledDensity and rounded, then setTextSize reads the
            // result as sp; for example 42 at scaledDensity 3.0 becomes 14 and is set as 14sp.
            int px = px2sp(getContext(), sp);
            rightText.setTextSize(px);
        }
    }


    /* ************************************************************************************************

                                                    第二个右边

     ************************************************************************************************/
    public void setRightText2(@StringRes int id) {
        // The second right-hand text; its methods mirror those of the first.
        if (rightText2 != null) {
            rightText2.setText(id);
        }
    }

    public String getRightText2() {
        // Same trimming as getRightText, for the second right text.
        return rightText2.getText().toString().trim();
    }
    public void setRightText2(String text) {
        if (rightText2 != null) {
            rightText2.setText(text);
        }
    }

    public void setRightTextVisib2(boolean isVisable) {
        if (rightText2 != null) {
            rightText2.setVisibility(isVisable ? VISIBLE : GONE);
        }
    }

    public void setRightTextColor2(@ColorRes int id) {
        if (rightText2 != null) {
            rightText2.setTextColor(getResources().getColor(id));
        }
    }

    public void setRightTextBgRes2(int id) {
        if (rightText2 != null) {
            rightText2.setBackgroundResource(id);
        }
    }

    public void setRightTextSize2(float sp) {
        if (rightText2 != null) {
            // Same px2sp conversion as setRightTextSize.
            int px = px2sp(getContext(), sp);
            rightText2.setTextSize(px);
        }
    }


    /* ************************************************************************************************

                     下面是尺寸设置

     ************************************************************************************************/
    public void setLeftTextSize(float sp) {
        if (leftText != null) {
            // Converted the same way as in setRightTextSize.
            int px = px2sp(getContext(), sp);
            leftText.setTextSize(px);
        }
    }

    public void setMidTextSize(float sp) {
        if (midText != null) {
            // Converted the same way as in setRightTextSize.
            int px = px2sp(getContext(), sp);
            midText.setTextSize(px);
        }
    }


    /* ************************************************************************************************

                     下面是点击事件

     ************************************************************************************************/
    public void setLeftClickListener(OnClickListener listener) {
        if (ll_left != null) {
            // A null listener is ignored, so this cannot remove a listener that was already set;
            // the three setters below behave alike.
            if (listener != null) {
                ll_left.setOnClickListener(listener);
            }
        }
    }

    public void setLeftTextClickListener(OnClickListener listener) {
        if (leftText != null) {
            if (listener != null) {
                leftText.setOnClickListener(listener);
            }
        }
    }

    public void setRightTextClickListener(OnClickListener listener) {
        if (rightText != null ) {
            if (listener != null) {
                rightText.setOnClickListener(listener);
            }
        }
    }

    public void setRightTextClickListener2(OnClickListener listener) {
        if (rightText2 != null ) {
            if (listener != null) {
                rightText2.setOnClickListener(listener);
            }
        }
    }

    /**
     * 将px值转换为sp值，保证文字大小不变
     */
    public static int px2sp(Context context, float pxValue) {
        // scaledDensity includes the user's font scale, so the result gets smaller as that setting
        // grows.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to nearest for positive values: 40 / 3.0 = 13.33,
        // plus 0.5 is 13.83, cast to 13, while 44 / 3.0 = 14.67 gives 15.
        return (int) (pxValue / fontScale + 0.5f);
    }

}
