/*
 * Shows the shopping-cart tab inside MainActivity. The cart itself is kept locally through
 * AddCartUtils, and every reload turns it into JSON and asks the presenter for priced product
 * data; the results are handled by setShoppingCartData or setShoppingCartErrData. A successful
 * reply rebuilds mProductBeanList as the normal products, then a header and the invalid products,
 * hands the list to the adapter, and recomputes the totals in getTotalData. User actions such as
 * checking, changing quantity, select-all, deleting and clearing invalid items write to the local
 * cart first and then call initData. Going to settlement sets isSettlement and reloads, so the
 * next successful reply either warns about seckill items or opens OrderSubmitActivity.
 */
package com.example.nyapp.activity.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.nyapp.R;
import com.example.nyapp.activity.order.OrderSubmitActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.adapter.ShoppingCartAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseEventBean;
import com.example.nyapp.classes.Cart;
import com.example.nyapp.classes.OrderCheckStockBean;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.classes.ShoppingCartSection;
import com.example.nyapp.util.AddCartUtils;
import com.example.nyapp.util.CustomDialog;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MsgDialog;
import com.example.nyapp.util.MyMsgDialog;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the swipe-to-refresh listener and as the cart view of MainContract, so the
 * presenter drives it through the overridden view methods.
 */
