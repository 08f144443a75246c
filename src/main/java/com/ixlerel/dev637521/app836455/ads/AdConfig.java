/*
 * Lists the ad placements; CONTENT is the only value.
 */
package com.ixlerel.dev637521.app836455.ads;

/**
 * Where an ad is placed.
 */
public enum AdConfig {
    CONTENT
}
