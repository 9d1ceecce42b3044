/*
 * Binds MineCollectionListNetbean entries to rows that show the item title, the creation time and
 * a fixed "事项" label. Each row has two tappable areas that forward to one shared callback: ly_qxsc
 * passes the entry's collUuid and ly_zxbl passes its itemCode. The callback must be set through
 * setOnClickTextView before any row is tapped, because both handlers call it directly.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.MineCollectionListNetbean;

import java.util.List;

/**
 * description:我的收藏
 */
public class MineListCollectionAdapter extends BaseQuickAdapter<MineCollectionListNetbean, BaseViewHolder> {

    public MineListCollectionAdapter(int layoutResId, @Nullable List<MineCollectionListNetbean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MineCollectionListNetbean item) {
             helper.setText(R.id.tv1, item.getItemTitle());
        helper.setText(R.id.title_sub, item.getCreatedTime());
        helper.setText(R.id.title_tv1, "事项");
        helper.setOnClickListener(R.id.ly_qxsc, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCollectionImageView.onClickShouCangImageView(item.getCollUuid());
            }
        });
        helper.setOnClickListener(R.id.ly_zxbl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCollectionImageView.onClickBanLiImageView(item.getItemCode());
            }
        });
    }

    /**
     * One callback serves every row. Because each handler reads this field at click time,
     * replacing the callback also affects rows already on screen.
     */
    private OnClickCollectionImageView onClickCollectionImageView;

    public void setOnClickTextView(OnClickCollectionImageView onClickCollectionImageView){
        this.onClickCollectionImageView=onClickCollectionImageView;
    }


    public interface OnClickCollectionImageView{

        public void onClickShouCangImageView(String code);

        public void onClickBanLiImageView(String code);
    }
}
