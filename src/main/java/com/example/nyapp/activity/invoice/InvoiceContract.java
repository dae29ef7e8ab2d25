/*
 * Declares the invoice pages' contract. The order list view receives receipt data, the detail view
 * is told when a submission finishes, and the presenter offers both requests.
 */
package com.example.nyapp.activity.invoice;

import com.example.nyapp.base.BaseView;
import com.example.nyapp.classes.MyReceiptBean;

import java.util.List;

/**
 * 发票约束类
 */
public interface InvoiceContract {

    /**
     * 可开发票的订单列表
     */
    interface View extends BaseView {
        void setInvoiceListData(List<MyReceiptBean.DataBean> list);
    }

    /**
     * 申请开票
     */
    interface DetailView extends BaseView {
        void submitInvoiceResult();
    }

    interface Presenter {
        void getInvoiceListData();

        void submitInvoice();
    }
}
