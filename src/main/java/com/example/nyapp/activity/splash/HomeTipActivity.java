/*
 * Shows a swipeable guide of poster pictures with a row of dot indicators, then opens MainActivity
 * and finishes. initView registers the page listener and then starts the ad request. A network
 * error, a false result flag or an empty picture list sends the user straight to MainActivity. A
 * successful reply goes to setData, which builds the pages and dots and sets the shared
 * mProImgList, mPointImgs and isLastPage state that the page listener reads. Every key press is
 * consumed, so Back cannot leave the guide.
 */
package com.example.nyapp.activity.splash;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.main.MainActivity;
import com.example.nyapp.adapter.MyVpAdapter;
import com.example.nyapp.classes.PictureBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.img.MyGlideUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class HomeTipActivity extends BaseActivity {


    @BindView(R.id.vp_home_tip)
    ViewPager mVpHomeTip;
    @BindView(R.id.ll_point_group)
    LinearLayout mLlPointGroup;
    /**
     * Set by onPageSelected and, for a single picture, by setData, because no selection callback
     * fires for the first page.
     */
    private boolean isLastPage = false;//是否是最后一页
    /**
     * True only while the pager reports the dragging state.
     */
    private boolean isDragPage = false;//是否拖动
    /**
     * One dot per page, and array index equals page position, which the selection loop relies on.
     */
    private ImageView[] mPointImgs;
    private List<String> mProImgList;

    @Override
    public int initLayout() {
        return R.layout.activity_home_tip;
    }

    @Override
    public void initView() {
        //ViewPager 的监听
        mVpHomeTip.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //在最后一页&拖动状态&已经不能滚动的状态&趋于静止；一次拖动有多次回调，只打开一次首页
                if (isLastPage && isDragPage && positionOffsetPixels == 0 && !isFinishing()) {
                    startActivity(new Intent(HomeTipActivity.this, MainActivity.class));
                    //销毁引导页
                    finish();
                }
            }

            @Override
            public void onPageSelected(int position) {
                //当前页等于最后一页说明进入了最后一页
                isLastPage = (position == mProImgList.size() - 1);
                for (int i = 0; i < mPointImgs.length; i++) {
                    // Repaints every dot each time, so exactly one dot shows the pressed image.
                    if (position == i) {
                        //选中
                        mPointImgs[i].setImageResource(R.drawable.vp_point_pressed_bg);
                    } else {
                        //默认
                        mPointImgs[i].setImageResource(R.drawable.vp_point_normal_bg);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only dragging sets the flag; any other state clears it.
                isDragPage = (state == ViewPager.SCROLL_STATE_DRAGGING);
            }
        });
        // The listener is registered before the request, so it is in place before setData attaches
        // an adapter.
        initData();
    }

    /**
     * 请求网络的首页海报图片
     */
    private void initData() {
        HashMap<String, String> paramMap = new HashMap<>();
        // The type value is sent as is to select which pictures the ad URL returns.
        paramMap.put("type", "4");
        MyOkHttpUtils
                .getData(UrlContact.getAdUrl(), paramMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request skips the guide entirely.
                        startActivity(new Intent(HomeTipActivity.this, MainActivity.class));
                        //销毁引导页
                        finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        PictureBean pictureBean = GsonUtils.getInstance().fromJson(response, PictureBean.class);
                        // Only a true result with at least one picture shows the guide; a null
                        // bean or empty list falls through to MainActivity.
                        if (pictureBean != null && pictureBean.isResult()) {
                            List<PictureBean.DataBean> imgList = pictureBean.getData();
                            if (imgList != null && imgList.size() > 0) {
                                setData(imgList);
                            } else {
                                startActivity(new Intent(HomeTipActivity.this, MainActivity.class));
                                //销毁引导页
                                finish();
                            }
                        } else {
                            startActivity(new Intent(HomeTipActivity.this, MainActivity.class));
                            //销毁引导页
                            finish();
                        }
                    }
                });
    }


    /**
     * 填充数据
     */
    private void setData(List<PictureBean.DataBean> mImgList) {
        // Clears old dots so a repeat call does not stack extra indicators.
        mLlPointGroup.removeAllViews();
        mProImgList = new ArrayList<String>();
        for (PictureBean.DataBean b : mImgList
                ) {
            // Only the picture paths are kept; their count fixes the page count and the last
            // index.
            mProImgList.add(b.getPic_Path());
        }
        //准备点
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
        params.setMargins(5, 0, 5, 0);
        if (mProImgList != null) {
            ArrayList<View> mImgs = new ArrayList<>();
            mPointImgs = new ImageView[mProImgList.size()];
            for (int i = 0; i < mProImgList.size(); i++) {
                // Inflated without a parent; the adapter attaches each page to the pager.
                View viewPager_item = LayoutInflater.from(this).inflate(R.layout.view_home_tip_vp_image, null);
                //找到布局控件
                ImageView iv_homeTip = viewPager_item.findViewById(R.id.iv_homeTip);
                MyGlideUtils.loadNativeImage(this, mProImgList.get(i), iv_homeTip);
                mImgs.add(viewPager_item);
                //准备点图片
                ImageView pointImg = new ImageView(this);
                mPointImgs[i] = pointImg;
                //第一个点默认选中
                if (i == 0) {
                    mPointImgs[i].setImageResource(R.drawable.vp_point_pressed_bg);
                } else {
                    mPointImgs[i].setImageResource(R.drawable.vp_point_normal_bg);
                }
                //将点加入到布局中
                mLlPointGroup.addView(mPointImgs[i], params);
            }
            MyVpAdapter adapter = new MyVpAdapter(mImgs);
            // Setting the adapter shows page 0, which matches the dot pre-selected in the loop.
            mVpHomeTip.setAdapter(adapter);
            // onPageSelected is not called for the first page, so one picture is already the last
            isLastPage = mProImgList.size() == 1;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both the Back case and the fallthrough return true, so every key is consumed and the
        // activity is left only through the pager or the request outcomes.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }

        return true;
    }
}
