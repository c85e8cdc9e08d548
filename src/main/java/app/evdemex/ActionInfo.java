/*
 * Turns the "name" field of a JSON object into a list of typed actions and can apply one of them.
 * parseActions splits the field on ";", keeps each part whose type lookup is not None, and reads
 * quoted arguments from between its outer parentheses. applyTidAction acts only on an action whose
 * three arguments begin with "tid".
 */
package app.evdemex;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import payload.Payload;
import tid.TidManager;

/**
 * 解析指令
 */
public final class ActionInfo {

    public com.alipay.sdk.m.r.a_2 type;
    /**
     * Null when the text has no "(" before a later ")"; "()" gives one empty string.
     */
    public String[] arguments;

    public ActionInfo(com.alipay.sdk.m.r.a_2 type) {
        this.type = type;
    }

    public static void applyTidAction(ActionInfo actionInfo) {
        String[] args = actionInfo.arguments;
        // Example: arguments tid, a, b pass a and b to applyTid; any other count, a first argument
        // other than "tid", or an empty second or third argument does nothing.
        if (args == null || args.length != 3) {
            return;
        }
        if (TextUtils.equals("tid", args[0])) {
            TidManager tid = TidManager.get((Context) Payload.getInstance().context);
            if (!TextUtils.isEmpty(args[1]) && !TextUtils.isEmpty(args[2])) {
                tid.applyTid(args[1], args[2]);
            }
        }
    }

    public static List<ActionInfo> parseActions(JSONObject json) {
        String[] split;
        ArrayList<ActionInfo> list = new ArrayList<>();
        if (json == null) {
            return list;
        }
        String names = json.optString("name", "");
        if (!TextUtils.isEmpty(names)) {
            split = names.split(";");
        } else {
            split = null;
        }
        if (split == null) {
            return list;
        }
        for (int i = 0; i < split.length; i++) {
            // The whole part, parentheses included, is looked up; parts mapping to None are
            // dropped.
            com.alipay.sdk.m.r.a_2 type = com.alipay.sdk.m.r.a_2.a(split[i]);
            if (type != com.alipay.sdk.m.r.a_2.None) {
                ActionInfo info = new ActionInfo(type);
                String action = split[i];
                ArrayList argList = new ArrayList();
                int openIndex = action.indexOf(40);
                int closeIndex = action.lastIndexOf(41);
                String[] args = null;
                if (openIndex != -1 && closeIndex != -1 && closeIndex > openIndex) {
                    // quoted, comma separated arguments between the parentheses
                    for (String arg : action.substring(openIndex + 1, closeIndex).split("' *, *'", -1)) {
                        // Example: tid('tid','a','b') gives the inner text 'tid','a','b', which
                        // splits into 'tid, a and b'; stripping quotes leaves tid, a and b.
                        argList.add(arg.trim().replaceAll("'", "").replaceAll("\"", ""));
                    }
                    args = (String[]) argList.toArray(new String[0]);
                }
                info.arguments = args;
                list.add(info);
            }
        }
        return list;
    }
}
