/*
 * Checks that CustomTextView loads its typeface from an asset path, given either by the fontname
 * attribute or by setTypeFace. When neither is set, it keeps a plain TextView's default typeface.
 */
package org.cocos2dx.moreapplib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import org.cocos2dx.lib.R;
import org.cocos2dx.moreapplib.model.CustomTextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomTextViewTest {
    private static final String FONT = "fonts/DejaVuSansMono-Oblique.ttf";

    @Test
    public void fontnameAttributeAndSetTypeFaceApplyTheAssetFont() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomTextView plain = new CustomTextView(activity, Robolectric.buildAttributeSet().build());
        // Without the attribute, the typeface equals the default of an ordinary TextView.
        assertEquals(new TextView(activity).getTypeface(), plain.getTypeface());

        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.fontname, FONT).build();
        CustomTextView view = new CustomTextView(activity, attrs);
        Typeface font = view.getTypeface();
        // Robolectric's shadow records the asset path as the family name, which is how the test
        // tells which font was loaded.
        assertEquals(FONT, shadowOf(font).getFontDescription().getFamilyName());
        // A null path leaves the current typeface unchanged.
        view.setTypeFace(null);
        assertEquals(font, view.getTypeface());

        plain.setTypeFace(FONT);
        assertEquals(FONT, shadowOf(plain.getTypeface()).getFontDescription().getFamilyName());
    }
}
