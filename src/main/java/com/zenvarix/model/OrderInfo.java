/*
 * Models one order, online or O2O, with its identity, amounts, status codes, address, payment and
 * delivery data, nested goods and service lists, a remark, a reminder and image counts. Status and
 * kind codes are string constants compared by value, and isOrderFinished groups the statuses
 * treated as final. writeToParcel and the Parcel constructor move every field through an Android
 * Parcel in one fixed order, delegating nested objects to their own CREATORs and loaders, and
 * prefixing the two string arrays with a length or -1 so that a null array is restored as null.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 订单数据对象
 */

public class OrderInfo implements Parcelable {
    /**
     * Codes for the order kind. Some constants share the same text, for example ORDER_GOODS_ONLINE
     * and ORDER_CANNOTBECANCEL_O2O are both "1", so which meaning applies depends on the field
     * being compared.
     */
    public static final String ORDER_GOODS_ONLINE = "1";        //所有在线产品
    public static final String ORDER_OFFLINE = "0";             //O2O订单
    public static final String ORDER_SERVICE_ONLINE = "3";      //其余在线服务
    public static final String ORDER_CANNOTBECANCEL_O2O = "1";  //所购服务订单正在被处理,无法取消

    public static final String ORDER_GOODS_SERVICE_ONLINE = "2";//在线服务和产品(延保与退换服务)

    /**
     * good_count, service_count and record_count are ints and go through the Parcel with writeInt;
     * the other scalar fields are strings.
     */
    public int good_count = 0;
    public String order_id = "";
    public String order_sn = "";
    public String good_name = "";
    public String quantity = "";
    public String order_amount = "";
    public String delivery_type = "";
    public String name = "";
    public String status = "";              //0 10:其余在线 跟O2O--（0未处理，2拒绝接单,3已取消，4经销商到门店扫码,5经销商收款确认,6经销商已提交收货信息,7拒绝收货,1已完成,8订单已失效）

    //0 其余在线跟O2O的未处理状态
    public static final String ORDER_UNHANDLE_STATUS = "0";   //订单状态 0未处理

    //2 其余在线跟O2O的拒绝接单状态
    public static final String ORDER_HANDLE_REJECT = "2";   //经销商拒绝接单状态

    //被经销商取消的状态
    public static final String ORDER_HANDLE_CANCLE = "3";

    //订单失效状态
    public static final String ORDER_EXPIRE_STATUS = "8";

    //4 O2O订单到门店扫码后状态 其余在线经销商支付状态
    public static final String ORDER_WAIT_SCAN_STATUS = "4";  //经销商到门店扫码
    /**
     * Has the same text "3" as ORDER_HANDLE_CANCLE, so comparing status with either constant gives
     * the same result.
     */
    public static final String ORDER_PAY_STATUS = "3";        //待支付

    //5 O2O订单确认收款后状态
    public static final String ORDER_WAIT_RECEIPT_STATUS = "5"; //经销商收款确认

    //6 O2O订单提交信息待审核状态
    public static final String ORDER_WAIT_COMMENT_STATUS = "6"; //厂商待审核

    //7 O2O拒绝收货的状态
    public static final String ORDER_REJECTSIGN_STATUS = "7";   //经销商拒绝收货

    //1表示已完成或已取消的O2O状态
    public static final String ORDER_COMPLETE_STATUS = "1";     //变成已完成的状态

