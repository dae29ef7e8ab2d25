/*
 * Binds each home-page product group, splitting its page beans by Show_Type. Type 1 beans go into
 * a two-column picture grid and type 2 beans into a three-column text grid, while the first type 3
 * bean becomes a banner image. Every click is posted as a HomeClickBean on the default EventBus,
 * so navigation is left to whatever subscribes there. Both nested adapters and their click
 * listeners are created again each time a row is bound.
 */
package com.example.nyapp.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.activity.main.MainActivity;
import com.example.nyapp.classes.HomeClickBean;
import com.example.nyapp.classes.HomePageBean;
import com.example.nyapp.classes.HomeProductItemBean;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeProductAdapter extends BaseQuickAdapter<HomeProductItemBean, BaseViewHolder> {
    private MainActivity mActivity;

    public HomeProductAdapter(List<HomeProductItemBean> data, MainActivity context) {
        super(R.layout.rcy_home_product_item, data);
        mActivity = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeProductItemBean item) {
        if (item != null) {
            List<HomePageBean> homePageBean = item.getPageBeanList();
            ImageView ivType = holder.getView(R.id.iv_type);
            RecyclerView rcyPic = holder.getView(R.id.rcy_home_product_pic);
            RecyclerView rcyText = holder.getView(R.id.rcy_home_product_text);
            // Fresh lists on every bind mean each nested grid holds only this item's beans.
            // Show_Type values other than 1, 2 and 3 are dropped.
            List<HomePageBean> showType3List = new ArrayList<>();
            List<HomePageBean> productPicList = new ArrayList<>();
            List<HomePageBean> productTextList = new ArrayList<>();
            if (homePageBean != null && homePageBean.size() > 0) {
                for (HomePageBean pageBean : homePageBean) {
                    int show_Type = pageBean.getShow_Type();
                    if (show_Type == 1) {
                        productPicList.add(pageBean);
                    } else if (show_Type == 2) {
                        productTextList.add(pageBean);
                    } else if (show_Type == 3) {
                        showType3List.add(pageBean);
                    }
                }
            }

            // Hidden first so a recycled row never keeps an earlier item's banner. It is shown
            // again only when a type 3 bean has a non-empty picture path.
            ivType.setVisibility(View.GONE);
            if (showType3List.size() > 0) {
                // Only the first type 3 bean is used; any others are ignored.
                HomePageBean pageBean = showType3List.get(0);
                String pic_path = pageBean.getPic_Path();
                if (!TextUtils.isEmpty(pic_path)) {
                    ivType.setVisibility(View.VISIBLE);
                    MyGlideUtils.loadImage(mActivity, pic_path, ivType);
                    // The banner posts the bean's own type, url and owner.
                    ivType.setOnClickListener(v -> EventBus.getDefault().post(new HomeClickBean(pageBean.getType(), pageBean.getUrl(), pageBean.getOwner())));
                }
            }

            // 产品图片
            GridLayoutManager picLayoutManager = new GridLayoutManager(mActivity, 2);
            rcyPic.setLayoutManager(picLayoutManager);
            HomeProductPicAdapter productPicAdapter = new HomeProductPicAdapter(productPicList, mActivity);
            rcyPic.setAdapter(productPicAdapter);
            // A picture click posts CLICK_PRODUCT with the product id as text and an empty owner.
            // The position indexes productPicList, the list this adapter was built from.
            productPicAdapter.setOnItemClickListener((adapter, view, position) -> EventBus.getDefault().post(new HomeClickBean(MainActivity.CLICK_PRODUCT, String.valueOf(productPicList.get(position).getPro_id()), "")));
            // 产品标题
            GridLayoutManager textLayoutManager = new GridLayoutManager(mActivity, 3);
            rcyText.setLayoutManager(textLayoutManager);
            // The group title is passed on so the text grid can pick its colour pair.
            HomeProductTextAdapter productTextAdapter = new HomeProductTextAdapter(productTextList, item.getTitle(), mActivity);
            rcyText.setAdapter(productTextAdapter);
            productTextAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Unlike pictures, a text item posts its own type, url and owner.
                HomePageBean pageBean = productTextList.get(position);
                EventBus.getDefault().post(new HomeClickBean(pageBean.getType(), pageBean.getUrl(), pageBean.getOwner()));
            });
        }
    }
}
