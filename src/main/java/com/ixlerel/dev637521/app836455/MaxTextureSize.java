/*
 * Builds a throwaway EGL display, config, 1x1 pbuffer surface and OpenGL ES 2 context, makes them
 * current just long enough to read GL_MAX_TEXTURE_SIZE, then tears them down. Every failure path
 * returns 0, and once the display is initialised the finally block always terminates it.
 */
package com.ixlerel.dev637521.app836455;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

/**
 * Asks the GPU, through a small offscreen EGL context, for the largest texture side it takes.
 */
final class MaxTextureSize {

    /**
     * @return The largest texture side in pixels, or 0 if it can't be known.
     */
    static int getMaxTextureSize() {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // eglInitialize writes the major and minor version into slots 0 and 1; a missing or
        // uninitialisable display returns here, before there is anything to terminate.
        if (display == null || display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, version, 0, version, 1)) {
            return 0;
        }
        try {
            int[] configAttributes = {
                    EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                    EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                    EGL14.EGL_NONE
            };
            EGLConfig[] configs = new EGLConfig[1];
            int[] configCount = new int[1];
            // Asks for at most one config that renders ES 2 into a pbuffer; zero matches means
            // there is nothing to query with.
            if (!EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, 1, configCount, 0) || configCount[0] == 0) {
                return 0;
            }
            EGLContext context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
            EGLSurface surface = EGL14.eglCreatePbufferSurface(display, configs[0],
                    new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
            int[] maxSize = new int[1];
            // GL queries need a current context, so the read happens only if makeCurrent succeeds,
            // otherwise maxSize stays 0; the context is released again before surface and context
            // are destroyed.
            if (EGL14.eglMakeCurrent(display, surface, surface, context)) {
                GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0);
                EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            }
            EGL14.eglDestroySurface(display, surface);
            EGL14.eglDestroyContext(display, context);
            return maxSize[0];
        } finally {
            EGL14.eglTerminate(display);
        }
    }
}
