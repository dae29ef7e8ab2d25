/*
 * The payment screen reads an order id from its intent, registers with EventBus, and asks
 * PayPresenter for the balance and the order details. The presenter answers through
 * setAllBalanceMoney and setOrderDetail, and gets its request parameters from getParams by type.
 * The next button stays disabled until the details arrive. With the balance box checked, pressing
 * next needs a password and a confirmation, after which checkBalanceMoney runs; success sets
 * mUseFlag to 1 and triggers toPay. A successful toPayResult opens PayWebActivity with the payment
 * URL. The balance used in the amount still to pay arrives separately as an EventBus event, and a
 * GoogleApiClient records app indexing between onStart and onStop.
 */
package com.example.nyapp.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.BaseEventBean;
import com.example.nyapp.classes.OrderPayBean;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyMD5Utils;
import com.example.nyapp.util.MyMsgDialog;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 支付界面--展示订单信息，可选择使用余额，并跳转至支付网页。
 */
public class PayActivity extends BaseActivity implements PayContract.View {
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.tv_Reminder)
    TextView mTvReminder;
    @BindView(R.id.tv_ManufName)
    TextView mTvManufName;
    @BindView(R.id.tv_OrderNo)
    TextView mTvOrderNo;
    @BindView(R.id.tv_PayInfoTitle)
    TextView mTvPayInfoTitle;
    @BindView(R.id.ll_PayInfoContent)
    LinearLayout mLlPayInfoContent;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_totalMoney)
    TextView mTvTotalMoney;
    @BindView(R.id.rl_earnings)
    RelativeLayout mRlEarnings;
    @BindView(R.id.tv_earnings)
    TextView mTvEarnings;
    @BindView(R.id.tv_couponMoney)
    TextView mTvCouponMoney;
    @BindView(R.id.rl_orderCoupon)
    RelativeLayout mRlOrderCoupon;
    @BindView(R.id.tv_allBalance)
    TextView mTvAllBalance;
    @BindView(R.id.cb_balance)
    CheckBox mCbBalance;
    @BindView(R.id.tv_TotalPayPrice)
    TextView mTvTotalPayPrice;
    @BindView(R.id.et_balancePwd)
    EditText mEtBalancePwd;
    @BindView(R.id.tv_balancePrice)
    TextView mTvBalancePrice;
    @BindView(R.id.rl_balance_Price)
    RelativeLayout mRlBalancePrice;
    @BindView(R.id.rl_balancePwd)
    RelativeLayout mRlBalancePwd;
    //GoogleApiClient
    private GoogleApiClient mClient;
    /**
     * Read from the intent in initView and sent as the "orderId" parameter of the order detail
     * request.
     */
    private String mOrderId;
    private PayPresenter mPresenter;
    /**
     * Holds the first entry of the order data and stays null until setOrderDetail runs; the "pay"
     * parameters and toPayResult read it.
     */
    private OrderPayBean.DataBean mDataBean;
    //是否使用余额,默认 0
    private int mUseFlag=0;
    //备注
    private String mRemark;
    //用户余额
    private double mBalanceMoney;
    //判断是否使用余额的对话框
    private MyMsgDialog mBalanceDialog;
    //提示秒杀规则的dialog
    private MyMsgDialog mSecKillDialog;

    @Override
    public int initLayout() {
        return R.layout.activity_pay;
    }

    @Override
    public void onStart() {
        // The client is connected and indexing started here, then ended and disconnected in
        // reverse order in onStop; both rely on mClient having been built in initView.
        super.onStart();
        mClient.connect();
        AppIndex.AppIndexApi.start(mClient, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();
        AppIndex.AppIndexApi.end(mClient, getIndexApiAction());
        mClient.disconnect();
    }

    @Override
    protected void onDestroy() {
        // This unregistration pairs with the EventBus registration in initView.
        super.onDestroy();
        //解注册 eventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        //注册 eventBus
        EventBus.getDefault().register(this);
        mOrderId = getIntent().getStringExtra("orderId");
        // Keeping next disabled until setOrderDetail runs means a click cannot build the "pay"
        // parameters while mDataBean is still null.
        mTvNext.setEnabled(false);
        // The rules dialog appears only when the "isSecKill" extra equals "ProductDetailActivity".
        if ("ProductDetailActivity".equals(getIntent().getStringExtra("isSecKill"))) {
            showSecKillDialog();
        }
        mClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        mPresenter = new PayPresenter(this);
        //请求全部余额
        mPresenter.getAllBalanceMoney();
        //请求相关的订单信息
        mPresenter.getOrderDetail();
    }

    /**
     * Events are delivered on the main thread, and only the "balanceMoney" type changes state
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBalanceMoney(BaseEventBean baseEventBean) {
        if ("balanceMoney".equals(baseEventBean.getType())) {
            String balance = baseEventBean.getValue();
            // A value ending in "n" is read as 0; any other value is parsed with Double.valueOf,
            // e.g. "12.50" gives 12.5.
            mBalanceMoney = Double.valueOf(balance.endsWith("n")?"0":balance);
        }else if ("balanceDialogType".equals(baseEventBean.getType())){
        }
    }

    @OnClick({R.id.layout_back, R.id.tv_next, R.id.cb_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_balance:
                // The password row is shown or hidden to match the checkbox.
                mRlBalancePwd.setVisibility(mCbBalance.isChecked() ? View.VISIBLE : View.GONE);
                if (!mCbBalance.isChecked()) {
                    // 不使用余额时清除余额支付标识
                    mUseFlag = 0;
                }
                break;
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_next:
                // With the box checked, a non-empty password is needed before the confirmation
                // dialog; unchecked, payment starts directly with the current mUseFlag.
                if (mCbBalance.isChecked()) {
                    if (!TextUtils.isEmpty(mEtBalancePwd.getText().toString())) {
                        showBalanceDialog();
                    } else {
                        MyToastUtil.showShortMessage("请输入支付密码！");
                    }
                } else {
                    mPresenter.toPay();
                }
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setAllBalanceMoney(BaseBean baseBean) {
        // On success the message field carries the balance text; on failure "0.00" is shown.
        if (baseBean.isResult()) {
            mTvAllBalance.setText(baseBean.getMessage());
        }else {
            mTvAllBalance.setText("0.00");
        }
    }

    /**
     * 请求相关的订单 Data
     */
    @Override
    public void setOrderDetail(List<OrderPayBean.DataBean> data) {
        // Only the first element is used, so the presenter must deliver a non-empty list.
        mDataBean = data.get(0);
        mTvNext.setEnabled(true);
        //显示／隐藏提示信息
        String reminder = mDataBean.getReminder();
        mTvReminder.setVisibility(reminder == null ? View.GONE : View.VISIBLE);
        mTvReminder.setText(reminder == null ? "" : reminder);
        //设置订单内容
        mTvManufName.setText(mDataBean.getManuf_Name());
        mTvOrderNo.setText(mDataBean.getOrder_No());
        String payInfo = mDataBean.getPayInfo();
        // PayInfo is split on "&": for "Title&line1&line2" the title shows "Title", and "line1"
        // and "line2" each become a new TextView.
        String[] s = payInfo.split("&");
        if (s.length > 0) {
            //s[0] 的内容是 PayInfoTitle,s[1~]是加的info标签中的内容
            mTvPayInfoTitle.setVisibility("".equals(s[0].trim()) ? View.GONE : View.VISIBLE);
            mTvPayInfoTitle.setText(s[0]);
            //加载 Info的内容
            mLlPayInfoContent.removeAllViews();
            // With fewer than three parts the container is cleared but its visibility is left
            // unchanged.
            if (s.length > 2) {
                //根据是否有信息判断是否展示下面的内容
                if ("".equals(s[1].trim()) || "".equals(s[2].trim())) {
                    mLlPayInfoContent.setVisibility(View.GONE);
                } else {
                    mLlPayInfoContent.setVisibility(View.VISIBLE);
                    for (int i = 1; i < s.length; i++) {
                        TextView tv = new TextView(this);
                        tv.setText(s[i]);
                        mLlPayInfoContent.addView(tv);
                    }
                }
            }
        }

        //设置备注信息
        mRemark = mDataBean.getRemark();
        // Text already typed into the remark box overrides the server remark, so reloading the
        // details after a failed payment keeps the user's input.
        String trim = mEtRemark.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            mRemark = trim;
        }
        mEtRemark.setText(mRemark);

        //设置总金额，
        double totalPrice = DoubleUtils.add(DoubleUtils.add(mDataBean.getTotal_price(), mDataBean.getWorkStation_Freight()), mDataBean.getFreight());
        totalPrice = DoubleUtils.sub(totalPrice, mDataBean.getFree_Price());
        mTvTotalMoney.setText(DoubleUtils.format2decimalsDown(totalPrice));

        //设置赚取的金额，有赚取时显示，反之隐藏
        double generEarn_price = mDataBean.getGenerEarn_Price();
        // The earnings row is hidden only when the value is exactly zero.
        mRlEarnings.setVisibility(generEarn_price == 0.00 ? View.GONE : View.VISIBLE);
        mTvEarnings.setText(MyTextUtils.getString("-", DoubleUtils.format2decimalsDown(generEarn_price)));

        //优惠券金额，有使用显示，反之隐藏

        double coupon_Price = mDataBean.getCoupon_Price();
        mTvCouponMoney.setText(MyTextUtils.getString("-", DoubleUtils.format2decimalsDown(coupon_Price)));
        // The coupon row follows the same rule: it is hidden only at exactly zero.
        mRlOrderCoupon.setVisibility(coupon_Price == 0.00 ? View.GONE : View.VISIBLE);
        //支付总金额
        double payTotal = mDataBean.getToPay_Price();
        //需要支付的金额 = 订单金额 - 余额
        double needPay = DoubleUtils.sub(payTotal,mBalanceMoney);
        // The amount still to pay is ToPay_Price minus mBalanceMoney, clamped at zero; for example
        // 80 − 100 shows 0.00. The checkbox state does not enter into it.
        String total = DoubleUtils.format2decimalsDown(needPay<0 ? 0.00 : needPay);
        mTvTotalPayPrice.setText(total);
        // The server's NextButton flag decides whether next is visible at all.
        mTvNext.setVisibility(mDataBean.isNextButton() ? View.VISIBLE : View.GONE);

    }

    @Override
    public void checkBalanceMoneyResult(BaseBean bean) {
        if (bean.isResult()){
            // The flag is set before toPay runs, so the "pay" parameters carry UserMoneyFlag 1.
            mUseFlag=1;
            //如果检验通过，执行跳转支付界面
            mPresenter.toPay();
        }else {
            mUseFlag=0;
            MyToastUtil.showShortMessage(bean.getMessage());
        }
    }

    @Override
    public void toPayResult(BaseBean baseBean) {
        // On success the message field holds the payment URL passed to the web page.
        if (baseBean.isResult()) {
            //跳转至支付网页，传递支付 Url
            Intent intent = new Intent(this, PayWebActivity.class);
            intent.putExtra("from", "Pay");
            intent.putExtra("payurl", baseBean.getMessage());
            intent.putExtra("productId", "" + mDataBean.getOrder_Id());
            intent.putExtra("title", "支付");
            startActivity(intent);
        }else {
            MyToastUtil.showShortMessage(baseBean.getMessage());
            // On failure the order details are requested again so the screen shows the current
            // state of the order.
            mPresenter.getOrderDetail();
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
    public Map<String, String> getParams(String type) {
        // A TreeMap keeps the parameters sorted by key, and an unknown type returns an empty map.
        Map<String, String> params = new TreeMap<>();
        switch (type) {
            //请求全部余额的 Params
            case "AllBalance":
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", MyApplication.sUdid);
                break;
            //请求相关的订单 Params
            case "OrderDetail":
                params.put("orderId", mOrderId);
                break;
            case "checkBalance":
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", MyApplication.sUdid);
                // The password is sent as the uppercase MD5 hex of the text entered in the field.
                params.put("token",MyMD5Utils.StrToMd5(mEtBalancePwd.getText().toString()).toUpperCase());
                break;
            //跳转至支付界面的Params
            case "pay":
                // The remark is re-read from the edit box at pay time, so later edits are
                // included.
                mRemark=mEtRemark.getText().toString();
                params.put("loginkey", LoginUtil.getUserName());
                params.put("deviceId", MyApplication.sUdid);
                //不使用优惠券
                params.put("couponId", "");
                params.put("orderId", mDataBean.getOrder_Id()+"");
                params.put("remark", mRemark);
                //使用账户余额的标识符，1
                params.put("UserMoneyFlag", String.valueOf(mUseFlag));
                break;
        }
        return params;
    }

    /**
     * 展示判断是否使用余额的dialog
     */
    private void showBalanceDialog() {
        // Confirming runs the balance check and closes the dialog, cancelling only closes it, and
        // setCancelable(false) forces one of the two choices.
        mBalanceDialog = new MyMsgDialog(this, "是否确认使用余额支付", () -> {
            mPresenter.checkBalanceMoney();
            mBalanceDialog.dismiss();
        }, () -> {
            mBalanceDialog.dismiss();
        });
        mBalanceDialog.setCancelable(false);
        mBalanceDialog.show();
    }

    //提示秒杀规则的dialog
    private void showSecKillDialog() {
        // Only a confirm action is given, and the dialog cannot be cancelled, so the user must
        // acknowledge it.
        mSecKillDialog = new MyMsgDialog(this, "您已拥有本轮秒杀的资格，请立即支付，如果您离开本页面或在下轮活动前未完成付款，将视为您主动放弃本轮抢购资格", () -> {
            mSecKillDialog.dismiss();
        }, null);
        mSecKillDialog.setCancelable(false);
        mSecKillDialog.show();
    }

    /**
     * Builds the completed view action passed to the indexing calls in both onStart and onStop.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("Pay Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }
}
