/*
 * Turns a downward drag into a refresh through four states. dispatchTouchEvent tracks the drag and
 * picks the state, changeState updates the head's icons and text and requests layout, and onLayout
 * places the head just above the content, with both moved down by pullDownY. A listener must be
 * set before the first release past the head, and the owner ends each refresh by calling
 * refreshFinish.
 */
package com.dorbelia.tmz.service.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbelia.tmz.service.R;

/**
 * Pull-down container: its first child is the head, its second a Pullable content view. Pulled
 * down far enough while the content is at its top and released, it shows the refreshing state and
 * calls onRefresh once; refreshFinish shows the outcome in the head and then hides it.
 */
public class PullToRefreshLayout extends FrameLayout {
    /**
     * The states are INIT (pulled less than the head's height, or not at all), RELEASE_TO_REFRESH
     * (pulled past it), REFRESHING (waiting for refreshFinish) and DONE (showing the result until
     * the head hides).
     */
    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int DONE = 3;
    /**
     * The finger moves twice as far as the head.
     */
    private static final float RATIO = 2;

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);
    }

    private OnRefreshListener listener;
    private int state = INIT;
    private float downY;
    /**
     * How far the head and content are shifted down, in pixels. onLayout reads it.
     */
    private float pullDownY;
    private View headView;
    private View contentView;
    private ImageView pullView;
    private ImageView refreshingView;
    private ImageView stateImageView;
    private TextView stateTextView;
    private final Handler handler = new Handler();

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Relies on the child order in the layout file: the head comes first and the content
        // second, and the content must implement Pullable.
        headView = getChildAt(0);
        contentView = getChildAt(1);
        pullView = headView.findViewById(R.id.pull_icon);
        refreshingView = headView.findViewById(R.id.refreshing_icon);
        stateImageView = headView.findViewById(R.id.state_iv);
        stateTextView = headView.findViewById(R.id.state_tv);
    }

    /**
     * PullableListView.SUCCEED (0) or FAIL (1): shows it in the head, then hides the head after a second.
     */
    public void refreshFinish(int refreshResult) {
        refreshingView.setVisibility(View.GONE);
        stateImageView.setVisibility(View.VISIBLE);
        if (refreshResult == PullableListView.SUCCEED) {
            stateImageView.setImageResource(R.drawable.refresh_succeed);
            stateTextView.setText(R.string.refresh_succeed);
        } else {
            // Any value other than SUCCEED lands here, not only FAIL.
            stateImageView.setImageResource(R.drawable.refresh_failed);
            stateTextView.setText(R.string.refresh_fail);
        }
        // DONE blocks new pulls until the delayed reset, because moves only act in INIT or
        // RELEASE_TO_REFRESH.
        state = DONE;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A zero offset lets onLayout, which changeState requests, move the head back out
                // of sight.
                pullDownY = 0;
                changeState(INIT);
            }
        }, 1000);
    }

    private void changeState(int to) {
        state = to;
        switch (state) {
            case INIT:
                stateImageView.setVisibility(View.GONE);
                pullView.setVisibility(View.VISIBLE);
                pullView.setRotation(0);
                stateTextView.setText(R.string.pull_to_refresh);
                break;
            case RELEASE_TO_REFRESH:
                pullView.setRotation(180);
                stateTextView.setText(R.string.release_to_refresh);
                break;
            case REFRESHING:
                pullView.setVisibility(View.GONE);
                refreshingView.setVisibility(View.VISIBLE);
                stateTextView.setText(R.string.refreshing);
                break;
        }
        requestLayout();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The layout pulls only while idle or armed, and only while the content reports
                // that it is at its top. Otherwise the move passes to the children unchanged.
                if ((state == INIT || state == RELEASE_TO_REFRESH) && ((Pullable) contentView).canPullDown()) {
                    // Example: a drag from 10 to 410 gives a pull of 200 pixels. An upward drag is
                    // clamped to 0.
                    pullDownY = Math.max(0, (ev.getY() - downY) / RATIO);
                    if (pullDownY > 0) {
                        // The pull arms at exactly the head's height, so a 200 pixel pull arms any
                        // head up to 200 pixels tall.
                        changeState(pullDownY >= headView.getMeasuredHeight() ? RELEASE_TO_REFRESH : INIT);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (state == RELEASE_TO_REFRESH) {
                    // Snaps the offset to show the whole head while refreshing.
                    pullDownY = headView.getMeasuredHeight();
                    changeState(REFRESHING);
                    listener.onRefresh(this);
                } else if (state == INIT && pullDownY > 0) {
                    // A short pull springs back without refreshing.
                    pullDownY = 0;
                    requestLayout();
                }
                break;
        }
        // Down and up events, and any move not consumed above, still reach the children.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int offset = (int) pullDownY;
        // The head's bottom edge sits at the offset, so at zero the head lies wholly above the
        // view's top.
        headView.layout(0, offset - headView.getMeasuredHeight(), headView.getMeasuredWidth(), offset);
        contentView.layout(0, offset, contentView.getMeasuredWidth(), offset + contentView.getMeasuredHeight());
    }
}
