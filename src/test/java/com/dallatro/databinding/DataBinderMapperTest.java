/*
 * Checks the app's data-binding mapper against every layout resource. Each layout the mapper knows
 * is inflated with DataBindingUtil under the app theme. It must produce a binding class named
 * after the layout in camel case with BindingImpl appended. Exactly 39 layouts must be mapped.
 */
package com.dallatro.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dallatro.DataBinderMapperImpl;
import com.dallatro.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    /** Every layout the app's mapper names inflates through DataBindingUtil into its own Impl. */
    @Test
    public void everyMappedLayoutInflatesIntoItsImpl() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // The app theme is wrapped around the application context so that layouts using theme
        // attributes can inflate.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        int mapped = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            // The mapper knows a layout by the tag layout/<name>_0 and returns 0 for any other
            // tag; those layouts are skipped.
            if (mapper.getLayoutId("layout/" + name + "_0") == 0) continue;
            mapped++;
            // attachToRoot is false, so the parent only supplies layout params.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), parent, false);
            StringBuilder impl = new StringBuilder();
            // For example, activity_main gives ActivityMain, so the expected class is
            // ActivityMainBindingImpl.
            for (String part : name.split("_")) {
                impl.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name, impl + "BindingImpl", binding.getClass().getSimpleName());
        }
        // The count catches a layout added to or dropped from data binding.
        assertEquals(39, mapped);
    }
}
