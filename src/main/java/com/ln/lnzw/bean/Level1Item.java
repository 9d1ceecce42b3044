/*
 * Child row of the expandable list with public title and id fields; its item type 1 separates it
 * from the type-0 Level0Item rows.
 */
package com.ln.lnzw.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level1Item implements MultiItemEntity {
    public String subTitle;
    public String title;
    public String itemId;
    public String itemCode;

    public Level1Item(String title, String subTitle,String itemId,String itemCode) {
        this.subTitle = subTitle;
        this.title = title;
        this.itemId = itemId;
        this.itemCode = itemCode;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
