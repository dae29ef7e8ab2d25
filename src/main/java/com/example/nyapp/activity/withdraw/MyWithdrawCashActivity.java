/*
 * Shows the user's withdrawal records by giving RecordListActivity a fixed title and the
 * withdrawal list URL; the parent class builds the list itself.
 */
package com.example.nyapp.activity.withdraw;

import com.example.nyapp.activity.RecordListActivity;
import com.example.nyapp.constants.UrlContact;

/**
 * 我的提现
 */
public class MyWithdrawCashActivity extends RecordListActivity {

    @Override
    protected String getRecordTitle() {
        return "我的提现";
    }

    @Override
    protected String getRecordUrl() {
        return UrlContact.getMyWithdrawUrl();
    }
}
