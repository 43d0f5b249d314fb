/*
 * Holds the views of a dialog layout: five text views and three recycler lists, all stored once in
 * the constructor. Its only variable is a CityPickerDialog ConfirmHandler, and a subclass
 * implements setItem to store it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView textOne;
    @NonNull
    public final android.widget.TextView textTwo;
    @NonNull
    public final android.widget.TextView textThree;
    @NonNull
    public final android.widget.TextView textFour;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listOne;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listTwo;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listThree;
    @NonNull
    public final android.widget.TextView textFive;
    @Bindable
    protected com.drabenix.live.dialog.CityPickerDialog.ConfirmHandler mItem;

    protected DialogListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textOne
        , android.widget.TextView textTwo
        , android.widget.TextView textThree
        , android.widget.TextView textFour
        , androidx.recyclerview.widget.RecyclerView listOne
        , androidx.recyclerview.widget.RecyclerView listTwo
        , androidx.recyclerview.widget.RecyclerView listThree
        , android.widget.TextView textFive
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.listThree = listThree;
        this.textFive = textFive;
    }
    /**
     * Null is allowed by the annotation.
     */
    public abstract void setItem(@Nullable com.drabenix.live.dialog.CityPickerDialog.ConfirmHandler Item);
}
