/*
 * Maps a product category name to a background color resource by matching its leading characters,
 * and falls back to the first color for null or unmatched names.
 */
package com.example.nyapp.util;

import com.example.nyapp.R;

/**
 * 商品大类对应的颜色：除草剂、杀虫剂、杀菌剂、调节剂、肥料，其他同除草剂
 */
public class ProTypeBgUtils {

    public static int getTypeRes(String typeName) {
        if (typeName == null) {
            return R.color.bg_home_type_1;
        }
        if (typeName.startsWith("杀虫")) {
            return R.color.bg_home_type_2;
        } else if (typeName.startsWith("杀菌")) {
            return R.color.bg_home_type_3;
        } else if (typeName.startsWith("调节")) {
            return R.color.bg_home_type_4;
        } else if (typeName.contains("肥")) {
            return R.color.bg_home_type_5;
        }
        return R.color.bg_home_type_1;
    }
}
