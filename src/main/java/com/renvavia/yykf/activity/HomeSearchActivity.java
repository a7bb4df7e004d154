/*
 * On start the type list is fetched and its first entry selected, which loads that type's hot
 * words. Every search, typed or tapped, goes through search(), which trims the word, records it in
 * history and queries with the current mType. Goods, articles and foods are flattened into
 * ResultRow items that already carry their detail intents. Whether mWordsLl is visible marks which
 * panel is showing, and selectType and onBackPressed both read that. History is a JSON string in
 * the default SharedPreferences, and each save also refreshes mHistoryAdapter.
 */
package com.renvavia.yykf.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.HomeSearchBean;
import com.renvavia.yykf.bean.HomeSearchListBean;
import com.renvavia.yykf.bean.RApticleBean;
import com.renvavia.yykf.bean.RFoodInforBean;
import com.renvavia.yykf.bean.RGoodsInforBean;
import com.renvavia.yykf.bean.RHomeSearchResultBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.common.constant.MHConstant;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.utils.GsonUtil;
import com.renvavia.yykf.utils.KeyboardUtils;
import com.renvavia.yykf.widget.popup.HomeSearchPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页搜索: a search type picked from HomeSearchPopup (basic/apticle/searchType), the hot words of
 * that type and the local search history; a search shows goods, articles and foods, and a tapped
 * result opens its detail screen. Back from the results returns to the words.
 */
public class HomeSearchActivity extends NormalBaseActivity {
    /**
     * Largest history length; an eleventh word pushes the oldest one out.
     */
    private static final int HISTORY_MAX = 10;

    private TextView mTypeTv;
    private EditText mSearchEt;
    private View mWordsLl;
    private TextView mEmptyTv;
    private RecyclerView mResultRv;

    private WordAdapter mHotAdapter;
    private WordAdapter mHistoryAdapter;
    private ResultAdapter mResultAdapter;
    private HomeSearchPopup mTypePopup;
    /**
     * Empty until the types load, and showTypePopup does nothing meanwhile.
     */
    private List<HomeSearchBean> mTypes = new ArrayList<>();
    /**
     * Stays 0 until a type is selected; that is the value used if the server sends no types.
     */
    private int mType;
    private SharedPreferences mPreferences;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_home_search_page;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        mTypeTv = findViewById(R.id.home_search_type_tv);
        mSearchEt = findViewById(R.id.home_search_et);
        mWordsLl = findViewById(R.id.home_search_words_ll);
        mEmptyTv = findViewById(R.id.home_search_empty_tv);
        mResultRv = findViewById(R.id.home_search_result_rv);

