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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout that the app's binder mapper knows inflates through DataBindingUtil into its
 * binding, with each view field of the binding set (in portrait and, for the dialogs that have
 * one, in the landscape variant).
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    private static List<String> check(Context context, SparseIntArray layouts) throws Exception {
        List<String> faults = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < layouts.size(); i++) {
            int layoutId = layouts.keyAt(i);
            String name = context.getResources().getResourceEntryName(layoutId);
            ViewGroup parent = new FrameLayout(context);
            ViewDataBinding binding;
            try {
                binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
            } catch (RuntimeException e) {
                faults.add(name + ": " + e);
                continue;
            }
            if (binding == null) {
                faults.add(name + ": no binding");
                continue;
            }
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || !View.class.isAssignableFrom(f.getType())
                            || !Modifier.isFinal(f.getModifiers())) {
                        continue;
                    }
                    f.setAccessible(true);
                    if (f.get(binding) == null) {
                        faults.add(name + " (" + binding.getClass().getSimpleName() + "): " + f.getName() + " not set");
                    }
                }
            }
        }
        return faults;
    }

    private static SparseIntArray mapperLayouts() throws Exception {
        Field lookup = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        lookup.setAccessible(true);
        return (SparseIntArray) lookup.get(null);
    }

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        SparseIntArray layouts = mapperLayouts();
        assertTrue(layouts.size() >= 120);
        List<String> faults = check(context, layouts);

        RuntimeEnvironment.setQualifiers("land");
        SparseIntArray land = new SparseIntArray();
        land.put(R.layout.dialog_charge_game, 0);
        land.put(R.layout.dialog_choose_payment, 0);
        land.put(R.layout.dialog_exchange, 0);
        faults.addAll(check(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), land));

        assertTrue(String.join("\n", faults), faults.isEmpty());
    }
}
