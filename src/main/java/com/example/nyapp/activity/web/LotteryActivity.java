/*
 * Opens the lottery page in WebViewActivity with a fixed title and a URL built from the logged-in
 * user name and the device id, instead of reading both from intent extras.
 */
package com.example.nyapp.activity.web;

import com.example.nyapp.application.MyApplication;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.LoginUtil;

/**
 * 活动页的抽奖网页
 */
public class LotteryActivity extends WebViewActivity {

    @Override
    protected String getPageTitle() {
        return "幸运抽奖";
    }

    @Override
    protected String getPageUrl() {
        return UrlContact.WEB_URL_STRING + "/Activity/Lottery?loginKey=" + LoginUtil.getUserName() + "&deviceId=" + MyApplication.sUdid;
    }
}
