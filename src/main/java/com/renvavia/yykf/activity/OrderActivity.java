/*
 * Gathers checkout choices for the goods passed in, keeps the prices current as the choices
 * change, and submits the order. init reads the goods extra and calls getFillOrder, whose reply
 * fills the goods list, goods money and coupon and then starts getShipping. Changing delivery,
 * coupon or address calls getShipping again, and each reply it accepts feeds showAmount. The
 * address, pay method and invoice address come back from other screens through onActivityResult.
 * submit checks the form, builds PostOrderData and opens payment with the returned order id.
 * mAddress, mCouponId and the money fields are shared state that all these steps read and
 * overwrite.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.AddressDetailBean;
import com.renvavia.yykf.bean.EditAddressBean;
import com.renvavia.yykf.bean.FillOrderProductBean;
import com.renvavia.yykf.bean.FillOrderShippingBean;
import com.renvavia.yykf.bean.InvoiceBean;
import com.renvavia.yykf.bean.InvoiceContent;
import com.renvavia.yykf.bean.PayMethodBean;
import com.renvavia.yykf.bean.PostOrderData;
import com.renvavia.yykf.bean.RFillOrderBean;
import com.renvavia.yykf.bean.RFillOrderShippingBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.BottomSelectItemDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 填写订单 (checkout): delivery, address, goods, coupon, shipping, pay method and invoice, then
 * submits the order and hands it to PayMethodActivity for payment.
 */
public class OrderActivity extends NormalBaseActivity {

    /**
     * Request codes that let onActivityResult tell apart the three screens it started.
     */
    private static final int REQUEST_ADDRESS = 1;
    private static final int REQUEST_PAY_METHOD = 2;
    private static final int REQUEST_INVOICE_ADDRESS = 3;

    /**
     * Invoice choices in the order of the picker: none, electronic (InvoiceBean.type 2), paper (1).
     */
    private static final List<String> INVOICE_KINDS = Arrays.asList("不开发票", "电子发票", "纸质发票");
    /**
     * Indexed like INVOICE_KINDS: position 0 gives 0 (none), position 1 gives 2 (electronic) and
     * position 2 gives 1 (paper).
     */
    private static final int[] INVOICE_KIND_TYPES = {0, 2, 1};

    @BindView(R.id.order_delivery_inside_rb)
    RadioButton mDeliveryInsideRb;
    @BindView(R.id.order_delivery_self_rb)
    RadioButton mDeliverySelfRb;
    @BindView(R.id.order_delivery_mail_rb)
    RadioButton mDeliveryMailRb;
    /**
     * The checked button here decides the delivery type through getDistributionType.
     */
    @BindView(R.id.order_delivery_rg)
    RadioGroup mDeliveryRg;
    @BindView(R.id.order_name_phone_tv)
    TextView mNamePhoneTv;
    @BindView(R.id.order_address_tv)
    TextView mAddressTv;
    @BindView(R.id.order_address_ll)
    LinearLayout mAddressLl;
    @BindView(R.id.order_list_rv)
    RecyclerView mListRv;
    @BindView(R.id.order_product_amount_tv)
    TextView mProductAmountTv;
    @BindView(R.id.order_coupon_cb)
    CheckBox mCouponCb;
    @BindView(R.id.order_coupon_tv)
    TextView mCouponTv;
    @BindView(R.id.order_coupon_amount_tv)
    TextView mCouponAmountTv;
    @BindView(R.id.order_shipment_price_tv)
    TextView mShipmentPriceTv;
    @BindView(R.id.order_total_count_tv)
    TextView mTotalCountTv;
    @BindView(R.id.order_total_amount_tv)
    TextView mTotalAmountTv;
    @BindView(R.id.order_pay_type_tv)
    TextView mPayTypeTv;
    @BindView(R.id.order_invoice_type_tv)
    TextView mInvoiceTypeTv;
    @BindView(R.id.order_invoice_person_rb)
    RadioButton mInvoicePersonRb;
    @BindView(R.id.order_invoice_company_rb)
    RadioButton mInvoiceCompanyRb;
    @BindView(R.id.order_invoice_type_rg)
    RadioGroup mInvoiceTypeRg;
    @BindView(R.id.order_invoice_type_ll)
    LinearLayout mInvoiceTypeLl;
    @BindView(R.id.order_invoice_company_name_et)
    EditText mInvoiceCompanyNameEt;
    @BindView(R.id.order_invoice_company_code_et)
    EditText mInvoiceCompanyCodeEt;
    @BindView(R.id.order_invoice_take_name_et)
    EditText mInvoiceTakeNameEt;
    @BindView(R.id.order_invoice_take_phone_et)
    EditText mInvoiceTakePhoneEt;
    @BindView(R.id.order_invoice_take_address_tv)
    TextView mInvoiceTakeAddressTv;
    @BindView(R.id.order_invoice_info_ll)
    LinearLayout mInvoiceInfoLl;
    @BindView(R.id.order_invoice_mail_tip_tv)
    TextView mInvoiceMailTipTv;
    @BindView(R.id.order_count_tv)
    TextView mCountTv;
    @BindView(R.id.order_pay_amount_tv)
    TextView mPayAmountTv;
    @BindView(R.id.order_commit_btn)
    Button mCommitBtn;
    @BindView(R.id.order_invoice_content_tv)
    TextView mInvoiceContentTv;
    @BindView(R.id.order_invoice_company_name_ll)
    LinearLayout mInvoiceCompanyNameLl;
    @BindView(R.id.order_invoice_company_code_ll)
    LinearLayout mInvoiceCompanyCodeLl;
    @BindView(R.id.order_invoice_take_name_ll)
    LinearLayout mInvoiceTakeNameLl;
    @BindView(R.id.order_invoice_take_phone_ll)
    LinearLayout mInvoiceTakePhoneLl;
    @BindView(R.id.order_invoice_take_address_ll)
    LinearLayout mInvoiceTakeAddressLl;
    @BindView(R.id.order_invoice_email_et)
    EditText mInvoiceEmailEt;
    @BindView(R.id.order_invoice_email_ll)
    LinearLayout mInvoiceEmailLl;

