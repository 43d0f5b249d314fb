package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drabenix.live.bean.Address;
import com.drabenix.live.R;
import databinding.AddressLayoutBinding;

public class AddressBinding extends AddressLayoutBinding {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

        /**
         * Maps view ids to slots 5 to 8 of the array mapBindings returns; slot 0 is read as the
         * root layout and slots 1 to 4 as the four text views.
         */
        @Nullable
        private static final SparseIntArray VIEW_IDS;

        @NonNull
        private final android.widget.RelativeLayout rootLayout;
        /**
         * Starts at -1 so every bit is set and hasPendingBindings reports true until the first
         * executeBindings; bit 0x1 means a new address, bit 0x2 means invalidateAll.
         */
        private long dirtyFlags = -1L;

        public AddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
                this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDED_LAYOUTS, VIEW_IDS));
        }

        static {
                VIEW_IDS = new SparseIntArray();
                VIEW_IDS.put(R.id.divider_top, 5);
                VIEW_IDS.put(R.id.default_check, 6);
                VIEW_IDS.put(R.id.delete_button, 7);
                VIEW_IDS.put(R.id.edit_button, 8);
        }

        @Override
        protected void executeBindings() {
                long dirtyFlags = 0;
                // Copies and clears the flags under the lock, so a setter running during the bind
                // sets fresh bits and causes another pass instead of being lost.
                synchronized (this) {
                        dirtyFlags = this.dirtyFlags;
                        this.dirtyFlags = 0;
                }

                String addressFull = null;
                String addressTitle = null;
                String addressName = null;
                Address address = this.address;
                String addressMobile = null;

                // Either bit (0x1 or 0x2) forces the address to be reread; with a null address all
                // four strings stay null and the text views are cleared.
                if ((dirtyFlags & 3L) != 0) {


                        if (address != null) {
                                // read address.title
                                addressTitle = address.getTitle();
                                // read address.name
                                addressName = address.getName();
                                // read address.mobile
                                addressMobile = address.getMobile();
                                // read address.full
                                addressFull = address.getFull();
                        }
                }
                if ((dirtyFlags & 0x3L) != 0) {

                        TextViewBindingAdapter.setText(this.fullText, addressFull);
                        TextViewBindingAdapter.setText(this.mobileText, addressMobile);
                        TextViewBindingAdapter.setText(this.nameText, addressName);
                        TextViewBindingAdapter.setText(this.tagView, addressTitle);
                }
        }

        @Override
        public boolean hasPendingBindings() {
                synchronized (this) {
                        if (dirtyFlags != 0) {
                                return true;
                        }
                }
                return false;
        }

        @Override
        public void invalidateAll() {
                synchronized (this) {
                        // Sets 0x2 rather than 0x1, which the 3L mask in executeBindings still
                        // catches, so all four views refresh.
                        dirtyFlags = 0x2L;
                }
                requestRebind();
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
                boolean variableSet = true;
                // Only variable id 2 is taken; any other id returns false to show this binding
                // does not hold it.
                if (2 == variableId) {
                        setAddress((Address) variable);
                } else {
                        variableSet = false;
                }
                return variableSet;
        }

        @Override
        public void setAddress(@Nullable Address Address) {
                this.address = Address;
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                // Notifies property id 2 first; the text views change only when the requested
                // rebind runs, not inside this call.
                notifyPropertyChanged(2);
                super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                return false;
        }

        private AddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                super(bindingComponent, root, 0
                        , (android.widget.ImageView) bindings[6]
                        , (com.drabenix.live.widget.StrokeGradientText) bindings[7]
                        , (android.view.View) bindings[5]
                        , (com.drabenix.live.widget.StrokeGradientText) bindings[8]
                        , (android.widget.TextView) bindings[4]
                        , (android.widget.TextView) bindings[3]
                        , (android.widget.TextView) bindings[2]
                        , (android.widget.TextView) bindings[1]
                );
                // Clears the tags of the four text views and the root, then sets the root tag and
                // invalidates so the first bind fills every text view.
                this.fullText.setTag(null);
                this.rootLayout = (android.widget.RelativeLayout) bindings[0];
                this.rootLayout.setTag(null);
                this.mobileText.setTag(null);
                this.nameText.setTag(null);
                this.tagView.setTag(null);
                setRootTag(root);
                invalidateAll();
        }

}
