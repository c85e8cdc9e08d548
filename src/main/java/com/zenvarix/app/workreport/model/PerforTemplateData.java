/*
 * Wraps a TemplateData with a template-status flag and a hint text. Its Parcel layout is extra,
 * then perfor_status, then temp, which differs from the field declaration order. Only the order
 * shared by writeToParcel and the Parcel constructor matters, and the two must agree.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PerforTemplateData implements Parcelable {

    public TemplateData temp;//模板新老数据
    /**
     * 0 marks the old template and 1 the new one; any other value is stored as given, because this
     * class does not check it.
     */
    public int perfor_status = 0;//绩效考核 模板状态 0 老模板 1  新模板
    public String extra;//提示文案

    public PerforTemplateData (){
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.extra);
        dest.writeInt(this.perfor_status);
        dest.writeParcelable(this.temp, flags);
    }

    public PerforTemplateData(Parcel in) {
        this.extra = in.readString();
        this.perfor_status = in.readInt();
        // TemplateData's class loader resolves the parceled class name, and a temp written as null
        // reads back as null.
        this.temp = in.readParcelable(TemplateData.class.getClassLoader());
    }

    public static final Parcelable.Creator<PerforTemplateData> CREATOR = new Parcelable.Creator<PerforTemplateData>() {
        @Override
        public PerforTemplateData createFromParcel(Parcel source) {
            return new PerforTemplateData(source);
        }

        @Override
        public PerforTemplateData[] newArray(int size) {
            return new PerforTemplateData[size];
        }
    };
}
