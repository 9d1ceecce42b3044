/*
 * Shows the user's material folders as a paged list, with pull-to-refresh, load-more, and dialogs
 * to create, rename and delete folders. mList is shared with the adapter: initData replaces it
 * with page count, and onLoadMoreRequested appends page count + 1. count advances only once the
 * list has actually grown. The user id and token are read from spUtils by the loaders and reused
 * by the folder calls. Every folder change goes through dirCall, which reloads from page one when
 * the server answers "200".
 */
package com.ln.lnzw.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ln.lnzw.R;
import com.ln.lnzw.adapter.MaterialDirAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.MaterialDirBean;
import com.ln.lnzw.bean.UniversalBean;
import com.ln.lnzw.net.HttpMethods;
import com.ln.lnzw.utils.ToastFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 材料库列表
 */
public class MaterialDirListActivity extends BaseActivity {
    private static final String TAG = "材料库列表";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cailiaoku_newdir)
    TextView tvNewDir;//新建文件夹
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    /**
     * Last page merged into mList, starting at 1. Load-more asks for count + 1 and commits the new
     * value only when new items arrived.
     */
    private int count = 1; //页码
    private int limit = 10;
    /**
     * Size of mList after the last committed load. It is the baseline that nowSize is compared
     * with to detect an empty next page.
     */
    private int lastSize = 0;
    /**
     * Set by load-more after appending. It holds whatever it last held when a reply has a null
     * list.
     */
    private int nowSize = 0;
    /**
     * Pull-to-refresh waits this long, in milliseconds, before reloading.
     */
    private int delayMillis = 1000;
    private String name;
    /**
     * Filled by initData or load-more from spUtils. The folder dialogs send these same values, so
     * they rely on initData having run in onCreate.
     */
    private String userId;
    private String token;
    private MaterialDirAdapter mAdapter;
    /**
     * The adapter is built on this same instance, so it must be changed in place and never
     * reassigned. Changes show only after notifyDataSetChanged.
     */
    private List<MaterialDirBean.ResultBean.ListBean> mList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cailiaoku_list);
        unbinder = ButterKnife.bind(this);
        setView();
        initData();
    }


    /**
     * Loads page count and replaces the list's contents with it. On a refresh or after a folder
     * change, count has just been set back to 1.
     */
    private void initData() {
        userId = activity.spUtils.getString("user_uid");
        token = activity.spUtils.getString("token");
        HttpMethods.getInstanceCenter().info.getMaterialDirList(userId, count, limit, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MaterialDirBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MaterialDirBean materialDirBean) {
                        // Clearing first makes a reload replace the rows rather than append them.
                        // lastSize is updated only when the reply carries a list.
                        if (!mList.isEmpty()) {
                            mList.clear();
                        }
                        if (materialDirBean.getResult().getList() != null) {
                            mList.addAll(materialDirBean.getResult().getList());
                            // For example, a first page of 10 folders sets lastSize to 10, the
                            // baseline for the next load-more.
                            lastSize = mList.size();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list and adapter are left as they were.
                        Log.e(TAG, "获取材料库列表失败 " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        // The adapter is notified only once the stream completes, after onNext has
                        // swapped in the data.
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }


    private void setView() {
        name = getIntent().getStringExtra("name");
        tvName.setText(name);
        rvRecyclerview.setNestedScrollingEnabled(false);
        rvRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new MaterialDirAdapter(R.layout.item_material_dir_list, mList);
        rvRecyclerview.setAdapter(mAdapter);

        // While a refresh or load-more runs, the list content takes no touches.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                downRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onLoadMoreRequested();
            }
        });

        // Child views are told apart by id, and position indexes mList directly.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_cailiaoku_include://引入
                        // Including a folder only shows a toast so far.
                        ToastFactory.getToast(activity, "引入").show();
                        break;
                    case R.id.tv_cailiaoku_rename://重命名
                        dirDialog(mList.get(position));
                        break;
                    case R.id.tv_cailiaoku_delete://删除
                        deleteDir(mList.get(position));
                        break;
                    default:
                        break;
                }
            }
        });

        // A tap on a row shows its folder name with the position appended, e.g. a folder "a" at
        // position 2 shows "a2".
        rvRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                String dirName = mList.get(position).getDirName();
                ToastFactory.getToast(activity, dirName+position).show();
            }
        });

        tvNewDir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newDir();
            }
        });

    }

    /**
     * 下拉刷新
     */
    public void downRefresh() {
        // count is reset at once, before the delayed reload, so initData requests page 1.
        // finishRefresh runs right after the request starts, without waiting for the reply.
        count = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setNoMoreData(false);//恢复上拉状态
                initData();
                refreshLayout.finishRefresh();
            }
        }, delayMillis);
    }

    /**
     * 上拉加载
     */
    public void onLoadMoreRequested() {
        // count itself is left alone here. It moves to count + 1 only in onComplete, after the
        // list has grown.
        userId = activity.spUtils.getString("user_uid");
        token = activity.spUtils.getString("token");
        HttpMethods.getInstanceCenter().info.getMaterialDirList(userId, count + 1, limit, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MaterialDirBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MaterialDirBean materialDirBean) {
                        if (materialDirBean.getResult().getList() != null) {
                            mList.addAll(materialDirBean.getResult().getList());
                            nowSize = mList.size();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "获取材料库列表失败 " + e.toString());
                        // The footer is closed after 500 ms so it does not keep spinning after a
                        // failure.
                        refreshLayout.finishLoadMore(500);
                    }

                    @Override
                    public void onComplete() {
                        // With lastSize 10, a page of 10 more gives nowSize 20, so count becomes 2
                        // and lastSize 20. A next page that is empty leaves nowSize at 20, so it
                        // shows "no more data" and count stays.
                        if (nowSize > lastSize) {
                            mAdapter.notifyDataSetChanged();//加载新的列表之后，更新数据
                            count = count + 1;
                            lastSize = nowSize;
                        } else {
                            ToastFactory.getToast(activity, "没有更多数据").show();
                        }
                        refreshLayout.finishLoadMore(500);
                    }
                });
    }

    private void newDir() {
        // A null folder tells dirDialog to create rather than rename.
        dirDialog(null);
    }

    /** Asks for a folder name: a new folder (dir null) or the new name of dir. */
    private void dirDialog(final MaterialDirBean.ResultBean.ListBean dir) {
        // When renaming, the field starts with the current name.
        final EditText editText = new EditText(activity);
        if (dir != null) {
            editText.setText(dir.getDirName());
        }
        new AlertDialog.Builder(activity).setTitle(dir == null ? "新建文件夹" : "重命名").setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The name is trimmed. A blank or whitespace-only name only shows a toast,
                        // and the dialog still closes, since AlertDialog buttons dismiss it.
                        String dirName = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(dirName)) {
                            ToastFactory.getToast(activity, "文件夹名称不能为空").show();
                        } else if (dir == null) {
                            dirCall(HttpMethods.getInstanceCenter().info.makeDir(userId, dirName, token));
                        } else {
                            // Renaming names the folder by its uuid, sent along with the new name.
                            dirCall(HttpMethods.getInstanceCenter().info.renameDir(userId, dirName, dir.getDirUuid(), token));
                        }
                    }
                }).setNegativeButton("取消", null).show();
    }

    private void deleteDir(final MaterialDirBean.ResultBean.ListBean dir) {
        // The confirmation message quotes the folder's current name.
        new AlertDialog.Builder(activity).setMessage("确定删除文件夹“" + dir.getDirName() + "”？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The folder is deleted by its uuid.
                        dirCall(HttpMethods.getInstanceCenter().info.deleteDir(userId, dir.getDirUuid(), token));
                    }
                }).setNegativeButton("取消", null).show();
    }

    /** Sends a folder change, shows the server's message and reloads the first page. */
    private void dirCall(Observable<UniversalBean> call) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UniversalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UniversalBean bean) {
                        // The server's message is shown whatever the code is. Only "200" triggers
                        // a reload.
                        ToastFactory.getToast(activity, bean.getMsg()).show();
                        if ("200".equals(bean.getCode())) {
                            // Resetting to page 1 makes initData replace the whole list, so the
                            // change shows without losing the first page.
                            count = 1;
                            initData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure shows a generic toast, and the list is not reloaded.
                        ToastFactory.getToast(activity, "请求失败").show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
