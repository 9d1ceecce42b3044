package com.ln.lnzw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.library.banner.BannerLayout;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.HomePageBean;

import java.util.List;

/**
 * The home page carousel: one full-size image page per carousel entry; a tap reports its position.
 */
public class HomeHeadeBannerAdapter extends RecyclerView.Adapter<HomeHeadeBannerAdapter.MyViewHolder> {

    private final Context mContext;
    private final List<HomePageBean.carouselMapsbean> mData;
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public HomeHeadeBannerAdapter(Context context, List<HomePageBean.carouselMapsbean> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new MyViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Glide.with(mContext).load(mData.get(position).getImgUrl())
                .placeholder(R.mipmap.default_recommend_pic)
                .error(R.mipmap.default_recommend_pic)
                .into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBannerItemClickListener != null) {
                    onBannerItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        MyViewHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
