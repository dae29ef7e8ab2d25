/*
 * Tests LoginUtil. Login state is set through setLoginType and read back through isLogin,
 * getUserName and getUser. getAddressStr chooses between the area name and the separate region
 * names.
 */
package com.example.nyapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.nyapp.classes.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginUtilTest {

    private static User user(long id, String name) {
        User user = new User();
        user.setId(id);
        user.setUser_Name(name);
        return user;
    }

    @Test
    public void loginStateFollowsTheUserTable() {
        // With no user stored, the user is not logged in and the name is empty.
        assertFalse(LoginUtil.isLogin());
        assertEquals("", LoginUtil.getUserName());

        LoginUtil.setLoginType(true, user(3, "13800000001"));
        assertTrue(LoginUtil.isLogin());
        assertEquals("13800000001", LoginUtil.getUserName());
        assertEquals(3, LoginUtil.getUser().getId());

        // Logging out with an empty User clears the name back to empty.
        LoginUtil.setLoginType(false, new User());
        assertFalse(LoginUtil.isLogin());
        assertEquals("", LoginUtil.getUserName());
    }

    @Test
    public void addressStringBranches() {
        User u = new User();
        // No address fields set gives the prompt text.
        assertEquals("请选择地址", LoginUtil.getAddressStr(u));
        u.setArea_Name("河南,郑州");
        // Commas in the area name become slashes.
        assertEquals("河南/郑州", LoginUtil.getAddressStr(u));
        u.setProvince_Name("河南");
        u.setCity_Name("郑州");
        u.setCounty_Name("中牟");
        // Once province, city and county are set, they replace the area name.
        assertEquals("河南/郑州/中牟", LoginUtil.getAddressStr(u));
        u.setTown_Name("城关");
        assertEquals("河南/郑州/中牟/城关", LoginUtil.getAddressStr(u));
        u.setVillage_Name("东村");
        // A village name is not appended; the string stops at the town.
        assertEquals("河南/郑州/中牟/城关", LoginUtil.getAddressStr(u));
    }
}
