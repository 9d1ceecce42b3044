/*
 * Holds one record's values as sixteen String fields, each read and written only through its own
 * getter and setter, with no checks, defaults or conversions, so every field stays null until set.
 * Instances can go through Java serialization. The two nested classes are inner (not static)
 * classes, so each of their instances is tied to an enclosing RecordBean and is created from one,
 * as record.new DeptBean(). The order in which setters are called does not matter.
 */
package com.ln.lnzw.bean;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, Java computes the stream id from the class structure.
 * Adding, removing or retyping a field here changes that id, and bytes written under the earlier
 * shape then fail to read back with an InvalidClassException.
 */
public class RecordBean implements Serializable {

    private String link;
    private String receviedTime;
    private String department_id;
    private String item_code;
    private String department_name;
    private String runnumber;
    private String startTime;
    private String processKey;
    private String insId;
    private String is_rated;
    private String processName;
    private String is_ts;
    private String insState;
    private String title;
    private String remark;
    private String img;

    public String getReceviedTime() {
        return receviedTime;
    }

    public void setReceviedTime(String receviedTime) {
        this.receviedTime = receviedTime;
    }

    public String getItem_code() {
        return item_code;
    }

    public void setItem_code(String item_code) {
        this.item_code = item_code;
    }

    public String getRunnumber() {
        return runnumber;
    }

    public void setRunnumber(String runnumber) {
        this.runnumber = runnumber;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getProcessKey() {
        return processKey;
    }

    public void setProcessKey(String processKey) {
        this.processKey = processKey;
    }

    public String getInsId() {
        return insId;
    }

    public void setInsId(String insId) {
        this.insId = insId;
    }

    public String getIs_rated() {
        return is_rated;
    }

    public void setIs_rated(String is_rated) {
        this.is_rated = is_rated;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public String getIs_ts() {
        return is_ts;
    }

    public void setIs_ts(String is_ts) {
        this.is_ts = is_ts;
    }

    public String getInsState() {
        return insState;
    }

    public void setInsState(String insState) {
        this.insState = insState;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    /**
     * Holds the single promise value. Because this is an inner class of a Serializable outer
     * class, serializing it also writes the enclosing RecordBean it was created from.
     */
    public class RecordChildBean implements Serializable{

        private String promise;

        public String getPromise() {
            return promise;
        }

        public void setPromise(String promise) {
            this.promise = promise;
        }
    }
    /**
     * Wraps one RecordChildBean as dept. Since both are inner classes, the dept value may come
     * from any RecordBean instance, not only the one enclosing this DeptBean.
     */
    public class DeptBean implements Serializable{

        private RecordChildBean dept;

        public RecordChildBean getDept() {
            return dept;
        }

        public void setDept(RecordChildBean dept) {
            this.dept = dept;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }
}
