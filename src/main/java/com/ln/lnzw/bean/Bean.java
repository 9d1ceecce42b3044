/*
 * Holds a reply made of a code, a message and a paged result nested three levels deep: Bean holds
 * one ResultBean, whose list holds ListBeanA entries, and each of those can hold its own list of
 * ListBeanB entries. Every class is a mutable holder with private fields, public getters and
 * setters and no declared constructor, so a new instance has null references and zero ints until
 * setters fill it. Calling toString on Bean walks the whole tree, because each level prints the
 * object or list below it. No class here derives or validates any value.
 */
package com.ln.lnzw.bean;

import java.util.List;

/**
 * 接收参数json
 */

public class Bean {

        /**
         * code and msg are kept as plain Strings, and nothing in this class compares them to
         * expected values, so any meaning of a particular code is decided by callers.
         */
        private String code;
        private String msg;
        /**
         * The single nested result stays null until setResult is called. Until then getResult
         * returns null and toString prints result=null.
         */
        private ResultBean result;

        /**
         * Builds a one-line dump by string concatenation, where null fields appear as the text
         * null inside the quotes. The result part comes from ResultBean.toString, so one call
         * prints every page counter and every entry below it. For example, a Bean with code "0",
         * msg null and no result prints Bean{code='0', msg='null', result=null}.
         */
        @Override
        public String toString() {
            return "Bean{" +
                    "code='" + code + '\'' +
                    ", msg='" + msg + '\'' +
                    ", result=" + result +
                    '}';
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * Returns the stored ResultBean itself, not a copy, so changes made through the returned
         * object show up in this Bean and in its toString.
         */
        public ResultBean getResult() {
            return result;
        }

        /**
         * Replaces the reference outright. Passing null clears the result, and getResult then
         * returns null.
         */
        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * Static nested class, so it can be created without an enclosing Bean instance. It carries
         * one page of ListBeanA entries plus four int counters.
         */
        public static class ResultBean {
            /**
             * The four counters start at 0 and are independent of each other. totalPage is not
             * computed from totalCount and pageSize: with totalCount 25 and pageSize 10, totalPage
             * keeps whatever was last set, whether 3 or any other number. A counter that was never
             * set reads as 0, the same as a real zero.
             */
            private int totalCount;
            private int pageSize;
            private int totalPage;
            private int currPage;
            /**
             * Entries of the current page, null until setList is called. The list's size is not
             * tied to pageSize or totalCount.
             */
            private List<ListBeanA> list;

            /**
             * Prints the four counters, then the list. For the standard List implementations, the
             * list is rendered by calling ListBeanA.toString on each element, so each entry and
             * its nested ListBeanB list appear inline, and a large page makes a very long string.
             * A null list prints as list=null.
             */
            @Override
            public String toString() {
                return "ResultBean{" +
                        "totalCount=" + totalCount +
                        ", pageSize=" + pageSize +
                        ", totalPage=" + totalPage +
                        ", currPage=" + currPage +
                        ", list=" + list +
                        '}';
            }

            public int getTotalCount() {
                return totalCount;
            }

            /**
             * Stored as given, so a value that disagrees with the actual list size is kept without
             * complaint.
             */
            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public int getPageSize() {
                return pageSize;
            }

            /**
             * Zero or negative values are accepted. Nothing here divides by pageSize, so no
             * exception follows, but any caller that computes a page count from it must guard
             * against 0.
             */
            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public int getTotalPage() {
                return totalPage;
            }

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }

            public int getCurrPage() {
                return currPage;
            }

            /**
             * Stored as given, including negative values or values beyond totalPage. No bounds
             * check ties it to the other counters.
             */
            public void setCurrPage(int currPage) {
                this.currPage = currPage;
            }

            /**
             * Returns the same list object the setter received, so adding or removing entries
             * through it changes this result directly. Returns null if setList was never called.
             */
            public List<ListBeanA> getList() {
                return list;
            }

            /**
             * Keeps the caller's list reference rather than a copy, so changes the caller later
             * makes to that list are visible here and in toString.
             */
            public void setList(List<ListBeanA> list) {
                this.list = list;
            }

            /**
             * One entry of the page: 41 String fields plus a list of ListBeanB children declared
             * further down. Every field is a plain String, including those whose names end in
             * _day, _date, _time or _tel. Nothing here parses or validates them, so any conversion
             * is left to callers.
             */
            public static class ListBeanA {
                /**
                 * The upper-case name is repeated verbatim in getITEMGUID, setITEMGUID and the
                 * toString label. Renaming the field means changing all three.
                 */
                private String ITEMGUID;
                private String promise_type;
                private String item_code;
                private String ql_state;
                private String lawbasis;
                private String entrust_deptname;
                private String bjtype;
                private String webapplyurl;
                private String jdjg;
                private String xsnr;
                private String ql_object;
                private String sxsm;
                private String levy_kind;
                private String promise_day;
                private String anticipate_day;
                private String is_levywaiver;
                private String qxhf;
                private String accept_address;
                private String ql_name_yw;
                private String catalog_code;
                private String supervise_tel;
                private String create_date;
                private String accept_time;
                private String idorg;
                private String ql_kind;
                private String sljg;
                private String item_id;
                private String link_tel;
                private String version_date;
                private String blxs;
                private String jdjgxz;
                private String version;
                private String ql_lawbasis;
                private String anticipate_type;
                private String itemsourcetype;
                private String shiquancj;
                private String ql_name;
                private String charge_flag;
                private String sljgxz;
                private String apply_condition;
                private String flow_imageguid;

                /**
                 * Prints the 41 String fields in declaration order except that ITEMGUID comes
                 * after version, then appends the child list through ListBeanB.toString. A null
                 * field prints as, for example, item_code='null'. A new field is missing from this
                 * dump until it is added here by hand.
                 */
                @Override
                public String toString() {
                    return "ListBeanA{" +
                            "promise_type='" + promise_type + '\'' +
                            ", item_code='" + item_code + '\'' +
                            ", ql_state='" + ql_state + '\'' +
                            ", lawbasis='" + lawbasis + '\'' +
                            ", entrust_deptname='" + entrust_deptname + '\'' +
                            ", bjtype='" + bjtype + '\'' +
                            ", webapplyurl='" + webapplyurl + '\'' +
                            ", jdjg='" + jdjg + '\'' +
                            ", xsnr='" + xsnr + '\'' +
                            ", ql_object='" + ql_object + '\'' +
                            ", sxsm='" + sxsm + '\'' +
                            ", levy_kind='" + levy_kind + '\'' +
                            ", promise_day='" + promise_day + '\'' +
                            ", anticipate_day='" + anticipate_day + '\'' +
                            ", is_levywaiver='" + is_levywaiver + '\'' +
                            ", qxhf='" + qxhf + '\'' +
                            ", accept_address='" + accept_address + '\'' +
                            ", ql_name_yw='" + ql_name_yw + '\'' +
                            ", catalog_code='" + catalog_code + '\'' +
                            ", supervise_tel='" + supervise_tel + '\'' +
                            ", create_date='" + create_date + '\'' +
                            ", accept_time='" + accept_time + '\'' +
                            ", idorg='" + idorg + '\'' +
                            ", ql_kind='" + ql_kind + '\'' +
                            ", sljg='" + sljg + '\'' +
                            ", item_id='" + item_id + '\'' +
                            ", link_tel='" + link_tel + '\'' +
                            ", version_date='" + version_date + '\'' +
                            ", blxs='" + blxs + '\'' +
                            ", jdjgxz='" + jdjgxz + '\'' +
                            ", version='" + version + '\'' +
                            ", ITEMGUID='" + ITEMGUID + '\'' +
                            ", ql_lawbasis='" + ql_lawbasis + '\'' +
                            ", anticipate_type='" + anticipate_type + '\'' +
                            ", itemsourcetype='" + itemsourcetype + '\'' +
                            ", shiquancj='" + shiquancj + '\'' +
                            ", ql_name='" + ql_name + '\'' +
                            ", charge_flag='" + charge_flag + '\'' +
                            ", sljgxz='" + sljgxz + '\'' +
                            ", apply_condition='" + apply_condition + '\'' +
                            ", flow_imageguid='" + flow_imageguid + '\'' +
                            ", list=" + list +
                            '}';
                }

                /**
                 * Each accessor from here on returns or replaces one String field with no
                 * trimming, defaulting or null check, so a field that was never set reads back as
                 * null.
                 */
                public String getITEMGUID() {
                    return ITEMGUID;
                }

                public void setITEMGUID(String ITEMGUID) {
                    this.ITEMGUID = ITEMGUID;
                }

                public String getPromise_type() {
                    return promise_type;
                }

                public void setPromise_type(String promise_type) {
                    this.promise_type = promise_type;
                }

                public String getItem_code() {
                    return item_code;
                }

                public void setItem_code(String item_code) {
                    this.item_code = item_code;
                }

                public String getQl_state() {
                    return ql_state;
                }

                public void setQl_state(String ql_state) {
                    this.ql_state = ql_state;
                }

                public String getLawbasis() {
                    return lawbasis;
                }

                public void setLawbasis(String lawbasis) {
                    this.lawbasis = lawbasis;
                }

                public String getEntrust_deptname() {
                    return entrust_deptname;
                }

                public void setEntrust_deptname(String entrust_deptname) {
                    this.entrust_deptname = entrust_deptname;
                }

                public String getBjtype() {
                    return bjtype;
                }

                public void setBjtype(String bjtype) {
                    this.bjtype = bjtype;
                }

                /**
                 * Returned exactly as stored. Nothing here checks its form, so a caller that acts
                 * on it has to handle null or malformed text itself.
                 */
                public String getWebapplyurl() {
                    return webapplyurl;
                }

                public void setWebapplyurl(String webapplyurl) {
                    this.webapplyurl = webapplyurl;
                }

                public String getJdjg() {
                    return jdjg;
                }

                public void setJdjg(String jdjg) {
                    this.jdjg = jdjg;
                }

                public String getXsnr() {
                    return xsnr;
                }

                public void setXsnr(String xsnr) {
                    this.xsnr = xsnr;
                }

                public String getQl_object() {
                    return ql_object;
                }

                public void setQl_object(String ql_object) {
                    this.ql_object = ql_object;
                }

                public String getSxsm() {
                    return sxsm;
                }

                public void setSxsm(String sxsm) {
                    this.sxsm = sxsm;
                }

                public String getLevy_kind() {
                    return levy_kind;
                }

                public void setLevy_kind(String levy_kind) {
                    this.levy_kind = levy_kind;
                }

                /**
                 * Kept as a String, so a caller that needs arithmetic must convert it and deal
                 * with null or text that does not convert.
                 */
                public String getPromise_day() {
                    return promise_day;
                }

                public void setPromise_day(String promise_day) {
                    this.promise_day = promise_day;
                }

                public String getAnticipate_day() {
                    return anticipate_day;
                }

                public void setAnticipate_day(String anticipate_day) {
                    this.anticipate_day = anticipate_day;
                }

                public String getIs_levywaiver() {
                    return is_levywaiver;
                }

                public void setIs_levywaiver(String is_levywaiver) {
                    this.is_levywaiver = is_levywaiver;
                }

                public String getQxhf() {
                    return qxhf;
                }

                public void setQxhf(String qxhf) {
                    this.qxhf = qxhf;
                }

                public String getAccept_address() {
                    return accept_address;
                }

                public void setAccept_address(String accept_address) {
                    this.accept_address = accept_address;
                }

                public String getQl_name_yw() {
                    return ql_name_yw;
                }

                public void setQl_name_yw(String ql_name_yw) {
                    this.ql_name_yw = ql_name_yw;
                }

                public String getCatalog_code() {
                    return catalog_code;
                }

                public void setCatalog_code(String catalog_code) {
                    this.catalog_code = catalog_code;
                }

                public String getSupervise_tel() {
                    return supervise_tel;
                }

                public void setSupervise_tel(String supervise_tel) {
                    this.supervise_tel = supervise_tel;
                }

                /**
                 * A String rather than a date type, with no format enforced. If callers sort
                 * entries by it, the comparison is on the text, not on any parsed time.
                 */
                public String getCreate_date() {
                    return create_date;
                }

                public void setCreate_date(String create_date) {
                    this.create_date = create_date;
                }

                public String getAccept_time() {
                    return accept_time;
                }

                public void setAccept_time(String accept_time) {
                    this.accept_time = accept_time;
                }

                public String getIdorg() {
                    return idorg;
                }

                public void setIdorg(String idorg) {
                    this.idorg = idorg;
                }

                public String getQl_kind() {
                    return ql_kind;
                }

                public void setQl_kind(String ql_kind) {
                    this.ql_kind = ql_kind;
                }

                public String getSljg() {
                    return sljg;
                }

                public void setSljg(String sljg) {
                    this.sljg = sljg;
                }

                public String getItem_id() {
                    return item_id;
                }

                public void setItem_id(String item_id) {
                    this.item_id = item_id;
                }

                public String getLink_tel() {
                    return link_tel;
                }

                public void setLink_tel(String link_tel) {
                    this.link_tel = link_tel;
                }

                public String getVersion_date() {
                    return version_date;
                }

                public void setVersion_date(String version_date) {
                    this.version_date = version_date;
                }

                public String getBlxs() {
                    return blxs;
                }

                public void setBlxs(String blxs) {
                    this.blxs = blxs;
                }

                public String getJdjgxz() {
                    return jdjgxz;
                }

                public void setJdjgxz(String jdjgxz) {
                    this.jdjgxz = jdjgxz;
                }

                /**
                 * version and version_date are separate fields. Nothing here keeps them in step,
                 * so setting one leaves the other unchanged.
                 */
                public String getVersion() {
                    return version;
                }

                public void setVersion(String version) {
                    this.version = version;
                }

                public String getQl_lawbasis() {
                    return ql_lawbasis;
                }

                public void setQl_lawbasis(String ql_lawbasis) {
                    this.ql_lawbasis = ql_lawbasis;
                }

                public String getAnticipate_type() {
                    return anticipate_type;
                }

                public void setAnticipate_type(String anticipate_type) {
                    this.anticipate_type = anticipate_type;
                }

                public String getItemsourcetype() {
                    return itemsourcetype;
                }

                public void setItemsourcetype(String itemsourcetype) {
                    this.itemsourcetype = itemsourcetype;
                }

                public String getShiquancj() {
                    return shiquancj;
                }

                public void setShiquancj(String shiquancj) {
                    this.shiquancj = shiquancj;
                }

                public String getQl_name() {
                    return ql_name;
                }

                public void setQl_name(String ql_name) {
                    this.ql_name = ql_name;
                }

                public String getCharge_flag() {
                    return charge_flag;
                }

                public void setCharge_flag(String charge_flag) {
                    this.charge_flag = charge_flag;
                }

                public String getSljgxz() {
                    return sljgxz;
                }

                public void setSljgxz(String sljgxz) {
                    this.sljgxz = sljgxz;
                }

                public String getApply_condition() {
                    return apply_condition;
                }

                public void setApply_condition(String apply_condition) {
                    this.apply_condition = apply_condition;
                }

                public String getFlow_imageguid() {
                    return flow_imageguid;
                }

                public void setFlow_imageguid(String flow_imageguid) {
                    this.flow_imageguid = flow_imageguid;
                }

                /**
                 * Declared after the accessors but still an ordinary instance field. It holds this
                 * entry's ListBeanB children and stays null until setList is called. The toString
                 * above reads it and prints it as the last part of the dump.
                 */
                private List<ListBeanB> list;


                /**
                 * Returns the live list, not a copy, so callers that modify it modify this entry.
                 */
                public List<ListBeanB> getList() {
                    return list;
                }

                /**
                 * Stores the given reference as is. null is accepted, and toString then ends with
                 * list=null.
                 */
                public void setList(List<ListBeanB> list) {
                    this.list = list;
                }

                /**
                 * Has the same 41 String fields as ListBeanA but no list of its own, so nesting
                 * stops at this level. It is a separate class, not a subclass, so code handling
                 * both types must treat them separately. A field added to one class does not
                 * appear in the other.
                 */
                public static class ListBeanB {
                    /**
                     * As in ListBeanA, this upper-case name is mirrored in the accessor names and
                     * the toString label, so all of them change together.
                     */
                    private String ITEMGUID;
                    private String promise_type;
                    private String item_code;
                    private String ql_state;
                    private String lawbasis;
                    private String entrust_deptname;
                    private String bjtype;
                    private String webapplyurl;
                    private String jdjg;
                    private String xsnr;
                    private String ql_object;
                    private String sxsm;
                    private String levy_kind;
                    private String promise_day;
                    private String anticipate_day;
                    private String is_levywaiver;
                    private String qxhf;
                    private String accept_address;
                    private String ql_name_yw;
                    private String catalog_code;
                    private String supervise_tel;
                    private String create_date;
                    private String accept_time;
                    private String idorg;
                    private String ql_kind;
                    private String sljg;
                    private String item_id;
                    private String link_tel;
                    private String version_date;
                    private String blxs;
                    private String jdjgxz;
                    private String version;
                    private String ql_lawbasis;
                    private String anticipate_type;
                    private String itemsourcetype;
                    private String shiquancj;
                    private String ql_name;
                    private String charge_flag;
                    private String sljgxz;
                    private String apply_condition;
                    private String flow_imageguid;

                    /**
                     * Uses the same field order as ListBeanA's dump, with ITEMGUID after version.
                     * It ends after flow_imageguid because this class has no children to print.
                     */
                    @Override
                    public String toString() {
                        return "ListBeanB{" +
                                "promise_type='" + promise_type + '\'' +
                                ", item_code='" + item_code + '\'' +
                                ", ql_state='" + ql_state + '\'' +
                                ", lawbasis='" + lawbasis + '\'' +
                                ", entrust_deptname='" + entrust_deptname + '\'' +
                                ", bjtype='" + bjtype + '\'' +
                                ", webapplyurl='" + webapplyurl + '\'' +
                                ", jdjg='" + jdjg + '\'' +
                                ", xsnr='" + xsnr + '\'' +
                                ", ql_object='" + ql_object + '\'' +
                                ", sxsm='" + sxsm + '\'' +
                                ", levy_kind='" + levy_kind + '\'' +
                                ", promise_day='" + promise_day + '\'' +
                                ", anticipate_day='" + anticipate_day + '\'' +
                                ", is_levywaiver='" + is_levywaiver + '\'' +
                                ", qxhf='" + qxhf + '\'' +
                                ", accept_address='" + accept_address + '\'' +
                                ", ql_name_yw='" + ql_name_yw + '\'' +
                                ", catalog_code='" + catalog_code + '\'' +
                                ", supervise_tel='" + supervise_tel + '\'' +
                                ", create_date='" + create_date + '\'' +
                                ", accept_time='" + accept_time + '\'' +
                                ", idorg='" + idorg + '\'' +
                                ", ql_kind='" + ql_kind + '\'' +
                                ", sljg='" + sljg + '\'' +
                                ", item_id='" + item_id + '\'' +
                                ", link_tel='" + link_tel + '\'' +
                                ", version_date='" + version_date + '\'' +
                                ", blxs='" + blxs + '\'' +
                                ", jdjgxz='" + jdjgxz + '\'' +
                                ", version='" + version + '\'' +
                                ", ITEMGUID='" + ITEMGUID + '\'' +
                                ", ql_lawbasis='" + ql_lawbasis + '\'' +
                                ", anticipate_type='" + anticipate_type + '\'' +
                                ", itemsourcetype='" + itemsourcetype + '\'' +
                                ", shiquancj='" + shiquancj + '\'' +
                                ", ql_name='" + ql_name + '\'' +
                                ", charge_flag='" + charge_flag + '\'' +
                                ", sljgxz='" + sljgxz + '\'' +
                                ", apply_condition='" + apply_condition + '\'' +
                                ", flow_imageguid='" + flow_imageguid + '\'' +
                                '}';
                    }

                    /**
                     * Like every accessor in this class, this one returns the field with no
                     * default, so an unset value reads back as null.
                     */
                    public String getITEMGUID() {
                        return ITEMGUID;
                    }

                    public void setITEMGUID(String ITEMGUID) {
                        this.ITEMGUID = ITEMGUID;
                    }

                    public String getPromise_type() {
                        return promise_type;
                    }

                    public void setPromise_type(String promise_type) {
                        this.promise_type = promise_type;
                    }

                    public String getItem_code() {
                        return item_code;
                    }

                    public void setItem_code(String item_code) {
                        this.item_code = item_code;
                    }

                    public String getQl_state() {
                        return ql_state;
                    }

                    public void setQl_state(String ql_state) {
                        this.ql_state = ql_state;
                    }

                    public String getLawbasis() {
                        return lawbasis;
                    }

                    public void setLawbasis(String lawbasis) {
                        this.lawbasis = lawbasis;
                    }

                    public String getEntrust_deptname() {
                        return entrust_deptname;
                    }

                    public void setEntrust_deptname(String entrust_deptname) {
                        this.entrust_deptname = entrust_deptname;
                    }

                    public String getBjtype() {
                        return bjtype;
                    }

                    public void setBjtype(String bjtype) {
                        this.bjtype = bjtype;
                    }

                    public String getWebapplyurl() {
                        return webapplyurl;
                    }

                    public void setWebapplyurl(String webapplyurl) {
                        this.webapplyurl = webapplyurl;
                    }

                    public String getJdjg() {
                        return jdjg;
                    }

                    public void setJdjg(String jdjg) {
                        this.jdjg = jdjg;
                    }

                    public String getXsnr() {
                        return xsnr;
                    }

                    public void setXsnr(String xsnr) {
                        this.xsnr = xsnr;
                    }

                    public String getQl_object() {
                        return ql_object;
                    }

                    public void setQl_object(String ql_object) {
                        this.ql_object = ql_object;
                    }

                    public String getSxsm() {
                        return sxsm;
                    }

                    public void setSxsm(String sxsm) {
                        this.sxsm = sxsm;
                    }

                    public String getLevy_kind() {
                        return levy_kind;
                    }

                    public void setLevy_kind(String levy_kind) {
                        this.levy_kind = levy_kind;
                    }

                    public String getPromise_day() {
                        return promise_day;
                    }

                    public void setPromise_day(String promise_day) {
                        this.promise_day = promise_day;
                    }

                    public String getAnticipate_day() {
                        return anticipate_day;
                    }

                    public void setAnticipate_day(String anticipate_day) {
                        this.anticipate_day = anticipate_day;
                    }

                    /**
                     * Stored as a String like every other field. No boolean conversion is done
                     * here, so callers decide how to read its text. The same holds for
                     * charge_flag.
                     */
                    public String getIs_levywaiver() {
                        return is_levywaiver;
                    }

                    public void setIs_levywaiver(String is_levywaiver) {
                        this.is_levywaiver = is_levywaiver;
                    }

                    public String getQxhf() {
                        return qxhf;
                    }

                    public void setQxhf(String qxhf) {
                        this.qxhf = qxhf;
                    }

                    public String getAccept_address() {
                        return accept_address;
                    }

                    public void setAccept_address(String accept_address) {
                        this.accept_address = accept_address;
                    }

                    public String getQl_name_yw() {
                        return ql_name_yw;
                    }

                    public void setQl_name_yw(String ql_name_yw) {
                        this.ql_name_yw = ql_name_yw;
                    }

                    public String getCatalog_code() {
                        return catalog_code;
                    }

                    public void setCatalog_code(String catalog_code) {
                        this.catalog_code = catalog_code;
                    }

                    public String getSupervise_tel() {
                        return supervise_tel;
                    }

                    public void setSupervise_tel(String supervise_tel) {
                        this.supervise_tel = supervise_tel;
                    }

                    public String getCreate_date() {
                        return create_date;
                    }

                    public void setCreate_date(String create_date) {
                        this.create_date = create_date;
                    }

                    public String getAccept_time() {
                        return accept_time;
                    }

                    public void setAccept_time(String accept_time) {
                        this.accept_time = accept_time;
                    }

                    public String getIdorg() {
                        return idorg;
                    }

                    public void setIdorg(String idorg) {
                        this.idorg = idorg;
                    }

                    public String getQl_kind() {
                        return ql_kind;
                    }

                    public void setQl_kind(String ql_kind) {
                        this.ql_kind = ql_kind;
                    }

                    public String getSljg() {
                        return sljg;
                    }

                    public void setSljg(String sljg) {
                        this.sljg = sljg;
                    }

                    public String getItem_id() {
                        return item_id;
                    }

                    public void setItem_id(String item_id) {
                        this.item_id = item_id;
                    }

                    /**
                     * Returned as stored, with no formatting or validation applied.
                     */
                    public String getLink_tel() {
                        return link_tel;
                    }

                    public void setLink_tel(String link_tel) {
                        this.link_tel = link_tel;
                    }

                    public String getVersion_date() {
                        return version_date;
                    }

                    public void setVersion_date(String version_date) {
                        this.version_date = version_date;
                    }

                    public String getBlxs() {
                        return blxs;
                    }

                    public void setBlxs(String blxs) {
                        this.blxs = blxs;
                    }

                    public String getJdjgxz() {
                        return jdjgxz;
                    }

                    public void setJdjgxz(String jdjgxz) {
                        this.jdjgxz = jdjgxz;
                    }

                    public String getVersion() {
                        return version;
                    }

                    public void setVersion(String version) {
                        this.version = version;
                    }

                    public String getQl_lawbasis() {
                        return ql_lawbasis;
                    }

                    public void setQl_lawbasis(String ql_lawbasis) {
                        this.ql_lawbasis = ql_lawbasis;
                    }

                    public String getAnticipate_type() {
                        return anticipate_type;
                    }

                    public void setAnticipate_type(String anticipate_type) {
                        this.anticipate_type = anticipate_type;
                    }

                    public String getItemsourcetype() {
                        return itemsourcetype;
                    }

                    public void setItemsourcetype(String itemsourcetype) {
                        this.itemsourcetype = itemsourcetype;
                    }

                    public String getShiquancj() {
                        return shiquancj;
                    }

                    public void setShiquancj(String shiquancj) {
                        this.shiquancj = shiquancj;
                    }

                    /**
                     * ql_name and ql_name_yw are separate fields. Nothing here falls back from one
                     * to the other when one of them is null.
                     */
                    public String getQl_name() {
                        return ql_name;
                    }

                    public void setQl_name(String ql_name) {
                        this.ql_name = ql_name;
                    }

                    public String getCharge_flag() {
                        return charge_flag;
                    }

                    public void setCharge_flag(String charge_flag) {
                        this.charge_flag = charge_flag;
                    }

                    public String getSljgxz() {
                        return sljgxz;
                    }

                    public void setSljgxz(String sljgxz) {
                        this.sljgxz = sljgxz;
                    }

                    public String getApply_condition() {
                        return apply_condition;
                    }

                    public void setApply_condition(String apply_condition) {
                        this.apply_condition = apply_condition;
                    }

                    public String getFlow_imageguid() {
                        return flow_imageguid;
                    }

                    /**
                     * This is the last accessor of ListBeanB. A new field needs its getter and
                     * setter here and its entry in toString. If the two entry types are meant to
                     * match, the field must also be added to ListBeanA by hand.
                     */
                    public void setFlow_imageguid(String flow_imageguid) {
                        this.flow_imageguid = flow_imageguid;
                    }
                }
            }
        }
}