    public String return_status = "";       //0 申请中  1 拒绝  2 通过  -1 b表示未申请退换货
    public String pay_status = "";          //下个字段表示此订单的支付状态，为2的订单可对其进行支付和取消操作（1表示已支付，0表示未支付）
    public String delivery_status = "";
    public String ctime = "";
    public int order_type = -1;         //自定义order类型（-1线上订单 3O2O订单 4 O2o消息），用于显示不同的订单样式以及界面
    /**
     * These int codes are compared with order_type, unlike the string constants above, which are
     * compared with status and similar fields.
     */
    public static int ORDER_TYPE_O2O_ORDER = 3;
    public static int ORDER_TYPE_O2O_MESSAGE = 4;
    public String invoice_status = "";  //能否提交打印发票标识
    public String invoice_title = "";   //发票抬头
    public String provice_id = "";
    public String city_id = "";
    public String county_id = "";
    public String tel = "";
    public String mobile = "";
    public String address = "";
    public String pay_type = "";        //支付方式显示字段
    public String pay_time = "";
    public String valid_time = "";      //抢单有效时间
    public String handle_time = "";     //接单时间
    public String rebate_amount = "";   //返佣
    public String contact = "";
    public String message_id = "";      //消息id
    public String confirm_img = "";
    public String order_type_o2o = "";   //o2o订单会使用，用来判断是易展母订单、子订单还是易展a线上订单
    public String order_content_type = "";    //今日任务列表使用 1(最新消息)、2（授权任务）、3（在线支付）、5（收款后厂商维权）
    public String money_paid = "";      //已支付金额
    public int service_count = 0;       //订单下总服务数
    public int record_count = 0;        //订单下备注数
    public String express_no = "";
    public String depot_message = "";   //备货留言
    public String postscript = "";      //线上下单阶段下单留言
    public String order_mall_sn = "";   //经销商版订单编号

    /**
     * Null until assigned or read from a Parcel; a null list is written as a -1 count and read
     * back as null.
     */
    public ArrayList<O2OGoodInfo> goods = null;     //线上购买商品列表
    public ArrayList<O2OGoodInfo> services = null;  //线上购买服务列表

    /**
     * A null array is marked with -1 in the Parcel, so a reader can tell an absent array from an
     * empty one.
     */
    public String[] good_img = null;//产品列表中商品图片（无服务时使用）
    public String[] username = null;
    public ServiceRemark order_remark = null;
    public OrderRemindInfo remind_info = null;
    public Location location;
    public WorkImgInfo work_img_count;

    public OrderInfo() {}

    /**
     * Returns true only for statuses "7", "2", "1", "6" and "8" (receipt rejected, order rejected,
     * completed, awaiting review, expired) and false for every other value; for example "6" gives
     * true and "4" gives false. equals is called on _status, so a null argument throws
     * NullPointerException.
     */
    public static boolean isOrderFinished(String _status) {
        return _status.equals(ORDER_REJECTSIGN_STATUS) || _status.equals(ORDER_HANDLE_REJECT) || _status.equals(ORDER_COMPLETE_STATUS) || _status.equals(ORDER_WAIT_COMMENT_STATUS) || _status.equals(ORDER_EXPIRE_STATUS);
    }

    /**
     * Checks this order's own status; after a Parcel read that field can be null if null was
     * written, and then this call throws.
     */
    public boolean isOrderFinished() {
        return isOrderFinished(status);
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The sequence of writes is the wire format. The constructor reads the same sequence,
     * including location between handle_time and rebate_amount and the three parcelables after the
     * two lists, so every change must be made in both places.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.good_count);
        dest.writeString(this.order_id);
        dest.writeString(this.order_sn);
        dest.writeString(this.good_name);
        dest.writeString(this.quantity);
        dest.writeString(this.order_amount);
        dest.writeString(this.delivery_type);
        dest.writeString(this.name);
        dest.writeString(this.status);
        dest.writeString(this.return_status);
        dest.writeString(this.pay_status);
        dest.writeString(this.delivery_status);
        dest.writeString(this.ctime);
        dest.writeInt(this.order_type);
        dest.writeString(this.invoice_status);
        dest.writeString(this.invoice_title);
        dest.writeString(this.provice_id);
        dest.writeString(this.city_id);
        dest.writeString(this.county_id);
        dest.writeString(this.tel);
        dest.writeString(this.mobile);
        dest.writeString(this.address);
        dest.writeString(this.pay_type);
        dest.writeString(this.pay_time);
        dest.writeString(this.valid_time);
        dest.writeString(this.handle_time);
        dest.writeParcelable(this.location, flags);
        dest.writeString(this.rebate_amount);
        dest.writeString(this.contact);
        dest.writeString(this.message_id);
        dest.writeString(this.confirm_img);
        dest.writeString(this.order_type_o2o);
        dest.writeString(this.order_content_type);
        dest.writeString(this.money_paid);
        dest.writeInt(this.service_count);
        dest.writeInt(this.record_count);
        dest.writeString(this.express_no);
        dest.writeString(this.depot_message);
        dest.writeString(this.postscript);
        dest.writeString(this.order_mall_sn);
        // writeTypedList lets each O2OGoodInfo write itself, preceded by the element count.
        dest.writeTypedList(this.goods);
        dest.writeTypedList(this.services);
        dest.writeParcelable(this.order_remark, flags);
        dest.writeParcelable(this.remind_info, flags);
        dest.writeParcelable(this.work_img_count, flags);

