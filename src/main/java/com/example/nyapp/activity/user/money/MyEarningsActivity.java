/*
 * Reuses RecordListActivity for the earnings history, supplying only the screen title and the URL
 * its records are loaded from.
 */
package com.example.nyapp.activity.user.money;

import com.example.nyapp.activity.RecordListActivity;
import com.example.nyapp.constants.UrlContact;

/**
 * 我的收益
 */
public class MyEarningsActivity extends RecordListActivity {

    @Override
    protected String getRecordTitle() {
        return "我的收益";
    }

    @Override
    protected String getRecordUrl() {
        return UrlContact.getMyEarningsUrl();
    }
}
