/*
 * Carries any object across a Parcel as a JSON string plus its class name, and rebuilds it with
 * fastjson on the receiving side. The constructor serializes at once. getObject loads the class by
 * name and parses the JSON into it, returning null when the name is empty or the class cannot be
 * found there.
 */
package com.brivirel.selrevel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.twitter.sdk.android.core.models.AppHelper;

public class EventWrapper extends BaseWrapper implements Parcelable {
    public String data;

    /**
     * A null event throws NullPointerException at getClass.
     */
    public EventWrapper(Object event) {
        this.data = JSON.toJSONString(event);
        this.classNamePath = event.getClass().getName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base string goes first because the Parcel constructor reads it through super(in)
        // before data.
        super.writeToParcel(dest, flags);
        dest.writeString(this.data);
    }

    protected EventWrapper(Parcel in) {
        super(in);
        this.data = in.readString();
    }

    public static final Creator<EventWrapper> CREATOR = new Creator<EventWrapper>() {
        @Override
        public EventWrapper createFromParcel(Parcel source) {
            return new EventWrapper(source);
        }

        @Override
        public EventWrapper[] newArray(int size) {
            return new EventWrapper[size];
        }
    };

    public Object getObject() {
        try {
            if (TextUtils.isEmpty(classNamePath)) {
                AppHelper.logE("EventWrapper", "classNamePath is null");
                return null;
            }
            Class cls = Class.forName(this.classNamePath);
            return JSON.parseObject(data, cls);
        } catch (ClassNotFoundException e) {
            AppHelper.logE("EventWrapper", e.getMessage());
            e.printStackTrace();
            return null;
        }
    }
}