public class ShoppingCartFragment extends Fragment implements OnRefreshListener, MainContract
        .ShoppingCartView {

    @BindView(R.id.layout_back)
    LinearLayout mLayoutBack;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.view_bar)
    View mViewBar;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.swipe_target)
    RecyclerView mRcyShoppingCart;
    @BindView(R.id.rl_settlement)
    RelativeLayout mRlSettlement;
    @BindView(R.id.rl_balance)
    RelativeLayout mRlBalance;
    @BindView(R.id.cb_all)
    CheckBox mCbAll;
    @BindView(R.id.tv_selectedNum)
    TextView mTvSelectedNum;
    @BindView(R.id.tv_total_prices)
    TextView mTvTotalPrices;
    @BindView(R.id.ll_To_Settlement)
    LinearLayout mLlToSettlement;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;

    /**
     * The adapter's backing list: normal products, then an optional header section followed by
     * invalid products. Header sections carry a null t, which is why loops over it null-check or
     * skip isHeader entries.
     */
    private List<ShoppingCartSection> mProductBeanList = new ArrayList<>();
    private ShoppingCartAdapter mShoppingCartAdapter;
    /**
     * 空布局
     */
    private View mEmptyView;
    /**
     * 购物车- 失效商品底部布局
     */
    private View mFootView;
    /**
     * 共给页面传的activity
     */
    private MainActivity mActivity;
    /**
     * 选中的商品
     */
    public List<ShoppingCartBean.DataBean.ProductBean> mCheckProductList;
    /**
     * 提交时需要的json字符串数据
     */
    private String mCartItem;
    /**
     * 合计金额
     **/
    private double mTotalMoney;
    /**
     * 合计免邮金额
     **/
    private double mTotalFreePrice;
    /**
     * 获得的总积分
     **/
    private double mEarnPrice;
    /**
     * 零售免邮金额
     **/
    private double mRetailTotalFreePrice;
    /**
     * 零售获得总积分
     **/
    private double mRetailEarnPrice;
    /**
     * 修改商品数量的弹框
     */
    private CustomDialog mNumUpdateDialog;
    /**
     * 参加秒杀活动（已有商品）的弹框提示
     */
    private MyMsgDialog mSecKillDialog;

    /**
     * Injected by setPresenter. initData skips the network request while this is still null.
     */
    private MainContract.Presenter mPresenter;

    /**
     * 是否去结算
     */
    private boolean isSettlement = false;

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        // Must be called before the first initData, or the cart is never fetched from the server.
        mPresenter = presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistering in onDestroy, so events keep arriving
        // while the view is stopped but not yet destroyed.
        EventBus.getDefault().register(this);
        // The cast ties this fragment to MainActivity; any other host would throw a
        // ClassCastException here.
        mActivity = (MainActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the tab leaves edit mode, showing the settlement bar instead of the
        // delete button, then reloads the cart.
        mTvEdit.setText("编辑");
        mRlSettlement.setVisibility(View.VISIBLE);
        mTvDelete.setVisibility(View.GONE);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        mTvEdit.setText("编辑");
        mRlSettlement.setVisibility(View.VISIBLE);
        mTvDelete.setVisibility(View.GONE);
        initData();
        // The spinner is stopped straight away instead of when the reply arrives; the loading
        // dialog from showProgressDialog is left to show progress.
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
    }

    @SuppressLint("InflateParams")
    private void initView() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The status-bar spacer is shown only from API 19 upward; below that it is hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mViewBar.setVisibility(View.GONE);
        } else {
            mViewBar.setVisibility(View.VISIBLE);
        }
        // The back button is hidden because this screen is a tab of the main activity, not a
        // pushed page.
        mLayoutBack.setVisibility(View.GONE);

        //设置空布局的监听
        mEmptyView = LayoutInflater.from(mActivity).inflate(R.layout.view_cart_empty, null);
        TextView tvToShopping = mEmptyView.findViewById(R.id.tv_toShopping);
        // Posts a plain string event; the subscriber that switches to the home tab listens for the
        // exact text "toHome".
        tvToShopping.setOnClickListener(view -> EventBus.getDefault().post("toHome")); // 去逛逛
        //设置清空失效商品的监听
        mFootView = LayoutInflater.from(mActivity).inflate(R.layout.view_cart_foot, null);
        TextView tvClearCart = mFootView.findViewById(R.id.tv_clearCart);
        // Deletes from the local cart every product, normal or invalid, whose price list is null
        // or empty, then reloads so the server view matches.
        tvClearCart.setOnClickListener(view -> {
            for (ShoppingCartSection shoppingCartSection : mProductBeanList) {
                if (!shoppingCartSection.isHeader) {
                    ShoppingCartBean.DataBean.ProductBean shoppingCart = shoppingCartSection.t;
                    if (shoppingCart != null) {
                        List<ShoppingCartBean.DataBean.ProductBean.PriceListBean> priceListBeanList =
                                shoppingCart.getPriceList();
                        if (priceListBeanList == null || priceListBeanList.size() <= 0) {
                            //清空购物车--本身的数据清空
                            AddCartUtils.delete(shoppingCart.getPro_Id());
                        }
                    }
                }
            }
            initData();
        });

        mRcyShoppingCart.setLayoutManager(new LinearLayoutManager(mActivity));
        mShoppingCartAdapter = new ShoppingCartAdapter(mProductBeanList, mActivity);
        mRcyShoppingCart.setAdapter(mShoppingCartAdapter);
        // The empty view appears when the adapter's data is empty, which initData and
        // setShoppingCartData arrange by passing a new empty list.
        mShoppingCartAdapter.setEmptyView(mEmptyView);

        //设置RV子控件点击的监听
        mShoppingCartAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // position indexes mProductBeanList directly, so the list and the adapter data must
            // stay the same list for clicks to hit the right product.
            ShoppingCartBean.DataBean.ProductBean shoppingCart = mProductBeanList.get(position).t;
            switch (view.getId()) {
                case R.id.cb_Check:
                    // 勾选
                    shoppingCart.setIs_Submit(!shoppingCart.is_Submit());
                    mShoppingCartAdapter.setNewData(mProductBeanList);
                    AddCartUtils.updateCart(shoppingCart.getPro_Id(), shoppingCart.getCount(), shoppingCart
                            .is_Submit(), "");
                    initData();
                    // 刷新合计参数。
                    getTotalData();
                    break;
                case R.id.iv_shoppingCart:
                    // 跳转到商品详情。
                    Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                    intent.putExtra("id", shoppingCart.getPro_Id());
                    startActivity(intent);
                    break;
                case R.id.tv_add_car:
                    // 增加商品数量。
                    int count = shoppingCart.getCount();
                    // Caps the quantity at 9999, matching the range getInputNum enforces in the
                    // quantity dialog. A click at 9999 only shows a toast and writes nothing.
                    if (count >= 9999) { // 数量上限9999
                        MyToastUtil.showShortMessage("超过商品数量限制。");
                        return;
                    }
                    // Only the local cart is changed here; the displayed count updates once
                    // initData's request returns fresh data.
                    AddCartUtils.updateCart(shoppingCart.getPro_Id(), count + 1, shoppingCart.is_Submit(), "");
                    initData();
                    break;
                case R.id.tv_minus_car:
                    // 减少商品数量。
                    int count2 = shoppingCart.getCount();
                    // A count of 1 cannot be lowered further; the click is ignored silently, with
                    // no toast.
                    if (count2 <= 1) { // 数量下限1
                        return;
                    }
                    AddCartUtils.updateCart(shoppingCart.getPro_Id(), count2 - 1, shoppingCart.is_Submit(), "");
                    initData();
                    break;
                case R.id.tv_shoppingCart_num:
                    // 修改商品数量的监听--弹框
                    showNumUpdateDialog(position);
                    break;
            }
        });
    }

    /**
     * Reads the local cart and, when it has items, stores it as JSON in mCartItem for
     * getParams("Cart") and starts the presenter request. With an empty or null local cart no
     * request is made: the balance bar is hidden and the adapter gets an empty list so its empty
     * view shows.
     */
    private void initData() {
        // 读取本地购物车数据。
        boolean hasItem = false;
        List<Cart> mCartList = AddCartUtils.getNativeCartData();
        if (mCartList != null && mCartList.size() > 0) {
            hasItem = true;
            mCartItem = GsonUtils.getInstance().toJson(mCartList);
            if (mPresenter != null) {
                mPresenter.getShoppingCartData();
            }
        }
        if (!hasItem) {
            // 购物车为空。
            mRlBalance.setVisibility(View.GONE); // 隐藏底部结算栏
            mShoppingCartAdapter.setNewData(new ArrayList<>());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShoppingCart(BaseEventBean eventBusBean) {
        // Only events whose type is exactly "ShoppingCar" trigger a reload; every other
        // BaseEventBean is ignored.
        if ("ShoppingCar".equals(eventBusBean.getType())) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setStockOutPro(OrderCheckStockBean bean) {
        // Forwards stock-check results to the adapter on the main thread so it can mark
        // out-of-stock products.
        mShoppingCartAdapter.setStockOutPro(bean);
    }

    /**
     * 购物车请求成功之后返回信息
     */
    @Override
    public void setShoppingCartData(ShoppingCartBean shoppingCartBean) {
        // A null bean returns early and, unlike the failed-result branch, leaves isSettlement
        // unchanged.
        if (shoppingCartBean == null) {
            return;
        }

        if (shoppingCartBean.isResult()) {
            ShoppingCartBean.DataBean data = shoppingCartBean.getData();
            if (data != null) {
                // The list is cleared before it is refilled so a refresh never appends to the
                // previous contents.
                mProductBeanList.clear();
                //==============================================================================//
                List<ShoppingCartBean.DataBean.ProductBean> mProductList = data.getProduct();
                // 正常商品。
                for (ShoppingCartBean.DataBean.ProductBean productBean : mProductList) {
                    mProductBeanList.add(new ShoppingCartSection(productBean));
                }
                //==============================================================================//
                mShoppingCartAdapter.removeAllFooterView();
                List<ShoppingCartBean.DataBean.ProductBean> invalidProductList = data.getInvalidProduct();
                // 失效商品。
                if (invalidProductList != null && invalidProductList.size() > 0) {
                    mShoppingCartAdapter.addFooterView(mFootView);
                    // The header section is added only when there are invalid products; it
                    // separates them from normal products in the same list.
                    mProductBeanList.add(new ShoppingCartSection(true, "失效产品"));
                    for (ShoppingCartBean.DataBean.ProductBean productBean : invalidProductList) {
                        mProductBeanList.add(new ShoppingCartSection(productBean));
                    }
                }
                if (mProductBeanList == null || mProductBeanList.size() <= 0) {
                    // 购物车为空。
                    mRlBalance.setVisibility(View.GONE); // 隐藏底部结算栏
                    // The adapter is normally created in initView, so the else branch is the usual
                    // path; either way the empty view is shown.
                    if (mShoppingCartAdapter == null) {
                        mShoppingCartAdapter = new ShoppingCartAdapter(mProductBeanList, mActivity);
                        mShoppingCartAdapter.setEmptyView(mEmptyView);
                        mRcyShoppingCart.setAdapter(mShoppingCartAdapter);
                    } else {
                        mShoppingCartAdapter.setNewData(new ArrayList<>());
                    }
                    return;
                }
                // 购物车有商品。
                setShoppingCartData();
                // 用户已经点击去结算，判断是否有秒杀商品。
                if (isSettlement) {
                    // The server flag "1" means the cart holds seckill products. The settlement is
                    // then blocked by the dialog, and isSettlement stays true until that dialog is
                    // confirmed.
                    if ("1".equals(shoppingCartBean.getIsSeckillPro())) {
                        showSecKillDialog();
                    } else {
                        isSettlement = false;
                        // The checked products built by getTotalData during setShoppingCartData()
                        // are posted sticky, so the order screen can read them after it starts.
                        EventBus.getDefault().postSticky(mCheckProductList);
                        Intent intent = new Intent(mActivity, OrderSubmitActivity.class);
                        intent.putExtra("from", "activity");
                        // totalPrice is mTotalMoney after free amounts are subtracted but before
                        // earn amounts are subtracted. The earn totals are passed separately.
                        intent.putExtra("totalPrice", mTotalMoney);
                        intent.putExtra("freePrice", mTotalFreePrice);
                        intent.putExtra("retailFreePrice", mRetailTotalFreePrice);
                        intent.putExtra("EarnPrice", mEarnPrice);
                        intent.putExtra("retailEarnPrice", mRetailEarnPrice);
                        intent.putExtra("SpecialOffer", data.getSpecial_offer());
                        mActivity.startActivity(intent);
                    }
                }
            }
        } else {
            // 结算请求失败，之后的刷新不再进入结算
            isSettlement = false;
        }
    }

    @Override
    public void setShoppingCartErrData() {
        mRlBalance.setVisibility(View.GONE); // 隐藏底部结算栏
        isSettlement = false;
        // Shows whatever mProductBeanList last held, so the previous successful data stays visible
        // behind the error toast.
        mShoppingCartAdapter.setNewData(mProductBeanList);
        MyToastUtil.showShortMessage("购物车请求失败！请稍后重试！");
    }

    @Override
    public void showProgressDialog() {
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
        // A TreeMap keeps the parameters sorted by key. Any type other than "Cart" returns an
        // empty map.
        TreeMap<String, String> maps = new TreeMap<>();
        switch (type) {
            case "Cart":
                maps.put("loginKey", LoginUtil.getUserName()); // 用户名
                maps.put("deviceId", MyApplication.sUdid); // 设备码
                // Holds the JSON built by the latest initData that found items; if the local cart
                // has since become empty, the old value remains.
                maps.put("CartItem", mCartItem); // 购物车全部item--json数组字符串。
                break;
        }
        return maps;
    }


    /**
     * 请求成功数据的解析和显示
     */
    private void setShoppingCartData() {
        //=========================== 显示或隐藏底部结算栏 ============================//
        if (mProductBeanList.size() == 0) {
            mRlBalance.setVisibility(View.GONE); // 隐藏底部结算栏
        } else {
            getTotalData();
            mRlBalance.setVisibility(View.VISIBLE);
        }
        //=========================== 数据请求成功，显示商品数据 ============================//
        if (mShoppingCartAdapter == null) {
            mShoppingCartAdapter = new ShoppingCartAdapter(mProductBeanList, mActivity);
            mShoppingCartAdapter.setEmptyView(mEmptyView);
            mRcyShoppingCart.setAdapter(mShoppingCartAdapter);
        } else {
            // The same list instance is handed back, so the adapter and click handlers keep
            // sharing mProductBeanList.
            mShoppingCartAdapter.setNewData(mProductBeanList);
        }
    }

    /**
     * 获取商品的数量和合计价格
     */
    private void getTotalData() {
        // Every total and the checked-product list are rebuilt from scratch on each call, from the
        // in-memory list only.
        mTotalMoney = 0;
        mTotalFreePrice = 0;
        mRetailTotalFreePrice = 0;
        mEarnPrice = 0;
        mRetailEarnPrice = 0;
        // The list is reused, not replaced, so a reference already posted as a sticky event sees
        // the new contents.
        if (mCheckProductList == null) {
            mCheckProductList = new ArrayList<>();
        } else {
            mCheckProductList.clear();
        }
        boolean isSelectAll = true;
        boolean canToSettlement = false;
        for (ShoppingCartSection cartSection : mProductBeanList) {
            ShoppingCartBean.DataBean.ProductBean shoppingCart = cartSection.t;
            if (shoppingCart != null) {
                if (shoppingCart.is_Submit()) {
                    //去除没有规格的商品
                    List<ShoppingCartBean.DataBean.ProductBean.PriceListBean> priceListBeanList = shoppingCart
                            .getPriceList();
                    // Checked products without a price list are skipped: they are neither counted
                    // nor allowed to clear isSelectAll.
                    if (priceListBeanList == null || priceListBeanList.size() == 0) {
                        continue;
                    }
                    mCheckProductList.add(shoppingCart);
                    double priceCount = DoubleUtils.mul(shoppingCart.getPrice(), shoppingCart.getCount());
                    mTotalMoney = DoubleUtils.add(mTotalMoney, priceCount);
                    // Sales type 1 adds to the free and earn totals; every other type adds to the
                    // retail totals.
                    if (shoppingCart.getSales_Type() == 1) {
                        mTotalFreePrice = DoubleUtils.add(mTotalFreePrice, shoppingCart.getFree_Price());
                        mEarnPrice = DoubleUtils.add(mEarnPrice, shoppingCart.getEarn_Price());
                    } else {
                        mRetailTotalFreePrice = DoubleUtils.add(mRetailTotalFreePrice, shoppingCart.getFree_Price());
                        mRetailEarnPrice = DoubleUtils.add(mRetailEarnPrice, shoppingCart.getEarn_Price());
                    }
                    canToSettlement = true;
                } else {
                    // Any unchecked product, including an invalid one, leaves the select-all box
                    // unchecked. An empty list leaves it checked.
                    isSelectAll = false;
                }
            }
        }
        mTvSelectedNum.setText(MyTextUtils.getString("(", String.valueOf(mCheckProductList
                .size()), ")"));
        // Worked example: checked items of 10 × 3 (type 1, free 2, earn 1) and 5 × 2 (other type,
        // free 1, earn 0.5) give 40, minus free 3 = 37 kept in mTotalMoney.
        mTotalMoney = DoubleUtils.sub(mTotalMoney, (DoubleUtils.add(mTotalFreePrice, mRetailTotalFreePrice)));
        mCbAll.setChecked(isSelectAll);
        mLlToSettlement.setEnabled(canToSettlement);
        mLlToSettlement.setBackgroundResource(canToSettlement ? R.drawable.shape_bg_fea524_to_ff660c : R.color.all_C);
        // Continuing the example, the shown total is 37 minus earn 1.5 = 35.5 before formatting,
        // formatted by format2decimalsDown.
        mTvTotalPrices.setText(DoubleUtils.format2decimalsDown(DoubleUtils.sub(mTotalMoney, DoubleUtils.add(mEarnPrice,
                mRetailEarnPrice))));
    }

    /**
     * 读取输入框中的商品数量，为空或无法解析时按1处理
     */
    private int getInputNum(EditText etNum) {
        // Examples: "" gives 1, "0" or "-5" give 1, "12000" gives 9999, and "abc" or a value too
        // large for int makes parseInt throw, giving 1.
        String numText = etNum.getText().toString().trim();
        if (TextUtils.isEmpty(numText)) {
            return 1;
        }
        try {
            // 确认时与加减按钮相同的范围：1-9999
            return Math.max(1, Math.min(9999, Integer.parseInt(numText)));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * 修改商品数量的监听
     */
    private void showNumUpdateDialog(int position) {
        ShoppingCartBean.DataBean.ProductBean shoppingCart = mProductBeanList.get
                (position).t;
        // Header sections have no product, so the dialog opens only for product rows.
        if (shoppingCart != null) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.view_shopping_num_update, null);
            EditText etNum = view.findViewById(R.id.et_num);
            etNum.setText(String.valueOf(shoppingCart.getCount()));

            Button mBtnNumSubtract = view.findViewById(R.id.btn_numSubtract);
            // The plus and minus buttons only edit the text box; nothing is saved unless the
            // dialog is confirmed.
            mBtnNumSubtract.setOnClickListener(view1 -> {
                int number = getInputNum(etNum);
                if (number <= 1) {
                    MyToastUtil.showShortMessage("商品数量最低为1。");
                } else {
                    number--;
                    etNum.setText(String.valueOf(number));
                }
            });

            Button mBtnNumAdd = view.findViewById(R.id.btn_numAdd);
            mBtnNumAdd.setOnClickListener(view1 -> {
                int number = getInputNum(etNum);
                if (number >= 9999) {
                    MyToastUtil.showShortMessage("超过商品数量限制。");
                } else {
                    number++;
                    etNum.setText(String.valueOf(number));
                }
            });


            // Confirm saves the clamped input value to the local cart and reloads. Cancel only
            // closes, discarding the typed number.
            mNumUpdateDialog = new CustomDialog(mActivity, "修改商品数量", view, () -> {
                mNumUpdateDialog.dismiss();
                AddCartUtils.updateCart(shoppingCart.getPro_Id(), getInputNum(etNum), shoppingCart.is_Submit(), "");
                initData();
            }, () -> mNumUpdateDialog.dismiss());
            // The dialog cannot be dismissed by back or outside touches, so it closes only through
            // its confirm or cancel buttons.
            mNumUpdateDialog.setCancelable(false);
            mNumUpdateDialog.show();
        }
    }

    @OnClick({R.id.tv_edit, R.id.cb_all, R.id.ll_To_Settlement, R.id.tv_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                // The mode is judged by the current label text, so that text and the labels set in
                // onResume and onRefresh must stay identical.
                if ("编辑".equals(mTvEdit.getText().toString())) {
                    mTvEdit.setText("完成");
                    mRlSettlement.setVisibility(View.GONE);
                    mTvDelete.setVisibility(View.VISIBLE);
                } else {
                    mTvEdit.setText("编辑");
                    mRlSettlement.setVisibility(View.VISIBLE);
                    mTvDelete.setVisibility(View.GONE);
                }
                getTotalData();
                break;
            case R.id.cb_all:
                // The checkbox has already toggled when this runs, so its new state is copied to
                // every product and persisted one by one.
                for (ShoppingCartSection cartSection : mProductBeanList) {
                    ShoppingCartBean.DataBean.ProductBean shoppingCart = cartSection.t;
                    if (shoppingCart != null) {
                        shoppingCart.setIs_Submit(mCbAll.isChecked());
                        AddCartUtils.updateCart(shoppingCart.getPro_Id(), shoppingCart.getCount(),
                                shoppingCart.is_Submit(), "");
                    }
                }
                mShoppingCartAdapter.setNewData(mProductBeanList);
                initData();
                getTotalData();
                break;
            case R.id.ll_To_Settlement:
                //去结算
                if (LoginUtil.isLogin()) {
                    // The flag makes the next successful reply in setShoppingCartData go on to
                    // settlement. Users who are not logged in are sent to the login screen and the
                    // flag is left unset.
                    isSettlement = true;
                    initData();
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    mActivity.startActivity(intent);
                }
                break;
            case R.id.tv_delete:
                final List<ShoppingCartBean.DataBean.ProductBean> delMProductList = new ArrayList<>();
                for (ShoppingCartSection cartSection : mProductBeanList) {
                    // Only non-header rows that are checked are collected; if none are checked,
                    // nothing happens and no dialog appears.
                    if (!cartSection.isHeader) {
                        ShoppingCartBean.DataBean.ProductBean shoppingCartBean =
                                cartSection.t;
                        if (shoppingCartBean.is_Submit()) {
                            delMProductList.add(shoppingCartBean);
                        }
                    }

                }
                if (delMProductList.size() > 0) {
                    // The message includes the number of products to delete. Deletion happens only
                    // on confirm and touches the local cart, followed by a reload.
                    MsgDialog msgDialog = new MsgDialog(mActivity,
                            "确认要删除这" + delMProductList.size() +
                                    "个商品吗？", dialog -> {
                        for (ShoppingCartBean.DataBean.ProductBean shoppingCart : delMProductList) {
                            //本身的数据清空
                            AddCartUtils.delete(shoppingCart.getPro_Id());
                        }
                        initData();
                        getTotalData();
                        dialog.dismiss();
                    }, Dialog::dismiss);
                    msgDialog.show();
                }

                break;
        }
    }

    /**
     * 购物车点击去结算，提示有秒杀活动弹框
     */
    private void showSecKillDialog() {
        mSecKillDialog = new MyMsgDialog(
                mActivity,
                "秒杀活动已经开始，秒杀商品请前往活动页购买。",

                () -> {
                    // Confirming clears the flag so a later refresh does not retry settlement. The
                    // null second argument passes no cancel action.
                    isSettlement = false;
                    mSecKillDialog.dismiss();
                },
                null);
        mSecKillDialog.setCancelable(false);
        mSecKillDialog.show();
    }


}
