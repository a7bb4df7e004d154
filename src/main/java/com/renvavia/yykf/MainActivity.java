/*
 * Hosts the app's main screen: a bottom TabBar whose listener calls showFragment, which hides
 * every tagged fragment and then shows or creates the one for the chosen index. The fragment class
 * for each slot depends on the user's role as reported by UserInfoHelp, so the same tag can hold a
 * different screen for a patient than for a doctor, nurse, dietitian or expert. init also starts
 * IMService, and IM traffic comes back as OnIMMessageEvent, which is handed to MessageHandler on
 * the main thread. Child fragments that receive this activity as MainBottomSwitchListener can
 * change tabs through switchTab, which goes back through the TabBar.
 */
package com.renvavia.yykf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;

import butterknife.BindView;

import com.renvavia.yykf.activity.RegisterSuccessActivity;
import com.renvavia.yykf.bean.OnIMMessageEvent;
import com.renvavia.yykf.common.MessageHandler;
import com.renvavia.yykf.im.service.IMService;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.common.interf.MainBottomSwitchListener;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.fragment.IndexFragment;
import com.renvavia.yykf.fragment.MedicalOrderFragment;
import com.renvavia.yykf.fragment.MineFragment;
import com.renvavia.yykf.fragment.MineOtherFragment;
import com.renvavia.yykf.fragment.PatientListFragment;
import com.renvavia.yykf.fragment.ProductCenterFragment;
import com.renvavia.yykf.fragment.ShoppingCartFragment;
import com.renvavia.yykf.fragment.WenZhenFragment;
import com.renvavia.yykf.fragment.YYYZFragment;
import com.renvavia.yykf.im.widget.StatusBarUtil;
import com.renvavia.yykf.widget.TabBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends NormalBaseActivity implements MainBottomSwitchListener {

    @BindView(R.id.tab_bar)
    TabBar mTabBar;
    /**
     * Set from the "is_auto_login_key" intent extra in imProvingData; true means the user has just
     * registered, and the registration success screen is opened over the main screen.
     */
    private boolean mRegister = false;

    /**
     * Each tag names one of the five bottom-tab slots, and fragments are found again by tag rather
     * than kept in fields, so an existing instance is reused on every switch. The names follow the
     * patient layout; for other roles the same slot holds another class, for example TAG_INDEX
     * holds a ProductCenterFragment for a doctor.
     */
    private static final String TAG_INDEX = "tag_index";
    private static final String TAG_PRODUCT_CENTER = "tag_product_center";
    private static final String TAG_MEDICAL_ORDER = "tag_medical_order";
    private static final String TAG_SHOPPING_CART = "tag_shopping_cart";
    private static final String TAG_MINE = "tag_mine";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initEventBus(true);
        // The IM socket runs in IMService; its messages come back here as OnIMMessageEvent.
        startService(new Intent(this, IMService.class));
        initStatusColor(R.color.colorPrimary);
        // The listener is attached before setSelected(0) below, so the initial selection can reach
        // showFragment the same way a user tap does.
        mTabBar.setOnTabSelectedListener(new TabBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                showFragment(index);
            }
        });
        mTabBar.setSelected(0);
        mTabBar.initBottomType();
        // Runs after the tabs are set up, so the main screen already exists beneath the success
        // page if that page is opened.
        imProvingData();
    }

    /**
     * 读取注册标记，刚注册时跳转到注册成功页
     */
    private void imProvingData() {
        // Both getIntent() and its extras are checked because a launch without extras would throw
        // on getExtras(); a missing key makes getBoolean return false, so mRegister stays false.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mRegister = getIntent().getExtras().getBoolean("is_auto_login_key");
        }
        if (mRegister) {
            toActivity(RegisterSuccessActivity.class);
        }
    }

    /**
     * 显示主页面
     *
     * @param index 当前页面索引
     */
    private void showFragment(int index) {
        // All five slots are looked up first so that every existing one can be hidden in the same
        // transaction, leaving only the chosen tab visible once it is committed.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment indexFragment = manager.findFragmentByTag(TAG_INDEX);
        Fragment productCenterFragment = manager.findFragmentByTag(TAG_PRODUCT_CENTER);
        Fragment medicalOrderFragment = manager.findFragmentByTag(TAG_MEDICAL_ORDER);
        Fragment shoppingCartFragment = manager.findFragmentByTag(TAG_SHOPPING_CART);
        Fragment mineFragment = manager.findFragmentByTag(TAG_MINE);

        if (indexFragment != null) {
            transaction.hide(indexFragment);
        }
        if (productCenterFragment != null) {
            transaction.hide(productCenterFragment);
        }
        if (medicalOrderFragment != null) {
            transaction.hide(medicalOrderFragment);
        }
        if (shoppingCartFragment != null) {
            transaction.hide(shoppingCartFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        // The status bar is reset to the primary color on every switch, because tab 2 sets it to
        // white and would otherwise leave it white when the user moves to another tab.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0);
        switch (index) {
            case 0:
                // Fragments are created only on the first visit to a tab; later visits call show
                // on the instance the FragmentManager already holds under the tag.
                if (indexFragment == null) {
                    if (UserInfoHelp.isPatient()) {
                        indexFragment = new IndexFragment();
                    } else if ((UserInfoHelp.isDoctor() || UserInfoHelp.isNurse() || UserInfoHelp.isDietitian() || UserInfoHelp.isExpert())) {
                        indexFragment = new ProductCenterFragment();
                    }
                    transaction.add(R.id.main_fragment_container_fl, indexFragment, TAG_INDEX);
                } else {
                    transaction.show(indexFragment);
                }
                break;
            case 1:
                if (productCenterFragment == null) {
                    if (UserInfoHelp.isPatient()) {
                        productCenterFragment = new ProductCenterFragment();
                    } else if (UserInfoHelp.isDoctor() || UserInfoHelp.isDietitian()) {
                        productCenterFragment = new PatientListFragment();
                    } else if (UserInfoHelp.isNurse()) {

                    } else if (UserInfoHelp.isExpert()) {

                    }
                    transaction.add(R.id.main_fragment_container_fl, productCenterFragment, TAG_PRODUCT_CENTER);
                } else {
                    transaction.show(productCenterFragment);
                }
                break;
            case 2:
                // This tab overrides the primary color set above with a white status bar.
                StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
                if (medicalOrderFragment == null) {
                    if (UserInfoHelp.isPatient()) {
                        medicalOrderFragment = new MedicalOrderFragment();
                    } else if (UserInfoHelp.isDoctor()) {
                        medicalOrderFragment = new YYYZFragment();
                    } else if (UserInfoHelp.isNurse()) {

                    } else if (UserInfoHelp.isDietitian()) {
                        medicalOrderFragment = new YYYZFragment();
                    } else if (UserInfoHelp.isExpert()) {

                    }
                    transaction.add(R.id.main_fragment_container_fl, medicalOrderFragment, TAG_MEDICAL_ORDER);
                } else {
                    transaction.show(medicalOrderFragment);
                }
                break;
            case 3:
                if (shoppingCartFragment == null) {
                    if (UserInfoHelp.isPatient()) {
                        shoppingCartFragment = new ShoppingCartFragment();
                        ((ShoppingCartFragment) shoppingCartFragment).setMainBottomSwitchListener(this);
                    } else if (UserInfoHelp.isDoctor() || UserInfoHelp.isNurse() || UserInfoHelp.isDietitian() || UserInfoHelp.isExpert()) {
                        shoppingCartFragment = new WenZhenFragment();
                    }
                    transaction.add(R.id.main_fragment_container_fl, shoppingCartFragment, TAG_SHOPPING_CART);
                } else {
                    transaction.show(shoppingCartFragment);
                }
                // Posted every time this tab is shown, including the first time, so subscribers
                // listening for this string can reload the cart or consultation list.
                EventBus.getDefault().post("refresh_shopping_car_tag");
                break;
            case 4:
                if (mineFragment == null) {
                    // For a patient the result is a MineFragment with no arguments, since bundle
                    // stays null and type is never stored. Any other role gets a MineOtherFragment
                    // whose "my_ui_type_key" argument is 0 for a doctor, 1 for a dietitian, 2 for
                    // a nurse, 3 for an expert and -1 otherwise.
                    Fragment fragment;
                    Bundle bundle = null;
                    int type = 0;
                    if (UserInfoHelp.isPatient()) {
                        fragment = new MineFragment();
                        ((MineFragment) fragment).setMainBottomSwitchListener(this);
                        type = -1;
                    } else {
                        fragment = new MineOtherFragment();
                        bundle = new Bundle();
                        if (UserInfoHelp.isDoctor()) {
                            //医生
                            type = 0;
                        } else if (UserInfoHelp.isNurse()) {
                            //护士
                            type = 2;
                        } else if (UserInfoHelp.isDietitian()) {
                            //营养师
                            type = 1;
                        } else if (UserInfoHelp.isExpert()) {
                            //专家
                            type = 3;
                        } else {
                            type = -1;
                        }
                    }
                    if (bundle != null) {
                        bundle.putInt("my_ui_type_key", type);
                        fragment.setArguments(bundle);
                    }
                    transaction.add(R.id.main_fragment_container_fl, fragment, TAG_MINE);
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        // commitAllowingStateLoss does not throw if the tab changes after the activity state has
        // been saved, but that change may be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Goes through the TabBar rather than calling showFragment directly, so the highlighted tab
     * and the visible fragment stay in step.
     */
    @Override
    public void switchTab(int index) {
        mTabBar.setSelected(index);
    }

    /**
     * Delivered on the main thread, so MessageHandler can touch views and start screens using this
     * activity as the context.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMMessageEvent(OnIMMessageEvent event) {
        MessageHandler.handleMessage(this, event.message);
    }
}
