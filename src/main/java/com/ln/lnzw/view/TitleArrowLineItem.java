/*
 * A reusable list-row view that puts a fixed layout inside itself and sets up its title, detail
 * text, left and right images and arrow from XML attributes read once at construction. The
 * constructor copies the attributes into fields and recycles the TypedArray, then initLayout finds
 * the child views and applies text and visibility. The later setters and getters act directly on
 * those child views.
 */
package com.ln.lnzw.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ln.lnzw.R;

public class TitleArrowLineItem extends LinearLayout {

	private TextView mTitle;
	private TextView mDetailTitle;

	private ImageView mRightImageView;

	private ImageView mLeftImageView;

	private ImageView mRightArrowView;

	private Drawable mLeftDrawable;
	private Drawable mRightDrawable;

	private String mTitleContent;
	private String mDetailContent;

	private boolean mShowDetail;
	private boolean mShowRightImage;
	private boolean mShowArrow;

	public TitleArrowLineItem(Context context) {
		this(context, null);
	}

	public TitleArrowLineItem(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public TitleArrowLineItem(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
		
		// Values are copied into fields before recycle() so that initLayout can use them
		// afterward. Each boolean defaults to true when its attribute is absent, so the detail,
		// right image and arrow show unless turned off.
		TypedArray t = context.obtainStyledAttributes(attrs,
				R.styleable.TitleArrowLineItem);

		// Indices into the TitleArrowLineItem styleable
		mTitleContent = t.getString(5);
		mDetailContent = t.getString(6);
		mShowArrow = t.getBoolean(4, true);
		mShowDetail = t.getBoolean(3, true);
		mShowRightImage = t.getBoolean(1, true);
		mLeftDrawable = t.getDrawable(2);
		mRightDrawable = t.getDrawable(0);
		t.recycle();

		initLayout(context);
		
	}

	private void initLayout(Context context) {
		
		LayoutInflater inflater = LayoutInflater.from(context);
		// With this as the root, the inflated children attach to this LinearLayout, and the
		// returned layout is this view itself.
		View layout = inflater.inflate(R.layout.title_arrow_line_item, this);
		
		mLeftImageView = (ImageView) layout.findViewById(R.id.title_arrow_left_image);

		mTitle = (TextView) layout.findViewById(R.id.title);
		mDetailTitle = (TextView) layout.findViewById(R.id.detail_title);

		mDetailTitle.setVisibility(mShowDetail ? View.VISIBLE : View.GONE);
		
		mTitle.setText(mTitleContent);
		mDetailTitle.setText(mDetailContent);
		
		mRightImageView = (ImageView) layout.findViewById(R.id.right_image);

		// The right image shows only when it is enabled and a drawable was given; a flag left true
		// with no drawable still hides it.
		if (!mShowRightImage ||
				mRightDrawable == null) {
			mRightImageView.setVisibility(View.GONE);
		} else {
			mRightImageView.setImageDrawable(mRightDrawable);
			mRightImageView.setVisibility(View.VISIBLE);
		}
		
		mRightArrowView = (ImageView) layout.findViewById(R.id.right_arrow);
		
		if (!mShowArrow) {
			mRightArrowView.setVisibility(View.GONE);
		} else {
			mRightArrowView.setVisibility(View.VISIBLE);
		}
		
		// The left image has no flag; its visibility depends only on whether a drawable was
		// supplied.
		if (mLeftDrawable != null) {
			mLeftImageView.setVisibility(View.VISIBLE);
			mLeftImageView.setImageDrawable(mLeftDrawable);
		} else {
			mLeftImageView.setVisibility(View.GONE);
		}
	}

	/**
	 * This sets the text but leaves visibility unchanged, so a detail view hidden at construction
	 * stays GONE.
	 */
	public void setDetail(String detail) {
		mDetailTitle.setText(detail);
	}

	public ImageView getRightImageView() {
		return mRightImageView;
	}

	public void setRightImageView(ImageView mRightImageView) {
		this.mRightImageView = mRightImageView;
	}

	public void setTitle(String detail) {
		mTitle.setText(detail);
	}
	
	public TextView getDetailTextView(){
		return mDetailTitle;
	}
	
	/**
	 * This reads the text currently shown, so it reflects setDetail calls rather than only the XML
	 * value.
	 */
	public String getDetailContent(){
		return mDetailTitle.getText().toString();
	}
}
