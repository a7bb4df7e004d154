/*
 * Binds each nutrition prescription record to a card row. convert turns the record's numeric route
 * and delivery codes into display labels, formats the execution time, date range and remark, and
 * fills the row's text views. A nested RecyclerView inside the row lists the record's goods
 * through the inner CFGoodsAdapter. The row's add button is shown only to patient or nurse users,
 * and its taps go to whatever item-child click listener the caller sets on this adapter.
 */
package com.renvavia.yykf.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RNutritionRecordDelBean;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.utils.TimeUtils;

import java.util.List;

public class MQCFAdapter extends BaseQuickAdapter<RNutritionRecordDelBean.NutritionRecordBean, BaseViewHolder> {
    /**
     * Context from the caller; it is used only to build the nested goods list's
     * LinearLayoutManager.
     */
    private Context mContext;
    public MQCFAdapter(Context context, int layoutResId, @Nullable List<RNutritionRecordDelBean.NutritionRecordBean> data) {
        super(layoutResId, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RNutritionRecordDelBean.NutritionRecordBean item) {
        // A new inner adapter and layout manager are attached on every bind, so a recycled row
        // never keeps the goods of the record it showed before.
        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        CFGoodsAdapter mAdapter=new CFGoodsAdapter(R.layout.item_cf_goods,item.getNutritionGoods());
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(mAdapter);
        // Codes 1 through 7 each pick a route label. Any other code leaves the label empty, so the
        // line shows only its prefix.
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

        // Codes 1 to 4 pick a delivery label; any other value leaves it empty.
        String setMedicineWay="";//给予方式。1、经口引入；2、重力滴注；3、泵入；4、间断推注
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
        // The diagnosis line is always formatted with an empty value, so only its label appears.
        String zd = String.format("诊断结果：%s", "");
        String tj = String.format("肠内途径：%s",entralWay);
        String gyfs = String.format(" 给予方式：%s",setMedicineWay);
        String zxsj = String.format("执行时间：%s",item.getExecutionTime());

        // Both dates go through TimeUtils.getTime with the same year-month-day pattern and are
        // joined by the connector into one usage line.
        String timestart= TimeUtils.getTime(item.getStartDate(), "yyyy年MM月dd日");
        String timeend= TimeUtils.getTime(item.getEndDate(), "yyyy年MM月dd日");
        String usetime = String.format("使用时间：%s", timestart+"到"+timeend);


        String remark = String.format("备注：%s", item.getRemark());
        // Button visibility is re-evaluated on each bind from the current user role.
        // addOnClickListener routes taps to the adapter's OnItemChildClickListener along with this
        // row's position.
        helper.setText(R.id.zhenduan_tv,zd)
                .setText(R.id.tj_tv,tj)
                .setText(R.id.gyfs_tv,gyfs)
                .setText(R.id.zx_time_tv,zxsj)
                .setText(R.id.sy_time_tv,usetime)
                .setText(R.id.remark_tv,remark)
                .setVisible(R.id.add_car_rv, UserInfoHelp.isPatient()||UserInfoHelp.isNurse())
                .addOnClickListener(R.id.add_car_rv);

    }




    class CFGoodsAdapter extends BaseQuickAdapter<RNutritionRecordDelBean.NutritionRecordBean.NutritionGoodsBean, BaseViewHolder> {

        CFGoodsAdapter(int layoutResId, @Nullable List<RNutritionRecordDelBean.NutritionRecordBean.NutritionGoodsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RNutritionRecordDelBean.NutritionRecordBean.NutritionGoodsBean item) {
            String dw="";
            // The unit arrives as a string code: "1" to "4" pick a unit label, and anything else
            // leaves it empty. Switching on a null String throws NullPointerException, so the unit
            // must be non-null.
            switch (item.getUnit()){
                case "1":
                    dw="罐";
                    break;
                case "2":
                    dw="盒";
                    break;
                case "3":
                    dw="袋";
                    break;
                case "4":
                    dw="包";
                    break;
            }
            // Number and unit label are joined before formatting. For example, num 2 with unit "3"
            // gives x2 followed by the third unit label.
            String numStr = String.format("x%s", item.getNum()+dw);
            helper.setText(R.id.name_tv,item.getName())
                    .setText(R.id.num_tv,numStr);
        }
    }
}
