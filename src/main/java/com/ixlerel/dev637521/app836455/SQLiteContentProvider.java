/*
 * Abstract ContentProvider base that only declares a per-thread transaction flag.
 */
package com.ixlerel.dev637521.app836455;

import android.content.ContentProvider;

public abstract class SQLiteContentProvider extends ContentProvider {
   private final ThreadLocal<Boolean> inTransaction = new ThreadLocal<>();
}