        findViewById(R.id.home_search_back_iv).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.home_search_btn_tv).setOnClickListener(v -> search(mSearchEt.getText().toString()));
        // Clearing saves an empty list rather than removing the key, so later loads read an empty
        // JSON list.
        findViewById(R.id.home_search_clear_tv).setOnClickListener(v -> saveHistory(new ArrayList<>()));
        mTypeTv.setOnClickListener(v -> showTypePopup());
        // Only the IME search action is handled; returning false for other actions leaves them to
        // the default handling.
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(mSearchEt.getText().toString());
                return true;
            }
            return false;
        });

        mHotAdapter = new WordAdapter();
        initWordList(R.id.home_search_hot_rv, mHotAdapter);
        mHistoryAdapter = new WordAdapter();
        initWordList(R.id.home_search_history_rv, mHistoryAdapter);
        // Stored history shows from the start, before any type has loaded.
        mHistoryAdapter.setNewData(loadHistory());

        mResultAdapter = new ResultAdapter();
        mResultRv.setLayoutManager(new LinearLayoutManager(this));
        mResultRv.setAdapter(mResultAdapter);
        mResultAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(mResultAdapter.getItem(position).target));

        getTypes();
    }

    private void initWordList(int recyclerViewId, final WordAdapter adapter) {
        RecyclerView recyclerView = findViewById(recyclerViewId);
        // Words are laid out four per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        // Tapping a word searches it at once, which also moves that word to the front of the
        // history.
        adapter.setOnItemClickListener((a, view, position) -> search(adapter.getItem(position)));
    }

    private void getTypes() {
        ApiHelp.getHomePopupData(new DialogCallback<BaseResponseBean<List<HomeSearchBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<HomeSearchBean>>> response) {
                List<HomeSearchBean> data = response.body().data;
                // The first type is selected by default; a null or empty list still loads hot
                // words, with mType at 0.
                if (data != null && !data.isEmpty()) {
                    mTypes = data;
                    selectType(data.get(0));
                } else {
                    getHotData();
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<List<HomeSearchBean>>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private void showTypePopup() {
        if (mTypes.isEmpty()) {
            return;
        }
        // The popup is built once, but its data is set on every show so the current check flags
        // appear.
        if (mTypePopup == null) {
            mTypePopup = new HomeSearchPopup(this);
            mTypePopup.setSelectListener(this::selectType);
        }
        mTypePopup.setData(mTypes);
        mTypePopup.showPopupWindow(findViewById(R.id.home_search_bar_ll));
    }

    /**
     * The type's value is the number the hot words and the search are asked with. An open result
     * list is searched again with the new type.
     */
    private void selectType(HomeSearchBean type) {
        for (HomeSearchBean bean : mTypes) {
            // Compared by reference, so only the bean passed in is marked checked.
            bean.setCheck(bean == type);
        }
        // The type's value string is parsed as an int; "2" becomes 2.
        mType = Integer.parseInt(type.getValue());
        mTypeTv.setText(type.getName());
        getHotData();
        // A hidden words panel means results are showing, so the text in the field is searched
        // again under the new type.
        if (mWordsLl.getVisibility() != View.VISIBLE) {
            search(mSearchEt.getText().toString());
        }
    }

    private void getHotData() {
        ApiHelp.getHomeHotData(mType, new DialogCallback<BaseResponseBean<List<HomeSearchListBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<HomeSearchListBean>>> response) {
                List<String> words = new ArrayList<>();
                List<HomeSearchListBean> data = response.body().data;
                for (int i = 0; data != null && i < data.size(); i++) {
                    words.add(data.get(i).getName());
                }
                mHotAdapter.setNewData(words);
            }

            @Override
            public void onError(Response<BaseResponseBean<List<HomeSearchListBean>>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private void search(String text) {
        // Trimmed first, so input of only spaces shows the prompt and sends nothing.
        final String keyword = text.trim();
        if (keyword.isEmpty()) {
            showError("请输入搜索内容");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        // The trimmed word is written back into the field with the cursor at its end, so a tapped
        // word fills the field.
        mSearchEt.setText(keyword);
        mSearchEt.setSelection(keyword.length());
        // The word enters history before the request, so it stays there even if the search fails.
        addHistory(keyword);
        ApiHelp.getHomeSerachData(mType, keyword, new DialogCallback<BaseResponseBean<RHomeSearchResultBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<RHomeSearchResultBean>> response) {
                showResults(response.body().data);
            }

            @Override
            public void onError(Response<BaseResponseBean<RHomeSearchResultBean>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private void showResults(@Nullable RHomeSearchResultBean data) {
        // Rows come in a fixed order: goods, then articles, then foods.
        List<ResultRow> rows = new ArrayList<>();
        if (data != null) {
            List<RGoodsInforBean> goods = data.getGoods();
            for (int i = 0; goods != null && i < goods.size(); i++) {
                RGoodsInforBean bean = goods.get(i);
                rows.add(new ResultRow(bean.getName(), "商品", bean.getThumbnail(),
                        ProductDetailActivity.getStartIntent(this, bean.getId())));
            }
            List<RApticleBean> articles = data.getApticle();
            for (int i = 0; articles != null && i < articles.size(); i++) {
                RApticleBean bean = articles.get(i);
                rows.add(new ResultRow(bean.getTheme(), "文章", bean.getFileUrl(),
                        PSCDetailActivity.getStartIntent(this, bean.getId())));
            }
            List<RFoodInforBean.PageDataBean> foods = data.getFood();
            for (int i = 0; foods != null && i < foods.size(); i++) {
                RFoodInforBean.PageDataBean bean = foods.get(i);
                rows.add(new ResultRow(bean.getName(), "食材", bean.getThumbnail(),
                        SCBKDetailActivity.getStartIntent(this, bean.getId())));
            }
        }
        mResultAdapter.setNewData(rows);
        // The words panel is hidden even for zero rows; the empty text shows instead of the list.
        mWordsLl.setVisibility(View.GONE);
        mResultRv.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        mEmptyTv.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // From results, the first back press returns to the words panel and only the second leaves
        // the screen.
        if (mWordsLl.getVisibility() != View.VISIBLE) {
            mResultRv.setVisibility(View.GONE);
            mEmptyTv.setVisibility(View.GONE);
            mWordsLl.setVisibility(View.VISIBLE);
            return;
        }
        super.onBackPressed();
    }

    /**
     * The history is a JSON list of words under MHConstant.HOME_SEARCH_HISTORY_KEY, newest first.
     */
    private List<String> loadHistory() {
        String json = mPreferences.getString(MHConstant.HOME_SEARCH_HISTORY_KEY, null);
        // A missing key or a null parse both give a fresh empty list, so callers can always modify
        // the result.
        List<String> history = json == null ? null : GsonUtil.jsonToList(json, String.class);
        return history == null ? new ArrayList<>() : history;
    }

    private void addHistory(String keyword) {
        List<String> history = loadHistory();
        // Removal is by value, so a repeated word moves to the front instead of appearing twice:
        // [a, b, c] searched with b becomes [b, a, c].
        history.remove(keyword);
        history.add(0, keyword);
        // Words are dropped from the end, the oldest side.
        while (history.size() > HISTORY_MAX) {
            history.remove(history.size() - 1);
        }
        saveHistory(history);
    }

    private void saveHistory(List<String> history) {
        mPreferences.edit().putString(MHConstant.HOME_SEARCH_HISTORY_KEY, GsonUtil.GsonString(history)).apply();
        // The list just saved is handed to the adapter, so the screen matches what is stored.
        mHistoryAdapter.setNewData(history);
    }

    /** One result: its title, kind, picture and the detail screen it opens. */
    private static class ResultRow {
        final String title;
        final String kind;
        final String image;
        final Intent target;

        ResultRow(String title, String kind, String image, Intent target) {
            this.title = title;
            this.kind = kind;
            this.image = image;
            this.target = target;
        }
    }

    private static class WordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        WordAdapter() {
            super(R.layout.item_home_search_word, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.word_tv, item);
        }
    }

    /**
     * Not static, because it loads pictures through the activity with Glide.
     */
    private class ResultAdapter extends BaseQuickAdapter<ResultRow, BaseViewHolder> {
        ResultAdapter() {
            super(R.layout.item_home_search_result, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResultRow item) {
            // A null title shows as blank text; the kind is always one of the three fixed labels.
            helper.setText(R.id.result_title_tv, item.title == null ? "" : item.title);
            helper.setText(R.id.result_kind_tv, item.kind);
            Glide.with(HomeSearchActivity.this).load(item.image).apply(GlideUtils.getDefaultOptions())
                    .into((ImageView) helper.getView(R.id.result_img));
        }
    }
}
