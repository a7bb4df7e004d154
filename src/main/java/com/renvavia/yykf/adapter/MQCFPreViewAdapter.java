/*
 * Renders the same prescription card as the record list, but for records in a preview before
 * saving. The add button is hidden on every row, and the dates come from the start and end time
 * fields. convert maps the route and delivery codes to labels, formats the text lines and attaches
 * a nested goods list. The inner CFGoodsAdapter reads each good's unit as an int code.
 */
package com.renvavia.yykf.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.SaveRecordGoodsBean;
import com.renvavia.yykf.utils.TimeUtils;

import java.util.List;

public class MQCFPreViewAdapter extends BaseQuickAdapter<SaveRecordGoodsBean.NutritionRecordBean, BaseViewHolder> {
    private Context mContext;
    public MQCFPreViewAdapter(Context context, int layoutResId, @Nullable List<SaveRecordGoodsBean.NutritionRecordBean> data) {
        super(layoutResId, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SaveRecordGoodsBean.NutritionRecordBean item) {
        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        // GONE removes the button from both layout and touch handling in every preview row,
        // whatever is registered on it later.
        helper.getView(R.id.add_car_rv).setVisibility(View.GONE);

        //初始化适配器
        CFGoodsAdapter mAdapter=new CFGoodsAdapter(R.layout.item_cf_goods,item.getNutritionGoods());
        // A fresh layout manager and adapter are set on each bind because the RecyclerView may
        // come from a recycled row.
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(mAdapter);

        // Same mapping as the record list: codes 1 to 7 give a route label, and other codes leave
        // it empty.
        String entralWay="";//肠内途径。1、鼻胃管；2、经鼻空肠；3、经鼻十二指肠
        switch (item.getEnteralWay()){
            case 1:
                entralWay="鼻胃管";
                break;
            case 2:
                entralWay="经鼻空肠";
                break;
            case 3:
                entralWay="经鼻十二指肠";
                break;
            case 4:
                entralWay="经口";
                break;
            case 5:
                entralWay="经皮内窥镜下空肠造痿";
                break;
            case 6:
                entralWay="空肠造痿";
                break;
            case 7:
                entralWay="胃造痿";
                break;
        }

        String setMedicineWay="";//给予方式。1、经口引入；2、重力滴注；3、泵入；4、间断推注
        // Codes 1 to 4 give a delivery label; other values leave only the prefix.
        switch (item.getGiveWay()){
            case 1:
                setMedicineWay="经口引入";
                break;
            case 2:
                setMedicineWay="重力滴注";
                break;
            case 3:
                setMedicineWay="泵入";
                break;
            case 4:
                setMedicineWay="间断推注";
                break;
        }
        // The diagnosis value is always empty here.
        String zd = String.format("诊断结果：%s", "");
        String tj = String.format("肠内途径：%s",entralWay);
        String gyfs = String.format(" 给予方式：%s",setMedicineWay);
        String zxsj = String.format("执行时间：%s",item.getExecutionTime());

        // Uses the start and end time fields, formatted year-month-day and shown as "start to end"
        // in one line.
        String timestart= TimeUtils.getTime(item.getStartTime(), "yyyy年MM月dd日");
        String timeend= TimeUtils.getTime(item.getEndTime(), "yyyy年MM月dd日");
        String usetime = String.format("使用时间：%s", timestart+"到"+timeend);


        String remark = String.format("备注：%s", item.getRemark());
        helper.setText(R.id.zhenduan_tv,zd)
                .setText(R.id.tj_tv,tj)
                .setText(R.id.gyfs_tv,gyfs)
                .setText(R.id.zx_time_tv,zxsj)
                .setText(R.id.sy_time_tv,usetime)
                .setText(R.id.remark_tv,remark)
                .addOnClickListener(R.id.add_car_rv);

    }




    class CFGoodsAdapter extends BaseQuickAdapter<SaveRecordGoodsBean.NutritionRecordBean.NutritionGoodsBean, BaseViewHolder> {

        CFGoodsAdapter(int layoutResId, @Nullable List<SaveRecordGoodsBean.NutritionRecordBean.NutritionGoodsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SaveRecordGoodsBean.NutritionRecordBean.NutritionGoodsBean item) {
            String dw="";
            // The unit is an int code here. Values 1 to 4 pick a label, and any other value leaves
            // it empty, so num 5 with unit 0 displays x5.
            switch (item.getUnit()){
                case 1:
                    dw="罐";
                    break;
                case 2:
                    dw="盒";
                    break;
                case 3:
                    dw="袋";
                    break;
                case 4:
                    dw="包";
                    break;
            }
            String numStr = String.format("x%s", item.getNum()+dw);
            helper.setText(R.id.name_tv,item.getName())
                    .setText(R.id.num_tv,numStr);
        }
    }
}
