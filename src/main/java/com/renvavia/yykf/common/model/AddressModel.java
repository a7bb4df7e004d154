/*
 * Loads a province, city and area hierarchy from the province.json asset on a background thread
 * and offers it in a three-column options picker. The constructor starts the load; showPickerView
 * waits for it with join, builds the picker once from three parallel lists whose index i belongs
 * to province i, and shows it. On confirm, the chosen column indices are mapped back to
 * ProvinceBean, CityBean and AreaBean objects for the listener set through setSelectListener.
 */
package com.renvavia.yykf.common.model;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.AreaBean;
import com.renvavia.yykf.bean.CityBean;
import com.renvavia.yykf.bean.ProvinceBean;
import com.renvavia.yykf.common.interf.OnAddressSelectListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;

public class AddressModel {

    private Context mContext;
    private ArrayList<ProvinceBean> mOptions1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> mOptions2Items = new ArrayList<>();
    /**
     * Per province, per city, the area names; a city without areas holds one empty string so its
     * column is never empty.
     */
    private ArrayList<ArrayList<ArrayList<String>>> mOptions3Items = new ArrayList<>();
    private OptionsPickerView mOptionsPickerView;
    /**
     * Loader thread; joining it in showPickerView also makes its list writes visible to the
     * calling thread.
     */
    private Thread mThread;

    private OnAddressSelectListener mOnAddressSelectListener;

    public AddressModel(Context context) {
        this.mContext = context;
        initAddressSelect();
    }

    private void initAddressSelect() {
        if (mThread == null) {
            mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // An unreadable asset yields an empty string, parseData then returns an empty
                    // list, and the picker has no rows.
                    String JsonData = getJson(mContext, "province.json");
                    mOptions1Items = parseData(JsonData);

                    for (ProvinceBean provinceBean : mOptions1Items) {
                        //添加城市
                        ArrayList<String> cityList = new ArrayList<>();
                        ArrayList<ArrayList<String>> areaList = new ArrayList<>();
                        // Example: cities A without areas and B with areas x and y give city names
                        // [A, B] and areas [[""], [x, y]].
                        for (CityBean cityBean : provinceBean.getRegion()) {
                            cityList.add(cityBean.getName());
                            ArrayList<String> areaSubList = new ArrayList<>();
                            if (cityBean.getRegion() == null || cityBean.getRegion().size() == 0)
                                areaSubList.add("");
                            else {
                                for (AreaBean areaBean : cityBean.getRegion()) {
                                    // Null area names become empty strings so no label is null.
                                    areaSubList.add(areaBean.getName() == null ? "" : areaBean.getName());
                                }
                            }
                            areaList.add(areaSubList);
                        }
                        mOptions2Items.add(cityList);
                        mOptions3Items.add(areaList);
                    }
                }
            });

            mThread.start();
        }
    }

    public void showPickerView() {
        try {
            // Blocks the caller until loading is done, so the first call may wait on reading and
            // parsing.
            mThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        // Built and given the lists only once; later calls reuse it.
        if (mOptionsPickerView == null) {
            mOptionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    if (mOnAddressSelectListener != null) {
                        ProvinceBean provinces = mOptions1Items.get(options1);
                        // Read from the beans, not the name lists; indices agree because those
                        // lists were built in the same order.
                        CityBean city = mOptions1Items.get(options1).getRegion().get(options2);
                        // Picking the empty placeholder under a city with no areas yields a new
                        // empty AreaBean instead of indexing a missing list.
                        AreaBean area = city.getRegion() == null || city.getRegion().size() == 0 ? new AreaBean() : city.getRegion().get(options3);
                        mOnAddressSelectListener.selectAddress(provinces, city, area);
                    }
                }
            }).setTitleText("选择地址")
                    .setDividerColor(mContext.getResources().getColor(R.color.text_gray_f5))
                    .setTextColorCenter(mContext.getResources().getColor(R.color.text_black_33))
                    .setContentTextSize(15).build();

            mOptionsPickerView.setPicker(mOptions1Items, mOptions2Items, mOptions3Items);
        }
        if (mOptions1Items != null && mOptions2Items != null && mOptions3Items != null) {
            mOptionsPickerView.show();
        }
    }

    /**
     * Each array element is turned back into text and mapped to ProvinceBean by Gson; any failure,
     * such as a non-object element, ends the loop and keeps the provinces parsed so far.
     */
    private ArrayList<ProvinceBean> parseData(String result) {//Gson 解析
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // Lines are joined without separators, which JSON accepts since line breaks are only
        // whitespace between tokens.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public void setSelectListener(OnAddressSelectListener onAddressSelectListener) {
        mOnAddressSelectListener = onAddressSelectListener;
    }
}
