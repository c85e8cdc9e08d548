package com.zalterel.dblib.dao;

import com.zalterel.dblib.model.ContactsList;
import com.zalterel.dblib.model.CustomerTag;

import java.util.List;

/**
 * One customer of the local customer table (table "CUSTOMER"): the shop it is keyed by
 * (shop_code), its default contact, whether its details are complete (is_complete 1), its
 * type, its tags and its other contacts.
 */
public class Customer {

    private Long id;
    private String shop_code;
    private String shop_name;
    private String contacts_name;
    private String user_name;
    private String nick_name;
    private int is_complete;
    private String bp_descr;
    private int customer_type;
    private int partner_ext;
    private List<CustomerTag> customer_tags;
    private ContactsList contactList;

    public Customer() {
    }

    public Customer(Long id, String shop_code, String shop_name, String contacts_name, String user_name, String nick_name,
            int is_complete, String bp_descr, int customer_type, int partner_ext, List<CustomerTag> customer_tags,
            ContactsList contactList) {
        this.id = id;
        this.shop_code = shop_code;
        this.shop_name = shop_name;
        this.contacts_name = contacts_name;
        this.user_name = user_name;
        this.nick_name = nick_name;
        this.is_complete = is_complete;
        this.bp_descr = bp_descr;
        this.customer_type = customer_type;
        this.partner_ext = partner_ext;
        this.customer_tags = customer_tags;
        this.contactList = contactList;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getShop_code() {
        return shop_code;
    }

    public void setShop_code(String shop_code) {
        this.shop_code = shop_code;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getContacts_name() {
        return contacts_name;
    }

    public void setContacts_name(String contacts_name) {
        this.contacts_name = contacts_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(int is_complete) {
        this.is_complete = is_complete;
    }

    public String getBp_descr() {
        return bp_descr;
    }

    public void setBp_descr(String bp_descr) {
        this.bp_descr = bp_descr;
    }

    public int getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_type(int customer_type) {
        this.customer_type = customer_type;
    }

    public int getPartner_ext() {
        return partner_ext;
    }

    public void setPartner_ext(int partner_ext) {
        this.partner_ext = partner_ext;
    }

    public List<CustomerTag> getCustomer_tags() {
        return customer_tags;
    }

    public void setCustomer_tags(List<CustomerTag> customer_tags) {
        this.customer_tags = customer_tags;
    }

    public ContactsList getContactList() {
        return contactList;
    }

    public void setContactList(ContactsList contactList) {
        this.contactList = contactList;
    }
}
