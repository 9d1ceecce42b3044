/*
 * Shows the user's evaluations in a paged list with pull-to-refresh, load-more and a selectable
 * edit mode. initData loads the current page into mList, which the adapter built in setView
 * displays. downRefresh resets page and reruns initData after a delay, while onLoadMoreRequested
 * appends the next page and advances page. Tapping the edit button flips the list between viewing
 * and editing. While editing, row taps toggle each item's select flag and keep index and
 * isSelectAll in step with those flags. Results reach the observers on the main thread, where
 * mAdapter already exists because setView runs before initData.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ln.lnzw.R;
import com.ln.lnzw.adapter.EvaluationAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.EnaluationBean;
import com.ln.lnzw.net.HttpMethods;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价建议页面
 */
public class EvaluationActivity extends BaseActivity {
    private static final String TAG = "EvaluationActivity";
    //适配器
    private EvaluationAdapter mAdapter = null;
    //评价列表数据
    private List<EnaluationBean.ResultBean.ListBean> mList = new ArrayList<>();
    //删除模式--编辑
    private static final int MYLIVE_MODE_EDIT = 1;
    //删除模式--查看
    private static final int MYLIVE_MODE_CHECK = 0;
    //默认删除模式 - 查看
    private int mEditMode = MYLIVE_MODE_CHECK;
    //是否全选
    private boolean isSelectAll = false;
    //编辑状态
    private boolean editorStatus = false;
    //选中的数目
    private int index = 0;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_mycollection_bottom_dialog)
    LinearLayout llMycollectionBottomDialog;
    @BindView(R.id.bianji)
    TextView bianji;

    private int requestCode = 0;
    /**
     * page is the last page loaded. initData asks for it, load-more asks for page + 1 and
     * increments page only after a non-null list comes back. limit is the page size sent with both
     * requests.
     */
    private int page = 1, limit = 10,lastSize = 0, nowSize = 0;

    /**
     * Milliseconds to wait before a pull-down refresh reloads, and how long load-more keeps its
     * footer open before closing it.
     */
    private int delayMillis = 1000;
    /**
     * userId and token are reread from spUtils before every request, so a changed login is picked
     * up on the next load.
     */
    private String name, userId, token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_suggestion_complain);
        // Views must be bound before setView and initListener use them.
        ButterKnife.bind(this);
        // setView runs before initData so mAdapter exists when the request's onComplete calls
        // notifyDataSetChanged.
        setView();
        initData();
        initListener();
    }

    private void initData() {
        userId = activity.spUtils.getString("user_uid");
        token = activity.spUtils.getString("token");
        // Requests page number page with limit rows. The work runs on the io scheduler and the
        // result is delivered on the main thread, so mList and the adapter are only touched there.
        HttpMethods.getInstanceCenter().info.getEvaluation(token,userId, page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EnaluationBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(EnaluationBean enaluationBean) {
                        if (mList != null || !mList.isEmpty()){
                            mList.clear();
                        }

                        // Rows are added only when both the result and its list are present;
                        // otherwise mList stays empty after the clear above.
                        if (enaluationBean.getResult()!= null&& enaluationBean.getResult().getList() != null) {
                            mList.addAll(enaluationBean.getResult().getList());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: "+e.toString());
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                        // The adapter is redrawn once, after the response has been copied into
                        // mList.
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void setView() {
        name = getIntent().getStringExtra("name");
        tvName.setText(name);
        rvRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        //设置适配器
        mAdapter = new EvaluationAdapter(R.layout.item_activity_evaluation_suggestion_complain, mList);
        rvRecyclerview.setAdapter(mAdapter);
        //底部删除弹框
        ViewGroup.LayoutParams paramsCancle = tvCancle.getLayoutParams();
        // Each button is 28/75 of the screen width wide and 2/7 of that width high. On a
        // 1080-pixel screen, integer division gives 403 wide and 115 high.
        paramsCancle.width = ScreenUtils.getScreenWidth() * 28 / 75;
        paramsCancle.height = paramsCancle.width * 2 / 7;
        tvCancle.setLayoutParams(paramsCancle);

        ViewGroup.LayoutParams paramsDelete = tvDelete.getLayoutParams();
        paramsDelete.width = ScreenUtils.getScreenWidth() * 28 / 75;
        paramsDelete.height = paramsDelete.width * 2 / 7;
        tvDelete.setLayoutParams(paramsDelete);


        refreshLayout.setDisableContentWhenRefresh(true);//刷新的时候禁止内容的一切手势操作
        refreshLayout.setDisableContentWhenLoading(true);//加载的时候禁止内容的一切手势操作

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
    }

    /**
     * 下拉刷新
     */
    private void downRefresh() {
        // page returns to 1 before the delayed reload, so initData fetches the first page and
        // later load-more calls continue from page 2.
        page = 1;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clears the footer's no-more-data state so load-more can fire again after the
                // reload.
                refreshLayout.setNoMoreData(false);

                initData();
                // The refresh header closes here, right after the request starts, not when the
                // response arrives.
                refreshLayout.finishRefresh();
            }
        }, delayMillis);

    }

    /**
     * 上拉加载更多
     */
    private void onLoadMoreRequested() {
        userId = activity.spUtils.getString("user_uid");
        token = activity.spUtils.getString("token");
        // Asks for the page after the last one loaded. page itself does not change unless a list
        // comes back.
        HttpMethods.getInstanceCenter().info.getEvaluation(token,userId, page + 1, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EnaluationBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(EnaluationBean enaluationBean) {
                        if (enaluationBean.getResult()!= null&& enaluationBean.getResult().getList() != null) {
                            // Appending keeps the earlier pages in place, and nowSize records the
                            // new total for onComplete.
                            mList.addAll(enaluationBean.getResult().getList());
                            page++;
                            nowSize = mList.size();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: "+e.toString());
                        dispose();
                        // On failure the footer closes at once and page stays where it was.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        // The adapter is reset to mList and redrawn only when the total is larger
                        // than lastSize.
                        if (nowSize > lastSize) {
                            mAdapter.setNewData(mList);
                            mAdapter.notifyDataSetChanged();
                        }

                        // The footer closes after delayMillis, which is one second.
                        refreshLayout.finishLoadMore(delayMillis);
                    }
                });

    }

    /**
     * 实现item点击
     */
    private void initListener() {
        //recycleview Item点击
        rvRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                //编辑操作
                if (editorStatus) {
                    EnaluationBean.ResultBean.ListBean news = mList.get(position);
                    boolean isSelect = news.isSelect();
                    //判断是否已经选中
                    if (!isSelect) {
                        news.setSelect(true);
                        index++;
                        if (index == mList.size()) {
                            isSelectAll = true;
                        }
                    } else {
                        news.setSelect(false);
                        index--;
                        isSelectAll = false;
                    }
                    // The whole list is redrawn so the tapped row shows its new select state.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.iv_back,R.id.bianji,R.id.tv_cancle,R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bianji:
                // Each tap of bianji enters or leaves edit mode.
                updataEditMode();
                break;
            default:
                break;
        }
    }
    /**
     * 更新编辑模式
     */
    private void updataEditMode() {
        //更改默认模式
        mEditMode = mEditMode == MYLIVE_MODE_CHECK ? MYLIVE_MODE_EDIT : MYLIVE_MODE_CHECK;
        // mEditMode alternates between MYLIVE_MODE_CHECK (0) and MYLIVE_MODE_EDIT (1). Entering
        // edit shows the bottom bar and lets row taps select items.
        if (mEditMode == MYLIVE_MODE_EDIT) {
            bianji.setText("取消");
            llMycollectionBottomDialog.setVisibility(View.VISIBLE);
            editorStatus = true;
        } else {
            // Leaving edit mode resets the count and every item's select flag, so the next edit
            // session starts with nothing selected.
            index = 0;
            bianji.setText("编辑");
            llMycollectionBottomDialog.setVisibility(View.GONE);
            editorStatus = false;
            clearAll();
            //所有标记恢复原样
            int j = mAdapter.getData().size();
            for (int i = 0; i < j; i++) {
                mAdapter.getData().get(i).setSelect(false);
            }
        }

        // The adapter is told the new mode last, after any select flags have been reset.
        mAdapter.setEditMode(mEditMode);
    }


    /**
     * 恢复默认状态
     */
    private void clearAll() {
        // Only isSelectAll is reset here; updataEditMode clears index and the per-item flags
        // itself.
        isSelectAll = false;
    }
}
