package com.ln.lnzw.bean;

/**
 * One city of the province in the city picker.
 */
public class CityLiaoNingBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
