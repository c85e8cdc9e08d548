/*
 * Holds one home-page operation slot, parsed from JSON with fastjson and passed between Android
 * components as a Parcelable. The outer bean keeps a size code, some in-memory page state and a
 * list of OperationContentBean entries. Each entry carries display strings, type codes and five
 * optional component value objects, all nested Parcelables. Writing walks the outer fields, then
 * each list entry, then each entry's component values. Reading must consume them in exactly that
 * order. Fields marked serialize = false are left out when fastjson serializes the bean to JSON.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 运营内容实体
 */
public class HomeOperationBean implements Parcelable {

    //运营组件类型
    public static final int COMPONENT_TYPE_INVITE_FRIENDS = 1;//邀请注册
    /**
     * Component codes run from 1 to 7 with no gaps. The componentsType fields below hold such a
     * code as a plain int, not an enum.
     */
    public static final int COMPONENT_TYPE_MD_INCENTIVE = 2;//MD激励
    public static final int COMPONENT_TYPE_INSTALL_INCENTIVE = 3;//安装激励
    public static final int COMPONENT_TYPE_SALE_INCENTIVE = 4;//销售激励
    public static final int COMPONENT_TYPE_BIG_WHEEL = 5;//大轮盘
    public static final int COMPONENT_TYPE_RUSH_BUY = 6;//即将开枪
    public static final int COMPONENT_TYPE_JOIN_US = 7; //加入我们

    //运营所处的item类型
    public static final int ITEM_TYPE_COMPONENT = 1; //运营组件
    public static final int ITEM_TYPE_LINK = 2; //链接
    /**
     * The bundle type is set to Integer.MAX_VALUE, far from 1 and 2, so it cannot equal the
     * component or link codes.
     */
    public static final int ITEM_TYPE_BUNDLE = Integer.MAX_VALUE; //束类型

    //运营内容显示尺寸类型
    public static final int SIZE_TYPE_FULL = 1;
    public static final int SIZE_TYPE_HALF = 2;
    public static final int SIZE_TYPE_ONE_QUARTER = 3;

    //附件类型
    public static final int ATTACHMENT_TYPE_PIC = 1;
    public static final int ATTACHMENT_TYPE_ANIM = 2;

    //运营位类型
    public static final int OPERATION_POSITION_TYPE_COMPONENT = 1;//运营组件位置
    public static final int OPERATION_POSITION_TYPE_LINK = 2;//链接

    //运营位访问权限
    public static final int RESTRICTION_TYPE_DEFAULT = 0;
    public static final int RESTRICTION_TYPE_LOGIN = 1;
    public static final int RESTRICTION_TYPE_SETTLE_IN = 2;

    /**
     * Holds one of the SIZE_TYPE_ codes. Those start at 1, so a bean whose JSON lacks this key
     * keeps 0 and matches none of them.
     */
    public int sizeType; //尺寸类型
    /**
     * Parceled with writeTypedList. A null list is written as length -1 and read back as null,
     * while an empty list comes back empty.
     */
    public List<OperationContentBean> lists; //运营内容列表
    /**
     * pageNeedUpdate is excluded from JSON output but still parceled as one byte: 1 for true, 0
     * for false. On reading, any non-zero byte becomes true.
     */
    @JSONField(serialize = false)
    public boolean pageNeedUpdate; //页面是否需要刷新
    /**
     * Neither itemType nor componentsType is written by writeToParcel. A copy rebuilt from a
     * parcel therefore holds 0 for both until they are set again.
     */
    @JSONField(serialize = false)
    public int itemType; //当前运营位item所在的类型
    @JSONField(serialize = false)
    public int componentsType; //当前运营组件类型 (如果是ITEM_TYPE_COMPONENT)
    /**
     * itemPosition is excluded from JSON output but parceled as the last outer value, right after
     * the pageNeedUpdate byte.
     */
    @JSONField(serialize = false)
    public int itemPosition; //运营位置

    public HomeOperationBean() {}

    /**
     * Reads in the order writeToParcel writes: sizeType, lists, the pageNeedUpdate byte, then
     * itemPosition. Changing one side without the other shifts every later read.
     */
    protected HomeOperationBean(Parcel in) {
        sizeType = in.readInt();
        // Each element is rebuilt through OperationContentBean.CREATOR. That in turn reads the
        // element's own fields and component values before the next element starts.
        lists = in.createTypedArrayList(OperationContentBean.CREATOR);
        pageNeedUpdate = in.readByte() != 0;
        itemPosition = in.readInt();
    }


