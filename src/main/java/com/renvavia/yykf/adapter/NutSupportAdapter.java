/*
 * Binds one editable prescription row per PrescriptionBean: a list of goods names, three option
 * grids, start and end dates, a unit picker and four number or text fields. convert rebuilds every
 * control from the item on each bind, and each control writes straight back to that item, often
 * followed by notifyDataSetChanged so rows are redrawn from the updated data. The option lists
 * come from the setters and are read at bind time, so only rows bound after a setter call use the
 * new list. Taps on the delete and add buttons are not handled here but passed, with the row's
 * position, to the item-child click listener registered on this adapter.
 */
package com.renvavia.yykf.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.GetNutritional;
import com.renvavia.yykf.bean.PrescriptionBean;
import com.renvavia.yykf.utils.TimeUtils;
import com.renvavia.yykf.widget.popup.SelectListPopup3;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Each row edits one PrescriptionBean in place, so the data list always holds the current form
 * state. The three option lists are shared by every row, so each row's grids show that row's own
 * choices, not the options' check flags.
 */
public class NutSupportAdapter extends BaseQuickAdapter<PrescriptionBean, BaseViewHolder> {
    /**
     * Option lists shared by all rows; convert hands each one to a new per-row grid adapter, and
     * only the setters replace them.
     */
    private List<GetNutritional.TimeBean> mExecutionTime;//执行时间
    private List<GetNutritional.GiveWayBean> mGiveWay;//给予方式
    private List<GetNutritional.UnitBean> mUnit;//单位
    private List<GetNutritional.EnteralWayBean> mEnteralWay;//管饲方式
    /**
     * Last popup and pickers built; a new one is created on every tap, so these only keep the most
     * recent instance.
     */
    private SelectListPopup3 popupSelect;
    private TimePickerView mStartTimePicker, mEndTimePicker;

    /**
     * Used to build views, pickers and the popup; popupWindow casts it to Activity, so the unit
     * popup needs an Activity context.
     */
    private Context mContext;

    public NutSupportAdapter(Context context, @Nullable List<PrescriptionBean> data) {
        super(R.layout.item_nutsupport, data);
        mContext = context;
    }


    /**
     * Each setter only stores the reference; rows already bound keep the grid built from the old
     * list until they are bound again.
     */
    public void setEnteralWay(List<GetNutritional.EnteralWayBean> mEnteralWay) {
        this.mEnteralWay = mEnteralWay;
    }


    public void setUnit(List<GetNutritional.UnitBean> unit) {
        mUnit = unit;
    }

    public void setGiveWay(List<GetNutritional.GiveWayBean> giveWay) {
        mGiveWay = giveWay;
    }

