/*
 * Describes one indicator inside a task step: its status, rate, description, goods-category code,
 * a selectable flag and an optional array of goods identifiers, all passable through a Parcel.
 * aim_cate is compared against the AIM_CATE_ASSIGN_* string codes, and codes 1 and 2 rely on
 * vessel. writeToParcel and the Parcel constructor share a fixed order: four strings, show, then a
 * length prefix for vessel and the array itself.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 任务中的指标
 */
public class TargetOfStep implements Parcelable{

    //任务类型，由各任务接口返回
    public String aim_status = "";
    //完成百分比
    public String aim_rate = "";
    //任务描述
    public String aim_description = "";
    //商品类型，0为所有商品均可，1为限定类别(需结合vessel字段取值),2为指定商品(需结合vessel字段取值),3为礼包
    public String aim_cate = "";
    //判断商品销售人是否勾选商品类型，0不可勾选，1可勾选
    public int show;
    //商品标识者
    public String[] vessel = null;

    /**aim_cate 参与的商品类型 0为所有商品均可，需销售人手动勾选
     1为限定类别(需结合vessel字段取值)
     2为指定商品(需结合vessel字段取值)*/
    // 0为所有商品均可，需销售人手动勾选
    public static final String AIM_CATE_ASSIGN_ALL = "0";
    //1为限定类别(需结合vessel字段取值)
    public static final String AIM_CATE_ASSIGN_TYPE = "1";
    //2为指定商品(需结合vessel字段取值)
    public static final String AIM_CATE_ASSIGN_GOODS = "2";
    //3为礼包
    public static final String AIM_CATE_ASSIGN_PACKAGE = "3";
    //4是锁定sku
    public static final String AIM_CATE_ASSIGN_SKU = "4";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(aim_status);
        dest.writeString(aim_rate);
        dest.writeString(aim_description);
        dest.writeString(aim_cate);
        dest.writeInt(show);
        //vessel
        if(vessel == null){
            dest.writeInt(-1);
        }else{
            dest.writeInt(vessel.length);
            dest.writeStringArray(vessel);
        }

    }


    public TargetOfStep(){

    }

    public TargetOfStep(Parcel in) {
        aim_status = in.readString();
        aim_rate = in.readString();
        aim_description = in.readString();
        aim_cate = in.readString();
        show = in.readInt();
        //vessel
        int len = in.readInt();
        // Any negative length leaves vessel null, matching the -1 written for a null array; a
        // length of 0 gives an empty array, not null.
        if(len >= 0){
            vessel = new String[len];
            in.readStringArray(vessel);
        }

    }
    public static final Creator<TargetOfStep> CREATOR = new Creator<TargetOfStep>() {
        @Override
        public TargetOfStep createFromParcel(Parcel in) {
            return new TargetOfStep(in);
        }

        @Override
        public TargetOfStep[] newArray(int size) {
            return new TargetOfStep[size];
        }
    };

    /**
     * True only when show is exactly 1; 0 or any other value means the goods type cannot be
     * chosen.
     */
    public boolean isCanBuy(){
        return this.show == 1;
    }
}
