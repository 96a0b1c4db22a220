/*
 * Declares a FileProvider subclass that adds nothing and behaves exactly like FileProvider.
 */
package org.vv.brainTwister;

import androidx.core.content.FileProvider;

public class MyShareFileProvider extends FileProvider {
}
