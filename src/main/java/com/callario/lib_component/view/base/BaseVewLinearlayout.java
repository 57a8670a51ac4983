/*
 * LinearLayout base for component views that restyle a root view from a ContentStyle and filter
 * touch moves by a chosen scroll direction. setScrollOrientation sets the flags that
 * dispatchTouchEvent reads, and until it is called both are false, so every event takes the plain
 * dispatch path. Down events record the tracked pointer and its start point. Move events are
 * measured from that point against a fixed slop, and once a horizontal drag wins, an enclosing
 * RecyclerView is asked not to intercept.
 */
package com.callario.lib_component.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorverel.app.lib_common_ui.utils.CreateDrawabeUtils;
import com.callario.lib_component.bean.element.ContentStyle;

public abstract class BaseVewLinearlayout extends LinearLayout implements BaseVewImp {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    /**
     * Distance in pixels that a move must exceed along the allowed axis before it is passed on; it
     * is fixed at 8.
     */
    private int mTouchSlop = 8;
    private boolean canScrollHorizontally = false;
    private boolean canScrollVertically = false;
    /**
     * Start point and pointer id of the tracked gesture, rewritten on each down or pointer-down.
     */
    private int mInitialTouchX,mInitialTouchY,mScrollPointerId;
    private String viewId;

    public BaseVewLinearlayout(Context context) {
        super(context);
    }
    public BaseVewLinearlayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    public BaseVewLinearlayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public BaseVewLinearlayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * page: 当前view列表需求,滚动方向.
     * orientation  0 水平  1 垂直
     */
    public void setScrollOrientation(int orientation) {
        // Only 0 selects horizontal; any other value, not just 1, selects vertical.
        if (orientation == HORIZONTAL) {
            canScrollHorizontally = true;
            canScrollVertically = false;
        }else{
            canScrollVertically = true;
            canScrollHorizontally = false;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    public void setViewBackGroundColor(int color) {
        this.setBackgroundColor(color);
    }

    public String getViewId() {
        return viewId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    //更新主布局style
    public void updateRootLayout(ContentStyle contentStyle, View rootView){
        if(contentStyle!=null) {
            // Replaces any layout params rootView had with full width and wrapped height, and the
            // left and right margins share one value.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = contentStyle.getMargin_top();
            lp.leftMargin = contentStyle.getMargin_left_and_right();
            lp.rightMargin = contentStyle.getMargin_left_and_right();
            lp.bottomMargin = contentStyle.getMargin_bottom();
            rootView.setLayoutParams(lp);
            int bg_color = contentStyle.getBg_color();
            int border_radio_top = contentStyle.getBorder_radio_top();
            int border_radio_bottom = contentStyle.getBorder_radio_bottom();
            // The color appears twice, and the first four radius entries take the top radius while
            // the last four take the bottom one, so top and bottom corners can round differently.
            int colors[] = {bg_color,bg_color};
            float[] radius = { border_radio_top, border_radio_top, border_radio_top, border_radio_top, border_radio_bottom, border_radio_bottom, border_radio_bottom, border_radio_bottom};
            rootView.setBackground(CreateDrawabeUtils.CreateGradientDrawable(colors,radius));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        final int action = e.getActionMasked();
        final int actionIndex = e.getActionIndex();
        if (canScrollHorizontally || canScrollVertically) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    mScrollPointerId = e.getPointerId(0);
                    // Adding 0.5 before the int cast rounds a non-negative coordinate to the
                    // nearest pixel.
                    mInitialTouchX = (int) (e.getX() + 0.5f);
                    mInitialTouchY = (int) (e.getY() + 0.5f);
                    return super.dispatchTouchEvent(e);
                case MotionEvent.ACTION_POINTER_DOWN:
                    // A second finger becomes the tracked pointer, so later moves are measured
                    // from where it touched down.
                    mScrollPointerId = e.getPointerId(actionIndex);
                    mInitialTouchX = (int) (e.getX(actionIndex) + 0.5f);
                    mInitialTouchY = (int) (e.getY(actionIndex) + 0.5f);
                    return super.dispatchTouchEvent(e);
                case MotionEvent.ACTION_MOVE: {
                    final int index = e.findPointerIndex(mScrollPointerId);
                    // If the tracked pointer is no longer in the event, the move is neither passed
                    // to children nor reported as handled.
                    if (index < 0) {
                        return false;
                    }
                    final int x = (int) (e.getX(index) + 0.5f);
                    final int y = (int) (e.getY(index) + 0.5f);
                    int dx = x - mInitialTouchX;
                    int dy = y - mInitialTouchY;
                    boolean startScroll = false;
                    // With slop 8, dx 12 and dy 5 pass both checks, so the drag counts as
                    // horizontal; dx 6 fails the slop and the move is dropped.
                    if (canScrollHorizontally && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                        startScroll = true;
                        try {
                            // Walks up the ancestors until it finds a RecyclerView. If there is
                            // none, the walk reaches a null parent, the exception is swallowed,
                            // and interception stays unchanged.
                            ViewParent parent = this;
                            do {
                                parent = parent.getParent();
                            } while (!(parent instanceof RecyclerView));
                            parent.requestDisallowInterceptTouchEvent(true);
                        } catch (Exception ignored) {
                        }
                    }
                    if (canScrollVertically && Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                        startScroll = true;
                    }
                    // Moves under the slop, or moves along the axis that is not allowed, never
                    // reach children and return false.
                    return startScroll && super.dispatchTouchEvent(e);
                }
            }
        }

        if(action== MotionEvent.ACTION_DOWN){
            super.dispatchTouchEvent(e);//按下事件分发两次
            return super.dispatchTouchEvent(e);
        }else{
            return super.dispatchTouchEvent(e);
        }
    }
}
