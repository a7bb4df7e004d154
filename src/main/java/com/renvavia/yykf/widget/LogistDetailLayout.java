/*
 * A fixed four-step progress view for a shipment, inflated from a layout that gives each step a
 * SharpTextView label, a dot image and a location text. Each setStatu method paints its step as
 * reached: a primary-color background through the label's render proxy, white text and a blue dot
 * image. setStatu2 to setStatu4 also set their step's location text, while step one's text is set
 * separately through setStartName. The steps are independent, so any subset can be marked in any
 * order, and nothing here returns a step to its unreached look.
 */
package com.renvavia.yykf.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvavia.yykf.R;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.widget.sharpview.SharpTextView;

public class LogistDetailLayout extends RelativeLayout {
    /**
     * The fields in each group line up by suffix: statu_sharp, statu_dot and location_tv belong to
     * step one, the ones ending in 2 to step two, and so on through 4.
     */
    private SharpTextView statu_sharp;
    private SharpTextView statu_sharp2;
    private SharpTextView statu_sharp3;
    private SharpTextView statu_sharp4;

    private ImageView statu_dot;
    private ImageView statu_dot2;
    private ImageView statu_dot3;
    private ImageView statu_dot4;

    private TextView location_tv;
    private TextView location_tv2;
    private TextView location_tv3;
    private TextView location_tv4;

    public LogistDetailLayout(Context context) {
        this(context, null);
    }

    public LogistDetailLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogistDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates with attachToRoot set to true, so the layout's views become children of this
        // RelativeLayout and the returned view is this layout itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_logistics_detail_layout, this, true);
        statu_sharp = view.findViewById(R.id.statu_sharp);
        statu_sharp2 = view.findViewById(R.id.statu_sharp2);
        statu_sharp3 = view.findViewById(R.id.statu_sharp3);
        statu_sharp4 = view.findViewById(R.id.statu_sharp4);
        statu_dot = view.findViewById(R.id.statu_dot);
        statu_dot2 = view.findViewById(R.id.statu_dot2);
        statu_dot3 = view.findViewById(R.id.statu_dot3);
        statu_dot4 = view.findViewById(R.id.statu_dot4);
        location_tv = view.findViewById(R.id.location_tv);
        location_tv2 = view.findViewById(R.id.location_tv2);
        location_tv3 = view.findViewById(R.id.location_tv3);
        location_tv4 = view.findViewById(R.id.location_tv4);

    }

    /**
     * Marks step one as reached without touching its location text; pair it with setStartName to
     * fill that text.
     */
    public void setStatu() {
        statu_sharp.getRenderProxy().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        statu_sharp.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        statu_dot.setImageResource(R.drawable.bg_dot_blue);
    }

    /**
     * A name that StringUtils.isEmpty reports as empty leaves whatever text the layout already
     * shows.
     */
    public void setStartName(String name) {
        if (!StringUtils.isEmpty(name)) {
            location_tv.setText(name);
        }
    }

    /**
     * Marks step two as reached and sets its location; the styling happens even when name is
     * empty, and only the text update is skipped.
     */
    public void setStatu2(String name) {
        statu_sharp2.getRenderProxy().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        statu_sharp2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        statu_dot2.setImageResource(R.drawable.bg_dot_blue);

        if (!StringUtils.isEmpty(name)) {
            location_tv2.setText(name);
        }
    }

    /**
     * Same as setStatu2, applied to step three's label, dot and location text.
     */
    public void setStatu3(String name) {
        statu_sharp3.getRenderProxy().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        statu_sharp3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        statu_dot3.setImageResource(R.drawable.bg_dot_blue);


        if (!StringUtils.isEmpty(name)) {
            location_tv3.setText(name);
        }
    }

    /**
     * Same as setStatu2, applied to step four, the last step.
     */
    public void setStatu4(String name) {
        statu_sharp4.getRenderProxy().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        statu_sharp4.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        statu_dot4.setImageResource(R.drawable.bg_dot_blue);

        if (!StringUtils.isEmpty(name)) {
            location_tv4.setText(name);
        }
    }

}
