/*
 * Translates between stored codes and Chinese display labels for government service items and user
 * form fields. Each static method tests its argument against fixed string constants with a chain
 * of equals checks. Six methods turn numeric codes into labels for display, and the other four
 * turn labels back into codes. Most return the argument unchanged when nothing matches, so unknown
 * or null values pass through; getLegalTypeCode instead returns an empty string. No state is
 * shared, so the methods can be called in any order.
 */
package com.ln.lnzw.utils;

public class WorkDetailsUtils {
    /**
     * With the constant on the left of equals, a null argument matches no branch and comes back as
     * null. For example, "04" gives 行政征收, while "02" matches nothing and is returned as "02".
     */
    public static String getTypeAuthority(String item_type_authority) {
        if ("01".equals(item_type_authority)) {//行政许可
            item_type_authority = "行政许可";
        } else if ("04".equals(item_type_authority)) {//行政征收
            item_type_authority = "行政征收";
        } else if ("05".equals(item_type_authority)) {//行政给付
            item_type_authority = "行政给付";
        } else if ("07".equals(item_type_authority)) {//行政确认
            item_type_authority = "行政确认";
        } else if ("21".equals(item_type_authority)) {//公共服务
            item_type_authority = "公共服务";
        } else if ("10".equals(item_type_authority)) {//其他权利（省级使用）
            item_type_authority = "其他权利（省级使用）";
        } else if ("99".equals(item_type_authority)) {//内部审批（省级使用）
            item_type_authority = "内部审批（省级使用）";
        }
        return item_type_authority;
    }

    /**
     * Codes "1" to "7" map to where the power comes from. Any other string, such as "8" or "01",
     * is returned as given.
     */
    public static String getSourcePower(String item_source_power) {
        if ("1".equals(item_source_power)) {//法定本级行驶
            item_source_power = "法定本级行驶";
        } else if ("2".equals(item_source_power)) {//中央下放到省级
            item_source_power = "中央下放到省级";
        } else if ("3".equals(item_source_power)) {//省级下放到设区市
            item_source_power = "省级下放到设区市";
        } else if ("4".equals(item_source_power)) {//省级下放到县（市、区）
            item_source_power = "省级下放到县（市、区）";
        } else if ("5".equals(item_source_power)) {//设区市下放到县（市、区）
            item_source_power = "设区市下放到县（市、区）";
        } else if ("6".equals(item_source_power)) {//中央下放到设区市
            item_source_power = "中央下放到设区市";
        } else if ("7".equals(item_source_power)) {//中央下放到县（市、区）
            item_source_power = "中央下放到县（市、区）";
        }
        return item_source_power;
    }

    /**
     * Only "2", "3" and "4" are mapped, so "1" has no branch and comes back as "1".
     */
    public static String getExerciselevel(String item_exerciselevel) {
        if ("2".equals(item_exerciselevel)) {//省级
            item_exerciselevel = "省级";
        } else if ("3".equals(item_exerciselevel)) {//市级
            item_exerciselevel = "市级";
        } else if ("4".equals(item_exerciselevel)) {//县级
            item_exerciselevel = "县级";
        }
        return item_exerciselevel;
    }

    /**
     * Only "1" and "2" are mapped. Anything else, including an empty string, passes through
     * unchanged.
     */
    public static String getProcessingType(String item_processing_type) {
        if ("1".equals(item_processing_type)) {//即办件
            item_processing_type = "即办件";
        } else if ("2".equals(item_processing_type)) {//承诺件
            item_processing_type = "承诺件";
        }
        return item_processing_type;
    }

    /**
     * The codes are two digits: "10" gives 法人 and "20" gives 自然人. A single "1" or "2" is not
     * mapped and is returned as is.
     */
    public static String getServiceTargetsAreas(String servicetargetsareas) {
        if ("10".equals(servicetargetsareas)) {//法人
            servicetargetsareas = "法人";
        } else if ("20".equals(servicetargetsareas)) {//自然人
            servicetargetsareas = "自然人";
        }
        return servicetargetsareas;
    }

    /**
     * The four codes map to the nature of the exercising body. Unlisted values pass through
     * unchanged.
     */
    public static String getInstitutionalNature(String exerciseentitynature) {
        if ("1".equals(exerciseentitynature)) {//法定机关
            exerciseentitynature = "法定机关";
        } else if ("2".equals(exerciseentitynature)) {//授权组织
            exerciseentitynature = "授权组织";
        } else if ("3".equals(exerciseentitynature)) {//受委托组织
            exerciseentitynature = "受委托组织";
        } else if ("4".equals(exerciseentitynature)) {//其他
            exerciseentitynature = "其他";
        }
        return exerciseentitynature;
    }

