/*
 * Models a login reply as a three-level tree of mutable holders: LoginBean carries a code and a
 * msg string plus one ResultBean, which holds one UserInfoBean with the account's profile fields
 * and one TokenInfoBean with session tokens and expiry values. Nothing is computed here: every
 * field stays null, 0 or false until its setter runs, and each setter stores what it receives
 * without checks. Each level's toString calls the next level's toString through string
 * concatenation. Printing a LoginBean therefore prints the whole tree, with userPwd,
 * reversiblePasswd, ssoToken and token shown as "***" whenever they are non-null.
 */
package com.ln.lnzw.bean;

/**
 * Only the implicit no-argument constructor exists, so a caller builds an empty bean and fills it
 * through setters. The nested data is reached only through getResult, which returns null until
 * setResult has been called.
 */
public class LoginBean {

    /**
     * Kept exactly as given; nothing in this class reads it or ties it to code.
     */
    private String msg;
    /**
     * Null until set, so a chain such as getResult().getUserInfo() throws NullPointerException on
     * a bean whose result was never filled in.
     */
    private ResultBean result;
    /**
     * Held as text rather than a number, so any check on it is a string comparison. The string "0"
     * and the int 0 do not match, and " 0" with a leading space differs from "0".
     */
    private String code;

    /**
     * Wraps msg and code in single quotes but not result, because result is rendered by
     * ResultBean.toString. For example, msg "ok", code "0" and no result give LoginBean{msg='ok',
     * result=null, code='0'}, while a null msg prints as msg='null'.
     */
    @Override
    public String toString() {
        return "LoginBean{" +
                "msg='" + msg + '\'' +
                ", result=" + result +
                ", code='" + code + '\'' +
                '}';
    }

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
     * Replaces the whole ResultBean; the earlier one is dropped, not merged with the new one.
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
     * Static nested, so it can be created with new LoginBean.ResultBean() without any LoginBean
     * instance and keeps no link back to one. A LoginBean owns it only through its result field.
     */
    public static class ResultBean {

        /**
         * Null until setUserInfo runs, in which case ResultBean.toString prints userInfo=null.
         */
        private UserInfoBean userInfo;
        /**
         * Same null default; the session data lives here, apart from the profile held in userInfo.
         */
        private TokenInfoBean tokenInfo;

        /**
         * Delegates to the children's own toString methods, so the masking done inside
         * UserInfoBean and TokenInfoBean also reaches the text that LoginBean.toString produces.
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "userInfo=" + userInfo +
                    ", tokenInfo=" + tokenInfo +
                    '}';
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        /**
         * Replaces the profile holder as a unit; fields of an earlier UserInfoBean are not carried
         * over.
         */
        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public TokenInfoBean getTokenInfo() {
            return tokenInfo;
        }

        public void setTokenInfo(TokenInfoBean tokenInfo) {
            this.tokenInfo = tokenInfo;
        }

        /**
         * Flat holder of the account profile with sixty fields: most are String or Object, actived
         * is a boolean, and lastLoginDate and userId are ints. It has only the default constructor
         * and plain accessors, so no field is derived from another.
         */
        public static class UserInfoBean {

