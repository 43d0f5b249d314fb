/*
 * Holds direct references to sixteen views of a form-style layout, among them two EditText inputs,
 * five ImageViews and a StrokeGradientText, plus one bindable click handler. The class is
 * abstract: a concrete subclass finds the views, passes them up through the constructor and
 * implements setClickHandler. Callers reach the views through the public final fields instead of
 * looking them up by id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ApplyFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final android.widget.LinearLayout formLayout;
    @NonNull
    public final android.widget.EditText nameInput;
    @NonNull
    public final android.widget.LinearLayout submitLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.ImageView clearImage;
    @NonNull
    public final android.widget.ImageView eyeImage;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.widget.ImageView closeImage;
    @NonNull
    public final android.widget.RelativeLayout panelLayout;
    @NonNull
    public final com.drabenix.live.widget.StrokeGradientText strokeText;
    @NonNull
    public final android.widget.EditText codeInput;
    /**
     * Bindable handler for the layout's clicks. It is protected so the implementing subclass can
     * assign and read it, and it starts null until a handler is supplied.
     */
    @Bindable
    protected com.drabenix.live.fragment.apply.ApplyFragment.ClickHandler mClickHandler;

    /**
     * Views arrive strictly by position and many share a type: five ImageViews, three TextViews,
     * two EditTexts, two LinearLayouts and two RelativeLayouts. A subclass that swaps two
     * same-typed arguments still compiles but wires fields to the wrong views. _localFieldCount is
     * the number of observable fields the subclass watches, and it goes straight to
     * ViewDataBinding.
     */
    protected ApplyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backImage
        , android.widget.RelativeLayout headerLayout
        , android.widget.LinearLayout formLayout
        , android.widget.EditText nameInput
        , android.widget.LinearLayout submitLayout
        , android.widget.TextView titleText
        , android.view.View dividerView
        , android.widget.ImageView avatarImage
        , android.widget.TextView hintText
        , android.widget.ImageView clearImage
        , android.widget.ImageView eyeImage
        , android.widget.TextView errorText
        , android.widget.ImageView closeImage
        , android.widget.RelativeLayout panelLayout
        , com.drabenix.live.widget.StrokeGradientText strokeText
        , android.widget.EditText codeInput
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.headerLayout = headerLayout;
        this.formLayout = formLayout;
        this.nameInput = nameInput;
        this.submitLayout = submitLayout;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.avatarImage = avatarImage;
        this.hintText = hintText;
        this.clearImage = clearImage;
        this.eyeImage = eyeImage;
        this.errorText = errorText;
        this.closeImage = closeImage;
        this.panelLayout = panelLayout;
        this.strokeText = strokeText;
        this.codeInput = codeInput;
    }
    public abstract void setClickHandler(@Nullable com.drabenix.live.fragment.apply.ApplyFragment.ClickHandler ClickHandler);
}
