/*
 * Renders a sectioned sub-category list. Header rows show the section title in the accent colour
 * beside a bar of the same colour, and item rows show a sub-category's name and image. The accent
 * set by setSelectBg applies to headers bound after the call.
 */
package com.example.nyapp.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.ClassificationBean;
import com.example.nyapp.classes.ClassificationSection;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;

public class ClassificationRightAdapter extends BaseSectionQuickAdapter<ClassificationSection, BaseViewHolder> {

    private Activity mContext;
    /**
     * Colour resource id used for both the header text and the header bar background.
     */
    private int mTextColor = R.color.bg_home_type_1;

    public ClassificationRightAdapter(List<ClassificationSection> data, Activity context) {
        super(R.layout.rcy_classification_right_item, R.layout.rcy_classification_right_title, data);
        mContext = context;
    }

    public void setSelectBg(int mTextColor) {
        this.mTextColor = mTextColor;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ClassificationSection item) {
        helper.setText(R.id.tv_title, item.header)
                .setTextColor(R.id.tv_title, mContext.getResources().getColor(mTextColor))
                .setBackgroundRes(R.id.view_linear, mTextColor);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassificationSection item) {
        // A row without a sub-category is skipped, leaving its views as they were.
        ClassificationBean.DataBean.SubCateBeanList.SubCateBean subCateBean = item.t;
        if (subCateBean != null) {
            helper.setText(R.id.tv_name, subCateBean.getName());
            MyGlideUtils.loadImage(mContext, subCateBean.getCate_Img(), helper.getView(R.id.iv_pic));
        }
    }
}