            /**
             * Fields typed Object accept a value of any runtime type through their setters. Their
             * getters return Object, so a caller must check or cast before using the value as text
             * or a number, and toString prints them through String.valueOf without quotes.
             */
            private Object licenseDeadline;
            private Object gender;
            /**
             * A primitive, so it reads false when never set rather than null; an unset flag cannot
             * be told apart from an explicit false.
             */
            private boolean actived;
            private Object registeredAuthority;
            private Object businessLocation;
            /**
             * Stored independently of displayRealNameStatus; this class never derives one from the
             * other, so both must be set if both are read.
             */
            private String realNameStatus;
            private Object businessLicense;
            /**
             * Kept separate from displayCreditID; setting one leaves the other unchanged.
             */
            private String creditID;
            private Object superiorDepartment;
            private Object legalPersonID;
            private Object contactPersonID;
            private String trueName;
            private Object organizationCode;
            private String nickName;
            private Object businessScope;
            private String domainName;
            private Object desc;
            private Object businessPhone;
            private String loginAccountName;
            private String displayCreditID;
            private Object licenseLocation;
            private String uuid;
            private String city;
            /**
             * Kept separate from mobile; nothing here copies one value into the other.
             */
            private String displayMobile;
            private Object legalPersonCertificateType;
            private Object postCode;
            private Object legalPersonLocation;
            private Object registeredPerson;
            private Object certificateType;
            private String headUrl;
            private Object businessFax;
            private Object publicAccountName;
            private Object businessIndustry;
            private Object website;
            private Object enterpriseType;
            private Object enterpriseName;
            /**
             * Masked in toString but returned unchanged by getReversiblePasswd, so only the
             * printed form hides it.
             */
            private String reversiblePasswd;
            private String address;
            private Object displayName;
            private Object legalPerson;
            private Object contactPerson;
            private String tel;
            private String userName;
            private Object nation;
            private Object marriage;
            private Object caStr;
            private String displayRealNameStatus;
            private Object contactPersonPhone;
            private Object education;
            private Object contactPersonEmail;
            private String mobile;
            /**
             * An int, so it defaults to 0 and holds at most 2147483647. lastLoginDateStr is a
             * separate text field that this class does not compute from it, so the two can
             * disagree when only one is set.
             */
            private int lastLoginDate;
            /**
             * Masked in toString, while getUserPwd hands back the stored string unchanged.
             */
            private String userPwd;
            private String lastLoginIP;
            private Object county;
            private String lastLoginDateStr;
            private Object race;
            /**
             * Defaults to 0 when never set, so within this class 0 cannot be told apart from a
             * missing id.
             */
            private int userId;
            private String province;
            private String email;

            /**
             * Lists fields in alphabetical order rather than declaration order, so a field added
             * to the class is not printed until it is also placed here by hand. String fields are
             * wrapped in single quotes and Object fields are not. The two password fields print
             * '***' when set and 'null' when not: userPwd "abc" gives userPwd='***', and a null
             * userPwd gives userPwd='null'.
             */
            @Override
            public String toString() {
                return "UserInfoBean{" +
                        "actived=" + actived +
                        ", address='" + address + '\'' +
                        ", businessFax=" + businessFax +
                        ", businessIndustry=" + businessIndustry +
                        ", businessLicense=" + businessLicense +
                        ", businessLocation=" + businessLocation +
                        ", businessPhone=" + businessPhone +
                        ", businessScope=" + businessScope +
                        ", caStr=" + caStr +
                        ", certificateType=" + certificateType +
                        ", city='" + city + '\'' +
                        ", contactPerson=" + contactPerson +
                        ", contactPersonEmail=" + contactPersonEmail +
                        ", contactPersonID=" + contactPersonID +
                        ", contactPersonPhone=" + contactPersonPhone +
                        ", county=" + county +
                        ", creditID='" + creditID + '\'' +
                        ", desc=" + desc +
                        ", displayCreditID='" + displayCreditID + '\'' +
                        ", displayMobile='" + displayMobile + '\'' +
                        ", displayName=" + displayName +
                        ", displayRealNameStatus='" + displayRealNameStatus + '\'' +
                        ", domainName='" + domainName + '\'' +
                        ", education=" + education +
                        ", email='" + email + '\'' +
                        ", enterpriseName=" + enterpriseName +
                        ", enterpriseType=" + enterpriseType +
                        ", gender=" + gender +
                        ", headUrl='" + headUrl + '\'' +
                        ", lastLoginDate=" + lastLoginDate +
                        ", lastLoginDateStr='" + lastLoginDateStr + '\'' +
                        ", lastLoginIP='" + lastLoginIP + '\'' +
                        ", legalPerson=" + legalPerson +
                        ", legalPersonCertificateType=" + legalPersonCertificateType +
                        ", legalPersonID=" + legalPersonID +
                        ", legalPersonLocation=" + legalPersonLocation +
                        ", licenseDeadline=" + licenseDeadline +
                        ", licenseLocation=" + licenseLocation +
                        ", loginAccountName='" + loginAccountName + '\'' +
                        ", marriage=" + marriage +
                        ", mobile='" + mobile + '\'' +
                        ", nation=" + nation +
                        ", nickName='" + nickName + '\'' +
                        ", organizationCode=" + organizationCode +
                        ", postCode=" + postCode +
                        ", province='" + province + '\'' +
                        ", publicAccountName=" + publicAccountName +
                        ", race=" + race +
                        ", realNameStatus='" + realNameStatus + '\'' +
                        ", registeredAuthority=" + registeredAuthority +
                        ", registeredPerson=" + registeredPerson +
                        ", reversiblePasswd='" + (reversiblePasswd == null ? null : "***") + '\'' +
                        ", superiorDepartment=" + superiorDepartment +
                        ", tel='" + tel + '\'' +
                        ", trueName='" + trueName + '\'' +
                        ", userId=" + userId +
                        ", userName='" + userName + '\'' +
                        ", userPwd='" + (userPwd == null ? null : "***") + '\'' +
                        ", uuid='" + uuid + '\'' +
                        ", website=" + website +
                        '}';
            }

