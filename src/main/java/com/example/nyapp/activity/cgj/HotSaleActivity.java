/*
 * Shows a two-column grid of products from the presenter's CGJ data and opens a product detail
 * screen when a cell is tapped. The base activity drives setup through setStatus, initLayout and
 * initView. initView builds the adapter and the presenter, and onResume then requests data with
 * argument 2 each time the screen comes forward. The presenter answers through setCGJData, which
 * passes the getTwo list and the getActPhoto5 icon URL to HotSaleAdapter, and through the
 * progress-dialog callbacks.
 */
package com.example.nyapp.activity.cgj;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.classes.CGJBean;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能：爆款展示类
 *
 */
public class HotSaleActivity extends BaseActivity implements CGJContract.HotSaleView {
    /**
     *  爆款数据集合
     */
    private List<CGJBean.DataBean.TwoBean> mHotSaleDataList;
    /**
     * 爆款适配器
     */
    private HotSaleAdapter mHotSaleAdapter;
    /**
     * 网络操作层实例
     */
    private CGJPresenter mPresenter;
    /**
     * 爆款展示recycleView
     */
    @BindView(R.id.rcy_cgj_hotSale)
    RecyclerView mRcyCgjHotSale;

    @Override
    protected void setStatus(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this,null);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_hot_sale;
    }

    @Override
    public void initView() {
        // The adapter starts with an empty list so the grid can be attached before any data
        // arrives; setCGJData later replaces that list.
        mHotSaleAdapter = new HotSaleAdapter(new ArrayList<>(),this);
        mRcyCgjHotSale.setLayoutManager(new GridLayoutManager(this,2));
        mRcyCgjHotSale.setAdapter(mHotSaleAdapter);
        // The position indexes the adapter's current data. Name and type are sent empty, and
        // isSecKill carries the item's marketing type.
        mHotSaleAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent toProDetail = new Intent(this, ProductDetailActivity.class);
            toProDetail.putExtra("id",mHotSaleAdapter.getData().get(position).getId());
            toProDetail.putExtra("name","");
            toProDetail.putExtra("type","");
            toProDetail.putExtra("isSecKill",mHotSaleAdapter.getData().get(position).getMarketing_Type());
            startActivity(toProDetail);
        });
        mPresenter = new CGJPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null presenter is rebuilt here so the request below can run. The fetch repeats on
        // every resume, so coming back from a detail screen reloads the list.
        if (mPresenter == null){
            mPresenter = new CGJPresenter(this);
        }
        // 获取爆款数据
        mPresenter.getCGJData(2);
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
        }
    }

    @Override
    public void setCGJData(CGJBean.DataBean dataInfo) {
        // Missing data or a null or empty list leaves the grid unchanged, so items from an earlier
        // load stay on screen. The icon URL is set before setNewData, whose refresh then binds
        // cells with the icon.
        if (dataInfo != null){
            mHotSaleDataList = dataInfo.getTwo();
            if (mHotSaleDataList != null && mHotSaleDataList.size() > 0) {
                mHotSaleAdapter.setPicUrl(dataInfo.getActPhoto5());
                mHotSaleAdapter.setNewData(mHotSaleDataList);
            }
        }
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog();
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }

    @Override
    public Map<String, String> getParams(String key) {
        return null;
    }
}
