/*
 * Abstract binding for a dialog holding a close image, a divider, a title, a RelativeLayout and a
 * web view, plus a bindable dialogData object of type WebDialog.JsInterface. The constructor only
 * stores the five views, and setDialogData is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.widget.H5WebView;
import com.drabenix.live.widget.ScaleImageView;

public abstract class WebDialogBinding extends ViewDataBinding {
    @NonNull
    public final ScaleImageView closeImage;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final H5WebView webView;
    @Bindable
    protected com.drabenix.live.dialog.WebDialog.JsInterface dialogData;

    protected WebDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ScaleImageView closeImage
            , View divider
            , TextView titleText
            , RelativeLayout rootLayout
            , H5WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.divider = divider;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.webView = webView;
    }

    public abstract void setDialogData(@Nullable com.drabenix.live.dialog.WebDialog.JsInterface DialogData);
}