        // -1 marks a null array. Otherwise the length is written here, and writeStringArray writes
        // the length again followed by the elements, so the reader finds the count twice.
        if (good_img == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(this.good_img.length);
            dest.writeStringArray(this.good_img);
        }

        if (username == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(this.username.length);
            dest.writeStringArray(this.username);
        }
    }

    /**
     * Values here come straight from the Parcel and replace the field defaults, so any string
     * field may become null.
     */
    public OrderInfo(Parcel in) {
        this.good_count = in.readInt();
        this.order_id = in.readString();
        this.order_sn = in.readString();
        this.good_name = in.readString();
        this.quantity = in.readString();
        this.order_amount = in.readString();
        this.delivery_type = in.readString();
        this.name = in.readString();
        this.status = in.readString();
        this.return_status = in.readString();
        this.pay_status = in.readString();
        this.delivery_status = in.readString();
        this.ctime = in.readString();
        this.order_type = in.readInt();
        this.invoice_status = in.readString();
        this.invoice_title = in.readString();
        this.provice_id = in.readString();
        this.city_id = in.readString();
        this.county_id = in.readString();
        this.tel = in.readString();
        this.mobile = in.readString();
        this.address = in.readString();
        this.pay_type = in.readString();
        this.pay_time = in.readString();
        this.valid_time = in.readString();
        this.handle_time = in.readString();
        // Read at the same position where location was written, between handle_time and
        // rebate_amount.
        this.location = in.readParcelable(Location.class.getClassLoader());
        this.rebate_amount = in.readString();
        this.contact = in.readString();
        this.message_id = in.readString();
        this.confirm_img = in.readString();
        this.order_type_o2o = in.readString();
        this.order_content_type = in.readString();
        this.money_paid = in.readString();
        this.service_count = in.readInt();
        this.record_count = in.readInt();
        this.express_no = in.readString();
        this.depot_message = in.readString();
        this.postscript = in.readString();
        this.order_mall_sn = in.readString();
        // createTypedArrayList returns null when the writer stored a null list, otherwise a new
        // list built with O2OGoodInfo.CREATOR.
        this.goods = in.createTypedArrayList(O2OGoodInfo.CREATOR);
        this.services = in.createTypedArrayList(O2OGoodInfo.CREATOR);
        // Each readParcelable resolves the stored class name with the nested class's own loader; a
        // value written as null comes back as null.
        this.order_remark = in.readParcelable(ServiceRemark.class.getClassLoader());
        this.remind_info = in.readParcelable(OrderRemindInfo.class.getClassLoader());
        this.work_img_count = in.readParcelable(WorkImgInfo.class.getClassLoader());

        // The first count sizes the array, and readStringArray then reads the second count and
        // fills the array; the two agree because both were written from the same length. -1 leaves
        // good_img null, while 0 gives an empty array.
        int tmpGood_img = in.readInt();
        if (tmpGood_img >= 0) {
            this.good_img = new String[tmpGood_img];
            in.readStringArray(this.good_img);
        }

        // Same scheme as good_img, read after it because it was written after it.
        int tmpUsername = in.readInt();
        if (tmpUsername >= 0) {
            this.username = new String[tmpUsername];
            in.readStringArray(this.username);
        }
    }

    /**
     * OerderList passes this CREATOR to createTypedArrayList, and readParcelable in OrderDetail
     * finds it through reflection on OrderInfo's class.
     */
    public static final Parcelable.Creator<OrderInfo> CREATOR = new Parcelable.Creator<OrderInfo>() {
        @Override public OrderInfo createFromParcel(Parcel source) {
            return new OrderInfo(source);
        }

        @Override public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };
}
