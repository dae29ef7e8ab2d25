/*
 * Checks that getData and postData both write systemType, an empty myIp and a sign into the
 * caller's own map, by rebuilding the expected sign from the map afterwards.
 */
package com.example.nyapp.util;

import static org.junit.Assert.assertEquals;

import com.example.nyapp.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyOkHttpUtilsTest {

    /** The sign: keys upper-cased and sorted, empty values left out, the salt appended. */
    private static String expectedSign(Map<String, String> p) {
        // Sorted upper-cased keys give BKEY, DEVICEID, NOWTIMESTAMP, SYSTEMTYPE, VERSIONNUMBER,
        // ZKEY; "empty" and the empty myIp are dropped, and the salt follows ZKEY's value "1" with
        // no separator.
        String key = "BKEY=2&DEVICEID=" + MyApplication.sUdid
                + "&NOWTIMESTAMP=" + p.get("nowTimestamp")
                + "&SYSTEMTYPE=Android&VERSIONNUMBER=" + MyApplication.sVersionCode
                + "&ZKEY=1YOUR_SIGN_SALT";
        return MyMD5Utils.StrToMd5(key);
    }

    @Test
    public void getAndPostSignEveryNonEmptyParamInKeyOrder() {
        // Both request kinds run through the same checks, since they build the same parameters and
        // sign.
        for (boolean post : new boolean[]{false, true}) {
            Map<String, String> params = new HashMap<>();
            params.put("zKey", "1");
            params.put("bKey", "2");
            params.put("empty", "");
            if (post) {
                // Port 1 on localhost is not expected to answer; the test reads only the params
                // map, which the call fills in place.
                MyOkHttpUtils.postData("http://127.0.0.1:1/x", params);
            } else {
                MyOkHttpUtils.getData("http://127.0.0.1:1/x", params);
            }
            // no IP is known before ConnectionWork.setNetIp, so myIp is sent empty and left out
            assertEquals("", params.get("myIp"));
            assertEquals("Android", params.get("systemType"));
            assertEquals(expectedSign(params), params.get("sign"));
        }
    }
}
