/*
 * Carries a customer's extended profile through Android Parcels: mostly strings, plus a photo
 * list, a list of resource-platform entries and a list of brand beans. writeToParcel writes the
 * fields in one fixed order. Both the Parcel constructor, used by CREATOR, and readFromParcel read
 * them back in that order, so all three must change together. The two trailing lists are read by
 * chaining: downResourceType is handed to StringUtils.readListAndCreate, its return value becomes
 * coopBrand, and readList then fills coopBrand. The three lists go through writeList and readList,
 * which tag each element with its type.
 */
package com.zenvarix.dorlerex.bean;

import app.common.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DorleRexExpandInfoBean implements Parcelable {

    public List<String> sitePhoto;//上传照片列表
    public String partnerCode;//客户编码
    public String companyType;//企业性质 0-其他 1-国企 2-私企 3-合资
    public String coopLevel;//合作级别
    public String coopStatus;//是否指定代理商
    public String mainBizCode;//主营品牌
    public String mainBizChan;//主营渠道 0-其他 1-线上 2-线下 3-线上+线下
    public String bizAreaCoverDesc;//经常地区
    public String branchNo;//分店数
    public String directlyOpStoreNo;//直营店数
    public String staffTotal;//员工总数
    public String isHaveImportAbilityFromCn; // 是否能从国内直接进口
    public String isHaveImportAbilityCert;//是否有资质认证进口 0-无 1-有
    public String coreCompDesc;//目前主要行业
    public String asa;//线上销售额
    public String apa;//线下销售额
    public String apq;//线下销售量
    public String amsa;   //线上占比
    public String ampq; //线上销售量
    public String amsq; //线上销售额
    public String ezApa; //EZ线下销售额
    public String saleProductTypeDesc;//还经销的相关产品
    public String ezP2pRatio; //p2p销售占比
    public String getGoodChannel;  //到货渠道
    public String arriveAccountDay;//货到后销售数据入账天数
    public String accountPeriod;  //账期
    public String yearWinProjectNo;//全年线上招标项目市场占有率
    public String winProjectMainInd;  //线上主营品类
    public String yearVisitNo;//年访伙伴公司总数量
    /**
     * Set to a new empty list during unparcelling and passed into StringUtils.readListAndCreate;
     * on the writing side it goes out with writeList just before coopBrand.
     */
    public List<DorleRexExtTypeBean.DownResourceType> downResourceType;  //网络资源平台
    /**
     * During unparcelling it is assigned whatever StringUtils.readListAndCreate returns, then
     * readList adds elements to it using the DorleRexCoopBrandBean class loader.
     */
    public List<DorleRexCoopBrandBean> coopBrand; //过往10年合作过的品牌


    /**
     * Repopulates this instance in place, repeating the Parcel constructor step for step. It puts
     * new lists into sitePhoto and downResourceType instead of appending to the old ones.
     */
    public void readFromParcel(Parcel source) {
        // readList adds to its target list, so starting from a fresh list keeps old photos from
        // mixing with the ones being read.
        this.sitePhoto = new ArrayList<String>();
        source.readList(this.sitePhoto, String.class.getClassLoader());
        this.partnerCode = source.readString();
        this.companyType = source.readString();
        this.coopLevel = source.readString();
        this.coopStatus = source.readString();
        this.mainBizCode = source.readString();
        this.mainBizChan = source.readString();
        this.bizAreaCoverDesc = source.readString();
        this.branchNo = source.readString();
        this.directlyOpStoreNo = source.readString();
        this.staffTotal = source.readString();
        this.isHaveImportAbilityFromCn = source.readString();
        this.isHaveImportAbilityCert = source.readString();
        this.coreCompDesc = source.readString();
        this.asa = source.readString();
        this.apa = source.readString();
        this.apq = source.readString();
        this.amsa = source.readString();
        this.ampq = source.readString();
        this.amsq = source.readString();
        this.ezApa = source.readString();
        this.saleProductTypeDesc = source.readString();
        this.ezP2pRatio = source.readString();
        this.getGoodChannel = source.readString();
        this.arriveAccountDay = source.readString();
        this.accountPeriod = source.readString();
        this.yearWinProjectNo = source.readString();
        this.winProjectMainInd = source.readString();
        this.yearVisitNo = source.readString();
        downResourceType = new ArrayList<>();
        // The chained call sits right after yearVisitNo, which matches writeToParcel writing
        // downResourceType and then coopBrand at the very end.
        this.coopBrand = StringUtils.readListAndCreate(DorleRexExtTypeBean.DownResourceType.class, source, downResourceType);
        source.readList(this.coopBrand, DorleRexCoopBrandBean.class.getClassLoader());
    }

    public DorleRexExpandInfoBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings may be null here. writeList on the three lists stores each element with its type, so
     * readList can rebuild it with the class loader given on the reading side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.sitePhoto);
        dest.writeString(this.partnerCode);
        dest.writeString(this.companyType);
        dest.writeString(this.coopLevel);
        dest.writeString(this.coopStatus);
        dest.writeString(this.mainBizCode);
        dest.writeString(this.mainBizChan);
        dest.writeString(this.bizAreaCoverDesc);
        dest.writeString(this.branchNo);
        dest.writeString(this.directlyOpStoreNo);
        dest.writeString(this.staffTotal);
        dest.writeString(this.isHaveImportAbilityFromCn);
        dest.writeString(this.isHaveImportAbilityCert);
        dest.writeString(this.coreCompDesc);
        dest.writeString(this.asa);
        dest.writeString(this.apa);
        dest.writeString(this.apq);
        dest.writeString(this.amsa);
        dest.writeString(this.ampq);
        dest.writeString(this.amsq);
        dest.writeString(this.ezApa);
        dest.writeString(this.saleProductTypeDesc);
        dest.writeString(this.ezP2pRatio);
        dest.writeString(this.getGoodChannel);
        dest.writeString(this.arriveAccountDay);
        dest.writeString(this.accountPeriod);
        dest.writeString(this.yearWinProjectNo);
        dest.writeString(this.winProjectMainInd);
        dest.writeString(this.yearVisitNo);
        dest.writeList(this.downResourceType);
        dest.writeList(this.coopBrand);
    }

    /**
     * The constructor path used by CREATOR, a copy of readFromParcel. A change to the field order
     * must be made here, in readFromParcel and in writeToParcel alike.
     */
    protected DorleRexExpandInfoBean(Parcel in) {
        this.sitePhoto = new ArrayList<String>();
        in.readList(this.sitePhoto, String.class.getClassLoader());
        this.partnerCode = in.readString();
        this.companyType = in.readString();
        this.coopLevel = in.readString();
        this.coopStatus = in.readString();
        this.mainBizCode = in.readString();
        this.mainBizChan = in.readString();
        this.bizAreaCoverDesc = in.readString();
        this.branchNo = in.readString();
        this.directlyOpStoreNo = in.readString();
        this.staffTotal = in.readString();
        this.isHaveImportAbilityFromCn = in.readString();
        this.isHaveImportAbilityCert = in.readString();
        this.coreCompDesc = in.readString();
        this.asa = in.readString();
        this.apa = in.readString();
        this.apq = in.readString();
        this.amsa = in.readString();
        this.ampq = in.readString();
        this.amsq = in.readString();
        this.ezApa = in.readString();
        this.saleProductTypeDesc = in.readString();
        this.ezP2pRatio = in.readString();
        this.getGoodChannel = in.readString();
        this.arriveAccountDay = in.readString();
        this.accountPeriod = in.readString();
        this.yearWinProjectNo = in.readString();
        this.winProjectMainInd = in.readString();
        this.yearVisitNo = in.readString();
        downResourceType = new ArrayList<>();
        // Keep this pair identical to the one in readFromParcel; both must take up exactly what
        // writeToParcel's last two writeList calls produced.
        this.coopBrand = StringUtils.readListAndCreate(DorleRexExtTypeBean.DownResourceType.class, in, downResourceType);
        in.readList(this.coopBrand, DorleRexCoopBrandBean.class.getClassLoader());
    }

    /**
     * createFromParcel goes through the protected constructor, not through readFromParcel.
     */
    public static final Parcelable.Creator<DorleRexExpandInfoBean> CREATOR = new Parcelable.Creator<DorleRexExpandInfoBean>() {
        @Override
        public DorleRexExpandInfoBean createFromParcel(Parcel source) {
            return new DorleRexExpandInfoBean(source);
        }

        @Override
        public DorleRexExpandInfoBean[] newArray(int size) {
            return new DorleRexExpandInfoBean[size];
        }
    };
}
