/*
 * Carries one nested response as plain mutable values: an outer record with msg, code and a
 * ResultBean, which pairs one DeptBean with one DeptExpandBean. Data goes in through setters and
 * comes out through the matching getters unchanged, and no method here checks, converts, copies or
 * derives anything. No call order is required. A reader reaches the item data by chaining
 * getResult().getDept() or getResult().getDeptExpand(), and any step may yield null. The two inner
 * records share several field names but hold separate values, and nothing keeps them in step.
 */
package com.ln.lnzw.bean;

/**
 * Every field starts as null and stays null until its setter runs. equals and hashCode are not
 * overridden, so two instances with the same contents are still unequal.
 */
public class WorkDetailsBean {

    /**
     * Both msg and code are free text. Because code is a String rather than a number, testing it
     * against a status value needs equals, not == or a numeric comparison, and a null code must be
     * handled.
     */
    private String msg;
    /**
     * Holds a single ResultBean, not a list. A second setResult call replaces the reference, and
     * this class never creates a ResultBean on its own.
     */
    private ResultBean result;
    private String code;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Stores the reference as given, so later changes made through the caller's ResultBean are
     * seen here too. Passing null clears the result.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Static, so it can be instantiated without an enclosing WorkDetailsBean. It only pairs the
     * two department records and keeps no other state.
     */
    public static class ResultBean {

        /**
         * The field is spelt Dept while its accessors are getDept and setDept. By the JavaBeans
         * naming rule the property is dept, so anything binding by field name sees Dept and
         * anything binding by property name sees dept.
         */
        private DeptBean Dept;

        /**
         * Same split as Dept: the field is DeptExpand, but the bean property derived from
         * getDeptExpand is deptExpand.
         */
        private DeptExpandBean DeptExpand;

        public DeptBean getDept() {
            return Dept;
        }

        public void setDept(DeptBean Dept) {
            this.Dept = Dept;
        }

        /**
         * Returns null until setDeptExpand runs, whether or not Dept is set, so a result may carry
         * either record alone.
         */
        public DeptExpandBean getDeptExpand() {
            return DeptExpand;
        }

        public void setDeptExpand(DeptExpandBean DeptExpand) {
            this.DeptExpand = DeptExpand;
        }

        /**
         * Static flat holder whose accessors each read or write exactly one field. Most values are
         * String and a few are Object, and no accessor looks at any other field.
         */
        public static class DeptBean {
            /**
             * Dates, day counts and flags in this block are all String. Arithmetic or ordering on
             * fields such as anticipate_day, promise_day or create_date needs parsing by the
             * caller, and empty or non-numeric text is not rejected here.
             */
            private String apply_condition;
            private String version;
            private String flow_imageurl;
            private String iddept_yw_inf;
            private String lawbasis;
            private String create_date;
            private String supervise_tel;
            private String shiquancj;
            private String item_id;
            private String sljgxz;
            private String bjtype;
            private String webapplyurl;
            private String accept_address;
            private String sljg;
            private String anticipate_day;
            private String promise_day;
            private String levy_kind;
            /**
             * Typed Object, so its getter returns whatever was stored and the caller must test the
             * runtime type before casting. A wrong cast fails only at that point, with
             * ClassCastException.
             */
            private Object update_sign;
            private String version_date;
            private String anticipate_type;
            private String ql_state;
            private String jdjg;
            private String itemsourcetype;
            private String link_tel;
            private String ql_kind;
            private String xsnr;
            private String item_code;
            private String entrust_deptname;
            private Object update_date;
            private String qxhf;
            private String sxsm;
            private String is_levywaiver;
            private String charge_flag;
            private String ql_object;
            private String catalog_code;
            private String accept_time;
            private String idorg;
            private String jdjgxz;
            private String ql_name;
            private Object update_error_desc;
            private String blxs;
            private String flow_imageguid;
            private String promise_type;
            private String ql_lawbasis;
            /**
             * sync_sign, like the other sync_ and update_ fields typed Object, has a same-named
             * field in DeptExpandBean. The two are separate, and setting one leaves the other as
             * it was.
             */
            private Object sync_sign;

