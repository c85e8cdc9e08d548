package com.brivirel.selrevel.webview;

import android.text.TextUtils;

/**
 * The payment SDK's answer, "resultStatus={9000};result={...};memo={...}", split into its parts.
 * A part that is missing reads as null.
 */
final class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int start = part.indexOf(prefix);
        int end = part.lastIndexOf("}");
        if (start < 0 || end < start + prefix.length()) {
            return null;
        }
        return part.substring(start + prefix.length(), end);
    }

    String getResultStatus() {
        return resultStatus;
    }

    String getResult() {
        return result;
    }

    String getMemo() {
        return memo;
    }
}