    /**
     * enterpriseType企业/事业单位类型
     */
    public static String getEnterpriseTypeCode(String enterpriseType) {
        // This goes the reverse way: the full Chinese label is matched and an English group key is
        // returned. A label not listed, such as 其他, comes back still in Chinese.
        if ("盈利性企业".equals(enterpriseType)) {
            enterpriseType = "businessGroup";//盈利性企业

        } else if ("事业单位".equals(enterpriseType)) {
            enterpriseType = "formalGroup";//事业单位

        } else if ("社会团体".equals(enterpriseType)) {
            enterpriseType = "informalGroup";//社会团体

        }
        return enterpriseType;
    }
    /**
     * Only the two complaint labels map to "rule" and "legal". Any other text is returned
     * unchanged.
     */
    public static String getUserComplaintsType(String userComplaintsType) {
        if ("违纪投诉".equals(userComplaintsType)) {
            userComplaintsType = "rule";
        } else if ("违法投诉".equals(userComplaintsType)) {
            userComplaintsType = "legal";
        }
        return userComplaintsType;
    }
    /**
     * 查询类型用的code
     */
    public static String getLegalDocumenTypeCode(String legalDocumentTypeCode) {
        // The label must match exactly, including full-width parentheses. For example, 外国（地区）护照
        // gives "40", but the same text with ASCII parentheses matches nothing and is returned as
        // the label.
        if ("中华人民共和国居民身份证".equals(legalDocumentTypeCode)) {
            legalDocumentTypeCode = "10";//中华人民共和国居民身份证
        } else if ("外国（地区）护照".equals(legalDocumentTypeCode)) {
            legalDocumentTypeCode = "40";//外国（地区）护照
        } else if ("香港特别行政区护照".equals(legalDocumentTypeCode)) {
            legalDocumentTypeCode = "51";//香港特别行政区护照
        } else if ("香港（永久性）居民身份证".equals(legalDocumentTypeCode)) {
            legalDocumentTypeCode = "52";//香港（永久性）居民身份证
        } else if ("澳门特别行政区护照".equals(legalDocumentTypeCode)) {
            legalDocumentTypeCode = "53";//澳门特别行政区护照
        } else if ("澳门（永久性）居民身份证".equals(legalDocumentTypeCode)) {
            legalDocumentTypeCode = "54";//澳门（永久性）居民身份证
        } else if ("港澳居民来往内地通行证".equals(legalDocumentTypeCode)) {
            legalDocumentTypeCode = "55";//港澳居民来往内地通行证
        } else if ("台湾居民身份证".equals(legalDocumentTypeCode)) {
            legalDocumentTypeCode = "56";//台湾居民身份证
        } else if ("台湾居民来往大陆通行证".equals(legalDocumentTypeCode)) {
            legalDocumentTypeCode = "57";//台湾居民来往大陆通行证
        } else if ("台湾农民身份有关证明".equals(legalDocumentTypeCode)) {
            legalDocumentTypeCode = "58";//台湾农民身份有关证明
        } else if ("中华人民共和国居民户口薄".equals(legalDocumentTypeCode)) {
            legalDocumentTypeCode = "60";//中华人民共和国居民户口薄
        } else if ("军官证".equals(legalDocumentTypeCode)) {
            legalDocumentTypeCode = "80";//军官证
        } else if ("警官证".equals(legalDocumentTypeCode)) {
            legalDocumentTypeCode = "81";//警官证
        } else if ("其他有效身份证件".equals(legalDocumentTypeCode)) {
            legalDocumentTypeCode = "90";//其他有效身份证件
        }
        return legalDocumentTypeCode;
    }

    /**
     * 法人类型编码
     */
    public static String getLegalTypeCode(String legalTypeCode) {
        // The result starts empty, so an unlisted label yields "" rather than the label itself,
        // unlike the other methods in this class.
        String code="";
        // A null legalTypeCode throws NullPointerException here, because a switch on a String
        // calls hashCode on it.
        switch (legalTypeCode){
            case "企业法人" :
                code="C01";//企业法人
                break;
            case "社会组织法人" :
                code="C02";//社会组织法人
                break;
            case "事业单位法人" :
                code="C03";//事业单位法人
                break;

        }
        return code;
    }
}
