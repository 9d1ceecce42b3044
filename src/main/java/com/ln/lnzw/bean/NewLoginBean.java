/*
 * Holds five String fields with upper-case names, and the accessors keep that spelling, as in
 * getCORPNAME and setTRUENAME. The class is Serializable and has no logic.
 */
package com.ln.lnzw.bean;

import java.io.Serializable;

public class NewLoginBean implements Serializable {

    private String CORPNAME;
    private String TRUENAME;
    /**
     * Text, not a number, so arithmetic or numeric comparison needs parsing first, and
     * Integer.parseInt throws on a null or non-numeric value.
     */
    private String SCORE;
    /**
     * This and the next field are strings rather than booleans, so callers compare their text.
     */
    private String IDSFLD_IDSEXT_CORPAUTH;
    private String IDSFLD_IDSEXT_RELNAMEAUTH;

    public String getCORPNAME() {
        return CORPNAME;
    }

    public void setCORPNAME(String CORPNAME) {
        this.CORPNAME = CORPNAME;
    }

    public String getTRUENAME() {
        return TRUENAME;
    }

    public void setTRUENAME(String TRUENAME) {
        this.TRUENAME = TRUENAME;
    }

    public String getSCORE() {
        return SCORE;
    }

    public void setSCORE(String SCORE) {
        this.SCORE = SCORE;
    }

    public String getIDSFLD_IDSEXT_CORPAUTH() {
        return IDSFLD_IDSEXT_CORPAUTH;
    }

    public void setIDSFLD_IDSEXT_CORPAUTH(String IDSFLD_IDSEXT_CORPAUTH) {
        this.IDSFLD_IDSEXT_CORPAUTH = IDSFLD_IDSEXT_CORPAUTH;
    }

    public String getIDSFLD_IDSEXT_RELNAMEAUTH() {
        return IDSFLD_IDSEXT_RELNAMEAUTH;
    }

    public void setIDSFLD_IDSEXT_RELNAMEAUTH(String IDSFLD_IDSEXT_RELNAMEAUTH) {
        this.IDSFLD_IDSEXT_RELNAMEAUTH = IDSFLD_IDSEXT_RELNAMEAUTH;
    }
}
