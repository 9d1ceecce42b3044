/*
 * Shows a list of strings as single-choice radio buttons, keeping the choice as an index in
 * mSelectedItem rather than in the views. Binding checks only the row whose position equals that
 * index. A click stores the new index, rebinds every row so the previous choice unchecks, and then
 * reports the text and position to the optional listener. addData and removeData change the
 * backing list in place, and removal shifts the stored index so it still points at the same text.
 */
package com.ln.lnzw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.ln.lnzw.R;

import java.util.List;

public class RadioRecycleAdapter extends RecyclerView.Adapter<RadioRecycleAdapter.MyViewHolder> {
    private Context mContext;
    private List<String> mDatas;
    private OnItemClickListener mListener;

    /**
     * -1 means nothing is chosen; it matches no row position, so every radio button starts
     * unchecked.
     */
    private int mSelectedItem = -1;

    public RadioRecycleAdapter(Context mContext, List<String> datas) {
        this.mContext = mContext;
        this.mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_radio, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.radioButton.setText(mDatas.get(position));
        holder.radioButton.setChecked(position == mSelectedItem);
        // The click handler reads the holder's current adapter position, so rows shifted by
        // inserts are resolved correctly.
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clicked = holder.getAdapterPosition();
                if (clicked == RecyclerView.NO_POSITION) {
                    return;
                }
                mSelectedItem = clicked;
                // Rebinding the whole range is what clears the old check, since each button's
                // checked state is recomputed from mSelectedItem in onBindViewHolder.
                notifyItemRangeChanged(0, mDatas.size());
                if (mListener != null) {
                    // The listener receives the text and the holder's adapter position at the
                    // moment of the click.
                    mListener.onItemClick(mDatas.get(clicked), clicked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    public void addData(String data, int pos) {
        mDatas.add(pos, data);
        notifyItemInserted(pos);
    }

    public void removeData(int pos) {
        mDatas.remove(pos);
        // Example: with item 3 chosen, removing item 1 moves the choice to 2 so it follows the
        // same string, while removing item 3 itself clears the choice to -1.
        if (pos == mSelectedItem) {
            mSelectedItem = -1;
        } else if (pos < mSelectedItem) {
            mSelectedItem--;
        }
        notifyDataSetChanged();
        notifyItemRemoved(pos);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;

        public MyViewHolder(View itemView) {
            super(itemView);
            radioButton = (RadioButton) itemView.findViewById(R.id.radio_rb);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String data, int position);

    }

}
