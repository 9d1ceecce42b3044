/*
 * Serializable profile of a signed-in user: a flat set of string fields with plain getters and
 * setters, plus a token, a head string and a list of AgentsBean entries. No constructor is
 * declared, so a new instance has every field null until set. Nothing here validates a field or
 * links one field to another. Each accessor name repeats its field name exactly, upper case
 * included, so renaming a field means renaming its pair of accessors too.
 */
package com.ln.lnzw.bean;

import java.io.Serializable;
import java.util.List;

public class LoginBaseBean implements Serializable {
    /**
     * The field block is split around head and agents, which are declared between accessors;
     * placement does not matter in Java, and every field here has a getter and a setter.
     */
    private String ADDRESS;
    private String CORPNAME;
    private String CREDITID;
    private String EMAIL;
    private String IDSFLD_IDSEXT_CORPAUTH;
    private String IDSFLD_IDSEXT_CREDITID;
    private String IDSFLD_IDSEXT_CREDITTYPE;
    private String IDSFLD_IDSEXT_EXITUSER;
    private String IDSFLD_IDSEXT_JBRCREDITID;
    private String IDSFLD_IDSEXT_JBRTEL;
    /**
     * Separate from MOBILE below, so setting one leaves the other unchanged; the same holds for
     * IDSFLD_IDSEXT_CREDITID and CREDITID.
     */
    private String IDSFLD_IDSEXT_MOBILE;
    private String IDSFLD_IDSEXT_OLD_USERID;
    /**
     * A plain String like every other field; this class neither transforms nor clears it.
     */
    private String USERPWD;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    /**
     * Declared after its accessors, which still refer to it normally.
     */
    private String head;

    /**
     * Stored and returned by reference, so changes a caller makes to the list after setAgents show
     * up here; it stays null until set.
     */
    private List<AgentsBean> agents;

    public List<AgentsBean> getAgents() {
        return agents;
    }

    public void setAgents(List<AgentsBean> agents) {
        this.agents = agents;
    }

    private String IDSFLD_IDSEXT_RELNAMEAUTH;

    private String LASTLOGINIP;
    private String USERNAME;
    private String MOBILE;
    private String POSTCODE;
    private String PROFESSION;
    private String REGCOAPP;
    private String RELPERSON;
    /**
     * Held as a String, not a number, so arithmetic or comparison needs parsing first, and a
     * non-numeric value is stored without complaint.
     */
    private String SCORE;
    private String TEL;
    /**
     * Lower case, unlike most fields, and getToken and setToken keep that spelling.
     */
    private String token;
    private String TRUENAME;
    private String USERID;
    /**
     * A plain String despite the name; no format is checked when it is set.
     */
    private String UUID;

    public String getIDSFLD_IDSEXT_OLD_USERID() {
        return IDSFLD_IDSEXT_OLD_USERID;
    }

    public void setIDSFLD_IDSEXT_OLD_USERID(String IDSFLD_IDSEXT_OLD_USERID) {
        this.IDSFLD_IDSEXT_OLD_USERID = IDSFLD_IDSEXT_OLD_USERID;
    }

    public String getUSERPWD() {
        return USERPWD;
    }

