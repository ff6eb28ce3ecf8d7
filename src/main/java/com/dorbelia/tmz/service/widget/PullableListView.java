/*
 * ListView with a footer that shows load-more state and asks its listener for more rows when
 * scrolled to the end. setAllCount stores the server's total; after a finger lift or a scroll,
 * checkLoad compares that total with getCount, which includes the footer row, and either marks the
 * list finished or sets LOADING and calls onLoad. The listener ends a load with finishLoading or
 * loadingFail, which move the footer back to idle.
 */
package com.dorbelia.tmz.service.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorbelia.tmz.service.R;

@SuppressLint({ "ClickableViewAccessibility", "InflateParams" })
public class PullableListView extends ListView implements Pullable {
  // INIT and MORE are 0, LOADING 1 and FINISHED 2; SUCCEED (0) and FAIL (1) are results for
  // callers, and finishLoading acts only on SUCCEED and FINISHED.
  public static final int INIT = 0;
  public static final int LOADING = 1;
  public static final int FAIL = 1;
  public static final int SUCCEED = 0;
  private int state = INIT;
  public static final int MORE = 0;
  public static final int FINISHED = 2;

  public interface OnLoadListener {
    void onLoad(PullableListView view);
  }

  // Total rows on the server, 0 until setAllCount is called.
  private int itemsCount = 0;
  private OnLoadListener mOnLoadListener;
  private ImageView mLoadingView;
  private AnimationDrawable mLoadAnim;
  private TextView mStateTextView;

  private boolean canLoad = true;// 收拾之后才能判断那是否改再次进行加载。它用来方式onLoad方法在一次滑动中被多次调用(即没有手指的抬起，而滑动了多次)

  public PullableListView(Context context) {
    super(context);
    init(context);
  }

  public PullableListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public PullableListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  @SuppressLint("ResourceType")
  private void init(Context context) {
    View view = LayoutInflater.from(context).inflate(R.layout.load_more, null);
    mLoadingView = view.findViewById(R.id.loading_icon);
    mLoadingView.setBackgroundResource(R.anim.loading_anim);
    mLoadAnim = (AnimationDrawable) mLoadingView.getBackground();
    mStateTextView = view.findViewById(R.id.loadstate_tv);
    // The footer is not selectable and adds one to getCount, so getCount is rows plus one.
    addFooterView(view, null, false);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        canLoad = false;
        break;
      case MotionEvent.ACTION_UP:
        canLoad = true;
        checkLoad();
        break;
    }
    return super.onTouchEvent(event);
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    if (canPullUp()) {
      checkLoad();
    }
  }

  @SuppressLint("ResourceAsColor")
  private void checkLoad() {
    Log.i("count", Integer.valueOf(itemsCount).toString());
    Log.i("count", Integer.valueOf(getCount()).toString());
    // Example: total 5 with 5 rows gives getCount 6, and 5 < 6, so the footer shows finished.
    if (itemsCount != 0 && getCount() != 0 && itemsCount < getCount()) {
      changeState(FINISHED);
    } else {
      if (reachBottom() && mOnLoadListener != null && state != LOADING && canLoad) {
        // Example: total 400 with 200 rows gives 400 >= 200, so a load starts; state becomes
        // LOADING first, which keeps the next check from starting another.
        if (itemsCount >= getCount() - 1) {
          changeState(LOADING);
          mOnLoadListener.onLoad(this);
        } else {
          changeState(PullableListView.FINISHED);
        }
      }
    }
  }

  @SuppressLint("HandlerLeak")
  public void changeState(int newState) {
    this.state = newState;
    switch (state) {
      case INIT:
        mLoadAnim.stop();
        mLoadingView.setVisibility(View.GONE);
        mStateTextView.setText(R.string.more);
        break;
      case FINISHED:
        mLoadAnim.stop();
        mLoadingView.setVisibility(View.GONE);
        mStateTextView.setText(R.string.finish);
        break;
      case LOADING:
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadAnim.start();
        mStateTextView.setText(R.string.loading);
        break;
      default:
        break;
    }
  }

  public void finishLoading(int state) {
    if (state == SUCCEED) {
      changeState(INIT);
    }
    if (state == PullableListView.FINISHED) {
      changeState(FINISHED);

    }
  }

  @SuppressLint("HandlerLeak")
  public void loadingFail() {
    // State stays LOADING until the delayed reset runs a second later, so no new load starts
    // meanwhile.
    mLoadAnim.stop();
    mLoadingView.setVisibility(View.INVISIBLE);
    mStateTextView.setText(R.string.fail);
    new Handler() {
      public void handleMessage(Message msg) {
        changeState(INIT);
      }
    }.sendEmptyMessageDelayed(0, 1000);
  }

  /**
   * 判断是否滑到了ListView的顶部,重写Pullable接口的该方法
   */
  @Override
  public boolean canPullDown() {
    if (getCount() == 0) {
      return true;
    } else {
      // At the top only when the first row is visible and its top edge is not above the list's
      // top.
      return getFirstVisiblePosition() == 0
          && getChildAt(0) != null
          && getChildAt(0).getTop() >= 0;
    }

  }

  /**
   * 总条数不少于当前列表条数(不含底部视图)时允许上拉
   */
  @Override
  public boolean canPullUp() {
    // Example: total 400 with 200 rows and the footer gives 400 < 200 false, so pulling up is
    // allowed.
    if (itemsCount < getCount() - 1) {
      return false;
    }
    return true;
  }

  public void setOnLoadListener(OnLoadListener mOnLoadListener) {
    this.mOnLoadListener = mOnLoadListener;
  }

  public boolean reachBottom() {
    // True whenever the footer position is the last visible one; the child check below only logs.
    if (getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
      if (getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()) != null
          && getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()).getTop() < getMeasuredHeight()) {
        Log.i("canlaoding", "bottom");
      }
      return true;
    }
    return false;
  }

  public void setAllCount(int itemsCount) {
    this.itemsCount = itemsCount;
    changeState(INIT);
  }
}
