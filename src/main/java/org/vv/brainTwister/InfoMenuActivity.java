/*
 * Shows an about text read from a raw resource with the fixed string "4.12" appended. Two buttons
 * open the agreement as plain text and the privacy protocol as HTML, each in a bottom-sheet dialog
 * that showContentDialog builds from a data-binding layout.
 */
package org.vv.brainTwister;

import android.os.Bundle;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.vv.brainTwister.databinding.DialogSecurityPrivacyProtocolBinding;
import org.vv.business.ContentUtils;

public class InfoMenuActivity extends AppCompatActivity {


    /**
     * Reads the raw resource line by line and rejoins the lines with the platform line separator,
     * so a separator also follows the last line. On an IOException it returns whatever was read so
     * far, possibly an empty string, and the reader is closed in finally either way.
     */
    private String readAbout(int resID) {
        StringBuilder builder = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(getResources().openRawResource(resID), StandardCharsets.UTF_8));
            String str;
            String sep = System.getProperty("line.separator");
            while ((str = br.readLine()) != null) {
                builder.append(str).append(sep);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null)
                    br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_menu);

        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            ContentUtils contentUtils = new ContentUtils();
            String content = contentUtils.readTextFile(this, R.raw.agreement);
            showContentDialog(content, false);
        });
        findViewById(R.id.btn_safe).setOnClickListener(v -> {
            ContentUtils contentUtils = new ContentUtils();
            String content = contentUtils.readTextFile(this, R.raw.security_privacy_protocol);
            showContentDialog(content, true);
        });

        TextView tvInfo = findViewById(R.id.tv_info);
        String about = readAbout(R.raw.about);
        // The suffix follows directly after the trailing separator that readAbout adds, so it
        // appears on its own line.
        tvInfo.setText(about + "4.12");
    }

    private void showContentDialog(String content, boolean isHtml) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogStyle);
        DialogSecurityPrivacyProtocolBinding binding = DialogSecurityPrivacyProtocolBinding.inflate(getLayoutInflater(), null, false);
        bottomSheetDialog.setContentView(binding.getRoot());
        ((ViewGroup) binding.getRoot().getParent()).setBackgroundResource(R.drawable.dialog_content_background);
        // Only the privacy-protocol button passes true, so only that text is parsed as HTML; the
        // agreement is shown verbatim.
        if (isHtml)
            binding.tv.setText(Html.fromHtml(content));
        else
            binding.tv.setText(content);
        bottomSheetDialog.show();
    }
}
