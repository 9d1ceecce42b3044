// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity, written from the app's callers.
package com.chad.library.adapter.base.entity;

/** A row of a multi-type list: its type picks the layout. */
public interface MultiItemEntity {
    int getItemType();
}
