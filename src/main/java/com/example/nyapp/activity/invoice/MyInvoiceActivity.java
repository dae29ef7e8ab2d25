/*
 * Shows the user's orders in a paged, pull-to-refresh list whose rows can be ticked, keeps a
 * count, a money total and a comma-joined order id string for the ticked rows, and opens
 * MyInvoiceDetailActivity with the total and ids. Refresh and load-more set mLoading and mIndex
 * before asking InvoicePresenter to fetch; the presenter reads the page through getParams and
 * later hands rows to setInvoiceListData, which reads mLoading as it stands when the reply arrives
 * to choose replace or append. Every change to rows or ticks ends in setMoney, which recomputes
 * the totals from scratch.
 */
package com.example.nyapp.activity.invoice;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.adapter.MyReceiptAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.MyReceiptBean;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MyInvoiceActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, InvoiceContract.View {

    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.cb_all)
    CheckBox mCbAll;
    @BindView(R.id.tv_orderNum)
    TextView mTvOrderNum;
    @BindView(R.id.tv_allMoney)
    TextView mTvAllMoney;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.rl_next)
    RelativeLayout mRlNext;

    /**
     * Replaced by the server's list on refresh and extended on load more; the adapter is re-given
     * this reference after each change.
     */
    private List<MyReceiptBean.DataBean> mList;
    private InvoicePresenter mPresenter;
    private MyReceiptAdapter mReceiptAdapter;
    /**
     * Derived only by setMoney and read when the next button opens the detail screen.
     */
    private double mAllMoney;
    private String orderIds;
    // 0 = refresh, 1 = load more
    private int mLoading;
    /**
     * Page number sent as PageIndex: 1 after a refresh, raised by load more and lowered again when
     * a page comes back empty.
     */
    private int mIndex;

    @Override
    public int initLayout() {
        return R.layout.activity_invoice;
    }

    @Override
    public void initView() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        View mEmptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        itemDecoration.setDivider(R.drawable.shape_bg_divider);
        mSwipeTarget.addItemDecoration(itemDecoration);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty, so a load-more page or the totals never meet a list that no
        // refresh has filled yet.
        mList = new ArrayList<>();
        mReceiptAdapter = new MyReceiptAdapter(mList);
        mSwipeTarget.setAdapter(mReceiptAdapter);
        mReceiptAdapter.setEmptyView(mEmptyView);
        // Clicks inside a row reach this listener; only the row's check box toggles selection.
        mSwipeTarget.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.cbCheck) {
                    mList.get(position).setClick(!mList.get(position).isClick());
                    // Re-setting the same list makes the adapter redraw the toggled row's check
                    // state.
                    mReceiptAdapter.setNewData(mList);
                    setMoney();
                }
            }
        });
        mPresenter = new InvoicePresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted so the refreshing state is set on a later pass of the main thread queue rather
        // than inside onResume itself.
        mSwipeToLoadLayout.post(() -> mSwipeToLoadLayout.setRefreshing(true));
    }

    @OnClick({R.id.layout_back, R.id.btn_next, R.id.cb_all})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.btn_next:
                Intent intent = new Intent(this, MyInvoiceDetailActivity.class);
                // The total is sent as a two-decimal string; orderIds can be empty only when
                // nothing is ticked, and then the button is disabled.
                intent.putExtra("Total_Money", DoubleUtils.format2decimals(mAllMoney));
                intent.putExtra("OrderIds", orderIds);
                startActivity(intent);
                break;
            // Only rows whose isClickButton is true follow the select-all box; other rows keep
            // their tick state.
            case R.id.cb_all:
                for (MyReceiptBean.DataBean bean : mList) {
                    if (bean.isClickButton()) {
                        bean.setClick(mCbAll.isChecked());
                    }
                }
                mReceiptAdapter.setNewData(mList);
                setMoney();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        mLoading = 0;
        mIndex = 1;
        // The request is sent and the pull spinner stopped at once; the progress dialog is what
        // covers the wait for the reply.
        mPresenter.getInvoiceListData();
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMore() {
        mLoading = 1;
        // After a refresh mIndex is 1, so the first load more asks for page 2; if page 2 is empty,
        // setInvoiceListData steps back to 1 so the next load more asks for page 2 again.
        mIndex++;
        mPresenter.getInvoiceListData();
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void setInvoiceListData(List<MyReceiptBean.DataBean> list) {
        // Every incoming row starts unticked; in append mode the rows already shown keep their
        // ticks.
        for (MyReceiptBean.DataBean bean : list) {
            bean.setClick(false);
        }
        switch (mLoading) {
            case 0:
                // Refresh adopts the server's list object itself instead of copying into the old
                // one.
                mList = list;
                mReceiptAdapter.setNewData(mList);
                break;
            case 1:
                if (list.size() != 0) {
                    mList.addAll(list);
                    mReceiptAdapter.setNewData(mList);
                } else {
                    mIndex--;
                    MyToastUtil.showShortMessage("已经到底了");
                }
                break;
            default:
                break;
        }
        // The bottom bar with the totals and next button is hidden while the list is empty.
        if (mList != null && mList.size() > 0) {
            mRlNext.setVisibility(View.VISIBLE);
        } else {
            mRlNext.setVisibility(View.GONE);
        }
        setMoney();
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog(false);
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }

    @Override
    public Map<String, String> getParams(String type) {
        // Keys come out in sorted order; any type other than "Data" gets an empty map.
        Map<String, String> map = new TreeMap<>();
        if ("Data".equals(type)) {
            map.put("loginKey", LoginUtil.getUserName());
            map.put("deviceId", MyApplication.sUdid);
            map.put("PageIndex", String.valueOf(mIndex));
        }
        return map;
    }

    /**
     * Rebuilds count, total and ids from the current ticks. Example: three selectable rows, two
     * ticked at 10.5 and 4.25 with ids A and B, gives num 2, a total of 14.75 and A and B joined
     * by MyTextUtils.getString with a comma. The third unticked row leaves isAll false. Rows whose
     * isClickButton is false affect none of these, so a list with no selectable rows leaves
     * select-all checked.
     */
    private void setMoney() {
        mAllMoney = 0;
        int num = 0;
        orderIds = "";
        boolean isAll = true;

        for (MyReceiptBean.DataBean bean : mList) {
            if (bean.isClickButton()) {
                if (bean.isClick()) {
                    num += 1;
                    mAllMoney = DoubleUtils.add(mAllMoney, bean.getRealPayment());
                    orderIds = MyTextUtils.getString(orderIds, bean.getOrderId(),",");
                } else {
                    isAll = false;
                }
            }
        }
        // Next is enabled only while at least one row is ticked.
        if (num > 0) {
            mBtnNext.setEnabled(true);
        }else {
            mBtnNext.setEnabled(false);
        }
        mCbAll.setChecked(isAll);
        mTvOrderNum.setText(String.valueOf(num));
        mTvAllMoney.setText(DoubleUtils.format2decimals(mAllMoney));
    }
}
