/*
 * Drives the order confirmation screen: the cart products arrive as a sticky EventBus list and the
 * prices as intent extras, and the presenter made in initData fetches coupons, the checkout
 * address and the consignee list. The results come back through the OrderSubmitContract.View
 * overrides, and each may start the next request. A usable address leads to a stock request, and
 * setStockOut then fills in delivery, discounts, the amount to pay and whether submit is enabled.
 * Picking a coupon re-checks the discounts before that stock request is repeated. Popups let the
 * user choose, edit, delete or add consignee addresses through a five-level region picker, and
 * submitting the order leads to payment or to the order list.
 */
package com.example.nyapp.activity.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.adapter.AddressAdapter;
import com.example.nyapp.adapter.OrderAddressListAdapter;
import com.example.nyapp.adapter.OrderProductAdapter;
import com.example.nyapp.adapter.PayCouponAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.AddressBean;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.CheckCouponItemBean;
import com.example.nyapp.classes.CouponListBean;
import com.example.nyapp.classes.LogisticsDetail;
import com.example.nyapp.classes.OrderCheckOutBean;
import com.example.nyapp.classes.OrderCheckStockBean;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.classes.UserAddressBean;
import com.example.nyapp.util.AccountValidatorUtil;
import com.example.nyapp.util.AddCartUtils;
import com.example.nyapp.util.CustomDialog;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MsgDialog;
import com.example.nyapp.util.MyMsgDialog;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request's parameters come from getParams, keyed by action name, while the overridden View
 * methods receive the results and update the shared fields below.
 */
public class OrderSubmitActivity extends BaseActivity implements OrderSubmitContract.View {
    @BindView(R.id.tv_ConsigneeName)
    TextView mTvConsigneeName;
    @BindView(R.id.tv_ConsigneePhone)
    TextView mTvConsigneePhone;
    @BindView(R.id.tv_ConsigneeAddress)
    TextView mTvConsigneeAddress;
    @BindView(R.id.btn_submitOrder)
    Button mBtnSubmitOrder;
    @BindView(R.id.tv_proNum)
    TextView mTvProNum;
    @BindView(R.id.tv_couponDetail)
    TextView mTvCouponDetail;
    @BindView(R.id.tv_LogisticFee)
    TextView mTvLogisticFee;
    @BindView(R.id.tv_LogisticMoney)
    TextView mTvLogisticMoney;
    @BindView(R.id.tv_allMoney)
    TextView mTvAllMoney;
    @BindView(R.id.tv_FreePrice)
    TextView mTvFreePrice;
    @BindView(R.id.tv_earnings)
    TextView mTvEarnings;
    @BindView(R.id.tv_allPayMoney)
    TextView mTvAllPayMoney;
    @BindView(R.id.tv_InvoiceInfo)
    TextView mTvInvoiceInfo;
    @BindView(R.id.ll_FreePrice)
    RelativeLayout mLlFreePrice;
    @BindView(R.id.view_toCoupon)
    View mViewToCoupon;
    @BindView(R.id.rcy_submitOrderList)
    RecyclerView mRcySubmitOrderList;
    @BindView(R.id.ll_submitOrder)
    LinearLayout mLlSubmitOrder;
    @BindView(R.id.rl_LogisticMoney)
    RelativeLayout mRlLogisticMoney;
    @BindView(R.id.rl_orderCoupon)
    RelativeLayout mRlOrderCoupon;
    @BindView(R.id.tv_couponMoney)
    TextView mTvCouponMoney;
    @BindView(R.id.rl_earnings)
    RelativeLayout mRlEarnings;
    @BindView(R.id.ll_checkCoupon)
    LinearLayout mLlCheckCoupon;

    /**
     * The list inside mAddressView; one adapter is reused for every region level and is refilled
     * by setAddressListById.
     */
    private RecyclerView mRcyAddress;
    private AddressAdapter mAddressAdapter;
    /**
     * Fields of the address form. They are rebound each time showNewAddressPW inflates a new
     * popup, so checkNewAddress and the saveNewAddress parameters read the form opened most
     * recently.
     */
    private TextView mTvUserName, mTvUserPhone, mTvProvince, mTvCity, mTvCounty, mTvTown, mTvVillage, mTvFullAddress;
    /**
     * Dialogs are kept in fields so that their own button lambdas can dismiss them.
     */
    private MyMsgDialog mApplyDialog, mCompoundDialog, mStockDialog, mUpdateAddressDialog, mDelAddressDialog;
    /**
     * True when the form was opened for a null address; it makes the saved Id empty instead of
     * mEditAddressId.
     */
    private boolean isNewAddress;
    /**
     * Region ids of the address being shown or edited. mAddressLevel runs from 1 for province to 5
     * for village and picks both the list that setAddressListById fills and the field an item tap
     * writes. mParentId is the id sent to list the next level: 1 for provinces, otherwise the id
     * picked one level up.
     */
    private int mProvinceId, mCityId, mCountyId, mTownId, mVillageId, mParentId, mAddressLevel = 1;
    /**
     * mDelId is read by the deleteAddress request; mAddressId is the receiving address sent as
     * receiveId; mDeliveryModeId is the id of the first logistics option from the last stock
     * response, and stays 0 before any.
     */
    private int mDelId, mAddressId, mDeliveryModeId;
    /** 编辑表单中的地址；保存成功后才成为收货地址 */
    private int mEditAddressId;
    /**
     * Tells the shared text-input dialog which form field gets its text: 1 for the name, 2 for the
     * phone, 3 for the detail address.
     */
    private int mInputState = 0;
    private OrderSubmitPresenter mPresenter;
    /**
     * mTotalPrice is read once from the intent and is not changed afterwards. The other four
     * values come from the intent or from a successful coupon check, and they feed both the
     * display and the StockOut parameters.
     */
    private double mTotalPrice, mGenerEarnPrice, mRetailEarnPrice,mFreePrice,mRetailFreePrice;
    /**
     * mAddressDialog is created once and then reused; mEtViewDialog is replaced each time a form
     * popup is built.
     */
    private CustomDialog mEtViewDialog, mAddressDialog;
    private PopupWindow mNewAddressPW, mConsigneePW, mCouponPw;
    private OrderSubmitActivity mActivity;
    /**
     * Stays null until setCouponData receives a non-empty list.
     */
    private List<CouponListBean> mPayCouponList;
    private OrderProductAdapter mOrderProductAdapter;
    private OrderAddressListAdapter mOrderAddressListAdapter;
    private User mUser;
    /**
     * Each level's last response is kept so that a tapped position can be mapped back to a name
     * and an id.
     */
    private List<AddressBean.DataBean> mProvinceAddressList, mCityAddressList, mCountyAddressList, mTownAddressList, mVillageAddressList;
    private List<UserAddressBean> mUserAddressBeanList;
    private List<ShoppingCartBean.DataBean.ProductBean> mProductList;
    /**
     * The chosen coupon and its position in mPayCouponList; position -1 and a null item mean that
     * no coupon is chosen.
     */
    private CouponListBean mCheckCouponItem;
    private int mCheckCouponItemPosition = -1;
    private boolean isCheckCouponItem = false;//判断是否选过优惠券
    private View mAddressView;
    /**
     * mCartItem is the JSON array built from the cart; mSpecialOffer, when non-empty, is shown for
     * confirmation before submitting; mFrom is passed on to payment as isSecKill.
     */
    private String mCartItem, mSpecialOffer, mFrom;
    /**
     * Set by deleteAddressResult so that the next setConsigneeData also refreshes the open
     * consignee list.
     */
    public boolean isDeleteAddress;

