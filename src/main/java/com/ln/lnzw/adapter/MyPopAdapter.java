package com.ln.lnzw.adapter;

import android.content.Context;

import com.ln.lnzw.bean.NewImplementationSubjectBean;

import java.util.List;

/**
 * The rows of the department drop-down list (pop_menulist's ListView): each body's group name.
 */
public class MyPopAdapter extends MyPopStringAdapter {

    public MyPopAdapter(Context context, List<NewImplementationSubjectBean.ResultBean> list) {
        super(context, list);
    }

    @Override
    protected String text(Object entry) {
        return ((NewImplementationSubjectBean.ResultBean) entry).getGroupName();
    }
}