            public Object getLicenseDeadline() {
                return licenseDeadline;
            }

            public void setLicenseDeadline(Object licenseDeadline) {
                this.licenseDeadline = licenseDeadline;
            }

            public Object getGender() {
                return gender;
            }

            public void setGender(Object gender) {
                this.gender = gender;
            }

            /**
             * Named isActived rather than getActived, the usual accessor form for a boolean
             * property.
             */
            public boolean isActived() {
                return actived;
            }

            public void setActived(boolean actived) {
                this.actived = actived;
            }

            public Object getRegisteredAuthority() {
                return registeredAuthority;
            }

            public void setRegisteredAuthority(Object registeredAuthority) {
                this.registeredAuthority = registeredAuthority;
            }

            public Object getBusinessLocation() {
                return businessLocation;
            }

            public void setBusinessLocation(Object businessLocation) {
                this.businessLocation = businessLocation;
            }

            public String getRealNameStatus() {
                return realNameStatus;
            }

            public void setRealNameStatus(String realNameStatus) {
                this.realNameStatus = realNameStatus;
            }

            public Object getBusinessLicense() {
                return businessLicense;
            }

            public void setBusinessLicense(Object businessLicense) {
                this.businessLicense = businessLicense;
            }

            public String getCreditID() {
                return creditID;
            }

            public void setCreditID(String creditID) {
                this.creditID = creditID;
            }

            public Object getSuperiorDepartment() {
                return superiorDepartment;
            }

            public void setSuperiorDepartment(Object superiorDepartment) {
                this.superiorDepartment = superiorDepartment;
            }

            public Object getLegalPersonID() {
                return legalPersonID;
            }

            public void setLegalPersonID(Object legalPersonID) {
                this.legalPersonID = legalPersonID;
            }

            public Object getContactPersonID() {
                return contactPersonID;
            }

            public void setContactPersonID(Object contactPersonID) {
                this.contactPersonID = contactPersonID;
            }

            public String getTrueName() {
                return trueName;
            }

            public void setTrueName(String trueName) {
                this.trueName = trueName;
            }

            public Object getOrganizationCode() {
                return organizationCode;
            }

