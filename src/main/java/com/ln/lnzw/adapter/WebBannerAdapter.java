/*
 * Supplies one image page per entry, with taps reported through BannerLayout's item click
 * listener. onCreateViewHolder builds a full-size cropping ImageView in code. onBindViewHolder
 * loads the entry's image through imageUrl with Glide and wires the tap. Subclasses such as
 * HomeHeadeBannerAdapter override imageUrl to read the URL from their own entry type.
 */
package com.ln.lnzw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.library.banner.BannerLayout;
import com.ln.lnzw.R;

import java.util.List;

/**
 * The service banner: one full-size image page per image URL; a tap reports its position.
 */
public class WebBannerAdapter extends RecyclerView.Adapter<WebBannerAdapter.MyViewHolder> {

    private final Context mContext;
    private final List<?> mData;
    /**
     * Optional; when it is unset, taps on pages do nothing.
     */
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public WebBannerAdapter(Context context, List<?> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        // RecyclerView.LayoutParams make the image fill the banner in both directions; CENTER_CROP
        // fills it without distortion and trims the overflow.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new MyViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The default recommend picture shows while the image loads and if loading fails.
        Glide.with(mContext).load(imageUrl(mData.get(position)))
                .placeholder(R.mipmap.default_recommend_pic)
                .error(R.mipmap.default_recommend_pic)
                .into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBannerItemClickListener != null) {
                    // Reports the position captured at bind time.
                    onBannerItemClickListener.onItemClick(position);
                }
            }
        });
    }

    /** The image of one entry: here the entry is the URL itself. */
    protected String imageUrl(Object entry) {
        // An entry that is not a String throws ClassCastException unless a subclass overrides this
        // method.
        return (String) entry;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty banner.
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