    /**
     * Returns 0 because none of the flattened values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here is the contract the Parcel constructor reads back.
        parcel.writeInt(sizeType);
        parcel.writeTypedList(lists);
        parcel.writeByte((byte) (pageNeedUpdate ? 1 : 0));
        parcel.writeInt(itemPosition);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances. createFromParcel
     * delegates to the protected constructor, and newArray builds typed arrays.
     */
    public static final Creator<HomeOperationBean> CREATOR = new Creator<HomeOperationBean>() {
        @Override
        public HomeOperationBean createFromParcel(Parcel in) {
            return new HomeOperationBean(in);
        }

        @Override
        public HomeOperationBean[] newArray(int size) {
            return new HomeOperationBean[size];
        }
    };

    /**
     * 运营内容实体
     */
    public static class OperationContentBean implements Parcelable {

        /**
         * title defaults to "" for beans built by the no-arg constructor, or by fastjson when the
         * key is absent. The Parcel constructor overwrites it with whatever was written, so a null
         * title stays null after a round trip.
         */
        public String title = ""; //标题
        public int operationPositionType;//运营位类型
        public int componentsType; //链接对应组件类型
        public String androidJumpUrl; //跳转链接
        public String goButtonUrl; //跳转按钮链接
        public int attachmentType; //附件类型
        public String attachmentUrl; //附件链接
        /**
         * Each of the five component value fields is its own Parcelable and may be null. A null
         * one is parceled as a null marker, which readParcelable turns back into null.
         */
        public InviteRegisterComponentsValue inviteRegisterComponentsValue; //邀请组件值
        public InviteInstallComponentsValue inviteInstallComponentsValue; //邀请安装值
        public InstallIncentiveComponentsValue installIncentiveComponentsValue; //安装激励值
        public FlashSaleComponentsValue flashSaleComponentsValue; //限时抢购值
        public JoinUsComponentsValue joinUsComponentsValue; //加入我们

        public OperationContentBean() {}

        /**
         * Reads in the written order, which differs from the declaration order. attachmentType and
         * attachmentUrl come before goButtonUrl, and androidJumpUrl is read last of the strings.
         */
        protected OperationContentBean(Parcel in) {
            title = in.readString();
            operationPositionType = in.readInt();
            componentsType = in.readInt();
            attachmentType = in.readInt();
            attachmentUrl = in.readString();
            goButtonUrl = in.readString();
            androidJumpUrl = in.readString();
            // readParcelable needs a class loader that can resolve the class name stored by
            // writeParcelable. Each value class's own loader is passed for that.
            inviteRegisterComponentsValue = in.readParcelable(InviteRegisterComponentsValue.class.getClassLoader());
            inviteInstallComponentsValue = in.readParcelable(InviteInstallComponentsValue.class.getClassLoader());
            installIncentiveComponentsValue = in.readParcelable(InstallIncentiveComponentsValue.class.getClassLoader());
            flashSaleComponentsValue = in.readParcelable(FlashSaleComponentsValue.class.getClassLoader());
            joinUsComponentsValue = in.readParcelable(JoinUsComponentsValue.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(title);
            parcel.writeInt(operationPositionType);
            parcel.writeInt(componentsType);
            parcel.writeInt(attachmentType);
            parcel.writeString(attachmentUrl);
            parcel.writeString(goButtonUrl);
            parcel.writeString(androidJumpUrl);
            // writeParcelable stores the object's class name before its fields and forwards the
            // flags i to that object's writeToParcel. The five values must keep this order to
            // match the constructor.
            parcel.writeParcelable(inviteRegisterComponentsValue, i);
            parcel.writeParcelable(inviteInstallComponentsValue, i);
            parcel.writeParcelable(installIncentiveComponentsValue, i);
            parcel.writeParcelable(flashSaleComponentsValue, i);
            parcel.writeParcelable(joinUsComponentsValue, i);
        }

        public static final Creator<OperationContentBean> CREATOR = new Creator<OperationContentBean>() {
            @Override
            public OperationContentBean createFromParcel(Parcel in) {
                return new OperationContentBean(in);
            }

            @Override
            public OperationContentBean[] newArray(int size) {
                return new OperationContentBean[size];
            }
        };

        /**
         * 邀请注册组件值
         */
        public static class InviteRegisterComponentsValue implements Parcelable {
            /**
             * The only value in this component, parceled as a single int.
             */
            public int points; //邀请一个可以赚的积分

            public InviteRegisterComponentsValue() {}

            protected InviteRegisterComponentsValue(Parcel in) {
                points = in.readInt();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeInt(points);
            }

            public static final Creator<InviteRegisterComponentsValue> CREATOR = new Creator<InviteRegisterComponentsValue>() {
                @Override
                public InviteRegisterComponentsValue createFromParcel(Parcel in) {
                    return new InviteRegisterComponentsValue(in);
                }

                @Override
                public InviteRegisterComponentsValue[] newArray(int size) {
                    return new InviteRegisterComponentsValue[size];
                }
            };
        }

        /**
         * 邀请成员安装组件值实体
         */
        public static class InviteInstallComponentsValue implements Parcelable {
            public String subtitle = ""; //安装提升
            /**
             * rewardPercentagePoints is kept as text; this class does no numeric parsing of it.
             */
            public String rewardPercentagePoints = ""; //奖励积分百分比

            public InviteInstallComponentsValue() {}

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.subtitle);
                dest.writeString(this.rewardPercentagePoints);
            }

