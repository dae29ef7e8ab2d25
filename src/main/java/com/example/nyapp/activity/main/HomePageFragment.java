/*
 * Builds and drives the app's home screen, a fragment that shows data but leaves loading to a
 * MainContract presenter. onCreateView binds the views with ButterKnife, hides the data sections
 * and wires the listeners. onViewCreated then calls initData, which waits 500 ms and asks the
 * presenter for the workstation, recommended, home-page and float-ad data. Results arrive through
 * the HomePageView methods, which fill each section and keep the lists that the click handlers
 * later index by position. A shared Handler runs the carousel every 5 seconds, scrolling fades in
 * the title bar, and clicks either start activities or post HomeClickBean events on EventBus.
 */
package com.example.nyapp.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.nyapp.R;
import com.example.nyapp.activity.lottery.LotteryActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.activity.product.ProductListActivity;
import com.example.nyapp.activity.product.SearchActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.adapter.HomeHotProductsAdapter;
import com.example.nyapp.adapter.HomeNavigateAdapter;
import com.example.nyapp.adapter.HomeProductAdapter;
import com.example.nyapp.adapter.NyVpAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.HomeClickBean;
import com.example.nyapp.classes.HomePageBean;
import com.example.nyapp.classes.HomePageList;
import com.example.nyapp.classes.HomeProductBean;
import com.example.nyapp.classes.HomeProductItemBean;
import com.example.nyapp.classes.HomeWorkstationBean;
import com.example.nyapp.util.ConnectionWork;
import com.example.nyapp.util.DisplayUtil;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.img.MyGlideUtils;
import com.example.nyapp.view.MyScrollView;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the swipe layout's pull-down refresh and pull-up callbacks, and the view side of
 * MainContract, whose getParams builds each request's parameters from a key string.
 */
