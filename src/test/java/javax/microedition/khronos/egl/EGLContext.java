/*
 * Builds one dynamic proxy for EGL10 when the class loads and hands that same instance to every
 * getEGL caller. Its handler answers TRUE for boolean methods and null otherwise. So eglGetDisplay
 * and the create calls give null, equal to the EGL_NO_ markers.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * Test stand-in for the platform's EGLContext (the device's GPU). Robolectric loads javax.* outside
 * its sandbox, so the platform class would reach the native EGL library; this one hands out an EGL
 * whose calls all succeed and create nothing (GLES10 itself is shadowed by the tests that need it).
 */
public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[] {EGL10.class},
            (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.TRUE : null);

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
