/*
 * Keyword response: a success flag and a plain list of keyword strings, left null when the key is
 * absent.
 */
package com.example.nyapp.classes;

import java.util.List;

/**
 * 搜索词：热门搜索或输入时的联想词
 */
public class SearchKeywordBean {
    private boolean Result;
    private List<String> Data;

    public boolean isResult() {
        return Result;
    }

    public List<String> getData() {
        return Data;
    }
}
