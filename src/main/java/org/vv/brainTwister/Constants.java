/*
 * Holds the FileProvider authority string as one shared constant.
 */
package org.vv.brainTwister;

public class Constants {
    static public final String FILE_CONTENT_FILEPROVIDER = "org.vv.brainTwister.fileprovider";
}
