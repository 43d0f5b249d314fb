/*
 * Turns touches on a four-arrow pad into direction codes for a listener: 0 up, 1 down, 2 left, 3
 * right, each paired with 0 for pressed or 1 for released. On every touch event the pad resets all
 * arrows to their idle icons and picks a quadrant from the touch point. It then releases the
 * previously reported direction, presses or releases the new one, and remembers it in
 * currentDirection. The listener has to be set before the first touch, because onTouchEvent calls
 * it without a null check and would otherwise throw a NullPointerException.
 */
package com.drabenix.live.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.drabenix.live.R;

import app.databinding.FourImageBaseBinding;

@SuppressLint("ClickableViewAccessibility")
public class DirectionController extends RelativeLayout {

    private FourImageBaseBinding binding;
    private OnDirectionListener listener;
    private final String logTag = getClass().getSimpleName();
    /**
     * Code of the last direction reported; it starts at 0, so the first touch first sends a
     * release for up.
     */
    private int currentDirection = 0;

    public DirectionController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Splits the view along its two diagonals through the point (w/2, w/2), with y flipped so that
     * up is positive. With width 200 and a touch at (150, 120), directionX is 50, directionY is
     * -20, diff is -70 and the sum is 30, so the result is RIGHT. Points lying exactly on a
     * diagonal fall through to LEFT.
     */
    private Direction resolveDirection(float x, float y) {
        float directionX = x - (getWidth() >> 1);
        float directionY =  (getWidth() >> 1) - y;
        float diff = directionY - directionX;
        if (diff > 0 && directionY + directionX > 0) {
            return Direction.UP;
        } else if (diff < 0 && directionY + directionX < 0) {
            return Direction.DOWN;
        } else if (diff < 0 && directionY + directionX > 0) {
            return Direction.RIGHT;
        }
        return Direction.LEFT;
    }

    public DirectionController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_direction_controller, this, true);
    }

    /**
     * Idle images: fourthImage is up, firstImage is down, thirdImage is left and secondImage is
     * right.
     */
    private void resetIcons() {
        binding.fourthImage.setImageResource(R.drawable.image_view_ic_arrow_top);
        binding.firstImage.setImageResource(R.drawable.image_view_ic_arrow_bottom);
        binding.thirdImage.setImageResource(R.drawable.image_view_ic_arrow_left);
        binding.secondImage.setImageResource(R.drawable.image_view_ic_arrow_right);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Clearing every arrow first means at most one arrow is shown active after this event.
        resetIcons();
        float x = e.getX();
        float y = e.getY();
        int action = e.getAction();
        Direction direction = resolveDirection(x, y);
        switch (direction) {
            case UP:
                // Each branch releases the previous direction before reporting the new one, so a
                // finger sliding from one arrow to another sends a release for the old code.
                // Holding one arrow repeats a release followed by a press of the same code on each
                // move.
                listener.onDirection(currentDirection, 1);
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        binding.fourthImage.setImageResource(R.drawable.image_view_ic_arrow_top_active);
                        listener.onDirection(0, 0);
                        break;
                    case MotionEvent.ACTION_UP:
                        listener.onDirection(0, 1);
                        break;
                    // Other actions, such as a cancel, send only the release of the previous
                    // direction and leave no arrow active.
                    default:
                        break;
                }
                currentDirection = 0;
                break;
            case DOWN:
                listener.onDirection(currentDirection, 1);
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        binding.firstImage.setImageResource(R.drawable.image_view_ic_arrow_bottom_active);
                        listener.onDirection(1, 0);
                        break;
                    case MotionEvent.ACTION_UP:
                        listener.onDirection(1, 1);
                        break;
                    default:
                        break;
                }
                currentDirection = 1;
                break;
            case LEFT:
                listener.onDirection(currentDirection, 1);
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        binding.thirdImage.setImageResource(R.drawable.image_view_ic_arrow_left_active);
                        listener.onDirection(2, 0);
                        break;
                    case MotionEvent.ACTION_UP:
                        listener.onDirection(2, 1);
                        break;
                    default:
                        break;
                }
                currentDirection = 2;
                break;
            case RIGHT:
                listener.onDirection(currentDirection, 1);
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        binding.secondImage.setImageResource(R.drawable.image_view_ic_arrow_right_active);
                        listener.onDirection(3, 0);
                        break;
                    case MotionEvent.ACTION_UP:
                        listener.onDirection(3, 1);
                        break;
                    default:
                        break;
                }
                currentDirection = 3;
                break;
            default:
                break;
        }
        // Always consuming the event keeps the rest of the gesture, including the final up, coming
        // to this view.
        return true;
    }

    public void setOnDirectionListener(OnDirectionListener listener) {
        this.listener = listener;
    }

    private enum Direction {
        UP,
        DOWN,
        LEFT,
        RIGHT
    }

    public interface OnDirectionListener {
        void onDirection(int old, int now);
    }

}
