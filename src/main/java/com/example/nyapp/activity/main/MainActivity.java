/*
 * Hosts the app's bottom-tab shell. It creates four tab fragments, connects each one to a shared
 * MainPresenter, and switches them in one container by showing one fragment and hiding the rest.
 * At startup it asks the presenter for tab labels, a welcome ad, the QA text and permissions, plus
 * an auto-login when a password is stored. The presenter answers through the MainView callbacks
 * and builds each request from getParams. EventBus events update the cart badge, switch tabs or
 * open product, web, activity and lottery pages, and a geocoded location can fill in an empty user
 * region.
 */
package com.example.nyapp.activity.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.cgj.CGJActivity;
import com.example.nyapp.activity.lottery.LotteryActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.activity.product.ProductListActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.activity.web.WebViewActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.ConfigureBean;
import com.example.nyapp.classes.HomeClickBean;
import com.example.nyapp.classes.HomePageBean;
import com.example.nyapp.classes.MyGPS;
import com.example.nyapp.classes.User;
import com.example.nyapp.util.AddCartUtils;
import com.example.nyapp.util.CustomDialog;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.util.img.MyGlideUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import butterknife.BindView;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 主页面：底部五个标签（首页、分类、论坛、购物车、我的），论坛打开网页
 */
public class MainActivity extends BaseActivity implements MainContract.MainView, EasyPermissions.PermissionCallbacks {
    /** HomeClickBean 的类型：0 商品详情（url 为商品id），1 商品列表（url 为分类或关键字），2 网页，3 活动页，4 抽奖 */
    public static final int CLICK_PRODUCT = 0;
    /**
     * Values 1 to 4 continue the type codes above. onHomeClick ignores a bean of any other type.
     */
    public static final int CLICK_PRODUCT_LIST = 1;
    public static final int CLICK_WEB = 2;
    public static final int CLICK_CGJ = 3;
    public static final int CLICK_LOTTERY = 4;
    /**
     * Index of the forum in both the tab label array and mFragments. That fragment slot is null
     * because the forum opens a web page instead of a tab.
     */
    private static final int FORUM_TAB = 2;

    /**
     * The five tab icons follow the same order as mFragments, so selectTab can mark the icon at
     * the chosen index.
     */
    @BindView(R.id.iv_Home)
    ImageView mIvHome;
    @BindView(R.id.iv_Classification)
    ImageView mIvClassification;
    @BindView(R.id.iv_Forum)
    ImageView mIvForum;
    @BindView(R.id.iv_ShoppingCart)
    ImageView mIvShoppingCart;
    @BindView(R.id.iv_MyNY)
    ImageView mIvMyNY;
    @BindView(R.id.rl_HomePageFragment)
    RelativeLayout mRlHomePageFragment;
    @BindView(R.id.rl_ClassificationFragment)
    RelativeLayout mRlClassificationFragment;
    @BindView(R.id.rl_ShoppingCartFragment)
    RelativeLayout mRlShoppingCartFragment;
    @BindView(R.id.rl_MyNYFragment)
    RelativeLayout mRlMyNYFragment;
    @BindView(R.id.rl_ForumFragment)
    RelativeLayout mRlForumFragment;
    @BindView(R.id.main_bottom)
    RelativeLayout mRlMainBottom;
    @BindView(R.id.tv_dot2)
    TextView mTvDot2;
    @BindView(R.id.frame_root)
    FrameLayout mFrameRoot;

    private MainPresenter mPresenter;
    private Fragment[] mFragments;
    /**
     * Starts at -1 so the first selectTab(0) is not skipped as a repeat of the current tab.
     */
    private int mCurrentTab = -1;
    /**
     * Forum link taken from the third entry passed to setTabData. While it is empty, tapping the
     * forum only shows a toast.
     */
    private String mForumUrl;
    /**
     * Web page title used when the forum tab entry has no name.
     */
    private String mForumTitle = "论坛";
    /**
     * Set by the presenter. Only the value 2 makes a denied permission show a toast.
     */
    private int mPermissionsType;

