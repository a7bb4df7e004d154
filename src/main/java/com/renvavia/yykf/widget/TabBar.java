/*
 * A five-slot bottom navigation bar: it inflates its layout, binds the views with ButterKnife, and
 * groups each slot's badge container, icon and label into three parallel lists indexed by the TAB_
 * constants. A click on a slot container is mapped to an index and passed to setSelected. That
 * method clears the selection on every icon and label, marks the chosen pair, then notifies the
 * registered listener. initBottomType reassigns icons, labels and visibility by user role, so slot
 * indexes stay fixed while what each slot shows changes. The badge methods use the same index into
 * the container list.
 */
package com.renvavia.yykf.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.renvavia.yykf.R;
import com.renvavia.yykf.db.UserInfoHelp;

import java.util.ArrayList;
import java.util.List;

public class TabBar extends FrameLayout {

    /**
     * These values are positions in mIvList, mTvList and mBadgeList, so they must match the order
     * of the add calls in the constructor.
     */
    public static final int TAB_INDEX = 0;
    public static final int TAB_PRODUCT_CENTER = 1;
    public static final int TAB_MEDICAL_ORDER = 2;
    public static final int TAB_SHOPPING_CART = 3;
    public static final int TAB_MINE = 4;
    @BindView(R.id.tab_index_iv)
    BGABadgeImageView mIndexIv;
    @BindView(R.id.tab_index_tv)
    TextView mIndexTv;
    @BindView(R.id.tab_index_ll)
    BGABadgeLinearLayout mIndexLl;
    @BindView(R.id.tab_product_center_tv)
    TextView mProductCenterTv;
    @BindView(R.id.tab_medical_order_iv)
    BGABadgeImageView mMedicalOrderIv;
    @BindView(R.id.tab_medical_order_tv)
    TextView mMedicalOrderTv;
    @BindView(R.id.tab_shopping_cart_iv)
    BGABadgeImageView mShoppingCartIv;
    @BindView(R.id.tab_shopping_cart_tv)
    TextView mShoppingCartTv;
    @BindView(R.id.tab_mine_iv)
    BGABadgeImageView mMineIv;
    @BindView(R.id.tab_mine_tv)
    TextView mMineTv;
    @BindView(R.id.tab_product_center_iv)
    BGABadgeImageView mProductCenterIv;
    @BindView(R.id.tab_product_center_ll)
    BGABadgeLinearLayout mProductCenterLl;
    @BindView(R.id.center_ll)
    LinearLayout mCenterSpaceLL;

    /**
     * Icons and labels, filled once in the constructor in slot order so that get(TAB_MINE) returns
     * the fourth-index view.
     */
    private List<BGABadgeImageView> mIvList = new ArrayList<>();
    private List<TextView> mTvList = new ArrayList<>();
    @BindView(R.id.tab_medical_order_ll)
    BGABadgeLinearLayout mMedicalOrderLl;
    @BindView(R.id.tab_shopping_cart_ll)
    BGABadgeLinearLayout mShoppingCartLl;
    @BindView(R.id.tab_mine_ll)
    BGABadgeLinearLayout mMineLl;

    /**
     * One badge container per slot, in the same order; badges are drawn on the container rather
     * than on the icon.
     */
    private List<BGABadgeLinearLayout> mBadgeList = new ArrayList<>();

    public TabBar(@NonNull Context context) {
        this(context, null);
    }

    public TabBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout's children directly to the bar. This
        // must come before ButterKnife.bind, which looks up the ids in this hierarchy, and the
        // list fills below need those bound fields.
        LayoutInflater.from(context).inflate(R.layout.widget_tab_bar, this);
        ButterKnife.bind(this);
        // The order of these adds sets the index mapping; for example, mBadgeList.get(3) is the
        // shopping cart container.
        this.mBadgeList.add(mIndexLl);
        this.mBadgeList.add(mProductCenterLl);
        this.mBadgeList.add(mMedicalOrderLl);
        this.mBadgeList.add(mShoppingCartLl);
        this.mBadgeList.add(mMineLl);

        this.mIvList.add(mIndexIv);
        this.mIvList.add(mProductCenterIv);
        this.mIvList.add(mMedicalOrderIv);
        this.mIvList.add(mShoppingCartIv);
        this.mIvList.add(mMineIv);

