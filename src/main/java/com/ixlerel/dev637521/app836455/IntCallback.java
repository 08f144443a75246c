/*
 * Declares a single callback that receives one int result.
 */
package com.ixlerel.dev637521.app836455;

public interface IntCallback {
    void onIntResult(int result);
}
