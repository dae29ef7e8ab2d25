/*
 * Fetches the invoiceable order list and submits an invoice request over HTTP, passing results
 * back to whichever view the presenter was built with. One constructor sets only mView and the
 * other only mDetailView, so getInvoiceListData needs the list-screen constructor and
 * submitInvoice needs the detail-screen one; the other field stays null. Each request shows the
 * view's progress dialog first, and both the error and the response callbacks dismiss it before
 * doing anything else. Request parameters come from the view's getParams, keyed by "Data" or
 * "submit".
 */
package com.example.nyapp.activity.invoice;

import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.MyReceiptBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LogUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class InvoicePresenter implements InvoiceContract.Presenter {
    /**
     * Set only by the list-screen constructor.
     */
    private InvoiceContract.View mView;
    /**
     * Set only by the detail-screen constructor.
     */
    private InvoiceContract.DetailView mDetailView;

    InvoicePresenter(InvoiceContract.View view) {
        this.mView = view;
    }

    InvoicePresenter(InvoiceContract.DetailView detailView) {
        this.mDetailView = detailView;
    }

    @Override
    public void getInvoiceListData() {
        mView.showProgressDialog();
        // GET request whose parameters, including the page number, are chosen by the view for type
        // "Data".
        MyOkHttpUtils.getData(UrlContact.getMyInvoiceListUrl(), mView.getParams("Data"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.dismissProgressDialog();
                        // On a network error only a generic toast appears and the shown list is
                        // left as it was.
                        MyToastUtil.showErrorMessage();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mView.dismissProgressDialog();
                        if (response != null) {
                            MyReceiptBean bean = GsonUtils.getInstance()
                                    .fromJson(response, MyReceiptBean.class);
                            // The list reaches the view only when the body parsed and the result
                            // flag is true; otherwise the shown list stays as it was.
                            if (bean != null && bean.isResult()) {
                                mView.setInvoiceListData(bean.getData());
                            }
                        }
                    }
                });
    }

    @Override
    public void submitInvoice() {
        mDetailView.showProgressDialog();
        // POST request built from the detail view's "submit" parameters.
        MyOkHttpUtils.postData(UrlContact.getAddInvoiceUrl(), mDetailView.getParams("submit"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDetailView.dismissProgressDialog();
                        MyToastUtil.showErrorMessage();
                        // The exception is logged as well as toasted, which the list request does
                        // not do.
                        LogUtils.d(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mDetailView.dismissProgressDialog();
                        if (response != null) {
                            // An unparsable body yields no bean, so neither the success callback
                            // nor the toast runs.
                            BaseBean bean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                            if (bean != null) {
                                if (bean.isResult()) {
                                    mDetailView.submitInvoiceResult();
                                }
                                // The server's message is toasted whether the result is true or
                                // false; only a true result reaches submitInvoiceResult.
                                MyToastUtil.showShortMessage(bean.getMessage());
                            }
                        }
                    }
                });
    }
}