    @Override
    public int initLayout() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, which also runs when the user is sent to
        // login.
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        // Registering comes first because a sticky list that is already posted is delivered during
        // registration, which sets mProductList and mCartItem before the code below reads them.
        EventBus.getDefault().register(this);
        mActivity = this;
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing.
        mTotalPrice = intent.getDoubleExtra("totalPrice", 0);
        // The four discount values have to be loaded before they are summed below.
        setCartDiscounts();
        mSpecialOffer = intent.getStringExtra("SpecialOffer");
        mFrom = intent.getStringExtra("from");
        //判断是否有赠品赠卷数量
        double allFree = DoubleUtils.add(mFreePrice, mRetailFreePrice);
        // The gross amount adds the free amount back onto the total, for example a total of 90
        // with 10 free shows as 100 here and as -10 in the free row.
        mTvAllMoney.setText(MyTextUtils.getString("¥", DoubleUtils.format2decimalsDown(DoubleUtils.add(mTotalPrice, allFree))));
        mLlFreePrice.setVisibility(allFree == 0 ? View.GONE : View.VISIBLE);
        mTvFreePrice.setText(MyTextUtils.getString("-¥", DoubleUtils.format2decimalsDown(allFree)));
        //判断是否有推广赚
        //判断是否有优惠券抵扣
        double allEarn = DoubleUtils.add(mGenerEarnPrice, mRetailEarnPrice);
        mRlEarnings.setVisibility(allEarn == 0 ? View.GONE : View.VISIBLE);
        mTvEarnings.setText(MyTextUtils.getString("-¥", DoubleUtils.format2decimalsDown(allEarn)));
        // The coupon row stays hidden until a coupon check succeeds and setStockOut shows it.
        mRlOrderCoupon.setVisibility(View.GONE);

        // mProductList is null when no sticky list was delivered.
        if (mProductList != null) {
            mTvProNum.setText(MyTextUtils.getString("共", String.valueOf(mProductList.size()), "件"));
        }
        // Stays disabled until setCouponData receives coupons.
        mLlCheckCoupon.setEnabled(false);

