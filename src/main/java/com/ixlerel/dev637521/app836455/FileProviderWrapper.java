package com.ixlerel.dev637521.app836455;

import android.support.v4.content.FileProvider;

/**
 * The app's file provider, serving shared copies from the files folder.
 */
public class FileProviderWrapper extends FileProvider {
}
