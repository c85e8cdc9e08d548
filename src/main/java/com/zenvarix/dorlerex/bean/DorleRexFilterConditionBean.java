/*
 * Holds the filter options for partners: partner types, cooperation levels and a region tree, all
 * passed through an Android Parcel. PartnerType and CoopLevel are flat code/name pairs, while
 * RegionList nests itself through child, so writing and reading a region recurse down the tree.
 * The outer writeToParcel and Parcel constructor handle the three lists in one fixed order. Each
 * nested type keeps its own field order between its writeToParcel and its Parcel constructor.
 * RegionList also offers a deep clone, so an edited copy of the tree does not change the original.
 */
package com.zenvarix.dorlerex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.common.CollectionUtil;

public class DorleRexFilterConditionBean implements Parcelable {
    public List<PartnerType> partnerType;//类型
    public List<CoopLevel> coopLevel;//合作程度
    public ArrayList<RegionList> regionList;//区域

    /**
     * Partner type option, parcelled as the int code followed by the name; it has no
     * readFromParcel to refill an instance.
     */
    public static class PartnerType implements Parcelable {
        public int code;
        public String name;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.code);
            dest.writeString(this.name);
        }

        public PartnerType() {
        }

        protected PartnerType(Parcel in) {
            this.code = in.readInt();
            this.name = in.readString();
        }

        public static final Creator<PartnerType> CREATOR = new Creator<PartnerType>() {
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

    /**
     * Cooperation level option with the same int-then-string layout as PartnerType.
     */
    public static class CoopLevel implements Parcelable {
        public int code;
        public String name;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.code);
            dest.writeString(this.name);
        }

        public CoopLevel() {
        }

        protected CoopLevel(Parcel in) {
            this.code = in.readInt();
            this.name = in.readString();
        }

        public static final Creator<CoopLevel> CREATOR = new Creator<CoopLevel>() {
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
     * One node in the region tree: its code, level, name and parent code, plus child nodes of the
     * same type.
     */
    public static class RegionList implements Parcelable,Cloneable {
        public String areaCode;
        public int areaLevel;
        public String areaName;
        public ArrayList<RegionList> child;
        public String parentCode;

        public RegionList() {
        }

        /**
         * Deep copy: super.clone copies the fields as they are. When the node has children, each
         * child is cloned recursively into a new list, so the copy's subtree shares no RegionList
         * objects with the original. A node whose child list CollectionUtil reports as empty
         * returns right after the field copy and keeps the original child reference. If an
         * exception is caught, its trace is printed and o is returned as it stands.
         */
        public  Object clone(){
            RegionList o = null;
            try{
                o = (RegionList)super.clone();
                if(CollectionUtil.isEmpty(child))
                    return o;
                ArrayList<RegionList> regionLists = new ArrayList<>();
                for (int i = 0; i < child.size(); i++) {
                    regionLists.add((RegionList) child.get(i).clone());
                }
                o.child=regionLists;
            }catch(Exception e){
                e.printStackTrace();
            }
            return o;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes child between areaName and parentCode, and writeTypedList calls each child's
         * writeToParcel. So a root with two leaf children writes the root's three fields, a count
         * of 2, both children in full, then the root's parentCode.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.areaCode);
            dest.writeInt(this.areaLevel);
            dest.writeString(this.areaName);
            dest.writeTypedList(this.child);
            dest.writeString(this.parentCode);
        }

       /**
        * Builds a node without children or parentCode; both stay null until set.
        */
       public RegionList(int areaLevel, String areaCode, String areaName) {
            this.areaLevel = areaLevel;
            this.areaCode = areaCode;
            this.areaName = areaName;
        }

        /**
         * Reads in writeToParcel's order. createTypedArrayList with RegionList.CREATOR comes back
         * into this constructor for each child, so the whole subtree is rebuilt.
         */
        protected RegionList(Parcel in) {
            this.areaCode = in.readString();
            this.areaLevel = in.readInt();
            this.areaName = in.readString();
            this.child = in.createTypedArrayList(RegionList.CREATOR);
            this.parentCode = in.readString();
        }

        public static final Creator<RegionList> CREATOR = new Creator<RegionList>() {
            @Override
            public RegionList createFromParcel(Parcel source) {
                return new RegionList(source);
            }

            @Override
            public RegionList[] newArray(int size) {
                return new RegionList[size];
            }
        };
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is partnerType, coopLevel, regionList, and the Parcel constructor must
        // read the lists in the same order.
        dest.writeTypedList(this.partnerType);
        dest.writeTypedList(this.coopLevel);
        dest.writeTypedList(this.regionList);
    }

    public DorleRexFilterConditionBean() {
    }

    protected DorleRexFilterConditionBean(Parcel in) {
        this.partnerType = in.createTypedArrayList(PartnerType.CREATOR);
        this.coopLevel = in.createTypedArrayList(CoopLevel.CREATOR);
        this.regionList = in.createTypedArrayList(RegionList.CREATOR);
    }

    public static final Creator<DorleRexFilterConditionBean> CREATOR = new Creator<DorleRexFilterConditionBean>() {
        @Override
        public DorleRexFilterConditionBean createFromParcel(Parcel source) {
            return new DorleRexFilterConditionBean(source);
        }

        @Override
        public DorleRexFilterConditionBean[] newArray(int size) {
            return new DorleRexFilterConditionBean[size];
        }
    };
}
