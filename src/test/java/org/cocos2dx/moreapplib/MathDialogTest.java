/*
 * Drives the adult-check dialog of ShowCaseData, which shows two operands and three options. A tap
 * turns the option green or red, and the dialog closes 300 ms later. The listener is called only
 * for the right sum, and a wrong tap shows a toast.
 */
package org.cocos2dx.moreapplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.cocos2dx.lib.R;
import org.cocos2dx.moreapplib.controller.ShowCaseData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MathDialogTest {
    /**
     * Counts listener calls across both taps of one test.
     */
    private int correct;

    /** Shows the dialog and taps the sum, or an answer that is not the sum. */
    private void tap(Activity activity, boolean right) {
        // Each call builds a new dialog, and getLatestDialog returns the one just shown.
        new ShowCaseData().getInstance(activity).showDialogMath(() -> correct++);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Are you Adult?", shadowOf(dialog).getTitle());
        int sum = Integer.parseInt(((TextView) dialog.findViewById(R.id.tvOp1)).getText().toString())
                + Integer.parseInt(((TextView) dialog.findViewById(R.id.tvOp2)).getText().toString());
        for (int id : new int[]{R.id.tvOpt1, R.id.tvOpt2, R.id.tvOpt3}) {
            TextView option = dialog.findViewById(id);
            // Taps the first option whose match with the sum equals right. For example, operands 3
            // and 4 with options 7, 5 and 9 tap 7 when right is true and 5 when it is false.
            if ((Integer.parseInt(option.getText().toString()) == sum) == right) {
                option.performClick();
                int color = ((ColorDrawable) option.getBackground()).getColor();
                assertEquals(right ? Color.GREEN : Color.RED, color);
                break;
            }
        }
        // The dialog must still be showing after 299 ms and be gone one ms later, which pins the
        // close delay at 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sumPassesAndWrongAnswerFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        tap(activity, true);
        assertEquals(1, correct);
        assertEquals(0, ShadowToast.shownToastCount());

        tap(activity, false);
        assertEquals(1, correct);
        assertEquals(activity.getString(R.string.mathoperationfailmsg), ShadowToast.getTextOfLatestToast());

        ShadowDialog.reset();
        // A null listener shows no dialog at all.
        new ShowCaseData().getInstance(activity).showDialogMath(null);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
