/*
 * Lists products page by page from the product list URL, filtered by the type extra; an empty or
 * missing type shows the full catalogue title. Pull to refresh sets mPageIndex to 1 and pulling up
 * increments it, then both call getData. Each response replaces mList on page 1 or appends to it
 * on later pages. A failed or empty later page moves the index back, so the next load more asks
 * for the same page again. Tapping an item opens ProductDetailActivity with the item's id and
 * marketing type.
 */
package com.example.nyapp.activity.product;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.adapter.ProductListAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.ProductListBean;
import com.example.nyapp.classes.ProductListItemBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * 商品列表：extra type 为分类名、"大包装"、搜索词，空为全部商品；分页加载
 */
public class ProductListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Number of items requested per page.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    private ProductListAdapter mAdapter;
    /**
     * The adapter is built on this same list, so clearing and adding here change what it shows.
     */
    private final List<ProductListItemBean> mList = new ArrayList<>();
    private String mType;
    /**
     * Page numbers start at 1. The value is moved before each request and rolled back when a later
     * page fails or comes back empty.
     */
    private int mPageIndex = 1;

    @Override
    public int initLayout() {
        return R.layout.activity_product_list;
    }

    @Override
    public void initView() {
        mType = getIntent().getStringExtra("type");
        // A missing extra becomes an empty string, so the request always sends a type, and the
        // title falls back to the full catalogue label.
        mType = mType == null ? "" : mType;
        mTvTitle.setText(TextUtils.isEmpty(mType) ? "全部商品" : mType);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProductListAdapter(mList, this);
        mSwipeTarget.setAdapter(mAdapter);
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty, null));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductListItemBean item = mList.get(position);
            Intent intent = new Intent(this, ProductDetailActivity.class);
            intent.putExtra("id", item.getId());
            // name and type are sent empty, so the detail screen shows its default title;
            // isSecKill carries the item's marketing type.
            intent.putExtra("name", "");
            intent.putExtra("type", "");
            intent.putExtra("isSecKill", item.getMarketing_Type());
            startActivity(intent);
        });
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        getData();
    }

    @Override
    public void onRefresh() {
        mPageIndex = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The index is raised before fetching. For example, at page 2 a pull asks for page 3, and
        // if that request fails the index goes back to 2.
        mPageIndex++;
        getData();
    }

    private void getData() {
        Map<String, String> map = new TreeMap<>();
        map.put("type", mType);
        // If the from extra is missing its value is null; TreeMap accepts null values.
        map.put("from", getIntent().getStringExtra("from"));
        map.put("pageIndex", String.valueOf(mPageIndex));
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        map.put("loginKey", LoginUtil.getUserName());
        map.put("deviceId", MyApplication.sUdid);
        showLoadingDialog();
        MyOkHttpUtils.getData(UrlContact.getProductListUrl(), map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                stopLoading();
                // Page 1 is never rolled back below 1, so a failed refresh stays on page 1.
                if (mPageIndex > 1) {
                    mPageIndex--;
                }
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                stopLoading();
                ProductListBean bean = GsonUtils.getInstance().fromJson(response, ProductListBean.class);
                if (bean == null || !bean.isResult()) {
                    if (mPageIndex > 1) {
                        mPageIndex--;
                    }
                    MyToastUtil.showShortMessage(bean == null ? "加载失败" : bean.getMessage());
                    return;
                }
                // A successful response with null data is treated as an empty page.
                List<ProductListItemBean> data = bean.getData() == null ? new ArrayList<>() : bean.getData();
                // Page 1 replaces the whole list. An empty later page steps the index back and
                // shows the end-of-list toast; it then adds nothing.
                if (mPageIndex == 1) {
                    mList.clear();
                } else if (data.isEmpty()) {
                    mPageIndex--;
                    MyToastUtil.showShortMessage("已经到底了");
                }
                mList.addAll(data);
                // setNewData is given the same list instance that the adapter already holds, so it
                // redraws with the updated contents.
                mAdapter.setNewData(mList);
            }
        });
    }

    /**
     * Both the refresh and the load-more indicators are cleared, because the same callback ends
     * either kind of request.
     */
    private void stopLoading() {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked(View view) {
        finish();
    }
}
