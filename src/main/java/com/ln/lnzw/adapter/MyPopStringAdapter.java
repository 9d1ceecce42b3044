/*
 * Backs a drop-down ListView with rows built in code, one TextView each. getView reuses or creates
 * the TextView and sets its text from text(entry). Subclasses such as MyPopAdapter override text
 * to read a field of their own entry type.
 */
package com.ln.lnzw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The rows of a drop-down list (pop_menulist's ListView), one text each.
 */
public class MyPopStringAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<?> mList;

    public MyPopStringAdapter(Context context, List<?> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list yields an empty drop-down.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter only returns bare TextViews, so any recycled view is
        // one.
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(mContext);
            // 12 dp of padding converted to pixels, e.g. 24 px at density 2.0.
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            // 15 sp, the unit setTextSize(float) uses; the colour is opaque dark grey.
            tv.setTextSize(15);
            tv.setTextColor(0xFF333333);
        }
        tv.setText(text(mList.get(position)));
        return tv;
    }

    /** The text of one row: here the entry itself. */
    protected String text(Object entry) {
        // An entry that is not a String throws ClassCastException here unless a subclass overrides
        // text.
        return (String) entry;
    }
}
