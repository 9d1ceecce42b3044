/*
 * Carries thirteen String values describing one application record, each exposed by a getter and
 * setter that store and return the reference unchanged; every field is null until set. It has no
 * behaviour beyond this, no toString and no nested types. It can be passed through Java
 * serialization because it implements Serializable and every field is a String.
 */
package com.ln.lnzw.bean;

import java.io.Serializable;

/**
 * The serialization stream id is computed from the class structure, so renaming, adding or
 * removing a field changes it. Any instance serialized under the earlier shape can then no longer
 * be read back.
 */
public class RecordNewBean implements Serializable {

    /**
     * id and rowGuid are separate values; nothing here links them or keeps either one unique.
     */
    private String id;
    private String rowGuid;
    private String applyDate;
    private String applyerName;
    private String applyerPageCode;
    private String areaNum;
    private String taskName;
    private String projectNo;
    private String itemNameYw;
    private String orgName;
    private String handleState;
    private String contactCode;
    private String validityFlag;

    /**
     * Dates such as applyDate are held as text, so parsing and formatting are left to the caller.
     */
    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getApplyerName() {
        return applyerName;
    }

    public void setApplyerName(String applyerName) {
        this.applyerName = applyerName;
    }

    public String getApplyerPageCode() {
        return applyerPageCode;
    }

    public void setApplyerPageCode(String applyerPageCode) {
        this.applyerPageCode = applyerPageCode;
    }

    public String getAreaNum() {
        return areaNum;
    }

    public void setAreaNum(String areaNum) {
        this.areaNum = areaNum;
    }

    public String getContactCode() {
        return contactCode;
    }

    public void setContactCode(String contactCode) {
        this.contactCode = contactCode;
    }

    public String getHandleState() {
        return handleState;
    }

    public void setHandleState(String handleState) {
        this.handleState = handleState;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemNameYw() {
        return itemNameYw;
    }

    public void setItemNameYw(String itemNameYw) {
        this.itemNameYw = itemNameYw;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    public String getRowGuid() {
        return rowGuid;
    }

    public void setRowGuid(String rowGuid) {
        this.rowGuid = rowGuid;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getValidityFlag() {
        return validityFlag;
    }

    public void setValidityFlag(String validityFlag) {
        this.validityFlag = validityFlag;
    }
}
