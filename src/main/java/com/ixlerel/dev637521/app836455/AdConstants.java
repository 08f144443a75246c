/*
 * Holds a single request code constant, fixed at 1.
 */
package com.ixlerel.dev637521.app836455;

final class AdConstants {
    static final int REQUEST_CODE = 1;
}
