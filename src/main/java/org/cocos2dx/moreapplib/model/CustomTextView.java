/*
 * Extends the AppCompat text view so a layout can pick a font file from the app's assets through a
 * custom fontname attribute. The constructors that receive attributes read that attribute and load
 * the typeface, and callers can switch fonts later through setTypeFace.
 */
package org.cocos2dx.moreapplib.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import org.cocos2dx.lib.R;

public class CustomTextView extends AppCompatTextView {
    /**
     * Built from code without attributes, so no font is loaded until setTypeFace is called.
     */
    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        style(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        style(context, attrs);
    }

    private void style(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        String fontName = typedArray.getString(R.styleable.CustomTextView_fontname);
        // Recycled right after the string is read, since the font name is already copied out.
        typedArray.recycle();
        setTypeFace(fontName);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setTypeFace(String fontName) {
        // A null name, as when the attribute is absent, keeps the current typeface.
        // Typeface.createFromAsset throws if the asset path does not exist.
        if (fontName != null) {
            Typeface face =
                    Typeface.createFromAsset(getContext().getAssets(),
                            fontName);
            this.setTypeface(face);
            invalidate();
        }
    }
}
