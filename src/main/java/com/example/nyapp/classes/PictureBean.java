/*
 * The reply with the guide page images. Each DataBean holds only an image path, and Data is null
 * when absent.
 */
package com.example.nyapp.classes;

import java.util.List;

/**
 * 图片列表（引导页）
 */
public class PictureBean {
    private boolean Result;
    private List<DataBean> Data;

    public boolean isResult() {
        return Result;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String Pic_Path;

        public String getPic_Path() {
            return Pic_Path;
        }
    }
}
