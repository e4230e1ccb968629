// Stand-in for the texture renderer SDK's drawer contract (com.ss.texturerender), which is not
// rebuilt: the members the app's own drawer implements.
package com.ss.texturerender.drawer;

import android.graphics.SurfaceTexture;

public interface IDrawer {
    /** A full-viewport quad as a triangle strip: x, y, z per vertex. */
    float[] mTriangleVerticesData = {
            -1.0f, -1.0f, 0.0f,
            1.0f, -1.0f, 0.0f,
            -1.0f, 1.0f, 0.0f,
            1.0f, 1.0f, 0.0f,
    };

    /** The texture coordinates of the quad's vertices: s, t per vertex. */
    float[] mTextureVerticesData = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
    };

    int draw(int textureId);

    int init() throws Exception;

    void release();

    void setOption(int key, int value);

    void setOption(int key, float[] value);

    int setSurfaceTexture(SurfaceTexture surface);

    int getIntOption(int key);
}
