package soul;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One detected monster of the Halloween game (action 4 / event 97, mode 1), drawn as a plain coloured
 * disc (the colour follows the soul's avatar string). {@link #start()} lets it cross its parent once;
 * at the end it calls the record listener (the game then sends the detect request); the result is
 * shown by {@link #showScore(int)} ("+n", or "0" for a miss), after which the view removes itself.
 */
public class SoulView extends android.view.View {

    /** Called once the soul's flight has ended. */
    public interface OnRecordListener {
        void onRecord();
    }

    private static final long FLIGHT_MS = 1500;
    private static final long SCORE_MS = 1000;

    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int sizePx;
    @Nullable
    private ViewGroup parent;
    @Nullable
    private OnRecordListener onRecordListener;
    @Nullable
    private String scoreText;

    public SoulView(Context context) {
        super(context);
        sizePx = (int) (48 * context.getResources().getDisplayMetrics().density);
        discPaint.setColor(Color.rgb(120, 60, 160));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(sizePx / 3f);
    }

    /** The soul's avatar; only its text picks the disc colour. */
    public void setIcon(@Nullable String icon) {
        if (icon != null) {
            int h = icon.hashCode();
            discPaint.setColor(Color.rgb(80 + (h & 0x7f), 40 + ((h >> 8) & 0x7f), 80 + ((h >> 16) & 0x7f)));
        }
        invalidate();
    }

    /** Adds this view to {@code parent}. */
    public void setParent(@NonNull ViewGroup parent) {
        this.parent = parent;
        parent.addView(this, new ViewGroup.LayoutParams(sizePx, sizePx));
    }

    public void setOnRecordListener(@Nullable OnRecordListener listener) {
        this.onRecordListener = listener;
    }

    /** Moves the disc across the parent's width, then calls the record listener. */
    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(FLIGHT_MS);
        animator.addUpdateListener(a -> {
            int width = parent != null ? parent.getWidth() : 0;
            setTranslationX((float) a.getAnimatedValue() * Math.max(0, width - sizePx));
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onRecordListener != null) {
                    onRecordListener.onRecord();
                }
            }
        });
        animator.start();
    }

    /** Shows the points won ("0" = missed) and removes the view a second later. */
    public void showScore(int score) {
        scoreText = score > 0 ? "+" + score : "0";
        invalidate();
        postDelayed(this::removeSelf, SCORE_MS);
    }

    private void removeSelf() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, discPaint);
        if (scoreText != null) {
            canvas.drawText(scoreText, getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }
}
