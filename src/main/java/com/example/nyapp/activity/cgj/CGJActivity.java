/*
 * Builds a promotional product page with a background banner, three banner images that open other
 * screens, two grids of four products each, and five countdown slots. Each time the activity
 * resumes it creates a CGJPresenter and asks it for the page data and the countdown list. The
 * presenter reports back through setCGJData and setCountdownBeanData. Those methods fill the views
 * and store the product id and marketing type for each countdown slot, which onViewClicked later
 * reads to open ProductDetailActivity. Pull-to-refresh and the refresh icon repeat the same two
 * requests.
 */
package com.example.nyapp.activity.cgj;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.activity.product.SearchActivity;
import com.example.nyapp.activity.web.LotteryActivity;
import com.example.nyapp.classes.CGJBean;
import com.example.nyapp.classes.CountdownBean;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.img.MyGlideUtils;
import com.example.nyapp.view.CountdownTextView;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the swipe layout's refresh listener and as the view that CGJPresenter calls back,
 * so the presenter drives every data change on this screen.
 */
public class CGJActivity extends BaseActivity implements OnRefreshListener, CGJContract.CGJView {


    /**
     * ButterKnife fills these views. Countdown slot one has a separate name label, while slots two
     * to five each have a name, spec and price label; every slot has a title, picture, timer,
     * inner container and clickable outer layout.
     */
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.rcy_cgj_hotSale)
    RecyclerView mRcyCgjHotSale;
    @BindView(R.id.rcy_cgj_Special)
    RecyclerView mRcyCgjSpecial;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.iv_cgj_bg1)
    ImageView mIvCgjBg1;
    @BindView(R.id.tv_cgj_CountdownTitle1)
    TextView mTvCgjCountdownTitle1;
    @BindView(R.id.tv_cgj_CountdownTitle2)
    TextView mTvCgjCountdownTitle2;
    @BindView(R.id.tv_cgj_CountdownTitle3)
    TextView mTvCgjCountdownTitle3;
    @BindView(R.id.tv_cgj_CountdownTitle4)
    TextView mTvCgjCountdownTitle4;
    @BindView(R.id.tv_cgj_CountdownTitle5)
    TextView mTvCgjCountdownTitle5;
    @BindView(R.id.iv_cgj_Countdown_ProPic1)
    ImageView mIvCgjCountdownProPic1;
    @BindView(R.id.tv_cgj_Countdown_ProNameStr1)
    TextView mTvCgjCountdownProNameStr1;
    @BindView(R.id.tv_cgj_Countdown_ProName1)
    TextView mTvCgjCountdownProName1;
    @BindView(R.id.ctv_cgj_CountdownTime1)
    CountdownTextView mCtvCgjCountdownTime1;
    @BindView(R.id.ll_cgj_Countdown1)
    LinearLayout mLlCgjCountdown1;
    @BindView(R.id.rl_cgj_Countdown1)
    RelativeLayout mRlCgjCountdown1;
    @BindView(R.id.iv_cgj_Countdown_ProPic2)
    ImageView mIvCgjCountdownProPic2;
    @BindView(R.id.tv_cgj_Countdown_ProName2)
    TextView mTvCgjCountdownProName2;
    @BindView(R.id.tv_cgj_Countdown_ProSpec2)
    TextView mTvCgjCountdownProSpec2;
    @BindView(R.id.tv_cgj_Countdown_ProPrice2)
    TextView mTvCgjCountdownProPrice2;
    @BindView(R.id.ctv_cgj_CountdownTime2)
    CountdownTextView mCtvCgjCountdownTime2;
    @BindView(R.id.ll_cgj_Countdown2)
    LinearLayout mLlCgjCountdown2;
    @BindView(R.id.rl_cgj_Countdown2)
    RelativeLayout mRlCgjCountdown2;
    @BindView(R.id.iv_cgj_Countdown_ProPic3)
    ImageView mIvCgjCountdownProPic3;
    @BindView(R.id.tv_cgj_Countdown_ProName3)
    TextView mTvCgjCountdownProName3;
    @BindView(R.id.tv_cgj_Countdown_ProSpec3)
    TextView mTvCgjCountdownProSpec3;
    @BindView(R.id.tv_cgj_Countdown_ProPrice3)
    TextView mTvCgjCountdownProPrice3;
    @BindView(R.id.ctv_cgj_CountdownTime3)
    CountdownTextView mCtvCgjCountdownTime3;
    @BindView(R.id.ll_cgj_Countdown3)
    LinearLayout mLlCgjCountdown3;
    @BindView(R.id.rl_cgj_Countdown3)
    RelativeLayout mRlCgjCountdown3;
    @BindView(R.id.iv_cgj_Countdown_ProPic4)
    ImageView mIvCgjCountdownProPic4;
    @BindView(R.id.tv_cgj_Countdown_ProName4)
    TextView mTvCgjCountdownProName4;
    @BindView(R.id.tv_cgj_Countdown_ProSpec4)
    TextView mTvCgjCountdownProSpec4;
    @BindView(R.id.tv_cgj_Countdown_ProPrice4)
    TextView mTvCgjCountdownProPrice4;
    @BindView(R.id.ctv_cgj_CountdownTime4)
    CountdownTextView mCtvCgjCountdownTime4;
    @BindView(R.id.ll_cgj_Countdown4)
    LinearLayout mLlCgjCountdown4;
    @BindView(R.id.rl_cgj_Countdown4)
    RelativeLayout mRlCgjCountdown4;
    @BindView(R.id.iv_cgj_Countdown_ProPic5)
    ImageView mIvCgjCountdownProPic5;
    @BindView(R.id.tv_cgj_Countdown_ProName5)
    TextView mTvCgjCountdownProName5;
    @BindView(R.id.tv_cgj_Countdown_ProSpec5)
    TextView mTvCgjCountdownProSpec5;
    @BindView(R.id.tv_cgj_Countdown_ProPrice5)
    TextView mTvCgjCountdownProPrice5;
    @BindView(R.id.ctv_cgj_CountdownTime5)
    CountdownTextView mCtvCgjCountdownTime5;
    @BindView(R.id.ll_cgj_Countdown5)
    LinearLayout mLlCgjCountdown5;
    @BindView(R.id.rl_cgj_Countdown5)
    RelativeLayout mRlCgjCountdown5;
    @BindView(R.id.iv_cgj3)
    ImageView mIvCgj3;
    @BindView(R.id.iv_cgj4)
    ImageView mIvCgj4;
    @BindView(R.id.iv_cgj5)
    ImageView mIvCgj5;

    /**
     * The adapter is built once in initView with an empty list and later gets its items through
     * setNewData, so this field and the adapter's own data can point at different lists.
     */
    private HotSaleAdapter mHotSaleAdapter;
    /**
     * After a load this holds the whole list from the server, which can be longer than the four
     * items the adapter is given.
     */
    private List<CGJBean.DataBean.TwoBean> mHotSaleDataList;

    private SpecialAdapter mSpecialAdapter;
    /**
     * Same as the hot-sale list: this holds the full list, and the adapter shows at most its first
     * four items.
     */
    private List<CGJBean.DataBean.FirstBean> mSpecialDataList;

    /**
     * Stays null until the first onResume, which is why the refresh paths check it before use.
     */
    private CGJPresenter mPresenter;

    /**
     * Product ids for countdown slots one to five, filled by setCountdownBeanData. They stay at
     * the int default of 0 until a matching item arrives, and a click on a slot before that sends
     * id 0.
     */
    private int mCountdownProId1;
    private int mCountdownProId2;
    private int mCountdownProId3;
    private int mCountdownProId4;
    private int mCountdownProId5;

    /**
     * Marketing types per slot, set only when the item's vpb is non-null; otherwise the value from
     * an earlier load, or 0, is kept and sent as the isSecKill extra.
     */
    private int mMarketingType1;
    private int mMarketingType2;
    private int mMarketingType3;
    private int mMarketingType4;
    private int mMarketingType5;

    @Override
    protected void setStatus(Bundle savedInstanceState) {
        // Passing null as the view to offset lets the status bar sit transparently over the top of
        // the layout.
        StatusBarUtil.setTransparentForImageView(this, null);

    }

    @Override
    public void initView() {
        // The swipe layout starts hidden and stays hidden until setCGJData receives non-null data,
        // so the user sees nothing or the refresh area until the first successful load.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setVisibility(View.GONE);


        // Nested scrolling is turned off so that both grids scroll with the outer swipe container
        // instead of handling drags themselves.
        mRcyCgjHotSale.setHasFixedSize(true);
        mRcyCgjHotSale.setNestedScrollingEnabled(false);

        mRcyCgjSpecial.setHasFixedSize(true);
        mRcyCgjSpecial.setNestedScrollingEnabled(false);

        // Both adapters start with an empty list and an empty picture URL. setCGJData swaps in
        // real values only when the server returns a non-empty list.
        mHotSaleDataList = new ArrayList<>();
        mHotSaleAdapter = new HotSaleAdapter(mHotSaleDataList, this);
        mHotSaleAdapter.setPicUrl("");
        // Two columns, so the four items at most that setCGJData passes fill two rows.
        mRcyCgjHotSale.setLayoutManager(new GridLayoutManager(this, 2));
        mRcyCgjHotSale.setAdapter(mHotSaleAdapter);
        // position indexes the items the adapter shows, which a load with an empty list leaves
        // in place while the field is replaced.
        mHotSaleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The empty name and type extras and the marketing type under isSecKill match what the
            // countdown slots send, so every path into ProductDetailActivity builds the same
            // extras.
            Intent detailIntent = new Intent(this, ProductDetailActivity.class);
            detailIntent.putExtra("id", mHotSaleAdapter.getData().get(position).getId());
            detailIntent.putExtra("name", "");
            detailIntent.putExtra("type", "");
            detailIntent.putExtra("isSecKill", mHotSaleAdapter.getData().get(position).getMarketing_Type());
            startActivity(detailIntent);
        });

        mSpecialDataList = new ArrayList<>();
        mSpecialAdapter = new SpecialAdapter(mSpecialDataList, this);
        mSpecialAdapter.setPicUrl("");
        mRcyCgjSpecial.setLayoutManager(new GridLayoutManager(this, 2));
        mRcyCgjSpecial.setAdapter(mSpecialAdapter);
        // Reads from the adapter's data rather than mSpecialDataList, because that field holds the
        // full server list while the adapter may hold only its first four items.
        mSpecialAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent detailIntent = new Intent(this, ProductDetailActivity.class);
            detailIntent.putExtra("id", mSpecialAdapter.getData().get(position).getId());
            detailIntent.putExtra("name", "");
            detailIntent.putExtra("type", "");
            detailIntent.putExtra("isSecKill", mSpecialAdapter.getData().get(position).getMarketing_Type());
            startActivity(detailIntent);
        });


    }

    @Override
    public int initLayout() {
        return R.layout.activity_cgj;
    }

    @Override
    public Map<String, String> getParams(String key) {
        return null;
    }

    /**
     * A new presenter and fresh requests on every resume mean that coming back from a detail or
     * search screen reloads both the page and the countdowns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter = new CGJPresenter(this);
        // Page number 1 is passed on every call in this class, so only the first page is ever
        // requested here.
        mPresenter.getCGJData(1);
        mPresenter.getCountdownBeanData();
    }

    @Override
    public void onRefresh() {
        // The refresh indicator is cleared at once rather than after the response arrives; loading
        // feedback comes from the presenter calling showProgressDialog instead.
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        // onRefresh can fire before onResume has created the presenter, and in that case the
        // refresh does nothing.
        if (null != mPresenter) {
            mPresenter.getCGJData(1);
            mPresenter.getCountdownBeanData();
        }
    }


    /**
     * A single handler serves the navigation buttons, the three banner images and the five
     * countdown slots; the slot branches send whatever id and marketing type the last countdown
     * load stored.
     */
    @OnClick({R.id.iv_refresh, R.id.ll_homeSearch, R.id.layout_back, R.id.iv_cgj3, R.id.iv_cgj4, R.id.iv_cgj5, R.id.rl_cgj_Countdown1, R.id.rl_cgj_Countdown2, R.id.rl_cgj_Countdown3, R.id.rl_cgj_Countdown4, R.id.rl_cgj_Countdown5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_refresh:
                // Shares the retry path of onRefresh; this icon sits in mLlRefresh, which
                // setCGJData shows when the page data comes back null.
                if (null != mPresenter) {
                    mPresenter.getCGJData(1);
                    mPresenter.getCountdownBeanData();
                }
                break;
            case R.id.ll_homeSearch:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.layout_back:
                finish();
                break;
            // The three banner images open the full hot-sale list, the full special list and the
            // lottery page respectively.
            case R.id.iv_cgj3:
                startActivity(new Intent(this, HotSaleActivity.class));
                break;
            case R.id.iv_cgj4:
                startActivity(new Intent(this, SpecialActivity.class));
                break;
            case R.id.iv_cgj5:
                startActivity(new Intent(this, LotteryActivity.class));
                break;
            // Slot one's extras come from the type-1 countdown item; slots two to five use the
            // type-2 items in server order.
            case R.id.rl_cgj_Countdown1:
                Intent detailIntent = new Intent(this, ProductDetailActivity.class);
                detailIntent.putExtra("id", mCountdownProId1);
                detailIntent.putExtra("name", "");
                detailIntent.putExtra("type", "");
                detailIntent.putExtra("isSecKill", mMarketingType1);
                startActivity(detailIntent);
                break;
            case R.id.rl_cgj_Countdown2:
                Intent detailIntent2 = new Intent(this, ProductDetailActivity.class);
                detailIntent2.putExtra("id", mCountdownProId2);
                detailIntent2.putExtra("name", "");
                detailIntent2.putExtra("type", "");
                detailIntent2.putExtra("isSecKill", mMarketingType2);
                startActivity(detailIntent2);
                break;
            case R.id.rl_cgj_Countdown3:
                Intent detailIntent3 = new Intent(this, ProductDetailActivity.class);
                detailIntent3.putExtra("id", mCountdownProId3);
                detailIntent3.putExtra("name", "");
                detailIntent3.putExtra("type", "");
                detailIntent3.putExtra("isSecKill", mMarketingType3);
                startActivity(detailIntent3);
                break;
            case R.id.rl_cgj_Countdown4:
                Intent detailIntent4 = new Intent(this, ProductDetailActivity.class);
                detailIntent4.putExtra("id", mCountdownProId4);
                detailIntent4.putExtra("name", "");
                detailIntent4.putExtra("type", "");
                detailIntent4.putExtra("isSecKill", mMarketingType4);
                startActivity(detailIntent4);
                break;
            case R.id.rl_cgj_Countdown5:
                Intent detailIntent5 = new Intent(this, ProductDetailActivity.class);
                detailIntent5.putExtra("id", mCountdownProId5);
                detailIntent5.putExtra("name", "");
                detailIntent5.putExtra("type", "");
                detailIntent5.putExtra("isSecKill", mMarketingType5);
                startActivity(detailIntent5);
                break;
        }
    }

    /**
     * A null result counts as a failed load: the content is hidden and the refresh area is shown
     * instead. A non-null result shows the content, even if both product lists in it are empty.
     */
    @Override
    public void setCGJData(CGJBean.DataBean data) {
        if (null != data) {
            mSwipeToLoadLayout.setVisibility(View.VISIBLE);
            mLlRefresh.setVisibility(View.GONE);

            // The photo fields map to views by index, not in order: photo 6 is the background, 4
            // the hot-sale banner, 1 the special banner and 3 the lottery banner. Photos 5 and 2
            // go to the two adapters below.
            MyGlideUtils.loadNativeImage(this, data.getActPhoto6(), mIvCgjBg1);
            MyGlideUtils.loadNativeImage(this, data.getActPhoto4(), mIvCgj3);
            MyGlideUtils.loadNativeImage(this, data.getActPhoto1(), mIvCgj4);
            MyGlideUtils.loadNativeImage(this, data.getActPhoto3(), mIvCgj5);


            // When the new list is null or empty, the adapter keeps its previous items and picture
            // URL, so a refresh that returns no products leaves the old grid on screen.
            mHotSaleDataList = data.getTwo();
            if (null != mHotSaleDataList && mHotSaleDataList.size() > 0) {
                mHotSaleAdapter.setPicUrl(data.getActPhoto5());
                // Caps the grid at four items. For example, 7 items give subList(0, 4) and show 4,
                // while 3 items are passed whole. subList returns a view backed by the server list
                // rather than a copy.
                mHotSaleAdapter.setNewData(mHotSaleDataList.size() > 4 ? mHotSaleDataList.subList(0, 4) : mHotSaleDataList);
            }

            mSpecialDataList = data.getFirst();
            if (null != mSpecialDataList && mSpecialDataList.size() > 0) {
                mSpecialAdapter.setPicUrl(data.getActPhoto2());
                // Same four-item cap as the hot-sale grid, with photo 2 as the adapter's picture
                // URL.
                mSpecialAdapter.setNewData(mSpecialDataList.size() > 4 ? mSpecialDataList.subList(0, 4) : mSpecialDataList);
            }
        } else {
            // The refresh area shown here holds iv_refresh, whose click repeats both requests.
            mSwipeToLoadLayout.setVisibility(View.GONE);
            mLlRefresh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCountdownBeanData(List<CountdownBean.DataBean> data) {
        if (data != null) {
            // Every timer is stopped before being set up again. A slot that gets no item in this
            // load is left stopped; slots two to five are also hidden.
            mCtvCgjCountdownTime1.stop();
            mCtvCgjCountdownTime2.stop();
            mCtvCgjCountdownTime3.stop();
            mCtvCgjCountdownTime4.stop();
            mCtvCgjCountdownTime5.stop();

            // Only the first item with type 1 fills slot one, and the break skips any later ones.
            // With no type-1 item, slot one keeps its old text and picture but its timer stays
            // stopped.
            for (CountdownBean.DataBean countdown : data) {
                if (countdown.getType() == 1) {
                    mCountdownProId1 = countdown.getProId();

                    mTvCgjCountdownTitle1.setText(MyTextUtils.getString(countdown.getBeginTime(), "场"));
                    // When existence is 1 the timer starts at 0 seconds; otherwise it counts down
                    // the server's seconds value. For example, existence 0 with 3600 seconds
                    // starts an hour-long countdown.
                    mCtvCgjCountdownTime1.init("", countdown.getExistence() == 1 ? 0L : countdown.getSeconds());
                    mCtvCgjCountdownTime1.start();

                    // An existence of 1 disables the container and the timer. The label's
                    // background uses one of two hex colours according to the same test.
                    mLlCgjCountdown1.setEnabled(countdown.getExistence() != 1);
                    mCtvCgjCountdownTime1.setEnabled(countdown.getExistence() != 1);
                    mTvCgjCountdownProNameStr1.setBackgroundColor(Color.parseColor(countdown.getExistence() == 1 ? "#999999" : "#009942"));

                    // When vpb is null the picture and marketing type keep their previous values,
                    // while the id and title above are already updated.
                    CountdownBean.DataBean.VpbBean vpb = countdown.getVpb();
                    if (null != vpb) {
                        mMarketingType1 = vpb.getMarketing_Type();

                        MyGlideUtils.loadImage(CGJActivity.this, vpb.getPic_Url(), mIvCgjCountdownProPic1);
                    }
                    break;
                }
            }

            // Type-2 items are gathered in server order and fill slots two to five in that order:
            // the first goes to slot two, the fourth to slot five.
            List<CountdownBean.DataBean> type2List = new ArrayList<>();
            for (CountdownBean.DataBean countdown : data) {
                if (countdown.getType() == 2) {
                    type2List.add(countdown);
                }
            }

            // Anything past the fourth type-2 item is dropped, so six type-2 items fill slots two
            // to five and the last two are ignored.
            if (type2List.size() > 4) {
                type2List = type2List.subList(0, 4);
            }

            // Each of slots two to five is shown only when the list has an item for it; otherwise
            // it is made INVISIBLE, which keeps its space in the layout. With 2 items, slots two
            // and three are filled and four and five are hidden.
            if (type2List.size() > 0) {
                mRlCgjCountdown2.setVisibility(View.VISIBLE);

                // Unlike slot one, this timer always gets the server's seconds value; existence
                // only decides the enabled state below.
                mCtvCgjCountdownTime2.init("", type2List.get(0).getSeconds());
                mCtvCgjCountdownTime2.start();
                mCountdownProId2 = type2List.get(0).getProId();
                mTvCgjCountdownTitle2.setText(MyTextUtils.getString(type2List.get(0).getBeginTime(), "场"));


                // An existence of 1 disables the container and the timer, but the slot stays
                // visible and clickable through its outer layout.
                mLlCgjCountdown2.setEnabled(type2List.get(0).getExistence() != 1);
                mCtvCgjCountdownTime2.setEnabled(type2List.get(0).getExistence() != 1);
                CountdownBean.DataBean.VpbBean vpb = type2List.get(0).getVpb();
                // Name, spec and price are set only inside this check, so a null vpb leaves the
                // slot's previous labels in place.
                if (null != vpb) {
                    mMarketingType2 = vpb.getMarketing_Type();

                    MyGlideUtils.loadImage(CGJActivity.this, vpb.getPic_Url(), mIvCgjCountdownProPic2);
                    mTvCgjCountdownProName2.setText(MyTextUtils.getString("[" + vpb.getPro_Name() + "]"));
                    mTvCgjCountdownProSpec2.setText(vpb.getSpec());

                    // The unit comes from the text after the first slash in the spec. For example,
                    // "500g/瓶" splits into two parts and gives "元/瓶", while "500g" has one part
                    // and gives an empty unit. For "a/b/c" only "b" is used.
                    String[] str = vpb.getSpec().split("/");
                    String danwei = "";
                    if (str.length > 1) {
                        danwei = "元/" + str[1];
                    }
                    mTvCgjCountdownProPrice2.setText(MyTextUtils.getString(vpb.getPrice(), danwei));
                }
            } else {
                // INVISIBLE rather than GONE, so the grid of countdown slots keeps its shape when
                // fewer than four type-2 items arrive.
                mRlCgjCountdown2.setVisibility(View.INVISIBLE);
            }

            // Slot three works like slot two but takes the second type-2 item.
            if (type2List.size() > 1) {
                mRlCgjCountdown3.setVisibility(View.VISIBLE);

                mCtvCgjCountdownTime3.init("", type2List.get(1).getSeconds());
                mCtvCgjCountdownTime3.start();
                mCountdownProId3 = type2List.get(1).getProId();
                mTvCgjCountdownTitle3.setText(MyTextUtils.getString(type2List.get(1).getBeginTime(), "场"));


                mLlCgjCountdown3.setEnabled(type2List.get(1).getExistence() != 1);
                mCtvCgjCountdownTime3.setEnabled(type2List.get(1).getExistence() != 1);
                CountdownBean.DataBean.VpbBean vpb = type2List.get(1).getVpb();
                if (null != vpb) {
                    mMarketingType3 = vpb.getMarketing_Type();

                    MyGlideUtils.loadImage(CGJActivity.this, vpb.getPic_Url(), mIvCgjCountdownProPic3);
                    mTvCgjCountdownProName3.setText(MyTextUtils.getString("[" + vpb.getPro_Name() + "]"));
                    mTvCgjCountdownProSpec3.setText(vpb.getSpec());

                    String[] str = vpb.getSpec().split("/");
                    String danwei = "";
                    if (str.length > 1) {
                        danwei = "元/" + str[1];
                    }
                    mTvCgjCountdownProPrice3.setText(MyTextUtils.getString(vpb.getPrice(), danwei));
                }
            } else {
                mRlCgjCountdown3.setVisibility(View.INVISIBLE);
            }

            // Slot four takes the third type-2 item, with the same visibility, timer,
            // enabled-state and unit rules as slot two.
            if (type2List.size() > 2) {
                mRlCgjCountdown4.setVisibility(View.VISIBLE);

                mCtvCgjCountdownTime4.init("", type2List.get(2).getSeconds());
                mCtvCgjCountdownTime4.start();
                mCountdownProId4 = type2List.get(2).getProId();
                mTvCgjCountdownTitle4.setText(MyTextUtils.getString(type2List.get(2).getBeginTime(), "场"));


                mLlCgjCountdown4.setEnabled(type2List.get(2).getExistence() != 1);
                mCtvCgjCountdownTime4.setEnabled(type2List.get(2).getExistence() != 1);
                CountdownBean.DataBean.VpbBean vpb = type2List.get(2).getVpb();
                if (null != vpb) {
                    mMarketingType4 = vpb.getMarketing_Type();

                    MyGlideUtils.loadImage(CGJActivity.this, vpb.getPic_Url(), mIvCgjCountdownProPic4);
                    mTvCgjCountdownProName4.setText(MyTextUtils.getString("[" + vpb.getPro_Name() + "]"));
                    mTvCgjCountdownProSpec4.setText(vpb.getSpec());

                    String[] str = vpb.getSpec().split("/");
                    String danwei = "";
                    if (str.length > 1) {
                        danwei = "元/" + str[1];
                    }
                    mTvCgjCountdownProPrice4.setText(MyTextUtils.getString(vpb.getPrice(), danwei));
                }
            } else {
                mRlCgjCountdown4.setVisibility(View.INVISIBLE);
            }

            // Slot five takes the fourth and last type-2 item that is kept after the four-item
            // cap.
            if (type2List.size() > 3) {
                mRlCgjCountdown5.setVisibility(View.VISIBLE);

                mCtvCgjCountdownTime5.init("", type2List.get(3).getSeconds());
                mCtvCgjCountdownTime5.start();
                mCountdownProId5 = type2List.get(3).getProId();
                mTvCgjCountdownTitle5.setText(MyTextUtils.getString(type2List.get(3).getBeginTime(), "场"));


                mLlCgjCountdown5.setEnabled(type2List.get(3).getExistence() != 1);
                mCtvCgjCountdownTime5.setEnabled(type2List.get(3).getExistence() != 1);
                CountdownBean.DataBean.VpbBean vpb = type2List.get(3).getVpb();
                if (null != vpb) {
                    mMarketingType5 = vpb.getMarketing_Type();

                    MyGlideUtils.loadImage(CGJActivity.this, vpb.getPic_Url(), mIvCgjCountdownProPic5);
                    mTvCgjCountdownProName5.setText(MyTextUtils.getString("[" + vpb.getPro_Name() + "]"));
                    mTvCgjCountdownProSpec5.setText(vpb.getSpec());

                    String[] str = vpb.getSpec().split("/");
                    String danwei = "";
                    if (str.length > 1) {
                        danwei = "元/" + str[1];
                    }
                    mTvCgjCountdownProPrice5.setText(MyTextUtils.getString(vpb.getPrice(), danwei));
                }
            } else {
                mRlCgjCountdown5.setVisibility(View.INVISIBLE);
            }


        }
    }


    /**
     * The presenter calls these two methods around its requests, and both pass straight to
     * BaseActivity's loading dialog.
     */
    @Override
    public void showProgressDialog() {
        showLoadingDialog();
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }
}