    public void setExecutionTime(List<GetNutritional.TimeBean> executionTime) {
        mExecutionTime = executionTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrescriptionBean item) {
        // Panel that lists the names of the row's goods, one TextView per good.
        LinearLayout listName = helper.getView(R.id.goods_panel);
        //删除
        helper.addOnClickListener(R.id.delete);
        //新增商品
        helper.addOnClickListener(R.id.add_medica);
        //开始结束时间
        TextView start_tv = helper.getView(R.id.start_tv);
        TextView end_tv = helper.getView(R.id.end_tv);

        //单位名称
        TextView unitTV = helper.getView(R.id.unit);
        RelativeLayout startTimeRL = helper.getView(R.id.start_rl);
        RelativeLayout endTimeRL = helper.getView(R.id.end_rl);
        LinearLayout unitList = helper.getView(R.id.unit_layout);
        EditText medica_num = helper.getView(R.id.medica_num);
        EditText medica_day = helper.getView(R.id.medica_day);
        EditText medica_ke = helper.getView(R.id.medica_ke);
        EditText remark_edit = helper.getView(R.id.remark_edit);

        //得到数据源
        List<PrescriptionBean.GoodsBean> list = item.getGoodsList();

        // Rows are recycled, so the names added by the previous bind are removed first; without
        // this a reused row would show both its old and new lists.
        listName.removeAllViews();
        for (PrescriptionBean.GoodsBean bean : list) {
            TextView textView = new TextView(mContext);
            textView.setTextSize(12f);
            textView.setText(bean.getName());
            textView.setTextColor(mContext.getResources().getColor(R.color.gray_ff33));
            listName.addView(textView);
        }


        // Watchers from an earlier bind are removed first, so filling the fields cannot write into
        // another row's item. Every edit field is filled from this item.
        removeWatcher(medica_num);
        removeWatcher(medica_day);
        removeWatcher(medica_ke);
        removeWatcher(remark_edit);
        // Fields map num to medica_num, oneNum to medica_day and dayNum to medica_ke; each int is
        // shown as its decimal text, for example 0 as "0".
        medica_num.setText(item.getNum() + "");
        medica_day.setText(item.getOneNum() + "");
        medica_ke.setText(item.getDayNum() + "");
        remark_edit.setText(item.getRemark());

        // Shows only the day part of the stored start and end times; the time of day is dropped
        // from the text.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        //管饲方式
        RadioAdapter radioAdapter = new RadioAdapter(R.layout.item_radiobutton, mEnteralWay, item);
        // A new grid adapter is made on every bind so it checks against this row's item, while the
        // option list itself is the shared mEnteralWay.
        radioAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: the tapped option's value is stored on the item as an int, and
                // the grid shows the item's value.
                GetNutritional.EnteralWayBean bean = (GetNutritional.EnteralWayBean) radioAdapter.getItem(position);
                // The option value must parse as a whole int, or Integer.valueOf throws here.
                item.setEnteralWay(Integer.valueOf(bean.getValue()));

                // Rebinding the grid reruns its convert, which checks only the option whose value
                // now equals the item's, so the previous choice is cleared.
                adapter.notifyDataSetChanged();
            }
        });
        RecyclerView recyclerView = helper.getView(R.id.radio_recyclerview);
        // Three columns; GridLayoutManager extends LinearLayoutManager, which is why the
        // variable's type accepts it.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 3);


        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(radioAdapter);
        //给予方式
        final RadioAdapter2 radioAdapter2 = new RadioAdapter2(R.layout.item_radiobutton, mGiveWay, item);
        // Same single-choice pattern as the enteral-way grid, but the choice is stored into
        // giveWay.
        RecyclerView recyclerView2 = helper.getView(R.id.radio_recyclerview2);
        LinearLayoutManager linearLayoutManager2 = new GridLayoutManager(mContext, 3);

        recyclerView2.setLayoutManager(linearLayoutManager2);

        recyclerView2.setAdapter(radioAdapter2);
        radioAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GetNutritional.GiveWayBean bean = (GetNutritional.GiveWayBean) radioAdapter2.getItem(position);
                item.setGiveWay(Integer.valueOf(bean.getValue()));
                adapter.notifyDataSetChanged();
            }
        });
        //执行时间
        final RadioAdapter3 radioAdapter3 = new RadioAdapter3(R.layout.item_radiobutton, mExecutionTime, item);
        // Unlike the other two grids, this one allows several checked options, kept on the item as
        // one comma-joined string.
        RecyclerView recyclerView3 = helper.getView(R.id.radio_recyclerview3);
        LinearLayoutManager linearLayoutManager3 = new GridLayoutManager(mContext, 3);
        recyclerView3.setLayoutManager(linearLayoutManager3);

        recyclerView3.setAdapter(radioAdapter3);
        radioAdapter3.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GetNutritional.TimeBean bean = (GetNutritional.TimeBean) radioAdapter3.getItem(position);
                // Multi-choice: a tap flips just that option. The joined names of the item's
                // checked options are then stored, for example "A,B", or "" when none is checked.
                String time = radioAdapter3.getCheckTime(bean);

                item.setExecutionTime(time);
                adapter.notifyDataSetChanged();
            }
        });

        //显示开始结束时间
        start_tv.setText(TimeUtils.getTime(new Date(item.getStartTime()), format));
        // getStartTime and getEndTime are read as epoch milliseconds, the same unit the pickers
        // below store.
        end_tv.setText(TimeUtils.getTime(new Date(item.getEndTime()), format));
        // Each tap builds a fresh picker bound to this row's item.
        startTimeRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartTime(item);
            }
        });

        endTimeRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndTime(item);
            }
        });

        // Shows the stored unit name; popupWindow updates both the name and its int value.
        unitTV.setText(item.getUnit());

        unitList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // unitTV is passed so the popup is anchored below this row's unit text.
                popupWindow(item, unitTV);
            }
        });


        // Watchers are attached only after the fields are filled, so the setText calls above do
        // not fire them and rewrite the item.
        addWatcher(medica_num, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field stores 0. Text that is not a whole int, such as a lone "-" or
                // anything past 2147483647, is ignored.
                if (s.toString() == null || s.toString().equals("")) {
                    item.setNum(0);
                } else {
                    try {
                        // Integer.valueOf accepts a sign, so "-3" stores -3, while "3.5" or "12a"
                        // throws and is skipped.
                        item.setNum(Integer.valueOf(s.toString()));
                    } catch (NumberFormatException e) {
                        // not a whole int; the item keeps its value
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        addWatcher(medica_day, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is skipped, and non-int text is ignored.
                if (s.toString() == null || s.toString().equals("")) {

                } else {
                    try {
                        // Deleting all digits therefore leaves the previous value in oneNum,
                        // unlike medica_num, which resets to 0.
                        item.setOneNum(Integer.valueOf(s.toString()));
                    } catch (NumberFormatException e) {
                        // not a whole int; the item keeps its value
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        addWatcher(medica_ke, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule: empty text is skipped, and non-int text is ignored.
                if (s.toString() == null || s.toString().equals("")) {

                } else {
                    try {
                        // medica_ke feeds dayNum, while medica_day above feeds oneNum.
                        item.setDayNum(Integer.valueOf(s.toString()));
                    } catch (NumberFormatException e) {
                        // not a whole int; the item keeps its value
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        addWatcher(remark_edit, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the remark also clears it in the item.
                if (s.toString() == null || s.toString().equals("")) {
                    item.setRemark("");
                } else {
                    item.setRemark(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Finds the watcher that addWatcher stored in the field's tag under the R.id.medica_num key
     * and detaches it; a field never bound has no such tag and is left as is.
     */
    private void removeWatcher(EditText edit) {
        Object old = edit.getTag(R.id.medica_num);
        if (old instanceof TextWatcher) {
            edit.removeTextChangedListener((TextWatcher) old);
        }
    }

    /**
     * Stores the watcher in the tag before attaching it so the next bind can find and remove it;
     * all four fields use the same key, which works because each EditText keeps its own tags.
     */
    private void addWatcher(EditText edit, TextWatcher watcher) {
        edit.setTag(R.id.medica_num, watcher);
        edit.addTextChangedListener(watcher);
    }

    /**
     * Grid adapter for the enteral-way options; the checked state comes from the row's stored
     * value, not from the option beans.
     */
    private class RadioAdapter extends BaseQuickAdapter<GetNutritional.EnteralWayBean, BaseViewHolder> {
        private final PrescriptionBean mRow;

        public RadioAdapter(int layoutResId, @Nullable List<GetNutritional.EnteralWayBean> data, PrescriptionBean row) {
            super(layoutResId, data);
            mRow = row;
        }

        @Override
        protected void convert(BaseViewHolder helper, GetNutritional.EnteralWayBean item) {
            RadioButton radioButton = (RadioButton) helper.getView(R.id.radio);

            // Routes taps on the button to the OnItemChildClickListener set in the outer convert.
            helper.addOnClickListener(R.id.radio);
            // Compares as text: a stored enteralWay of 2 becomes "2" and checks the option whose
            // value is "2"; both branches set the state, so a recycled button never keeps a stale
            // check.
            if (String.valueOf(mRow.getEnteralWay()).equals(item.getValue())) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
            radioButton.setText(item.getName());
        }

        /**
         * Clears the check flag on every option in the shared list; it does not touch the row's
         * stored value, which is what convert reads.
         */
        public void getUncheckItem() {
            for (int i = 0; i < getItemCount(); i++) {
                GetNutritional.EnteralWayBean item = (GetNutritional.EnteralWayBean) getItem(i);

                item.setCheck(false);

            }
        }
    }

    /**
     * Same as RadioAdapter, but for give-way options matched against the row's giveWay.
     */
    private class RadioAdapter2 extends BaseQuickAdapter<GetNutritional.GiveWayBean, BaseViewHolder> {
        private final PrescriptionBean mRow;

        public RadioAdapter2(int layoutResId, @Nullable List<GetNutritional.GiveWayBean> data, PrescriptionBean row) {
            super(layoutResId, data);
            mRow = row;
        }

        @Override
        protected void convert(BaseViewHolder helper, GetNutritional.GiveWayBean item) {
            RadioButton radioButton = (RadioButton) helper.getView(R.id.radio);

            helper.addOnClickListener(R.id.radio);
            if (String.valueOf(mRow.getGiveWay()).equals(item.getValue())) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
            radioButton.setText(item.getName());
        }

        public void getUncheckItem() {
            for (int i = 0; i < getItemCount(); i++) {
                GetNutritional.GiveWayBean item = (GetNutritional.GiveWayBean) getItem(i);

                item.setCheck(false);

            }
        }
    }

    /**
     * Multi-choice grid for execution times, checked by name against the row's comma-joined
     * string.
     */
    private class RadioAdapter3 extends BaseQuickAdapter<GetNutritional.TimeBean, BaseViewHolder> {
        private final PrescriptionBean mRow;

        public RadioAdapter3(int layoutResId, @Nullable List<GetNutritional.TimeBean> data, PrescriptionBean row) {
            super(layoutResId, data);
            mRow = row;
        }

        @Override
        protected void convert(BaseViewHolder helper, GetNutritional.TimeBean item) {
            RadioButton radioButton = (RadioButton) helper.getView(R.id.radio);

            helper.addOnClickListener(R.id.radio);
            if (isCheck(item)) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
            radioButton.setText(item.getName());
        }

        private boolean isCheck(GetNutritional.TimeBean item) {
            // Wrapping both sides in commas matches whole names only: with "AB,C" stored, ",AB,C,"
            // contains ",C," but not ",A,".
            return ("," + mRow.getExecutionTime() + ",").contains("," + item.getName() + ",");
        }

        /**
         * Joins the names of the row's checked options, with the tapped one flipped, in list order
         * with commas. Example: A and C checked gives "A,C,", then "A,C" once the trailing comma
         * is cut.
         */
        public String getCheckTime(GetNutritional.TimeBean tapped) {
            String time = "";
            for (int i = 0; i < getItemCount(); i++) {
                GetNutritional.TimeBean item = (GetNutritional.TimeBean) getItem(i);

                // True when an option is checked and not tapped, or tapped and not checked. Trace
                // with "A,C" stored and B tapped: A true!=false, B false!=true, C true!=false,
                // giving "A,B,C"; tapping C instead keeps only A and gives "A".
                if (isCheck(item) != (item == tapped)) {
                    time += item.getName() + ",";
                }

            }

            // The cut happens only when something was added, so with no checked options the empty
            // string is returned instead of calling substring(0, -1).
            if (time.length() > 0) {
                time = time.substring(0, time.length() - 1);
            }
            return time;
        }
    }

    //选择开始时间
    private void showStartTime(PrescriptionBean item) {
        // The setType flags make the picker show only year, month and day; the picked date is
        // stored as epoch milliseconds on this row's item.
        mStartTimePicker = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

            @Override
            public void onTimeSelect(Date date1, View v) {//选中事件回调

                item.setStartTime(date1.getTime());

                // Refreshing the whole list reruns convert, which redraws start_tv from the new
                // value.
                NutSupportAdapter.this.notifyDataSetChanged();
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        mStartTimePicker.show();
    }

    private void showEndTime(PrescriptionBean item) {
        // Same as showStartTime, but the choice goes to endTime and end_tv is redrawn.
        mEndTimePicker = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

            @Override
            public void onTimeSelect(Date date1, View v) {//选中事件回调
                item.setEndTime(date1.getTime());
                NutSupportAdapter.this.notifyDataSetChanged();

            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        mEndTimePicker.show();

    }

    /**
     * Shows the shared unit list anchored to this row's unit text; a choice stores the name and
     * the int value, then rebinds every row so unitTV shows the new name.
     */
    private void popupWindow(PrescriptionBean bean, TextView unitTV) {
        popupSelect = new SelectListPopup3((Activity) mContext);
        popupSelect.setSelectListener(new SelectListPopup3.PopupSelectListener() {
            @Override
            public void selectListener(GetNutritional.UnitBean bean1) {
                bean.setUnit(bean1.getName());
                // The unit's value must parse as a whole int, or Integer.valueOf throws.
                bean.setUnitValue(Integer.valueOf(bean1.getValue()));
                NutSupportAdapter.this.notifyDataSetChanged();
            }
        });

        popupSelect.setListData(mUnit);
        popupSelect.showPopupWindow(unitTV);
    }
}
