package com.sydetro.customer.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.sydetro.customer.constant.CustomerTypeEnum;
import com.zenvarix.customer.bean.crm.CustomerCompanyBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * A domestic CRM customer: a person, a company or a (sub) retailer shop, with its contact, phone
 * numbers, address, tags, manager and last login. Parsed from the server's JSON with these names,
 * indexed in the customer lists by its title.
 */
public class CustomerBean implements IndexableEntity, Parcelable {

    public String customerNo;
    /** One of CustomerTypeEnum's values. */
    public int customerType;
    public String shopCode;
    public String partnerCode;
    public String partnerName;
    public String companyName;
    public String contactName;
    public String username;
    public String nickname;
    public String email;
    public String wechat;
    public String birthday;
    /** 1 male, 2 female, 0 not given. */
    public int sex;
    public String department;
    public String position;
    public String customerDesc;
    public String customerSourceDesc;
    public String industryDesc;
    public String manager;
    public String managerNickname;
    public String bp;
    public String annualTarget;
    public String completeRate;
    public int activityCount;
    public String userPoint;
    /** 1 when the customer's required information is filled in. */
    public int isPerfect;
    public ArrayList<CustomerLabelBean> customerTags;
    public ArrayList<CustomerMobilesBean> customerMobiles;
    public AddressBean address;
    public LocationBean location;
    public ActivityBean activity;

    public CustomerBean() {
    }

    /** The company name for companies and shops, else the contact's name. */
    @JSONField(serialize = false)
    public String getTitle() {
        return TextUtils.isEmpty(companyName) ? (contactName == null ? "" : contactName) : companyName;
    }

    /** The number marked default, else the first one, else "". */
    @JSONField(serialize = false)
    public String getDefaultMobile() {
        if (customerMobiles == null || customerMobiles.isEmpty()) {
            return "";
        }
        for (CustomerMobilesBean mobile : customerMobiles) {
            if (mobile.isDefaultMobile()) {
                return mobile.contactMobile;
            }
        }
        return customerMobiles.get(0).contactMobile;
    }

    @JSONField(serialize = false)
    public List<String> getMobiles() {
        List<String> mobiles = new ArrayList<>();
        if (customerMobiles != null) {
            for (CustomerMobilesBean mobile : customerMobiles) {
                if (!TextUtils.isEmpty(mobile.contactMobile)) {
                    mobiles.add(mobile.contactMobile);
                }
            }
        }
        return mobiles;
    }

    public boolean isInfoComplete() {
        return isPerfect == 1;
    }

    public boolean isPersonal() {
        return customerType == CustomerTypeEnum.PERSON.getValue();
    }

    public boolean isCompany() {
        return customerType == CustomerTypeEnum.COMPANY.getValue();
    }

    public boolean isMainRetailer() {
        return customerType == CustomerTypeEnum.RETAILER.getValue();
    }

    public boolean isSubRetailer() {
        return customerType == CustomerTypeEnum.SUB_RETAILER.getValue();
    }

    public boolean isRetailer() {
        return isMainRetailer() || isSubRetailer();
    }

    public boolean isSexMale() {
        return sex == 1;
    }

    public boolean isSexFemale() {
        return sex == 2;
    }

    /** A retailer's manager comes with its shop; persons and companies can be handed on. */
    public boolean canChangeChargeMan() {
        return !isRetailer();
    }

    @Override
    @JSONField(serialize = false)
    public String getFieldIndexBy() {
        return getTitle();
    }

    @Override
    public void setFieldIndexBy(String indexField) {
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
    }

    /** One phone number of the customer; isDefault 1 marks the default one. */
    public static class CustomerMobilesBean implements Parcelable {
        public String contactMobile;
        public int isDefault;

        public CustomerMobilesBean() {
        }

        public boolean isDefaultMobile() {
            return isDefault == 1;
        }

        protected CustomerMobilesBean(Parcel in) {
            contactMobile = in.readString();
            isDefault = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(contactMobile);
            dest.writeInt(isDefault);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CustomerMobilesBean> CREATOR = new Creator<CustomerMobilesBean>() {
            @Override
            public CustomerMobilesBean createFromParcel(Parcel in) {
                return new CustomerMobilesBean(in);
            }

            @Override
            public CustomerMobilesBean[] newArray(int size) {
                return new CustomerMobilesBean[size];
            }
        };
    }

    /** The customer's address; the full line runs from province to the street address. */
    public static class AddressBean extends CustomerCompanyBean.AddressBean {

