/*
 * Binds one upload slot per FileListBean: its name, accepted types, required marker, an upload
 * button, and a collapsible list of already-uploaded files built by inflating a child layout for
 * each file. No upload, preview, rename or delete is carried out here. Each of those buttons posts
 * an AddBean on the default EventBus, tagged with a key string plus the relevant id, url or type,
 * and subscribers decide what to do. Expand and collapse state exists only as view visibility, not
 * in the bean.
 */
package com.ln.lnzw.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.AddBean;
import com.ln.lnzw.bean.FileListBean;
import com.ln.lnzw.utils.ToastFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FileUploadAdapter extends BaseQuickAdapter<FileListBean, BaseViewHolder> {
    /**
     * Created once from the constructor context and reused to inflate every file child view.
     */
    private LayoutInflater layoutInflater;
    /**
     * Context used for the toast messages shown from click handlers.
     */
    private Context mContext;

    public FileUploadAdapter(Context mContext, int layoutResId, @Nullable List<FileListBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FileListBean item) {
        helper.setText(R.id.tv_hot_items, item.getName_cn());
        helper.setText(R.id.tv_subtitle, "支持上传类型：" + item.getType());

        final LinearLayout ly_root = helper.getView(R.id.ly_root);


        final LinearLayout addchild = helper.getView(R.id.ly_add_file);


        final ImageView show_upload_btn = helper.getView(R.id.show_upload_btn);
        final TextView btn_upload = helper.getView(R.id.btn_upload);
        final LinearLayout ly_upload = helper.getView(R.id.ly_upload);

        ImageView im_ismust = helper.getView(R.id.im_ismust);

        // Only the exact string "true" shows the marker. A null value throws NullPointerException,
        // and INVISIBLE keeps the marker's space so the row layout does not shift.
        if (item.getRequired().equals("true")) {
            im_ismust.setVisibility(View.VISIBLE);
        } else {
            im_ismust.setVisibility(View.INVISIBLE);
        }

        btn_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null or empty limit only logs a message, and no upload event is posted.
                if (TextUtils.isEmpty(item.getNum())) {
                    Log.e("www", "上传数量为空");
                } else {


                    // A limit of "0" posts the upload request regardless of how many files are
                    // already attached.
                    if (item.getNum().equals("0")) {
                        AddBean addBean = new AddBean();
                        addBean.setId(item.getMenu_id());
                        addBean.setType(item.getType() + "");
                        // The size is copied into the event only when present, so a missing size
                        // leaves the event's default value.
                        if (item.getSize()!=null){
                            addBean.setPostion(item.getSize());
                        }

                        addBean.setKey("shangchuan");
                        EventBus.getDefault().post(addBean);

                    } else {
                        // For example, a limit of "3" with 2 files gives 3 > 2, so the request is
                        // posted; with 3 files the toast reports the limit instead. A non-numeric
                        // limit makes parseInt throw NumberFormatException inside the click
                        // handler.
                        if (Integer.parseInt(item.getNum()) > item.getItems().size()) {
                            AddBean addBean = new AddBean();
                            addBean.setId(item.getMenu_id());
                            addBean.setKey("shangchuan");
                            addBean.setType(item.getType() + "");
                            if (item.getSize() != null) {
                                addBean.setPostion(item.getSize());
                            }
                            EventBus.getDefault().post(addBean);

                        } else {
                            ToastFactory.getToast(mContext, "该类文件最多可上传" + item.getNum() + "个").show();
                        }
                    }
                }
            }
        });


        ly_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file list opens only when at least one file exists, otherwise a toast is
                // shown; closing an open list is always allowed.
                if (addchild.getVisibility() != View.VISIBLE) {
                    if (item.getItems().size() > 0) {
                        addchild.setVisibility(View.VISIBLE);
                    } else {
                        ToastFactory.getToast(mContext, "暂无上传文件").show();
                    }

                } else {
                    addchild.setVisibility(View.GONE);
                }


            }
        });

        show_upload_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow icon is swapped together with the upload section's visibility, so the
                // icon reflects whether that section is open.
                if (ly_upload.getVisibility() != View.VISIBLE) {
                    show_upload_btn.setImageResource(R.mipmap.icon_down_open);
                    ly_upload.setVisibility(View.VISIBLE);
                } else {
                    show_upload_btn.setImageResource(R.mipmap.icon_down_close);
                    ly_upload.setVisibility(View.GONE);
                }


            }
        });


        // Each uploaded file gets its own child view, appended to ly_add_file (emptied first: a
        // reloaded row is bound again).
        addchild.removeAllViews();
        if (item.getItems().size() > 0) {  //对child 集合进行循环，手动创建布局添加
            for (int i = 0; i < item.getItems().size(); i++) {

                // Declared final so that the listeners below capture this particular file's bean
                // rather than the loop variable.
                final FileListBean.FileListItemBean itemBean = item.getItems().get(i);


                // Inflating with a null parent means the child root's layout_ attributes are not
                // applied when the view is added.
                View view = layoutInflater.inflate(R.layout.file_upload_child_item, null);//获取子视图


                TextView tv_file_name = view.findViewById(R.id.tv_file_name);

                tv_file_name.setText(itemBean.getReal_name());

                final LinearLayout ly_look_child = view.findViewById(R.id.ly_look_child);

                final ImageView im_child = view.findViewById(R.id.im_child);

                TextView tv_yulan = view.findViewById(R.id.tv_yulan);
                final TextView tv_chongmingming = view.findViewById(R.id.tv_chongmingming);
                final TextView tv_shanchu = view.findViewById(R.id.tv_shanchu);

                // Rename and delete are hidden for names containing "【样表】". No branch makes them
                // visible again, but each bind inflates fresh child views, so nothing carries over
                // between files.
                if (itemBean.getReal_name().contains("【样表】")) {  //如果是样表就不能改名
                    tv_chongmingming.setVisibility(View.INVISIBLE);
                    tv_shanchu.setVisibility(View.INVISIBLE);
                }
                // Posts a preview event carrying this file's attach id and url.
                tv_yulan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddBean addBean = new AddBean();
                        addBean.setId(itemBean.getAttach_id());
                        addBean.setKey("yulan");
                        addBean.setUrl(itemBean.getUrl());
                        EventBus.getDefault().post(addBean);
                    }
                });
                // Posts a rename event carrying this file's attach id and url.
                tv_chongmingming.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddBean addBean = new AddBean();
                        addBean.setId(itemBean.getAttach_id());
                        Log.e("www", "item.getattchid------------" + itemBean.getAttach_id());
                        addBean.setKey("chongmingming");
                        addBean.setUrl(itemBean.getUrl());
                        EventBus.getDefault().post(addBean);
                    }
                });
                // Posts a delete event carrying this file's attach id and url.
                tv_shanchu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddBean addBean = new AddBean();
                        addBean.setId(itemBean.getAttach_id());
                        addBean.setKey("shanchu");
                        addBean.setUrl(itemBean.getUrl());
                        EventBus.getDefault().post(addBean);


                    }
                });

                // Each file toggles its own action row, and swaps its arrow icon to match.
                im_child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ly_look_child.getVisibility() != View.VISIBLE) {
                            im_child.setImageResource(R.mipmap.icon_down_open);
                            ly_look_child.setVisibility(View.VISIBLE);
                        } else {
                            im_child.setImageResource(R.mipmap.icon_down_close);
                            ly_look_child.setVisibility(View.GONE);
                        }


                    }
                });

                // Children are added in list order, so the on-screen order follows
                // item.getItems().
                addchild.addView(view);//将子视图添加到布局中

            }
        }


    }
}