            /**
             * Placed after writeToParcel in the source, but reads the two strings in the same
             * order they are written.
             */
            protected InviteInstallComponentsValue(Parcel in) {
                this.subtitle = in.readString();
                this.rewardPercentagePoints = in.readString();
            }

            public static final Creator<InviteInstallComponentsValue> CREATOR = new Creator<InviteInstallComponentsValue>() {
                @Override
                public InviteInstallComponentsValue createFromParcel(Parcel source) {
                    return new InviteInstallComponentsValue(source);
                }

                @Override
                public InviteInstallComponentsValue[] newArray(int size) {
                    return new InviteInstallComponentsValue[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * 安装激励值实体
         */
        public static class InstallIncentiveComponentsValue implements Parcelable {

            /**
             * Same layout as JoinUsComponentsValue: a string, then an int. The two are still not
             * interchangeable when read back, because the class name stored by writeParcelable
             * decides which CREATOR runs.
             */
            public String subtitle = ""; //副标题
            public int points; //奖励积分

            public InstallIncentiveComponentsValue() {}

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // subtitle is written before points, and the constructor reads them in that order.
                dest.writeString(this.subtitle);
                dest.writeInt(this.points);
            }

            protected InstallIncentiveComponentsValue(Parcel in) {
                this.subtitle = in.readString();
                this.points = in.readInt();
            }

            public static final Creator<InstallIncentiveComponentsValue> CREATOR = new Creator<InstallIncentiveComponentsValue>() {
                @Override
                public InstallIncentiveComponentsValue createFromParcel(Parcel source) {
                    return new InstallIncentiveComponentsValue(source);
                }

                @Override
                public InstallIncentiveComponentsValue[] newArray(int size) {
                    return new InstallIncentiveComponentsValue[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * 限时抢购组件值实体
         */
        public static class FlashSaleComponentsValue implements Parcelable {

            public String goodsName = ""; //商品名
            public String goodsImageUrl = ""; //商品图片URL
            /**
             * points and originalPoints are two independent ints, and nothing here ties them
             * together. For example, 80 and 100 travel as two separate values, and no discount is
             * computed.
             */
            public int points; //兑换积分
            public int originalPoints; //原兑换积分

            public FlashSaleComponentsValue() {}

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Order is goodsName, goodsImageUrl, points, originalPoints. The constructor
                // mirrors it exactly.
                dest.writeString(this.goodsName);
                dest.writeString(this.goodsImageUrl);
                dest.writeInt(this.points);
                dest.writeInt(this.originalPoints);
            }

            protected FlashSaleComponentsValue(Parcel in) {
                this.goodsName = in.readString();
                this.goodsImageUrl = in.readString();
                this.points = in.readInt();
                this.originalPoints = in.readInt();
            }

            public static final Creator<FlashSaleComponentsValue> CREATOR = new Creator<FlashSaleComponentsValue>() {
                @Override
                public FlashSaleComponentsValue createFromParcel(Parcel source) {
                    return new FlashSaleComponentsValue(source);
                }

                @Override
                public FlashSaleComponentsValue[] newArray(int size) {
                    return new FlashSaleComponentsValue[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * 加入我们组件值实体
         */
        public static class JoinUsComponentsValue implements Parcelable {
            public String subtitle = ""; //副标题
            public int points; //可获积分

            public JoinUsComponentsValue() {}

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // subtitle is written before points, matching the two reads in the constructor.
                dest.writeString(this.subtitle);
                dest.writeInt(this.points);
            }

            protected JoinUsComponentsValue(Parcel in) {
                this.subtitle = in.readString();
                this.points = in.readInt();
            }

            public static final Creator<JoinUsComponentsValue> CREATOR = new Creator<JoinUsComponentsValue>() {
                @Override
                public JoinUsComponentsValue createFromParcel(Parcel source) {
                    return new JoinUsComponentsValue(source);
                }

                @Override
                public JoinUsComponentsValue[] newArray(int size) {
                    return new JoinUsComponentsValue[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }

    }

}
