/*
 * Shows the current user's prize history for one activity group as a paged list with
 * pull-to-refresh and pull-up-to-load-more. The activity serves as the ListView of a
 * LotteryPresenter. The swipe callbacks set a page counter and a mode flag, and the presenter
 * reads the page through getParams. The reply comes back through setLotteryPrizesData or
 * setLotteryPrizesErrData. The mode flag decides whether a reply replaces the list or is appended
 * to it, and a failed or empty load-more steps the page counter back.
 */
package com.example.nyapp.activity.lottery;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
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
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 中奖记录列表
 */
public class LotteryPrizeListActivity extends BaseActivity implements
        OnLoadMoreListener,
        OnRefreshListener, LotteryContract.ListView {

    @BindView(R.id.swipe_target)
    @Nullable
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    @Nullable
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.rl_next)
    RelativeLayout mRlNext;
    private LotteryPresenter mPresenter;
    private LotteryPrizeListAdapter mAdapter;
    /**
     * Page number sent to the server: set to 1 on refresh and raised by one on each load-more.
     */
    private int mIndex;
    /**
     * 0 for a refresh, 1 for a load-more. It is read when the reply arrives to choose between
     * replace and append.
     */
    private int mLoading;
    /**
     * Taken from the launching Intent and sent with every page request.
     */
    private String activityGroupId;
    private List<LotteryPrizeListBean.DataBean.LotteryWinningListBean> mList;

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        activityGroupId = this.getIntent().getStringExtra("activityGroupId");

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);


        View notDataView = LayoutInflater.from(this).inflate(R.layout.view_empty, null);


        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDivider(R.drawable.shape_bg_divider);

        mSwipeTarget.addItemDecoration(dividerItemDecoration);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new LotteryPrizeListAdapter(new ArrayList<>());

        mSwipeTarget.setAdapter(mAdapter);

        mAdapter.setEmptyView(notDataView);

        mSwipeTarget.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                view.getId();
            }
        });


        // The activity is declared as a LotteryContract.ListView, so this call picks the ListView
        // constructor, and only the prize-list request works on this presenter.
        mPresenter = new LotteryPresenter(this);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_lottery_rules_list;
    }

    @OnClick({R.id.layout_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                this.finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted so it runs after the current frame. Turning the refresh indicator on is what
        // leads to onRefresh, so page 1 is reloaded on every resume.
        this.mSwipeToLoadLayout.post(() -> this.mSwipeToLoadLayout.setRefreshing(true));
    }

    /**
     * 加载数据
     */
    @Override
    public void onLoadMore() {
        mLoading = 1;
        mIndex++;
        mPresenter.getLotteryPrizesListData();
        // The indicator is cleared right after the request is sent rather than when the reply
        // arrives, because the request runs asynchronously.
        if (this.mSwipeToLoadLayout.isLoadingMore()) {
            this.mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        mLoading = 0;
        // Restarting at page 1 in mode 0 makes the reply replace whatever list is shown.
        mIndex = 1;
        mPresenter.getLotteryPrizesListData();
        if (this.mSwipeToLoadLayout.isRefreshing()) {
            this.mSwipeToLoadLayout.setRefreshing(false);
        }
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
    public Map<String, String> getParams(String key) {
        // TreeMap keeps keys sorted, so the map iterates as activityGroupId, deviceId, limit,
        // loginKey, page. Any key other than "Data" yields an empty map.
        Map<String, String> params = new TreeMap<>();
        if ("Data".equals(key)) {

            params.put("loginKey", LoginUtil.getUserName());
            params.put("deviceId", MyApplication.sUdid);
            params.put("activityGroupId", activityGroupId);
            params.put("page", String.valueOf(mIndex));
            // Each page asks for up to 100 records.
            params.put("limit", "100");
        }
        return params;
    }

    /**
     * 列表数据
     */
    @Override
    public void setLotteryPrizesData(LotteryPrizeListBean bean) {
        switch (mLoading) {

            case 0:
                // Keeps a reference to the returned list, which later load-more pages extend in
                // place.
                mList = bean.getData().getLotteryWinningList();
                mAdapter.setNewData(mList);
                break;

            case 1:
                if (bean.getData().getLotteryWinningList().size() != 0) {
                    mList.addAll(bean.getData().getLotteryWinningList());
                    mAdapter.setNewData(mList);
                } else {
                    // Example: after pages 1 and 2, a pull-up asks for page 3. An empty page 3
                    // sets the counter back to 2, so the next pull-up asks for page 3 again.
                    mIndex--;
                    MyToastUtil.showShortMessage("已经到底了");
                }
            default:
                break;
        }


    }

    /**
     * 请求失败：加载更多的页码退回，下次上拉仍请求这一页
     */
    @Override
    public void setLotteryPrizesErrData() {
        // A failed refresh leaves the counter at 1, so only a load-more needs undoing.
        if (mLoading == 1) {
            mIndex--;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
