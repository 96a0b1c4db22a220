/*
 * Robolectric tests for MainActivity, whose six category labels can be tapped, dragged and
 * scattered across a 2 x 3 grid. NATIVE graphics mode gives real view sizes, which assertScattered
 * divides by. setUp idles 1100 ms after setup, so every task posted with a delay up to that long
 * has run before a test starts. The tests cover opening each section, shuffling and dragging the
 * labels, and the exit dialog that back opens.
 */
package org.vv.brainTwister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.vv.brainTwister.TestUtil.idleFor;
import static org.vv.brainTwister.TestUtil.nextStarted;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each test starts from a fully settled screen, with the labels already placed.
        idleFor(1100);
    }

    @Test
    public void eachLabelOpensItsSectionsCatalog() {
        int[] ids = {R.id.tvNJ, R.id.tvZS, R.id.tvXH, R.id.tvRKL, R.id.tvMY, R.id.tvGX};
        String[] names = {"脑筋急转弯", "知识问答", "笑话", "绕口令", "谜语", "国学经典"};
        for (int i = 0; i < ids.length; i++) {
            TextView label = activity.findViewById(ids[i]);
            assertEquals(names[i], label.getText().toString());
            // A real down and up touch is used, not performClick. It must start CatelogActivity
            // with the label's text as the "name" extra.
            TestUtil.tap(label);
            assertEquals(names[i], nextStarted(activity, CatelogActivity.class).getStringExtra("name"));
        }
        // The about button opens InfoMenuActivity.
        activity.findViewById(R.id.btn_about).performClick();
        nextStarted(activity, InfoMenuActivity.class);
    }

    /** Six labels in six different cells of the 2 x 3 grid. */
    private void assertScattered(View[] labels) {
        View root = activity.findViewById(R.id.root);
        boolean[] cells = new boolean[6];
        for (View label : labels) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) label.getLayoutParams();
            // A margin ranges over the free space (root width minus label width), and the formula
            // splits that range into two halves. With 800 px free, margin 399 gives 400*2/800 = 1
            // and margin 398 gives 399*2/800 = 0.
            int column = (lp.leftMargin + 1) * 2 / (root.getWidth() - label.getWidth());
            // Rows use the same rule with three bands over the free height.
            int row = (lp.topMargin + 1) * 3 / (root.getHeight() - label.getHeight());
            // Six labels setting six different cells means no two share a cell.
            cells[row * 2 + column] = true;
        }
        for (boolean cell : cells) {
            assertTrue(cell);
        }
    }

    /**
     * Sets the margins directly, then idles 10 ms so the layout change is applied before anything
     * is measured.
     */
    private static void moveTo(View label, int left, int top) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) label.getLayoutParams();
        lp.leftMargin = left;
        lp.topMargin = top;
        label.setLayoutParams(lp);
        idleFor(10);
    }

    @Test
    public void shuffleScattersAndDragMovesWithoutOpening() {
        View[] labels = {activity.findViewById(R.id.tvNJ), activity.findViewById(R.id.tvZS), activity.findViewById(R.id.tvXH),
                activity.findViewById(R.id.tvRKL), activity.findViewById(R.id.tvMY), activity.findViewById(R.id.tvGX)};
        assertScattered(labels);
        // All labels are first piled at the top-left, so only the shuffle can scatter them again.
        for (View label : labels) {
            moveTo(label, 0, 0);
        }
        activity.findViewById(R.id.btn_anim).performClick();
        // 600 ms of idling lets the shuffle finish before the cells are checked.
        idleFor(600);
        assertScattered(labels);

        View label = labels[0];
        moveTo(label, 10, 10);
        long now = SystemClock.uptimeMillis();
        // The finger goes down at (5,5) and moves to (35,25), a shift of (30,20) from margins
        // (10,10). The label must end at (40,30).
        label.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        label.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 35, 25, 0));
        label.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 35, 25, 0));
        assertEquals(40, ((ViewGroup.MarginLayoutParams) label.getLayoutParams()).leftMargin);
        assertEquals(30, ((ViewGroup.MarginLayoutParams) label.getLayoutParams()).topMargin);
        // A drag must not count as a tap, so no section opens.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private AlertDialog backDialog() {
        // Back is sent through onKeyDown, which must show the exit dialog.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backOpensTheExitDialog() {
        AlertDialog dialog = backDialog();
        // The negative button only closes the dialog; the activity keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(1);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        backDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idleFor(1);
        // The neutral button opens a view intent for the app's own store page and does not finish
        // the activity.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=org.vv.brainTwister", store.getDataString());
        assertFalse(activity.isFinishing());

        // Only the positive button finishes the activity.
        backDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(1);
        assertTrue(activity.isFinishing());
    }
}
