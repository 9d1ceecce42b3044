/*
 * Holds one detail record as mutable fields, with a group of postal and gain-type values kept in
 * an inner GainTypeBean reached through getGain and setGain. No field is computed or checked;
 * values are only stored and returned. Neither class declares a serialVersionUID, so Java derives
 * one from each class's shape, and adding or removing a field makes earlier serialized copies
 * unreadable.
 */
package com.ln.lnzw.bean;

import java.io.Serializable;

/**
 * Plain holder for a detail record. Every field is a String except gain, and all start null.
 * Like the nested GainTypeBean, this class implements Serializable.
 */
public class LookThingsDetailBean implements Serializable {
    private String insId;
    /**
     * Kept as text, so state checks compare strings rather than numbers.
     */
    private String insState;
    private String runnumber;
    private String processName;
    private String option_gain_types;
    /**
     * A String, not a boolean, so a check on it compares text: "true", "1" and null are all
     * distinct values here.
     */
    private String is_selected;
    /**
     * Null until setGain runs. Because GainTypeBean is an inner class, the object passed in
     * carries its own reference to the LookThingsDetailBean that created it, which need not be
     * this one.
     */
    private GainTypeBean gain;

    public String getInsId() {
        return insId;
    }

    public void setInsId(String insId) {
        this.insId = insId;
    }

    public String getInsState() {
        return insState;
    }

    public void setInsState(String insState) {
        this.insState = insState;
    }

    public String getRunnumber() {
        return runnumber;
    }

    public void setRunnumber(String runnumber) {
        this.runnumber = runnumber;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public String getOption_gain_types() {
        return option_gain_types;
    }

    public void setOption_gain_types(String option_gain_types) {
        this.option_gain_types = option_gain_types;
    }

    public String getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(String is_selected) {
        this.is_selected = is_selected;
    }

    public GainTypeBean getGain() {
        return gain;
    }

    public void setGain(GainTypeBean gain) {
        this.gain = gain;
    }

    /**
     * Not static, so each instance is bound to an enclosing LookThingsDetailBean and must be made
     * as outer.new GainTypeBean(). Serializing it also writes out that enclosing object through
     * the hidden reference.
     */
    public class GainTypeBean implements Serializable {
        /**
         * A plain string; nothing here checks it against option_gain_types in the outer class.
         */
        private String gain_type;
        private String post_fix_phone;
        private String post_person;
        private String post_phone;

        private String post_address;
        private String post_postcode;
        private String post_apply_content;

        public String getGain_type() {
            return gain_type;
        }

        public void setGain_type(String gain_type) {
            this.gain_type = gain_type;
        }

        public String getPost_fix_phone() {
            return post_fix_phone;
        }

        public void setPost_fix_phone(String post_fix_phone) {
            this.post_fix_phone = post_fix_phone;
        }

        public String getPost_person() {
            return post_person;
        }

        public void setPost_person(String post_person) {
            this.post_person = post_person;
        }

        public String getPost_phone() {
            return post_phone;
        }

        public void setPost_phone(String post_phone) {
            this.post_phone = post_phone;
        }

        public String getPost_address() {
            return post_address;
        }

        public void setPost_address(String post_address) {
            this.post_address = post_address;
        }

        public String getPost_postcode() {
            return post_postcode;
        }

        public void setPost_postcode(String post_postcode) {
            this.post_postcode = post_postcode;
        }

        public String getPost_apply_content() {
            return post_apply_content;
        }

        public void setPost_apply_content(String post_apply_content) {
            this.post_apply_content = post_apply_content;
        }
    }
}
