/*
 * Shows a two-level expandable list of Level0Item headers and their Level1Item children, each
 * level with its own layout registered in the constructor. Tapping a header collapses or expands
 * its children depending on its current state. Tapping a child opens
 * HandleaffairsServiceFormsActivity with that child's id, title and code in a Bundle. The row's
 * view type decides which bean cast and which bindings apply.
 */
package com.ln.lnzw.adapter;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.HandleaffairsServiceFormsActivity;
import com.ln.lnzw.bean.Level0Item;
import com.ln.lnzw.bean.Level1Item;

import java.util.List;

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    private static final String TAG = ExpandableItemAdapter.class.getSimpleName();
    /**
     * Holds the listener passed to setonClickMyItem; the field has the same name as its interface
     * type.
     */
    private onClickMyItem onClickMyItem;

    public ExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each entity's item type must be one of these two constants, because convert casts the
        // item according to the registered view type.
        addItemType(TYPE_LEVEL_0, R.layout.item_three_one);
        addItemType(TYPE_LEVEL_1, R.layout.item_three_two);

    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                // This cast only holds because view type 0 is registered for Level0Item entities.
                final Level0Item lv0 = (Level0Item) item;
                holder.setText(R.id.tv_name, lv0.title)
                        .setText(R.id.tv_type, "职权类型：" + lv0.ql_kind)
                        .setText(R.id.tv_implementation, "实施主体：" + lv0.idorg);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens, not captured during binding,
                        // because expanding or collapsing inserts or removes rows and shifts later
                        // positions.
                        int pos = holder.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final Level1Item lv1 = (Level1Item) item;
                holder.setText(R.id.text, lv1.title);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("123", "onClick: 指南");
                        Log.i("123", "itemId: " + lv1.itemId);
                        // The receiving activity has to read the same Bundle keys: "itemId",
                        // "itemTitle" and "itemCode".
                        Bundle b = new Bundle();
                        b.putString("itemId", lv1.itemId);
                        b.putString("itemTitle", lv1.title);
                        Log.i("000", "code: " + lv1.itemCode);
                        b.putString("itemCode", lv1.itemCode);
                        ActivityUtils.startActivity(b, HandleaffairsServiceFormsActivity.class);
                    }
                });
                break;
        }
    }

    public void setonClickMyItem(onClickMyItem onClickMyItem) {
        this.onClickMyItem = onClickMyItem;
    }

    /**
     * Callback that takes the clicked View.
     */
    public interface onClickMyItem {
        void onClickMyItem(View v);
    }

}
