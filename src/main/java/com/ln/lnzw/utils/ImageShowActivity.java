/*
 * Shows the passed image URLs in a ViewPager built in code, with one ImageView per page loaded by
 * Glide. The adapter uses each ImageView as its own page key, so creating, matching and removing a
 * page all work on the same view.
 */
package com.ln.lnzw.utils;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Full-screen pager of the image URLs handed over by a web page (extra IMAGES, opened at
 * extra IMAGE_POSITION). A tap closes it.
 */
public class ImageShowActivity extends AppCompatActivity {

    public static final String IMAGES = "com.daren.zsyw.IMAGES";
    public static final String IMAGE_POSITION = "com.nostra13.example.universalimageloader.IMAGE_POSITION";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] images = getIntent().getStringArrayExtra(IMAGES);
        // A missing extra becomes an empty array, which gives a pager with no pages instead of a
        // null failure.
        final String[] urls = images == null ? new String[0] : images;
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself, so an identity check is enough
                // here.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(ImageShowActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Each URL is trimmed, since spaces around it in the page's list are not part of
                // the address.
                Glide.with(ImageShowActivity.this).load(urls[position].trim()).into(image);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the same view that instantiateItem added, so pages that leave the
                // pager's range drop their views.
                container.removeView((View) object);
            }
        });
        setContentView(pager);
        // Runs after setAdapter so the position applies to the loaded list; ViewPager clamps a
        // value past the end to the last page, and the default 0 opens the first.
        pager.setCurrentItem(getIntent().getIntExtra(IMAGE_POSITION, 0));
    }
}
