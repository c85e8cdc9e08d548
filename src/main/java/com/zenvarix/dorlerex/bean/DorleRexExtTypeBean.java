/*
 * Groups the option lists for extended customer fields. Each list holds one of six small
 * Parcelable pair types that share one layout, an int code followed by a string name.
 * writeToParcel writes the six lists with writeList in declaration order. The Parcel constructor
 * behind CREATOR, and readFromParcel, read them back with a chain of StringUtils.readListAndCreate
 * calls: each call gets the list just assigned plus that list's element class, and returns the
 * list stored in the next field. A final readList fills partnerType. DownResourceType doubles as
 * the element type in DorleRexExpandInfoBean.
 */
package com.zenvarix.dorlerex.bean;

import app.common.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DorleRexExtTypeBean implements Parcelable {

    /**
     * First list in the parcel, and the only one created directly during unparcelling; the other
     * five are assigned from the chained helper calls.
     */
    public List<CoopLevel> coopLevel;//合作级别  暂无
    public List<CoopStatus> coopStatus;//是否指定代理商 暂无
    public List<DownResourceType> downResourceType;//  网络资源平台 list
    public List<MainBiz> mainBiz;//主营品牌 暂无
    public List<MainBizChan> mainBizChan;//主营渠道  list
    /**
     * Last list in the parcel: unparcelling assigns it from the fifth helper call, then fills it
     * with readList.
     */
    public List<PartnerType> partnerType;//伙伴类型  list


    /**
     * Repopulates this instance in place with the same chained reads as the Parcel constructor.
     * The class argument in each call is the element type of the list passed with it, one step
     * behind the field being assigned. The fields therefore line up with writeToParcel's order:
     * coopLevel, coopStatus, downResourceType, mainBiz, mainBizChan, partnerType.
     */
    public void readFromParcel(Parcel source) {
        this.coopLevel = new ArrayList<CoopLevel>();
        // Example: this call gets CoopLevel.class and the empty coopLevel list, and its result
        // becomes coopStatus, which the next call receives together with CoopStatus.class.
        this.coopStatus = StringUtils.readListAndCreate(CoopLevel.class, source, this.coopLevel);
        this.downResourceType = StringUtils.readListAndCreate(CoopStatus.class, source, this.coopStatus);
        this.mainBiz = StringUtils.readListAndCreate(DownResourceType.class, source, this.downResourceType);
        this.mainBizChan = StringUtils.readListAndCreate(MainBiz.class, source, this.mainBiz);
        this.partnerType = StringUtils.readListAndCreate(MainBizChan.class, source, this.mainBizChan);
        // No further helper call follows the last list, so a plain readList with PartnerType's
        // class loader finishes it.
        source.readList(this.partnerType, PartnerType.class.getClassLoader());
    }

    public DorleRexExtTypeBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each writeList stores every element with its type, and the reading side must take the six
     * lists in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.coopLevel);
        dest.writeList(this.coopStatus);
        dest.writeList(this.downResourceType);
        dest.writeList(this.mainBiz);
        dest.writeList(this.mainBizChan);
        dest.writeList(this.partnerType);
    }

    /**
     * Used by CREATOR. It must stay identical to readFromParcel, since both read what
     * writeToParcel produced.
     */
    protected DorleRexExtTypeBean(Parcel in) {
        this.coopLevel = new ArrayList<CoopLevel>();
        this.coopStatus = StringUtils.readListAndCreate(CoopLevel.class, in, this.coopLevel);
        this.downResourceType = StringUtils.readListAndCreate(CoopStatus.class, in, this.coopStatus);
        this.mainBiz = StringUtils.readListAndCreate(DownResourceType.class, in, this.downResourceType);
        this.mainBizChan = StringUtils.readListAndCreate(MainBiz.class, in, this.mainBiz);
        this.partnerType = StringUtils.readListAndCreate(MainBizChan.class, in, this.mainBizChan);
        in.readList(this.partnerType, PartnerType.class.getClassLoader());
    }

    public static final Parcelable.Creator<DorleRexExtTypeBean> CREATOR = new Parcelable.Creator<DorleRexExtTypeBean>() {
        @Override
        public DorleRexExtTypeBean createFromParcel(Parcel source) {
            return new DorleRexExtTypeBean(source);
        }

        @Override
        public DorleRexExtTypeBean[] newArray(int size) {
            return new DorleRexExtTypeBean[size];
        }
    };

    /**
     * Code-and-name pair parcelled as an int, then a string. readFromParcel, writeToParcel and the
     * Parcel constructor must keep that order.
     */
    public static class CoopLevel implements Parcelable{
        public int code;//请求参数(子级)：合作级别的代码
        public String name;//合作级别名称


        /**
         * Refills an existing instance; unlike the Parcel constructor, it creates no new object.
         */
        public void readFromParcel(Parcel source) {
            this.code = source.readInt();
            this.name = source.readString();
        }

        public CoopLevel() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.code);
            dest.writeString(this.name);
        }

        protected CoopLevel(Parcel in) {
            this.code = in.readInt();
            this.name = in.readString();
        }

        public static final Parcelable.Creator<CoopLevel> CREATOR = new Parcelable.Creator<CoopLevel>() {
            @Override
            public CoopLevel createFromParcel(Parcel source) {
                return new CoopLevel(source);
            }

            @Override
            public CoopLevel[] newArray(int size) {
                return new CoopLevel[size];
            }
        };
    }

    /**
     * Same int-then-string layout as CoopLevel. writeList records the element's class name, so an
     * element parcelled as CoopStatus is rebuilt through this CREATOR and not through another pair
     * type's.
     */
    public static class CoopStatus implements Parcelable{
        public int code;//请求参数(子级)
        public String name;//是否指定代理商


        public void readFromParcel(Parcel source) {
            this.code = source.readInt();
            this.name = source.readString();
        }

        public CoopStatus() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.code);
            dest.writeString(this.name);
        }

        protected CoopStatus(Parcel in) {
            this.code = in.readInt();
            this.name = in.readString();
        }

        public static final Parcelable.Creator<CoopStatus> CREATOR = new Parcelable.Creator<CoopStatus>() {
            @Override
            public CoopStatus createFromParcel(Parcel source) {
                return new CoopStatus(source);
            }

            @Override
            public CoopStatus[] newArray(int size) {
                return new CoopStatus[size];
            }
        };
    }

    /**
     * Also the element type of DorleRexExpandInfoBean.downResourceType, so changing this
     * layout changes that bean's parcel too.
     */
    public static class DownResourceType implements Parcelable{
        public int code;//请求参数(子级)
        public String name;//名称


        public void readFromParcel(Parcel source) {
            this.code = source.readInt();
            this.name = source.readString();
        }

        public DownResourceType() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writing code before name is the order readFromParcel and the Parcel constructor of this
         * class rely on.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.code);
            dest.writeString(this.name);
        }

        protected DownResourceType(Parcel in) {
            this.code = in.readInt();
            this.name = in.readString();
        }

        public static final Parcelable.Creator<DownResourceType> CREATOR = new Parcelable.Creator<DownResourceType>() {
            @Override
            public DownResourceType createFromParcel(Parcel source) {
                return new DownResourceType(source);
            }

            @Override
            public DownResourceType[] newArray(int size) {
                return new DownResourceType[size];
            }
        };
    }

    /**
     * Int-then-string pair like the others; during unparcelling, MainBiz.class is the argument
     * passed along with the mainBiz list.
     */
    public static class MainBiz implements Parcelable{
        public int code;//请求参数(子级)
        public String name;//主营品牌


        public void readFromParcel(Parcel source) {
            this.code = source.readInt();
            this.name = source.readString();
        }

        public MainBiz() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.code);
            dest.writeString(this.name);
        }

        protected MainBiz(Parcel in) {
            this.code = in.readInt();
            this.name = in.readString();
        }

        public static final Parcelable.Creator<MainBiz> CREATOR = new Parcelable.Creator<MainBiz>() {
            @Override
            public MainBiz createFromParcel(Parcel source) {
                return new MainBiz(source);
            }

            @Override
            public MainBiz[] newArray(int size) {
                return new MainBiz[size];
            }
        };
    }

    /**
     * Its class is the argument paired with the mainBizChan list in the last helper call before
     * the final readList; parcelled as an int code, then a string name.
     */
    public static class MainBizChan implements Parcelable{
        public int code;//请求参数(子级)：主营渠道 0-其他 1-线上 2-线下 3-线上+线下
        public String name;//主营渠道 0-其他 1-线上 2-线下 3-线上+线下


        public void readFromParcel(Parcel source) {
            this.code = source.readInt();
            this.name = source.readString();
        }

        public MainBizChan() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.code);
            dest.writeString(this.name);
        }

        protected MainBizChan(Parcel in) {
            this.code = in.readInt();
            this.name = in.readString();
        }

        public static final Parcelable.Creator<MainBizChan> CREATOR = new Parcelable.Creator<MainBizChan>() {
            @Override
            public MainBizChan createFromParcel(Parcel source) {
                return new MainBizChan(source);
            }

            @Override
            public MainBizChan[] newArray(int size) {
                return new MainBizChan[size];
            }
        };
    }

    /**
     * The only pair type whose list is finished by a plain readList with its own class loader
     * instead of going through the helper; laid out as an int code, then a string name.
     */
    public static class PartnerType implements Parcelable{
        public int code;//请求参数(子级)：伙伴类型代码
        public String name;//伙伴类型名称


        public void readFromParcel(Parcel source) {
            // Reads in the order writeToParcel writes, code then name; swapping them would put the
            // name's bytes into the int.
            this.code = source.readInt();
            this.name = source.readString();
        }

        public PartnerType() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.code);
            dest.writeString(this.name);
        }

        /**
         * Constructor path used by CREATOR, reading code then name just like readFromParcel.
         */
        protected PartnerType(Parcel in) {
            this.code = in.readInt();
            this.name = in.readString();
        }

        public static final Parcelable.Creator<PartnerType> CREATOR = new Parcelable.Creator<PartnerType>() {
            @Override
            public PartnerType createFromParcel(Parcel source) {
                return new PartnerType(source);
            }

            @Override
            public PartnerType[] newArray(int size) {
                return new PartnerType[size];
            }
        };
    }
}