public class HomePageFragment extends Fragment
        implements OnLoadMoreListener,
        OnRefreshListener, MainContract.HomePageView {

    @BindView(R.id.vp_HomePage)
    ViewPager mVpHomePage;
    @BindView(R.id.ll_VpPoint)
    LinearLayout mLlVpPoint;
    @BindView(R.id.iv_Banner)
    ImageView mIvBanner;
    @BindView(R.id.iv_coupon)
    ImageView mIvCoupon;
    @BindView(R.id.rl_rebateAd)
    RelativeLayout mRlRebateAd;
    @BindView(R.id.iv_rebateAd)
    ImageView mIvRebateAd;
    @BindView(R.id.tv_rebateClose)
    TextView mTvRebateClose;
    @BindView(R.id.tv_workstationName)
    TextView mTvWorkstationName;
    @BindView(R.id.rcy_workstation)
    RecyclerView mRcyWorkstation;
    @BindView(R.id.rcy_Navigate)
    RecyclerView mRcyNavigate;
    @BindView(R.id.iv_home_hot_img1)
    ImageView mIvHomeHotImg1;
    @BindView(R.id.tv_home_hot_proName1)
    TextView mTvHomeHotProName1;
    @BindView(R.id.tv_home_hot_proSpec1)
    TextView mTvHomeHotProSpec1;
    @BindView(R.id.tv_home_hot_proUnit1)
    TextView mTvHomeHotProUnit1;
    @BindView(R.id.tv_home_hot_proPrice1)
    TextView mTvHomeHotProPrice1;
    @BindView(R.id.rl_home_hot1)
    RelativeLayout mRlHomeHot1;
    @BindView(R.id.iv_home_hot_img2)
    ImageView mIvHomeHotImg2;
    @BindView(R.id.tv_home_hot_proName2)
    TextView mTvHomeHotProName2;
    @BindView(R.id.tv_home_hot_proSpec2)
    TextView mTvHomeHotProSpec2;
    @BindView(R.id.tv_home_hot_proUnit2)
    TextView mTvHomeHotProUnit2;
    @BindView(R.id.tv_home_hot_proPrice2)
    TextView mTvHomeHotProPrice2;
    @BindView(R.id.rl_home_hot2)
    RelativeLayout mRlHomeHot2;
    @BindView(R.id.iv_home_hot_img3)
    ImageView mIvHomeHotImg3;
    @BindView(R.id.tv_home_hot_proName3)
    TextView mTvHomeHotProName3;
    @BindView(R.id.tv_home_hot_proSpec3)
    TextView mTvHomeHotProSpec3;
    @BindView(R.id.tv_home_hot_proUnit3)
    TextView mTvHomeHotProUnit3;
    @BindView(R.id.tv_home_hot_proPrice3)
    TextView mTvHomeHotProPrice3;
    @BindView(R.id.rl_home_hot3)
    RelativeLayout mRlHomeHot3;
    @BindView(R.id.iv_home_hot_img4)
    ImageView mIvHomeHotImg4;
    @BindView(R.id.tv_home_hot_proName4)
    TextView mTvHomeHotProName4;
    @BindView(R.id.tv_home_hot_proSpec4)
    TextView mTvHomeHotProSpec4;
    @BindView(R.id.tv_home_hot_proUnit4)
    TextView mTvHomeHotProUnit4;
    @BindView(R.id.tv_home_hot_proPrice4)
    TextView mTvHomeHotProPrice4;
    @BindView(R.id.rl_home_hot4)
    RelativeLayout mRlHomeHot4;
    @BindView(R.id.rcy_home_product)
    RecyclerView mRcyHomeProduct;
    @BindView(R.id.ll_more)
    LinearLayout mLlMore;
    @BindView(R.id.fl_home_workstation)
    FrameLayout mFlHomeWorkstation;
    @BindView(R.id.fl_home_hot)
    FrameLayout mFlHomeHot;
    @BindView(R.id.iv_back_top)
    ImageView mIvBackTop;
    @BindView(R.id.ll_home_title)
    LinearLayout mLlHomeTitle;
    @BindView(R.id.view_home_title_linear)
    View mViewHomeTitleLinear;
    @BindView(R.id.ll_homeSearch)
    LinearLayout mLlHomeSearch;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    MyScrollView mSvHome;
    @BindView(R.id.view_topBar)
    View mViewTopBar;

    @BindView(R.id.rl_home_products)
    RelativeLayout mRlHomeProducts;
    @BindView(R.id.iv_home_big_img1)
    ImageView mIvHomeBigImg1;
    @BindView(R.id.tv_home_big_proName1)
    TextView mTvHomeBigProName1;
    @BindView(R.id.tv_home_big_proSpec1)
    TextView mTvHomeBigProSpec1;
    @BindView(R.id.tv_home_big_proUnit1)
    TextView mTvHomeBigProUnit1;
    @BindView(R.id.tv_home_big_proPrice1)
    TextView mTvHomeBigProPrice1;
    @BindView(R.id.rl_home_big1)
    RelativeLayout mRlHomeBig1;
    @BindView(R.id.iv_home_big_img2)
    ImageView mIvHomeBigImg2;
    @BindView(R.id.tv_home_big_proName2)
    TextView mTvHomeBigProName2;
    @BindView(R.id.tv_home_big_proSpec2)
    TextView mTvHomeBigProSpec2;
    @BindView(R.id.tv_home_big_proUnit2)
    TextView mTvHomeBigProUnit2;
    @BindView(R.id.tv_home_big_proPrice2)
    TextView mTvHomeBigProPrice2;
    @BindView(R.id.rl_home_big2)
    RelativeLayout mRlHomeBig2;
    @BindView(R.id.iv_home_big_img3)
    ImageView mIvHomeBigImg3;
    @BindView(R.id.tv_home_big_proName3)
    TextView mTvHomeBigProName3;
    @BindView(R.id.tv_home_big_proSpec3)
    TextView mTvHomeBigProSpec3;
    @BindView(R.id.tv_home_big_proUnit3)
    TextView mTvHomeBigProUnit3;
    @BindView(R.id.tv_home_big_proPrice3)
    TextView mTvHomeBigProPrice3;
    @BindView(R.id.rl_home_big3)
    RelativeLayout mRlHomeBig3;
    @BindView(R.id.iv_home_big_img4)
    ImageView mIvHomeBigImg4;
    @BindView(R.id.tv_home_big_proName4)
    TextView mTvHomeBigProName4;
    @BindView(R.id.tv_home_big_proSpec4)
    TextView mTvHomeBigProSpec4;
    @BindView(R.id.tv_home_big_proUnit4)
    TextView mTvHomeBigProUnit4;
    @BindView(R.id.tv_home_big_proPrice4)
    TextView mTvHomeBigProPrice4;
    @BindView(R.id.rl_home_big4)
    RelativeLayout mRlHomeBig4;
    @BindView(R.id.rl_Banner)
    RelativeLayout mRlBanner;
    @BindView(R.id.fl_home_big)
    FrameLayout mflHomeBig;
    @BindView(R.id.view_special1)
    View mViewSpecial1;
    @BindView(R.id.view_special2)
    View mViewSpecial2;
    @BindView(R.id.view_special3)
    View mViewSpecial3;
    @BindView(R.id.view_special4)
    View mViewSpecial4;
    @BindView(R.id.view_big_special1)
    View mViewBigSpecial1;
    @BindView(R.id.view_big_special2)
    View mViewBigSpecial2;
    @BindView(R.id.view_big_special3)
    View mViewBigSpecial3;
    @BindView(R.id.view_big_special4)
    View mViewBigSpecial4;

    /**
     * One dot per carousel image, rebuilt by setViewPagerData; its length is the modulus
     * onPageSelected uses, and it stays null until the first carousel list arrives.
     */
    private ImageView[] mPointImgList;
    /**
     * Carousel height in pixels, recorded on layout; it is the scroll distance over which the
     * title bar fades from clear to opaque, and it is 0 until the first layout.
     */
    private int mHomePageHeight;
    /**
     * Both lists hold exactly what their views were last filled with, so a click's position or
     * slot index can be used directly: workstation items as given to the adapter, hot items cut to
     * at most four.
     */
    private List<HomeProductBean> mHomeWorkstationData, mHotData;
    /**
     * Big-package items shown in the four big slots, at most four, indexed by slot in
     * toBigProductDetail.
     */
    private List<HomePageBean> mBigData;

    private HomeHotProductsAdapter mHomeWorkstationAdapter;
    /**
     * Last non-null home-page result; the navigation grid and banner click handlers read their
     * targets from it.
     */
    private HomePageList.DataBean mHomePageDataList;

    /**
     * Single Handler that all carousel scheduling goes through, so removeCallbacks(mVpRunnable) on
     * it cancels every pending advance.
     */
    private Handler mHandler = new Handler();
    private MainContract.Presenter mPresenter;
    /**
     * Set in onCreate by casting the host; the cast throws ClassCastException if the fragment is
     * hosted by any other activity.
     */
    private MainActivity mActivity;

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        // Until this runs, initData's delayed block sees a null presenter and loads nothing.
        this.mPresenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets updateWorkstation receive posted Strings; onDestroy undoes it, and
        // registering twice on one instance would throw.
        EventBus.getDefault().register(this);
        mActivity = (MainActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before initView and initEvent, which both touch bound fields.
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both listeners are set here so that refresh and pull-up call back into this fragment.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the self-rescheduling carousel runnable so it no longer runs against this
        // fragment's views.
        mHandler.removeCallbacks(mVpRunnable);
    }

    private void initView() {
        // Every data section starts hidden; each setter shows its own section only when its data
        // is present.
        mFlHomeHot.setVisibility(View.GONE);
        mflHomeBig.setVisibility(View.GONE);
        mFlHomeWorkstation.setVisibility(View.GONE);
        mLlMore.setVisibility(View.GONE);
        //KitKat以下隐藏顶部占位栏
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mViewTopBar.setVisibility(View.GONE);
        } else {
            mViewTopBar.setVisibility(View.VISIBLE);
        }
        // Horizontal list with an empty adapter; setHomeWorkstationData later replaces its
        // contents with setNewData.
        mRcyWorkstation.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mHomeWorkstationAdapter = new HomeHotProductsAdapter(new ArrayList<>(), mActivity);
        mRcyWorkstation.setAdapter(mHomeWorkstationAdapter);
    }

    /**
     * Also the refresh path, so it runs once at start and again on every pull-down or workstation
     * event.
     */
    private void initData() {
        //先停止轮播，再延时加载首页数据
        mHandler.removeCallbacks(mVpRunnable);
        // The four requests go out together after 500 ms; the order they are issued in does not
        // fix the order their results are shown.
        new Handler().postDelayed(() -> {
            if (mPresenter != null) {
                mPresenter.getHomeWorkstationData();
                mPresenter.getCommendData();
                mPresenter.getHomePagerData();
                mPresenter.getFloatIsShow();
            }
        }, 500);
    }

    /**
     * The lint suppression covers the ViewPager touch listener below, which does not call
     * performClick; it returns false so the ViewPager still gets the event and handles the swipe.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initEvent() {
        mVpHomePage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLlHomeTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Until this runs the height is 0, so any positive scroll falls to the fully
                // opaque branch of the fade below.
                mHomePageHeight = mVpHomePage.getHeight();
            }
        });

        // The title bar is hidden whenever the scroll view's top sits below its parent's top edge
        // and shown again when it returns to 0 or above; the visibility checks avoid setting the
        // same state on every layout pass.
        mSvHome.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (mSvHome.getTop() > 0 && mLlHomeTitle.getVisibility() == View.VISIBLE) {
                mLlHomeTitle.setVisibility(View.GONE);
            } else if (mSvHome.getTop() <= 0 && mLlHomeTitle.getVisibility() == View.GONE) {
                mLlHomeTitle.setVisibility(View.VISIBLE);
            }
        });

        mSvHome.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onBottomArrived() {
                //滑动到底加载更多
                mLlMore.setVisibility(View.VISIBLE);
            }

            @Override
            public void onScrollStateChanged(MyScrollView view, int scrollState) {
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                //回到顶部按钮
                if (t > DisplayUtil.dip2px(mActivity, 500)) {
                    // The back-to-top button appears once the scroll offset passes 500 dp,
                    // converted to pixels for the current density.
                    mIvBackTop.setVisibility(View.VISIBLE);
                } else {
                    mIvBackTop.setVisibility(View.GONE);
                }
                //滑动渐变背景颜色
                if (t <= 0) {
                    mLlHomeTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    mViewHomeTitleLinear.setBackgroundColor(Color.argb(0, 221, 221, 221));
                } else if (t <= mHomePageHeight) {
                    // Alpha grows in step with the scroll, from 0 at the top to 255 at the
                    // carousel's height; e.g. with a 600 px carousel, t = 300 gives 127.5, cast to
                    // alpha 127, which passes 112 and switches to the dark search box and light
                    // status bar, while t = 240 gives 102 and keeps the light box.
                    float v = (float) t / mHomePageHeight * 255;
                    if (v > 112) {
                        mLlHomeSearch.setBackgroundResource(R.drawable.shape_bg_home_search_dark);
                        StatusBarUtil.setLightMode(mActivity);
                    } else {
                        mLlHomeSearch.setBackgroundResource(R.drawable.shape_bg_home_search);
                        StatusBarUtil.setDarkMode(mActivity);
                    }
                    mLlHomeTitle.setBackgroundColor(Color.argb((int) v, 255, 255, 255));
                    mViewHomeTitleLinear.setBackgroundColor(Color.argb((int) v, 221, 221, 221));
                } else {
                    // Past the carousel both backgrounds are fully opaque; the search box and
                    // status bar keep whatever mode the last in-range scroll set.
                    mLlHomeTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    mViewHomeTitleLinear.setBackgroundColor(Color.argb(255, 221, 221, 221));
                }
            }
        });

        //ViewPager控制小圆点
        mVpHomePage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions run far past the image count (the carousel starts at size*100),
                // so modulo maps them back to a dot; e.g. with 3 images, position 301 lights dot
                // 1.
                int index = position % mPointImgList.length;
                for (int i = 0; i < mPointImgList.length; i++) {
                    if (i == index) {
                        mPointImgList[i].setBackgroundResource(R.drawable.yuan);
                    } else {
                        mPointImgList[i].setBackgroundResource(R.drawable.yuan_w);
                    }
                }
            }
        });

        mVpHomePage.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                // Down and move fall through to the same case, so the carousel stays paused for
                // the whole touch.
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    //手指按在view上时停止轮播
                    mHandler.removeCallbacks(mVpRunnable);
                    break;
                case MotionEvent.ACTION_UP:
                    //手指松开后,5秒后继续轮播
                    mHandler.removeCallbacks(mVpRunnable);
                    mHandler.postDelayed(mVpRunnable, 5000);
                    break;
                default:
                    //其他情况继续轮播
                    mHandler.removeCallbacks(mVpRunnable);
                    mHandler.postDelayed(mVpRunnable, 5000);
                    break;
            }
            return false;
        });

        //首页导航条
        mRcyNavigate.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same zhongbudaohang list given to HomeNavigateAdapter,
                // so item and data line up; the click target's type, url and owner go out on
                // EventBus for a subscriber to act on.
                HomePageBean bean = mHomePageDataList.getZhongbudaohang().get(position);
                EventBus.getDefault().post(new HomeClickBean(bean.getType(), bean.getUrl(), bean.getOwner()));
            }
        });

        //工作站商品点击事件
        mRcyWorkstation.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, ProductDetailActivity.class);
                // Position matches mHomeWorkstationData because that list is the adapter's data;
                // name and type are passed empty, and isSecKill carries the item's Marketing_Type.
                intent.putExtra("id", mHomeWorkstationData.get(position).getId());
                intent.putExtra("name", "");
                intent.putExtra("type", "");
                intent.putExtra("isSecKill", mHomeWorkstationData.get(position).getMarketing_Type());
                mActivity.startActivity(intent);
            }
        });
    }

    //ViewPage自动轮播
    Runnable mVpRunnable = new Runnable() {
        @Override
        public void run() {
            // Always advances by one; the modulo in onPageSelected and the large start position
            // keep the carousel moving forward.
            mVpHomePage.setCurrentItem(mVpHomePage.getCurrentItem() + 1);
            //每隔5s轮播一次
            mHandler.postDelayed(this, 5000);
        }
    };

    //实现刷新事件
    @Override
    public void onRefresh() {
        // The spinner is closed at once instead of when data arrives, then initData reloads
        // everything.
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        initData();
    }

    //实现上拉加载更多事件
    @Override
    public void onLoadMore() {
        // Pull-up does not append items here: it ends the loading state and opens the full product
        // list with an empty type.
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
        //上拉跳转到商品列表页面
        Intent intent = new Intent(mActivity, ProductListActivity.class);
        intent.putExtra("type", "");
        intent.putExtra("from", "search");
        startActivity(intent);
    }

    //通过EventBus更新工作站信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateWorkstation(String s) {
        if ("Workstation".equals(s)) {
            onRefresh();
        }
    }

    //实现首页控件点击事件
    @OnClick({R.id.iv_back_top, R.id.ll_homeSearch, R.id.tv_rebateClose, R.id.iv_coupon, R.id.iv_Banner,
            R.id.home_big, R.id.rl_home_big1, R.id.rl_home_big2, R.id.rl_home_big3, R.id.rl_home_big4,
            R.id.rl_home_hot1, R.id.rl_home_hot2, R.id.rl_home_hot3, R.id.rl_home_hot4})
    public void onClick(View view) {
        // ButterKnife routes only the ids listed above to this method.
        switch (view.getId()) {
            case R.id.iv_back_top:  //回到页面顶部
                mSvHome.fullScroll(View.FOCUS_UP);
                break;
            case R.id.ll_homeSearch:    //跳转到搜索页面
                startActivity(new Intent(mActivity, SearchActivity.class));
                break;
            case R.id.tv_rebateClose:   //关闭返利信息
                mRlRebateAd.setVisibility(View.GONE);
                if (mPresenter != null) {
                    mPresenter.closeFloat();
                }
                break;
            case R.id.iv_coupon:    //点击入口图标抽奖
                // Without a login the lottery is not opened; the user goes to the login screen and
                // the method returns.
                if (!LoginUtil.isLogin()) {    //未登录时跳转登录
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                mActivity.startActivity(new Intent(mActivity, LotteryActivity.class));
                break;
            case R.id.iv_Banner:    //中部推广图片跳转
                // The banner is made visible only when zhongbuList is non-empty, so its first
                // entry is the one shown and the one whose target is posted.
                HomePageBean bean = mHomePageDataList.getZhongbuList().get(0);
                EventBus.getDefault().post(new HomeClickBean(bean.getType(), bean.getUrl(), bean.getOwner()));
                break;
            case R.id.home_big: //大包装按钮
                Intent intent = new Intent(mActivity, ProductListActivity.class);
                // Opens the product list filtered to the big-package type, the same screen that
                // pull-up opens with an empty type.
                intent.putExtra("type", "大包装");
                intent.putExtra("from", "search");
                startActivity(intent);
                break;
            case R.id.rl_home_big1: //大包装第一个链接
                // Slot number maps to list index; the helpers bounds-check, so a slot with no item
                // does nothing.
                toBigProductDetail(0);
                break;
            case R.id.rl_home_big2: //大包装第二个链接
                toBigProductDetail(1);
                break;
            case R.id.rl_home_big3: //大包装第三个链接
                toBigProductDetail(2);
                break;
            case R.id.rl_home_big4: //大包装第四个链接
                toBigProductDetail(3);
                break;
            case R.id.rl_home_hot1: //推荐商品第一个链接
                toProductDetail(0);
                break;
            case R.id.rl_home_hot2: //推荐商品第二个链接
                toProductDetail(1);
                break;
            case R.id.rl_home_hot3: //推荐商品第三个链接
                toProductDetail(2);
                break;
            case R.id.rl_home_hot4: //推荐商品第四个链接
                toProductDetail(3);
                break;
        }
    }

    @Override
    public void setHomePagerData(HomePageList.DataBean dataList) {
        // A null result leaves every section, and the data their clicks read, as it was after
        // the last load.
        if (dataList != null) {
            // Stored before the section setters because setHomeProductData reads its lists from
            // this field rather than from a parameter.
            this.mHomePageDataList = dataList;
            setViewPagerData(mHomePageDataList.getLunboList());
            setHomeNavigateData(mHomePageDataList.getZhongbudaohang());
            setHomeBannerData(mHomePageDataList.getZhongbuList());
            setTakeLotteryData(mHomePageDataList.getSuspendedPage());
            setHomeBigPackage(mHomePageDataList.getBigPackage());
            setHomeProductData();
        }
    }

    @Override
    public void setHomeWorkstationData(HomeWorkstationBean.DataBean homeWorkstation) {
        if (homeWorkstation != null) {
            // The list is kept both for the adapter and for click lookups; the section is shown
            // only when the list is non-empty, and a null result or empty list hides it.
            mHomeWorkstationData = homeWorkstation.getPbExt();
            if (mHomeWorkstationData != null && mHomeWorkstationData.size() > 0) {
                mFlHomeWorkstation.setVisibility(View.VISIBLE);
                mTvWorkstationName.setText(homeWorkstation.getWorkStationName());
                mTvWorkstationName.setText(MyTextUtils.getString(
                        homeWorkstation.getWorkStationName(), " ",
                        homeWorkstation.getWorkStationPrinCipal(), " ",
                        homeWorkstation.getWorkStationPrinCipalPhone()));
                mHomeWorkstationAdapter.setNewData(mHomeWorkstationData);
            } else {
                mFlHomeWorkstation.setVisibility(View.GONE);
            }
        } else {
            mFlHomeWorkstation.setVisibility(View.GONE);
        }
    }

    //推荐商品显示，最多四个
    @Override
    public void setCommendData(List<HomeProductBean> data) {
        // Hidden first so that an empty or null result leaves the section hidden.
        mFlHomeHot.setVisibility(View.GONE);
        if (data != null && data.size() > 0) {
            mFlHomeHot.setVisibility(View.VISIBLE);
            // All four slots become INVISIBLE rather than GONE, so unused slots keep their space
            // and the layout stays aligned.
            mRlHomeHot4.setVisibility(View.INVISIBLE);
            mRlHomeHot3.setVisibility(View.INVISIBLE);
            mRlHomeHot2.setVisibility(View.INVISIBLE);
            mRlHomeHot1.setVisibility(View.INVISIBLE);

            // More than four items are copied into a new list of the first four; four or fewer
            // keep the caller's list itself.
            if (data.size() > 4) {
                mHotData = new ArrayList<>();
                mHotData.add(data.get(0));
                mHotData.add(data.get(1));
                mHotData.add(data.get(2));
                mHotData.add(data.get(3));
            } else {
                mHotData = data;
            }

            // The cases fall through on purpose, filling from the highest slot down; e.g. size 3
            // shows and fills slots 3, 2 and 1 and leaves slot 4 invisible.
            switch (mHotData.size()) {
                case 4:
                    mRlHomeHot4.setVisibility(View.VISIBLE);
                    setHotItemData(3, mIvHomeHotImg4, mTvHomeHotProName4, mTvHomeHotProSpec4, mTvHomeHotProPrice4, mTvHomeHotProUnit4, mViewSpecial4);
                case 3:
                    mRlHomeHot3.setVisibility(View.VISIBLE);
                    setHotItemData(2, mIvHomeHotImg3, mTvHomeHotProName3, mTvHomeHotProSpec3, mTvHomeHotProPrice3, mTvHomeHotProUnit3, mViewSpecial3);
                case 2:
                    mRlHomeHot2.setVisibility(View.VISIBLE);
                    setHotItemData(1, mIvHomeHotImg2, mTvHomeHotProName2, mTvHomeHotProSpec2, mTvHomeHotProPrice2, mTvHomeHotProUnit2, mViewSpecial2);
                case 1:
                    mRlHomeHot1.setVisibility(View.VISIBLE);
                    setHotItemData(0, mIvHomeHotImg1, mTvHomeHotProName1, mTvHomeHotProSpec1, mTvHomeHotProPrice1, mTvHomeHotProUnit1, mViewSpecial1);
                    break;
            }
        }
    }

    //首页入口图  点击抽奖
    public void setTakeLotteryData(List<HomePageBean> suspendedPage) {
        // A null or empty list hides the icon; a null first entry or null picture path returns
        // early and leaves the icon as it was.
        if (suspendedPage == null || suspendedPage.size() <= 0) {
            mIvCoupon.setVisibility(View.GONE);
        } else {
            HomePageBean homePageBean = suspendedPage.get(0);
            if (homePageBean == null) {
                return;
            }
            String url = homePageBean.getPic_Path();
            if (url == null) {
                return;
            }
            // The extension is taken from the last dot and compared lowercased, so ".GIF" also
            // goes to the animated loader.
            String format = url.substring(url.lastIndexOf(".")).toLowerCase();
            if (".gif".equals(format)) {
                MyGlideUtils.loadGifImage(mActivity, url, mIvCoupon);
            } else {
                MyGlideUtils.loadImage(mActivity, url, mIvCoupon);
            }
            mIvCoupon.setVisibility(View.VISIBLE);

        }
    }

    //返利信息
    @Override
    public void showFloatPic(String floatAdUrl) {
        // The overlay stays up until tv_rebateClose hides it and tells the presenter through
        // closeFloat.
        mRlRebateAd.setVisibility(View.VISIBLE);
        MyGlideUtils.loadNativeImage(mActivity, floatAdUrl, mIvRebateAd);
    }

    @Override
    public void showProgressDialog() {
        // Null when the fragment has not yet been created, and then the dialog request is skipped.
        if (mActivity != null) {
            mActivity.showLoadingDialog();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (mActivity != null) {
            mActivity.dismissLoadingDialog();
        }
    }

    @Override
    public Map<String, String> getParams(String param) {
        // TreeMap keeps the keys in sorted order whenever the map is iterated; a key not matched
        // below returns an empty map.
        TreeMap<String, String> map = new TreeMap<>();
        switch (param) {
            case "HomeData":
                // The home-page request sends one comma-separated keyword string naming all its
                // sections.
                map.put("keyword", "除草剂,肥料,轮播,杀虫剂,杀菌剂,调节剂及其他,悬浮页,中部导航,中部通栏,大包装");
                break;
            case "Workstation":
                map.put("loginKey", LoginUtil.getUserName());
                break;
            case "Commend":
                map.put("loginKey", LoginUtil.getUserName());
                map.put("deviceId", MyApplication.sUdid);
                break;
            case "FloatIsShow":
                // The float-ad query and the close call send the same three parameters: network
                // IP, login name and device id.
                map.put("myIp", ConnectionWork.getNetIp(mActivity));
                map.put("loginKey", LoginUtil.getUserName());
                map.put("deviceId", MyApplication.sUdid);
                break;
            case "closeFloat":
                map.put("myIp", ConnectionWork.getNetIp(mActivity));
                map.put("loginKey", LoginUtil.getUserName());
                map.put("deviceId", MyApplication.sUdid);
                break;
        }
        return map;
    }

    //跳转到商品详情
    private void toProductDetail(int index) {
        // Ignores indexes past the current list, so a tap on a slot left over from an earlier,
        // larger result does nothing.
        if (mHotData != null && mHotData.size() > index) {
            Intent intent = new Intent(mActivity, ProductDetailActivity.class);
            intent.putExtra("id", mHotData.get(index).getId());
            intent.putExtra("name", "");
            intent.putExtra("type", "");
            intent.putExtra("isSecKill", mHotData.get(index).getMarketing_Type());
            mActivity.startActivity(intent);
        }
    }

    private void toBigProductDetail(int index) {
        if (mBigData != null && mBigData.size() > index) {
            Intent intent = new Intent(mActivity, ProductDetailActivity.class);
            // Big-package items carry their product id in Pro_id, unlike hot items, which use
            // getId.
            intent.putExtra("id", mBigData.get(index).getPro_id());
            intent.putExtra("name", "");
            intent.putExtra("type", "");
            intent.putExtra("isSecKill", mBigData.get(index).getMarketing_Type());
            mActivity.startActivity(intent);
        }
    }

    //给推荐商品项赋值
    private void setHotItemData(int position, ImageView imageView, TextView proName, TextView proSpec, TextView proPrice, TextView proUnit, View viewSpecial) {

        HomeProductBean bean = mHotData.get(position);
        // Fields are joined with no separators and string concatenation writes a null field as
        // "null"; e.g. name "A", content "10%", common name "X", form "EC" give "[A]10%XEC".
        String name = "[" + bean.getPro_Name() + "]" + bean.getTotal_Content() + bean.getCommon_Name() + bean.getDosageform();
        String price;   //价格为0时显示展示价格，否则保留两位小数显示
        if (bean.getPrice() == 0) {
            price = bean.getShow_Price();
        } else {
            price = DoubleUtils.format2decimals(bean.getPrice());
        }

        // Skips the image load once the host is finishing, while the text fields are still set.
        if (!mActivity.isFinishing()) {
            MyGlideUtils.loadImage(mActivity, bean.getPic_Url(), imageView);
        }
        proName.setText(name);
        proSpec.setText(bean.getSpec());
        proPrice.setText(price);
        proUnit.setText(MyTextUtils.getString("元/", bean.getUnit()));
        // Marketing_Type 6 shows the slot's marker view; any other value hides it.
        viewSpecial.setVisibility(bean.getMarketing_Type() == 6 ? View.VISIBLE : View.GONE);
    }

    private void setBigItemData(int position, ImageView imageView, TextView proName, TextView proSpec, TextView proPrice, TextView proUnit, View viewSpecial) {

        HomePageBean bean = mBigData.get(position);
        String name = bean.getPro_Name();
        String price;   //价格为0时不显示，否则保留两位小数显示
        // A zero price shows as an empty text instead of a fallback display price as on the hot
        // slots.
        if (bean.getPrice() == 0) {
            price = "";
        } else {
            price = DoubleUtils.format2decimals(bean.getPrice());
        }

        if (!mActivity.isFinishing()) {
            MyGlideUtils.loadImage(mActivity, bean.getPro_img(), imageView);
        }
        proName.setText(name);
        proSpec.setText(bean.getPro_Spec());
        proPrice.setText(price);
        // The unit text is the PriceCompany value alone, with an empty prefix, unlike the hot
        // slots' "元/" prefix.
        proUnit.setText(MyTextUtils.getString("", bean.getPriceCompany()));
        viewSpecial.setVisibility(bean.getMarketing_Type() == 6 ? View.VISIBLE : View.GONE);
    }

    /**
     * 首页商品分类列表
     */
    private void setHomeProductData() {
        mRlHomeProducts.setVisibility(View.VISIBLE);
        List<HomeProductItemBean> list = new ArrayList<>();
        list.add(new HomeProductItemBean("除草剂", mHomePageDataList.getChucaoList()));
        list.add(new HomeProductItemBean("杀虫剂", mHomePageDataList.getShachongList()));
        list.add(new HomeProductItemBean("杀菌剂", mHomePageDataList.getShajunList()));
        list.add(new HomeProductItemBean("调节剂", mHomePageDataList.getTiaojieList()));
        list.add(new HomeProductItemBean("肥料", mHomePageDataList.getFeiliaoList()));
        // Disabling nested scrolling lets the list scroll with the outer MyScrollView instead of
        // on its own.
        mRcyHomeProduct.setNestedScrollingEnabled(false);
        mRcyHomeProduct.setLayoutManager(new LinearLayoutManager(mActivity));
        mRcyHomeProduct.setAdapter(new HomeProductAdapter(list, mActivity));
    }

    //首页中部通栏赋值
    private void setHomeBannerData(List<HomePageBean> centerLinkList) {
        if (centerLinkList != null && centerLinkList.size() > 0) {
            // Below API 18 the banner's margins are set in code to 10 dp on all sides; newer
            // versions keep the layout's margins.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRlBanner.getLayoutParams();
                int margin = mActivity.getResources().getDimensionPixelSize(R.dimen.size_10dp);
                layoutParams.setMargins(margin, margin, margin, margin);
                mRlBanner.setLayoutParams(layoutParams);
            }
            mRlBanner.setVisibility(View.VISIBLE);
            // The guard matters because a fragment's getResources throws IllegalStateException
            // when it is not attached.
            if (isAdded()) {
                MyGlideUtils.loadRoundCornerImage(mActivity, centerLinkList.get(0).getPic_Path(), getResources().getDimensionPixelSize(R.dimen.size_4_5dp), mIvBanner);
            }
        } else {
            mRlBanner.setVisibility(View.GONE);
        }
    }

    /**
     * 首页动态导航
     */
    private void setHomeNavigateData(List<HomePageBean> zhongbudaohang) {
        // A null list leaves the previous grid in place; a non-null one replaces layout manager
        // and adapter.
        if (zhongbudaohang != null) {
            int topSize = zhongbudaohang.size();
            // Span count prefers 5, then 3, else 4: 10 or 15 items give 5 columns, 9 give 3, 7
            // give 4, and an empty list also gives 5 because 0 % 5 is 0.
            int spanCount = 4;
            if (topSize % 5 == 0) {
                spanCount = 5;
            } else if (topSize % 3 == 0) {
                spanCount = 3;
            }
            mRcyNavigate.setLayoutManager(new GridLayoutManager(mActivity, spanCount));
            mRcyNavigate.setAdapter(new HomeNavigateAdapter(zhongbudaohang, mActivity));
        }
    }

    //首页大包装显示
    private void setHomeBigPackage(List<HomePageBean> bigPackage) {
        // Mirrors setCommendData: hide the section, blank all four slots, keep at most four items,
        // then fill from the highest slot down through the fall-through cases.
        Log.i("bigpackage", String.valueOf(bigPackage));
        mflHomeBig.setVisibility(View.GONE);
        if (bigPackage != null && bigPackage.size() > 0) {
            mflHomeBig.setVisibility(View.VISIBLE);
            mRlHomeBig4.setVisibility(View.INVISIBLE);
            mRlHomeBig3.setVisibility(View.INVISIBLE);
            mRlHomeBig2.setVisibility(View.INVISIBLE);
            mRlHomeBig1.setVisibility(View.INVISIBLE);

            if (bigPackage.size() > 4) {
                mBigData = new ArrayList<>();
                mBigData.add(bigPackage.get(0));
                mBigData.add(bigPackage.get(1));
                mBigData.add(bigPackage.get(2));
                mBigData.add(bigPackage.get(3));
            } else {
                mBigData = bigPackage;
            }

            switch (mBigData.size()) {
                case 4:
                    mRlHomeBig4.setVisibility(View.VISIBLE);
                    setBigItemData(3, mIvHomeBigImg4, mTvHomeBigProName4, mTvHomeBigProSpec4, mTvHomeBigProPrice4, mTvHomeBigProUnit4, mViewBigSpecial4);
                case 3:
                    mRlHomeBig3.setVisibility(View.VISIBLE);
                    setBigItemData(2, mIvHomeBigImg3, mTvHomeBigProName3, mTvHomeBigProSpec3, mTvHomeBigProPrice3, mTvHomeBigProUnit3, mViewBigSpecial3);
                case 2:
                    mRlHomeBig2.setVisibility(View.VISIBLE);
                    setBigItemData(1, mIvHomeBigImg2, mTvHomeBigProName2, mTvHomeBigProSpec2, mTvHomeBigProPrice2, mTvHomeBigProUnit2, mViewBigSpecial2);
                case 1:
                    mRlHomeBig1.setVisibility(View.VISIBLE);
                    setBigItemData(0, mIvHomeBigImg1, mTvHomeBigProName1, mTvHomeBigProSpec1, mTvHomeBigProPrice1, mTvHomeBigProUnit1, mViewBigSpecial1);
                    break;
            }
        }
    }

    /**
     * 首页广告图
     */
    private void setViewPagerData(List<HomePageBean> lunboList) {
        // A null list leaves the dots, pager and carousel as they were; an empty one clears the
        // dots and sets an adapter sized 0.
        if (lunboList != null) {
            //设置轮播图点
            mPointImgList = new ImageView[lunboList.size()];
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Dot margins are raw pixels, not dp.
            params.setMargins(5, 0, 5, 0);
            // Old dots are removed so a reload does not append a second row.
            mLlVpPoint.removeAllViews();
            for (int i = 0; i < lunboList.size(); i++) {
                //循环加入点
                mPointImgList[i] = new ImageView(mActivity);
                // The first dot starts highlighted, matching the start position below, which is a
                // multiple of the list size.
                if (i == 0) {
                    mPointImgList[i].setBackgroundResource(R.drawable.yuan);
                } else {
                    mPointImgList[i].setBackgroundResource(R.drawable.yuan_w);
                }
                mLlVpPoint.addView(mPointImgList[i], params);
            }
            //点击广告图跳转活动
            mVpHomePage.setAdapter(new NyVpAdapter(lunboList.size()) {
                @Override
                protected View getItemView(int position) {
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.view_home_vp_image, null);
                    ImageView imageView = view.findViewById(R.id.iv_image);
                    MyGlideUtils.loadNativeImage(mActivity, lunboList.get(position).getPic_Path(), imageView);
                    // Each page's click posts that image's own type, url and owner as a
                    // HomeClickBean.
                    imageView.setOnClickListener(v -> EventBus.getDefault().post(new HomeClickBean(lunboList.get(position).getType(), lunboList.get(position).getUrl(), lunboList.get(position).getOwner())));
                    return view;
                }
            });

            //设置轮播图起始位置
            if (lunboList.size() > 1) {
                // Starting at size*100 leaves room to swipe backwards, and since it is a multiple
                // of the size, the modulo maps it to image 0.
                mVpHomePage.setCurrentItem(lunboList.size() * 100);
                //实现轮播效果，5秒后切换图片
                mHandler.postDelayed(mVpRunnable, 5000);
            }
        }
    }
}
