/*
 * Loads one product's detail with a GET request carrying the product id, login key and device id.
 * It fills the views from the parsed result and shows a dialog when the request fails or the
 * returned status is -1, -2 or -3. Choosing another spec replaces mId, resets the count and loads
 * again. The count stepper keeps the quantity between 1 and the loaded stock. The main button
 * either adds to the cart or, for marketing type SEC_KILL, posts a single-item sticky list and
 * opens order submission.
 */
package com.example.nyapp.activity.product;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.order.OrderSubmitActivity;
import com.example.nyapp.adapter.ProductPromotionAdapter;
import com.example.nyapp.adapter.ProductSpecificationAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.ProductCouponBean;
import com.example.nyapp.classes.ProductDetailBean;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.AddCartUtils;
import com.example.nyapp.util.DialogUtil;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyMsgDialog;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.util.img.MyGlideUtils;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * 商品详情：extras id（商品id），可选 name、type、isSecKill（营销类型）；
 * 可切换规格、查看促销规则、加入购物车（秒杀商品立即购买），售罄、不符合资格、活动结束时提示
 */
public class ProductDetailActivity extends BaseActivity {
    /** 营销类型：秒杀 */
    private static final int SEC_KILL = 5;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_product)
    ImageView mIvProduct;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_spec)
    TextView mTvSpec;
    @BindView(R.id.tv_manuf)
    TextView mTvManuf;
    @BindView(R.id.tv_stock)
    TextView mTvStock;
    @BindView(R.id.rcy_spec)
    RecyclerView mRcySpec;
    @BindView(R.id.rcy_promotion)
    RecyclerView mRcyPromotion;
    @BindView(R.id.tv_details)
    TextView mTvDetails;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.btn_addCart)
    Button mBtnAddCart;

    /**
     * Product currently shown. It starts from the id extra, where a missing extra gives 0, and
     * changes when another spec is chosen.
     */
    private int mId;
    /**
     * Quantity chosen for the cart or purchase. It never drops below 1 and resets to 1 on every
     * spec switch.
     */
    private int mCount = 1;
    /**
     * Last successfully loaded detail. It stays null until the first good response, and the add
     * and buy actions check for that.
     */
    private ProductDetailBean.DataBean mData;
    private ProductSpecificationAdapter mSpecAdapter;
    private ProductPromotionAdapter mPromotionAdapter;
    private Dialog mStateDialog;

    @Override
    public int initLayout() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void initView() {
        mId = getIntent().getIntExtra("id", 0);
        String name = getIntent().getStringExtra("name");
        mTvTitle.setText(TextUtils.isEmpty(name) ? "商品详情" : name);
        mRcySpec.setLayoutManager(new GridLayoutManager(this, 3));
        mSpecAdapter = new ProductSpecificationAdapter(new ArrayList<>());
        mRcySpec.setAdapter(mSpecAdapter);
        // Choosing the spec already shown does nothing; any other spec reloads the page with a
        // count of 1.
        mSpecAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int productId = mSpecAdapter.getData().get(position).getProductId();
            if (productId != mId) {
                mId = productId;
                mCount = 1;
                getDetail();
            }
        });
        mRcyPromotion.setLayoutManager(new LinearLayoutManager(this));
        mPromotionAdapter = new ProductPromotionAdapter(new ArrayList<>());
        mRcyPromotion.setAdapter(mPromotionAdapter);
        mPromotionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ProductCouponBean.DataBean promotion = mPromotionAdapter.getData().get(position);
            // A one-element array lets the confirm callback reach a dialog that has not yet been
            // assigned when the lambda is created. No cancel callback is passed.
            MyMsgDialog[] dialog = new MyMsgDialog[1];
            dialog[0] = new MyMsgDialog(this, promotion.getRule(), () -> dialog[0].dismiss(), null);
            dialog[0].show();
        });
        getDetail();
    }

    private void getDetail() {
        Map<String, String> map = new TreeMap<>();
        map.put("id", String.valueOf(mId));
        map.put("loginKey", LoginUtil.getUserName());
        map.put("deviceId", MyApplication.sUdid);
        DialogUtil dialogUtil = new DialogUtil();
        // 秒杀商品加载时显示抢购中
        Dialog loading = getIntent().getIntExtra("isSecKill", 0) == SEC_KILL ? dialogUtil.createLoadingDialog(this) : null;
        if (loading != null) {
            loading.show();
        } else {
            showLoadingDialog();
        }
        MyOkHttpUtils.getData(UrlContact.getProductDetailUrl(), map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // closeLoading dismisses whichever loading dialog was shown, so each path of the
                // request closes it.
                closeLoading(loading);
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                closeLoading(loading);
                ProductDetailBean bean = GsonUtils.getInstance().fromJson(response, ProductDetailBean.class);
                // A failed parse, a false result or missing data shows the error dialog and leaves
                // the previous content on screen.
                if (bean == null || !bean.isResult() || bean.getData() == null) {
                    showStateDialog(dialogUtil.createErrDialog(ProductDetailActivity.this));
                    return;
                }
                // The views are filled before the status is checked, so the product still shows
                // behind a sold-out or end dialog.
                setDetail(bean.getData());
                String status = bean.getData().getStatus();
                if ("-1".equals(status) || "-2".equals(status)) {
                    // Status -1 and -2 share the same dialog builder, which is given the status
                    // string; -3 uses the end dialog, and any other status shows no dialog.
                    showStateDialog(dialogUtil.createSoldOutDialog(ProductDetailActivity.this, status));
                } else if ("-3".equals(status)) {
                    showStateDialog(dialogUtil.createEndDialog(ProductDetailActivity.this));
                }
            }
        });
    }

    private void closeLoading(Dialog loading) {
        if (loading != null) {
            loading.dismiss();
        } else {
            dismissLoadingDialog();
        }
    }

    private void showStateDialog(Dialog dialog) {
        // No dialog is shown once the activity is finishing, for example when the response arrives
        // after the user has left.
        if (!isFinishing()) {
            mStateDialog = dialog;
            mStateDialog.show();
        }
    }

    private void setDetail(ProductDetailBean.DataBean data) {
        mData = data;
        MyGlideUtils.loadImage(this, data.getPic_Url(), mIvProduct);
        // The displayed name is the product name in square brackets, followed by the content,
        // common name and dosage form.
        mTvName.setText(MyTextUtils.getString("[", data.getPro_Name(), "]", data.getTotal_Content(), data.getCommon_Name(), data.getDosageform()));
        // A price of 0 shows the server's Show_Price text instead. Otherwise the text is ¥, the
        // price formatted by format2decimals, a slash and the unit.
        mTvPrice.setText(data.getPrice() == 0 ? data.getShow_Price() : MyTextUtils.getString("¥", DoubleUtils.format2decimals(data.getPrice()), "/", data.getUnit()));
        mTvSpec.setText(data.getSpec());
        mTvManuf.setText(data.getManuf_Name());
        mTvStock.setText(MyTextUtils.getString("库存：", String.valueOf(data.getStock()), "  销量：", String.valueOf(data.getDeal())));
        mTvDetails.setText(data.getDetails());
        mTvCount.setText(String.valueOf(mCount));
        // The selected id is set before the list is replaced, so the redraw that setNewData
        // triggers already marks the current spec.
        mSpecAdapter.setSelectedId(data.getId());
        mSpecAdapter.setNewData(data.getProductSpecList());
        mPromotionAdapter.setNewData(data.getPromotion());
        // Buying is allowed only when the status is "0" and both price and stock are above zero.
        // For example, a price of 0 or a stock of 0 disables the button and shows the unavailable
        // text.
        boolean onSale = "0".equals(data.getStatus()) && data.getPrice() > 0 && data.getStock() > 0;
        mBtnAddCart.setEnabled(onSale);
        mBtnAddCart.setText(onSale ? (data.getMarketing_Type() == SEC_KILL ? "立即购买" : "加入购物车") : "暂不可购买");
    }

    @OnClick({R.id.layout_back, R.id.tv_minus, R.id.tv_add, R.id.btn_addCart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_minus:
                // Decrementing stops at 1.
                if (mCount > 1) {
                    mCount--;
                    mTvCount.setText(String.valueOf(mCount));
                }
                break;
            case R.id.tv_add:
                // Incrementing stops at the loaded stock. With a stock of 3 and a count of 3, a
                // tap shows the low-stock toast. The same toast appears before any detail has
                // loaded.
                if (mData != null && mCount < mData.getStock()) {
                    mCount++;
                    mTvCount.setText(String.valueOf(mCount));
                } else {
                    MyToastUtil.showShortMessage("库存不足");
                }
                break;
            case R.id.btn_addCart:
                // Before the first successful load, mData is null and neither branch runs.
                if (mData != null && mData.getMarketing_Type() == SEC_KILL) {
                    buyNow();
                } else if (mData != null) {
                    AddCartUtils.addCart(mData.getId(), mCount, true, "");
                    MyToastUtil.showShortMessage("已加入购物车");
                }
                break;
        }
    }

    /**
     * 秒杀商品不进购物车：以所选数量直接提交订单
     */
    private void buyNow() {
        // The detail bean is turned into a JSON tree, given Pro_Id and Count, and read back as a
        // cart ProductBean. This way the order screen receives the same item type that a cart
        // checkout provides.
        JsonObject json = GsonUtils.getInstance().toJsonTree(mData).getAsJsonObject();
        json.addProperty("Pro_Id", mData.getId());
        json.addProperty("Count", mCount);
        ArrayList<ShoppingCartBean.DataBean.ProductBean> list = new ArrayList<>();
        list.add(GsonUtils.getInstance().fromJson(json, ShoppingCartBean.DataBean.ProductBean.class));
        // The list is posted as a sticky event so that OrderSubmitActivity can still receive it
        // after it starts, even though the post happens first.
        EventBus.getDefault().postSticky(list);
        Intent intent = new Intent(this, OrderSubmitActivity.class);
        intent.putExtra("from", "ProductDetailActivity");
        // totalPrice is price times count through DoubleUtils.mul, for example 12.5 × 3 = 37.5.
        intent.putExtra("totalPrice", DoubleUtils.mul(mData.getPrice(), mCount));
        startActivity(intent);
    }
}