    public void setUSERPWD(String USERPWD) {
        this.USERPWD = USERPWD;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    public String getIDSFLD_IDSEXT_CREDITTYPE() {
        return IDSFLD_IDSEXT_CREDITTYPE;
    }

    public void setIDSFLD_IDSEXT_CREDITTYPE(String IDSFLD_IDSEXT_CREDITTYPE) {
        this.IDSFLD_IDSEXT_CREDITTYPE = IDSFLD_IDSEXT_CREDITTYPE;
    }

    public String getCREDITID() {
        return CREDITID;
    }

    public void setCREDITID(String CREDITID) {
        this.CREDITID = CREDITID;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public String getTRUENAME() {
        return TRUENAME;
    }

    public void setTRUENAME(String TRUENAME) {
        this.TRUENAME = TRUENAME;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public String getTEL() {
        return TEL;
    }

    public void setTEL(String TEL) {
        this.TEL = TEL;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getCORPNAME() {
        return CORPNAME;
    }

    public void setCORPNAME(String CORPNAME) {
        this.CORPNAME = CORPNAME;
    }

    public String getPROFESSION() {
        return PROFESSION;
    }

    public void setPROFESSION(String PROFESSION) {
        this.PROFESSION = PROFESSION;
    }

    public String getRELPERSON() {
        return RELPERSON;
    }

    public void setRELPERSON(String RELPERSON) {
        this.RELPERSON = RELPERSON;
    }

    public String getIDSFLD_IDSEXT_CREDITID() {
        return IDSFLD_IDSEXT_CREDITID;
    }

    public void setIDSFLD_IDSEXT_CREDITID(String IDSFLD_IDSEXT_CREDITID) {
        this.IDSFLD_IDSEXT_CREDITID = IDSFLD_IDSEXT_CREDITID;
    }

    public String getIDSFLD_IDSEXT_MOBILE() {
        return IDSFLD_IDSEXT_MOBILE;
    }

    public void setIDSFLD_IDSEXT_MOBILE(String IDSFLD_IDSEXT_MOBILE) {
        this.IDSFLD_IDSEXT_MOBILE = IDSFLD_IDSEXT_MOBILE;
    }

    public String getIDSFLD_IDSEXT_JBRTEL() {
        return IDSFLD_IDSEXT_JBRTEL;
    }

    public void setIDSFLD_IDSEXT_JBRTEL(String IDSFLD_IDSEXT_JBRTEL) {
        this.IDSFLD_IDSEXT_JBRTEL = IDSFLD_IDSEXT_JBRTEL;
    }

    public String getIDSFLD_IDSEXT_JBRCREDITID() {
        return IDSFLD_IDSEXT_JBRCREDITID;
    }

    public void setIDSFLD_IDSEXT_JBRCREDITID(String IDSFLD_IDSEXT_JBRCREDITID) {
        this.IDSFLD_IDSEXT_JBRCREDITID = IDSFLD_IDSEXT_JBRCREDITID;
    }

    public String getIDSFLD_IDSEXT_EXITUSER() {
        return IDSFLD_IDSEXT_EXITUSER;
    }

    public void setIDSFLD_IDSEXT_EXITUSER(String IDSFLD_IDSEXT_EXITUSER) {
        this.IDSFLD_IDSEXT_EXITUSER = IDSFLD_IDSEXT_EXITUSER;
    }

    public String getSCORE() {
        return SCORE;
    }

    public void setSCORE(String SCORE) {
        this.SCORE = SCORE;
    }

    public String getREGCOAPP() {
        return REGCOAPP;
    }

    public void setREGCOAPP(String REGCOAPP) {
        this.REGCOAPP = REGCOAPP;
    }

    public String getPOSTCODE() {
        return POSTCODE;
    }

    public void setPOSTCODE(String POSTCODE) {
        this.POSTCODE = POSTCODE;
    }

    public String getLASTLOGINIP() {
        return LASTLOGINIP;
    }

    public void setLASTLOGINIP(String LASTLOGINIP) {
        this.LASTLOGINIP = LASTLOGINIP;
    }

    public String getIDSFLD_IDSEXT_RELNAMEAUTH() {
        return IDSFLD_IDSEXT_RELNAMEAUTH;
    }

    public void setIDSFLD_IDSEXT_RELNAMEAUTH(String IDSFLD_IDSEXT_RELNAMEAUTH) {
        this.IDSFLD_IDSEXT_RELNAMEAUTH = IDSFLD_IDSEXT_RELNAMEAUTH;
    }

    public String getIDSFLD_IDSEXT_CORPAUTH() {
        return IDSFLD_IDSEXT_CORPAUTH;
    }

    public void setIDSFLD_IDSEXT_CORPAUTH(String IDSFLD_IDSEXT_CORPAUTH) {
        this.IDSFLD_IDSEXT_CORPAUTH = IDSFLD_IDSEXT_CORPAUTH;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getUSERID() {
        return USERID;
    }

    public void setUSERID(String USERID) {
        this.USERID = USERID;
    }

   /**
    * Non-static inner class, so each agent is tied to an enclosing LoginBaseBean, is created as
    * outer.new AgentsBean(), and carries that enclosing bean with it when serialized; its five
    * string fields have plain accessors.
    */
   public class AgentsBean implements Serializable {
        private String id;
        private String agentId;
        private String agentName;
        private String agentPhone;
        private String agentCard;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAgentId() {
            return agentId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getAgentPhone() {
            return agentPhone;
        }

        public void setAgentPhone(String agentPhone) {
            this.agentPhone = agentPhone;
        }

        public String getAgentCard() {
            return agentCard;
        }

        public void setAgentCard(String agentCard) {
            this.agentCard = agentCard;
        }
    }
}
