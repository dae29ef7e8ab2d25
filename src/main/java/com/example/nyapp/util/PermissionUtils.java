/*
 * Holds two fixed permission groups, storage and location, and flattens whichever groups are
 * passed into one array for a single runtime permission request.
 */
package com.example.nyapp.util;

import android.Manifest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 权限组
 */
public class PermissionUtils {
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * 把几组权限合成一个数组
     */
    public static String[] getPermission(String[]... groups) {
        List<String> list = new ArrayList<>();
        for (String[] group : groups) {
            // Groups are added in argument order and duplicates are kept, so passing STORAGE twice
            // yields four entries.
            list.addAll(Arrays.asList(group));
        }
        return list.toArray(new String[0]);
    }
}
