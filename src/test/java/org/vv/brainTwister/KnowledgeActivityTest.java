/*
 * Robolectric tests for KnowledgeActivity, a quiz opened with id "1" whose three questions and
 * answers are in ANSWERS. A right answer shows a toast, hides the options and moves to a new
 * question after a delay. A wrong answer opens a dialog naming the right one. After the last
 * question a dialog offers a restart. The second test leaves the screen inside that last delay and
 * expects no dialog to appear afterwards.
 */
package org.vv.brainTwister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.vv.brainTwister.TestUtil.idleFor;
import static org.vv.brainTwister.TestUtil.text;
import static org.vv.brainTwister.TestUtil.waitFor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeActivityTest {
    /**
     * The tests assume these are all of quiz "1"'s questions: the second test answers
     * ANSWERS.size() questions to reach the end.
     */
    private static final Map<String, String> ANSWERS = new HashMap<>();

    static {
        ANSWERS.put("一年有几个季节？", "四个");
        ANSWERS.put("水在标准大气压下多少摄氏度沸腾？", "100度");
        ANSWERS.put("太阳从哪个方向升起？", "东方");
    }

    /** Taps the first option whose rightness is as asked, the way a finger presses it. */
    private static void choose(KnowledgeActivity activity, boolean right) {
        RadioGroup group = activity.findViewById(R.id.rdg_option);
        assertEquals(4, group.getChildCount());
        // The option texts are compared with the answer stored for the question on screen.
        String answer = ANSWERS.get(text(activity, R.id.tv));
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton option = (RadioButton) group.getChildAt(i);
            // Equality compared with right picks the first correct option when right is true, and
            // the first incorrect one otherwise. If none matches, nothing is clicked.
            if (option.getText().toString().equals(answer) == right) {
                option.setPressed(true);
                option.performClick();
                option.setPressed(false);
                return;
            }
        }
    }

    private static AlertDialog dialog() {
        // One millisecond of idling lets the dialog, posted to the main looper, appear before it
        // is read.
        idleFor(1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void rightAndWrongAnswersThenRestartAfterTheLast() {
        KnowledgeActivity activity = Robolectric.buildActivity(KnowledgeActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        waitFor(() -> text(activity, R.id.tv).length() > 0);
        String first = text(activity, R.id.tv);

        choose(activity, true);
        assertEquals("回答正确！", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // Options are hidden straight after a right answer, so nothing can be chosen during the
        // delay.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rdg_option).getVisibility());
        // Two seconds is enough to pass the delay before the next question, which must differ from
        // the first.
        idleFor(2000);
        String second = text(activity, R.id.tv);
        assertTrue(ANSWERS.containsKey(second) && !second.equals(first));

        choose(activity, false);
        AlertDialog wrong = dialog();
        assertEquals("回答错误，正确答案是：" + ANSWERS.get(second), shadowMessage(wrong));
        wrong.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(1);
        // Dismissing the wrong-answer dialog brings the options back, still for the second
        // question.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rdg_option).getVisibility());

        choose(activity, true);
        idleFor(2000);
        AlertDialog last = dialog();
        // After the third right answer and its delay, the end-of-quiz dialog appears instead of a
        // new question.
        assertEquals("已经是最后一题了", shadowMessage(last));
        last.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(1);
        // Confirming restarts the quiz on one of the same questions with a full set of four
        // options.
        assertTrue(ANSWERS.containsKey(text(activity, R.id.tv)));
        assertEquals(4, ((RadioGroup) activity.findViewById(R.id.rdg_option)).getChildCount());
    }

    @Test
    public void backRightAfterTheLastRightAnswerShowsNoDialog() {
        ActivityController<KnowledgeActivity> controller = Robolectric.buildActivity(KnowledgeActivity.class,
                new Intent().putExtra("id", "1")).setup();
        KnowledgeActivity activity = controller.get();
        waitFor(() -> text(activity, R.id.tv).length() > 0);
        for (int i = 0; i < ANSWERS.size(); i++) {
            choose(activity, true);
            // The first two answers get 2000 ms to advance. The last gets only 500 ms, so the
            // screen is left before its delayed step runs.
            idleFor(i < ANSWERS.size() - 1 ? 2000 : 500);
        }
        activity.findViewById(R.id.btn_left).performClick();
        controller.pause().stop().destroy();
        // The clock moves past that delay after destroy, and no alert dialog may have been shown.
        idleFor(2000);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static String shadowMessage(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }
}
