/*
 * Connects the lottery screens to the backend. Each method sends one HTTP request through
 * MyOkHttpUtils, parses the string reply with the shared Gson instance and hands the bean to a
 * view. The two package-private constructors each fill one view field and leave the other null. An
 * instance built for the main lottery view can run only the first three requests, and one built
 * for the list only the prize-list request. Requests are asynchronous, so results arrive later in
 * the StringCallback. On a network error each request shows the generic error toast, and the
 * prize-list request also tells the list to roll back.
 */
package com.example.nyapp.activity.lottery;

import android.util.Log;

import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class LotteryPresenter implements LotteryContract.Presenter {

    /**
     * Set only by the View constructor; null in an instance made for the prize list.
     */
    private LotteryContract.View mView;
    /**
     * Set only by the ListView constructor; null in an instance made for the main lottery view.
     */
    private LotteryContract.ListView mListView;

    LotteryPresenter(LotteryContract.View view) {
        this.mView = view;
    }

    LotteryPresenter(LotteryContract.ListView listView) {
        this.mListView = listView;
    }

    /**
     * 中奖信息
     */
    @Override
    public void getLotteryInfoData() {

        // GET request; the parameters are whatever the view builds for the "Data" key.
        MyOkHttpUtils.getData(UrlContact.getLuckDrawUrl(), mView.getParams("Data"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtil.showErrorMessage();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Dismisses the progress dialog before parsing. The bean goes to the view
                        // without a Result check, unlike the other three requests.
                        mView.dismissProgressDialog();
                        if (response != null) {
                            LotteryInfoBean bean = GsonUtils.getInstance().fromJson(response, LotteryInfoBean.class);
                            mView.setLotteryInfoData(bean);
                        }

                    }
                });
    }

    /**
     * 中奖记录新
     */
    @Override
    public void getLotteryLuckyUserData() {
        // Uses the same getLuckyUserParams map as the draw request below. A reply is shown only
        // when it parses and its Result flag is true; otherwise it is dropped without notice.
        MyOkHttpUtils.getData(UrlContact.getLuckyRecordUrl(), mView.getLuckyUserParams("Data"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtil.showErrorMessage();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        if (response != null) {
                            LotteryLuckyUserBean bean = GsonUtils.getInstance().fromJson(response, LotteryLuckyUserBean.class);
                            if (bean != null && bean.isResult()) {
                                mView.setLotteryLuckyUserData(bean);

                            }

                        }

                    }
                });
    }

    /**
     * 点击抽奖
     */
    @Override
    public void getLotteryLuckyDrawData() {
        // POST, unlike the two GET requests above. The draw result reaches the view only when
        // Result is true.
        MyOkHttpUtils.postData(UrlContact.postLuckyDrawUrl(), mView.getLuckyUserParams("Data"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtil.showErrorMessage();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            LuckyDrawBean bean = GsonUtils.getInstance().fromJson(response, LuckyDrawBean.class);
                            if (bean != null && bean.isResult()) {
                                mView.setLotteryLuckyDrawData(bean);
                            }

                        }


                    }
                });
    }

    /**
     * 中奖记录
     */
    @Override
    public void getLotteryPrizesListData() {
        // Reads mListView, so this needs an instance built with the ListView constructor.
        MyOkHttpUtils.postData(UrlContact.postLuckyUserRecordUrl(), mListView.getParams("Data"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Lets the list step back the page number of a load-more before the toast
                        // appears.
                        mListView.setLotteryPrizesErrData();
                        MyToastUtil.showErrorMessage();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("response", response);
                        if (response != null) {
                            LotteryPrizeListBean bean = GsonUtils.getInstance().fromJson(response, LotteryPrizeListBean.class);
                            // A null bean or a false Result counts as a failure, so a load-more
                            // page number is rolled back just as on a network error.
                            if (bean != null && bean.isResult()) {
                                mListView.setLotteryPrizesData(bean);
                            } else {
                                mListView.setLotteryPrizesErrData();
                            }
                        }
                    }
                });
    }

}