        // Without a login, none of the adapters, listeners or the presenter are created, and the
        // screen closes.
        if (LoginUtil.isLogin()) {
            mUser = LoginUtil.getUser();
            // One decoration instance is shared by the product list and the region list.
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
            itemDecoration.setDivider(R.drawable.shape_bg_divider);
            mRcySubmitOrderList.setNestedScrollingEnabled(false);
            mRcySubmitOrderList.setLayoutManager(new LinearLayoutManager(this));
            mRcySubmitOrderList.addItemDecoration(itemDecoration);
            mOrderProductAdapter = new OrderProductAdapter(mProductList, this);
            // Starts with an empty stock-out list, so no product is marked until setStockOut
            // supplies one.
            mOrderProductAdapter.setStockOutProList(new ArrayList<>());
            mRcySubmitOrderList.setAdapter(mOrderProductAdapter);
            /*地址选择框*/
            mAddressView = LayoutInflater.from(this).inflate(R.layout.rcy_address, null);
            mRcyAddress = mAddressView.findViewById(R.id.rcy_address);
            mRcyAddress.setLayoutManager(new LinearLayoutManager(this));
            mRcyAddress.addItemDecoration(itemDecoration);
            mAddressAdapter = new AddressAdapter(new ArrayList<>());
            mRcyAddress.setAdapter(mAddressAdapter);
            // Listeners are attached before initData starts the requests whose results fill these
            // adapters.
            initEvent();
            initData();
        } else {
            startActivity(new Intent(mActivity, LoginActivity.class));
            finish();
        }
    }

    private void initEvent() {
        // Opens the detail screen for the tapped product, passing its product id.
        mOrderProductAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mActivity, ProductDetailActivity.class);
            intent.putExtra("id", mProductList.get(position).getPro_Id());
            startActivity(intent);
        });
        mAddressAdapter.setOnItemClickListener((adapter, view, position) -> {
            // mAddressLevel was set by the tapped field before the request. Picking a level clears
            // the names below it, and the optional village's id, and enables the next level.
            switch (mAddressLevel) {
                case 1:
                    mTvProvince.setText(mProvinceAddressList.get(position).getName());
                    mProvinceId = mProvinceAddressList.get(position).getId();
                    mTvCity.setText("");
                    mTvCounty.setText("");
                    mTvTown.setText("");
                    mTvVillage.setText("");
                    mVillageId = 0;
                    mTvCity.setEnabled(true);
                    break;
                case 2:
                    mTvCity.setText(mCityAddressList.get(position).getName());
                    mCityId = mCityAddressList.get(position).getId();
                    mTvCounty.setText("");
                    mTvTown.setText("");
                    mTvVillage.setText("");
                    mVillageId = 0;
                    mTvCounty.setEnabled(true);
                    break;
                case 3:
                    mTvCounty.setText(mCountyAddressList.get(position).getName());
                    mCountyId = mCountyAddressList.get(position).getId();
                    mTvTown.setText("");
                    mTvVillage.setText("");
                    mVillageId = 0;
                    mTvTown.setEnabled(true);
                    break;
                case 4:
                    mTvTown.setText(mTownAddressList.get(position).getName());
                    mTownId = mTownAddressList.get(position).getId();
                    mTvVillage.setText("");
                    mVillageId = 0;
                    mTvVillage.setEnabled(true);
                    break;
                case 5:
                    mTvVillage.setText(mVillageAddressList.get(position).getName());
                    mVillageId = mVillageAddressList.get(position).getId();
                    break;
            }
            // The picker dialog exists here because its list is shown only through
            // setAddressListById, which calls showAddressDialog.
            mAddressDialog.dismiss();
        });
    }

    private void initData() {
        // The three requests start together, and their results come back independently through the
        // View callbacks.
        mPresenter = new OrderSubmitPresenter(this);
        mPresenter.getCouponData();
        //获取订单信息
        mPresenter.getUserAddress();
        //获取用户地址
        mPresenter.getConsigneeData();
    }

    /**
     * A sticky main-thread subscriber for the cart list. Type erasure means the elements are not
     * checked at runtime, so any element that is not a ProductBean empties the product list and
     * leaves mCartItem as it was, null on first delivery. Otherwise each product becomes one
     * object with Id, Count, type and Sales_Type; two products give an array of two objects. A put
     * that throws skips that product.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updateShoppingCart(List<ShoppingCartBean.DataBean.ProductBean> list) {
        for (Object o : list) {
            if (!(o instanceof ShoppingCartBean.DataBean.ProductBean)) {
                mProductList = new ArrayList<>();
                return;
            }
        }
        mProductList = list;
        JSONArray array = new JSONArray();
        for (ShoppingCartBean.DataBean.ProductBean productBean : list) {
            JSONObject object = new JSONObject();
            try {
                object.put("Id", productBean.getPro_Id());
                object.put("Count", productBean.getCount());
                object.put("type", productBean.getMarketing_Type());
                object.put("Sales_Type", productBean.getSales_Type());
                array.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mCartItem = array.toString();
    }

    @OnClick({R.id.layout_back, R.id.tv_returnShoppingCar, R.id.btn_submitOrder, R.id.ll_Consignee, R.id.ll_checkCoupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
            case R.id.tv_returnShoppingCar:
                finish();
                break;
            case R.id.btn_submitOrder:
                // Without special-offer text the consignee check runs at once; otherwise the offer
                // dialog must be confirmed first.
                if (mSpecialOffer == null || mSpecialOffer.isEmpty()) {
                    checkOrderDetail();
                    break;
                } else {
                    showSpecialPriceDialog();
                    break;
                }
            case R.id.ll_Consignee:
                // Does nothing until the consignee list has arrived.
                initConsigneePW();
                break;
            case R.id.ll_checkCoupon:
                // Reached only when setCouponData has enabled the row, which also means
                // mPayCouponList is set.
                showCouponPw();
                break;
        }
    }

    /**
     * 购物车计算的赠送和优惠金额（未使用代金券时）
     */
    private void setCartDiscounts() {
        // Called again when a coupon is deselected or its check fails, so the coupon-adjusted
        // values are overwritten with the cart figures; mTotalPrice is not touched.
        Intent intent = getIntent();
        mFreePrice = intent.getDoubleExtra("freePrice", 0);
        mRetailFreePrice = intent.getDoubleExtra("retailFreePrice", 0);
        mGenerEarnPrice = intent.getDoubleExtra("EarnPrice", 0);
        mRetailEarnPrice = intent.getDoubleExtra("retailEarnPrice", 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the new-address popup first, then the consignee popup, and otherwise
        // finishes. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mNewAddressPW != null && mNewAddressPW.isShowing()) {
                mNewAddressPW.dismiss();
            } else if (mConsigneePW != null && mConsigneePW.isShowing()) {
                mConsigneePW.dismiss();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setCouponData(List<CouponListBean> list) {
        // A null or empty list disables the row but leaves any earlier mPayCouponList in place.
        if (list != null && list.size() > 0) {
            mLlCheckCoupon.setEnabled(true);
            mTvCouponDetail.setText("去选择");
            mViewToCoupon.setVisibility(View.VISIBLE);
            mPayCouponList = list;
        } else {
            mTvCouponDetail.setText("暂无");
            mViewToCoupon.setVisibility(View.GONE);
            mLlCheckCoupon.setEnabled(false);
        }
    }

    @Override
    public void checkCouponItemResult(CheckCouponItemBean couponItemBean) {
        // On success the server's discount figures replace the cart ones, and setStockOut redraws
        // them because isCheckCouponItem is now true. A successful result without data changes
        // nothing, and the chosen coupon stays set.
        if (couponItemBean != null && couponItemBean.isResult()) {
            CheckCouponItemBean.DataBean data = couponItemBean.getData();
            if (data != null) {
                isCheckCouponItem = true;
                mFreePrice = data.getSumFree_Price();
                mRetailFreePrice = data.getLSSumFree_Price();
                mGenerEarnPrice = data.getSumGenerEarn_Price();
                mRetailEarnPrice = data.getLsSumGenerEarn_Price();
                //重新获取订单的配送及缺货信息显示在页面上
                mPresenter.getStockOut();
            }
        } else {
            // A failed check clears the list position and the chosen coupon, so the coupon list
            // reopens with nothing marked and no refused coupon is sent.
            isCheckCouponItem = false;
            mCheckCouponItemPosition = -1;
            mCheckCouponItem = null;
            // No new stock request is made on this path.
            setCartDiscounts();
        }
    }

    @Override
    public void setUserAddress(OrderCheckOutBean addressBean) {
        // A checkout response: the invoice line is always set when data is present, and the
        // address goes through setUserAddress with type 0, so the default address is not changed.
        // The apply dialog appears only when an address is present as well.
        if (addressBean.isResult()) {
            OrderCheckOutBean.DataBean data = addressBean.getData();
            if (data != null) {
                boolean isApplying = data.isIsApplying();
                String applyMessage = data.getApplyMessage();
                mTvInvoiceInfo.setText(MyTextUtils.getString("发票信息：", data.getInvoiceMessage()));
                UserAddressBean address = data.getAddress();
                if (address != null) {
                    setUserAddress(address, 0);
                    if (isApplying) {
                        showApplyDialog(applyMessage);
                    }
                }
            }
        } else if (!addressBean.isIsLogin()) {
            startActivity(new Intent(mActivity, LoginActivity.class));
            finish();
        }
    }

    @Override
    public void setConsigneeData(List<UserAddressBean> list) {
        // Stored for the next consignee popup. The open popup's adapter is refreshed only after a
        // delete, and the flag is cleared so that later reloads leave it alone.
        mUserAddressBeanList = list;
        if (isDeleteAddress) {
            mOrderAddressListAdapter.setNewData(mUserAddressBeanList);
            isDeleteAddress = false;
        }
    }

    @Override
    public void setDefaultAddressResult() {
        // Reloads the consignee list so that it reflects the new default.
        mPresenter.getConsigneeData();
    }

    @Override
    public void deleteAddressResult() {
        isDeleteAddress = true;
        // Deleting the current receiving address reloads the checkout address, which resets the
        // consignee block and the stock figures.
        if (mDelId == mAddressId) {
            mPresenter.getUserAddress();
        }
        mPresenter.getConsigneeData();
    }

    @Override
    public void saveNewAddressResult(int addressId) {
        // The saved address's id becomes the receiving address for submitOrder; it is set only
        // here, after checkNewAddress has already sent its stock request.
        mAddressId = addressId;
        mPresenter.getConsigneeData();
    }

    @Override
    public void setAddressListById(List<AddressBean.DataBean> list) {
        // mAddressLevel is read when the response arrives, so it still refers to the field that
        // was tapped, provided no other field was tapped in between.
        switch (mAddressLevel) {
            case 1:
                mProvinceAddressList = list;
                mAddressAdapter.setNewData(mProvinceAddressList);
                break;
            case 2:
                mCityAddressList = list;
                mAddressAdapter.setNewData(mCityAddressList);
                break;
            case 3:
                mCountyAddressList = list;
                mAddressAdapter.setNewData(mCountyAddressList);
                break;
            case 4:
                mTownAddressList = list;
                mAddressAdapter.setNewData(mTownAddressList);
                break;
            case 5:
                mVillageAddressList = list;
                mAddressAdapter.setNewData(mVillageAddressList);
                break;
        }
        // The adapter is reused across levels, so the list is moved back to the top for the new
        // data.
        mRcyAddress.scrollToPosition(0);
        showAddressDialog();
    }

    @Override
    public void setStockOut(OrderCheckStockBean stockBean, String message) {
        //获取配送方式
        List<LogisticsDetail> logistics = stockBean.getLogistics();
        if (logistics != null && logistics.size() > 0) {
            mDeliveryModeId = logistics.get(0).getId();
            //获取配送费
            double logisticsMoney = logistics.get(0).getLogistics();
            // A fee of 0 hides the delivery row.
            mRlLogisticMoney.setVisibility(logisticsMoney == 0 ? View.GONE : View.VISIBLE);
            mTvLogisticMoney.setText(String.format("¥%s", DoubleUtils.format2decimalsDown(logisticsMoney)));
            if (isCheckCouponItem) {
                double allFree = DoubleUtils.add(mFreePrice, mRetailFreePrice);
                mTvAllMoney.setText(MyTextUtils.getString("¥", DoubleUtils.format2decimalsDown(DoubleUtils.add(mTotalPrice, allFree))));
                mLlFreePrice.setVisibility(allFree == 0 ? View.GONE : View.VISIBLE);
                mTvFreePrice.setText(MyTextUtils.getString("-¥", DoubleUtils.format2decimalsDown(allFree)));
                double allEarn = DoubleUtils.add(mGenerEarnPrice, mRetailEarnPrice);
                mRlEarnings.setVisibility(allEarn == 0 ? View.GONE : View.VISIBLE);
                mTvEarnings.setText(MyTextUtils.getString("-¥", DoubleUtils.format2decimalsDown(allEarn)));
                // mCheckCouponItem is read here because a successful check sets isCheckCouponItem
                // only after the coupon was chosen in showCouponPw.
                double mLowMoney = mCheckCouponItem.getLow_Money();
                double couponMoney = mCheckCouponItem.getCoupon_Money();
                mTvCouponDetail.setText(MyTextUtils.getString("满", DoubleUtils.format2decimalsDown(mLowMoney), "减", DoubleUtils.format2decimalsDown(couponMoney)));
                mRlOrderCoupon.setVisibility(couponMoney == 0 ? View.GONE : View.VISIBLE);
                mTvCouponMoney.setText(MyTextUtils.getString("-¥", DoubleUtils.format2decimalsDown(couponMoney)));
                // To pay equals total plus delivery, minus both earn values and the coupon: with a
                // total of 100, delivery 8, earn 5 and 2, and a coupon of 10, that is 108 - 17 =
                // 91.
                mTvAllPayMoney.setText(DoubleUtils.format2decimalsDown(DoubleUtils.sub(DoubleUtils.add
                        (mTotalPrice, logisticsMoney), DoubleUtils.add(DoubleUtils.add(mGenerEarnPrice, mRetailEarnPrice), couponMoney))));
            } else {
                // Without a coupon the row goes back to the prompt text, but only when coupons
                // were offered.
                if (mPayCouponList != null) {
                    mTvCouponDetail.setText("去选择");
                    mRlOrderCoupon.setVisibility(View.GONE);
                }
                // The same sum without a coupon: 100 + 8 - (5 + 2) = 101.
                mTvAllPayMoney.setText(DoubleUtils.format2decimalsDown(DoubleUtils.sub(DoubleUtils.add(mTotalPrice, logisticsMoney), DoubleUtils.add(mGenerEarnPrice, mRetailEarnPrice))));
            }
        }
        // Marks the out-of-stock products and then rebinds the product list so the marks are
        // drawn.
        mOrderProductAdapter.setStockOutProList(stockBean.getStockOutPro());
        mOrderProductAdapter.setNewData(mProductList);
        // When stock is out, the response is re-posted on EventBus, a dialog offers to return to
        // the cart, and submit is disabled. Otherwise submit is enabled, and an invite tip also
        // shows a dialog.
        if (stockBean.isHasStockOut()) {
            EventBus.getDefault().post(stockBean);
            //显示缺货提示框
            showStockDialog(message, stockBean.getStockOutPro());
            mBtnSubmitOrder.setBackgroundResource(R.color.all_C);
            mBtnSubmitOrder.setEnabled(false);
        } else {
            if (stockBean.getAlertInviteTip()) {
                showStockDialog(message, null);
            }
            mBtnSubmitOrder.setBackgroundResource(R.drawable.shape_bg_fea524_to_ff660c);
            mBtnSubmitOrder.setEnabled(true);
        }
    }

    @Override
    public void submitOrderResult(BaseBean baseBean) {
        // On success each ordered product is removed from the local cart by its product id before
        // the screen moves on.
        if (baseBean.isResult()) {
            for (int i = 0; i < mProductList.size(); i++) {
                AddCartUtils.delete(mProductList.get(i).getPro_Id());
            }
            // This server message leads to the order-list dialog instead of payment.
            if ("复合肥".equals(baseBean.getMessage())) {
                //后台提示信息为复合肥，则弹出提示，再跳转到我的订单
                showCompoundDialog();
            } else {
                Intent intent = new Intent(mActivity, PayActivity.class);
                // The server's data value is passed on as the order id.
                intent.putExtra("orderId", baseBean.getData());
                //标记是否为秒杀提交的订单
                intent.putExtra("isSecKill", mFrom);
                startActivity(intent);
                finish();
            }
        } else {
            // On failure the server message is shown, and the cart and screen are left unchanged.
            MyToastUtil.showShortMessage(baseBean.getMessage());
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
    public Map<String, String> getParams(String actionName) {
        // The keys of the TreeMap come out in sorted order. An unknown action name returns an
        // empty map. Most actions send loginKey and deviceId; loginKey comes from
        // LoginUtil.getUserName for some and from mUser for others.
        Map<String, String> params = new TreeMap<>();
        switch (actionName) {
            case "ConsigneeData":
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", MyApplication.sUdid);
                break;
            case "UserAddress":
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", MyApplication.sUdid);
                break;
            case "checkCouponItem":
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", MyApplication.sUdid);
                // Unlike CouponData, this and StockOut pass mCartItem as it is, even when it is
                // null.
                params.put("CartItem", mCartItem);
                params.put("CouponId", mCheckCouponItem.getId());
                break;
            case "CouponData":
                // An empty string stands in when the cart JSON has not been built.
                params.put("CartItem", mCartItem == null ? "" : mCartItem);
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", MyApplication.sUdid);
                break;
            case "DefaultAddress":
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", MyApplication.sUdid);
                // Sends whichever address is current in mAddressId when the request is made.
                params.put("receiveId", mAddressId + "");
                break;
            case "deleteAddress":
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", MyApplication.sUdid);
                params.put("addrId", String.valueOf(mDelId));
                break;
            case "saveNewAddress":
                // Names are read from the form's TextViews, and the ids come from region picks or
                // from the address being edited.
                params.put("loginKey", mUser.getUser_Name());
                params.put("deviceId", MyApplication.sUdid);
                params.put("Province_Id", mProvinceId + "");
                params.put("Province_Name", mTvProvince.getText().toString());
                params.put("City_Id", mCityId + "");
                params.put("City_Name", mTvCity.getText().toString());
                params.put("County_Id", mCountyId + "");
                params.put("County_Name", mTvCounty.getText().toString());
                params.put("Receive_Address", mTvFullAddress.getText().toString());
                params.put("Receive_Name", mTvUserName.getText().toString());
                params.put("Receive_Phone", mTvUserPhone.getText().toString());
                params.put("Town_Id", mTownId + "");
                params.put("Town_Name", mTvTown.getText().toString());
                params.put("Village_Id", mVillageId + "");
                params.put("Village_Name", mTvVillage.getText().toString());
                // An empty Id creates a new address; otherwise the address at mEditAddressId is
                // updated.
                params.put("Id", isNewAddress ? "" : String.valueOf(mEditAddressId));
                break;
            case "AddressList":
                // 1 for the province level, otherwise the id picked one level up.
                params.put("parentId", String.valueOf(mParentId));
                break;
            case "StockOut":
                params.put("CartItem", mCartItem);
                //赠品赠卷
                params.put("free_Price", String.valueOf(mFreePrice));
                params.put("lfree_Price", String.valueOf(mRetailFreePrice));
                //赚钱
                params.put("earn_Price", String.valueOf(mGenerEarnPrice));
                params.put("learn_Price", String.valueOf(mRetailEarnPrice));
                //优惠券
                params.put("couponPrice", String.valueOf(mCheckCouponItem != null ? mCheckCouponItem.getCoupon_Money() : 0.0));
                //地址
                params.put("provinceId", mUser.getProvince_Id() + "");
                params.put("couId", mUser.getCounty_Id() + "");
                params.put("townId", mUser.getTown_Id() + "");
                params.put("villageId", mUser.getVillage_Id() + "");
                //用户信息
                params.put("loginKey", mUser.getUser_Name());
                params.put("deviceId", MyApplication.sUdid);
                break;
            case "submitOrder":
                // The type is fixed at 20 and TimeStamp is sent empty.
                params.put("type", "20");
                params.put("loginKey", mUser.getUser_Name());
                params.put("deviceId", MyApplication.sUdid);
                params.put("CartItem", mCartItem);
                // An empty string is sent when no coupon is chosen or the chosen one has no id.
                params.put("couponId",mCheckCouponItem != null && mCheckCouponItem.getId() != null ? mCheckCouponItem.getId() : "");
                // The delivery option from the last stock response, or 0 before any.
                params.put("deliveryType", mDeliveryModeId + "");
                params.put("TimeStamp", "");
                params.put("receiveId", mAddressId + "");
                break;
        }
        return params;
    }

    /**
     * Id 0 means that the server has no usable address: the consignee block is cleared and the
     * form opens prefilled from this object, with no stock request. Otherwise the address becomes
     * the receiving one. type 1, from a tap in the consignee list, also asks the server to make it
     * the default.
     */
    private void setUserAddress(UserAddressBean address, int type) {
        if (address.getId() == 0) {
            mTvConsigneeName.setText("");
            mTvConsigneePhone.setText("");
            mTvConsigneeAddress.setText("");
            showNewAddressPW(address);
        } else {
            mAddressId = address.getId();
            //设置收货人信息
            mTvConsigneeName.setText(address.getReceive_Name());
            mTvConsigneePhone.setText(address.getReceive_Phone());
            // Gives, for example, Province/City/County/Town/detail; when the town name is null its
            // part is dropped.
            mTvConsigneeAddress.setText(MyTextUtils.getString(address.getProvince_Name(), "/", address.getCity_Name() + "/", address.getCounty_Name() + "/", address.getTown_Name() == null ? "" : address.getTown_Name() + "/", address.getReceive_Address()));
            mProvinceId = address.getProvince_Id();
            mCityId = address.getCity_Id();
            mCountyId = address.getCounty_Id();
            mTownId = address.getTown_Id();
            mVillageId = address.getVallage_Id();
            // Copied into mUser so that the StockOut parameters use this address's region.
            mUser.setProvince_Id(mProvinceId);
            mUser.setCity_Id(mCityId);
            mUser.setCounty_Id(mCountyId);
            mUser.setProvince_Name(address.getProvince_Name());
            mUser.setCity_Name(address.getCity_Name());
            mUser.setCounty_Name(address.getCounty_Name());
            mUser.setArea_Name(MyTextUtils.getString(address.getProvince_Name(), ",", address.getCity_Name(), ",", address.getCounty_Name()));
            // State 2 marks an incomplete address: town and village are not copied, no stock
            // request is made, and the user is prompted to edit it.
            if (address.getState() == 2) {
                //地址不完善
                showUpdateAddressDialog(address);
            } else {
                mUser.setTown_Id(mTownId);
                mUser.setVillage_Id(mVillageId);
                mUser.setTown_Name(address.getTown_Name());
                mUser.setVillage_Name(address.getVallage_Name());
                mUser.setArea_Name(MyTextUtils.getString(address.getProvince_Name(), ",", address.getCity_Name(), ",", address.getCounty_Name(), ",", address.getTown_Name() == null ? "" : address.getTown_Name() + ",", address.getVallage_Name()));
                // mUser, with the full region, is handed to LoginUtil before the stock request
                // reads it.
                LoginUtil.setLoginType(true, mUser);
                if (type == 1) {
                    mPresenter.setDefaultAddress();
                }
                mPresenter.getStockOut();
            }
        }
    }

    private void checkOrderDetail() {
        // Only the three consignee labels are checked to be non-empty; the receiving id itself is
        // not checked.
        if (mTvConsigneeName.getText().toString().isEmpty() || mTvConsigneePhone.getText().toString().isEmpty() || mTvConsigneeAddress.getText().toString().isEmpty()) {
            MyToastUtil.showShortMessage("收货人信息不能为空");
        } else {
            mPresenter.submitOrder();
        }
    }

    private boolean checkNewAddress() {
        String userName = mTvUserName.getText().toString();
        String userPhone = mTvUserPhone.getText().toString();
        String fullAddress = mTvFullAddress.getText().toString();
        String province = mTvProvince.getText().toString();
        String city = mTvCity.getText().toString();
        String county = mTvCounty.getText().toString();
        String town = mTvTown.getText().toString();
        String village = mTvVillage.getText().toString();
        // The village is the only field that may be left empty.
        if (userName.isEmpty() || userPhone.isEmpty() || fullAddress.isEmpty() || province.isEmpty() || city.isEmpty() || county.isEmpty() || town.isEmpty()) {
            MyToastUtil.showShortMessage("请全部填写！");
            return false;
        }
        // The phone number must pass AccountValidatorUtil.isMobile.
        if (!AccountValidatorUtil.isMobile(userPhone)) {
            MyToastUtil.showShortMessage("手机格式不正确");
            return false;
        }
        // The consignee labels change at once, before the save request returns its id.
        mTvConsigneeName.setText(userName);
        mTvConsigneePhone.setText(userPhone);
        mTvConsigneeAddress.setText(MyTextUtils.getString(province, "/", city, "/", county, "/", town, "/", fullAddress));
        mUser.setProvince_Id(mProvinceId);
        mUser.setCity_Id(mCityId);
        mUser.setCounty_Id(mCountyId);
        mUser.setTown_Id(mTownId);
        mUser.setVillage_Id(mVillageId);
        mUser.setProvince_Name(province);
        mUser.setCity_Name(city);
        mUser.setCounty_Name(county);
        mUser.setTown_Name(town);
        mUser.setVillage_Name(village);
        LoginUtil.setLoginType(true, mUser);
        // Save and stock are requested back to back; the stock request uses mUser's new region,
        // and mAddressId changes only in saveNewAddressResult.
        mPresenter.saveNewAddress();
        mPresenter.getStockOut();
        return true;
    }

    private void initConsigneePW() {
        // A new popup and adapter are built from the stored list on each open; nothing opens while
        // the list is null.
        if (mUserAddressBeanList != null) {
            View inflate = LayoutInflater.from(OrderSubmitActivity.this).inflate(R.layout.view_order_consignee_dialog, null);
            RecyclerView rcy_ConsigneeInfo = inflate.findViewById(R.id.rcy_ConsigneeInfo);
            TextView tv_CloseConsigneeDialog = inflate.findViewById(R.id.tv_CloseConsigneeDialog);
            Button btn_useNewAddress = inflate.findViewById(R.id.btn_useNewAddress);
            tv_CloseConsigneeDialog.setOnClickListener(v -> mConsigneePW.dismiss());
            btn_useNewAddress.setOnClickListener(view -> showNewAddressPW(null));
            rcy_ConsigneeInfo.setLayoutManager(new LinearLayoutManager(OrderSubmitActivity.this));
            mOrderAddressListAdapter = new OrderAddressListAdapter(mUserAddressBeanList);
            rcy_ConsigneeInfo.setAdapter(mOrderAddressListAdapter);
            mOrderAddressListAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Choosing an entry also sets it as the default, because type is 1.
                setUserAddress(mUserAddressBeanList.get(position), 1);
                mConsigneePW.dismiss();
            });
            mOrderAddressListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.tv_editor:
                        //编辑地址
                        showNewAddressPW(mUserAddressBeanList.get(position));
                        break;
                    case R.id.tv_deleteAddress:
                        //删除地址
                        mDelId = mUserAddressBeanList.get(position).getId();
                        mDelAddressDialog = new MyMsgDialog(mActivity, "您确定要删除这个地址吗？", () -> {
                            mPresenter.deleteAddress();
                            mDelAddressDialog.dismiss();
                        }, () -> mDelAddressDialog.dismiss());
                        // Not cancelable, so one of its two buttons must be pressed.
                        mDelAddressDialog.setCancelable(false);
                        mDelAddressDialog.show();
                        break;
                }
            });
            mConsigneePW = new PopupWindow(OrderSubmitActivity.this);
            mConsigneePW.setContentView(inflate);
            mConsigneePW.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mConsigneePW.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            mConsigneePW.setOutsideTouchable(false);
            mConsigneePW.setFocusable(true);
            mConsigneePW.setBackgroundDrawable(new ColorDrawable());
            mConsigneePW.showAtLocation(mLlSubmitOrder, Gravity.BOTTOM, 0, 0);
        }
    }

    private void showNewAddressPW(UserAddressBean address) {
        // Each call builds a new popup and rebinds the form fields. Lower levels start disabled
        // and become enabled as each level above is picked, while prefilled text stays visible.
        View inflate = LayoutInflater.from(this).inflate(R.layout.view_use_new_address, null);
        TextView tv_close = inflate.findViewById(R.id.tv_close);
        mTvUserName = inflate.findViewById(R.id.tv_userName);
        mTvUserPhone = inflate.findViewById(R.id.tv_userPhone);
        mTvProvince = inflate.findViewById(R.id.tv_province);
        mTvCity = inflate.findViewById(R.id.tv_city);
        mTvCounty = inflate.findViewById(R.id.tv_county);
        mTvTown = inflate.findViewById(R.id.tv_town);
        mTvVillage = inflate.findViewById(R.id.tv_village);
        mTvFullAddress = inflate.findViewById(R.id.tv_FullAddress);
        Button btn_saveNewAddress = inflate.findViewById(R.id.btn_saveNewAddress);
        mTvCity.setEnabled(false);
        mTvCounty.setEnabled(false);
        mTvTown.setEnabled(false);
        mTvVillage.setEnabled(false);
        // A null address means a blank form for a new address.
        boolean allEmpty = address == null;
        if (allEmpty) {
            isNewAddress = true;
        } else {
            isNewAddress = false;
            // Editing records the id now so that saving sends it as Id instead of creating a new
            // address, and the address's own region ids go with its names.
            mEditAddressId = address.getId();
            mProvinceId = address.getProvince_Id();
            mCityId = address.getCity_Id();
            mCountyId = address.getCounty_Id();
            mTownId = address.getTown_Id();
            mVillageId = address.getVallage_Id();
        }
        //初始化界面，如果address是空则表示新增地址去掉界面上的
        // 显示的内容
        mTvUserName.setText(allEmpty ? "" : address.getReceive_Name());
        mTvUserPhone.setText(allEmpty ? "" : address.getReceive_Phone());
        mTvProvince.setText(allEmpty ? "" : address.getProvince_Name());
        mTvCity.setText(allEmpty ? "" : address.getCity_Name());
        mTvCounty.setText(allEmpty ? "" : address.getCounty_Name());
        // Null town or village names are shown as empty.
        mTvTown.setText(allEmpty ? "" : address.getTown_Name() != null ? address.getTown_Name() : "");
        mTvVillage.setText(allEmpty ? "" : address.getVallage_Name() != null ? address.getVallage_Name() : "");
        mTvFullAddress.setText(allEmpty ? "" : address.getReceive_Address());
        // One input dialog serves the name, phone and detail fields; each tap clears it and sets
        // its hint and input type before showing it.
        View inputView = LayoutInflater.from(mActivity).inflate(R.layout.view_edittext_dialog, null);
        EditText et_content = inputView.findViewById(R.id.et_content);
        mEtViewDialog = new CustomDialog(mActivity, "请按照提示输入对应信息：", inputView, () -> {
            // Empty text is accepted here; checkNewAddress rejects it when the form is saved.
            switch (mInputState) {
                case 1:
                    mTvUserName.setText(et_content.getText().toString());
                    break;
                case 2:
                    mTvUserPhone.setText(et_content.getText().toString());
                    break;
                case 3:
                    mTvFullAddress.setText(et_content.getText().toString());
                    break;
            }
            mEtViewDialog.dismiss();
        }, null);
        mEtViewDialog.setCancelable(true);
        mTvUserName.setOnClickListener(view -> {
            mInputState = 1;
            et_content.setText("");
            et_content.setHint("请输入收货人姓名");
            et_content.setInputType(InputType.TYPE_CLASS_TEXT);
            mEtViewDialog.show();
        });
        mTvUserPhone.setOnClickListener(view -> {
            mInputState = 2;
            et_content.setText("");
            et_content.setHint("请输入收货人手机号码");
            et_content.setInputType(InputType.TYPE_CLASS_PHONE);
            mEtViewDialog.show();
        });
        mTvFullAddress.setOnClickListener(view -> {
            mInputState = 3;
            et_content.setText("");
            et_content.setHint("请输入详细地址");
            et_content.setInputType(InputType.TYPE_CLASS_TEXT);
            mEtViewDialog.show();
        });
        mTvProvince.setOnClickListener(view -> {
            mAddressLevel = 1;
            mTvCity.setEnabled(false);
            mTvCounty.setEnabled(false);
            mTvTown.setEnabled(false);
            mTvVillage.setEnabled(false);
            // Provinces are listed with parent id 1; tapping here disables all lower levels until
            // a new pick.
            mParentId = 1;
            mPresenter.getAddressListById();
        });
        mTvCity.setOnClickListener(view -> {
            mAddressLevel = 2;
            mTvCounty.setEnabled(false);
            mTvTown.setEnabled(false);
            mTvVillage.setEnabled(false);
            // The parent is the province id, either picked or taken from the edited address.
            mParentId = mProvinceId;
            mPresenter.getAddressListById();
        });
        mTvCounty.setOnClickListener(view -> {
            mAddressLevel = 3;
            mTvTown.setEnabled(false);
            mTvVillage.setEnabled(false);
            mParentId = mCityId;
            mPresenter.getAddressListById();
        });
        mTvTown.setOnClickListener(view -> {
            mAddressLevel = 4;
            mTvVillage.setEnabled(false);
            mParentId = mCountyId;
            mPresenter.getAddressListById();
        });
        mTvVillage.setOnClickListener(view -> {
            mAddressLevel = 5;
            mParentId = mTownId;
            mPresenter.getAddressListById();
        });
        // Closing leaves any ids changed by region picks in their fields and saves nothing.
        tv_close.setOnClickListener(view -> mNewAddressPW.dismiss());
        btn_saveNewAddress.setOnClickListener(view -> {
            // Both popups close only when checkNewAddress accepted the input.
            if (!checkNewAddress()) {
                return;
            }
            //关闭前一个popupWindow
            if (mConsigneePW != null && mConsigneePW.isShowing()) {
                mConsigneePW.dismiss();
            }
            mNewAddressPW.dismiss();
        });
        // A full-screen focusable popup anchored to the bottom of the order layout; onKeyDown
        // closes it before the consignee popup.
        mNewAddressPW = new PopupWindow(OrderSubmitActivity.this);
        mNewAddressPW.setContentView(inflate);
        mNewAddressPW.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mNewAddressPW.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mNewAddressPW.setOutsideTouchable(false);
        mNewAddressPW.setFocusable(true);
        mNewAddressPW.setBackgroundDrawable(new ColorDrawable());
        mNewAddressPW.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mNewAddressPW.showAtLocation(mLlSubmitOrder, Gravity.BOTTOM, 0, 0);
    }

    private void showCouponPw() {
        // Each open builds a new popup, with the current choice marked, or nothing marked at -1.
        View inflate = LayoutInflater.from(this).inflate(R.layout.view_order_submit_coupon, null);
        View rl_back = inflate.findViewById(R.id.rl_back);
        RecyclerView rcy_payCoupon = inflate.findViewById(R.id.rcy_payCoupon);
        rcy_payCoupon.setLayoutManager(new LinearLayoutManager(this));
        PayCouponAdapter payCouponAdapter = new PayCouponAdapter(mPayCouponList);
        payCouponAdapter.selectedItem(mCheckCouponItemPosition);
        rcy_payCoupon.setAdapter(payCouponAdapter);
        payCouponAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the chosen coupon again deselects it and restores the cart discounts before
            // the stock refresh.
            if (mCheckCouponItemPosition == position) {
                mCheckCouponItemPosition = -1;
                mCheckCouponItem = null;
                isCheckCouponItem = false;
                setCartDiscounts();
                //取消选中优惠券，重新获取订单信息
                mPresenter.getStockOut();
            } else {
                // Another coupon is recorded first, because the checkCouponItem parameters read
                // mCheckCouponItem; the stock refresh follows only if checkCouponItemResult
                // succeeds.
                mCheckCouponItemPosition = position;
                mCheckCouponItem = mPayCouponList.get(position);
                mPresenter.checkCouponItem();
            }
            // The popup closes after either choice.
            mCouponPw.dismiss();
        });
        rl_back.setOnClickListener(view -> mCouponPw.dismiss());
        mCouponPw = new PopupWindow(this);
        mCouponPw.setContentView(inflate);
        mCouponPw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mCouponPw.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mCouponPw.setOutsideTouchable(false);
        mCouponPw.setFocusable(true);
        mCouponPw.setBackgroundDrawable(new ColorDrawable());
        mCouponPw.showAtLocation(mLlSubmitOrder, Gravity.BOTTOM, 0, 0);
    }

    private void showAddressDialog() {
        // Created once around the shared mAddressView and not cancelable; the code here dismisses
        // it only when an item is tapped.
        if (mAddressDialog == null) {
            mAddressDialog = new CustomDialog(this, "请选择所在地区", mAddressView);
            mAddressDialog.setCancelable(false);
        }
        mAddressDialog.show();
    }

    private void showApplyDialog(String message) {
        // Confirming only closes the dialog.
        mApplyDialog = new MyMsgDialog(this, message, () -> mApplyDialog.dismiss(), null);
        mApplyDialog.show();
    }

    private void showUpdateAddressDialog(UserAddressBean address) {
        // Confirming opens the form prefilled with the incomplete address, so that saving updates
        // it through its id.
        mUpdateAddressDialog = new MyMsgDialog(OrderSubmitActivity.this, "请完善收货地址！", () -> {
            mUpdateAddressDialog.dismiss();
            showNewAddressPW(address);
        }, null);
        mUpdateAddressDialog.show();
    }

    private void showCompoundDialog() {
        // Not cancelable, so confirming, which opens the order list with state 0 and closes this
        // screen, is the only way out.
        mCompoundDialog = new MyMsgDialog(this, "您的订单含有需要单独核算运费的商品，尚不能支付，请联系示例商城客服400-000-0000为您核算运费。", () -> {
            mCompoundDialog.dismiss();
            Intent intent = new Intent(mActivity, MyOrderActivity.class);
            intent.putExtra("state", 0);
            startActivity(intent);
            finish();
        }, null);
        mCompoundDialog.setCancelable(false);
        mCompoundDialog.show();
    }

    private void showSpecialPriceDialog() {
        // Continuing runs the same consignee check as a plain submit; the other button only
        // dismisses.
        new MsgDialog(this, false, "提示", mSpecialOffer, "继续下单", "考虑一下", dialog -> {
            dialog.dismiss();
            checkOrderDetail();
        }, Dialog::dismiss).show();
    }

    private void showStockDialog(String message, List<Integer> stockIds) {
        // stockIds is checked only for null, which marks the invite-tip case; its entries are not
        // read here.
        String confirm;
        if (stockIds == null) {
            confirm = "继续下单";
        } else {
            confirm = "返回购物车";
        }
        // The left button reloads the consignee list and opens the address picker. The right
        // button finishes back to the cart when stock is out and just closes on an invite tip.
        mStockDialog = new MyMsgDialog(mActivity, message, "重新选择地址", confirm, () -> {
            mStockDialog.dismiss();
            // The popup opens from the list already stored, because the reload's result arrives
            // later through setConsigneeData.
            mPresenter.getConsigneeData();
            initConsigneePW();
        }, () -> {
            mStockDialog.dismiss();
            if (stockIds != null) {
                finish();
            }
        });
        // Can be cancelled, which leaves the submit button in the state setStockOut gave it.
        mStockDialog.setCancelable(true);
        mStockDialog.show();
    }
}
