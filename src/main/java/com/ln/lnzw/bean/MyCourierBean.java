/*
 * Holds one courier or waybill record as thirteen independent String fields with plain accessors
 * and no logic. It implements Serializable but declares no serialVersionUID, so Java derives one
 * from the class shape, and adding or removing a field makes earlier serialized copies unreadable.
 */
package com.ln.lnzw.bean;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so every field is null until its setter runs.
 */
public class MyCourierBean implements Serializable {

    private String manager_id;
    /**
     * Stored as text and never parsed here, like this_time, so comparing or sorting these values
     * uses string order, where "9" sorts after "10".
     */
    private String creatDate;
    private String fastmail_no;
    private String courier_name;
    private String fastmail_company;
    private String user_id;
    /**
     * waybill_number, waybill_id and fastmail_no are separate strings; nothing here keeps them
     * consistent with each other.
     */
    private String waybill_number;
    private String waybill_id;
    private String waybill_state;
    private String waybill_type;
    private String this_time;
    /**
     * Kept apart from fastmail_company; setting one does not change the other.
     */
    private String fastmail_GS;

    /**
     * Declared apart from the other fields but behaves the same: null until setProcessName runs.
     */
    private String processName;

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public String getFastmail_GS() {
        return fastmail_GS;
    }

    public void setFastmail_GS(String fastmail_GS) {
        this.fastmail_GS = fastmail_GS;
    }

    public String getCreatDate() {
        return creatDate;
    }

    public void setCreatDate(String creatDate) {
        this.creatDate = creatDate;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public String getFastmail_no() {
        return fastmail_no;
    }

    public void setFastmail_no(String fastmail_no) {
        this.fastmail_no = fastmail_no;
    }

    public String getFastmail_company() {
        return fastmail_company;
    }

    public void setFastmail_company(String fastmail_company) {
        this.fastmail_company = fastmail_company;
    }

    public String getWaybill_number() {
        return waybill_number;
    }

    public void setWaybill_number(String waybill_number) {
        this.waybill_number = waybill_number;
    }

    public String getWaybill_type() {
        return waybill_type;
    }

    public void setWaybill_type(String waybill_type) {
        this.waybill_type = waybill_type;
    }

    public String getWaybill_id() {
        return waybill_id;
    }

    public void setWaybill_id(String waybill_id) {
        this.waybill_id = waybill_id;
    }

    public String getCourier_name() {
        return courier_name;
    }

    public void setCourier_name(String courier_name) {
        this.courier_name = courier_name;
    }

    public String getWaybill_state() {
        return waybill_state;
    }

    public void setWaybill_state(String waybill_state) {
        this.waybill_state = waybill_state;
    }

    public String getThis_time() {
        return this_time;
    }

    public void setThis_time(String this_time) {
        this.this_time = this_time;
    }
}
