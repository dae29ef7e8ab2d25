/*
 * Declares the contract between the order submission screen and its presenter. Each Presenter
 * method takes no arguments and returns nothing, so each result can only come back through a
 * matching View callback. Examples are getCouponData to setCouponData, submitOrder to
 * submitOrderResult, and getStockOut to setStockOut.
 */
package com.example.nyapp.activity.order;

import com.example.nyapp.base.BaseView;
import com.example.nyapp.classes.AddressBean;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.CheckCouponItemBean;
import com.example.nyapp.classes.CouponListBean;
import com.example.nyapp.classes.OrderCheckOutBean;
import com.example.nyapp.classes.OrderCheckStockBean;
import com.example.nyapp.classes.UserAddressBean;

import java.util.List;

/**
 * 提交订单约束类
 */
public interface OrderSubmitContract {

    /**
     * Callbacks the presenter uses to hand results back to the screen. Each one matches a
     * Presenter request below.
     */
    interface View extends BaseView {
        void setCouponData(List<CouponListBean> list);

        void checkCouponItemResult(CheckCouponItemBean couponItemBean);

        void setUserAddress(OrderCheckOutBean addressBean);

        void setConsigneeData(List<UserAddressBean> list);

        void setDefaultAddressResult();

        void deleteAddressResult();

        /**
         * Receives the id of the address that was just saved, so the screen can refer to the new
         * entry.
         */
        void saveNewAddressResult(int addressId);

        void setAddressListById(List<AddressBean.DataBean> list);

        /**
         * Receives the stock check result together with a message text to show beside it.
         */
        void setStockOut(OrderCheckStockBean stockBean, String message);

        void submitOrderResult(BaseBean baseBean);
    }

    /**
     * Requests that start the work. Any input they need has to be obtained without parameters,
     * because none of these methods take any.
     */
    interface Presenter {
        void getCouponData();

        void checkCouponItem();

        void getUserAddress();

        void getConsigneeData();

        void setDefaultAddress();

        void deleteAddress();

        void saveNewAddress();

        void getAddressListById();

        void getStockOut();

        void submitOrder();
    }
}
