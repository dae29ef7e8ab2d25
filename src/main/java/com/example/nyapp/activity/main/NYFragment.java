/*
 * Drives the "my account" tab of the main screen: a logged-in or logged-out header, order
 * counters, wallet figures and a three-column grid of shortcut items. A presenter pushes data in
 * through the view callbacks: setNyItemData supplies the full item catalog, setUserMsg the user
 * record, and setWithdrawMsg and setSignInMsg answer button taps; getParams builds the request
 * parameters the presenter asks for. Every onResume and every pull-to-refresh reruns initData,
 * which either asks the presenter for user data or resets the signed-out layout. mLastIsLogin
 * remembers the last shown login state, so a "Workstation" event reaches the EventBus only when
 * that state flips.
 */
package com.example.nyapp.activity.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.nyapp.R;
import com.example.nyapp.activity.inviter.MySignedActivity;
import com.example.nyapp.activity.invoice.MyInvoiceActivity;
import com.example.nyapp.activity.order.MyOrderActivity;
import com.example.nyapp.activity.other.ContactUsActivity;
import com.example.nyapp.activity.other.SettingActivity;
import com.example.nyapp.activity.user.MyCouponActivity;
import com.example.nyapp.activity.user.MyScoreActivity;
import com.example.nyapp.activity.user.bind.BindPhone3Activity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.activity.user.money.BalanceDetailActivity;
import com.example.nyapp.activity.user.money.MyEarningsActivity;
import com.example.nyapp.activity.web.WebViewActivity;
import com.example.nyapp.activity.withdraw.MyWithdrawCashActivity;
import com.example.nyapp.activity.withdraw.WithdrawCashActivity;
import com.example.nyapp.adapter.NYItemAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.MyNYBean;
import com.example.nyapp.classes.NyItemBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.util.img.MyGlideUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NYFragment extends Fragment implements OnRefreshListener, MainContract.NyView {

    /**
     * Host activity, cast in onCreate; the cast throws if the fragment is attached to any other
     * activity type. It serves as the context for intents, preferences, popups and loading
     * dialogs.
     */
    private  MainActivity mActivity;
    /**
     * Stays null until setPresenter runs, which is why every presenter call below is guarded.
     */
    private  MainContract.Presenter mPresenter;
    /**
     * 初始化NyItem
     */
    private MyNYBean.DataBean   mMyNYBeanData;
    /**
     * Built once in initView and always fed mShowNyItemList, so rebuilding that list and calling
     * setNewData refreshes the grid.
     */
    private NYItemAdapter       mNyItemAdapter;
    /**
     * Full item catalog whose list positions matter: the filters below pick entries by index (0 to
     * 10), not by item type. It starts empty and is replaced wholesale by setNyItemData.
     */
    private List<NyItemBean>    mInitNyItemList = new ArrayList<>();
    /**
     * The filtered subset on screen; click positions index into this list, not into
     * mInitNyItemList.
     */
    private List<NyItemBean>    mShowNyItemList;
    /**
     * Feature-flag string from the user data, tested with contains for tokens such as "GenerEarn",
     * "SignInviter", "Live" and "CanSetPayPwd". It stays null until the first user data arrives,
     * and the settings click relies on that.
     */
    private String              mAppIconSwitch;

    /**
     * 我的钱包
     */
    private int mCanTake = 0;

    /**
     * UI
     */
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout   mSwipeToLoadLayout;
    @BindView(R.id.rcy_ny_item)
    RecyclerView        mRcyNyItem;
    @BindView(R.id.tv_identity)
    TextView            mTvIdentity;
    @BindView(R.id.tv_unPayment)
    TextView            mTvUnPayment;
    @BindView(R.id.tv_unReceiving)
    TextView            mTvUnReceiving;
    @BindView(R.id.iv_login_head)
    ImageView           mIvLoginHead;
    @BindView(R.id.iv_sign_in)
    ImageView           mIvSignIn;
    @BindView(R.id.tv_userName)
    TextView            mTvUserName;
    @BindView(R.id.tv_myBalance)
    TextView            mTvMyBalance;
    @BindView(R.id.tv_myEarnings)
    TextView            mTvMyEarnings;
    @BindView(R.id.tv_withdrawDeposit)
    TextView            mTvWithDrawDeposit;
    @BindView(R.id.ll_login)
    LinearLayout        mLlLogin;
    @BindView(R.id.ll_unLogin)
    LinearLayout        mLlUnLogin;
    @BindView(R.id.view_loginTopBar)
    View                mViewLoginTopBar;
    @BindView(R.id.view_unLoginTopBar)
    View                mViewUnLoginTopBar;
    @BindView(R.id.view_settingTopBar)
    View                mViewSettingTopBar;
    /**
     * Earnings row, visible only when the flag string contains "GenerEarn".
     */
    @BindView(R.id.Rl_myEarnings)
    RelativeLayout      mrlMyEarnings;
    /**
     * Entry point of the server picker popup; hidden when MyApplication.sVersionType is true.
     */
    @BindView(R.id.tv_NetWork)
    TextView            mTvNetWork;
    /**
     * Recreated on every showServersUrl call; each option's listener dismisses the current
     * instance.
     */
    private PopupWindow mServersUrlPw;
    /**
     * The "NYAPP" preferences file, read here for "BalanceDetailNum" and written with the "url"
     * choice.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Last login state this screen acted on; compared with the live state to post "Workstation"
     * once per transition.
     */
    private boolean mLastIsLogin;
    /**
     * Static handle to the latest instance, set in onCreate and cleared in onDestroy.
     */
    public  @SuppressLint("StaticFieldLeak")
    static NYFragment sInst;

    /**
     * P
     */
    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        this.mPresenter = presenter;
    }


    /**
     * 声明周期
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached once; later code assumes it is non-null, except the dialog helpers, which check.
        mActivity = (MainActivity) getActivity();
        // Seeded with the current state so the first initData or setUserMessage does not post a
        // transition event.
        mLastIsLogin = LoginUtil.isLogin();
        sInst = this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ny, container, false);
        // Binding must happen before initView, which touches the bound views.
        ButterKnife.bind(this, view);

        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //初始化Nyitem
        if (mPresenter != null){
            // Requests the item catalog before the login check; setNyItemData only swaps the list,
            // and the grid changes on the next filter pass.
            mPresenter.initNyItem();
        }
        initData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sInst = null;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The spinner is stopped at once; the results come back later through the presenter
        // callbacks.
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        initData();
    }

    /**
     * 初始化UI
     */
    private void initView() {
        // Private preferences shared with the server picker and the balance-dot check.
        mSharedPreferences = mActivity.getSharedPreferences("NYAPP",Context.MODE_PRIVATE);
        mTvNetWork.setVisibility(MyApplication.sVersionType?View.GONE:View.VISIBLE);
        // Below API 19 the three top-bar spacer views are hidden; from 19 on they are shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mViewLoginTopBar.setVisibility(View.GONE);
            mViewUnLoginTopBar.setVisibility(View.GONE);
            mViewSettingTopBar.setVisibility(View.GONE);
        } else {
            mViewLoginTopBar.setVisibility(View.VISIBLE);
            mViewUnLoginTopBar.setVisibility(View.VISIBLE);
            mViewSettingTopBar.setVisibility(View.VISIBLE);
        }
        //下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mShowNyItemList = new ArrayList<>();
        //3列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        mRcyNyItem.setLayoutManager(gridLayoutManager);
        for (int i = 0; i < mInitNyItemList.size(); i++) {
            // Same exclusion set as setUnLoginNyItem: indices 0, 1, 3, 6, 8 and 9 are dropped, so
            // an 11-item catalog shows indices 2, 4, 5, 7 and 10. If the catalog has not arrived
            // yet, the grid starts empty.
            if (i != 0 && i != 1 && i != 3 && i != 6 && i != 8 && i != 9)
                mShowNyItemList.add(mInitNyItemList.get(i));
        }
        mNyItemAdapter = new NYItemAdapter(mShowNyItemList);
        mRcyNyItem.setNestedScrollingEnabled(false);
        mRcyNyItem.setAdapter(mNyItemAdapter);
        //NYitem 点击事件
        mRcyNyItem.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The action comes from the item's type, not from its grid position, since the
                // shown list is a filtered subset.
                int type = mShowNyItemList.get(position).getType();
                if (LoginUtil.isLogin()) {
                    Intent intent;
                    // Types 8, 9 and any unlisted type fall to default and do nothing.
                    switch (type) {
                        case 0:
                            //已经注册邀请员
                            /**
                             * 直接显示分享达人界面
                             * 剩下的邀请员的为加入分享达人
                             */
                            if ("1".equals(mMyNYBeanData.getIs_SignInviter()) || "2".equals(mMyNYBeanData.getIs_SignInviter())){
                                // An inviter status of "1" or "2" from the last user data opens
                                // the native signed page; every other value opens the web sign-up
                                // page with loginKey and deviceId as query parameters.
                                intent = new Intent(mActivity,MySignedActivity.class);
                            }else {
                                intent = new Intent(mActivity, WebViewActivity.class);
                                intent.putExtra("payurl", UrlContact.WEB_URL_STRING + "/UserCenter/MySign?loginKey="
                                        + LoginUtil.getUserName() + "&deviceId=" + MyApplication.sUdid);
                                intent.putExtra("type", 1);
                                intent.putExtra("title", "分享达人");
                            }
                            startActivity(intent);
                            break;
                        case 1:
                            intent = new Intent(mActivity, WebViewActivity.class);
                            intent.putExtra("payurl", UrlContact.WEB_URL_STRING + "/UserCenter/MyRecommend?loginKey="
                                    + LoginUtil.getUserName() + "&deviceId=" + MyApplication.sUdid);
                            Log.i("收益",UrlContact.WEB_URL_STRING + "/UserCenter/MyRecommend");
                            intent.putExtra("type", 1);
                            intent.putExtra("title", "分享收益");
                            startActivity(intent);
                            break;
                        case 2:
                            //我的优惠券
                            intent = new Intent(mActivity, MyCouponActivity.class);
                            startActivity(intent);
                            break;
                        case 3:
                            //我的钱包
                            intent = new Intent(mActivity, MyWithdrawCashActivity.class);
                            startActivity(intent);
                            break;
                        case 4:
                            //开发票
                            intent = new Intent(mActivity, MyInvoiceActivity.class);
                            startActivity(intent);
                            break;
                        case 5:
                            //我的积分
                            intent = new Intent(mActivity, MyScoreActivity.class);
                            startActivity(intent);
                            break;
                        case 6:
                            //我的收益
                            intent = new Intent(mActivity, MyEarningsActivity.class);
                            startActivity(intent);
                            break;
                        case 7:
                            //余额明细
                            intent = new Intent(mActivity, BalanceDetailActivity.class);
                            startActivity(intent);
                            break;
                        case 10:
                            //联系我们
                            intent = new Intent(mActivity, ContactUsActivity.class);
                            startActivity(intent);
                            break;
                        // No action for unhandled types.
                        default:
                            break;
                    }
                } else {
                    // Type 10, contact us, is the only item that works while logged out; every
                    // other tap goes to login.
                    if (type == 10) {
                        Intent intent = new Intent(mActivity, ContactUsActivity.class);
                        startActivity(intent);
                    } else {
                        //去登录
                        startToLogin();
                    }
                }
            }
        });
    }


    /**
     * 初始化UI
     */
    private void initData() {
        /**
         * login == true 设置用户的信息
         * login != true 设置默认的UI
         */
        if (LoginUtil.isLogin()) {
            // The logged-in panel shows at once; its contents are filled when setUserMsg delivers
            // data.
            mLlLogin.setVisibility(View.VISIBLE);
            mLlUnLogin.setVisibility(View.GONE);
            if (mPresenter != null)
                mPresenter.getUserMsg();
        } else {
            if (mLastIsLogin) {
                // The flag is cleared before setSignOut so that setSignOut does not post a second
                // event for the same transition.
                mLastIsLogin = false;
                EventBus.getDefault().post("Workstation");
            }
            // Argument 1 resets the layout without opening the login screen.
            setSignOut(1);
        }
    }

    /**
     * 设置用户信息
     */
    private void setUserMessage() {
        if (mPresenter != null) {
            // Live data is requested again each time user data arrives.
            mPresenter.getLiveMsg();
        }
        mAppIconSwitch = mMyNYBeanData.getAppIconSwitch();
        // Normalised to "" so the contains checks here and in setLoginItem work on an absent flag
        // string.
        mAppIconSwitch = mAppIconSwitch == null ? "" : mAppIconSwitch;
        User user = LoginUtil.getUser();
        // Merges permit type, purchasing state and mobile from the server into the stored user and
        // saves it as logged in.
        user.setPermit_Type(mMyNYBeanData.getPermitType());
        user.setPurchasing_State(mMyNYBeanData.getPurchasState());
        user.setMobile(mMyNYBeanData.getMobile());
        LoginUtil.setLoginType(true, user);
        try {
            // The stored user name is URL-encoded and decoded as UTF-8; if the charset were
            // unsupported, the stack trace is printed and the label keeps its previous text.
            mTvUserName.setText(URLDecoder.decode(LoginUtil.getUserName(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //头像,是否签到,余额,
        if (!mActivity.isFinishing())
            MyGlideUtils.loadCircleImage(mActivity, mMyNYBeanData.getHeadImage(), mIvLoginHead);
        mTvIdentity.setText(mMyNYBeanData.getIdentity());
        //0已经签到，1还没签到
        if (mMyNYBeanData.getFlagSign() == 0) {
            mIvSignIn.setEnabled(false);
            mIvSignIn.setBackgroundResource(R.drawable.signed_in);
        } else {
            mIvSignIn.setBackgroundResource(R.drawable.sign_in);
            mIvSignIn.setEnabled(true);
        }
        // Balance shown with two decimals, for example 12.5 becomes "12.50".
        mTvMyBalance.setText(DoubleUtils.format2decimals(mMyNYBeanData.getRemainMoney()));  //我的钱包余额
        if (mAppIconSwitch.contains("GenerEarn")){
            mrlMyEarnings.setVisibility(View.VISIBLE);
            mTvMyEarnings.setText(DoubleUtils.format2decimals(mMyNYBeanData.getMoney()));      //我的收益
            mTvWithDrawDeposit.setText(mMyNYBeanData.getBtnText());                                 //提现button
            // mCanTake becomes 2 when the button text is "转入余额" and 1 for any other text; it feeds
            // getParams and WithdrawCashActivity. When "GenerEarn" is absent it keeps its previous
            // value, initially 0.
            if (mMyNYBeanData.getBtnText().equals("转入余额")) {
                mCanTake = 2;
            } else {
                mCanTake = 1;
            }
        }else {
            mrlMyEarnings.setVisibility(View.GONE);
        }
        mTvUnPayment.setText(String.valueOf(mMyNYBeanData.getToPayTotal()));                         //未支付
        mTvUnReceiving.setText(String.valueOf(mMyNYBeanData.getToConfirmTotal()));                   //为收货
        //控制Nyitem
        setLoginItem();
        // The balance-detail dot shows when the server's change count exceeds the stored count;
        // for example, a count of 5 against a stored 3 shows it, and 3 against 3 hides it.
        int BalanceDetailNum = mSharedPreferences.getInt("BalanceDetailNum",0);
        mNyItemAdapter.setBalanceDotType(mMyNYBeanData.getUserMoneyChangeCount() > BalanceDetailNum);
        // Pushes the rebuilt list after the dot flag is set, so both take effect together.
        mNyItemAdapter.setNewData(mShowNyItemList);
        if (!mLastIsLogin) {
            // Posted once on the logged-out to logged-in transition, then the flag records it.
            EventBus.getDefault().post("Workstation");
            mLastIsLogin = true;
        }
    }

    /**
     * Picks catalog entries by index for a logged-in user; it only rebuilds mShowNyItemList, and
     * the caller refreshes the adapter. Indices 3 and 6 have no case and never appear, nor does
     * any index above 10.
     */
    private void setLoginItem() {
        mShowNyItemList.clear();
        for (int i = 0; i < mInitNyItemList.size(); i++) {
            switch (i) {
                case 0:
                    // Index 0 needs the "SignInviter" flag, plus either inviter status "1" or "2",
                    // or Is_InvitedInfo other than "1".
                    if (mAppIconSwitch.contains("SignInviter")) {
                        if ("1".equals(mMyNYBeanData.getIs_SignInviter()) || "2".equals(mMyNYBeanData.getIs_SignInviter())) {
                            mShowNyItemList.add(mInitNyItemList.get(i));
                        } else if (!"1".equals(mMyNYBeanData.getIs_InvitedInfo()))
                            mShowNyItemList.add(mInitNyItemList.get(i));
                    }
                    break;
                case 1://AppIconSwitch 开关是否展示邀请员信息 并且是邀请员就展示
                    // Index 1 needs the "Invited" flag and inviter status "1" or "2".
                    if (mAppIconSwitch.contains("Invited")) {
                        if ("1".equals(mMyNYBeanData.getIs_SignInviter()) || "2".equals(mMyNYBeanData.getIs_SignInviter()))
                            mShowNyItemList.add(mInitNyItemList.get(i));
                    }
                    break;
                case 2:
                case 4:
                case 5:
                case 7:
                case 10:
                    // These five entries are always shown once logged in.
                    mShowNyItemList.add(mInitNyItemList.get(i));
                    break;
                case 8:
                    //AppIconSwitch 开关是否展示直播
                    if (mAppIconSwitch.contains("Live"))
                        mShowNyItemList.add(mInitNyItemList.get(i));
                    // Index 8 appears only with the "Live" flag.
                    break;
                case 9:
                    //AppIconSwitch 开关是否展示聊天室
                    if (mAppIconSwitch.contains("ChatRoom"))
                        mShowNyItemList.add(mInitNyItemList.get(i));
                    // Index 9 appears only with the "ChatRoom" flag.
                    break;
            }
        }
    }

    /**
     * Rebuilds the logged-out subset with the same index exclusions as initView and refreshes the
     * adapter right away.
     */
    private void setUnLoginNyItem() {
        mShowNyItemList.clear();
        for (int i = 0; i < mInitNyItemList.size(); i++) {
            if (i != 0 && i != 1 && i != 3 && i != 6 && i != 8 && i != 9) {
                mShowNyItemList.add(mInitNyItemList.get(i));
            }
        }
        mNyItemAdapter.setNewData(mShowNyItemList);
    }

    /**
     * 按钮点击事件
     */
    @OnClick({R.id.ll_setting, R.id.rl_allOrder, R.id.tv_login, R.id.rl_unPayment, R.id.rl_unReceiving, R.id.iv_sign_in,
            R.id.tv_withdrawDeposit, R.id.rl_unDelivery, R.id.tv_NetWork})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_sign_in:
                if (mPresenter != null) {
                    mPresenter.getSignInMessage();
                }
                break;
            case R.id.ll_setting:
                // Settings opens only when logged in and user data has arrived (flag string
                // non-null); payPwdIsSet is 1 when the flags contain "CanSetPayPwd", else 0.
                // Otherwise login opens.
                if (LoginUtil.isLogin() && mAppIconSwitch != null) {
                    Intent intent = new Intent(mActivity, SettingActivity.class);
                    intent.putExtra("payPwdIsSet", mAppIconSwitch.contains("CanSetPayPwd") ? 1 : 0);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
            case R.id.rl_allOrder:
                //我的订单
                startToOrder(0);
                break;
            case R.id.rl_unPayment:
                //未支付
                startToOrder(2);
                break;
            case R.id.rl_unReceiving:
                //待收货
                startToOrder(4);
                break;
            case R.id.rl_unDelivery:
                //待发货
                startToOrder(3);
                break;
            case R.id.tv_login:
                startToLogin();
                break;
            case R.id.tv_NetWork:
                showServersUrl();
                break;
            case R.id.tv_withdrawDeposit:
                if (LoginUtil.isLogin()) {
                    if (mPresenter != null) {
                        // The presenter builds its request from getParams("sendWithdrawMsg") and
                        // answers through setWithdrawMsg.
                        mPresenter.sendWithdrawMessage();
                    }
                } else {
                    startToLogin();
                }
                break;
        }
    }

    /**
     * Opens the order list on the given state tab, or sends the user to login when logged out.
     */
    private void startToOrder(int state) {
        if (LoginUtil.isLogin()) {
            Intent intent = new Intent(mActivity, MyOrderActivity.class);
            intent.putExtra("state", state);
            startActivity(intent);
        } else {
            startToLogin();
        }
    }

    private void startToLogin() {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        // Started through the activity rather than the fragment, unlike the other launches here.
        mActivity.startActivity(intent);
    }

    /**
     * 初始化默认UI
     */
    @SuppressLint("SetTextI18n")
    public void setSignOut(int loginPrompt) {
        // Overwrites the stored user with an empty User marked logged out before resetting the
        // panels and counters.
        LoginUtil.setLoginType(false, new User());
        mLlLogin.setVisibility(View.GONE);
        mLlUnLogin.setVisibility(View.VISIBLE);
        mTvUnPayment.setText("0");
        mTvUnReceiving.setText("0");
        // 0 also opens the login screen; any other value only resets the UI.
        if (loginPrompt == 0){
            startActivity(new Intent(mActivity, LoginActivity.class));
        }
        mTvMyBalance.setText("0.00");
        mTvMyEarnings.setText("0.00");
        // Swaps the grid back to the logged-out subset.
        setUnLoginNyItem();

        if (mLastIsLogin) {
            // Posted only if the last shown state was logged in; initData clears the flag first,
            // so it does not post twice.
            EventBus.getDefault().post("Workstation");
            mLastIsLogin = false;
        }
    }

    /**
     * Popup with four server options that store 0 to 3 under "url" in the "NYAPP" preferences and
     * show a toast; apply writes in the background. The choice is only stored here, nothing is
     * reloaded.
     */
    private void showServersUrl() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.view_servers_url, null);
        TextView tvUrl0 = view.findViewById(R.id.tv_url_0);
        TextView tvUrl1 = view.findViewById(R.id.tv_url_1);
        TextView tvUrl2 = view.findViewById(R.id.tv_url_2);
        TextView tvUrl3 = view.findViewById(R.id.tv_url_3);

        tvUrl0.setOnClickListener(v -> {
            SharedPreferences.Editor edit = mSharedPreferences.edit();
            edit.putInt("url", 0);
            edit.apply();
            MyToastUtil.showShortMessage("线上正式https");
            mServersUrlPw.dismiss();
        });
        tvUrl1.setOnClickListener(v -> {
            SharedPreferences.Editor edit = mSharedPreferences.edit();
            edit.putInt("url", 1);
            edit.apply();
            MyToastUtil.showShortMessage("线上正式http");
            mServersUrlPw.dismiss();
        });
        tvUrl2.setOnClickListener(v -> {
            SharedPreferences.Editor edit = mSharedPreferences.edit();
            edit.putInt("url", 2);
            edit.apply();
            MyToastUtil.showShortMessage("线上测试");
            mServersUrlPw.dismiss();
        });
        tvUrl3.setOnClickListener(v -> {
            SharedPreferences.Editor edit = mSharedPreferences.edit();
            edit.putInt("url", 3);
            edit.apply();
            MyToastUtil.showShortMessage("线下测试");
            mServersUrlPw.dismiss();
        });
        // A fresh popup on each call, anchored just below mTvNetWork with no offset; it is
        // focusable and takes no outside touches.
        mServersUrlPw = new PopupWindow(mActivity);
        mServersUrlPw.setContentView(view);
        mServersUrlPw.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mServersUrlPw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mServersUrlPw.setOutsideTouchable(false);
        mServersUrlPw.setFocusable(true);
        mServersUrlPw.setBackgroundDrawable(new ColorDrawable());
        mServersUrlPw.showAsDropDown(mTvNetWork, 0, 0);
    }

    /**
     * View
     */
    @Override
    public void setNyItemData(List<NyItemBean> data) {
        // Only swaps the reference; the grid changes on the next setLoginItem or setUnLoginNyItem
        // pass.
        mInitNyItemList = data;
    }

    @Override
    public void setUserMsg(MyNYBean data) {
        // A null response is ignored, and so is a successful one without data; a failed one shows
        // the server message and, if still logged in locally, resets the layout without opening
        // login.
        if (data != null) {
            if (data.isResult()) {
                mMyNYBeanData = data.getData();
                if (mMyNYBeanData != null)
                    setUserMessage();
            } else {
                MyToastUtil.showShortMessage(data.getMessage());
                if (LoginUtil.isLogin())
                    setSignOut(1);
            }
        }
    }

    @Override
    public void setWithdrawMsg(BaseBean data) {
            // On success the withdraw page opens with the current mCanTake.
            boolean result = data.isResult();
            String message = data.getMessage();
            String resultData = data.getData();
            if (result) {
                Intent intent = new Intent(mActivity, WithdrawCashActivity.class);
                intent.putExtra("canTake", mCanTake);
                startActivity(intent);
            } else {
                if (resultData != null) {
                    // On failure, data "1" opens phone binding and "2" opens the wallet page; any
                    // other value opens nothing, and the message toast shows in every failure
                    // case.
                    switch (resultData) {
                        case "1":
                            Intent bindPhoneIntent = new Intent(mActivity, BindPhone3Activity.class);
                            startActivity(bindPhoneIntent);
                            break;
                        case "2":
                            Intent intent = new Intent(mActivity, MyWithdrawCashActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            break;
                    }
                }
                MyToastUtil.showLongMessage(message);
            }
    }

    @Override
    public void setSignInMsg(BaseBean data) {
        // A successful sign-in disables the button with the "signed" drawable; a failure leaves it
        // enabled for another try.
        if (data.isResult()) {
            mIvSignIn.setEnabled(false);
            mIvSignIn.setBackgroundResource(R.drawable.signed_in);
        } else {
            mIvSignIn.setEnabled(true);
            mIvSignIn.setBackgroundResource(R.drawable.sign_in);
        }
        MyToastUtil.showShortMessage(data.getMessage());
    }

    @Override
    public void showProgressDialog() {
        // Guarded because the presenter may call back when mActivity is null.
        if (mActivity != null) {
            mActivity.showLoadingDialog();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (mActivity != null) {
            mActivity.dismissLoadingDialog();
        }
    }

    @Override
    public Map<String, String> getParams(String type) {
        // TreeMap returns keys in sorted order, for example canTake, deviceId, loginKey. An
        // unknown type yields an empty map.
        TreeMap<String, String> treeMap = new TreeMap<>();
        switch (type) {
            case "UserMsg":
                treeMap.put("loginKey", LoginUtil.getUserName());
                treeMap.put("deviceId", MyApplication.sUdid);
                break;
            case "sendWithdrawMsg":
                treeMap.put("loginKey", LoginUtil.getUserName());
                treeMap.put("deviceId", MyApplication.sUdid);
                // Sends the value set by the last user data: 1 or 2, or 0 if earnings were never
                // shown.
                treeMap.put("canTake", String.valueOf(mCanTake));
                break;
        }
        return treeMap;
    }
}
