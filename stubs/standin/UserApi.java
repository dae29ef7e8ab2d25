/*
 * Part of the backend stand-in (see BackendServer): accounts: text codes, registration, login,
 * third-party login, account lookup and password reset, binding a mobile, pay password, the
 * account summary and daily sign-in, and the user's money, coupons, score and invitations.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class UserApi {
    /** The fields of a user the app reads. */
    static final String[] USER_FIELDS = {"Id", "User_Name", "Area_Name", "User_Pwd", "Mobile", "Head_Img", "Permit_Type",
            "Purchasing_State", "Province_Id", "City_Id", "County_Id", "Town_Id", "Village_Id", "Province_Name",
            "City_Name", "County_Name", "Town_Name", "Village_Name", "Is_SignInviter", "Is_InvitedInfo", "IsTrial",
            "Nick_Name", "Email", "Sex"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    static void register(BackendServer s) {
        Store st = s.store;
        s.api("User/Login", req -> {
            JsonObject u = st.user(req.get("User_Name"));
            if (u == null) {
                u = st.userByMobile(req.get("User_Name"));
            }
            if (u == null || !Store.str(u, "User_Pwd").equalsIgnoreCase(req.get("User_Pwd"))) {
                return Store.fail("用户名或密码错误");
            }
            return Store.ok(userJson(u));
        });

        // registration: code to the mobile, check it, create the account
        s.api("Sms/RegistCode", req -> {
            if (!req.get("mobile").matches("1[3-9]\\d{9}")) {
                return Store.fail("手机格式不正确");
            }
            st.pendingMobile.put(req.get("deviceId"), req.get("mobile"));
            st.sendCode(req.get("mobile"), "regist");
            return Store.okMsg("验证码已发送");
        });
        s.api("Sms/ValidateRegistCode", req -> {
            String mobile = st.pendingMobile.get(req.get("deviceId"));
            if (mobile == null || !st.checkCode(mobile, "regist", req.get("mobileVCode"), false)) {
                return Store.fail("验证码错误");
            }
            return st.userByMobile(mobile) != null ? Store.fail("该手机号已注册") : Store.okMsg("验证通过");
        });
        BackendServer.Route regist = req -> {
            String mobile = req.get("User_Name");
            String code = req.get("mobileVCode").isEmpty() ? req.get("VCode") : req.get("mobileVCode");
            if (st.user(mobile) != null || st.userByMobile(mobile) != null) {
                return Store.fail("该手机号已注册");
            }
            if (!st.checkCode(mobile, "regist", code, true)) {
                return Store.fail("验证码错误或已失效");
            }
            JsonObject u = newUser(st, mobile, req.get("User_Pwd"), "");
            u.addProperty("Identity", "1".equals(req.get("CardType")) ? "代购员" : "会员");
            u.addProperty("Permit_Type", "1".equals(req.get("CardType")) ? "1" : "0");
            return Store.okMsg("注册成功");
        };
        s.api("User/Regist", regist);
        s.api("User/PurchasingRegist", regist);

        // third-party login: the mobile's code binds the platform's identity to its account
        s.api("User/OAuthLogin", req -> {
            String mobile = req.get("User_Mobile");
            if (!st.checkCode(mobile, "regist", req.get("mobileVCode"), true)) {
                return Store.fail("验证码错误或已失效");
            }
            JsonObject u = st.userByMobile(mobile);
            if (u == null) {
                u = newUser(st, mobile, "", req.get("NickName"));
                u.addProperty("Head_Img", req.get("HeadImage"));
            }
            JsonObject oauth = u.has("OAuth") ? u.getAsJsonObject("OAuth") : new JsonObject();
            oauth.addProperty(req.get("Type"), req.get("OpenId"));
            u.add("OAuth", oauth);
            return Store.ok(userJson(u));
        });

        // find password: the account's bound mobile, its code, the new password
        s.api("User/FindPwdUser", req -> {
            JsonObject u = account(st, req.get("userName"));
            if (u == null) {
                return Store.fail("账号不存在");
            }
            String mobile = Store.str(u, "Mobile");
            return mobile.isEmpty() ? Store.fail("该账号未绑定手机，请联系客服")
                    : Store.ok(mobile.substring(0, 3) + "****" + mobile.substring(7));
        });
        s.api("Sms/FindPwdCode", req -> {
            JsonObject u = account(st, req.get("userName"));
            if (u == null || Store.str(u, "Mobile").isEmpty()) {
                return Store.fail("该账号未绑定手机");
            }
            st.sendCode(Store.str(u, "Mobile"), "findpwd");
            return Store.okMsg("验证码已发送");
        });
        s.api("Sms/ValidateFindPwdCode", req -> {
            JsonObject u = account(st, req.get("userName"));
            return u != null && st.checkCode(Store.str(u, "Mobile"), "findpwd", req.get("mobileVCode"), false)
                    ? Store.okMsg("验证通过") : Store.fail("验证码错误");
        });
        s.api("User/ResetPwd", req -> {
            JsonObject u = account(st, req.get("userName"));
            if (u == null || !st.checkCode(Store.str(u, "Mobile"), "findpwd", req.get("mobileVCode"), true)) {
                return Store.fail("验证码错误或已失效");
            }
            u.addProperty("User_Pwd", req.get("User_Pwd").toUpperCase());
            return Store.okMsg("密码修改成功");
        });

        // a logged-in user's codes: binding a new mobile, or the bound mobile for the pay password
        s.userApi("Sms/PhoneCode", (req, u) -> {
            if ("true".equals(req.get("bind"))) {
                JsonObject other = st.userByMobile(req.get("mobile"));
                if (other != null && other != u) {
                    return Store.fail("该手机号已被其他账号绑定");
                }
                st.pendingMobile.put("bind:" + req.get("loginKey"), req.get("mobile"));
                st.sendCode(req.get("mobile"), "bind");
            } else {
                if (Store.str(u, "Mobile").isEmpty()) {
                    return Store.fail("请先绑定手机");
                }
                st.sendCode(Store.str(u, "Mobile"), "paypwd");
            }
            return Store.okMsg("验证码已发送");
        });
        s.api("User/BindMobile", req -> {
            JsonObject u = st.user(req.get("loginKey"));
            String mobile = st.pendingMobile.get("bind:" + req.get("loginKey"));
            if (u == null || mobile == null || !st.checkCode(mobile, "bind", req.get("vCode"), true)) {
                return Store.fail("验证码错误或已失效");
            }
            u.addProperty("Mobile", mobile);
            st.pendingMobile.remove("bind:" + req.get("loginKey"));
            return Store.okMsg("绑定成功");
        });
        s.api("User/SetPayPwd", req -> {
            JsonObject u = st.user(req.get("loginKey"));
            if (u == null || !st.checkCode(Store.str(u, "Mobile"), "paypwd", req.get("verify"), true)) {
                return Store.fail("验证码错误或已失效");
            }
            // kept as the pay check compares it: upper-case MD5 of the password
            u.addProperty("PayPwd", BackendServer.md5(req.get("newPwd")).toUpperCase());
            return Store.okMsg("支付密码设置成功");
        });

        s.api("User/GetMyNy", req -> {
            JsonObject u = st.user(req.get("loginKey"));
            if (u == null) {
                return Store.fail("登录已失效，请重新登录");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("AppIconSwitch", Store.str(u, "AppIconSwitch"));
            d.put("BtnText", "1".equals(Store.str(u, "Is_SignInviter")) ? "提现" : "转入余额");
            d.put("FlagSign", LocalDate.now().toString().equals(Store.str(u, "SignDate")) ? 0 : 1);
            d.put("HeadImage", Store.str(u, "Head_Img"));
            d.put("Identity", Store.str(u, "Identity"));
            d.put("Is_InvitedInfo", Store.str(u, "Is_InvitedInfo"));
            d.put("Is_SignInviter", Store.str(u, "Is_SignInviter"));
            d.put("Mobile", Store.str(u, "Mobile"));
            d.put("Money", Store.num(u, "Money"));
            d.put("PermitType", Store.str(u, "Permit_Type"));
            d.put("PurchasState", Store.str(u, "Purchasing_State"));
            d.put("RemainMoney", Store.num(u, "RemainMoney"));
            d.put("ToConfirmTotal", st.orderCount(req.get("loginKey"), 4));
            d.put("ToPayTotal", st.orderCount(req.get("loginKey"), 2));
            d.put("UserMoneyChangeCount", rows(u, "BalanceRows").size());
            return Store.ok(d);
        });
        s.userApi("User/GetUserInfo", (req, u) -> Store.ok(userJson(u)));
        s.userApi("User/SignIn", (req, u) -> {
            if (LocalDate.now().toString().equals(Store.str(u, "SignDate"))) {
                return Store.fail("今天已经签到过了");
            }
            u.addProperty("SignDate", LocalDate.now().toString());
            u.addProperty("Score", u.get("Score").getAsInt() + 5);
            addRow(u, "ScoreRows", "每日签到", "+5");
            return Store.okMsg("签到成功，积分+5");
        });

        // money: withdraw checks and code, the withdrawal or the move into the balance
        s.userApi("Finance/TakeJudge", (req, u) -> {
            if (Store.str(u, "Mobile").isEmpty()) {
                return Store.answer(false, "请先绑定手机", "1");
            }
            return Store.num(u, "Money") <= 0 ? Store.answer(false, "暂无可提取的收益，请查看我的提现", "2") : Store.okMsg("");
        });
        s.api("Finance/SendCode", req -> {
            JsonObject u = st.user(req.get("loginKey"));
            if (u == null || Store.str(u, "Mobile").isEmpty()) {
                return Store.answer(false, "请先绑定手机", "1");
            }
            if (Store.num(u, "Money") <= 0) {
                return Store.answer(false, "暂无可提取的收益", "2");
            }
            st.sendCode(Store.str(u, "Mobile"), "finance");
            return Store.okMsg("验证码已发送至绑定的手机");
        });
        s.api("Finance/DoFinance", req -> {
            JsonObject u = st.user(req.get("loginKey"));
            if (u == null) {
                return Store.answer(false, "请先登录", "0");
            }
            if (!st.checkCode(Store.str(u, "Mobile"), "finance", req.get("mobileVCode"), false)) {
                return Store.answer(false, "验证码错误", "-1");
            }
            double money = Store.num(u, "Money");
            if (money <= 0) {
                return Store.answer(false, "暂无可提取的收益", "0");
            }
            st.checkCode(Store.str(u, "Mobile"), "finance", req.get("mobileVCode"), true);
            u.addProperty("Money", 0);
            if ("2".equals(req.get("canTake"))) {
                u.addProperty("RemainMoney", Store.round2(Store.num(u, "RemainMoney") + money));
                addRow(u, "BalanceRows", "收益转入余额", "+" + Store.money(money));
                return Store.okMsg("收益已转入余额");
            }
            addRow(u, "WithdrawRows", "收益提现（审核中）", "-" + Store.money(money));
            return Store.okMsg("提现申请已提交");
        });
        s.userApi("Finance/BalanceDetail", (req, u) -> {
            List<JsonElement> all = rows(u, "BalanceRows");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("Total", all.size());
            d.put("MyUserMoneyList", page(all, req));
            return Store.ok(d);
        });
        s.userApi("Finance/MyEarnings", (req, u) -> records(u, "EarnRows", "可提取收益：¥" + Store.money(Store.num(u, "Money"))));
        s.userApi("Finance/MyWithdraw", (req, u) -> records(u, "WithdrawRows", "提现记录"));
        s.userApi("User/MyScore", (req, u) -> records(u, "ScoreRows", "我的积分：" + u.get("Score").getAsInt()));
        s.userApi("User/MyCoupon", (req, u) -> Store.ok(u.getAsJsonArray("Coupons")));

        // invitations
        s.userApi("Inviter/MyInviter", (req, u) -> Store.ok(page(rows(u, "Invitees"), req)));
        s.userApi("Inviter/MySign", (req, u) -> {
            List<JsonElement> invitees = rows(u, "Invitees");
            int ordered = 0;
            for (JsonElement e : invitees) {
                ordered += "已完成首单".equals(Store.str(e.getAsJsonObject(), "FirstOrderCompletion")) ? 1 : 0;
            }
            double paid = 0;
            for (JsonElement e : rows(u, "WithdrawRows")) {
                paid -= Double.parseDouble(Store.str(e.getAsJsonObject(), "Change_Value"));
            }
            String code = Store.str(u, "InviteCode");
            Map<String, Object> total = new LinkedHashMap<>();
            total.put("QRcodeImg_Url", "{base}/img/qr_" + code + ".png");
            total.put("End_Date", Store.str(u, "Sign_End_Date"));
            total.put("Total_Price", Store.money(Store.num(u, "Money") + paid));
            total.put("InvitedInfoTotal", String.valueOf(invitees.size()));
            total.put("InvitedInfoCount", String.valueOf(ordered));
            total.put("ReSignInviter", Store.str(u, "ReSignInviter"));
            total.put("Paid_Money", Store.money(paid));
            total.put("Invite_Code", code);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("Is_SignInviter", Store.str(u, "Is_SignInviter"));
            d.put("QRCode_Url", "{base}/UserCenter/Invite?code=" + code);
            d.put("V_SignInviterTotalModel", total);
            return Store.ok(d);
        });
        s.page("/UserCenter/MySign", req -> BackendServer.Raw.html(Pages.page("分享达人",
                "<p>签约成为分享达人，邀请好友注册并下单即可获得收益。</p><p>账号：" + req.get("loginKey") + "</p>")));
        s.page("/UserCenter/MyRecommend", req -> {
            JsonObject u = st.user(req.get("loginKey"));
            return BackendServer.Raw.html(Pages.page("分享收益", u == null ? "<p>请先登录</p>"
                    : "<p>可提取收益：¥" + Store.money(Store.num(u, "Money")) + "</p><p>邀请人数：" + rows(u, "Invitees").size() + "</p>"));
        });
        s.page("/UserCenter/Invite", req -> BackendServer.Raw.html(Pages.page("邀请注册", "<p>邀请码：" + req.get("code") + "</p>")));
    }

    static Map<String, Object> userJson(JsonObject u) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String key : USER_FIELDS) {
            if (u.has(key)) {
                m.put(key, u.get(key));
            }
        }
        return m;
    }

    /** An account by its name or its bound mobile. */
    private static JsonObject account(Store st, String name) {
        JsonObject u = st.user(name);
        return u != null ? u : st.userByMobile(name);
    }

    private static JsonObject newUser(Store st, String mobile, String pwd, String nickName) {
        JsonObject u = new JsonObject();
        u.addProperty("Id", st.nextId++);
        u.addProperty("User_Name", mobile);
        u.addProperty("User_Pwd", pwd.toUpperCase());
        u.addProperty("Mobile", mobile);
        u.addProperty("Nick_Name", nickName);
        u.addProperty("Head_Img", "");
        u.addProperty("Area_Name", "");
        u.addProperty("Identity", "会员");
        u.addProperty("Is_SignInviter", "0");
        u.addProperty("Is_InvitedInfo", "0");
        u.addProperty("AppIconSwitch", "CanSetPayPwd");
        u.addProperty("RemainMoney", 0);
        u.addProperty("Money", 0);
        u.addProperty("Score", 0);
        u.add("Coupons", new JsonArray());
        st.users.add(u);
        return u;
    }

    /** A user's list of rows (money, score, invitees), newest first. */
    static List<JsonElement> rows(JsonObject u, String key) {
        List<JsonElement> list = new ArrayList<>();
        if (u.has(key)) {
            u.getAsJsonArray(key).forEach(list::add);
        }
        return list;
    }

    static void addRow(JsonObject u, String key, String type, String value) {
        JsonArray old = u.has(key) ? u.getAsJsonArray(key) : new JsonArray();
        JsonArray rows = new JsonArray();
        JsonObject row = new JsonObject();
        row.addProperty("Add_date", LocalDateTime.now().format(TIME));
        row.addProperty("Change_Type", type);
        row.addProperty("Change_Value", value);
        rows.add(row);
        rows.addAll(old);
        u.add(key, rows);
    }

    /** One page (pageIndex from 1, pageSize) of a list; past the end it is empty. */
    static List<JsonElement> page(List<JsonElement> all, Req req) {
        int size = Math.max(req.getInt("pageSize", 20), 1);
        int from = (Math.max(req.getInt("pageIndex", 1), 1) - 1) * size;
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }

    private static Object records(JsonObject u, String key, String summary) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("Summary", summary);
        d.put("List", rows(u, key));
        return Store.ok(d);
    }
}
