package com.zenvarix.uicomp.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resource5.ResourceIds;

/** The single input field as the protocol form uses it: a length limit, then the required check. */
@RunWith(RobolectricTestRunner.class)
public class SingleInputViewTest {

    @Test
    public void lengthLimitCutsInputAndEmptyFieldFailsValidation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SingleInputView input = new SingleInputView(activity);
        input.setInputFilter(new InputFilter[]{new InputFilter.LengthFilter(4)});

        assertFalse(input.validate());
        int errorColor = ((ColorDrawable) input.container.getBackground()).getColor();

        EditText field = input.findViewById(ResourceIds.tv_input);
        field.setText("123456");
        assertEquals("1234", input.getText());
        // typing puts the plain background back before validate runs again
        assertTrue(errorColor != ((ColorDrawable) input.container.getBackground()).getColor());
        assertTrue(input.validate());
    }
}
