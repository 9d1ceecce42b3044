/*
 * Top row of a two-level expandable list: it gathers Level1Item children through the library base
 * class and reports item type 0 and level 0.
 */
package com.ln.lnzw.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level0Item extends AbstractExpandableItem<Level1Item> implements MultiItemEntity {
    public String subTitle;
    public String title;
    public String idorg;
    public String ql_kind;

    public Level0Item(String title, String subTitle,String idorg,String ql_kind) {
        this.subTitle = subTitle;
        this.title = title;
        this.idorg = idorg;
        this.ql_kind = ql_kind;
    }

    /**
     * 0 here against 1 in Level1Item is how the adapter tells group rows from child rows.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
