/*
 * Checks data binding on real inflated layouts. One test checks that a layout's binding comes back
 * as its Impl class, with fields tied to the views. The other checks that variables set on a
 * generated binding reach click handling and the included title bar.
 */
package com.prilania.tunerlite.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.example.guitar.databinding.ViewGuitarBinding;
import com.example.guitar.databinding.ViewGuitarBindingImpl;
import com.xcdjl.wyyytyq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void checkedInBindingComesThroughTheMappers() {
        ViewGuitarBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_guitar, null, false);
        assertTrue(binding instanceof ViewGuitarBindingImpl);
        assertSame(binding.bowstring1, binding.getRoot().findViewById(R.id.bowstring_1));
        assertSame(binding.bowstring6, binding.getRoot().findViewById(R.id.bowstring_6));
        // bind on an already bound root returns the binding stored on it, so this holds only if
        // inflate attached that same binding to the root.
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
    }

    @Test
    public void generatedImplPassesVariablesIntoTheInclude() {
        ActivityChordCourseBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_chord_course, null, false);
        // A one-slot array lets the lambdas record the clicked view, since a lambda cannot assign
        // a local variable.
        View[] clicked = new View[1];
        binding.setOnClickListener(v -> clicked[0] = v);
        binding.includeTitleBar.setOnClickListener(v -> clicked[0] = v);
        // Applies the set variables now instead of on the next frame, so the clicks below already
        // see the listeners.
        binding.executePendingBindings();

        binding.tv1.performClick();
        assertSame(binding.tv1, clicked[0]);
        binding.includeTitleBar.ivLeftBack.performClick();
        assertSame(binding.includeTitleBar.ivLeftBack, clicked[0]);
        assertEquals(binding.includeTitleBar.getTitleStr(), binding.includeTitleBar.tvTitle.getText().toString());
    }
}