        public AddressBean() {
        }

        protected AddressBean(Parcel parcel) {
            super(parcel);
        }

        @JSONField(serialize = false)
        public String getFullAddress() {
            StringBuilder builder = new StringBuilder();
            for (String part : new String[]{provinceName, cityName, districtName, streetName, address}) {
                if (!TextUtils.isEmpty(part)) {
                    builder.append(part);
                }
            }
            return builder.toString();
        }

        public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
            @Override
            public AddressBean createFromParcel(Parcel parcel) {
                return new AddressBean(parcel);
            }

            @Override
            public AddressBean[] newArray(int size) {
                return new AddressBean[size];
            }
        };
    }

    /** The customer's position, latitude and longitude as strings. */
    public static class LocationBean extends CustomerCompanyBean.LocationBean {

        public LocationBean() {
        }

        protected LocationBean(Parcel parcel) {
            super(parcel);
        }

        public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
            @Override
            public LocationBean createFromParcel(Parcel parcel) {
                return new LocationBean(parcel);
            }

            @Override
            public LocationBean[] newArray(int size) {
                return new LocationBean[size];
            }
        };
    }

    /** The customer's last login: when, and from the app (loginType 1) or a PC (2). */
    public static class ActivityBean implements Parcelable {
        public String time;
        public int loginType;

        public ActivityBean() {
        }

        public boolean isLoginAPP() {
            return loginType == 1;
        }

        public boolean isLoginPC() {
            return loginType == 2;
        }

        protected ActivityBean(Parcel in) {
            time = in.readString();
            loginType = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(time);
            dest.writeInt(loginType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ActivityBean> CREATOR = new Creator<ActivityBean>() {
            @Override
            public ActivityBean createFromParcel(Parcel in) {
                return new ActivityBean(in);
            }

            @Override
            public ActivityBean[] newArray(int size) {
                return new ActivityBean[size];
            }
        };
    }

    protected CustomerBean(Parcel in) {
        customerNo = in.readString();
        customerType = in.readInt();
        shopCode = in.readString();
        partnerCode = in.readString();
        partnerName = in.readString();
        companyName = in.readString();
        contactName = in.readString();
        username = in.readString();
        nickname = in.readString();
        email = in.readString();
        wechat = in.readString();
        birthday = in.readString();
        sex = in.readInt();
        department = in.readString();
        position = in.readString();
        customerDesc = in.readString();
        customerSourceDesc = in.readString();
        industryDesc = in.readString();
        manager = in.readString();
        managerNickname = in.readString();
        bp = in.readString();
        annualTarget = in.readString();
        completeRate = in.readString();
        activityCount = in.readInt();
        userPoint = in.readString();
        isPerfect = in.readInt();
        customerTags = in.createTypedArrayList(CustomerLabelBean.CREATOR);
        customerMobiles = in.createTypedArrayList(CustomerMobilesBean.CREATOR);
        address = in.readParcelable(AddressBean.class.getClassLoader());
        location = in.readParcelable(LocationBean.class.getClassLoader());
        activity = in.readParcelable(ActivityBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerNo);
        dest.writeInt(customerType);
        dest.writeString(shopCode);
        dest.writeString(partnerCode);
        dest.writeString(partnerName);
        dest.writeString(companyName);
        dest.writeString(contactName);
        dest.writeString(username);
        dest.writeString(nickname);
        dest.writeString(email);
        dest.writeString(wechat);
        dest.writeString(birthday);
        dest.writeInt(sex);
        dest.writeString(department);
        dest.writeString(position);
        dest.writeString(customerDesc);
        dest.writeString(customerSourceDesc);
        dest.writeString(industryDesc);
        dest.writeString(manager);
        dest.writeString(managerNickname);
        dest.writeString(bp);
        dest.writeString(annualTarget);
        dest.writeString(completeRate);
        dest.writeInt(activityCount);
        dest.writeString(userPoint);
        dest.writeInt(isPerfect);
        dest.writeTypedList(customerTags);
        dest.writeTypedList(customerMobiles);
        dest.writeParcelable(address, flags);
        dest.writeParcelable(location, flags);
        dest.writeParcelable(activity, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomerBean> CREATOR = new Creator<CustomerBean>() {
        @Override
        public CustomerBean createFromParcel(Parcel in) {
            return new CustomerBean(in);
        }

        @Override
        public CustomerBean[] newArray(int size) {
            return new CustomerBean[size];
        }
    };
}
