/*
 * Pairs a category title with its list of HomePageBean entries, both set once in the constructor.
 * The list is stored as passed, not copied.
 */
package com.example.nyapp.classes;

import java.util.List;

/**
 * 首页一个商品分类：标题和它的内容
 */
public class HomeProductItemBean {
    private String title;
    private List<HomePageBean> pageBeanList;

    public HomeProductItemBean(String title, List<HomePageBean> pageBeanList) {
        this.title = title;
        this.pageBeanList = pageBeanList;
    }

    public String getTitle() {
        return title;
    }

    public List<HomePageBean> getPageBeanList() {
        return pageBeanList;
    }
}
