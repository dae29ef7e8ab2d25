/*
 * Part of the backend stand-in (see BackendServer): accounts: text codes, registration, login,
 * third-party login, account lookup and password reset, binding a mobile, pay password, the
 * account summary and daily sign-in, and the user's money, coupons, score and invitations.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class UserApi {
    /** The fields of a user the app reads. */
    static final String[] USER_FIELDS = {"Id", "User_Name", "Area_Name", "User_Pwd", "Mobile", "Head_Img", "Permit_Type",
            "Purchasing_State", "Province_Id", "City_Id", "County_Id", "Town_Id", "Village_Id", "Province_Name",
            "City_Name", "County_Name", "Town_Name", "Village_Name", "Is_SignInviter", "Is_InvitedInfo", "IsTrial",
            "Nick_Name", "Email", "Sex"};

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
}
