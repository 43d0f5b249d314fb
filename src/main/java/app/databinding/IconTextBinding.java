package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.nodemedia.R;

public class IconTextBinding extends ItemSummaryBinding {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

        @Nullable
        private static final SparseIntArray VIEW_IDS;

        private long dirtyFlags = -1L;

        public IconTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
                // Three slots: 0 is the root, 1 the icon, 2 the caption, matching VIEW_IDS and the
                // casts in the private constructor.
                this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEW_IDS));
        }

        static {
                VIEW_IDS = new SparseIntArray();
                VIEW_IDS.put(R.id.icon, 1);
                VIEW_IDS.put(com.drabenix.live.R.id.caption_text, 2);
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
                // Every id is reported as set without storing anything, since this binding has no
                // variable to hold.
                boolean variableSet = true;
                return variableSet;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                return false;
        }

        private IconTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                super(bindingComponent, root, 0
                        , (android.widget.LinearLayout) bindings[0]
                        , (android.widget.ImageView) bindings[1]
                        , (android.widget.TextView) bindings[2]
                );
                // container is the root view from slot 0, so this clears the root's tag before
                // setRootTag and the first invalidateAll.
                this.container.setTag(null);
                setRootTag(root);
                invalidateAll();
        }

}
