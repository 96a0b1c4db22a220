/*
 * Robolectric tests of the classics screens, run against the app's bundled data: the poem list and
 * poem page, the surname grid with its index bar, and two story lists. Each test builds a screen,
 * waits for its list to fill, compares the row texts and taps through to the next screen. It then
 * checks both the intent extras and what the started screen shows.
 */
package org.vv.brainTwister;

import static org.junit.Assert.assertEquals;
import static org.vv.brainTwister.TestUtil.nextStarted;
import static org.vv.brainTwister.TestUtil.text;
import static org.vv.brainTwister.TestUtil.waitFor;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.vv.custom.WaveSideBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClassicsActivitiesTest {

    /** The texts of each row of a list or grid. */
    private static List<String> rows(ViewGroup list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The assertions compare the toString form of each row's texts, such as "[a, b]".
            out.add(TestUtil.texts(list.getChildAt(i)).toString());
        }
        return out;
    }

    @Test
    public void poemListOpensAPoem() {
        PoemCatelogActivity activity = Robolectric.buildActivity(PoemCatelogActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_catelog);
        // Three poems are expected from the bundled data.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals(Arrays.asList("[《静夜思》, 唐 - 李白]", "[《春晓》, 唐 - 孟浩然]", "[《登鹳雀楼》, 唐 - 王之涣]"), rows(list));

        // Position 1 selects the second poem in the list.
        list.performItemClick(list.getChildAt(1), 1, 1);
        PoemContentActivity poem = TestUtil.start(nextStarted(activity, PoemContentActivity.class));
        assertEquals("春晓", text(poem, R.id.tv_title));
        assertEquals("唐 - 孟浩然", text(poem, R.id.tv_author));
        assertEquals("春眠不觉晓，处处闻啼鸟。\n夜来风雨声，花落知多少。", text(poem, R.id.tv_content_hide_py));
        assertEquals("【译文】\n春夜酣睡，不知不觉天已亮了，到处都能听到鸟儿的啼叫。\n想起昨夜的风雨声，不知吹落了多少花朵。",
                text(poem, R.id.tv_desc));
    }

    @Test
    public void surnamesFilterByInitialAndOpenTheirText() {
        BJXCatelogActivity activity = Robolectric.buildActivity(BJXCatelogActivity.class,
                new Intent().putExtra("id", "bjx.txt").putExtra("title", "百家姓")).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Six surnames are expected before any filtering.
        waitFor(() -> grid.getChildCount() == 6);
        assertEquals("百家姓", text(activity, R.id.tv_app_title));
        assertEquals(Arrays.asList("[赵]", "[钱]", "[孙]", "[李]", "[周]", "[吴]"), rows(grid));

        // Letters L Q S W Z and 全, top to bottom: touch the fifth, Z.
        WaveSideBar bar = activity.findViewById(R.id.waveSideBar);
        // The bar has six equal slices. 4.5 slices down is the middle of the fifth slice, index 4,
        // so the touch does not fall on a boundary.
        float y = bar.getHeight() / 6f * 4.5f;
        long now = SystemClock.uptimeMillis();
        // ACTION_DOWN alone is enough, because WaveSideBar calls its listener on both down and
        // move.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        waitFor(() -> grid.getChildCount() == 2);
        // Selecting a letter keeps only the surnames with that initial; two are expected.
        assertEquals(Arrays.asList("[赵]", "[周]"), rows(grid));
        // One pixel above the bottom lies in the last slice, and choosing it brings back all six
        // rows.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, bar.getHeight() - 1, 0));
        waitFor(() -> grid.getChildCount() == 6);

        grid.getChildAt(4).performClick();
        Intent intent = nextStarted(activity, BJXActivity.class);
        // Row 4 is the fifth surname, and the fileName extra carries its id as text, "5".
        assertEquals("5", intent.getStringExtra("fileName"));
        BJXActivity surname = TestUtil.start(intent);
        // Waits until the text view is no longer empty before comparing.
        waitFor(() -> text(surname, R.id.tv).length() > 0);
        assertEquals("周\n周姓多以国为氏，源于姬姓。", text(surname, R.id.tv));
    }

    @Test
    public void qzwEntriesToggleTheirStory() {
        QZWActivity activity = Robolectric.buildActivity(QZWActivity.class,
                new Intent().putExtra("id", "qzw.txt").putExtra("title", "千字文")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("千字文", text(activity, R.id.tv_app_title));
        View row = list.getChildAt(0);
        // Each line of the entry's content is followed by a line break, including the last.
        assertEquals("天地玄黄\n宇宙洪荒\n", ((TextView) row.findViewById(R.id.tv)).getText().toString());
        TextView story = row.findViewById(R.id.tv_story);
        // The story starts hidden; each click on the row toggles it, first shown and then hidden
        // again.
        assertEquals(View.GONE, story.getVisibility());
        row.performClick();
        assertEquals(View.VISIBLE, story.getVisibility());
        assertEquals("天是青黑色的，地是黄色的，宇宙形成于混沌蒙昧之中。", story.getText().toString());
        row.performClick();
        assertEquals(View.GONE, story.getVisibility());
    }

    @Test
    public void szjNamesOpenOnlyTheirEntries() {
        SZJCatelogActivity activity = Robolectric.buildActivity(SZJCatelogActivity.class,
                new Intent().putExtra("id", "szj.txt").putExtra("title", "三字经")).setup().get();
        ListView names = activity.findViewById(R.id.lv);
        waitFor(() -> names.getChildCount() == 2);
        assertEquals(Arrays.asList("[人之初]", "[昔孟母]"), rows(names));

        names.performItemClick(names.getChildAt(0), 0, 0);
        Intent intent = nextStarted(activity, SZJActivity.class);
        // The started entry screen gets the same data file and the chosen name.
        assertEquals("szj.txt", intent.getStringExtra("id"));
        assertEquals("人之初", intent.getStringExtra("name"));
        SZJActivity entries = TestUtil.start(intent);
        RecyclerView list = entries.findViewById(R.id.recyclerView);
        // Only the entries of the chosen name are expected, two rows.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("人之初，性本善\n性相近，习相远\n", ((TextView) list.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        assertEquals("苟不教，性乃迁\n教之道，贵以专\n", ((TextView) list.getChildAt(1).findViewById(R.id.tv)).getText().toString());
        // Rows here toggle their story the same way as on the QZW screen.
        list.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tv_story).getVisibility());
    }
}
