/*
 * Shows a paged list of balance records with pull-to-refresh and load-more. Each gesture sets a
 * mode flag and a page number. It then calls initData, which requests that page with the login
 * key, the device id and a page size of 20. The callback either replaces the list (mode 0) or
 * appends to it (mode 1), and it stores the reported total in shared preferences under
 * "BalanceDetailNum". A back-to-top image appears once the list scrolls past its second item.
 */
package com.example.nyapp.activity.user.money;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.adapter.BalanceDetailAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BalanceDetailBean;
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

import okhttp3.Call;

/**
 * 余额明细
 */
public class BalanceDetailActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.img_back_top)
    ImageView mImgBackTop;
    private List<BalanceDetailBean.DataBean.MyUserMoneyListBean> mList;
    private BalanceDetailAdapter mBalanceDetailAdapter;
    /**
     * Request mode read by both callbacks: 0 means the pending request is a refresh that replaces
     * the list, 1 means load-more that appends and may roll back mPageIndex.
     */
    private int mLoading = 0;
    /**
     * Page number sent as pageIndex. Refresh resets it to 1, load-more raises it before
     * requesting, and the error and empty-page paths step it back.
     */
    private int mPageIndex;
    private SharedPreferences mSharedPreferences;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;

    @Override
    public void initView() {
        mSharedPreferences = getSharedPreferences("NYAPP", Context.MODE_PRIVATE);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mList = new ArrayList<>();
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mBalanceDetailAdapter = new BalanceDetailAdapter(mList);
        mSwipeTarget.setAdapter(mBalanceDetailAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        mBalanceDetailAdapter.setEmptyView(view);

        mSwipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mSwipeTarget.getLayoutManager();
                int pos = linearLayoutManager.findFirstVisibleItemPosition();
                // Shows the button only from the third item on. For example, a first visible
                // position of 2 shows it, while 0 or 1 hides it.
                if (pos > 1) {
                    mImgBackTop.setVisibility(View.VISIBLE);
                } else {
                    mImgBackTop.setVisibility(View.GONE);
                }
            }
        });

        // Posted so the layout exists before the refresh indicator is shown. initView makes no
        // request itself, because initData runs only from onRefresh and onLoadMore.
        mSwipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    /**
     * 获取数据
     **/
    private void initData() {
        // A TreeMap sends the parameters sorted by key name rather than in the order they are put.
        Map<String, String> param = new TreeMap<>();
        param.put("loginKey", LoginUtil.getUserName());
        param.put("deviceId", MyApplication.sUdid);
        param.put("pageIndex", String.valueOf(mPageIndex));
        param.put("pageSize", "20");
        MyOkHttpUtils.getData(UrlContact.getBalanceDetailUrl(), param).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // 加载更多失败时页码退回，下次上拉仍请求这一页
                        if (mLoading == 1) {
                            mPageIndex--;
                        }
                        // Clears whichever indicator is running before the error toast, so a
                        // failed request never leaves a spinner on screen.
                        stopSwipeToLoad();
                        MyToastUtil.showErrorMessage();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //加载框隐藏
                        stopSwipeToLoad();
                        if (response == null) {
                            return;
                        }
                        BalanceDetailBean balanceDetailBean = GsonUtils.getInstance()
                                .fromJson(response, BalanceDetailBean.class);
                        // A response whose result flag is false is ignored without a message.
                        if (null == balanceDetailBean || !balanceDetailBean.isResult()) {
                            return;
                        }
                        BalanceDetailBean.DataBean dataDTO = balanceDetailBean.getData();
                        if (dataDTO == null) {
                            return;
                        }
                        SharedPreferences.Editor editor = mSharedPreferences.edit();
                        // The total is saved on every successful response, even when the page
                        // itself is empty.
                        editor.putInt("BalanceDetailNum", dataDTO.getTotal());
                        editor.apply();

                        List<BalanceDetailBean.DataBean.MyUserMoneyListBean> myUserMoneyList = dataDTO
                                .getMyUserMoneyList();

                        // The header row only becomes visible once a response with data has
                        // arrived.
                        mRlHead.setVisibility(View.VISIBLE);
                        switch (mLoading) {
                            //刷新
                            case 0:
                                // Refresh takes the response's own list as mList, so later
                                // load-more pages are appended to that same list.
                                mList = myUserMoneyList;
                                mBalanceDetailAdapter.setNewData(mList);
                                break;
                            //加载更多
                            case 1:
                                // A null or empty page means the end was reached. For example, if
                                // page 3 comes back empty, mPageIndex returns to 2, so the next
                                // pull asks for page 3 again.
                                if (null != myUserMoneyList && myUserMoneyList.size() > 0) {
                                    mList.addAll(myUserMoneyList);
                                    mBalanceDetailAdapter.setNewData(mList);
                                } else {
                                    mPageIndex--;
                                    MyToastUtil.showShortMessage("已经到底了");
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_balance_detail;
    }

    @OnClick({R.id.layout_back, R.id.img_back_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back closes the screen, while the back-to-top image scrolls the list to its first
            // item.
            case R.id.layout_back:
                finish();
                break;
            case R.id.img_back_top:
                mSwipeTarget.smoothScrollToPosition(0);
                break;
            default:
                break;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        mLoading = 0;
        // Refresh always restarts from page 1, however many pages load-more has appended.
        mPageIndex = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        mLoading = 1;
        // Incremented before the request; onError and the empty-page branch undo it if no new rows
        // arrive.
        mPageIndex++;
        initData();
    }

    /**
     * Both indicators are checked because the callbacks do not know which gesture started the
     * request.
     */
    private void stopSwipeToLoad() {
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }
}
