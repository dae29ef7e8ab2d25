/*
 * The parsed ad resource reply: a success flag, a message and a DataBean that holds one list of
 * HomePageBean for each ad slot. Unlike most beans here it has setters, because HomePageBeanUtil
 * builds it field by field instead of mapping the whole reply with Gson. HomePageBeanUtil.put
 * writes the slot lists, and the getters return them as stored.
 */
package com.example.nyapp.classes;

import java.util.List;

/**
 * 广告资源，各广告位的列表由 HomePageBeanUtil 按关键字填入
 */
public class HomePageList {
    private boolean Result;
    private String Message;
    /**
     * HomePageBeanUtil sets this on every successful parse, even when the reply has no Data
     * object. A non-null HomePageList from that parser therefore always has a non-null Data.
     */
    private DataBean Data;

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean result) {
        Result = result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    /**
     * Each slot stays null until its keyword arrives in the reply with an array value, so check
     * for null before use. The getters return the stored list, not a copy, so a caller's changes
     * to it show up in later getter calls.
     */
    public static class DataBean {
        /**
         * The field names differ from the server keywords. The mapping lives only in the switch in
         * HomePageBeanUtil.put, so a new slot needs a field, a getter and a case there.
         */
        List<HomePageBean> BootPage; // 启动页
        List<HomePageBean> MenuBar; // 菜单栏
        List<HomePageBean> WelcomeVideo; // 欢迎界面视频
        List<HomePageBean> WelcomePage; // 欢迎界面背景图
        List<HomePageBean> LunboList; // 轮播
        List<HomePageBean> Zhongbudaohang; // 中部导航
        List<HomePageBean> ZhongbuList; // 中部通栏
        List<HomePageBean> SuspendedPage; // 悬浮页
        List<HomePageBean> BigPackage; // 大包装
        List<HomePageBean> ChucaoList; // 除草剂
        List<HomePageBean> ShachongList; // 杀虫剂
        List<HomePageBean> ShajunList; // 杀菌剂
        List<HomePageBean> TiaojieList; // 调节剂及其他
        List<HomePageBean> FeiliaoList; // 肥料

        public List<HomePageBean> getBootPage() {
            return BootPage;
        }

        public List<HomePageBean> getMenuBar() {
            return MenuBar;
        }

        public List<HomePageBean> getWelcomeVideo() {
            return WelcomeVideo;
        }

        public List<HomePageBean> getWelcomePage() {
            return WelcomePage;
        }

        public List<HomePageBean> getLunboList() {
            return LunboList;
        }

        public List<HomePageBean> getZhongbudaohang() {
            return Zhongbudaohang;
        }

        public List<HomePageBean> getZhongbuList() {
            return ZhongbuList;
        }

        public List<HomePageBean> getSuspendedPage() {
            return SuspendedPage;
        }

        public List<HomePageBean> getBigPackage() {
            return BigPackage;
        }

        public List<HomePageBean> getChucaoList() {
            return ChucaoList;
        }

        public List<HomePageBean> getShachongList() {
            return ShachongList;
        }

        public List<HomePageBean> getShajunList() {
            return ShajunList;
        }

        public List<HomePageBean> getTiaojieList() {
            return TiaojieList;
        }

        public List<HomePageBean> getFeiliaoList() {
            return FeiliaoList;
        }
    }
}
