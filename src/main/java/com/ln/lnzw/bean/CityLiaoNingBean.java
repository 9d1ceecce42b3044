package com.ln.lnzw.bean;

import java.util.List;

/**
 * One area of the portal's city tree (gateway "area"/"query"): the province, a city or a county,
 * with its area code and the areas under it.
 */
public class CityLiaoNingBean {

    private String name;
    private String areaCode;
    private List<CityLiaoNingBean> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public List<CityLiaoNingBean> getChildren() {
        return children;
    }

    public void setChildren(List<CityLiaoNingBean> children) {
        this.children = children;
    }

    /**
     * A district; posted on the EventBus when one is chosen.
     */
    public static class CityCountryBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
