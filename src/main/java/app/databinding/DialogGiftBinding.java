/*
 * Base class for the pay option dialog binding. It stores thirteen views as public final fields
 * and declares the actions handler, which a subclass sets through setActions. Most of the fields
 * are @NonNull, but layoutRoot, layoutLeft and layoutRight are @Nullable. GiftDialogBinding passes
 * null for layoutLeft and layoutRight, so callers must check those fields before using them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogGiftBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.drabenix.live.dialog.PayOptionDialog.PayOptionClickHandler mActions;

    // values
    @NonNull
        public final android.widget.ImageView imageClose;
    @NonNull
        public final android.widget.TextView textTitle;
    @NonNull
        public final android.widget.ImageView imageTop;
    @NonNull
        public final android.widget.ImageView imageBottom;
    @Nullable
        public final android.widget.RelativeLayout layoutRoot;
    @NonNull
        public final android.widget.LinearLayout layoutContent;
    @NonNull
        public final android.widget.LinearLayout layoutButtons;
    @Nullable
        public final androidx.appcompat.widget.LinearLayoutCompat layoutLeft;
    @Nullable
        public final androidx.appcompat.widget.LinearLayoutCompat layoutRight;
    @NonNull
        public final android.widget.LinearLayout layoutFooter;
    @NonNull
        public final android.widget.RelativeLayout layoutBody;
    @NonNull
        public final android.widget.TextView textMessage;
    @NonNull
        public final android.widget.ImageView imageIcon;

    // variables setter and getter
    public abstract void setActions(@Nullable com.drabenix.live.dialog.PayOptionDialog.PayOptionClickHandler actions);

    protected DialogGiftBinding(Object bindingComponent, View root, int localFieldCount,
        ImageView imageClose,
        TextView textTitle,
        ImageView imageTop,
        ImageView imageBottom,
        android.widget.RelativeLayout layoutRoot,
        android.widget.LinearLayout layoutContent,
        android.widget.LinearLayout layoutButtons,
        androidx.appcompat.widget.LinearLayoutCompat layoutLeft,
        androidx.appcompat.widget.LinearLayoutCompat layoutRight,
        android.widget.LinearLayout layoutFooter,
        android.widget.RelativeLayout layoutBody,
        android.widget.TextView textMessage,
        ImageView imageIcon) {
        // Each view is stored under its parameter; the subclass decides which array slot fills
        // each parameter.
        super(bindingComponent, root, localFieldCount);
        this.imageClose = imageClose;
        this.textTitle = textTitle;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.layoutRoot = layoutRoot;
        this.layoutContent = layoutContent;
        this.layoutButtons = layoutButtons;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.layoutFooter = layoutFooter;
        this.layoutBody = layoutBody;
        this.textMessage = textMessage;
        this.imageIcon = imageIcon;
    }
}
