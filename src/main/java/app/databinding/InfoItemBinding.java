package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.nodemedia.R;

public class InfoItemBinding extends ItemIconBinding {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

        @Nullable
        private static final SparseIntArray VIEW_IDS;

        @NonNull
        private final android.widget.RelativeLayout rootLayout;
        private long dirtyFlags = -1L;

        public InfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
                this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, VIEW_IDS));
        }

        static {
                // Slots 1 to 6 mix ids from the app's R class and from cn.nodemedia.R; the icon,
                // title and info ids come from the latter.
                VIEW_IDS = new SparseIntArray();
                VIEW_IDS.put(com.drabenix.live.R.id.info_bottom_divider, 1);
                VIEW_IDS.put(R.id.icon, 2);
                VIEW_IDS.put(R.id.title, 3);
                VIEW_IDS.put(R.id.info, 4);
                VIEW_IDS.put(com.drabenix.live.R.id.info_icon, 5);
                VIEW_IDS.put(com.drabenix.live.R.id.info_top_divider, 6);
        }

        @Override
        protected void executeBindings() {
                synchronized (this) {
                        this.dirtyFlags = 0;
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
                        dirtyFlags = 0x1L;
                }
                requestRebind();
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
                boolean variableSet = true;
                return variableSet;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                return false;
        }

        private InfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // The superclass takes the views in a different order than their slots: info icon
                // (5), top divider (6), bottom divider (1), icon (2), info text (4), title (3).
                // Changing one order without the other casts or assigns the wrong view.
                super(bindingComponent, root, 0
                        , (android.widget.ImageView) bindings[5]
                        , (android.view.View) bindings[6]
                        , (android.view.View) bindings[1]
                        , (android.widget.ImageView) bindings[2]
                        , (android.widget.TextView) bindings[4]
                        , (android.widget.TextView) bindings[3]
                );
                this.rootLayout = (android.widget.RelativeLayout) bindings[0];
                this.rootLayout.setTag(null);
                setRootTag(root);
                invalidateAll();
        }

}