    @Override
    public int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy. The Subscribe methods below receive
        // events only while this activity is registered.
        EventBus.getDefault().register(this);
        mPresenter = new MainPresenter(this);
        HomePageFragment homePageFragment = new HomePageFragment();
        ClassificationFragment classificationFragment = new ClassificationFragment();
        ShoppingCartFragment shoppingCartFragment = new ShoppingCartFragment();
        NYFragment nyFragment = new NYFragment();
        // 先关联 Presenter，各页面创建视图时就能请求数据
        mPresenter.setView(homePageFragment);
        mPresenter.setView(classificationFragment);
        mPresenter.setView(shoppingCartFragment);
        mPresenter.setView(nyFragment);
        // Index 2 stays null for the forum, and selectTab skips null entries.
        mFragments = new Fragment[]{homePageFragment, classificationFragment, null, shoppingCartFragment, nyFragment};
        // Shows the home tab right away, which needs mFragments filled first.
        selectTab(0);

        // Auto-login runs only when the user is logged in and a password is stored, because the
        // login request sends that password.
        if (LoginUtil.isLogin() && !TextUtils.isEmpty(LoginUtil.getUserPwd())) {
            mPresenter.login();
        }
        // Each key selects the request parameters that getParams builds.
        mPresenter.getAdData("Tab");
        mPresenter.getAdData("AD");
        mPresenter.getConfigureData("QA");
        mPresenter.initPermissions(this);
        // Reads the location only if permission is already granted. A later grant calls locate
        // again through onPermissionsGranted.
        locate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart count can change on other screens, so the badge is refreshed each time this
        // screen resumes.
        updateShopNum();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_HomePageFragment:
                selectTab(0);
                break;
            case R.id.rl_ClassificationFragment:
                selectTab(1);
                break;
            // The forum never becomes the current tab; it opens a separate web page instead.
            case R.id.rl_ForumFragment:
                if (TextUtils.isEmpty(mForumUrl)) {
                    MyToastUtil.showShortMessage("论坛暂未开放");
                } else {
                    startWeb(mForumUrl, mForumTitle);
                }
                break;
            case R.id.rl_ShoppingCartFragment:
                selectTab(3);
                break;
            case R.id.rl_MyNYFragment:
                selectTab(4);
                break;
        }
        // The badge is refreshed after every bottom-bar tap, the forum included.
        updateShopNum();
    }

    /**
     * 显示一个标签页：第一次显示时加入，其他页面隐藏并停在 STARTED，显示的页面回到 RESUMED
     */
    private void selectTab(int index) {
        // Skips the transaction when the tapped tab is already shown.
        if (index == mCurrentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Example, switching from tab 0 to tab 3: fragment 0 is hidden and capped at STARTED.
        // Fragment 3 is added under tag "3" on its first visit, then shown and allowed back to
        // RESUMED. Fragments never added are left untouched.
        for (int i = 0; i < mFragments.length; i++) {
            Fragment fragment = mFragments[i];
            if (fragment == null) {
                continue;
            }
            if (i == index) {
                if (!fragment.isAdded()) {
                    ft.add(R.id.frame_root, fragment, String.valueOf(i));
                }
                ft.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } else if (fragment.isAdded()) {
                ft.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }
        }
        // commitNow applies the transaction before returning, so isAdded is already true on the
        // next call and a fragment is never added twice.
        ft.commitNow();
        mCurrentTab = index;
        // Only the icon and the container at the chosen index show the selected state.
        ImageView[] icons = {mIvHome, mIvClassification, mIvForum, mIvShoppingCart, mIvMyNY};
        for (int i = 0; i < icons.length; i++) {
            icons[i].setSelected(i == index);
            ((View) icons[i].getParent()).setSelected(i == index);
        }
    }

    private void updateShopNum() {
        // Example: 150 items shows "99+" and 7 shows "7". A count of 0 hides the badge, though its
        // text is still set to "0".
        int num = AddCartUtils.getShoppingNum();
        mTvDot2.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        mTvDot2.setText(num > 99 ? "99+" : String.valueOf(num));
    }

    private void startWeb(String url, String title) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // Every web page this screen opens uses the same extras: payurl, title, and type fixed at
        // 1.
        intent.putExtra("payurl", url);
        intent.putExtra("title", title);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * Delivered on the main thread, so the handler may change views and switch fragments directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStringEvent(String event) {
        switch (event) {
            case "updateShopNum":
                updateShopNum();
                break;
            case "toHome":
                selectTab(0);
                break;
            case "loginSuccess":
                // 首页的工作站等与登录用户有关，重新加载
                EventBus.getDefault().post("Workstation");
                break;
            default:
                break;
        }
    }

    /**
     * 首页广告、导航、商品等的点击
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeClick(HomeClickBean bean) {
        Intent intent;
        switch (bean.getType()) {
            case CLICK_PRODUCT:
                int id;
                try {
                    // A non-numeric or null url ends the click silently instead of opening a
                    // detail page without an id.
                    id = Integer.parseInt(bean.getUrl());
                } catch (NumberFormatException e) {
                    return;
                }
                intent = new Intent(this, ProductDetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case CLICK_PRODUCT_LIST:
                intent = new Intent(this, ProductListActivity.class);
                // A null url becomes an empty type, so the list screen always receives a string.
                intent.putExtra("type", bean.getUrl() == null ? "" : bean.getUrl());
                intent.putExtra("from", "search");
                startActivity(intent);
                break;
            case CLICK_WEB:
                // An empty url opens nothing. Otherwise the bean's owner becomes the page title.
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    startWeb(bean.getUrl(), bean.getOwner());
                }
                break;
            case CLICK_CGJ:
                startActivity(new Intent(this, CGJActivity.class));
                break;
            case CLICK_LOTTERY:
                // The lottery needs a logged-in user; otherwise the login screen opens instead.
                startActivity(new Intent(this, LoginUtil.isLogin() ? LotteryActivity.class : LoginActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 欢迎广告：有图片时弹出，点击按广告的类型打开
     */
    @Override
    public void setAdData(HomePageBean bean) {
        // No dialog is shown for a missing bean, an ad without an image, or an activity that is
        // finishing, where a dialog cannot be attached.
        if (bean == null || TextUtils.isEmpty(bean.getPic_Path()) || isFinishing()) {
            return;
        }
        // 带上布局中的宽高，图片铺满对话框的宽度
        View view = LayoutInflater.from(this).inflate(R.layout.view_main_ad, new FrameLayout(this), false);
        ImageView ivAd = view.findViewById(R.id.iv_ad);
        MyGlideUtils.loadNativeImage(this, bean.getPic_Path(), ivAd);
        CustomDialog dialog = new CustomDialog(this, view);
        // Tapping the image closes the dialog and posts the ad as a HomeClickBean, so onHomeClick
        // routes it like any home page click.
        ivAd.setOnClickListener(v -> {
            dialog.dismiss();
            EventBus.getDefault().post(new HomeClickBean(bean.getType(), bean.getUrl(), bean.getOwner()));
        });
        view.findViewById(R.id.tv_adClose).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * 底部标签的名称，依次为首页、分类、论坛、购物车、我的；论坛取其链接
     */
    @Override
    public void setTabData(List<HomePageBean> list) {
        if (list == null) {
            return;
        }
        int[] labels = {R.id.tv_Home, R.id.tv_Classification, R.id.tv_Forum, R.id.tv_ShoppingCart, R.id.tv_MyNY};
        // Stops at the shorter of the list and the five labels. A three-entry list renames the
        // first three tabs and sets the forum link. A two-entry list leaves the forum link unset.
        for (int i = 0; i < list.size() && i < labels.length; i++) {
            HomePageBean tab = list.get(i);
            // An empty name keeps the label from the layout.
            if (!TextUtils.isEmpty(tab.getName())) {
                ((TextView) findViewById(labels[i])).setText(tab.getName());
            }
            if (i == FORUM_TAB) {
                // Assigned even when empty, so an entry without a url keeps the forum closed.
                mForumUrl = tab.getUrl();
                if (!TextUtils.isEmpty(tab.getName())) {
                    mForumTitle = tab.getName();
                }
            }
        }
    }

    /**
     * 客服问答的说明，联系我们页面显示
     */
    @Override
    public void setQAData(ConfigureBean bean) {
        if (bean != null && bean.isResult()) {
            // Stored under key QA in the NYAPP preferences. apply writes the value in the
            // background without blocking the UI thread.
            getSharedPreferences("NYAPP", Context.MODE_PRIVATE).edit().putString("QA", bean.getData()).apply();
        }
    }

    @Override
    public void setInviterData(ConfigureBean bean) {
    }

    @Override
    public void setPermissionsType(int type) {
        mPermissionsType = type;
    }

    /**
     * 自动登录的结果：成功时更新本地用户，失败时保留本地登录状态
     */
    @Override
    public void setUserData(User user) {
        if (user != null) {
            // Saves the returned user together with the locally stored password, keeping that
            // password for the next auto-login.
            LoginUtil.saveLoginUser(user, LoginUtil.getUserPwd());
        }
    }

    /**
     * 定位得到的地区：登录用户还没有地区时作为用户的地区
     */
    @Override
    public void setGpsData(MyGPS gps) {
        // Ignored when logged out, because the region is stored on the logged-in user.
        if (gps == null || !LoginUtil.isLogin()) {
            return;
        }
        User user = LoginUtil.getUser();
        // A province id of 0 means the user has no region yet. A user who already has one keeps
        // it, and the located region is dropped.
        if (user.getProvince_Id() == 0) {
            user.setProvince_Id(gps.getProId());
            user.setCity_Id(gps.getCityId());
            user.setCounty_Id(gps.getCouId());
            user.setTown_Id(gps.getTownId());
            user.setVillage_Id(gps.getVillageId());
            user.setProvince_Name(gps.getProvinceName());
            user.setCity_Name(gps.getCityName());
            user.setCounty_Name(gps.getCountyName());
            user.setTown_Name(gps.getTownName());
            user.setVillage_Name(gps.getVillage());
            LoginUtil.setLoginType(true, user);
            LoginUtil.setGpsData(true, user);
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
    public Map<String, String> getParams(String key) {
        // TreeMap keeps its keys sorted. For login they come out as User_Name, User_Pwd, deviceId,
        // because upper-case letters sort before lower-case ones. An unknown key gives an empty
        // map.
        Map<String, String> map = new TreeMap<>();
        switch (key) {
            case "login":
                map.put("User_Name", LoginUtil.getUserName());
                map.put("User_Pwd", LoginUtil.getUserPwd());
                map.put("deviceId", MyApplication.sUdid);
                break;
            case "QA":
                map.put("type", key);
                break;
            case "Tab":
                map.put("keyword", "菜单栏");
                break;
            case "AD":
                map.put("keyword", "欢迎界面视频,欢迎界面背景图");
                break;
            default:
                break;
        }
        return map;
    }

    /**
     * 有定位权限时按最近的位置取得地址，交给服务器换成地区
     */
    @SuppressLint("MissingPermission")
    private void locate() {
        // Both fine and coarse permission are required. Without them nothing is read and no
        // request is sent.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        // Takes the newest last-known fix across all enabled providers. For example, with gps last
        // fixed at time 100 and network at 200, the network fix wins.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (location == null || last.getTime() > location.getTime())) {
                location = last;
            }
        }
        // No request is sent when no provider has a fix or the device has no geocoder.
        if (location == null || !Geocoder.isPresent()) {
            return;
        }
        try {
            // Asks for a single address in the Chinese locale and sends only its first address
            // line to the presenter, which answers through setGpsData.
            List<Address> addresses = new Geocoder(this, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getMaxAddressLineIndex() >= 0) {
                mPresenter.getGpsData(addresses.get(0).getAddressLine(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the results to EasyPermissions makes it call onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // locate checks both permissions again, so granting only one of them still reads no
        // location.
        locate();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (mPermissionsType == 2) {
            MyToastUtil.showShortMessage("未获得定位权限");
        }
    }
}
