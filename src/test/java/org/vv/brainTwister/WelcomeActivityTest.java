/*
 * Robolectric tests for WelcomeActivity's first-launch flow. An agreement dialog carries two links
 * that open the agreement and privacy sheets. Agreeing leads to a permissions notice, whose button
 * starts MainActivity after a delay, finishes the welcome screen and stores true under "1.0" in
 * the settings preferences. Disagreeing finishes without starting anything. When the flag is
 * already set, no dialog appears and MainActivity starts after the delay.
 */
package org.vv.brainTwister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.vv.brainTwister.TestUtil.idleFor;
import static org.vv.brainTwister.TestUtil.nextStarted;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private static Dialog shownDialog() {
        // Reads the most recently created dialog and requires it to be open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** What the screen holds: its texts on stdout, its picture in target/main-screen.png (the README's start). */
    private static void showScreen(Activity activity) {
        // One second of idling lets the screen settle before its texts and picture are taken.
        idleFor(1000);
        View decor = activity.getWindow().getDecorView();
        System.out.println("Screen " + activity.getClass().getSimpleName() + ": " + TestUtil.texts(decor));
        // The bitmap takes the decor view's measured size; drawing it needs the NATIVE graphics
        // mode the calling test sets.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory. If target is missing there,
        // FileOutputStream fails and the test errors with a RuntimeException.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstLaunchAgreementLinksThenAgreeReachesMainScreen() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // 600 ms gives the welcome screen time to show its agreement dialog.
        idleFor(600);
        Dialog agreement = shownDialog();
        TextView tv = agreement.findViewById(R.id.tv);
        assertTrue(tv.getText().toString().contains("用户协议"));

        ClickableSpan[] links = ((Spanned) tv.getText()).getSpans(0, tv.length(), ClickableSpan.class);
        // Exactly two links: the first opens the user agreement, the second the privacy policy.
        assertEquals(2, links.length);
        links[0].onClick(tv);
        Dialog sheet = shownDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        String plain = ((TextView) sheet.findViewById(R.id.tv)).getText().toString();
        assertTrue(plain.startsWith("用户协议\n"));
        sheet.dismiss();
        links[1].onClick(tv);
        String html = ((TextView) shownDialog().findViewById(R.id.tv)).getText().toString();
        // The privacy text must be rendered markup, with no raw paragraph tags left.
        assertTrue(html.startsWith("隐私政策") && !html.contains("<p>"));
        ShadowDialog.getLatestDialog().dismiss();

        agreement.findViewById(R.id.btn_agree).performClick();
        Dialog permissions = shownDialog();
        // Agreeing replaces the agreement with a different dialog, the permissions notice.
        assertNotSame(agreement, permissions);
        TextView known = permissions.findViewById(R.id.btn_agree);
        assertEquals("知道了", known.getText().toString());
        known.performClick();
        // 1100 ms passes the delay before MainActivity is started.
        idleFor(1100);
        MainActivity main = TestUtil.start(nextStarted(activity, MainActivity.class));
        // The welcome screen finishes once it has handed over.
        assertTrue(activity.isFinishing());
        showScreen(main);
        assertTrue(TestUtil.texts(main.getWindow().getDecorView()).containsAll(
                Arrays.asList("脑筋急转弯", "知识问答", "笑话", "绕口令", "谜语", "国学经典")));
        // The stored "1.0" flag is what lets later launches skip both dialogs.
        assertTrue(activity.getSharedPreferences(WelcomeActivity.SETTINGS_CONFIG_NAME, Context.MODE_PRIVATE)
                .getBoolean("1.0", false));
    }

    @Test
    public void firstLaunchDisagreeClosesTheApp() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idleFor(600);
        // Disagreeing finishes at once, and even after the usual delay no activity is started.
        shownDialog().findViewById(R.id.btn_disagree).performClick();
        assertTrue(activity.isFinishing());
        idleFor(1100);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void laterLaunchSkipsTheDialogs() {
        // commit() writes the flag synchronously, so it is already stored when the activity reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences(WelcomeActivity.SETTINGS_CONFIG_NAME,
                Context.MODE_PRIVATE).edit().putBoolean("1.0", true).commit();
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idleFor(600);
        // No dialog is created at all when the flag is already set.
        assertNull(ShadowDialog.getLatestDialog());
        idleFor(1100);
        nextStarted(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
    }
}
