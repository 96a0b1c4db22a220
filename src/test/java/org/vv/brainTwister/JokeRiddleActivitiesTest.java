/*
 * Robolectric tests for the joke, tongue-twister, character-riddle and idiom-riddle screens, each
 * opened with an "id" extra. The open helper waits until btn_next is enabled. title cuts an
 * entry's heading from the shown text, shared presses share and returns the chooser's EXTRA_TEXT,
 * and walks checks next, previous and random against an expected list of titles.
 */
package org.vv.brainTwister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.vv.brainTwister.TestUtil.text;
import static org.vv.brainTwister.TestUtil.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class JokeRiddleActivitiesTest {

    private static <T extends Activity> T open(Class<T> screen, String id) {
        // setup() and then waitFor; the same readiness signal as the brain-teaser screen, applied
        // to any of the four classes.
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("id", id)).setup().get();
        waitFor(() -> activity.findViewById(R.id.btn_next).isEnabled());
        return activity;
    }

    /**
     * The heading is everything before the first blank line, so "吃葡萄\n\n吃葡萄不吐…" gives "吃葡萄". Text
     * without "\n\n" makes indexOf return -1, and substring then throws.
     */
    private static String title(String shown) {
        return shown.substring(0, shown.indexOf("\n\n"));
    }

    /** The text the share button hands to the chooser. */
    private static String shared(Activity activity) {
        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Next and previous walk the entries in file order with wrap-around; random stays among them. */
    private static void walks(Activity activity, List<String> titles) {
        // The walk begins from whatever entry is on screen, so the titles list must contain it.
        int start = titles.indexOf(title(text(activity, R.id.tv_content)));
        assertTrue(start >= 0);
        for (int i = 1; i <= titles.size(); i++) {
            activity.findViewById(R.id.btn_next).performClick();
            // With 3 titles and start 1, the next presses show titles 2, 0 and 1. After
            // titles.size() presses the walk is back at the start.
            assertEquals(titles.get((start + i) % titles.size()), title(text(activity, R.id.tv_content)));
        }
        activity.findViewById(R.id.btn_previous).performClick();
        // One step back from the start wraps: for start 0 with 3 titles this is index (0+3-1)%3 =
        // 2.
        assertEquals(titles.get((start + titles.size() - 1) % titles.size()), title(text(activity, R.id.tv_content)));
        Set<String> seen = new HashSet<>();
        // 50 random presses must hit every title and nothing else. If each press were uniform over
        // 3 entries, missing one would have odds of about 3×(2/3)^50, under one in a hundred
        // million.
        for (int i = 0; i < 50; i++) {
            activity.findViewById(R.id.btn_random).performClick();
            seen.add(title(text(activity, R.id.tv_content)));
        }
        assertEquals(new HashSet<>(titles), seen);
    }

    @Test
    public void jokesStartAnywhereAndWalk() {
        // Jokes are opened with id "xy", and no particular first entry is asserted.
        ContentJokeActivity activity = open(ContentJokeActivity.class, "xy");
        walks(activity, Arrays.asList("迟到", "作业", "考试"));
        String shown = text(activity, R.id.tv_content);
        // The shared text is the body only. The +4 skips the two newlines and the two ideographic
        // spaces that indent it.
        assertEquals(shown.substring(shown.indexOf("\n\n　　") + 4), shared(activity));
    }

    @Test
    public void tongueTwistersStartAtTheFirstAndWalk() {
        ContentRKLActivity activity = open(ContentRKLActivity.class, "jd");
        // Tongue twisters always open on the first entry, shown as the title, a blank line, then
        // the body.
        assertEquals("吃葡萄\n\n吃葡萄不吐葡萄皮，不吃葡萄倒吐葡萄皮。", text(activity, R.id.tv_content));
        walks(activity, Arrays.asList("吃葡萄", "四和十", "扁担和板凳"));
        String shown = text(activity, R.id.tv_content);
        // Here the body follows a plain blank line, so +2 skips just the two newlines.
        assertEquals(shown.substring(shown.indexOf("\n\n") + 2), shared(activity));
    }

    @Test
    public void characterRiddlesOfferFourDifferentChoicesAndMarkThem() {
        // Each riddle maps to its correct character. The shown riddle must be one of these keys,
        // or no right choice is found.
        Map<String, String> answers = new HashMap<>();
        answers.put("一口咬掉牛尾巴", "告");
        answers.put("一人一张口，口下长只手", "拿");
        answers.put("二人同坐在土上", "坐");
        answers.put("一大二小", "奈");
        answers.put("十张口，一颗心", "思");
        ContentZIMIActivity activity = open(ContentZIMIActivity.class, "zimi");
        // buttons[i] and marks[i] belong together: each answer button has its own mark image
        // beside it.
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};
        int[] marks = {R.id.btn_state0, R.id.btn_state1, R.id.btn_state2, R.id.btn_state3};
        for (int round = 0; round < 30; round++) {
            String riddle = text(activity, R.id.tv_content);
            Set<String> choices = new HashSet<>();
            int right = -1;
            for (int i = 0; i < 4; i++) {
                String choice = text(activity, buttons[i]);
                choices.add(choice);
                if (choice.equals(answers.get(riddle))) {
                    right = i;
                }
            }
            // The four choices must be distinct, and one of them must be the correct character.
            assertEquals(4, choices.size());
            assertTrue(right >= 0);

            // The wrong choice is the button after the right one, wrapping from 3 to 0.
            int wrong = (right + 1) % 4;
            activity.findViewById(buttons[wrong]).performClick();
            ImageView cross = activity.findViewById(marks[wrong]);
            assertEquals(View.VISIBLE, cross.getVisibility());
            // getCreatedFromResId shows which drawable resource the mark was loaded from, here the
            // error icon.
            assertEquals(R.drawable.ic_error, shadowOf(cross.getDrawable()).getCreatedFromResId());
            activity.findViewById(buttons[right]).performClick();
            ImageView tick = activity.findViewById(marks[right]);
            assertEquals(R.drawable.ic_right, shadowOf(tick.getDrawable()).getCreatedFromResId());
            // Tapping the right answer shows the tick and hides the earlier cross.
            assertEquals(View.INVISIBLE, cross.getVisibility());
            // For character riddles the shared text is the riddle alone.
            assertEquals(riddle, shared(activity));

            activity.findViewById(R.id.btn_next).performClick();
            // Moving on hides the tick, so every new riddle starts unmarked; the loop repeats this
            // over 30 riddles.
            assertEquals(View.INVISIBLE, tick.getVisibility());
        }
    }

    @Test
    public void idiomRiddlesRevealTheirAnswer() {
        ContentMYCYActivity activity = open(ContentMYCYActivity.class, "cy");
        String riddle = text(activity, R.id.tv_content);
        assertTrue(Arrays.asList("哑巴打手势", "最长的一天", "一百个人中选一个").contains(riddle));
        assertEquals(riddle, shared(activity));
        ((Button) activity.findViewById(R.id.midi)).performClick();
        String revealed = text(activity, R.id.tv_content);
        assertTrue(revealed.startsWith(riddle + "\n"));
        assertTrue(Arrays.asList("不言而喻", "度日如年", "百里挑一").contains(revealed.substring(riddle.length() + 1)));
    }
}
