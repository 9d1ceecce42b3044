/*
 * Replays the three guide images in a ViewPager, with one ImageView per page built in
 * instantiateItem and removed in destroyItem. Tapping a page moves to the next one, and tapping
 * the last page closes the activity.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;

/**
 * 引导页: the welcome pages again; tapping the last page closes it.
 */
public class LookWelcomeGuideActivity extends BaseActivity {

    /**
     * Both the page order and the page count come from this array, and getCount and the last-page
     * check use its length.
     */
    private static final int[] PAGES = {R.mipmap.guide_page01, R.mipmap.guide_page02, R.mipmap.guide_page03};

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_welcome_guide);
        ButterKnife.bind(this);
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                ImageView image = new ImageView(LookWelcomeGuideActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                image.setImageResource(PAGES[position]);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the page this view was built for, captured when it was
                        // instantiated. With three pages, a tap on position 2 finishes the
                        // activity, and a tap on position 0 moves to 1.
                        if (position == PAGES.length - 1) {
                            finish();
                        } else {
                            viewpager.setCurrentItem(position + 1);
                        }
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
