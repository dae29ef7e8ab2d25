/*
 * Treats a non-empty local user table as logged in and reads the session user from its first row.
 * isLogin queries the table and caches that row in sUser, which getUser, getUserName and
 * getUserPwd then read, so each of them queries the table again first. setLoginType writes or
 * clears the table, and saveLoginUser clears it before inserting so that only one row remains.
 * setGpsData stores the user's region as a MyGPS object plus an enabled string in an ACache for
 * seven days. getAddressStr builds a slash-separated region label from a User.
 */
package com.example.nyapp.util;

import android.text.TextUtils;

import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.MyGPS;
import com.example.nyapp.classes.User;
import com.example.nyapp.db.UserDao;

import org.afinal.simplecache.ACache;

import java.util.List;

public class LoginUtil {

    /**
     * Created in the static block from MyApplication.sContext, so that context must be set before
     * this class is first touched.
     */
    private static ACache mCache;
    /**
     * Set only when isLogin finds a row and not cleared on logout. The getters check isLogin
     * first, so a stale value is not returned once the table is empty.
     */
    private static User sUser;

    static {
        mCache = ACache.get(MyApplication.sContext);
    }

    /**
     * 用户是否登录
     */
    public static boolean isLogin() {
        UserDao userDao = DBManager.getInstance(MyApplication.sContext).getWriteDaoSession().getUserDao();
        List<User> userList = userDao.loadAll();
        if (userList != null && userList.size() > 0) {
            // Only the first row counts. saveLoginUser keeps the table to one row so that this row
            // is the user just saved.
            User user = userList.get(0);
            if (user != null) {
                sUser = user;
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Never returns null; when logged out the caller gets a fresh, empty User.
     */
    public static User getUser() {
        User mUser = new User();
        if (isLogin()) {
            if (sUser != null) {
                return sUser;
            } else {
                return mUser;
            }
        } else {
            return mUser;
        }
    }

    //获取用户名
    public static String getUserName() {
        if (isLogin()) {
            if (sUser != null) {
                String user_name = sUser.getUser_Name();
                // A missing name becomes "", so callers see "" both when logged out and when no
                // name is stored.
                if (user_name == null) {
                    user_name = "";
                }
                return user_name;
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    //获取用户密码
    public static String getUserPwd() {
        if (isLogin()) {
            if (sUser != null) {
                String user_pwd = sUser.getUser_Pwd();
                // As with the name, a null password and a logged-out state both yield "".
                if (user_pwd == null) {
                    user_pwd = "";
                }
                return user_pwd;
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /***
     * 设置用户登录
     *
     * @param isSetlogin 为false时退出登录
     * @param user 用户登录后的信息
     */
    public static void setLoginType(boolean isSetlogin, User user) {
        UserDao userDao = DBManager.getInstance(MyApplication.sContext).getWriteDaoSession().getUserDao();
        if (isSetlogin) {
            //登陆成功后数据库存值
            userDao.insertOrReplace(user);
        } else {
            //移除数据库数据
            userDao.deleteAll();
        }
    }

    /**
     * 登录成功：只保留这个用户，服务器未返回密码时用已知的密码，并按用户地区设置GPS
     */
    public static void saveLoginUser(User user, String pwd) {
        // TextUtils.isEmpty treats null and "" alike, and the passed User itself is changed when
        // the password is filled in.
        if (TextUtils.isEmpty(user.getUser_Pwd())) {
            user.setUser_Pwd(pwd);
        }
        // Clearing before inserting leaves this user as the only row, which keeps isLogin's
        // first-row rule pointing at it.
        setLoginType(false, user);
        setLoginType(true, user);
        setGpsData(true, user);
    }

    /**
     * 设置GPS
     */
    public static void setGpsData(boolean isOpen, User user) {
        // When isOpen is false, an empty MyGPS is still cached, replacing any earlier region, and
        // gpsString becomes "false".
        MyGPS GPSData = new MyGPS();
        if (isOpen) {
            GPSData.setProId(user.getProvince_Id());
            GPSData.setCityId(user.getCity_Id());
            GPSData.setCouId(user.getCounty_Id());
            GPSData.setTownId(user.getTown_Id());
            GPSData.setVillageId(user.getVillage_Id());
            GPSData.setProvinceName(user.getProvince_Name());
            GPSData.setCityName(user.getCity_Name());
            GPSData.setCountyName(user.getCounty_Name());
            GPSData.setTownName(user.getTown_Name());
            GPSData.setVillage(user.getVillage_Name());
        }
        // 60 * 60 * 24 * 7 is 604800 seconds, so both entries expire after seven days.
        mCache.put("gpsString", isOpen + "", 60 * 60 * 24 * 7);
        //缓存数据
        mCache.put("gps", GPSData, 60 * 60 * 24 * 7);
    }

    public static String getGpsData() {
        // Returns "true" or "false" as stored by setGpsData, or null once nothing is cached or the
        // entry has expired.
        return mCache.getAsString("gpsString");
    }


    /**
     * Chooses a label by how many region names are set. All five names, or the first four alone,
     * give province/city/county/town, with the village left out. Province, city and county alone
     * give three parts. Otherwise the area name is used with commas turned into slashes, so
     * "A,B,C" becomes "A/B/C". If it is empty too, "请选择地址" is returned.
     */
    public static String getAddressStr(User user) {
        String prvOrcounName = user.getArea_Name();
        if (TextUtils.isEmpty(user.getProvince_Name()) ||
                TextUtils.isEmpty(user.getCity_Name()) ||
                TextUtils.isEmpty(user.getCounty_Name()) ||
                TextUtils.isEmpty(user.getTown_Name()) ||
                TextUtils.isEmpty(user.getVillage_Name())) {
            if (!TextUtils.isEmpty(user.getProvince_Name()) &&
                    !TextUtils.isEmpty(user.getCounty_Name()) &&
                    !TextUtils.isEmpty(user.getCity_Name()) &&
                    !TextUtils.isEmpty(user.getTown_Name())) {
                StringBuffer sb = new StringBuffer();
                sb.append(user.getProvince_Name());
                sb.append("/");
                sb.append(user.getCity_Name());
                sb.append("/");
                sb.append(user.getCounty_Name());
                sb.append("/");
                sb.append(user.getTown_Name());
                prvOrcounName = sb.toString();
            } else if (!TextUtils.isEmpty(user.getProvince_Name()) &&
                    !TextUtils.isEmpty(user.getCounty_Name()) &&
                    !TextUtils.isEmpty(user.getCity_Name())) {
                StringBuffer sb = new StringBuffer();
                sb.append(user.getProvince_Name());
                sb.append("/");
                sb.append(user.getCity_Name());
                sb.append("/");
                sb.append(user.getCounty_Name());
                prvOrcounName = sb.toString();
            } else if (!TextUtils.isEmpty(prvOrcounName)) {
                prvOrcounName = prvOrcounName.replace(",", "/");
            } else {
                prvOrcounName = "请选择地址";
            }
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append(user.getProvince_Name());
            sb.append("/");
            sb.append(user.getCity_Name());
            sb.append("/");
            sb.append(user.getCounty_Name());
            sb.append("/");
            sb.append(user.getTown_Name());
            prvOrcounName = sb.toString();
        }
        return prvOrcounName;
    }
}
