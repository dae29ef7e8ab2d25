/*
 * Presenter for the main screen and its four tab views (home page, classification, shopping cart
 * and the personal "Ny" page). It is built with the main view, and each tab view is attached later
 * through an overloaded setView, which also hands this presenter back to that view. Most methods
 * take request parameters from a view's getParams(key) and send an asynchronous request through
 * MyOkHttpUtils. The callback parses the JSON with GsonUtils and passes the result to one view.
 * Where a method shows a progress dialog, both onError and onResponse dismiss it. The five view
 * fields are the only shared state, so a tab view's setView must run before any method that uses
 * that tab view.
 */
package com.example.nyapp.activity.main;

import android.app.Activity;
import android.os.Build;

import com.example.nyapp.R;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.ClassificationBean;
import com.example.nyapp.classes.ConfigureBean;
import com.example.nyapp.classes.FloatBean;
import com.example.nyapp.classes.HomePageBean;
import com.example.nyapp.classes.HomePageBeanUtil;
import com.example.nyapp.classes.HomePageList;
import com.example.nyapp.classes.HomeProductDataBean;
import com.example.nyapp.classes.HomeWorkstationBean;
import com.example.nyapp.classes.LoginBean;
import com.example.nyapp.classes.MyGPSUtil;
import com.example.nyapp.classes.MyNYBean;
import com.example.nyapp.classes.NyItemBean;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.classes.UserInfoBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LogUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.util.PermissionUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Callbacks run after the method has returned, so they read the view fields as they are when the
 * response arrives, not when the request was sent.
 */
public class MainPresenter implements MainContract.Presenter{

    /**
     * Set once, in the constructor; login, configuration, ad, GPS and permission results all go to
     * this view.
     */
    private MainContract.MainView mMainView;
    /**
     * Null until setView(HomePageView) runs; used by getHomePagerData, getHomeWorkstationData,
     * getCommendData, getFloatIsShow and closeFloat.
     */
    private MainContract.HomePageView mHomePageView;
    private MainContract.ClassificationView mClassificationView;
    private MainContract.ShoppingCartView mShoppingCartView;
    /**
     * Used by initNyItem, getUserMsg, sendWithdrawMessage and getSignInMessage; the setView
     * overload for it must run before any of them.
     */
    private MainContract.NyView mNyView;

    /**
     * Package-private, so only code in this package can create the presenter; the tab view fields
     * start null.
     */
    MainPresenter(MainContract.MainView view) {
        mMainView = view;
    }

    /**
     * The overload is picked by the argument's static type. Each one stores the view and registers
     * this presenter on it, which links them both ways.
     */
    public void setView(MainContract.HomePageView view) {
        mHomePageView = view;
        mHomePageView.setPresenter(this);
    }

    public void setView(MainContract.ClassificationView view) {
        mClassificationView = view;
        mClassificationView.setPresenter(this);
    }
    public void setView(MainContract.ShoppingCartView view) {
        mShoppingCartView = view;
        mShoppingCartView.setPresenter(this);
    }

    public void setView(MainContract.NyView view) {
        mNyView = view;
        mNyView.setPresenter(this);
    }


    @Override
    public void login() {
        // The dialog is dismissed first in both callbacks, so it closes whatever the outcome.
        mMainView.showProgressDialog();
        MyOkHttpUtils.getData(UrlContact.getLoginUrl(), mMainView.getParams("login")).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                mMainView.dismissProgressDialog();
                // A network failure and a rejected login both end in setUserData(null), so the
                // view cannot tell them apart.
                mMainView.setUserData(null);
            }

