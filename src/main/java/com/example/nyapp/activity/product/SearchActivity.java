/*
 * Drives the product search screen, which shows server-supplied hot keywords, a locally stored
 * search history and live suggestions while the user types. All three lists, the keyboard search
 * action and the search button funnel into search(), which updates the history and opens
 * ProductListActivity. The history lives in memory as mHistory and is mirrored as JSON in the
 * "NYAPP" preferences under KEY_HISTORY, so initView must load it before any search runs. Hot
 * keywords and suggestions share getKeywords(), which tells them apart by whether a keyword is
 * passed.
 */
package com.example.nyapp.activity.product;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.adapter.ProductSuggestAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.SearchKeywordBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.view.MyFlowLayout;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * 商品搜索：热门搜索、本地搜索历史、输入联想；搜索结果在商品列表中显示
 */
public class SearchActivity extends BaseActivity {
    /**
     * Preference key of the JSON array holding past search words, newest first.
     */
    private static final String KEY_HISTORY = "searchHistory";
    /**
     * Cap on stored history entries; words beyond it are dropped from the tail in search().
     */
    private static final int MAX_HISTORY = 10;

    @BindView(R.id.et_searchWord)
    EditText mEtSearchWord;
    @BindView(R.id.fl_keyword)
    MyFlowLayout mFlKeyword;
    @BindView(R.id.fl_Search_History)
    MyFlowLayout mFlSearchHistory;
    @BindView(R.id.tv_clearSearchHistory)
    TextView mTvClearSearchHistory;
    @BindView(R.id.ll_keyword)
    LinearLayout mLlKeyword;
    @BindView(R.id.rv_keyword)
    RecyclerView mRvKeyword;
    @BindView(R.id.rl_keywordList)
    RelativeLayout mRlKeywordList;

    private SharedPreferences mSharedPreferences;
    private ProductSuggestAdapter mSuggestAdapter;
    private List<String> mHistory;

    @Override
    public int initLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        mSharedPreferences = getSharedPreferences("NYAPP", Context.MODE_PRIVATE);
        // A missing entry defaults to "[]", so a first launch yields an empty list that search()
        // can add to.
        mHistory = GsonUtils.getInstance().fromJson(mSharedPreferences.getString(KEY_HISTORY, "[]"), new TypeToken<List<String>>() {
        }.getType());
        setChips(mFlSearchHistory, mHistory);

        mRvKeyword.setLayoutManager(new LinearLayoutManager(this));
        mSuggestAdapter = new ProductSuggestAdapter(new ArrayList<>());
        mRvKeyword.setAdapter(mSuggestAdapter);
        // Tapping a suggestion searches for that suggested word rather than the typed text.
        mSuggestAdapter.setOnItemClickListener((adapter, view, position) -> search(mSuggestAdapter.getData().get(position)));

        mEtSearchWord.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(mEtSearchWord.getText().toString().trim());
                return true;
            }
            return false;
        });
        mEtSearchWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String word = s.toString().trim();
                // Empty input shows mLlKeyword and hides the suggestion list; non-empty input does
                // the reverse, and each change fires a new suggestion request.
                mRlKeywordList.setVisibility(word.isEmpty() ? View.GONE : View.VISIBLE);
                mLlKeyword.setVisibility(word.isEmpty() ? View.VISIBLE : View.GONE);
                if (!word.isEmpty()) {
                    getKeywords(UrlContact.getSearchSuggestUrl(), word);
                }
            }
        });
        // Passing a null keyword makes getKeywords load the hot keywords into mFlKeyword.
        getKeywords(UrlContact.getHotKeywordUrl(), null);
    }

    /**
     * 热门搜索（keyword 为空）或联想词
     */
    private void getKeywords(String url, String keyword) {
        Map<String, String> map = new TreeMap<>();
        map.put("deviceId", MyApplication.sUdid);
        if (keyword != null) {
            map.put("keyword", keyword);
        }
        // Failures are ignored silently, so the chips or suggestion list keep their previous
        // content.
        MyOkHttpUtils.getData(url, map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                SearchKeywordBean bean = GsonUtils.getInstance().fromJson(response, SearchKeywordBean.class);
                if (bean == null || !bean.isResult()) {
                    return;
                }
                if (keyword == null) {
                    setChips(mFlKeyword, bean.getData());
                } else if (keyword.equals(mEtSearchWord.getText().toString().trim())) {
                    mSuggestAdapter.setNewData(bean.getData());
                }
            }
        });
    }

    private void setChips(MyFlowLayout flowLayout, List<String> words) {
        // Existing chips are removed first so repeated calls replace rather than append; a null
        // list leaves the layout empty.
        flowLayout.removeAllViews();
        if (words == null) {
            return;
        }
        for (String word : words) {
            TextView chip = (TextView) LayoutInflater.from(this).inflate(R.layout.view_search_chip, flowLayout, false);
            chip.setText(word);
            // Each chip captures its own word, so a tap searches exactly that text.
            chip.setOnClickListener(v -> search(word));
            flowLayout.addView(chip);
        }
    }

    /**
     * 搜索：记入历史（最近的在前，不重复），打开商品列表；空的搜索词列出全部商品
     */
    private void search(String word) {
        // An empty word skips the history update but still opens the product list below, with an
        // empty "type" extra.
        if (!TextUtils.isEmpty(word)) {
            // Removing and then inserting at index 0 moves a repeated word to the front instead of
            // duplicating it; for example, history [b, a] searched with a becomes [a, b].
            mHistory.remove(word);
            mHistory.add(0, word);
            // Trims from the tail until at most MAX_HISTORY remain; with 10 stored and a new word,
            // the 11th and oldest entry is dropped.
            while (mHistory.size() > MAX_HISTORY) {
                mHistory.remove(mHistory.size() - 1);
            }
            mSharedPreferences.edit().putString(KEY_HISTORY, GsonUtils.getInstance().toJson(mHistory)).apply();
            setChips(mFlSearchHistory, mHistory);
        }
        Intent intent = new Intent(this, ProductListActivity.class);
        intent.putExtra("type", word);
        intent.putExtra("from", "search");
        startActivity(intent);
    }

    @OnClick({R.id.tv_clearSearchHistory, R.id.btn_search_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clearSearchHistory:
                mHistory.clear();
                // Removing the key, rather than writing an empty array, makes the next initView
                // fall back to "[]".
                mSharedPreferences.edit().remove(KEY_HISTORY).apply();
                setChips(mFlSearchHistory, mHistory);
                break;
            case R.id.btn_search_back:
                finish();
                break;
            case R.id.tv_search:
                search(mEtSearchWord.getText().toString().trim());
                break;
        }
    }
}