    /**
     * Goods lines from the intent, sent unchanged with every shipping query and with the order.
     */
    private ArrayList<FillOrderProductBean> mGoods;
    private OrderGoodsAdapter mAdapter;
    private AddressDetailBean mAddress;
    /**
     * The coupon offered by the fill-order reply, or null when there is none. It is sent only
     * while the checkbox is checked.
     */
    private String mCouponId;
    /**
     * The money values come from the server replies, and showAmount combines them into mPayMoney.
     */
    private float mGoodsMoney;
    private int mTotalNum;
    private float mShippingMoney;
    private float mCouponMoney;
    /**
     * The amount last computed by showAmount, handed to the pay screen after submit.
     */
    private float mPayMoney;
    /**
     * PostOrderData.payType: 1 WeChat, 2 Alipay, 0 paid on the pay screen by balance or bank.
     */
    private int mPayType = 1;
    /**
     * InvoiceBean.type of the chosen invoice, 0 for none.
     */
    private int mInvoiceType;
    /**
     * The code of the chosen invoice content, null until one is picked. getInvoice refuses to
     * build an invoice without it.
     */
    private String mInvoiceContent;
    private List<InvoiceContent> mInvoiceContents;
    /**
     * The paper-invoice address from EditAddressActivity, passed back as the start value when it
     * is edited again.
     */
    private EditAddressBean mInvoiceAddress;

