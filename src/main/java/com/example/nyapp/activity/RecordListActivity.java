/*
 * Base page for a logged-in user's record listing. Subclasses give a title and a request URL, and
 * initView loads the records once, showing a loading dialog until a response or an error arrives.
 * A successful result fills the summary and replaces the adapter's list. A result flagged as
 * failed, or one without data, shows the server's message as a toast.
 */
package com.example.nyapp.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.R;
import com.example.nyapp.adapter.BalanceDetailAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.RecordListBean;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * 登录用户的一类记录：标题、汇总和明细列表
 */
public abstract class RecordListActivity extends BaseActivity {
    /**
     * These fields have no private modifier, so the binding class in this package can assign them
     * directly.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_summary)
    TextView mTvSummary;
    @BindView(R.id.rcy_record)
    RecyclerView mRcyRecord;
    private BalanceDetailAdapter mAdapter;

    protected abstract String getRecordTitle();

    protected abstract String getRecordUrl();

    @Override
    public int initLayout() {
        return R.layout.activity_record_list;
    }

    @Override
    public void initView() {
        mTvTitle.setText(getRecordTitle());
        mRcyRecord.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list; the response later swaps in the real list through
        // setNewData.
        mAdapter = new BalanceDetailAdapter(new ArrayList<>());
        mRcyRecord.setAdapter(mAdapter);
        // Inflated with a null parent, so the layout params on its root are not resolved against
        // the list.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty, null));
        // Sends the same loginKey and deviceId pair as the other pages' requests. The TreeMap
        // keeps the keys sorted.
        Map<String, String> map = new TreeMap<>();
        map.put("loginKey", LoginUtil.getUserName());
        map.put("deviceId", MyApplication.sUdid);
        showLoadingDialog();
        MyOkHttpUtils.getData(getRecordUrl(), map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The dialog is closed first in both callbacks, so it ends with the request on
                // either path.
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                RecordListBean bean = GsonUtils.getInstance().fromJson(response, RecordListBean.class);
                // If parsing gives null, nothing is shown beyond the closed dialog. A bean with
                // result false or no data falls to the toast branch.
                if (bean != null && bean.isResult() && bean.getData() != null) {
                    mTvSummary.setText(bean.getData().getSummary());
                    mAdapter.setNewData(bean.getData().getList());
                } else if (bean != null) {
                    MyToastUtil.showShortMessage(bean.getMessage());
                }
            }
        });
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked(View view) {
        finish();
    }
}
