/*
 * Holds one list entry as eight String fields with plain getters and setters and no other
 * behaviour. It can go through Java serialization because it implements Serializable.
 */
package com.ln.lnzw.bean;

import java.io.Serializable;

public class ThingListBean implements Serializable {
    /***
     * idorg
     * 部门ID
     * idorgName
     * 部门名称
     * itemguid
     * 结果集id
     * qlKind
     * 类别
     * qlKindName
     * 类别名称
     * qlName
     * 结果集名称
     */

    private String idorg;
    private String idorgName;
    private String itemguid;
    private String qlKind;
    private String qlKindName;
    private String qlName;
    /**
     * createDate and children are not covered by the field notes above. createDate is text, so
     * sorting entries by date needs parsing, or a format that sorts correctly as a string.
     */
    private String createDate;
    /**
     * children is a single String rather than a list. Any nested entries it describes stay in
     * whatever text form the setter received and must be parsed by the caller.
     */
    private String children;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getIdorg() {
        return idorg;
    }

    public void setIdorg(String idorg) {
        this.idorg = idorg;
    }

    public String getIdorgName() {
        return idorgName;
    }

    public void setIdorgName(String idorgName) {
        this.idorgName = idorgName;
    }

    public String getItemguid() {
        return itemguid;
    }

    public void setItemguid(String itemguid) {
        this.itemguid = itemguid;
    }

    public String getQlKind() {
        return qlKind;
    }

    public void setQlKind(String qlKind) {
        this.qlKind = qlKind;
    }

    public String getQlKindName() {
        return qlKindName;
    }

    public void setQlKindName(String qlKindName) {
        this.qlKindName = qlKindName;
    }

    public String getQlName() {
        return qlName;
    }

    public void setQlName(String qlName) {
        this.qlName = qlName;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }
}
