/*
 * Shows the signed-in user's invitees in a vertical list that loads 20 at a time from the server
 * and appends the next page when the user scrolls to the bottom. initView sets up the adapter and
 * its empty view, installs the scroll listener and asks for page 1. Every request goes through
 * initData, whose callback replaces the list on a first load or appends on a next-page load.
 * mLoading and mPageIndex are shared by the scroll listener and the callbacks: the listener raises
 * mLoading to 2 and steps the page forward, and the callback or pageFailed sets it back to 0 and
 * steps the page back when nothing was added.
 */
package com.example.nyapp.activity.inviter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.adapter.MyInviterAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.MyInviterBean;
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
 * 我的邀请人
 */
public class MyInviterActivity extends BaseActivity {

    @BindView(R.id.rcy_inviter)
    RecyclerView mRcyInviter;
    private MyInviterAdapter mAdapter;
    /**
     * Load state shared by the scroll listener and the callbacks. 0 means idle, so a response
     * replaces the list. 2 means a next-page request is in flight, which blocks further scroll
     * triggers and makes the response append. These two values are the only ones written here.
     */
    private int mLoading=0;
    /**
     * Page number sent as pageIndex, starting at 1. It is stepped back by one when a next page
     * comes back empty or fails, so the next scroll asks for the same page again.
     */
    private int mPageIndex;

    @Override
    public int initLayout() {
        return R.layout.activity_my_inviter;
    }

    @Override
    public void initView() {
        //初始化
        mPageIndex = 1;
        // Inflated with no parent and handed to the adapter as its empty view. It shows whenever
        // the list is empty, including after a first load whose data was null.
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        mAdapter = new MyInviterAdapter(new ArrayList<>());
        mRcyInviter.setLayoutManager(new LinearLayoutManager(this));
        mRcyInviter.setAdapter(mAdapter);
        //适配器空状态
        mAdapter.setEmptyView(view);
        //给recycleview添加滚动事件
        mRcyInviter.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager= (LinearLayoutManager) mRcyInviter.getLayoutManager();
                // Only downward scrolls (dy > 0) can start a next-page load.
                if (dy>0){
                    int totalItemCount=layoutManager.getItemCount();
                    int lastVisibleItem=layoutManager.findLastCompletelyVisibleItemPosition();
                    // Example: with 20 rows loaded, totalItemCount - 1 is 19, so the load fires
                    // once row 19 is fully visible and the state is idle. Setting mLoading to 2
                    // before calling initData stops later scroll events from sending duplicate
                    // requests until a callback resets it.
                    if (mLoading==0&&lastVisibleItem>=totalItemCount-1){
                        mLoading=2;
                        mPageIndex++;
                        initData();
                    }
                }

            }
        });
        // The first load runs with mLoading 0 and page 1, so its response replaces the list.
        initData();
    }

    /**
     * 加载下一页失败：页码退回，之后滚动到底可以再次加载
     */
    private void pageFailed() {
        // Only a next-page load is rolled back; a failed first load leaves the page and state as
        // they are. Example: the page is stepped to 3 and the request fails, so it goes back to 2,
        // and the next scroll to the bottom asks for 3 again.
        if (mLoading == 2) {
            mLoading = 0;
            mPageIndex--;
        }
    }

    private void initData() {
        // The dialog is shown for every request and dismissed first in both callbacks.
        showLoadingDialog(false);
        Map<String, String> map = new TreeMap<>();
        map.put("loginKey", LoginUtil.getUserName());
        map.put("deviceId", MyApplication.sUdid);
        map.put("pageIndex",String.valueOf(mPageIndex));
        // Fixed page size, so a full page brings 20 rows.
        map.put("pageSize","20");
        MyOkHttpUtils.getData(UrlContact.getMyInviterUrl(), map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                pageFailed();
                MyToastUtil.showShortMessage("服务器连接失败!");
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                MyInviterBean myInviterBean = GsonUtils.getInstance().fromJson(response, MyInviterBean.class);
                // A null bean is dropped with no toast, and the list stays as it was; a failed
                // next page can be asked for again.
                if (myInviterBean != null) {
                    if (myInviterBean.isResult()) {
                        List<MyInviterBean.DataBean> data = myInviterBean.getData();
                        if (data != null) {
                            //刷新
                            if (mLoading==0){
                                // Idle state: setNewData swaps in the whole received list, as on
                                // the first load.
                                mAdapter.setNewData(data);
                            }else if (mLoading==2){   //加载
                                // Reset before checking the size, so the next scroll to the bottom
                                // can load again whatever this page held.
                                mLoading=0;
                                if (data.size()>0){
                                    mAdapter.addData(data);
                                }else{
                                    // An empty page means the end of the list. Stepping back keeps
                                    // the index on the last page that had rows, so a later scroll
                                    // to the bottom asks for the same next page and shows this
                                    // toast again if it is still empty.
                                    mPageIndex--;
                                    MyToastUtil.showShortMessage("已加载完了");
                                }
                            }
                        } else if (mLoading == 2) {
                            pageFailed();
                        } else {
                            // A first load with null data clears the list, which brings up the
                            // empty view.
                            mAdapter.setNewData(new ArrayList<>());
                        }
                    } else {
                        // The server reported failure: a next-page load is rolled back, and the
                        // server's own message is shown.
                        pageFailed();
                        MyToastUtil.showShortMessage(myInviterBean.getMessage());
                    }
                } else {
                    pageFailed();
                }


            }
        });
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked() {
        // The back layout closes this screen.
        finish();
    }
}
