/*
 * Abstract data-binding base that holds one TextView as a public final field, assigned in the
 * protected constructor after ViewDataBinding receives the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    protected TextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