            public void setOrganizationCode(Object organizationCode) {
                this.organizationCode = organizationCode;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public Object getBusinessScope() {
                return businessScope;
            }

            public void setBusinessScope(Object businessScope) {
                this.businessScope = businessScope;
            }

            public String getDomainName() {
                return domainName;
            }

            public void setDomainName(String domainName) {
                this.domainName = domainName;
            }

            public Object getDesc() {
                return desc;
            }

            public void setDesc(Object desc) {
                this.desc = desc;
            }

            public Object getBusinessPhone() {
                return businessPhone;
            }

            public void setBusinessPhone(Object businessPhone) {
                this.businessPhone = businessPhone;
            }

            public String getLoginAccountName() {
                return loginAccountName;
            }

            public void setLoginAccountName(String loginAccountName) {
                this.loginAccountName = loginAccountName;
            }

            public String getDisplayCreditID() {
                return displayCreditID;
            }

            public void setDisplayCreditID(String displayCreditID) {
                this.displayCreditID = displayCreditID;
            }

            public Object getLicenseLocation() {
                return licenseLocation;
            }

            public void setLicenseLocation(Object licenseLocation) {
                this.licenseLocation = licenseLocation;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDisplayMobile() {
                return displayMobile;
            }

            public void setDisplayMobile(String displayMobile) {
                this.displayMobile = displayMobile;
            }

            public Object getLegalPersonCertificateType() {
                return legalPersonCertificateType;
            }

            public void setLegalPersonCertificateType(Object legalPersonCertificateType) {
                this.legalPersonCertificateType = legalPersonCertificateType;
            }

            public Object getPostCode() {
                return postCode;
            }

            public void setPostCode(Object postCode) {
                this.postCode = postCode;
            }

            public Object getLegalPersonLocation() {
                return legalPersonLocation;
            }

            public void setLegalPersonLocation(Object legalPersonLocation) {
                this.legalPersonLocation = legalPersonLocation;
            }

            public Object getRegisteredPerson() {
                return registeredPerson;
            }

            public void setRegisteredPerson(Object registeredPerson) {
                this.registeredPerson = registeredPerson;
            }

            public Object getCertificateType() {
                return certificateType;
            }

            public void setCertificateType(Object certificateType) {
                this.certificateType = certificateType;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public Object getBusinessFax() {
                return businessFax;
            }

            public void setBusinessFax(Object businessFax) {
                this.businessFax = businessFax;
            }

            public Object getPublicAccountName() {
                return publicAccountName;
            }

            public void setPublicAccountName(Object publicAccountName) {
                this.publicAccountName = publicAccountName;
            }

            public Object getBusinessIndustry() {
                return businessIndustry;
            }

            public void setBusinessIndustry(Object businessIndustry) {
                this.businessIndustry = businessIndustry;
            }

            public Object getWebsite() {
                return website;
            }

            public void setWebsite(Object website) {
                this.website = website;
            }

            public Object getEnterpriseType() {
                return enterpriseType;
            }

            public void setEnterpriseType(Object enterpriseType) {
                this.enterpriseType = enterpriseType;
            }

            public Object getEnterpriseName() {
                return enterpriseName;
            }

            public void setEnterpriseName(Object enterpriseName) {
                this.enterpriseName = enterpriseName;
            }

            /**
             * Returns the raw value; the "***" replacement exists only inside toString.
             */
            public String getReversiblePasswd() {
                return reversiblePasswd;
            }

            public void setReversiblePasswd(String reversiblePasswd) {
                this.reversiblePasswd = reversiblePasswd;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public Object getDisplayName() {
                return displayName;
            }

            public void setDisplayName(Object displayName) {
                this.displayName = displayName;
            }

            public Object getLegalPerson() {
                return legalPerson;
            }

            public void setLegalPerson(Object legalPerson) {
                this.legalPerson = legalPerson;
            }

            public Object getContactPerson() {
                return contactPerson;
            }

            public void setContactPerson(Object contactPerson) {
                this.contactPerson = contactPerson;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public Object getNation() {
                return nation;
            }

            public void setNation(Object nation) {
                this.nation = nation;
            }

            public Object getMarriage() {
                return marriage;
            }

            public void setMarriage(Object marriage) {
                this.marriage = marriage;
            }

            public Object getCaStr() {
                return caStr;
            }

            public void setCaStr(Object caStr) {
                this.caStr = caStr;
            }

            public String getDisplayRealNameStatus() {
                return displayRealNameStatus;
            }

            public void setDisplayRealNameStatus(String displayRealNameStatus) {
                this.displayRealNameStatus = displayRealNameStatus;
            }

            public Object getContactPersonPhone() {
                return contactPersonPhone;
            }

            public void setContactPersonPhone(Object contactPersonPhone) {
                this.contactPersonPhone = contactPersonPhone;
            }

            public Object getEducation() {
                return education;
            }

            public void setEducation(Object education) {
                this.education = education;
            }

            public Object getContactPersonEmail() {
                return contactPersonEmail;
            }

            public void setContactPersonEmail(Object contactPersonEmail) {
                this.contactPersonEmail = contactPersonEmail;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public int getLastLoginDate() {
                return lastLoginDate;
            }

            public void setLastLoginDate(int lastLoginDate) {
                this.lastLoginDate = lastLoginDate;
            }

            public String getUserPwd() {
                return userPwd;
            }

            public void setUserPwd(String userPwd) {
                this.userPwd = userPwd;
            }

            public String getLastLoginIP() {
                return lastLoginIP;
            }

            public void setLastLoginIP(String lastLoginIP) {
                this.lastLoginIP = lastLoginIP;
            }

            public Object getCounty() {
                return county;
            }

            public void setCounty(Object county) {
                this.county = county;
            }

            public String getLastLoginDateStr() {
                return lastLoginDateStr;
            }

            public void setLastLoginDateStr(String lastLoginDateStr) {
                this.lastLoginDateStr = lastLoginDateStr;
            }

            public Object getRace() {
                return race;
            }

            public void setRace(Object race) {
                this.race = race;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }
        }

        /**
         * Static nested holder for the session part of the reply: two token strings, two expiry
         * numbers of different widths, and a login name and id. loginName and loginUuid are stored
         * apart from UserInfoBean's loginAccountName and uuid, and nothing in these classes copies
         * values between them.
         */
        public static class TokenInfoBean {

            /**
             * Both ssoToken and token are masked by toString and returned raw by their getters.
             */
            private String ssoToken;
            private String token;
            /**
             * A long, while expire is an int. ssoExpire holds values up to 9223372036854775807,
             * but expire stops at 2147483647, so a long cast to int before setExpire wraps around:
             * 2147483648L becomes -2147483648.
             */
            private long ssoExpire;
            /**
             * Defaults to 0 like ssoExpire; neither value is checked against the clock or against
             * the other here.
             */
            private int expire;
            private String loginName;
            private String loginUuid;

            /**
             * Quotes the string fields and prints the two expiry numbers bare. A token set to
             * "abc" appears as token='***' and an unset one as token='null', so the output shows
             * whether a token is present without showing its value.
             */
            @Override
            public String toString() {
                return "TokenInfoBean{" +
                        "expire=" + expire +
                        ", loginName='" + loginName + '\'' +
                        ", loginUuid='" + loginUuid + '\'' +
                        ", ssoExpire=" + ssoExpire +
                        ", ssoToken='" + (ssoToken == null ? null : "***") + '\'' +
                        ", token='" + (token == null ? null : "***") + '\'' +
                        '}';
            }

            /**
             * Returns the stored string unmasked.
             */
            public String getSsoToken() {
                return ssoToken;
            }

            public void setSsoToken(String ssoToken) {
                this.ssoToken = ssoToken;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            /**
             * A plain number with no unit conversion in this class.
             */
            public long getSsoExpire() {
                return ssoExpire;
            }

            /**
             * Takes a long, so a value too large for an int passes through here without loss.
             */
            public void setSsoExpire(long ssoExpire) {
                this.ssoExpire = ssoExpire;
            }

            public int getExpire() {
                return expire;
            }

            /**
             * Takes an int, so a wider value must be narrowed by the caller first.
             */
            public void setExpire(int expire) {
                this.expire = expire;
            }

            public String getLoginName() {
                return loginName;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName;
            }

            public String getLoginUuid() {
                return loginUuid;
            }

            public void setLoginUuid(String loginUuid) {
                this.loginUuid = loginUuid;
            }
        }
    }
}
