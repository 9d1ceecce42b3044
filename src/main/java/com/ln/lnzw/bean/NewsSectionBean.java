/*
 * Describes a row for a sectioned list adapter from BaseRecyclerViewAdapterHelper. The
 * two-argument constructor makes a header row with a title, and the one-argument constructor makes
 * an item row wrapping one ListBeanB. zqlx, sszt and listBeanBS are extra values that no
 * constructor sets.
 */
package com.ln.lnzw.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class NewsSectionBean extends SectionEntity<Bean.ResultBean.ListBeanA.ListBeanB> {

    /**
     * Public and also reachable through a getter and setter; on a header row it stays null. The
     * superclass keeps its own reference to the item, and setNewsListDatasBean changes only this
     * field.
     */
    public Bean.ResultBean.ListBeanA.ListBeanB newsListDatasBean;
    private String zqlx;
    private String sszt;
    private List<Bean.ResultBean.ListBeanA.ListBeanB> listBeanBS;

    public String getZqlx() {
        return zqlx;
    }

    public void setZqlx(String zqlx) {
        this.zqlx = zqlx;
    }

    public String getSszt() {
        return sszt;
    }

    public void setSszt(String sszt) {
        this.sszt = sszt;
    }

    public List<Bean.ResultBean.ListBeanA.ListBeanB> getListBeanBS() {
        return listBeanBS;
    }

    public void setListBeanBS(List<Bean.ResultBean.ListBeanA.ListBeanB> listBeanBS) {
        this.listBeanBS = listBeanBS;
    }

    /**
     * Header row: newsListDatasBean stays null.
     */
    public NewsSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Hands the item to SectionEntity, which marks the row as a non-header, and also keeps it in
     * newsListDatasBean for direct access.
     */
    public NewsSectionBean(Bean.ResultBean.ListBeanA.ListBeanB newsListDatasBean) {
        super(newsListDatasBean);
        this.newsListDatasBean = newsListDatasBean;
    }

    public Bean.ResultBean.ListBeanA.ListBeanB getNewsListDatasBean() {

        return newsListDatasBean;
    }

    public void setNewsListDatasBean(Bean.ResultBean.ListBeanA.ListBeanB newsListDatasBean) {
        this.newsListDatasBean = newsListDatasBean;
    }

}
