/*
 * Row for the sectioned category list. The header constructor makes a title row from a string; the
 * other constructor wraps one third-level SubCateBean as content.
 */
package com.example.nyapp.classes;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 分类右侧列表：二级分类为标题，三级分类为内容
 */
public class ClassificationSection extends SectionEntity<ClassificationBean.DataBean.SubCateBeanList.SubCateBean> {

    public ClassificationSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ClassificationSection(ClassificationBean.DataBean.SubCateBeanList.SubCateBean t) {
        super(t);
    }
}
