/*
 * Provides static helpers for the primary external storage. They check that it is mounted, create
 * a cache directory under its root and return that path, and compare its free space, taken from
 * StatFs, against a byte count.
 */
package org.vv.business;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;

public class SDCardHelper {
    // 判断SD卡是否存在[当没有外挂SD卡时，内置ROM也被识别为存在sd卡]
    public static boolean hasSDCard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取文件的缓存目录
     */
    public static String getCacheDir(String cachePath) {
        File sdDir = Environment.getExternalStorageDirectory();// 获取根目录
        File dir = new File(sdDir + File.separator + cachePath + File.separator);
        if (!dir.exists()) {
            // The result of mkdirs is not checked, so the path is returned whether or not the
            // directory could be created.
            dir.mkdirs();
        }
        // Example: cachePath "pics" yields "<root>/pics/", ending in a separator so callers can
        // append a file name.
        return sdDir + File.separator + cachePath + File.separator;
    }

    /**
     * 判断SDCard剩余空间是否大于某个值
     *
     * @param spareSpace 单位byte
     */
    public static boolean isAvailableSpace(long spareSpace) {
        boolean hasSpace = false;
        if (hasSDCard()) {
            String sdcard = Environment.getExternalStorageDirectory().getPath();
            StatFs statFs = new StatFs(sdcard);
            long blockSize = statFs.getBlockSize();
            long blocks = statFs.getAvailableBlocks();
            // The product is computed in long. Example: 1000 free blocks of 4096 bytes give
            // 4,096,000 bytes.
            long availableSpare = (blocks * blockSize);
            Log.d("剩余空间", "availableSpare = " + availableSpare);
            // The comparison is strict, so free space exactly equal to spareSpace returns false.
            // Unmounted storage also returns false.
            if (availableSpare > spareSpace) {
                hasSpace = true;
            }
        }
        return hasSpace;
    }
}
