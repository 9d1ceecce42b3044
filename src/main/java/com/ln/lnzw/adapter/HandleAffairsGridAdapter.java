/*
 * Binds grid cells for service shortcut entries, giving the four known names a fixed label and
 * icon. Any other name gets its label from the item. The icon is set only for the known names.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.ItemBean;

import java.util.List;

public class HandleAffairsGridAdapter extends BaseQuickAdapter<ItemBean, BaseViewHolder> {

    /**
     * Scratch reference reused across binds; after a bind it points only at the image view of the
     * cell that was bound last.
     */
    private ImageView imageView;

    public HandleAffairsGridAdapter(int layoutResId, @Nullable List<ItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemBean item) {
        // These four names set a label and icon; any other name shows its label only. A null name
        // throws NullPointerException from the String switch.
        switch (item.getName()) {
            case "办事指南":
                helper.setText(R.id.name, "办事指南");
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.service_01guide);
                break;
            case "办事进度":
                helper.setText(R.id.name, "办事进度");
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.service_02search);
                break;
            case "投诉建议":
                helper.setText(R.id.name, "投诉建议");
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.service_03consult);
                break;
            case "热线电话":
                helper.setText(R.id.name, "热线电话");
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.service_04tel);
                break;
            // The image view is not touched in this branch, so the cell keeps whatever image it
            // already holds.
            default:
                helper.setText(R.id.name, item.getName());
                break;
        }
    }
}