    /**
     * goods: the lines to buy (goods id and count); the cart, product detail and prescription
     * result screens pass them.
     */
    public static Intent getStartIntent(Context context, ArrayList<FillOrderProductBean> goods) {
        Intent intent = new Intent(context, OrderActivity.class);
        // The list travels as a Serializable extra under the key goods, which init reads back.
        intent.putExtra("goods", goods);
        return intent;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_fill_order;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void init(@Nullable Bundle savedInstanceState) {
        if (mTopBar != null) {
            mTopBar.setMidText(R.string.write_order);
        }
        // A missing extra leaves an empty list, which submit rejects.
        mGoods = (ArrayList<FillOrderProductBean>) getIntent().getSerializableExtra("goods");
        if (mGoods == null) {
            mGoods = new ArrayList<>();
        }
        mAdapter = new OrderGoodsAdapter(R.layout.item_fill_order_goods, null);
        mListRv.setLayoutManager(new LinearLayoutManager(this));
        mListRv.setNestedScrollingEnabled(false);
        mListRv.setAdapter(mAdapter);

        // A delivery change can hide or show the address row and changes the shipping, so both are
        // redone.
        mDeliveryRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showAddress();
                getShipping();
            }
        });
        // Toggling the coupon asks the server again, since coupon money comes only with the
        // shipping reply.
        mCouponCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getShipping();
            }
        });
        mInvoiceTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showInvoice();
            }
        });
        // The shown default matches mPayType 1 until the pay picker returns.
        mPayTypeTv.setText(R.string.pay_wx);
        // The coupon box stays disabled until getFillOrder reports a coupon id.
        mCouponCb.setEnabled(false);
        showAddress();
        showInvoice();
        // Only the fill-order request starts here; its reply starts the first shipping request.
        getFillOrder();
    }

    /**
     * 1 courier, 2 hospital pickup, 3 hospital delivery (PostOrderData.distributionType).
     */
    private int getDistributionType() {
        // Mail, or no button checked, counts as courier (1), the only type that needs an address.
        if (mDeliverySelfRb.isChecked()) {
            return 2;
        } else if (mDeliveryInsideRb.isChecked()) {
            return 3;
        }
        return 1;
    }

    private void getFillOrder() {
        ApiHelp.getFillOrder(mGoods, new DialogCallback<BaseResponseBean<RFillOrderBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<RFillOrderBean>> response) {
                RFillOrderBean data = response.body().data;
                if (data != null) {
                    mAdapter.setNewData(data.goodsList);
                    mGoodsMoney = data.goodsMoney;
                    mTotalNum = data.totalNum;
                    mCouponId = data.couponId;
                    // With no coupon id the text says none is available and the box is disabled,
                    // so the coupon row cannot toggle it.
                    if (mCouponId == null) {
                        mCouponTv.setText("暂无可用优惠券");
                        mCouponCb.setEnabled(false);
                    } else {
                        mCouponTv.setText(data.couponName);
                        mCouponCb.setEnabled(true);
                    }
                    showAmount();
                }
                // getShipping runs even when data is null, so shipping is still requested.
                getShipping();
            }

            @Override
            public void onError(Response<BaseResponseBean<RFillOrderBean>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /** Counts the shipping requests, so that only the latest one's answer is shown. */
    private int mShippingRequest;

    /**
     * Shipping and coupon money for the current delivery, address and coupon. With no address
     * chosen yet, the reply's default address is taken.
     */
    private void getShipping() {
        FillOrderShippingBean bean = new FillOrderShippingBean();
        bean.shippingId = mAddress == null ? null : mAddress.getId();
        bean.couponId = mCouponCb.isChecked() ? mCouponId : null;
        bean.distributionType = getDistributionType();
        bean.goodsInfoDel = mGoods;
        // Each call takes a new number, and a reply applies only if no later call has started. For
        // example, switching delivery twice sends requests 1 and 2. If reply 1 arrives last, 1 !=
        // 2 and it is dropped.
        final int request = ++mShippingRequest;
        ApiHelp.getFillOrderShipping(bean, new DialogCallback<BaseResponseBean<RFillOrderShippingBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<RFillOrderShippingBean>> response) {
                RFillOrderShippingBean data = response.body().data;
                if (data != null && request == mShippingRequest) {
                    mShippingMoney = data.shippingMoney;
                    mCouponMoney = data.couponMoney;
                    // The reply's default address is taken only while mAddress is null, so an
                    // address the member picked is not replaced here.
                    if (mAddress == null && data.address != null) {
                        mAddress = data.address;
                        showAddress();
                    }
                    showAmount();
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<RFillOrderShippingBean>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * The address row only matters for courier delivery.
     */
    private void showAddress() {
        // Hidden for pickup and hospital delivery. mAddress is kept either way, so switching back
        // to courier shows it again.
        mAddressLl.setVisibility(getDistributionType() == 1 ? View.VISIBLE : View.GONE);
        if (mAddress == null) {
            mNamePhoneTv.setText("请选择收货地址");
            mAddressTv.setText("");
        } else {
            // nonNull keeps missing parts from printing as the text null.
            mNamePhoneTv.setText(String.format("%s  %s", nonNull(mAddress.getName()), nonNull(mAddress.getPhone())));
            String place = getString(R.string.select_address, nonNull(mAddress.getProvince()),
                    nonNull(mAddress.getCity()), nonNull(mAddress.getDistrict()));
            mAddressTv.setText(place + "  " + nonNull(mAddress.getAddress()));
        }
    }

    private void showAmount() {
        // Coupon money counts only while the box is checked.
        float coupon = mCouponCb.isChecked() ? mCouponMoney : 0;
        // The amount to pay never goes below 0: goods 50 + shipping 8 - coupon 60 gives 0 rather
        // than -2.
        mPayMoney = Math.max(0, mGoodsMoney + mShippingMoney - coupon);
        mProductAmountTv.setText(getString(R.string.price, money(mGoodsMoney)));
        mCouponAmountTv.setText("-" + getString(R.string.price, money(coupon)));
        mShipmentPriceTv.setText(getString(R.string.price, money(mShippingMoney)));
        mTotalCountTv.setText(String.format(Locale.getDefault(), "共%d件商品", mTotalNum));
        mTotalAmountTv.setText("小计：" + getString(R.string.price, money(mPayMoney)));
        mCountTv.setText(String.format(Locale.getDefault(), "共%d件", mTotalNum));
        mPayAmountTv.setText(getString(R.string.total, money(mPayMoney)));
    }

    /**
     * Shows the invoice rows that the chosen kind and title need: company name and tax code for a
     * company, e-mail for an electronic invoice, taker and address for a paper one.
     */
    private void showInvoice() {
        // Type 0 hides the whole invoice form and leaves its field values as they were.
        if (mInvoiceType == 0) {
            mInvoiceTypeTv.setText(INVOICE_KINDS.get(0));
            mInvoiceInfoLl.setVisibility(View.GONE);
            return;
        }
        // Type 1 is paper; the other non-zero type, 2, is electronic.
        boolean paper = mInvoiceType == 1;
        boolean company = mInvoiceCompanyRb.isChecked();
        mInvoiceTypeTv.setText(paper ? INVOICE_KINDS.get(2) : INVOICE_KINDS.get(1));
        mInvoiceInfoLl.setVisibility(View.VISIBLE);
        mInvoiceTypeLl.setVisibility(View.VISIBLE);
        mInvoiceCompanyNameLl.setVisibility(View.VISIBLE);
        // The title field holds a company name for a company or a person's name for a person; the
        // tax-code row shows only for a company.
        mInvoiceCompanyNameEt.setHint(company ? "请输入单位名称" : "请输入个人姓名");
        mInvoiceCompanyCodeLl.setVisibility(company ? View.VISIBLE : View.GONE);
        mInvoiceEmailLl.setVisibility(paper ? View.GONE : View.VISIBLE);
        mInvoiceTakeNameLl.setVisibility(paper ? View.VISIBLE : View.GONE);
        mInvoiceTakePhoneLl.setVisibility(paper ? View.VISIBLE : View.GONE);
        mInvoiceTakeAddressLl.setVisibility(paper ? View.VISIBLE : View.GONE);
        mInvoiceMailTipTv.setVisibility(paper ? View.VISIBLE : View.GONE);
    }

    /**
     * One handler serves all these taps and chooses by view id.
     */
    @OnClick({R.id.order_address_ll, R.id.order_coupon_tv, R.id.order_pay_type_tv, R.id.order_invoice_type_tv,
            R.id.order_commit_btn, R.id.order_invoice_content_tv, R.id.order_invoice_take_address_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_address_ll:
                startActivityForResult(new Intent(this, AddressListActivity.class), REQUEST_ADDRESS);
                break;
            case R.id.order_coupon_tv:
                // Tapping the coupon text toggles the box only when a coupon exists. The toggle
                // fires the box's listener, which asks for shipping again.
                if (mCouponCb.isEnabled()) {
                    mCouponCb.toggle();
                }
                break;
            case R.id.order_pay_type_tv:
                // Opens the pay-method screen in select mode, and its pick returns through
                // onActivityResult.
                startActivityForResult(PayMethodActivity.getStartIntent(this, PayMethodActivity.TYPE_TO_SELECT, true),
                        REQUEST_PAY_METHOD);
                break;
            case R.id.order_invoice_type_tv:
                selectInvoiceKind();
                break;
            case R.id.order_invoice_content_tv:
                selectInvoiceContent();
                break;
            case R.id.order_invoice_take_address_ll:
                // Passes the current invoice address, which is null the first time.
                startActivityForResult(EditAddressActivity.getStartIntent(this, mInvoiceAddress), REQUEST_INVOICE_ADDRESS);
                break;
            case R.id.order_commit_btn:
                submit();
                break;
        }
    }

    private void selectInvoiceKind() {
        new BottomSelectItemDialog<String>(this)
                .setData(INVOICE_KINDS)
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // position indexes INVOICE_KIND_TYPES, which lines up with the
                        // INVOICE_KINDS shown in the dialog.
                        mInvoiceType = INVOICE_KIND_TYPES[position];
                        showInvoice();
                    }
                })
                .show();
    }

    /**
     * The content list is loaded once, on the first tap.
     */
    private void selectInvoiceContent() {
        // Once loaded, the cached list is shown without another request.
        if (mInvoiceContents != null) {
            showInvoiceContents();
            return;
        }
        ApiHelp.getInvoiceContent(new DialogCallback<BaseResponseBean<List<InvoiceContent>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<InvoiceContent>>> response) {
                mInvoiceContents = response.body().data;
                // A null reply leaves the cache empty, so the next tap asks again.
                if (mInvoiceContents != null) {
                    showInvoiceContents();
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<List<InvoiceContent>>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * An item's value is the content code sent with the order (InvoiceBean.content), its name the
     * text shown.
     */
    private void showInvoiceContents() {
        new BottomSelectItemDialog<InvoiceContent>(this)
                .setData(mInvoiceContents)
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        InvoiceContent item = mInvoiceContents.get(position);
                        mInvoiceContent = item.value;
                        mInvoiceContentTv.setText(item.name);
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ADDRESS:
                // A new address changes the shipping, so it is shown and priced again.
                mAddress = (AddressDetailBean) data.getSerializableExtra(AddressListActivity.KEY_ADDRESS_RESULUT);
                showAddress();
                getShipping();
                break;
            case REQUEST_PAY_METHOD:
                PayMethodBean bean = (PayMethodBean) data.getSerializableExtra(PayMethodActivity.KEY_PAY_MENTHOD_RESULT);
                if (bean != null) {
                    // Pay codes 1 and 2 pass through and any other code becomes 0, so payCode 3
                    // gives payType 0.
                    mPayType = bean.getPayCode() == 1 || bean.getPayCode() == 2 ? bean.getPayCode() : 0;
                    mPayTypeTv.setText(bean.getName());
                }
                break;
            case REQUEST_INVOICE_ADDRESS:
                mInvoiceAddress = (EditAddressBean) data.getSerializableExtra(EditAddressActivity.KEY_EDIT_ADDRESS_RESULT);
                if (mInvoiceAddress != null) {
                    // The shown text joins the region names with no spaces; getInvoice sends the
                    // matching codes instead.
                    mInvoiceTakeAddressTv.setText(String.format("%s%s%s%s", nonNull(mInvoiceAddress.provinceName),
                            nonNull(mInvoiceAddress.cityName), nonNull(mInvoiceAddress.districtName),
                            nonNull(mInvoiceAddress.address)));
                }
                break;
        }
    }

    private void submit() {
        // Checks run in order: goods, then address for courier, then the invoice form. The first
        // failure shows its hint and stops.
        if (mGoods.isEmpty()) {
            ToastUtils.show(getString(R.string.choose_prod));
            return;
        }
        int distributionType = getDistributionType();
        if (distributionType == 1 && mAddress == null) {
            ToastUtils.show("请选择收货地址");
            return;
        }
        // The invoice stays null for 不开发票. For the other kinds, getInvoice has already shown its
        // hint when it returns null, so submit just stops.
        InvoiceBean invoice = null;
        if (mInvoiceType != 0) {
            invoice = getInvoice();
            if (invoice == null) {
                return;
            }
        }
        PostOrderData order = new PostOrderData();
        order.couponId = mCouponCb.isChecked() ? mCouponId : null;
        order.payType = mPayType;
        // Only courier sends an address. mAddress is non-null here, because the check above
        // returns otherwise.
        order.shippingId = distributionType == 1 ? mAddress.getId() : null;
        order.distributionType = distributionType;
        order.invoice = invoice;
        order.goodsInfoDel = mGoods;
        ApiHelp.submitOrder(order, new DialogCallback<BaseResponseBean<String>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<String>> response) {
                String orderId = response.body().data;
                // The pay screen gets the returned order id and mPayMoney as last computed. This
                // screen then closes, so going back does not return to the submitted form.
                startActivity(PayMethodActivity.getStartIntent(OrderActivity.this, PayMethodActivity.TYPE_TO_PAY, orderId, mPayMoney));
                finish();
            }

            @Override
            public void onError(Response<BaseResponseBean<String>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * Reads the invoice form; null (after a hint) when a needed field is empty.
     */
    private InvoiceBean getInvoice() {
        InvoiceBean invoice = new InvoiceBean();
        invoice.type = mInvoiceType;
        // Title 2 is a company and 1 a person, read from the title radio group.
        invoice.invoiceTitle = mInvoiceCompanyRb.isChecked() ? 2 : 1;
        invoice.name = mInvoiceCompanyNameEt.getText().toString().trim();
        invoice.content = mInvoiceContent;
        if (StringUtils.isEmpty(invoice.name)) {
            ToastUtils.show("请填写发票抬头");
            return null;
        }
        // The tax code is read and required only for a company title.
        if (invoice.invoiceTitle == 2) {
            invoice.taxpayerCode = mInvoiceCompanyCodeEt.getText().toString().trim();
            if (StringUtils.isEmpty(invoice.taxpayerCode)) {
                ToastUtils.show("请填写纳税人识别号");
                return null;
            }
        }
        if (StringUtils.isEmpty(invoice.content)) {
            ToastUtils.show("请选择发票内容");
            return null;
        }
        // Type 2 (electronic) needs an e-mail. Otherwise the invoice is paper and needs a taker
        // name, phone and address.
        if (invoice.type == 2) {
            invoice.email = mInvoiceEmailEt.getText().toString().trim();
            if (StringUtils.isEmpty(invoice.email)) {
                ToastUtils.show("请填写接收电子发票的邮箱");
                return null;
            }
        } else {
            invoice.takerName = mInvoiceTakeNameEt.getText().toString().trim();
            invoice.takerPhone = mInvoiceTakePhoneEt.getText().toString().trim();
            if (StringUtils.isEmpty(invoice.takerName) || StringUtils.isEmpty(invoice.takerPhone)) {
                ToastUtils.show("请填写收票人及电话");
                return null;
            }
            if (mInvoiceAddress == null) {
                ToastUtils.show("请选择收票地址");
                return null;
            }
            // The invoice carries the region codes, not the names shown in the form.
            invoice.province = mInvoiceAddress.provinceCode;
            invoice.city = mInvoiceAddress.cityCode;
            invoice.district = mInvoiceAddress.districtCode;
            invoice.address = mInvoiceAddress.address;
        }
        return invoice;
    }

    private static String money(float value) {
        // Two decimals in the device locale, so 3.5 becomes 3.50.
        return String.format(Locale.getDefault(), "%.2f", value);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    class OrderGoodsAdapter extends BaseQuickAdapter<RFillOrderBean.OrderGoods, BaseViewHolder> {
        OrderGoodsAdapter(int layoutResId, @Nullable List<RFillOrderBean.OrderGoods> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RFillOrderBean.OrderGoods item) {
            ImageView img = helper.getView(R.id.goods_img);
            Glide.with(OrderActivity.this).load(item.thumbnail).apply(GlideUtils.getDefaultOptions()).into(img);
            // Each goods line shows name, spec and unit price, and the count as X2 for two.
            helper.setText(R.id.name_tv, nonNull(item.goodsName))
                    .setText(R.id.params_tv, nonNull(item.paramesName))
                    .setText(R.id.price_tv, getString(R.string.price, money(item.price)))
                    .setText(R.id.num_tv, String.format(Locale.getDefault(), "X%d", item.goodsNum));
        }
    }
}
