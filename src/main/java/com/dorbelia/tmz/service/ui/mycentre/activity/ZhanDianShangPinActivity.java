/*
 * Lists station products in an LRecyclerView that supports pull-to-refresh and load-more. initView
 * builds the shared list and wraps the product adapter in an LRecyclerViewAdapter. It then
 * configures the view and fetches the first rows. A refresh restarts at row 0, and load-more
 * starts at the adapter's current item count. Every fetch goes through query, which clears the
 * list only when starting at row 0, appends the returned rows, redraws the list and ends loading.
 * A response with fewer than 10 rows turns load-more off.
 */
package com.dorbelia.tmz.service.ui.mycentre.activity;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.commonlib.base.BaseActivity;
import com.commonlib.baserx.RxSchedulers;
import com.commonlib.util.CommentUtil;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dorbelia.tmz.service.R;
import com.dorbelia.tmz.service.RxSubscriber;
import com.dorbelia.tmz.service.api.Api;
import com.dorbelia.tmz.service.bean.requestbean.ZhanDianShangPinRequest;
import com.dorbelia.tmz.service.bean.responsebean.ZhanDianShangPinResponse;
import com.dorbelia.tmz.service.ui.mycentre.adapter.ZhaoDianShangPinAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZhanDianShangPinActivity extends BaseActivity {

    @Bind(R.id.lrv_content)
    LRecyclerView mRecyclerView;

    /**
     * mDataAdapter is built over mList, so changing mList and then notifying the adapter is how
     * rows reach the screen.
     */
    private ZhaoDianShangPinAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private List<ZhanDianShangPinResponse.DataBean> mList;
    /**
     * Paging values passed to query; every place that assigns toRow sets it to 10.
     */
    private int fromRow, toRow;


    @Override
    public void initView() {
        setTitle("站点商品");
        fromRow = 0;
        toRow = 10;
        mList = new ArrayList<>();
        // The adapter gets mList before any data arrives, so the list starts empty and query fills
        // it in place.
        mDataAdapter = new ZhaoDianShangPinAdapter(mContext, mList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        initDivide();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        initListener();
        // The first load starts at row 0, so query clears the still-empty list before adding rows.
        query(fromRow, toRow);


    }

    private void initListener() {
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                fromRow = 0;
                toRow = 10;
                query(fromRow, toRow);
            }
        });

        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // The next request starts after the rows already shown; for example, if the
                // adapter reports 20 items, the request starts at row 20.
                fromRow = mDataAdapter.getItemCount();
                toRow = 10;
                query(fromRow, toRow);

            }
        });

    }

    private void initDivide() {
        DividerDecoration itemDecoration = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.huise_edf)
                .build();
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * The parameters shadow the fields. fromRow is final so the callback can read it, and the
     * callback sees this call's value, not the field's current value.
     */
    private void query(final int fromRow, int toRow) {
        ZhanDianShangPinRequest request = new ZhanDianShangPinRequest(fromRow, toRow);
        Api.getDefault().zhanDianShangPin(CommentUtil.getRequestBody(request))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<ZhanDianShangPinResponse>(mContext) {
                    @Override
                    protected void _onNext(ZhanDianShangPinResponse response) {
                        // Only a fetch that starts at row 0 replaces the list; any other start row
                        // appends, so a refresh followed by load-more keeps rows in order.
                        if (fromRow == 0) {
                            mList.clear();
                        }
                        mList.addAll(response.getData());
                        mDataAdapter.notifyDataSetChanged();
                        // Tells the LRecyclerView that loading has finished, passing the total
                        // number of rows now held.
                        mRecyclerView.refreshComplete(mList.size());
                        // A page of fewer than 10 rows, for example 7, marks the end and disables
                        // load-more. A full page of 10 leaves load-more on, so one more fetch is
                        // needed to find the end.
                        if (response.getData().size() < 10) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            mRecyclerView.setNoMore(false);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed fetch still ends loading so the view does not stay in a loading
                        // state; rows already shown are kept.
                        mRecyclerView.refreshComplete(mList.size());
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhandianshangpin;
    }

    @Override
    public void initPresenter() {

    }
}
