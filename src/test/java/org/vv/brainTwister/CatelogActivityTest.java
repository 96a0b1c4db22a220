/*
 * Robolectric tests of CatelogActivity, opened once for each section name passed in the intent's
 * name extra. Helpers open a section and wait until every row is laid out, check the first row's
 * background, and tap a row to get the intent of the screen it starts. The tests then check the
 * extras that each section passes on.
 */
package org.vv.brainTwister;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.vv.brainTwister.TestUtil.nextStarted;
import static org.vv.brainTwister.TestUtil.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.vv.vo.Type;

@RunWith(RobolectricTestRunner.class)
public class CatelogActivityTest {

    private static CatelogActivity open(String section) {
        CatelogActivity activity = Robolectric.buildActivity(CatelogActivity.class,
                new Intent().putExtra("name", section)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits until the adapter has rows and every row is attached as a child, so
        // findViewHolderForAdapterPosition finds a holder for any position.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() == list.getAdapter().getItemCount());
        // The screen title must repeat the section name from the intent.
        assertEquals(section, TestUtil.text(activity, R.id.tv_app_title));
        return activity;
    }

    private static TextView item(CatelogActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Each row's item view is the TextView itself.
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The item's background is the section's colour. */
    private static CatelogActivity coloured(CatelogActivity activity, int drawable) {
        // Checks the resource the background was loaded from, and only for row 0.
        assertEquals(drawable, shadowOf(item(activity, 0).getBackground()).getCreatedFromResId());
        return activity;
    }

    /** Taps the item at the position and checks the screen it opens. */
    private static Intent tap(CatelogActivity activity, int position, Class<? extends Activity> screen) {
        item(activity, position).performClick();
        // nextStarted checks the class of the started activity and returns its intent.
        return nextStarted(activity, screen);
    }

    @Test
    public void brainTeasersListCategoriesWithNumberedIconsAndOpenContent() {
        CatelogActivity activity = open("脑筋急转弯");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            // Index 1 of the compound drawables is the top one. Its bounds must be as wide as
            // ic_nj_1 to ic_nj_4 for rows 0 to 3, so each row shows its own numbered icon at its
            // natural width.
            Drawable top = item(activity, i).getCompoundDrawables()[1];
            assertEquals(activity.getResources().getDrawable(activity.getResources()
                    .getIdentifier("ic_nj_" + (i + 1), "drawable", activity.getPackageName())).getMinimumWidth(), top.getBounds().width());
        }
        Intent intent = tap(activity, 3, ContentActivity.class);
        // Row 3 must pass the whole Type, with id "16", as a Serializable extra, along with from
        // set to "main".
        Type type = (Type) intent.getSerializableExtra("type");
        assertEquals("16", type.getId());
        assertEquals("趣味急转弯", type.getName());
        assertEquals("main", intent.getStringExtra("from"));
    }

    @Test
    public void eachSectionOpensItsScreens() {
        // Sections with a single screen: each taps row 0 and checks the id extra given to the
        // started screen.
        assertEquals("1", tap(coloured(open("知识问答"), R.drawable.btn_orange), 0, KnowledgeActivity.class).getStringExtra("id"));
        assertEquals("xy", tap(coloured(open("笑话"), R.drawable.btn_purple), 0, ContentJokeActivity.class).getStringExtra("id"));
        assertEquals("jd", tap(coloured(open("绕口令"), R.drawable.btn_green), 0, ContentRKLActivity.class).getStringExtra("id"));

        CatelogActivity riddles = coloured(open("谜语"), R.drawable.btn_blue);
        assertEquals("zimi", tap(riddles, 0, ContentZIMIActivity.class).getStringExtra("id"));
        assertEquals("cy", tap(riddles, 1, ContentMYCYActivity.class).getStringExtra("id"));

        // In the classics section, rows 0 to 3 open four different screens. The screens that read
        // a data file get its name as id, and two of them also get a title.
        CatelogActivity classics = coloured(open("国学经典"), R.drawable.btn_red);
        tap(classics, 0, PoemCatelogActivity.class);
        Intent bjx = tap(classics, 1, BJXCatelogActivity.class);
        assertEquals("bjx.txt", bjx.getStringExtra("id"));
        assertEquals("百家姓", bjx.getStringExtra("title"));
        assertEquals("qzw.txt", tap(classics, 2, QZWActivity.class).getStringExtra("id"));
        Intent szj = tap(classics, 3, SZJCatelogActivity.class);
        assertEquals("szj.txt", szj.getStringExtra("id"));
        assertEquals("三字经", szj.getStringExtra("title"));
    }
}
