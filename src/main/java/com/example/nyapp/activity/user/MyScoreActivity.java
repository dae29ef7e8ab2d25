/*
 * Reuses RecordListActivity for the score history, supplying only its title and the URL it loads
 * records from.
 */
package com.example.nyapp.activity.user;

import com.example.nyapp.activity.RecordListActivity;
import com.example.nyapp.constants.UrlContact;

/**
 * 我的积分
 */
public class MyScoreActivity extends RecordListActivity {

    @Override
    protected String getRecordTitle() {
        return "我的积分";
    }

    @Override
    protected String getRecordUrl() {
        return UrlContact.getMyScoreUrl();
    }
}
