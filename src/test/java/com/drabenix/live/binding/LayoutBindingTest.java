/*
 * Inflates every layout listed in the generated DataBinderMapperImpl through DataBindingUtil and
 * checks the binding it produces. check records a fault for any layout that throws or gives no
 * binding. It also records in the shared fields map whether each final View field of the binding
 * was set. The test runs check in portrait, then for three dialogs in landscape, and only then
 * turns map entries that were never set into faults, so a field set in either configuration
 * passes. All faults are reported together in one assertion message.
 */
package com.drabenix.live.binding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.DataBinderMapperImpl;
import com.drabenix.live.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout that the app's binder mapper knows inflates through DataBindingUtil into its
 * binding, with each view field of the binding set (in portrait, or for the dialogs that have a
 * landscape variant, in one of the two).
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /** Layout name and view field, to whether any configuration of the layout set the field. */
    private final Map<String, Boolean> fields = new TreeMap<>();

    /**
     * Returns inflation faults only. Unset fields go to the fields map, which is read once every
     * configuration has been checked.
     */
    private List<String> check(Context context, SparseIntArray layouts) throws Exception {
        List<String> faults = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < layouts.size(); i++) {
            int layoutId = layouts.keyAt(i);
            String name = context.getResources().getResourceEntryName(layoutId);
            // A throwaway parent gives the layout its LayoutParams, and attach false keeps the
            // layout out of that parent.
            ViewGroup parent = new FrameLayout(context);
            ViewDataBinding binding;
            try {
                binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
            } catch (RuntimeException e) {
                // Walks to the root cause, because the inflater wraps the real failure. The fault
                // names that cause and its first stack frame.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                faults.add(name + ": " + cause + " at " + cause.getStackTrace()[0]);
                continue;
            }
            if (binding == null) {
                faults.add(name + ": no binding");
                continue;
            }
            // Climbs from the generated class up to ViewDataBinding, so the fields declared in the
            // binding's base class are checked as well as those in its Impl.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    // Only final instance fields of a View type count as the binding's view
                    // references; everything else is skipped.
                    if (Modifier.isStatic(f.getModifiers()) || !View.class.isAssignableFrom(f.getType())
                            || !Modifier.isFinal(f.getModifiers())) {
                        continue;
                    }
                    f.setAccessible(true);
                    // The key is the fault text itself. Merging with logicalOr keeps true once any
                    // configuration has set the field: for example, null in portrait and then set
                    // in landscape ends as true.
                    fields.merge(name + ": " + f.getName() + " not set", f.get(binding) != null, Boolean::logicalOr);
                }
            }
        }
        return faults;
    }

    private static SparseIntArray mapperLayouts() throws Exception {
        // The generated mapper keeps its layout ids as the keys of a private static
        // SparseIntArray; its values are not used here.
        Field lookup = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        lookup.setAccessible(true);
        return (SparseIntArray) lookup.get(null);
    }

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        SparseIntArray layouts = mapperLayouts();
        // A floor on the number of mapped layouts, so that an empty or shrunken lookup cannot make
        // the test pass without checking anything.
        assertTrue(layouts.size() >= 120);
        List<String> faults = check(context, layouts);

        // The qualifiers change the configuration for the rest of the test, so the landscape
        // context is built after this call.
        RuntimeEnvironment.setQualifiers("land");
        SparseIntArray land = new SparseIntArray();
        // Only the keys (layout ids) are iterated in check; the 0 values are unused.
        land.put(R.layout.dialog_charge_game, 0);
        land.put(R.layout.dialog_choose_payment, 0);
        land.put(R.layout.dialog_exchange, 0);
        faults.addAll(check(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), land));
        // a view that only one configuration of a layout has stays null in the other one
        fields.forEach((field, set) -> {
            if (!set) {
                faults.add(field);
            }
        });

        assertTrue(String.join("\n", faults), faults.isEmpty());
    }
}
