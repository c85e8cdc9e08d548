/*
 * Maps each template item layout type, and for page-jump items also a module code, to the fully
 * qualified name of the layout class that renders it. Each constant stores three values set in its
 * constructor, read through getters and replaceable through setters.
 */
package com.zenvarix.app.workreport.enums;

import com.zenvarix.app.workreport.model.SingleTemplateItem;

public enum LayoutTypeEnum {

    LocationView(SingleTemplateItem.LAYOUT_TYPE_POSITION,"","com.zenvarix.app.workreport.layout.LocationView"),
    SignalInputLay(SingleTemplateItem.LAYOUT_TYPE_SINGLE_TEXT,"","com.zenvarix.app.workreport.layout.SignalInputLay"),
    /**
     * Number input reuses the single-line text layout class; only its type constant differs.
     */
    NumberInputLay(SingleTemplateItem.LAYOUT_TYPE_SINGLE_NUMBER,"","com.zenvarix.app.workreport.layout.SignalInputLay"),
    MultiInputLay(SingleTemplateItem.LAYOUT_TYPE_MULTI_LINE_TEXT,"","com.zenvarix.app.workreport.layout.MultiInputLay"),
    SignalSelectLay(SingleTemplateItem.LAYOUT_TYPE_SELECT,"","com.zenvarix.app.workreport.layout.SignalSelectLay"),
    TimeSelectLay(SingleTemplateItem.LAYOUT_TYPE_TIME_PICK,"","com.zenvarix.app.workreport.layout.TimeSelectLay"),
    PictureSelectView(SingleTemplateItem.LAYOUT_TYPE_UPLOAD_PIC,"","com.zenvarix.app.workreport.layout.PictureSelectView"),
    DateSelectView(SingleTemplateItem.LAYOUT_TYPE_DATE_PICK,"","com.zenvarix.app.workreport.layout.DateSelectView"),
    SearchSelectView(SingleTemplateItem.LAYOUT_TYPE_SELECT_SEARCHE,"","com.zenvarix.app.workreport.layout.SearchSelectView"),
    JumpOtherActView(SingleTemplateItem.LAYOUT_TYPE_JUMPTO_OTHER_TEMPLATE,"","com.zenvarix.app.workreport.layout.JumpOtherActView"),

    /**
     * These entries share LAYOUT_TYPE_JUMPTO_OTHERPAGE, so a lookup by type alone matches several
     * constants and only the code tells them apart.
     */
    JumpBusinessSelectActView(SingleTemplateItem.LAYOUT_TYPE_JUMPTO_OTHERPAGE,"100008","com.zenvarix.app.workreport.layout.JumpBusinessSelectActView"),
    JumpContactSelectActView(SingleTemplateItem.LAYOUT_TYPE_JUMPTO_OTHERPAGE,"100011","com.zenvarix.app.workreport.layout.JumpContactSelectActView"),
    JumpCrmBusinessSelectActView(SingleTemplateItem.LAYOUT_TYPE_JUMPTO_OTHERPAGE,"100012","com.zenvarix.app.workreport.layout.JumpCrmBusinessSelectActView"),

    /**
     * These four all resolve to JumpOtherActView, the same class as the JumpOtherActView constant,
     * yet differ from it in type and in their non-empty codes.
     */
    JumpReceiverActView(SingleTemplateItem.LAYOUT_TYPE_JUMPTO_OTHERPAGE,"100006","com.zenvarix.app.workreport.layout.JumpOtherActView"),
    JumpForwardActView(SingleTemplateItem.LAYOUT_TYPE_JUMPTO_OTHERPAGE,"100007","com.zenvarix.app.workreport.layout.JumpOtherActView"),
    JumpPartnerSelectActView(SingleTemplateItem.LAYOUT_TYPE_JUMPTO_OTHERPAGE,"100009","com.zenvarix.app.workreport.layout.JumpOtherActView"),
    JumpFinalUserSelectActView(SingleTemplateItem.LAYOUT_TYPE_JUMPTO_OTHERPAGE,"100010","com.zenvarix.app.workreport.layout.JumpOtherActView");


    private int type;

    private String code;//包括接收人、转发人、区域伙伴、终端用户、业务范围、对象名称、联系人等选人信息的模块编码

    /**
     * Holds a class name as a plain string, not a Class object.
     */
    private String clazz;

    LayoutTypeEnum(int type,String code,String clz) {
        this.type = type;
        this.code = code;
        this.clazz = clz;
    }

    public String getClazz() {
        return clazz;
    }

    public String getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    /**
     * Enum constants are single shared instances, so a value set here replaces the original for
     * every caller for the rest of the process.
     */
    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(int type) {
        this.type = type;
    }
}
