/*
 * Robolectric tests for ContentActivity, the brain-teaser screen that receives a Type extra and a
 * "from" extra. The open helper builds the activity and then pumps the main looper until btn_next
 * turns enabled. The tests treat that as the sign that the questions have loaded. Once that holds,
 * they check revealing and copying answers, sharing through a chooser, navigation that wraps, a
 * category read from its own file, and favourites. Favourites are written to favorite.xml in the
 * files dir and followed into FavoriteActivity and back, with each started screen built from its
 * captured intent by TestUtil.start.
 */
package org.vv.brainTwister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.vv.brainTwister.TestUtil.idleFor;
import static org.vv.brainTwister.TestUtil.nextStarted;
import static org.vv.brainTwister.TestUtil.text;
import static org.vv.brainTwister.TestUtil.waitFor;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.vv.business.DBManager;
import org.vv.vo.Item;
import org.vv.vo.Type;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {
    /**
     * Question-to-answer pairs for category "1". The navigation test compares the questions it
     * visits with this key set, so the category must hold exactly these three.
     */
    private static final Map<String, String> CLASSIC = new HashMap<>();

    static {
        CLASSIC.put("什么东西越洗越脏？", "水");
        CLASSIC.put("什么路最窄？", "冤家路窄");
        CLASSIC.put("什么东西有头无脚？", "砖头");
    }

    /**
     * setup() runs the activity through create, start and resume. waitFor then idles the main
     * looper for up to 10 s, so callers only get the activity once btn_next is enabled. The title
     * check confirms that the Type's name reached the title view.
     */
    private static ContentActivity open(String id, String name) {
        Intent intent = new Intent().putExtra("type", new Type(id, name)).putExtra("from", "main");
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.btn_next).isEnabled());
        assertEquals(name, text(activity, R.id.tv_app_title));
        return activity;
    }

    @Test
    public void questionAnswerAndWrappingNavigation() {
        ContentActivity activity = open("1", "经典急转弯");
        String first = text(activity, R.id.tv_content);
        assertTrue(CLASSIC.containsKey(first));
        // Before any click, the answer button shows its placeholder label rather than the answer.
        assertEquals("查看答案", text(activity, R.id.btn_answer));
        // The first click puts the answer on the button. The second click, as the clipboard check
        // shows, copies that answer.
        activity.findViewById(R.id.btn_answer).performClick();
        assertEquals(CLASSIC.get(first), text(activity, R.id.btn_answer));
        activity.findViewById(R.id.btn_answer).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(CLASSIC.get(first), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Next steps forward from the first question; previous steps back and wraps past the first.
        activity.findViewById(R.id.btn_next).performClick();
        // Stepping to another question puts the placeholder label back on the answer button.
        assertEquals("查看答案", text(activity, R.id.btn_answer));
        // Take the first question's position as p. The loop records p+1, p and p-1 (mod 3) while
        // stepping back three times, which covers all three questions. It ends at p-2, which is
        // the same position as p+1.
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            seen.add(text(activity, R.id.tv_content));
            activity.findViewById(R.id.btn_previous).performClick();
        }
        assertEquals(CLASSIC.keySet(), seen);
        // One more step back from p+1 lands on p, so the first question shows again.
        activity.findViewById(R.id.btn_previous).performClick();
        assertEquals(first, text(activity, R.id.tv_content));

        // The copy button copies the question itself, not the answer.
        activity.findViewById(R.id.btn_copy).performClick();
        assertEquals(first, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        activity.findViewById(R.id.btn_share).performClick();
        // The share button starts a chooser, and the question travels as EXTRA_TEXT of the intent
        // wrapped inside it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(first, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void category16IsReadFromItsOwnFile() {
        // Category "16" has its own three questions; whichever one shows first, revealing must
        // replace the placeholder label.
        ContentActivity activity = open("16", "趣味急转弯");
        assertTrue(Arrays.asList("什么东西天气越热它爬得越高？", "什么车寸步难行？", "什么东西打破了才能吃？")
                .contains(text(activity, R.id.tv_content)));
        activity.findViewById(R.id.btn_answer).performClick();
        assertFalse(text(activity, R.id.btn_answer).equals("查看答案"));
    }

    @Test
    public void copyIsOffWhileTheQuestionsLoad() {
        Intent intent = new Intent().putExtra("type", new Type("1", "经典急转弯")).putExtra("from", "main");
        // Only create() runs, so the copy button is checked straight after onCreate, while
        // questions are still loading.
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, intent).create().get();
        assertFalse(activity.findViewById(R.id.btn_copy).isEnabled());
        waitFor(() -> activity.findViewById(R.id.btn_next).isEnabled());
        assertTrue(activity.findViewById(R.id.btn_copy).isEnabled());
    }

    @Test
    public void addSeeOpenAndRemoveAFavourite() {
        ContentActivity activity = open("1", "经典急转弯");
        String question = text(activity, R.id.tv_content);
        activity.findViewById(R.id.btn_favorite).performClick();
        File file = new File(activity.getFilesDir(), "favorite.xml");
        // A separate DBManager reads the same file, so this checks what was written to storage,
        // not the screen's in-memory list.
        assertEquals(Arrays.asList(new Item(question, CLASSIC.get(question))), new DBManager().getContentsInFavorite(file));
        activity.findViewById(R.id.btn_next).performClick();
        String second = text(activity, R.id.tv_content);
        activity.findViewById(R.id.btn_favorite).performClick();

        // A long click on the favourite button opens the favourites list.
        activity.findViewById(R.id.btn_favorite).performLongClick();
        FavoriteActivity favorites = TestUtil.start(nextStarted(activity, FavoriteActivity.class));
        ListView list = favorites.findViewById(R.id.lv_favorite);
        // The list fills asynchronously; two rows means both favourites were read back.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        // The first row holds the first question, so favourites list in the order they were added.
        assertEquals(question, text(favorites, R.id.tv_content));

        View row = list.getChildAt(0);
        list.performItemClick(row, 0, 0);
        // Tapping a row opens ContentActivity in single-item mode: the answer is already shown and
        // btn_next is hidden.
        ContentActivity shown = TestUtil.start(nextStarted(favorites, ContentActivity.class));
        assertEquals(question, text(shown, R.id.tv_content));
        assertEquals(CLASSIC.get(question), text(shown, R.id.btn_answer));
        assertEquals(View.GONE, shown.findViewById(R.id.btn_next).getVisibility());
        shown.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) shown.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(question, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A tap on the other row while the removed one still shakes opens the row that is shown.
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0));
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(second, text(TestUtil.start(nextStarted(favorites, ContentActivity.class)), R.id.tv_content));
        // Advancing the clock 900 ms lets the delayed removal finish. After that one row remains
        // and the file holds only the second question.
        idleFor(900);
        assertEquals(1, list.getChildCount());
        assertEquals(Arrays.asList(new Item(second, CLASSIC.get(second))), new DBManager().getContentsInFavorite(file));
    }
}