            /**
             * These accessors sit above the field they use. Java resolves members regardless of
             * declaration order, so regrouping fields and methods changes nothing at run time.
             */
            public String getQl_name_yw() {
                return ql_name_yw;
            }

            public void setQl_name_yw(String ql_name_yw) {
                this.ql_name_yw = ql_name_yw;
            }

            /**
             * Kept apart from ql_name; neither getter falls back to the other when one is null.
             */
            private String ql_name_yw;

            public Object getUpdate_type() {
                return update_type;
            }

            public void setUpdate_type(Object update_type) {
                this.update_type = update_type;
            }

            private Object update_type;

            private Object sync_date;

            /**
             * DeptExpandBean also has iddept_yw_inf, and no code copies the value between the two,
             * so a caller must choose which record to read it from.
             */
            public String getIddept_yw_inf() {
                return iddept_yw_inf;
            }

            public void setIddept_yw_inf(String iddept_yw_inf) {
                this.iddept_yw_inf = iddept_yw_inf;
            }


            public String getFlow_imageurl() {
                return flow_imageurl;
            }

            public void setFlow_imageurl(String flow_imageurl) {
                this.flow_imageurl = flow_imageurl;
            }

            private Object sync_error_desc;

            public String getApply_condition() {
                return apply_condition;
            }

