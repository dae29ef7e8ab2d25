/*
 * Lottery page. On open it asks the presenter for activity info. A successful answer stores the
 * activity group id, fills the name, remaining times, rule and prize list, enables drawing, and
 * then requests the winner list for the scrolling banner. Drawing and opening my prizes both need
 * that stored id, so they do nothing until info has loaded. Each draw result is shown in a dialog,
 * and info is fetched again to refresh the remaining count.
 */
package com.example.nyapp.activity.lottery;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyMsgDialog;
import com.example.nyapp.util.MyToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 幸运抽奖：活动信息、中奖名单滚动、抽奖，查看我的中奖记录
 */
public class LotteryActivity extends BaseActivity implements LotteryContract.View {
    @BindView(R.id.tv_lotteryName)
    TextView mTvLotteryName;
    @BindView(R.id.tv_times)
    TextView mTvTimes;
    @BindView(R.id.tv_prizes)
    TextView mTvPrizes;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.tv_luckyUser)
    MyAutoScrollTextView mTvLuckyUser;
    @BindView(R.id.btn_draw)
    Button mBtnDraw;

    private LotteryPresenter mPresenter;
    /**
     * Null until setLotteryInfoData succeeds. It gates the draw and prize-list clicks and is sent
     * with the winner-list request.
     */
    private String mActivityGroupId;
    private MyMsgDialog mResultDialog;

    @Override
    public int initLayout() {
        return R.layout.activity_lottery;
    }

    @Override
    public void initView() {
        mPresenter = new LotteryPresenter(this);
        showProgressDialog();
        mPresenter.getLotteryInfoData();
    }

    @OnClick({R.id.layout_back, R.id.btn_draw, R.id.tv_myPrize})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.btn_draw:
                if (mActivityGroupId != null) {
                    mPresenter.getLotteryLuckyDrawData();
                }
                break;
            case R.id.tv_myPrize:
                if (mActivityGroupId != null) {
                    Intent intent = new Intent(this, LotteryPrizeListActivity.class);
                    intent.putExtra("activityGroupId", mActivityGroupId);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void setLotteryInfoData(LotteryInfoBean bean) {
        // A null bean shows a fixed no-activity notice; a failed or data-less bean shows the
        // server's message. Both cases leave the id unset.
        if (bean == null || !bean.isResult() || bean.getData() == null) {
            MyToastUtil.showShortMessage(bean == null ? "暂无抽奖活动" : bean.getMessage());
            return;
        }
        LotteryInfoBean.DataBean data = bean.getData();
        mActivityGroupId = data.getActivityGroupId();
        mTvLotteryName.setText(data.getName());
        mTvTimes.setText("剩余抽奖次数：" + data.getTimes());
        mTvRule.setText(data.getRule());
        StringBuilder prizes = new StringBuilder();
        if (data.getPrizes() != null) {
            for (LotteryInfoBean.DataBean.PrizesBean prize : data.getPrizes()) {
                // The separator goes before every name except the first: prizes A, B, C give
                // "A、B、C". No prizes leave the text empty.
                prizes.append(prizes.length() == 0 ? "" : "、").append(prize.getName());
            }
        }
        mTvPrizes.setText(prizes.toString());
        // Enabled here, once info has loaded.
        mBtnDraw.setEnabled(true);
        mPresenter.getLotteryLuckyUserData();
    }

    @Override
    public void setLotteryLuckyUserData(LotteryLuckyUserBean bean) {
        List<String> list = new ArrayList<>();
        if (bean.getData() != null) {
            for (LotteryLuckyUserBean.DataBean user : bean.getData()) {
                // Each winner becomes one line; user U with prize P gives "恭喜 U 抽中 P".
                list.add("恭喜 " + user.getUser_Name() + " 抽中 " + user.getPrizes_Name());
            }
        }
        mTvLuckyUser.setTextList(list);
        mTvLuckyUser.startAutoScroll();
    }

    /**
     * 抽奖结果：errcode 0 中奖，其他为未中奖或不能抽奖，说明在 Message
     */
    @Override
    public void setLotteryLuckyDrawData(LuckyDrawBean bean) {
        LuckyDrawBean.DataBean data = bean.getData();
        // errcode is a boxed Integer, so it is null-checked before == 0 unboxes it. errcode 0
        // shows the prize name; any other value, or missing data, shows the bean's message.
        String msg = data != null && data.getErrcode() != null && data.getErrcode() == 0
                ? "恭喜您抽中：" + data.getProName() : bean.getMessage();
        // The lambda reads the field when tapped, and by then the field holds this dialog.
        mResultDialog = new MyMsgDialog(this, msg, () -> mResultDialog.dismiss(), null);
        mResultDialog.show();
        // Fetching info again updates the remaining times and, through setLotteryInfoData, reloads
        // the winner list.
        mPresenter.getLotteryInfoData();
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
        // A fresh map on each call, so callers may add entries without affecting later requests.
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", MyApplication.sUdid);
        return params;
    }

    @Override
    public Map<String, String> getLuckyUserParams(String key) {
        Map<String, String> params = getParams(key);
        // Adds the current group id to the base map. It is null if info has not loaded yet.
        params.put("activityGroupId", mActivityGroupId);
        return params;
    }
}
