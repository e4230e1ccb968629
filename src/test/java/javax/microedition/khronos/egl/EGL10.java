/*
 * Declares the EGL 1.0 calls the app makes, with null as the "no display", "no context" and "no
 * surface" markers. This lets results of the proxy from EGLContext.getEGL compare equal to those
 * markers.
 */
package javax.microedition.khronos.egl;

/**
 * Test stand-in for the platform's EGL10 (see EGLContext here): the platform's version makes its
 * "no display/surface/context" values through the native GL library. Only the members the app
 * calls; the int constants are compiled into the callers.
 */
public interface EGL10 extends EGL {
    Object EGL_DEFAULT_DISPLAY = null;
    EGLContext EGL_NO_CONTEXT = null;
    EGLDisplay EGL_NO_DISPLAY = null;
    EGLSurface EGL_NO_SURFACE = null;
    /**
     * Ends an EGL attribute list; the value is the one EGL defines for this constant.
     */
    int EGL_NONE = 0x3038;

    EGLDisplay eglGetDisplay(Object nativeDisplay);

    boolean eglInitialize(EGLDisplay display, int[] version);

    boolean eglChooseConfig(EGLDisplay display, int[] attributes, EGLConfig[] configs, int size, int[] count);

    EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attributes);

    EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share, int[] attributes);

    boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context);

    boolean eglDestroySurface(EGLDisplay display, EGLSurface surface);

    boolean eglDestroyContext(EGLDisplay display, EGLContext context);

    boolean eglTerminate(EGLDisplay display);
}
