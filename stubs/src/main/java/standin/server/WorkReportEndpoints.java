package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

/**
 * The backend's work reports (WorkService work/*). Order follow-up (work/followup/sales-show):
 * the caller's followed partners with their monthly targets against the sales recorded for them,
 * summed for today, the first half of the month and the whole month; the day's target is the
 * month's spread over its days, the half month's is half of it. A caller without a valid token
 * is refused.
 */
final class WorkReportEndpoints implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
        server.on("work/followup/sales-show", request -> {
            BackendData.Account account = server.data().byToken(TaskEndpoints.token(request));
            if (account == null) {
                return fail("-1", "please log in again");
            }
            return ok(followUp(server.data(), account.userId, Calendar.getInstance()));
        });
    }

    static JSONObject followUp(BackendData data, String userId, Calendar now) {
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String today = dayFormat.format(now.getTime());
        String month = today.substring(0, 7);
        int daysInMonth = now.getActualMaximum(Calendar.DAY_OF_MONTH);

        List<JSONObject> partners = data.followedPartners.getOrDefault(userId, Collections.<JSONObject>emptyList());
        List<JSONObject> sales = new ArrayList<>(data.sales.getOrDefault(userId, Collections.<JSONObject>emptyList()));
        double monthTarget = 0;
        double dayActual = 0;
        double halfActual = 0;
        double monthActual = 0;
        JSONArray partnerInfo = new JSONArray();
        for (JSONObject partner : partners) {
            double target = partner.getDoubleValue("monthlyTarget");
            double actual = 0;
            for (JSONObject sale : sales) {
                String day = sale.getString("day");
                if (!partner.getString("partnerCode").equals(sale.getString("partnerCode")) || !day.startsWith(month)) {
                    continue;
                }
                double amount = sale.getDoubleValue("amount");
                actual += amount;
                if (day.equals(today)) {
                    dayActual += amount;
                }
                if (Integer.parseInt(day.substring(8)) <= 15) {
                    halfActual += amount;
                }
            }
            monthTarget += target;
            monthActual += actual;
            JSONObject row = figures(target, actual);
            row.put("partnerCode", partner.getString("partnerCode"));
            row.put("partnerName", partner.getString("partnerName"));
            row.put("customerNo", partner.getString("customerNo"));
            partnerInfo.add(row);
        }

        JSONObject info = new JSONObject();
        info.put("titleTime", today);
        info.put("promptContent", partners.isEmpty() ? "" : "Upload today's orders before 18:00.");
        info.put("dayInfo", figures(monthTarget / daysInMonth, dayActual));
        info.put("halfMonthInfo", figures(monthTarget / 2, halfActual));
        info.put("monthInfo", figures(monthTarget, monthActual));
        info.put("partnerInfo", partnerInfo);
        return info;
    }

    /** Target, actual and the share reached, as the screen shows them ("85%"). */
    private static JSONObject figures(double target, double actual) {
        JSONObject figures = new JSONObject();
        figures.put("target", String.format(Locale.US, "%,.2f", target));
        figures.put("actual", String.format(Locale.US, "%,.2f", actual));
        figures.put("schedule", (target <= 0 ? 0 : Math.round(actual * 100 / target)) + "%");
        return figures;
    }
}