        this.mTvList.add(mIndexTv);
        this.mTvList.add(mProductCenterTv);
        this.mTvList.add(mMedicalOrderTv);
        this.mTvList.add(mShoppingCartTv);
        this.mTvList.add(mMineTv);
    }

    @OnClick({R.id.tab_index_ll, R.id.tab_medical_order_ll, R.id.tab_mine_ll, R.id.tab_product_center_ll, R.id.tab_shopping_cart_ll})
    public void onViewClicked(View view) {
        // Only the five container ids are wired to this handler, and the switch turns each layout
        // id into its slot constant.
        switch (view.getId()) {
            case R.id.tab_index_ll:
                setSelected(TAB_INDEX);
                break;
            case R.id.tab_medical_order_ll:
                setSelected(TAB_MEDICAL_ORDER);
                break;
            case R.id.tab_mine_ll:
                setSelected(TAB_MINE);
                break;
            case R.id.tab_product_center_ll:
                setSelected(TAB_PRODUCT_CENTER);
                break;
            case R.id.tab_shopping_cart_ll:
                setSelected(TAB_SHOPPING_CART);
                break;
        }
    }

    /**
     * This overloads View.setSelected(boolean) with an int slot. A position outside 0 to 4 makes
     * get throw IndexOutOfBoundsException after every view has already been deselected.
     */
    public void setSelected(int position) {
        // All icons and labels are cleared first so that exactly one pair ends up selected.
        for (int i = 0; i < this.mIvList.size(); i++) {
            this.mIvList.get(i).setSelected(false);
        }
        for (int i = 0; i < this.mTvList.size(); i++) {
            this.mTvList.get(i).setSelected(false);
        }
        this.mIvList.get(position).setSelected(true);
        this.mTvList.get(position).setSelected(true);
        // The listener is optional and also fires on programmatic calls and on reselecting the
        // current slot; with no listener, only the visual state changes.
        if (mOnTabSelectedListener != null) {
            mOnTabSelectedListener.onTabSelected(position);
        }
    }

    /**
     * 根据用户 角色 来 构建 底部 栏
     */
    public void initBottomType() {
        // The role checks run in order, and the first match wins. If no role matches, the views
        // keep whatever the layout or an earlier call set. The same slot changes meaning by role:
        // for a doctor, slot 0 shows the product center.
        if (UserInfoHelp.isPatient()) {
            mIndexIv.setImageResource(R.drawable.selector_index);
            mIndexTv.setText("首页");
            mIndexLl.setVisibility(VISIBLE);

            mProductCenterIv.setImageResource(R.drawable.selector_product_center);
            mProductCenterTv.setText("产品中心");
            mProductCenterLl.setVisibility(VISIBLE);
            mCenterSpaceLL.setVisibility(VISIBLE);

            mMedicalOrderIv.setImageResource(R.drawable.ic_medical_order);
            mMedicalOrderTv.setText("营养医嘱");
            mMedicalOrderLl.setVisibility(VISIBLE);

            mShoppingCartIv.setImageResource(R.drawable.selector_shopping_cart);
            mShoppingCartTv.setText("购物车");
            mShoppingCartLl.setVisibility(VISIBLE);

            mMineIv.setImageResource(R.drawable.selector_mine);
            mMineTv.setText("我的");
            mMineLl.setVisibility(VISIBLE);
        } else if (UserInfoHelp.isDoctor() || UserInfoHelp.isDietitian()) {
            mIndexIv.setImageResource(R.drawable.selector_product_center);
            mIndexTv.setText("产品中心");
            mIndexLl.setVisibility(VISIBLE);

            mProductCenterIv.setImageResource(R.drawable.selector_huanzhe_list);
            mProductCenterTv.setText("患者列表");
            mProductCenterLl.setVisibility(VISIBLE);
            mCenterSpaceLL.setVisibility(VISIBLE);

            mMedicalOrderIv.setImageResource(R.drawable.ic_medical_order);
            mMedicalOrderTv.setText("营养医嘱");
            mMedicalOrderLl.setVisibility(VISIBLE);

            mShoppingCartIv.setImageResource(R.drawable.selector_zixun_list);
            mShoppingCartTv.setText("咨询列表");
            mShoppingCartLl.setVisibility(VISIBLE);

            mMineIv.setImageResource(R.drawable.selector_mine);
            mMineTv.setText("我的");
            mMineLl.setVisibility(VISIBLE);
        } else if (UserInfoHelp.isNurse() || UserInfoHelp.isExpert()) {
            mIndexIv.setImageResource(R.drawable.selector_product_center);
            mIndexTv.setText("产品中心");
            mIndexLl.setVisibility(VISIBLE);

            mProductCenterIv.setImageResource(R.drawable.selector_huanzhe_list);
            mProductCenterTv.setText("患者列表");
            mProductCenterLl.setVisibility(GONE);
            mCenterSpaceLL.setVisibility(GONE);

            mMedicalOrderIv.setImageResource(R.drawable.ic_medical_order);
            mMedicalOrderTv.setText("营养医嘱");
            mMedicalOrderLl.setVisibility(GONE);

            mShoppingCartIv.setImageResource(R.drawable.selector_zixun_list);
            mShoppingCartTv.setText("咨询列表");
            mShoppingCartLl.setVisibility(VISIBLE);

            mMineIv.setImageResource(R.drawable.selector_mine);
            mMineTv.setText("我的");
            mMineLl.setVisibility(VISIBLE);
        }
    }

    /**
     * A tip from 1 to 99 is shown as its number, and 100 or more is capped at "99+" (a tip of 150
     * shows "99+"). A tip of zero or less hides any badge on that slot.
     */
    public void showTextBadge(int position, int tip) {
        BGABadgeLinearLayout ll = this.mBadgeList.get(position);
        if (tip > 0) {
            if (tip < 100) {
                ll.showTextBadge(String.valueOf(tip));
            } else {
                ll.showTextBadge("99+");
            }
        } else {
            ll.hiddenBadge();
        }
    }

    /**
     * Shows a dot without a count. In this class, the only way to remove it is showTextBadge with
     * a tip of zero or less.
     */
    public void showCirclePointBadge(int position) {
        BGABadgeLinearLayout ll = this.mBadgeList.get(position);
        ll.showCirclePointBadge();
    }

    /**
     * Receives the slot constant passed to setSelected.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    /**
     * Only one listener is held: setting another replaces it, and setting null stops
     * notifications.
     */
    private OnTabSelectedListener mOnTabSelectedListener;

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.mOnTabSelectedListener = onTabSelectedListener;
    }
}
