/*
 * Tests the about screen: its info text and the two bottom sheets opened by the agreement and
 * privacy buttons. sheetText reads whichever dialog was shown last and requires it to be an open
 * BottomSheetDialog.
 */
package org.vv.brainTwister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InfoMenuActivityTest {

    private static String sheetText() {
        // Only the most recent dialog is read, so each button press must be checked before the
        // next one.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        return ((TextView) sheet.findViewById(R.id.tv)).getText().toString();
    }

    @Test
    public void aboutTextVersionAndBothSheets() {
        InfoMenuActivity activity = Robolectric.buildActivity(InfoMenuActivity.class).setup().get();
        String info = TestUtil.text(activity, R.id.tv_info);
        assertTrue(info.startsWith("脑筋急转弯："));
        // The version name must be the last line, after the JVM's line separator rather than a
        // hard-coded "\n".
        assertTrue(info.endsWith(System.getProperty("line.separator") + BuildConfig.VERSION_NAME));

        activity.findViewById(R.id.btn_agree).performClick();
        assertTrue(sheetText().startsWith("用户协议\n\n1."));
        // The agreement sheet is closed before the privacy button is pressed, as a user would
        // close it.
        ShadowDialog.getLatestDialog().dismiss();
        activity.findViewById(R.id.btn_safe).performClick();
        String policy = sheetText();
        assertTrue(policy.startsWith("隐私政策"));
        // No '<' left means the policy's markup was rendered rather than shown raw.
        assertEquals(-1, policy.indexOf('<'));
    }
}
