package com.ln.lnzw.adapter;

import android.content.Context;

import com.ln.lnzw.bean.HomePageBean;

import java.util.List;

/**
 * The home page carousel: one full-size image page per carousel entry; a tap reports its position.
 */
public class HomeHeadeBannerAdapter extends WebBannerAdapter {

    public HomeHeadeBannerAdapter(Context context, List<HomePageBean.carouselMapsbean> data) {
        super(context, data);
    }

    @Override
    protected String imageUrl(Object entry) {
        return ((HomePageBean.carouselMapsbean) entry).getImgUrl();
    }
}
