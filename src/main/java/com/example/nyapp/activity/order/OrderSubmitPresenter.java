/*
 * Each method sends one asynchronous request through MyOkHttpUtils and routes the parsed response
 * to a matching callback on the view. The view also supplies the request parameters through
 * getParams, keyed by a string naming the request. The only state is the view reference passed to
 * the constructor, which every callback uses. Three methods show a progress dialog before sending
 * and dismiss it on both the error and the response path. Most requests are POSTs; deleteAddress
 * and getAddressListById use GET.
 */
package com.example.nyapp.activity.order;

import com.example.nyapp.classes.AddressBean;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.CheckCouponItemBean;
import com.example.nyapp.classes.OrderCheckOutBean;
import com.example.nyapp.classes.OrderCheckStockJsonUtil;
import com.example.nyapp.classes.OrderGetAddressListBean;
import com.example.nyapp.classes.PayCouponBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单提交页面的 Presenter 类
 */

public class OrderSubmitPresenter implements OrderSubmitContract.Presenter {
    /**
     * Set once in the constructor, this view builds the parameter maps for every request and
     * receives every result.
     */
    private OrderSubmitContract.View mView;
    OrderSubmitPresenter(OrderSubmitContract.View view) {
        this.mView=view;
    }
    //接口1：获取优惠券数据
    @Override
    public void getCouponData() {
        // The key "CouponData" tells the view which parameter set to build for this request.
        MyOkHttpUtils.postData(UrlContact.getPayCouponUrl(),mView.getParams("CouponData"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error only a toast appears, and the view is not called, so
                        // whatever coupon data it already holds stays as it was.
                        MyToastUtil.showErrorMessage();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        if (response!=null){
                            PayCouponBean bean = GsonUtils.getInstance().fromJson(response, PayCouponBean.class);
                            // A failed result flag or an unparseable body leaves the view
                            // untouched.
                            if (bean!=null&&bean.isResult()){
                                mView.setCouponData(bean.getData());
                            }
                        }
                    }
                });
    }
    //接口1.2：优惠券的使用限制
    @Override
    public void checkCouponItem() {
        MyOkHttpUtils.postData(UrlContact.getCheckCouponItemUrl(),mView.getParams("checkCouponItem"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Unlike getCouponData, an error also reaches the view as a null result,
                        // so checkCouponItemResult must accept null.
                        mView.checkCouponItemResult(null);
                        MyToastUtil.showErrorMessage();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        if (response!=null){
                            // The whole bean is passed on whatever its result flag, and the view
                            // decides how to react.
                            mView.checkCouponItemResult(GsonUtils.getInstance().fromJson(response,CheckCouponItemBean.class));
                        }
                    }
                });
    }
    //接口2：获取用户地址信息
    @Override
    public void getUserAddress() {
        // The dialog opened here is closed in both onError and onResponse.
        mView.showProgressDialog();
        MyOkHttpUtils.postData(UrlContact.getOrderCheckOutUrl(),mView.getParams("UserAddress"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtil.showErrorMessage();
                        mView.dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog is dismissed before the body is examined, so it closes even
                        // when the response is null.
                        mView.dismissProgressDialog();
                        if (response!=null){
                            // The checkout bean goes to the view without checking its result flag.
                            mView.setUserAddress(GsonUtils.getInstance().fromJson(response, OrderCheckOutBean.class));
                        }
                    }
                });
    }


    //接口3：获取收货人的地址数据
    @Override
    public void getConsigneeData() {
        MyOkHttpUtils.postData(UrlContact.getOrderGetAddressListUrl(),mView.getParams("ConsigneeData"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtil.showErrorMessage();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        if (response!=null){
                            OrderGetAddressListBean bean = GsonUtils.getInstance().fromJson(response, OrderGetAddressListBean.class);
                            // When the result flag is false, the server's message is shown as a
                            // toast instead of updating the view.
                            if (bean.isResult()){
                                mView.setConsigneeData(bean.getData());
                            }else {
                                MyToastUtil.showShortMessage(bean.getMessage());
                            }
                        }
                    }
                });
    }
    //接口4：设置默认地址
    @Override
    public void setDefaultAddress() {
        MyOkHttpUtils.postData(UrlContact.getOrderSetDefaultAddressUrl(),mView.getParams("DefaultAddress"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtil.showErrorMessage();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // The response body is not read, so any completed HTTP call counts as
                        // success for the view.
                        mView.setDefaultAddressResult();
                    }
                });
    }

    //接口5：删除地址
    @Override
    public void deleteAddress() {
        // This request is sent as a GET, while its neighbours use POST.
        MyOkHttpUtils.getData(UrlContact.getOrderDelAddressUrl(),mView.getParams("deleteAddress"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtil.showErrorMessage();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean bean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                        // The message is shown and the view told only when parsing gives a bean
                        // whose result flag is true; other outcomes are silent.
                        if (bean!=null&&bean.isResult()){
                            //成功返回 Message 文本
                            MyToastUtil.showShortMessage(bean.getMessage());
                            mView.deleteAddressResult();
                        }
                    }
                });
    }


    //接口5：保存新增地址
    @Override
    public void saveNewAddress() {
        MyOkHttpUtils.postData(UrlContact.getOrderAddAddressUrl(),mView.getParams("saveNewAddress"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // This error path shows its own literal text rather than the shared error
                        // message.
                        MyToastUtil.showShortMessage("服务器连接失败!");
                    }
                    //返回Data 是新增地址的id
                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean bean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                        if (bean!=null){
                            if (bean.isResult()){
                                // The server returns the new address id as a string in Data, which
                                // is converted to an Integer, e.g. "123" becomes 123.
                                mView.saveNewAddressResult(Integer.valueOf(bean.getData()));
                            }else {
                                MyToastUtil.showShortMessage(bean.getMessage());
                            }
                        }
                    }
                });
    }

    //接口6：通过选中的addressId获取指定地址信息
    @Override
    public void getAddressListById() {
        mView.showProgressDialog();
        // This is a GET request, and the progress dialog shown just before it is closed in both
        // callbacks.
        MyOkHttpUtils.getData(UrlContact.getAddressUrl(),mView.getParams("AddressList"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtil.showErrorMessage();
                        mView.dismissProgressDialog();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        mView.dismissProgressDialog();
                        if (response!=null){
                            // This parse uses a fresh Gson instance rather than the shared
                            // GsonUtils one.
                            AddressBean bean = new Gson().fromJson(response, AddressBean.class);
                            if (bean.isResult()){
                                List<AddressBean.DataBean> data = bean.getData();
                                // An empty or missing address list leaves the view without a
                                // callback.
                                if (data!=null&&data.size()>0){
                                    mView.setAddressListById(data);
                                }
                            }
                        }
                    }
                });
    }


    //接口7：检查商品库存
    @Override
    public void getStockOut() {
        mView.showProgressDialog();
        MyOkHttpUtils.postData(UrlContact.getOrderCheckStockUrl(),mView.getParams("StockOut"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the toast is shown before the dialog is dismissed.
                        MyToastUtil.showShortMessage("服务器连接失败!");
                        mView.dismissProgressDialog();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        mView.dismissProgressDialog();
                        try {
                            // The body is read as a raw JSONObject for its "Result" and "Message"
                            // keys, while the full string is handed to OrderCheckStockJsonUtil to
                            // extract the stock-out products.
                            JSONObject object = new JSONObject(response);
                            if (object.getBoolean("Result")){
                                mView.setStockOut(OrderCheckStockJsonUtil.getStockOutPro(response),object.getString("Message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    //接口8：生成订单--提交订单
    @Override
    public void submitOrder() {
        // Submitting the order blocks the screen with the progress dialog until a callback
        // arrives.
        mView.showProgressDialog();
        MyOkHttpUtils.postData(UrlContact.getSubmitOrderUrl(),mView.getParams("submitOrder"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.dismissProgressDialog();
                        MyToastUtil.showShortMessage("服务器连接失败!");
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        mView.dismissProgressDialog();
                        if (response!=null){
                            BaseBean bean=GsonUtils.getInstance().fromJson(response,BaseBean.class);
                            if (bean!=null){
                                // Any parsed bean, whether its result is true or false, is handed
                                // over, leaving success handling to the view.
                                mView.submitOrderResult(bean);
                            }
                        }
                    }
                });
    }

}
