/*
 * Serializable description of one file slot plus a list of FileListItemBean entries, matching the
 * JSON sample in the class comment key for key. Every value is kept as a String, including num,
 * size and required, so values such as "0" or "5" must be parsed by whoever reads them. Two
 * non-static inner classes describe single files: FileListItemBean, and FileUploadItemBean with
 * the same fields except is_example.
 */
package com.ln.lnzw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * "name_cn": "计划合同",
 * "menu_id": "010010001",
 * "num": "0",
 * "type": "doc,docx,xls,xlsx,pdf,jpeg,jpg,png",
 * "size": "5",
 * "required": "0",
 * "items":{}
 */
public class FileListBean implements Serializable {

    /**
     * Underscored names mirror the sample's keys exactly, so renaming a field breaks that
     * correspondence.
     */
    private String name_cn;
    private String menu_id;
    private String num;
    /**
     * In the sample this is one comma-separated string of extensions, such as doc,docx,xls; it
     * stays a single string here, so checking a file's extension means splitting on commas first.
     */
    private String type;
    private String size;
    private String required;
    private List<FileListItemBean> items;

    public String getName_cn() {
        return name_cn;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }

    public String getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public List<FileListItemBean> getItems() {
        return items;
    }

    public void setItems(List<FileListItemBean> items) {
        this.items = items;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing FileListBean (outer.new
     * FileListItemBean()), and serializing it also writes that outer bean.
     */
    public class FileListItemBean implements Serializable {

        private String attach_id;
        private String real_name;
        private String url;
        private String is_example;

        public String getIs_example() {
            return is_example;
        }

        public void setIs_example(String is_example) {
            this.is_example = is_example;
        }

        public String getAttach_id() {
            return attach_id;
        }

        public void setAttach_id(String attach_id) {
            this.attach_id = attach_id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }


        /**
         * Same three fields as FileListItemBean without is_example, and likewise an inner class
         * bound to an enclosing FileListBean.
         */
        public class FileUploadItemBean implements Serializable {
            private String attach_id;
            private String real_name;
            private String url;

            public String getAttach_id() {
                return attach_id;
            }

            public void setAttach_id(String attach_id) {
                this.attach_id = attach_id;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }


        }

    }
