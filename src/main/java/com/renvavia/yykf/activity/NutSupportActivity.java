/*
 * Builds a nutrition-support prescription for one inquiry: a named list of rows, each holding one
 * or more goods picked in ProductCenterActivity. init reads the inquiry id from the start intent,
 * sets up the adapter and fetches the option lists (unit, enteral way, give way, execution time)
 * that the adapter offers for each row. Picked products come back through onActivityResult, where
 * the request code decides whether they become new rows or are added to the row whose add button
 * was tapped. handlePostData turns the rows into a SaveRecordGoodsBean, which either goes to the
 * preview screen or is posted to the server as a temporary save.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.NutSupportAdapter;
import com.renvavia.yykf.bean.GetNutritional;
import com.renvavia.yykf.bean.PrescriptionBean;
import com.renvavia.yykf.bean.RGoodsInforBean;
import com.renvavia.yykf.bean.SaveRecordGoodsBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomEditText;
import com.renvavia.yykf.widget.CustomTopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/*
 *
 *   营养支持处方添加
 * */
public class NutSupportActivity extends NormalBaseActivity {
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.add_medica)
    TextView mAddMedica;
    @BindView(R.id.preview)
    TextView mPreview;
    @BindView(R.id.save)
    TextView mSave;
    @BindView(R.id.prescription_tv)
    CustomEditText mPrescriptionTv;
    /**
     * Holds the prescription rows; its data list is what handlePostData reads and what the picker
     * results change.
     */
    private NutSupportAdapter mAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_nutrition_support;
    }

    /**
     * Extra key under which the picked goods are read back from the result intent as a
     * serializable list.
     */
    public static final String ADDPRODUCT_LIST = "addproduct_list";
    /**
     * Picker request whose results each become a new row.
     */
    private static final int ADDPRODUCT_CODE = 0x101;
    /**
     * Picker request whose results are added to the existing row at currgoodsIndex.
     */
    private static final int ADDPRODUCT_CODE2 = 0x102;
    /**
     * Row position saved when a row's add button is tapped and read back in handList2 when the
     * picker returns.
     */
    private int currgoodsIndex;

    public static String INQUIRYID = "inquiryId";

    public static String DETAILID = "detailId";

    private String mInquiryId;//询证ID

    private String mDetailId;//详情的ID

    private GetNutritional mNutritional;//营养剂型的数据

    /**
     * Only the inquiry id goes into the intent; init reads it back under the same key.
     */
    public static Intent getStartIntent(Context context, String inquiryId) {
        Intent intent = new Intent(context, NutSupportActivity.class);
        intent.putExtra(INQUIRYID, inquiryId);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTopActionBar.setMidText(getString(R.string.nutr_support_title));
        Intent intent = getIntent();
        if (intent != null) {
            mInquiryId = intent.getStringExtra(INQUIRYID);
        }
        initRefresh();
        initAdapter();
        // The option lists load asynchronously; rows added before they arrive are redrawn by the
        // notifyDataSetChanged in handleNutritional.
        getNutritional();

    }

    private void initAdapter() {
        mAdapter = new NutSupportAdapter(this, null);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter);

        // Child clicks inside a row: delete removes that row, and the row's add button first saves
        // its position and then opens the picker in append mode.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.delete:
                        deleteItem(position);
                        break;
                    case R.id.add_medica:
                        currgoodsIndex = position;
                        goActivity(ADDPRODUCT_CODE2);
                        break;
                }
            }
        });

    }

    private void deleteItem(int position) {
        mAdapter.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    private void initRefresh() {
        //屏蔽刷新
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);

    }

    /**
     * The bottom add button opens the picker in new-row mode, preview opens the prescription
     * preview, and save posts the draft.
     */
    @OnClick({R.id.add_medica, R.id.preview, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_medica:
                goActivity(ADDPRODUCT_CODE);
                break;
            case R.id.preview:
                gotoMQCFActivity();
                break;
            case R.id.save: // 暂存
                toSaveGoods();
                break;
        }
    }

    /*
     *   跳转到方项预览
     * */
    private void gotoMQCFActivity() {
        // A name and at least one row are required before opening the preview; handlePostData
        // checks the same two things again, in the other order.
        String prescription = mPrescriptionTv.getText().toString();
        int size = mAdapter.getData().size();
        if (prescription == null || prescription == "" || prescription.isEmpty()) {
            ToastUtils.show("请输入处方名称");
            return;
        }
        if (size < 1) {
            ToastUtils.show(getString(R.string.nodata));
            return;
        }
        SaveRecordGoodsBean saveRecordGoodsBean = handlePostData();
        // The preview receives the built bean along with the name, the inquiry id and whether the
        // current user is a doctor.
        startActivity(
                MQCFPreViewActivity.getStartIntent(this, UserInfoHelp.isDoctor(), mPrescriptionTv.getText().toString(), mInquiryId, saveRecordGoodsBean));
    }

    //处理保存数据
    public SaveRecordGoodsBean handlePostData() {
        // Shows a toast and returns null when there are no rows or no name; callers must stop on
        // null, as toSaveGoods does.
        List<PrescriptionBean> listdata = mAdapter.getData();
        if (listdata.size() < 1) {
            ToastUtils.show(getString(R.string.nodata));
            return null;
        }
        String prescription = mPrescriptionTv.getText().toString();
        if (prescription == null || prescription == "" || prescription.isEmpty()) {
            ToastUtils.show("请输入处方名称");
            return null;
        }
        SaveRecordGoodsBean bean = new SaveRecordGoodsBean();
        bean.setInquiryId(mInquiryId);
        bean.setName(mPrescriptionTv.getText().toString());
        // Each row becomes one NutritionRecordBean carrying its timing, dose, route and remark
        // values, plus a goods list built below.
        List<SaveRecordGoodsBean.NutritionRecordBean> nutritionRecordList = new ArrayList<>();
        for (PrescriptionBean item : listdata) {
            SaveRecordGoodsBean.NutritionRecordBean nutritionRecordBean = new SaveRecordGoodsBean.NutritionRecordBean();
            nutritionRecordBean.setEndTime(item.getEndTime());
            nutritionRecordBean.setDayNum(item.getDayNum());
            nutritionRecordBean.setEnteralWay(item.getEnteralWay());
            nutritionRecordBean.setExecutionTime(item.getExecutionTime());
            nutritionRecordBean.setGiveWay(item.getGiveWay());
            nutritionRecordBean.setOneNum(item.getOneNum());
            nutritionRecordBean.setStartTime(item.getStartTime());
            nutritionRecordBean.setRemark(item.getRemark());
            nutritionRecordList.add(nutritionRecordBean);

            List<SaveRecordGoodsBean.NutritionRecordBean.NutritionGoodsBean> nutritionGoodsList = new ArrayList<>();
            // goodsId and name come from each goods entry, while num and unit are taken from the
            // row, so all goods in one row share them.
            for (PrescriptionBean.GoodsBean nutritionGoodsBean1 : item.getGoodsList()) {
                SaveRecordGoodsBean.NutritionRecordBean.NutritionGoodsBean nutritionGoodsBean = new SaveRecordGoodsBean.NutritionRecordBean.NutritionGoodsBean();
                nutritionGoodsBean.setGoodsId(nutritionGoodsBean1.getGoodsId());
                nutritionGoodsBean.setNum(item.getNum());
                nutritionGoodsBean.setName(nutritionGoodsBean1.getName());
                nutritionGoodsBean.setUnit(item.getUnitValue());
                // The record holds the same list object, so goods added after this call still
                // appear in it; a row with an empty goods list never gets this set.
                nutritionRecordBean.setNutritionGoods(nutritionGoodsList);
                nutritionGoodsList.add(nutritionGoodsBean);
            }
        }
        bean.setNutritionRecord(nutritionRecordList);
        return bean;
    }

    //暂存
    private void toSaveGoods() {
        // When the result is null, handlePostData has already shown the toast giving the reason.
        SaveRecordGoodsBean bean = handlePostData();
        if (bean == null) {
            return;
        }
        ApiHelp.postRecordGoods(bean,
            new DialogCallback<BaseResponseBean>(this) {
                @Override
                public void onSuccess(Response<BaseResponseBean> response) {
                    // After a successful save the inquiry detail screen opens and this one
                    // finishes, so pressing back does not return to the saved draft.
                    ToastUtils.show(getString(R.string.save_success));
                    Intent intent = InquiryDetailActivity.getStartIntent(NutSupportActivity.this, UserInfoHelp.isDoctor(), mInquiryId);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onError(Response<BaseResponseBean> response) {
                    super.onError(response);
                    handleThrowable(response);
                }
            });
    }

    public void goActivity(int requestCode) {
        Intent intent = new Intent(this, ProductCenterActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes read the same extra but send it to different handlers; a cancelled
        // picker or a missing intent changes nothing.
        if (requestCode == ADDPRODUCT_CODE && resultCode == RESULT_OK && data != null) {
            List<RGoodsInforBean> rGoodsInforBeans = (List<RGoodsInforBean>) data.getSerializableExtra(ADDPRODUCT_LIST);
            handList(rGoodsInforBeans);
        }

        if (requestCode == ADDPRODUCT_CODE2 && resultCode == RESULT_OK && data != null) {
            List<RGoodsInforBean> rGoodsInforBeans = (List<RGoodsInforBean>) data.getSerializableExtra(ADDPRODUCT_LIST);
            handList2(rGoodsInforBeans);
        }
    }

    private void handList(List<RGoodsInforBean> rGoodsInforBeans) {
        // Each picked product becomes a new row, and both the row and its single goods entry take
        // the product's id and name; picking two products adds two rows with one goods entry each.
        if (rGoodsInforBeans.size() < 1) {
            return;
        }
        List<PrescriptionBean> list = new ArrayList<>();
        for (int i = 0; i < rGoodsInforBeans.size(); i++) {
            PrescriptionBean prescriptionBean = new PrescriptionBean();
            prescriptionBean.setGoodsId(rGoodsInforBeans.get(i).getId());
            prescriptionBean.setName(rGoodsInforBeans.get(i).getName());

            PrescriptionBean.GoodsBean goodsBean = new PrescriptionBean.GoodsBean();
            goodsBean.setGoodsId(rGoodsInforBeans.get(i).getId());
            goodsBean.setName(rGoodsInforBeans.get(i).getName());
            ArrayList<PrescriptionBean.GoodsBean> goodsBeans = new ArrayList();
            goodsBeans.add(goodsBean);
            prescriptionBean.setGoodsList(goodsBeans);

            list.add(prescriptionBean);
        }
        mAdapter.addData(list);
        mAdapter.notifyDataSetChanged();

    }

    private void handList2(List<RGoodsInforBean> rGoodsInforBeans) {
        if (rGoodsInforBeans.size() < 1) {
            return;
        }
        // The row is found by the position saved when its add button was tapped, and every picked
        // product is added to that row's goods list; no new rows are created.
        PrescriptionBean item = mAdapter.getItem(currgoodsIndex);
        for (int i = 0; i < rGoodsInforBeans.size(); i++) {
            PrescriptionBean.GoodsBean goodsBean = new PrescriptionBean.GoodsBean();
            goodsBean.setGoodsId(rGoodsInforBeans.get(i).getId());
            goodsBean.setName(rGoodsInforBeans.get(i).getName());

            item.getGoodsList().add(goodsBean);
        }
        mAdapter.notifyDataSetChanged();

    }

    private void getNutritional() {
        ApiHelp.getNutritional("https://api.app-host.example/member/getNutrition", new DialogCallback<BaseResponseBean<GetNutritional>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<GetNutritional>> response) {
                // When the response data is null, the adapter's option lists stay as they were.
                mNutritional = response.body().data;
                if (mNutritional != null) {
                    handleNutritional(mNutritional);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<GetNutritional>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }


    private void handleNutritional(GetNutritional nutritional) {
        // Only non-empty lists replace what the adapter holds, and one notify at the end redraws
        // every row with the new options.
        if (nutritional.getUnit().size() > 0) {
            mAdapter.setUnit(nutritional.getUnit());
        }
        if (nutritional.getEnteralWay().size() > 0) {
            mAdapter.setEnteralWay(nutritional.getEnteralWay());
        }
        if (nutritional.getGiveWay().size() > 0) {
            mAdapter.setGiveWay(nutritional.getGiveWay());
        }
        if (nutritional.getExecutionTime().size() > 0) {
            mAdapter.setExecutionTime(nutritional.getTimeArr());
        }
        mAdapter.notifyDataSetChanged();
    }


}
