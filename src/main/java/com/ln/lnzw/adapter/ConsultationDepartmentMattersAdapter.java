/*
 * Shows department matters as a two-level expandable list: level-0 rows carry a title, power type
 * and implementing body, and level-1 rows carry a guide title. Tapping a level-0 row expands or
 * collapses its children through the base adapter. Tapping a level-1 row hands its title and item
 * code to the listener supplied by setonClickMyItem. That listener must be set before any level-1
 * row is tapped.
 */
package com.ln.lnzw.adapter;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.Level0Item;
import com.ln.lnzw.bean.Level1Item;

import java.util.List;

/**
 * 部门事项查询
 */
public class ConsultationDepartmentMattersAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    private static final String TAG = ConsultationDepartmentMattersAdapter.class.getSimpleName();
    private ClickMyItem onClickMyItem;

    public ConsultationDepartmentMattersAdapter(List<MultiItemEntity> data) {
        super(data);

        // Layouts are registered per item type, and convert switches on the same two constants, so
        // a new level needs both a layout here and a case there.
        addItemType(TYPE_LEVEL_0, R.layout.item_three_one);
        addItemType(TYPE_LEVEL_1, R.layout.item_three_two);

    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final Level0Item lv0 = (Level0Item) item;
                holder.setText(R.id.tv_name, lv0.title).
                        setText(R.id.tv_type, "职权类型：" + lv0.ql_kind).
                        setText(R.id.tv_implementation, "实施主体：" + lv0.idorg);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than bind time, because
                        // expanding or collapsing inserts or removes child rows and shifts the
                        // positions after them.
                        int pos = holder.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        // isExpanded reflects the group's current state, so one tap expands it and
                        // the next collapses it.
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
                        onClickMyItem.onClickMyItem(v,lv1.title,lv1.itemCode);
                    }
                });
                break;
        }
    }

    public interface ClickMyItem {
        void onClickMyItem(View v, String title,String itemCode);

    }

    public void setonClickMyItem(ClickMyItem onClickMyItem) {
        this.onClickMyItem = onClickMyItem;

    }
}