            public void setApply_condition(String apply_condition) {
                this.apply_condition = apply_condition;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getLawbasis() {
                return lawbasis;
            }

            public void setLawbasis(String lawbasis) {
                this.lawbasis = lawbasis;
            }

            /**
             * ql_lawbasis is separate from lawbasis above. The two may hold different text, or
             * either may be null.
             */
            public String getQl_lawbasis() {
                return ql_lawbasis;
            }

            public void setQl_lawbasis(String ql_lawbasis) {
                this.ql_lawbasis = ql_lawbasis;
            }

            /**
             * Returns create_date as a String here, whereas DeptExpandBean stores its create_date
             * as Object, so the same name is handled differently in the two records.
             */
            public String getCreate_date() {
                return create_date;
            }

            public void setCreate_date(String create_date) {
                this.create_date = create_date;
            }

            public String getSupervise_tel() {
                return supervise_tel;
            }

            public void setSupervise_tel(String supervise_tel) {
                this.supervise_tel = supervise_tel;
            }

            public String getShiquancj() {
                return shiquancj;
            }

            public void setShiquancj(String shiquancj) {
                this.shiquancj = shiquancj;
            }

            /**
             * item_id and item_code are stored in different fields. Nothing here derives one from
             * the other or checks that they match.
             */
            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getSljgxz() {
                return sljgxz;
            }

            public void setSljgxz(String sljgxz) {
                this.sljgxz = sljgxz;
            }


            public String getBjtype() {
                return bjtype;
            }

            public void setBjtype(String bjtype) {
                this.bjtype = bjtype;
            }

            public String getBlxs() {
                return blxs;
            }

            public void setBlxs(String blxs) {
                this.blxs = blxs;
            }

            /**
             * webapplyurl is returned as stored text; nothing here checks its form before handing
             * it back.
             */
            public String getWebapplyurl() {
                return webapplyurl;
            }

            public void setWebapplyurl(String webapplyurl) {
                this.webapplyurl = webapplyurl;
            }

            public String getAccept_address() {
                return accept_address;
            }

            public void setAccept_address(String accept_address) {
                this.accept_address = accept_address;
            }

            public String getSljg() {
                return sljg;
            }

            public void setSljg(String sljg) {
                this.sljg = sljg;
            }

            /**
             * Returns the raw text: a stored "5" comes back as the string "5". Turning it into a
             * number is left to the caller, who must also cope with null or non-numeric content.
             */
            public String getAnticipate_day() {
                return anticipate_day;
            }

            public void setAnticipate_day(String anticipate_day) {
                this.anticipate_day = anticipate_day;
            }

            public String getPromise_day() {
                return promise_day;
            }

            public void setPromise_day(String promise_day) {
                this.promise_day = promise_day;
            }

            /**
             * promise_type is stored apart from promise_day, and no code here ties a type to its
             * day count.
             */
            public String getPromise_type() {
                return promise_type;
            }

            public void setPromise_type(String promise_type) {
                this.promise_type = promise_type;
            }

            public String getLevy_kind() {
                return levy_kind;
            }

            public void setLevy_kind(String levy_kind) {
                this.levy_kind = levy_kind;
            }

            /**
             * Hands back the stored Object unchanged: a value set as a String comes back as that
             * same String, typed Object.
             */
            public Object getUpdate_sign() {
                return update_sign;
            }

            public void setUpdate_sign(Object update_sign) {
                this.update_sign = update_sign;
            }

            public String getVersion_date() {
                return version_date;
            }

            public void setVersion_date(String version_date) {
                this.version_date = version_date;
            }

            public String getAnticipate_type() {
                return anticipate_type;
            }

            public void setAnticipate_type(String anticipate_type) {
                this.anticipate_type = anticipate_type;
            }

            public String getQl_state() {
                return ql_state;
            }

            public void setQl_state(String ql_state) {
                this.ql_state = ql_state;
            }


            public String getJdjg() {
                return jdjg;
            }

            public void setJdjg(String jdjg) {
                this.jdjg = jdjg;
            }


            public String getItemsourcetype() {
                return itemsourcetype;
            }

            public void setItemsourcetype(String itemsourcetype) {
                this.itemsourcetype = itemsourcetype;
            }

            public String getLink_tel() {
                return link_tel;
            }

            public void setLink_tel(String link_tel) {
                this.link_tel = link_tel;
            }

            public String getQl_kind() {
                return ql_kind;
            }

            public void setQl_kind(String ql_kind) {
                this.ql_kind = ql_kind;
            }

            public String getXsnr() {
                return xsnr;
            }

            public void setXsnr(String xsnr) {
                this.xsnr = xsnr;
            }

            public String getItem_code() {
                return item_code;
            }

            public void setItem_code(String item_code) {
                this.item_code = item_code;
            }

            public String getEntrust_deptname() {
                return entrust_deptname;
            }

            public void setEntrust_deptname(String entrust_deptname) {
                this.entrust_deptname = entrust_deptname;
            }

            /**
             * update_date is Object while create_date and version_date in this class are String,
             * so date handling across them needs a type check.
             */
            public Object getUpdate_date() {
                return update_date;
            }

            public void setUpdate_date(Object update_date) {
                this.update_date = update_date;
            }

            public String getQxhf() {
                return qxhf;
            }

            public void setQxhf(String qxhf) {
                this.qxhf = qxhf;
            }

            public String getSxsm() {
                return sxsm;
            }

            public void setSxsm(String sxsm) {
                this.sxsm = sxsm;
            }

            /**
             * is_levywaiver and charge_flag hold flag text rather than booleans. Tests on them
             * need string comparison and must treat null as a separate outcome.
             */
            public String getIs_levywaiver() {
                return is_levywaiver;
            }

            public void setIs_levywaiver(String is_levywaiver) {
                this.is_levywaiver = is_levywaiver;
            }

            public String getCharge_flag() {
                return charge_flag;
            }

            public void setCharge_flag(String charge_flag) {
                this.charge_flag = charge_flag;
            }

            public String getQl_object() {
                return ql_object;
            }

            public void setQl_object(String ql_object) {
                this.ql_object = ql_object;
            }

            public String getCatalog_code() {
                return catalog_code;
            }

            public void setCatalog_code(String catalog_code) {
                this.catalog_code = catalog_code;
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

            public String getJdjgxz() {
                return jdjgxz;
            }

            public void setJdjgxz(String jdjgxz) {
                this.jdjgxz = jdjgxz;
            }

            public String getQl_name() {
                return ql_name;
            }

            public void setQl_name(String ql_name) {
                this.ql_name = ql_name;
            }

            public Object getUpdate_error_desc() {
                return update_error_desc;
            }

            /**
             * Accepts any Object, including null, with no conversion; the getter returns that same
             * reference.
             */
            public void setUpdate_error_desc(Object update_error_desc) {
                this.update_error_desc = update_error_desc;
            }

            public String getFlow_imageguid() {
                return flow_imageguid;
            }

            public void setFlow_imageguid(String flow_imageguid) {
                this.flow_imageguid = flow_imageguid;
            }

            public Object getSync_sign() {
                return sync_sign;
            }

            public void setSync_sign(Object sync_sign) {
                this.sync_sign = sync_sign;
            }

            public Object getSync_date() {
                return sync_date;
            }

            public void setSync_date(Object sync_date) {
                this.sync_date = sync_date;
            }

            /**
             * Last accessor of DeptBean; like every one above it, it neither checks nor transforms
             * the value.
             */
            public Object getSync_error_desc() {
                return sync_error_desc;
            }

            public void setSync_error_desc(Object sync_error_desc) {
                this.sync_error_desc = sync_error_desc;
            }
        }

        /**
         * Static flat holder for further attributes. Besides strings it has one int field and
         * several Object fields, and some of its field names repeat those of DeptBean without any
         * link between them.
         */
        public static class DeptExpandBean {
            public String getIddept_yw_inf() {
                return iddept_yw_inf;
            }

            public void setIddept_yw_inf(String iddept_yw_inf) {
                this.iddept_yw_inf = iddept_yw_inf;
            }

            private  String iddept_yw_inf;

            /**
             * The if_ fields here are String rather than boolean, so a decision based on them has
             * to compare text and decide how to treat null.
             */
            public String getIf_jz_hall() {
                return if_jz_hall;
            }

            public void setIf_jz_hall(String if_jz_hall) {
                this.if_jz_hall = if_jz_hall;
            }

            private  String if_jz_hall;
            public String getTongbanmode() {
                return tongbanmode;
            }

            public void setTongbanmode(String tongbanmode) {
                this.tongbanmode = tongbanmode;
            }

            private  String tongbanmode;
            public String getOther_togetdept() {
                return other_togetdept;
            }

            public void setOther_togetdept(String other_togetdept) {
                this.other_togetdept = other_togetdept;
            }

            public String getIf_limitnum() {
                return if_limitnum;
            }

            public void setIf_limitnum(String if_limitnum) {
                this.if_limitnum = if_limitnum;
            }



            private  String other_togetdept;
            private  String  if_limitnum;


            public String getSlxz() {
                return slxz;
            }

            public void setSlxz(String slxz) {
                this.slxz = slxz;
            }

            private String slxz;





            //办结结果
            public String getBanjie_finishtype() {
                return banjie_finishtype;
            }

            public void setBanjie_finishtype(String banjie_finishtype) {
                this.banjie_finishtype = banjie_finishtype;
            }

            /**
             * Stored on its own: setting it does not fill banjie_finishname or banjie_finishfiles,
             * which have their own setters.
             */
            private String  banjie_finishtype ;

            //办结名称

            public String getBanjie_finishname() {
                return banjie_finishname;
            }

            public void setBanjie_finishname(String banjie_finishname) {
                this.banjie_finishname = banjie_finishname;
            }

            private String banjie_finishname;

            //办结模板下载文件

            public String getBanjie_finishfiles() {
                return banjie_finishfiles;
            }

            public void setBanjie_finishfiles(String banjie_finishfiles) {
                this.banjie_finishfiles = banjie_finishfiles;
            }

            /**
             * A single String rather than a collection; this class does not split, check or open
             * whatever it holds.
             */
            private String banjie_finishfiles;


            public String getIf_appoint() {
                return if_appoint;
            }

            public void setIf_appoint(String if_appoint) {
                this.if_appoint = if_appoint;
            }

            public String getIf_onlinepay() {
                return if_onlinepay;
            }

            public void setIf_onlinepay(String if_onlinepay) {
                this.if_onlinepay = if_onlinepay;
            }

            public String getIf_ems() {
                return if_ems;
            }

            public void setIf_ems(String if_ems) {
                this.if_ems = if_ems;
            }

            /**
             * if_appoint, if_onlinepay and if_ems are declared after their accessors. Each starts
             * as null and changes only through its own setter.
             */
            private String if_appoint;
            private String if_onlinepay;
            private String if_ems;


            public String getHandle_frequency() {
                return handle_frequency;
            }

            public void setHandle_frequency(String handle_frequency) {
                this.handle_frequency = handle_frequency;
            }

            private String handle_frequency;

            /**
             * The only primitive field in this file. It defaults to 0 and cannot hold null, so an
             * unset count and a count set to 0 read the same way.
             */
            public int getApplyermin_co() {
                return applyermin_co;
            }

            public void setApplyermin_co(int applyermin_co) {
                this.applyermin_co = applyermin_co;
            }

            private int applyermin_co;

            /**
             * Text companion of applyermin_co, updated separately. For example,
             * setApplyermin_co(3) leaves this description unchanged, and it stays null if never
             * set.
             */
            public String getApplyermin_count_desc() {
                return applyermin_count_desc;
            }

            public void setApplyermin_count_desc(String applyermin_count_desc) {
                this.applyermin_count_desc = applyermin_count_desc;
            }

            private String applyermin_count_desc;

            /**
             * rightclass_qiyezt and rightclass_gerenzt are independent fields; setting one does
             * not clear or fill the other.
             */
            public String getRightclass_qiyezt() {
                return rightclass_qiyezt;
            }

            public void setRightclass_qiyezt(String rightclass_qiyezt) {
                this.rightclass_qiyezt = rightclass_qiyezt;
            }

            private String rightclass_qiyezt;

            public String getRightclass_gerenzt() {
                return rightclass_gerenzt;
            }

            public void setRightclass_gerenzt(String rightclass_gerenzt) {
                this.rightclass_gerenzt = rightclass_gerenzt;
            }

            private String rightclass_gerenzt;

            public String getEntrust() {
                return entrust;
            }

            public void setEntrust(String entrust) {
                this.entrust = entrust;
            }

            private String entrust;

            /**
             * entrustdes is separate from entrust and from DeptBean's entrust_deptname, and no
             * code here combines or checks them.
             */
            public String getEntrustdes() {
                return entrustdes;
            }

            public void setEntrustdes(String entrustdes) {
                this.entrustdes = entrustdes;
            }

            private String entrustdes;



            public String getItemsource() {
                return itemsource;
            }

            public void setItemsource(String itemsource) {
                this.itemsource = itemsource;
            }

            private String itemsource;


            public String getWebapplymode() {
                return webapplymode;
            }

            public void setWebapplymode(String webapplymode) {
                this.webapplymode = webapplymode;
            }

            private String webapplymode;

            public String getBanote() {
                return banote;
            }

            public void setBanote(String banote) {
                this.banote = banote;
            }
            private String banote;

            /**
             * Returns Object because bjsd is declared as Object, unlike its String neighbours, so
             * callers must check its type before use.
             */
            public Object getBjsd() {
                return bjsd;
            }

            public void setBjsd(Object bjsd) {
                this.bjsd = bjsd;
            }
            private Object bjsd;

            public String getDqjyjyj() {
                return dqjyjyj;
            }

            public void setDqjyjyj(String dqjyjyj) {
                this.dqjyjyj = dqjyjyj;
            }
            private String dqjyjyj;

            public String getBlgs() {
                return blgs;
            }

            public void setBlgs(String blgs) {
                this.blgs = blgs;
            }
            private String blgs;

            public String getBlcx() {
                return blcx;
            }

            public void setBlcx(String blcx) {
                this.blcx = blcx;
            }
            private String blcx;

            public String getJjtj() {
                return jjtj;
            }

            public void setJjtj(String jjtj) {
                this.jjtj = jjtj;
            }
            private String jjtj;

            public String getYxxt() {
                return yxxt;
            }

            public void setYxxt(String yxxt) {
                this.yxxt = yxxt;
            }
            private String yxxt;

            public String getXtdz() {
                return xtdz;
            }

            public void setXtdz(String xtdz) {
                this.xtdz = xtdz;
            }
            private String xtdz;

            public String getCjcwsl() {
                return cjcwsl;
            }

            public void setCjcwsl(String cjcwsl) {
                this.cjcwsl = cjcwsl;
            }
            private String cjcwsl;

            /**
             * Names such as sbcljspjghqfs are plain String slots like the rest. They carry no
             * parsing and no default other than null.
             */
            public String getSbcljspjghqfs() {
                return sbcljspjghqfs;
            }

            public void setSbcljspjghqfs(String sbcljspjghqfs) {
                this.sbcljspjghqfs = sbcljspjghqfs;
            }
            private String sbcljspjghqfs;

            public String getBllb() {
                return bllb;
            }

            public void setBllb(String bllb) {
                this.bllb = bllb;
            }
            private String bllb;

            public String getSqtj() {
                return sqtj;
            }

            public void setSqtj(String sqtj) {
                this.sqtj = sqtj;
            }
            private String sqtj;

            public String getCxwzbdtj() {
                return cxwzbdtj;
            }

            public void setCxwzbdtj(String cxwzbdtj) {
                this.cxwzbdtj = cxwzbdtj;
            }
            private String cxwzbdtj;

            public String getSyfw() {
                return syfw;
            }

            public void setSyfw(String syfw) {
                this.syfw = syfw;
            }
            private String syfw;

            public String getJzxyq() {
                return jzxyq;
            }

            public void setJzxyq(String jzxyq) {
                this.jzxyq = jzxyq;
            }
            private String jzxyq;

            /**
             * sfjzbl and sflhsp hold text, not booleans, so a caller testing them must compare
             * strings.
             */
            public String getSfjzbl() {
                return sfjzbl;
            }

            public void setSfjzbl(String sfjzbl) {
                this.sfjzbl = sfjzbl;
            }
            private String sfjzbl;

            public String getSflhsp() {
                return sflhsp;
            }

            public void setSflhsp(String sflhsp) {
                this.sflhsp = sflhsp;
            }
            private String sflhsp;

            /**
             * Returns Object, not String as DeptBean.getCreate_date does. Code reading both
             * records therefore cannot use one String-typed path for this value without a type
             * check.
             */
            public Object getCreate_date() {
                return create_date;
            }

            public void setCreate_date(Object create_date) {
                this.create_date = create_date;
            }
            private Object create_date;

            /**
             * From here to update_type, the Object fields mirror same-named fields in DeptBean. A
             * value set on one record never appears on the other.
             */
            public Object getSync_sign() {
                return sync_sign;
            }

            public void setSync_sign(Object sync_sign) {
                this.sync_sign = sync_sign;
            }
            private Object sync_sign;

            public Object getSync_date() {
                return sync_date;
            }

            public void setSync_date(Object sync_date) {
                this.sync_date = sync_date;
            }
            private Object sync_date;

            public Object getSync_error_desc() {
                return sync_error_desc;
            }

            public void setSync_error_desc(Object sync_error_desc) {
                this.sync_error_desc = sync_error_desc;
            }
            private Object sync_error_desc;

            public Object getUpdate_sign() {
                return update_sign;
            }

            public void setUpdate_sign(Object update_sign) {
                this.update_sign = update_sign;
            }
            private Object update_sign;

            public Object getUpdate_date() {
                return update_date;
            }

            public void setUpdate_date(Object update_date) {
                this.update_date = update_date;
            }
            private Object update_date;

            public Object getUpdate_error_desc() {
                return update_error_desc;
            }

            public void setUpdate_error_desc(Object update_error_desc) {
                this.update_error_desc = update_error_desc;
            }
            private Object update_error_desc;

            public Object getUpdate_type() {
                return update_type;
            }

            public void setUpdate_type(Object update_type) {
                this.update_type = update_type;
            }
            private Object update_type;

            /**
             * Returns Object and is unrelated to ResultBean.getDept, which returns a DeptBean. A
             * DeptBean placed here comes back typed as Object and needs a cast.
             */
            public Object getDept() {
                return dept;
            }

            public void setDept(Object dept) {
                this.dept = dept;
            }
            /**
             * Named dept in lower case, while ResultBean's field is Dept. The two differ in case
             * and in type, and they hold separate values.
             */
            private Object dept;
        }
    }
}
