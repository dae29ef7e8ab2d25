/*
 * Declares the contract between the main screen, its four tab pages and one shared presenter.
 * Presenter methods start work such as loading data, checking permissions or logging in, and
 * results come back through the setter methods on the matching view interface. Each page view is
 * typed as BaseFragmentView<Presenter>, so all four pages share the one Presenter type.
 */
package com.example.nyapp.activity.main;

import android.app.Activity;

import com.example.nyapp.base.BaseFragmentView;
import com.example.nyapp.base.BaseView;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.ClassificationBean;
import com.example.nyapp.classes.ConfigureBean;
import com.example.nyapp.classes.HomePageBean;
import com.example.nyapp.classes.HomePageList;
import com.example.nyapp.classes.HomeProductBean;
import com.example.nyapp.classes.HomeWorkstationBean;
import com.example.nyapp.classes.MyGPS;
import com.example.nyapp.classes.MyNYBean;
import com.example.nyapp.classes.NyItemBean;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.classes.User;

import java.util.List;

public interface MainContract {

  /**
   * 主页面
   */
  interface MainView extends BaseView {

    void setAdData(HomePageBean bean); // 设置广告数据

    void setTabData(List<HomePageBean> list); // 设置TAB数据

    void setQAData(ConfigureBean bean);

    void setInviterData(ConfigureBean bean);

    /**
     * Receives the permission state as a plain int code rather than a bean.
     */
    void setPermissionsType(int type);

    void setUserData(User bean);

    void setGpsData(MyGPS bean);

  }

  /**
   * 首页
   */
  interface HomePageView extends BaseFragmentView<Presenter> {

    void showFloatPic(String src); // 显示悬浮图

    void setHomePagerData(HomePageList.DataBean bean); // 主界面数据

    void setHomeWorkstationData(HomeWorkstationBean.DataBean bean); // 工作站数据

    void setCommendData(List<HomeProductBean> list); // 设置推荐商品


  }

  /**
   * 分类
   */
  interface ClassificationView extends BaseFragmentView<Presenter> {

    void setClassificationData(ClassificationBean bean);

  }

  /**
   * 购物车
   */
  interface ShoppingCartView extends BaseFragmentView<Presenter> {

    void setShoppingCartData(ShoppingCartBean bean);

    /**
     * Takes no argument, so the view must show its failure state from what it already holds.
     */
    void setShoppingCartErrData();

  }

  /**
   * 我的牛野
   */
  interface NyView extends BaseFragmentView<Presenter> {

    void setUserMsg(MyNYBean bean);

    void setNyItemData(List<NyItemBean> list);

    /**
     * This setter and setWithdrawMsg both take a plain BaseBean rather than a page-specific bean.
     */
    void setSignInMsg(BaseBean msg);

    void setWithdrawMsg(BaseBean msg);

  }

  /**
   * A single interface serves the main view and every page, so its methods span all of them.
   */
  interface Presenter {

    void initNyItem();

    void getConfigureData(String type);

    void closeFloat();

    void getCommendData();

    void getHomePagerData();

    void getLiveMsg();

    void getFloatIsShow();

    void getHomeWorkstationData();

    void getClassificationData();

    void getAdData(String type);

    void getShoppingCartData();

    void getSignInMessage();

    void getUserMsg();

    void sendWithdrawMessage();

    /**
     * Takes the city as a plain string; MyGPS data reaches the view side through
     * MainView.setGpsData.
     */
    void getGpsData(String city);

    void login();

    /**
     * This method and initPermissions are the only presenter methods that take the calling
     * Activity.
     */
    void checkUpdatePermissions(Activity activity);

    void initPermissions(Activity activity);

  }
}
