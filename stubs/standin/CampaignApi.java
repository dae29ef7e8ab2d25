/*
 * Part of the backend stand-in (see BackendServer): the lottery (prizes drawn from a table of
 * chances and stock, each user's draws per day and records kept) and the campaign pages with
 * their countdown sessions.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CampaignApi {

    static void register(BackendServer s) {
        Store st = s.store;
        JsonObject lottery = st.seed.getAsJsonObject("Lottery");
        s.userApi("Lottery/GetLuckDraw", (req, u) -> {
            List<Object> prizes = new ArrayList<>();
            for (JsonElement p : lottery.getAsJsonArray("Prizes")) {
                prizes.add(Map.of("Name", Store.str(p.getAsJsonObject(), "Name")));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("ActivityGroupId", Store.str(lottery, "ActivityGroupId"));
            d.put("Name", Store.str(lottery, "Name"));
            d.put("Rule", Store.str(lottery, "Rule"));
            d.put("Times", timesLeft(lottery, u));
            d.put("Prizes", prizes);
            return Store.ok(d);
        });
        s.api("Lottery/GetLuckyRecord", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject u : st.users) {
                for (JsonElement r : UserApi.rows(u, "Prizes")) {
                    String name = Store.str(u, "User_Name");
                    list.add(Map.of("User_Name", name.length() > 7 ? name.substring(0, 3) + "****" + name.substring(7) : name,
                            "Prizes_Name", Store.str(r.getAsJsonObject(), "Prizes_Name")));
                }
            }
            return Store.ok(list);
        });
        s.userApi("Lottery/LuckyDraw", (req, u) -> {
            Map<String, Object> d = new LinkedHashMap<>();
            if (timesLeft(lottery, u) <= 0) {
                d.put("errcode", 2);
                return Store.answer(true, "今天的抽奖次数已用完", d);
            }
            int used = lottery.get("Times").getAsInt() - timesLeft(lottery, u);
            u.addProperty("DrawDate", LocalDate.now().toString());
            u.addProperty("Draws", used + 1);
            JsonObject prize = draw(st, lottery);
            if (prize == null) {
                d.put("errcode", 1);
                return Store.answer(true, "很遗憾，没有抽中，再接再厉！", d);
            }
            prize.addProperty("Stock", prize.get("Stock").getAsInt() - 1);
            JsonObject record = new JsonObject();
            record.addProperty("Prizes_Name", Store.str(prize, "Name"));
            record.addProperty("Add_Date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            JsonArray records = new JsonArray();
            records.add(record);
            records.addAll(u.has("Prizes") ? u.getAsJsonArray("Prizes") : new JsonArray());
            u.add("Prizes", records);
            d.put("errcode", 0);
            d.put("ProName", Store.str(prize, "Name"));
            return Store.answer(true, "恭喜中奖", d);
        });
        s.userApi("Lottery/LuckyUserRecord", (req, u) -> {
            Req paging = new Req(req.path, Map.of("pageIndex", req.get("page"), "pageSize", req.get("limit")));
            return Store.ok(Map.of("LotteryWinningList", UserApi.page(UserApi.rows(u, "Prizes"), paging)));
        });
        s.page("/Activity/Lottery", req -> {
            // a prize of stock -1 is the draw of nothing
            List<String> prizes = new ArrayList<>();
            for (JsonElement p : lottery.getAsJsonArray("Prizes")) {
                if (p.getAsJsonObject().get("Stock").getAsInt() >= 0) {
                    prizes.add(Store.str(p.getAsJsonObject(), "Name"));
                }
            }
            return BackendServer.Raw.html(Pages.page(Store.str(lottery, "Name"),
                    "<p>" + Store.str(lottery, "Rule") + "</p><p>奖品：" + String.join("、", prizes) + "</p>"));
        });

        JsonObject cgj = st.seed.getAsJsonObject("CGJ");
        s.api("Activity/GetCGJ", req -> {
            Map<String, Object> d = new LinkedHashMap<>();
            for (int i = 1; i <= 6; i++) {
                d.put("ActPhoto" + i, Store.str(cgj, "ActPhoto" + i));
            }
            // 1 the campaign page, 2 the hot sale list, 3 the special list
            int type = req.getInt("type", 1);
            d.put("First", type == 2 ? new ArrayList<>() : campaignProducts(st, cgj.getAsJsonArray("First")));
            d.put("Two", type == 3 ? new ArrayList<>() : campaignProducts(st, cgj.getAsJsonArray("Two")));
            return Store.ok(d);
        });
        // each session begins at BeginTime on the day BeginDay from today and runs for Hours: the
        // seconds to its start, or to its end while it runs; Existence 1 once it has ended
        s.api("Activity/GetCountdown", req -> {
            List<Object> list = new ArrayList<>();
            LocalDateTime now = LocalDateTime.now();
            for (JsonElement e : st.seed.getAsJsonArray("Countdown")) {
                JsonObject c = e.getAsJsonObject();
                LocalDateTime begin = now.toLocalDate().plusDays(c.get("BeginDay").getAsInt()).atTime(LocalTime.parse(Store.str(c, "BeginTime")));
                LocalDateTime end = begin.plusHours(c.get("Hours").getAsInt());
                JsonObject p = st.product(c.get("ProId").getAsInt());
                Map<String, Object> vpb = new LinkedHashMap<>();
                vpb.put("Marketing_Type", p.get("Marketing_Type").getAsInt());
                vpb.put("Pic_Url", Store.str(p, "Pic_Url"));
                vpb.put("Pro_Name", Store.str(p, "Pro_Name"));
                vpb.put("Spec", Store.str(p, "Spec"));
                vpb.put("Price", Store.money(Store.num(p, "Price")));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Type", c.get("Type").getAsInt());
                row.put("ProId", c.get("ProId").getAsInt());
                row.put("BeginTime", Store.str(c, "BeginTime"));
                row.put("Existence", now.isBefore(end) ? 0 : 1);
                row.put("Seconds", now.isBefore(begin) ? Duration.between(now, begin).getSeconds() : Math.max(0, Duration.between(now, end).getSeconds()));
                row.put("Vpb", vpb);
                list.add(row);
            }
            return Store.ok(list);
        });
    }

    private static int timesLeft(JsonObject lottery, JsonObject u) {
        int used = LocalDate.now().toString().equals(Store.str(u, "DrawDate")) && u.has("Draws") ? u.get("Draws").getAsInt() : 0;
        return Math.max(0, lottery.get("Times").getAsInt() - used);
    }

    /** A prize drawn by its chance among those in stock; null for a draw of nothing. */
    private static JsonObject draw(Store st, JsonObject lottery) {
        int total = 0;
        for (JsonElement p : lottery.getAsJsonArray("Prizes")) {
            total += p.getAsJsonObject().get("Chance").getAsInt();
        }
        int pick = st.random.nextInt(Math.max(total, 1));
        for (JsonElement e : lottery.getAsJsonArray("Prizes")) {
            JsonObject p = e.getAsJsonObject();
            pick -= p.get("Chance").getAsInt();
            if (pick < 0) {
                return p.get("Stock").getAsInt() == 0 || p.get("Stock").getAsInt() < 0 ? null : p;
            }
        }
        return null;
    }

    private static List<Object> campaignProducts(Store st, JsonArray ids) {
        List<Object> list = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject p = st.product(id.getAsInt());
            Map<String, Object> m = ShopApi.productItem(p);
            m.put("Price", Store.money(Store.num(p, "Price")));
            m.put("Original_Price", Store.money(Store.num(p, "Original_Price")));
            list.add(m);
        }
        return list;
    }
}