            @Override
            public void onResponse(String response, int id) {
                mMainView.dismissProgressDialog();
                LoginBean loginBean = GsonUtils.getInstance().fromJson(response, LoginBean.class);
                // user stays null unless a bean was parsed and isResult() is true; for example, a
                // response whose result flag is false still leads to setUserData(null).
                User user = null;
                if (null != loginBean) {
                    if (loginBean.isResult()) {
                        user = loginBean.getData();
                    }
                }

                mMainView.setUserData(user);
            }
        });
    }

    @Override
    public void getConfigureData(final String key) {
        // The key does two jobs: it picks the request parameters and, in the response, which
        // setter gets the bean.
        MyOkHttpUtils.getData(UrlContact.getConfigureUrl(), mMainView.getParams(key)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {

                // A parsed bean is passed on without checking its result flag, so the view has to
                // handle a failed answer itself.
                if (response == null) return;
                ConfigureBean configureBean = GsonUtils.getInstance().fromJson(response, ConfigureBean.class);
                // Only "QA" and "Inviter" are routed; for any other key the response is parsed and
                // then dropped.
                if ("QA".equals(key)) {
                    mMainView.setQAData(configureBean);
                } else if ("Inviter".equals(key)) {
                    mMainView.setInviterData(configureBean);
                }
            }
        });
    }

    @Override
    public void getAdData(final String type) {
        // Errors are ignored here, so on a network failure neither setTabData nor setAdData is
        // called.
        MyOkHttpUtils.getData(UrlContact.getAdResourceUrl(), mMainView.getParams(type)).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (response == null) return;
                HomePageList homePageList = HomePageBeanUtil.getHomePageBeanList(response);
                if (null == homePageList) return;
                // Any of these early returns (null response, parse failure, false result, missing
                // data) leaves the main view without a call.
                if (!homePageList.isResult()) return;

                HomePageList.DataBean data = homePageList.getData();
                if (data == null) return;

                // The same ad resource endpoint serves both types; type chooses the parameters and
                // which part of the data is used.
                if ("Tab".equals(type)) {
                    mMainView.setTabData(data.getMenuBar());
                }else if ("AD".equals(type)) {
                    HomePageBean ad = null;
                    List<HomePageBean> welcome_video = data.getWelcomeVideo(); // 欢迎界面视频
                    List<HomePageBean> welcome_page = data.getWelcomePage(); //欢迎界面背景图

                    // A welcome video wins over a welcome image. With one video and two images, ad
                    // is the video; with no video and two images, it is the first image.
                    if (welcome_video != null && welcome_video.size() > 0) {
                        ad = welcome_video.get(0);
                    } else if (welcome_page != null && welcome_page.size() > 0) {
                        ad = welcome_page.get(0);
                    }
                    // Called even when both lists are empty, so the view may receive null.
                    mMainView.setAdData(ad);
                }
            }

        });
    }

    @Override
    public void getGpsData(String data) {
        // Unlike the other requests, this one builds its own map with the single key "addr"
        // instead of asking a view for parameters.
        Map<String, String> params = new HashMap<>();
        params.put("addr", data);
        MyOkHttpUtils.getData(UrlContact.getGPSUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showShortMessage("服务器连接失败!");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // getBoolean throws if "Result" is missing or not a boolean, and the catch
                    // below takes that exception, so a bad response never reaches the view.
                    Boolean result = obj.getBoolean("Result");
                    if (result) {
                        // MyGPSUtil.getGps is handed the raw response text, not the parsed
                        // JSONObject.
                        mMainView.setGpsData(MyGPSUtil.getGps(response));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getHomePagerData() {

        // Requires setView(HomePageView) to have run earlier; otherwise this field is null.
        mHomePageView.showProgressDialog();
        MyOkHttpUtils.getData(UrlContact.getAdResourceUrl(), mHomePageView.getParams("HomeData")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mHomePageView.dismissProgressDialog();
                MyToastUtil.showShortMessage("网络断开连接！");
            }

            @Override
            public void onResponse(String response, int id) {
                mHomePageView.dismissProgressDialog();

                if (response == null) return;
                HomePageList homePageList = HomePageBeanUtil.getHomePageBeanList(response);
                if (null == homePageList) return;

                // Only a successful result updates the view; a false result just closes the
                // dialog.
                if (homePageList.isResult()) {
                    mHomePageView.setHomePagerData(homePageList.getData());
                }
            }
        });
    }

    @Override
    public void getHomeWorkstationData() {
        MyOkHttpUtils.getData(UrlContact.getWorkStationProUrl(), mHomePageView.getParams("Workstation")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The request failure only shows a toast; setHomeWorkstationData is not called on
                // this path.
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                // data stays null for a null response, a parse failure or a false result, and the
                // view is called in all three cases.
                HomeWorkstationBean.DataBean data  = null;
                if (response != null) {
                    HomeWorkstationBean bean = GsonUtils.getInstance().fromJson(response, HomeWorkstationBean.class);
                    if (null != bean) {
                        if (bean.isResult()) {
                            data = bean.getData();
                        }
                    }
                }
                mHomePageView.setHomeWorkstationData(data);
            }
        });
    }

    @Override
    public void getCommendData() {
        MyOkHttpUtils.getData(UrlContact.getCommendProUrl(), mHomePageView.getParams("Commend")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showShortMessage("网络断开连接！");
            }

            @Override
            public void onResponse(String response, int id) {
                // The view is updated only when the response parses and its result is true;
                // otherwise nothing happens and no message is shown.
                if (response != null) {
                    HomeProductDataBean data = GsonUtils.getInstance().fromJson(response, HomeProductDataBean.class);
                    if (null != data) {
                        if (data.isResult()) {
                            mHomePageView.setCommendData(data.getData());
                        }
                    }
                }
            }
        });
    }

    /**
     * The float image is shown only when all three checks pass: the bean exists, the result is
     * true and isIs_Show() is true. The URL comes from the same bean.
     */
    @Override
    public void getFloatIsShow(){
        MyOkHttpUtils.getData(UrlContact.getFloatIsShowUrl(), mHomePageView.getParams("FloatIsShow")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                if (response == null) return;
                FloatBean floatBean = GsonUtils.getInstance().fromJson(response, FloatBean.class);
                if (null != floatBean) {
                    if (floatBean.isResult()) {
                        if (floatBean.isIs_Show()) {
                            mHomePageView.showFloatPic(floatBean.getUrl());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void closeFloat() {
        // Only the request itself matters here; a successful response does nothing, and only a
        // failure is reported by a toast.
        MyOkHttpUtils.getData(UrlContact.getCloseFloatUrl(), mHomePageView.getParams("closeFloat")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {

            }
        });
    }

    @Override
    public void getClassificationData() {
        mClassificationView.showProgressDialog();
        // An empty parameter map is sent, so the request does not depend on any view's getParams.
        MyOkHttpUtils.getData(UrlContact.getClassificationUrl(), new HashMap<String, String>()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mClassificationView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                mClassificationView.dismissProgressDialog();
                ClassificationBean bean = GsonUtils.getInstance().fromJson(response, ClassificationBean.class);
                if (bean != null) {
                    // Success needs both a true result and a non-empty data list; anything else
                    // shows the server's message as a toast.
                    if (bean.isResult() && bean.getData().size() > 0) {
                        mClassificationView.setClassificationData(bean);
                    } else {
                        MyToastUtil.showShortMessage(bean.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void getShoppingCartData() {
        mShoppingCartView.showProgressDialog();
        // This is the only request in the class sent as a POST.
        MyOkHttpUtils.postData(UrlContact.getCartUrl(), mShoppingCartView.getParams("Cart")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mShoppingCartView.dismissProgressDialog();
                // A request failure has its own view callback, apart from setShoppingCartData.
                mShoppingCartView.setShoppingCartErrData();
            }

            @Override
            public void onResponse(String response, int id) {
                mShoppingCartView.dismissProgressDialog();
                if (response != null) {
                    ShoppingCartBean bean = GsonUtils.getInstance().fromJson(response, ShoppingCartBean.class);
                    // The bean goes to the view without a result check, and may be null if parsing
                    // fails.
                    mShoppingCartView.setShoppingCartData(bean);
                }
            }
        });
    }

    /**
     * Runs synchronously with no request. The eleven entries have ids 0 to 10, each id equal to
     * its position in the list.
     */
    @Override
    public void initNyItem() {

        List<NyItemBean> list = new ArrayList<>();

        list.add(new NyItemBean(0, R.drawable.my_signed_1, "分享达人"));
        list.add(new NyItemBean(1, R.drawable.recommend_earning_1, "分享收益"));
        list.add(new NyItemBean(2, R.drawable.daijinjuan, "代金券"));
        list.add(new NyItemBean(3, R.drawable.tixian, "我的提现"));
        list.add(new NyItemBean(4, R.drawable.fapiao, "我的发票"));
        list.add(new NyItemBean(5, R.drawable.integral, "我的积分"));
        list.add(new NyItemBean(6, R.drawable.shouyi, "我的收益"));
        list.add(new NyItemBean(7, R.drawable.yu_e_biandong, "余额变动"));
        list.add(new NyItemBean(8, R.drawable.zhibo, "直播"));
        list.add(new NyItemBean(9, R.drawable.liaotianshi, "聊天室"));
        list.add(new NyItemBean(10, R.drawable.kefu, "联系我们"));

        // The order of the adds is the order the view receives.
        mNyView.setNyItemData(list);
    }

    @Override
    public void getUserMsg() {
        mNyView.showProgressDialog();
        // Like the other Ny page methods, this needs setView(NyView) to have run first.
        MyOkHttpUtils.getData(UrlContact.getNyUrl(), mNyView.getParams("UserMsg")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mNyView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                mNyView.dismissProgressDialog();
                if(response!=null){
                    MyNYBean bean = GsonUtils.getInstance().fromJson(response, MyNYBean.class);
                    // A parsed bean is passed on whatever its result flag, so the view has to
                    // check it.
                    mNyView.setUserMsg(bean);
                }
            }
        });
    }


    @Override
    public void getLiveMsg() {

        // TreeMap keeps its keys sorted, so the parameters are iterated as deviceId, then
        // loginKey.
        Map<String, String> params = new TreeMap<>();
        // Uses the stored user name and the application's device id directly instead of a view's
        // getParams.
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", MyApplication.sUdid);
        MyOkHttpUtils.getData(UrlContact.getGetUserInfoUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (null != response) {
                    UserInfoBean obj = GsonUtils.getInstance().fromJson(response, UserInfoBean.class);
                    if (obj.isResult()) {
                        obj.getData();
                    }
                }
            }
        });
    }



    @Override
    public void sendWithdrawMessage() {

        mNyView.showProgressDialog();
        // Both callbacks dismiss the dialog; only a response that is not null reaches
        // setWithdrawMsg.
        MyOkHttpUtils.getData(UrlContact.getFinanceTakeJudgeUrl(), mNyView.getParams("sendWithdrawMsg")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mNyView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                mNyView.dismissProgressDialog();
                if (response!=null){
                    BaseBean bean = GsonUtils.getInstance().fromJson(response,BaseBean.class);
                    mNyView.setWithdrawMsg(bean);
                }
            }
        });
    }

    @Override
    public void getSignInMessage() {

        // In this TreeMap the upper-case "EnmuTpye" sorts before "deviceId" and "loginKey", so the
        // order is EnmuTpye, deviceId, loginKey.
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", MyApplication.sUdid);
        // Sent as the fixed string "3", as this code gives it.
        params.put("EnmuTpye", "3");
        MyOkHttpUtils.getData(UrlContact.getSignInUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showShortMessage("服务器连接失败!");
            }

            @Override
            public void onResponse(String response, int id) {
                // The result bean goes to the Ny view even when its result is false; a request
                // failure only shows a toast.
                if (response != null) {
                    BaseBean obj = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                    mNyView.setSignInMsg(obj);

                }
            }
        });
    }

    @Override
    public void initPermissions(Activity activity) {
        // Below API 23 nothing is checked or requested, because permissions there are granted at
        // install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 6.0及以上动态获取权限
            String[] permissionArray = PermissionUtils.getPermission(PermissionUtils.LOCATION);

            if (EasyPermissions.hasPermissions(activity, permissionArray)) { // 有权限
                LogUtils.i("SplashActivity.class", "已获取权限");
            } else {
                // The type is set before the request so the main view holds it when the permission
                // result arrives; checkUpdatePermissions sets 2 instead.
                mMainView.setPermissionsType(1);
                EasyPermissions.requestPermissions(activity, "极速达功能需要使用您的定位功能", 0, permissionArray);
            }
        }
    }

    /**
     * Unlike initPermissions, this has no SDK version check and does nothing when the permissions
     * are already held.
     */
    @Override
    public void checkUpdatePermissions(Activity activity) {

        String[] permissionArray = PermissionUtils.getPermission(PermissionUtils.LOCATION);

        if (!EasyPermissions.hasPermissions(activity, permissionArray)) { // 无权限
            mMainView.setPermissionsType(2);
            // Uses the same request code 0 as initPermissions, so the only difference between the
            // two requests is the type set on the main view.
            EasyPermissions.requestPermissions(activity, "极速达功能需要使用您的定位功能", 0, permissionArray);
        }
    }

}
