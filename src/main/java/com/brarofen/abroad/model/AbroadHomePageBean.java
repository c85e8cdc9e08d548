/*
 * Holds the home page payload and its nested entries, and lets each of them pass through an
 * Android Parcel. Every Parcelable type writes its fields in a fixed order in writeToParcel and
 * reads them back in that same order in a protected Parcel constructor, which its CREATOR calls.
 * Lists go through writeTypedList and createTypedArrayList with the element type's CREATOR, and
 * single objects go through writeParcelable and readParcelable with that class's loader. The
 * top-level bean parcels Banner, Menu, MaterialHomePageBean, Course, Visit, Meeting and Agreement,
 * while OperationItem and Banner.EventLog are declared here but are not written by it.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brivirel.material.bean.MaterialBean;
import com.zenvarix.model.CourseInfo;
import com.zenvarix.uicomp.model.MaterialShareConfigBean;
import com.zenvarix.uicomp.model.RecommendGoodsBean;

import java.util.List;

public class AbroadHomePageBean implements Parcelable {
    /**
     * Typed list; a null list is written as a negative count and comes back null, not empty, so
     * readers must handle both null and empty.
     */
    public List<Banner> banner;
    public List<Menu> menu;
    /**
     * Nested parcelable; a null value round-trips as null.
     */
    public MaterialHomePageBean material;
    public Course course;
    public List<Visit> visit;
    public List<Meeting> meeting;
    public Agreement employee_agreement;
    /**
     * Plain int code written with writeInt; this bean declares no constants for its values.
     */
    public int inviteStatus;
    public int partnerApplyStatus;
    /**
     * Parcelled as one byte: 1 for true, 0 for false.
     */
    public boolean isSign;
    /**
     * 申请成为合作伙伴，推广官添加是否可见标志,true-可见，false-不可见
     */
    public boolean  installIncentiveEnable;
    /**
     * 首页运营位图片列表
     */
    public List<HomeOperationBean> operationPosition;
    /**
     * 首页底部浮窗
     */
    public HomeFloatingBean floating;
    /**
     * 首页推荐商品运营位
     */
    public RecommendGoodsBean recommendGoods;

    /**
     * 首页销售状态运营位
     */
    public StateCollectBean stateCollect;
    /**
     * 启动APP时是否需要申请成为合作伙伴弹窗
     */
    public boolean isStartupBecamePartnerPopup;

    /**
     * Returns 0 because none of the parcelled fields carry file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the parcel layout: the Parcel constructor must read the same fields, in
     * the same order and with matching types, or every later field is misread. A new field must be
     * appended to both methods together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.banner);
        dest.writeTypedList(this.menu);
        // flags is passed on, so nested objects see the same write context as this bean.
        dest.writeParcelable(this.material, flags);
        dest.writeParcelable(this.course, flags);
        dest.writeTypedList(this.visit);
        dest.writeTypedList(this.meeting);
        dest.writeParcelable(this.employee_agreement, flags);
        dest.writeInt(this.inviteStatus);
        dest.writeInt(this.partnerApplyStatus);
        // For isSign true and installIncentiveEnable false, this line and the next write bytes 1
        // and 0, which the constructor reads back as true and false.
        dest.writeByte(this.isSign ? (byte) 1 : (byte) 0);
        dest.writeByte(this.installIncentiveEnable ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.operationPosition);
        dest.writeParcelable(this.floating, flags);
        dest.writeParcelable(this.recommendGoods, flags);
        dest.writeParcelable(this.stateCollect, flags);
        dest.writeByte(this.isStartupBecamePartnerPopup ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every field at its Java default: null lists and objects, 0 ints and false booleans.
     */
    public AbroadHomePageBean() {
    }

    /**
     * Mirrors writeToParcel step by step. It is protected, so Parcel-based creation goes through
     * CREATOR.
     */
    protected AbroadHomePageBean(Parcel in) {
        this.banner = in.createTypedArrayList(Banner.CREATOR);
        this.menu = in.createTypedArrayList(Menu.CREATOR);
        // readParcelable is given the nested class's own loader so it can find app classes; the
        // framework's default loader cannot load them.
        this.material = in.readParcelable(MaterialHomePageBean.class.getClassLoader());
        this.course = in.readParcelable(Course.class.getClassLoader());
        this.visit = in.createTypedArrayList(Visit.CREATOR);
        this.meeting = in.createTypedArrayList(Meeting.CREATOR);
        this.employee_agreement = in.readParcelable(Agreement.class.getClassLoader());
        this.inviteStatus = in.readInt();
        this.partnerApplyStatus = in.readInt();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.isSign = in.readByte() != 0;
        this.installIncentiveEnable=in.readByte() != 0;
        this.operationPosition=in.createTypedArrayList(HomeOperationBean.CREATOR);
        this.floating = in.readParcelable(HomeFloatingBean.class.getClassLoader());
        this.recommendGoods = in.readParcelable(RecommendGoodsBean.class.getClassLoader());
        this.stateCollect = in.readParcelable(StateCollectBean.class.getClassLoader());
        this.isStartupBecamePartnerPopup = in.readByte() != 0;
    }

    /**
     * The framework finds this static field by name to rebuild instances; newArray sizes the
     * arrays used for typed array reads.
     */
    public static final Creator<AbroadHomePageBean> CREATOR = new Creator<AbroadHomePageBean>() {
        @Override
        public AbroadHomePageBean createFromParcel(Parcel source) {
            return new AbroadHomePageBean(source);
        }

        @Override
        public AbroadHomePageBean[] newArray(int size) {
            return new AbroadHomePageBean[size];
        }
    };

    /**
     * One visit entry. readFromParcel, the Parcel constructor and writeToParcel all share one
     * field order, and that order differs from the declaration order: headTimeDes is declared
     * seventh but is written and read last.
     */
    public static class Visit implements Parcelable {
        public String clientEndedAt;
        public String clientEndedAtDate;
        public String clientStartedAt;
        public String clientStartedAtDate;
        public String endedAt;
        /**
         * An int, written with writeInt, whereas Meeting uses longs for fields of the same names,
         * so the two layouts cannot be swapped.
         */
        public int endedAtTimestamp;
        public String headTimeDes;
        /**
         * Nested GoTo, parcelled with writeParcelable; null round-trips as null.
         */
        public GoTo goTo;
        public String sourceNo;
        public int sourceType;
        public String startedAt;
        public int startedAtTimestamp;
        public String timeDesc;
        public String todoNo;
        public int todoStatus;
        public String todoTitle;
        public String username;

        /**
         * Refills this instance in place from a Parcel positioned at a Visit's first field, using
         * the same order as writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.clientEndedAt = source.readString();
            this.clientEndedAtDate = source.readString();
            this.clientStartedAt = source.readString();
            this.clientStartedAtDate = source.readString();
            this.endedAt = source.readString();
            this.endedAtTimestamp = source.readInt();
            this.goTo = source.readParcelable(GoTo.class.getClassLoader());
            this.sourceNo = source.readString();
            this.sourceType = source.readInt();
            this.startedAt = source.readString();
            this.startedAtTimestamp = source.readInt();
            this.timeDesc = source.readString();
            this.todoNo = source.readString();
            this.todoStatus = source.readInt();
            this.todoTitle = source.readString();
            this.username = source.readString();
            // Read last here, matching writeToParcel, not at its declared position.
            this.headTimeDes = source.readString();
        }

        public Visit() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.clientEndedAt);
            dest.writeString(this.clientEndedAtDate);
            dest.writeString(this.clientStartedAt);
            dest.writeString(this.clientStartedAtDate);
            dest.writeString(this.endedAt);
            dest.writeInt(this.endedAtTimestamp);
            dest.writeParcelable(this.goTo, flags);
            dest.writeString(this.sourceNo);
            dest.writeInt(this.sourceType);
            dest.writeString(this.startedAt);
            dest.writeInt(this.startedAtTimestamp);
            dest.writeString(this.timeDesc);
            dest.writeString(this.todoNo);
            dest.writeInt(this.todoStatus);
            dest.writeString(this.todoTitle);
            dest.writeString(this.username);
            dest.writeString(this.headTimeDes);
        }

        /**
         * Reads the same sequence as readFromParcel, so the two must change together.
         */
        protected Visit(Parcel in) {
            this.clientEndedAt = in.readString();
            this.clientEndedAtDate = in.readString();
            this.clientStartedAt = in.readString();
            this.clientStartedAtDate = in.readString();
            this.endedAt = in.readString();
            this.endedAtTimestamp = in.readInt();
            this.goTo = in.readParcelable(GoTo.class.getClassLoader());
            this.sourceNo = in.readString();
            this.sourceType = in.readInt();
            this.startedAt = in.readString();
            this.startedAtTimestamp = in.readInt();
            this.timeDesc = in.readString();
            this.todoNo = in.readString();
            this.todoStatus = in.readInt();
            this.todoTitle = in.readString();
            this.username = in.readString();
            this.headTimeDes = in.readString();
        }

        public static final Creator<Visit> CREATOR = new Creator<Visit>() {
            @Override
            public Visit createFromParcel(Parcel source) {
                return new Visit(source);
            }

            @Override
            public Visit[] newArray(int size) {
                return new Visit[size];
            }
        };
    }

    /**
     * Agreement record: the URL string is written first and the accepted flag second, as one byte.
     */
    public static class Agreement implements Parcelable {
        public String view_url;
        public boolean is_accept;

        public void readFromParcel(Parcel source) {
            this.view_url = source.readString();
            // Any nonzero byte reads as accepted.
            this.is_accept = source.readByte() != 0;
        }

        public Agreement() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.view_url);
            dest.writeByte(this.is_accept ? (byte) 1 : (byte) 0);
        }

        protected Agreement(Parcel in) {
            this.view_url = in.readString();
            this.is_accept = in.readByte() != 0;
        }

        public static final Creator<Agreement> CREATOR = new Creator<Agreement>() {
            @Override
            public Agreement createFromParcel(Parcel source) {
                return new Agreement(source);
            }

            @Override
            public Agreement[] newArray(int size) {
                return new Agreement[size];
            }
        };
    }

    /**
     * Meeting entry whose two timestamps are longs, written and read with writeLong and readLong;
     * swapping either side to int would shift every later field.
     */
    public static class Meeting implements Parcelable {
        public String meetingNo;
        public String meetingTitle;
        public String timeDesc;
        public String startedAt;
        public String endedAt;
        public long startedAtTimestamp;
        public long endedAtTimestamp;
        public String creatorOaNickname;
        public GoTo goTo;

        /**
         * Same order as the constructor and writeToParcel, with goTo last.
         */
        public void readFromParcel(Parcel source) {
            this.meetingNo = source.readString();
            this.meetingTitle = source.readString();
            this.timeDesc = source.readString();
            this.startedAt = source.readString();
            this.endedAt = source.readString();
            this.startedAtTimestamp = source.readLong();
            this.endedAtTimestamp = source.readLong();
            this.creatorOaNickname = source.readString();
            this.goTo = source.readParcelable(GoTo.class.getClassLoader());
        }

        public Meeting() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.meetingNo);
            dest.writeString(this.meetingTitle);
            dest.writeString(this.timeDesc);
            dest.writeString(this.startedAt);
            dest.writeString(this.endedAt);
            dest.writeLong(this.startedAtTimestamp);
            dest.writeLong(this.endedAtTimestamp);
            dest.writeString(this.creatorOaNickname);
            dest.writeParcelable(this.goTo, flags);
        }

        protected Meeting(Parcel in) {
            this.meetingNo = in.readString();
            this.meetingTitle = in.readString();
            this.timeDesc = in.readString();
            this.startedAt = in.readString();
            this.endedAt = in.readString();
            this.startedAtTimestamp = in.readLong();
            this.endedAtTimestamp = in.readLong();
            this.creatorOaNickname = in.readString();
            this.goTo = in.readParcelable(GoTo.class.getClassLoader());
        }

        public static final Creator<Meeting> CREATOR = new Creator<Meeting>() {
            @Override
            public Meeting createFromParcel(Parcel source) {
                return new Meeting(source);
            }

            @Override
            public Meeting[] newArray(int size) {
                return new Meeting[size];
            }
        };
    }

    /**
     * Pair of per-platform target strings, written android first and ios second; either may be
     * null and comes back null.
     */
    public static class GoTo implements Parcelable {
        public String android;
        public String ios;

        public void readFromParcel(Parcel source) {
            this.android = source.readString();
            this.ios = source.readString();
        }

        public GoTo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.android);
            dest.writeString(this.ios);
        }

        protected GoTo(Parcel in) {
            this.android = in.readString();
            this.ios = in.readString();
        }

        public static final Creator<GoTo> CREATOR = new Creator<GoTo>() {
            @Override
            public GoTo createFromParcel(Parcel source) {
                return new GoTo(source);
            }

            @Override
            public GoTo[] newArray(int size) {
                return new GoTo[size];
            }
        };
    }

    /**
     * Banner entry whose three strings are parcelled in a fixed order: image, Android target, then
     * iOS target.
     */
    public static class Banner implements Parcelable {
        /**
         * 图片地址
         */
        public String imgUrl;

        /**
         * Android跳转地址
         */
        public String androidUrl;

        /**
         * iOS跳转地址
         */
        public String iosUrl;

        public void readFromParcel(Parcel source) {
            this.imgUrl = source.readString();
            this.androidUrl = source.readString();
            this.iosUrl = source.readString();
        }

        public Banner() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.imgUrl);
            dest.writeString(this.androidUrl);
            dest.writeString(this.iosUrl);
        }

        protected Banner(Parcel in) {
            this.imgUrl = in.readString();
            this.androidUrl = in.readString();
            this.iosUrl = in.readString();
        }

        public static final Creator<Banner> CREATOR = new Creator<Banner>() {
            @Override
            public Banner createFromParcel(Parcel source) {
                return new Banner(source);
            }

            @Override
            public Banner[] newArray(int size) {
                return new Banner[size];
            }
        };

        /**
         * Route and position pair nested inside Banner. Unlike the Banner fields around it, it has
         * no readFromParcel, so it is rebuilt only through its constructor.
         */
        public static class EventLog implements Parcelable {
            public String route;
            public int position;

            public EventLog() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The route string comes first and the int position second; the constructor reads
                // them back in that order.
                dest.writeString(this.route);
                dest.writeInt(this.position);
            }

            protected EventLog(Parcel in) {
                this.route = in.readString();
                this.position = in.readInt();
            }

            public static final Creator<EventLog> CREATOR = new Creator<EventLog>() {
                @Override
                public EventLog createFromParcel(Parcel source) {
                    return new EventLog(source);
                }

                @Override
                public EventLog[] newArray(int size) {
                    return new EventLog[size];
                }
            };
        }
    }

    /**
     * Menu entry of six strings, all parcelled in declaration order.
     */
    public static class Menu implements Parcelable {
        /**
         * 图片地址
         */
        public String imgUrl;

        /**
         * Android跳转地址
         */
        public String androidUrl;

        /**
         * iOS跳转地址
         */
        public String iosUrl;

        /**
         * 标题
         */
        public String title;
        /**
         * 类型
         */
        public String type;
        /**
         * Written and read last, after type, in every parcel method.
         */
        public String appendix;

        public void readFromParcel(Parcel source) {
            this.imgUrl = source.readString();
            this.androidUrl = source.readString();
            this.iosUrl = source.readString();
            this.title = source.readString();
            this.type = source.readString();
            this.appendix = source.readString();
        }

        public Menu() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.imgUrl);
            dest.writeString(this.androidUrl);
            dest.writeString(this.iosUrl);
            dest.writeString(this.title);
            dest.writeString(this.type);
            dest.writeString(this.appendix);
        }

        protected Menu(Parcel in) {
            this.imgUrl = in.readString();
            this.androidUrl = in.readString();
            this.iosUrl = in.readString();
            this.title = in.readString();
            this.type = in.readString();
            this.appendix = in.readString();
        }

        public static final Creator<Menu> CREATOR = new Creator<Menu>() {
            @Override
            public Menu createFromParcel(Parcel source) {
                return new Menu(source);
            }

            @Override
            public Menu[] newArray(int size) {
                return new Menu[size];
            }
        };
    }

    /**
     * Home course section: two CourseInfo lists, live and then other, followed by a URL string. It
     * has no readFromParcel, so it is rebuilt only through its constructor.
     */
    public static class Course implements Parcelable {

        public List<CourseInfo> live;
        public List<CourseInfo> other;
        public String androidUrl;

        public Course() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.live);
            dest.writeTypedList(this.other);
            dest.writeString(this.androidUrl);
        }

        protected Course(Parcel in) {
            // Both lists are rebuilt with CourseInfo.CREATOR; a list written as null comes back
            // null, not empty.
            this.live = in.createTypedArrayList(CourseInfo.CREATOR);
            this.other = in.createTypedArrayList(CourseInfo.CREATOR);
            this.androidUrl = in.readString();
        }

        public static final Creator<Course> CREATOR = new Creator<Course>() {
            @Override
            public Course createFromParcel(Parcel source) {
                return new Course(source);
            }

            @Override
            public Course[] newArray(int size) {
                return new Course[size];
            }
        };
    }

    /**
     * Material section: a MaterialBean list followed by a nested share configuration.
     */
    public static class MaterialHomePageBean implements Parcelable {
        public List<MaterialBean> newsList;
        public MaterialShareConfigBean shareConfig;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.newsList);
            dest.writeParcelable(this.shareConfig, flags);
        }

        public MaterialHomePageBean() {
        }

        protected MaterialHomePageBean(Parcel in) {
            // The list is read before shareConfig to match the write order.
            this.newsList = in.createTypedArrayList(MaterialBean.CREATOR);
            this.shareConfig = in.readParcelable(MaterialShareConfigBean.class.getClassLoader());
        }

        public static final Creator<MaterialHomePageBean> CREATOR = new Creator<MaterialHomePageBean>() {
            @Override
            public MaterialHomePageBean createFromParcel(Parcel source) {
                return new MaterialHomePageBean(source);
            }

            @Override
            public MaterialHomePageBean[] newArray(int size) {
                return new MaterialHomePageBean[size];
            }
        };
    }

    /**
     * 首页运营位
     */
    public static class OperationItem implements Parcelable, MultiItemEntity {
        /**
         * 第1张图资源
         */
        public CardItem squareCard;
        /**
         * 第2张图资源
         */
        public CardItem rectangleCard;
        /**
         * 第3张图跳转连接
         */
        public String androidJumpUrl="";

        /**
         * Returns 0; neither card nor the URL holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the two cards as nested parcelables and then the URL; the constructor reads them
         * back in that order with CardItem's loader.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.squareCard, flags);
            dest.writeParcelable(this.rectangleCard, flags);
            dest.writeString(this.androidJumpUrl);
        }

        public OperationItem() {
        }

        /**
         * The empty-string default from the field initializer is overwritten here, so a URL
         * written as null comes back null.
         */
        protected OperationItem(Parcel in) {
            this.squareCard = in.readParcelable(CardItem.class.getClassLoader());
            this.rectangleCard = in.readParcelable(CardItem.class.getClassLoader());
            this.androidJumpUrl = in.readString();
        }

        public static final Creator<OperationItem> CREATOR = new Creator<OperationItem>() {
            @Override
            public OperationItem createFromParcel(Parcel source) {
                return new OperationItem(source);
            }

            @Override
            public OperationItem[] newArray(int size) {
                return new OperationItem[size];
            }
        };

        /**
         * 首页运营位 -每一个图片资源
         */
        public static class CardItem implements Parcelable {
            /**
             * Each field starts as an empty string instead of null, but only for instances made
             * with the no-arg constructor.
             */
            public String title="";
            public String subtitle="";
            public String frontImage="";
            public String backgroundImage="";
            public String points="";
            public String originalPoints="";

            public CardItem() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Six strings in declaration order; the constructor below reads them back in the same
             * order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.title);
                dest.writeString(this.subtitle);
                dest.writeString(this.frontImage);
                dest.writeString(this.backgroundImage);
                dest.writeString(this.points);
                dest.writeString(this.originalPoints);
            }

            /**
             * Replaces the empty-string defaults with whatever was written, including null.
             */
            protected CardItem(Parcel in) {
                this.title = in.readString();
                this.subtitle = in.readString();
                this.frontImage = in.readString();
                this.backgroundImage = in.readString();
                this.points = in.readString();
                this.originalPoints = in.readString();
            }

            public static final Creator<CardItem> CREATOR = new Creator<CardItem>() {
                @Override
                public CardItem createFromParcel(Parcel source) {
                    return new CardItem(source);
                }

                @Override
                public CardItem[] newArray(int size) {
                    return new CardItem[size];
                }
            };
        }

        /**
         * Always 0, so every OperationItem gets the same view type in a MultiItemEntity-based
         * adapter.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }
}
