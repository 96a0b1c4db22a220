/*
 * Robolectric tests of the banner placeholder, image sharing and the storage helpers. One test
 * drives FavoriteActivity and checks its ad container. The others call ShareImage and SDCardHelper
 * directly and check bytes, URIs and results against shadowed storage.
 */
package org.vv.brainTwister;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.vv.brainTwister.TestUtil.idleFor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.vv.business.SDCardHelper;
import org.vv.business.ShareImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class BannerAndShareTest {

    @Test
    public void bannerShowsOnePlaceholderAndClosingHidesTheContainer() {
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        // Lets pending work run before the container is checked.
        idleFor(10);
        ViewGroup container = activity.findViewById(R.id.ll_ad);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof NativeExpressADView);
        assertEquals(View.VISIBLE, container.getVisibility());

        // The test expects a click on the ad view to close it: the container must lose its only
        // child and be set to GONE.
        container.getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveImageGivesAProviderUriToTheSavedBitmap() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Uri uri = new ShareImage().saveImage(context, bitmap);
        // The URI must be a content URI under the app's FileProvider authority, not a file path.
        assertEquals("content", uri.getScheme());
        assertEquals(Constants.FILE_CONTENT_FILEPROVIDER, uri.getAuthority());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Reads the saved image back through the content resolver, the path another app would use
        // to receive it.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                png.write(buffer, 0, n);
            }
        }
        Bitmap saved = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        assertEquals(4, saved.getWidth());
        assertEquals(3, saved.getHeight());
        // Every pixel was erased to red, so any pixel inside the 4 by 3 image must decode as red;
        // (1, 1) is one of them.
        assertEquals(Color.RED, saved.getPixel(1, 1));
        // The image is stored in the cache directory as shareImage.png.
        assertTrue(new File(context.getCacheDir(), "shareImage.png").isFile());
    }

    @Test
    public void copyFileCopiesAndSkipsAMissingFile() throws Exception {
        File source = File.createTempFile("source", ".bin");
        byte[] data = new byte[20000];
        // 20000 bytes with (byte) i cycling through every byte value, so a dropped or reordered
        // chunk changes the array.
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        try (FileOutputStream out = new FileOutputStream(source)) {
            out.write(data);
        }
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        new ShareImage().copyFile(source, copy);
        assertArrayEquals(data, copy.toByteArray());

        ByteArrayOutputStream none = new ByteArrayOutputStream();
        // A source that does not exist must leave the output empty rather than throw.
        new ShareImage().copyFile(new File(source.getPath() + ".missing"), none);
        assertEquals(0, none.size());
    }

    @Test
    public void storageHelpers() {
        String dir = SDCardHelper.getCacheDir("brainTwister");
        // getCacheDir returns the external storage root, then the name, then a separator, and the
        // directory must exist afterwards.
        assertEquals(Environment.getExternalStorageDirectory() + File.separator + "brainTwister" + File.separator, dir);
        assertTrue(new File(dir).isDirectory());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(SDCardHelper.hasSDCard());
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 10, 10);
        // registerStats reports 10 available blocks, and the test takes the block size as 4096,
        // giving 40960 bytes. Asking for 40959 passes and 40960 fails, so isAvailableSpace needs
        // strictly more free space than requested.
        long space = 10L * 4096;
        assertTrue(SDCardHelper.isAvailableSpace(space - 1));
        assertFalse(SDCardHelper.isAvailableSpace(space));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        // Read-only storage counts as no card, and then no space is available, not even 0 bytes.
        assertFalse(SDCardHelper.hasSDCard());
        assertFalse(SDCardHelper.isAvailableSpace(0));
    }
}
