/*
 * Shows a two-column grid of exclusive products and opens the product detail screen for a tapped
 * cell. setStatus, initLayout and initView run as part of the base activity's setup. initView
 * creates the adapter and presenter before onResume requests data with argument 3. The presenter's
 * reply reaches setCGJData, which gives the getFirst list and the getActPhoto5 icon URL to
 * SpecialAdapter; loading state comes through the progress-dialog callbacks.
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
 * 功能：独家展示类
 *
 */
public class SpecialActivity extends BaseActivity implements CGJContract.SpecialView {
    /**
     *  独家数据集合
     */
    private List<CGJBean.DataBean.FirstBean> mSpecialDataList;
    /**
     * 独家适配器
     */
    private SpecialAdapter mSpecialAdapter;
    /**
     * 网络操作层实例
     */
    private CGJPresenter mPresenter;
    /**
     * 独家展示recycleView
     */
    @BindView(R.id.rcy_cgj_Special)
    RecyclerView mRcyCgjSpecial;

    @Override
    protected void setStatus(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this,null);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_special;
    }

    @Override
    public void initView() {
        // Starting with an empty list lets the RecyclerView be attached before the first response
        // arrives.
        mSpecialAdapter = new SpecialAdapter(new ArrayList<>(),this);
        mRcyCgjSpecial.setLayoutManager(new GridLayoutManager(this,2));
        mRcyCgjSpecial.setAdapter(mSpecialAdapter);

        // Extras are read from the adapter's current data at the tapped position; name and type go
        // out empty and isSecKill holds the marketing type.
        mSpecialAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent toProDetail = new Intent(this, ProductDetailActivity.class);
            toProDetail.putExtra("id",mSpecialAdapter.getData().get(position).getId());
            toProDetail.putExtra("name","");
            toProDetail.putExtra("type","");
            toProDetail.putExtra("isSecKill",mSpecialAdapter.getData().get(position).getMarketing_Type());
            startActivity(toProDetail);
        });

        mPresenter = new CGJPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is recreated if null so the request can be sent. Because the request is
        // made on every resume, the list is reloaded after returning from a detail screen.
        if (mPresenter == null){
            mPresenter = new CGJPresenter(this);
        }
        // 获取独家数据
        mPresenter.getCGJData(3);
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
        // If the data or its getFirst list is null or empty, nothing is replaced and any earlier
        // items remain. Setting the icon before setNewData means the refreshed cells bind with it.
        if (dataInfo != null){
            mSpecialDataList = dataInfo.getFirst();
            if (mSpecialDataList != null && mSpecialDataList.size() > 0) {
                mSpecialAdapter.setPicUrl(dataInfo.getActPhoto5());
                mSpecialAdapter.setNewData(mSpecialDataList);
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
