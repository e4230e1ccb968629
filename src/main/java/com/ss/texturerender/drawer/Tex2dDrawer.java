/*
 * Draws a 2D texture as a four-vertex triangle-strip quad into a configurable viewport, using a
 * fixed pass-through shader pair. init must run before draw, on a thread with a current GL
 * context. It fills direct float buffers from the vertex data arrays, compiles and links the
 * program, and looks up the two attribute locations that draw binds. setOption changes the
 * viewport, clearing and texture coordinates between draws, and release deletes the program.
 */
package com.ss.texturerender.drawer;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import com.ss.texturerender.ShaderHelper;
import com.ss.texturerender.TextureRenderLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class Tex2dDrawer implements IDrawer{

    /**
     * Positions hold 3 floats per vertex and texture coordinates 2, matching the component counts
     * and the 12- and 8-byte strides used in draw.
     */
    public FloatBuffer mTriangleVertices;
    public FloatBuffer mTextureVertices;
    public int mProgram;

    public int maPositionHandle;
    public int maTextureHandle;

    public static final String LOG_TAG = "Tex2dDrawer";

    public final String vertexDefaultShader =
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "  gl_Position =  aPosition;\n" +
            "  vTextureCoord = aTextureCoord.xy;\n" +
            "}\n";

    public final String fragmentDefaultShader =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "void main() {\n" +
            "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    public int mViewPortX = 0;
    public int mViewPortY = 0;
    /**
     * Width and height start at 0, so a draw before options 1 and 2 are set renders into a
     * zero-size viewport.
     */
    public int mViewPortWidth;
    public int mViewPortHeight;
    public boolean mNeedClear = true;

    public Tex2dDrawer() {
        super();
    }

    @Override
    public int draw(int textureId) {
        GLES20.glUseProgram(mProgram);

        // Clears to transparent black before drawing unless option 6 turned clearing off.
        if (mNeedClear) {
            GLES20.glClearColor(0, 0, 0, 0);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }

        GLES20.glViewport(mViewPortX, mViewPortY, mViewPortWidth, mViewPortHeight);

        // Set the vertex positions.
        mTriangleVertices.position(0);
        // The stride of 4 * 3 = 12 bytes is three 4-byte floats per vertex, tightly packed; the
        // draw reads four vertices, 12 floats in all.
        GLES20.glVertexAttribPointer(maPositionHandle, 3, GLES20.GL_FLOAT, false, 4 * 3, mTriangleVertices);
        GLES20.glEnableVertexAttribArray(maPositionHandle);

        // Set the texture coordinates.
        mTextureVertices.position(0);
        GLES20.glVertexAttribPointer(maTextureHandle, 2, GLES20.GL_FLOAT, false, 4 * 2, mTextureVertices);
        GLES20.glEnableVertexAttribArray(maTextureHandle);

        // sTexture is never assigned, so it keeps the default uniform value 0 and samples texture
        // unit 0; this is why the texture is bound on unit 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // draw primitives.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Unbinding and disabling afterwards keeps the texture and attribute arrays from staying
        // active for later GL calls on the same context.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glDisableVertexAttribArray(maPositionHandle);
        GLES20.glDisableVertexAttribArray(maTextureHandle);
        return 0;
    }

    @Override
    public int init() throws Exception{
        // GL reads vertex data from direct buffers in native byte order; the size is 4 bytes per
        // float.
        mTextureVertices = ByteBuffer.allocateDirect(mTextureVerticesData.length
                * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        mTextureVertices.put(mTextureVerticesData).position(0);

        mTriangleVertices = ByteBuffer.allocateDirect(mTriangleVerticesData.length
                * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        mTriangleVertices.put(mTriangleVerticesData).position(0);

        // Prepare shaders and OpenGL program.
        int vertexShader = ShaderHelper.compileShader(GLES20.GL_VERTEX_SHADER, vertexDefaultShader);
        int fragmentShader = ShaderHelper.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentDefaultShader);
        mProgram = ShaderHelper.createAndLinkProgram(vertexShader, fragmentShader, null);

        GLES20.glUseProgram(mProgram);

        // Get handle to vertex shader's aPosition member.
        maPositionHandle = GLES20.glGetAttribLocation(mProgram, "aPosition");
        // A location of -1 means the linked program has no active attribute with that name; init
        // then throws, and draw must not be called.
        if (maPositionHandle == -1) {
            throw new Exception("Could not get attrib location for aPosition");
        }

        maTextureHandle = GLES20.glGetAttribLocation(mProgram, "aTextureCoord");
        if (maTextureHandle == -1) {
            throw new Exception("Could not get attrib location for aTextureCoord");
        }
        return 0;
    }

    @Override
    public void release() {
        TextureRenderLog.d(LOG_TAG, "delete program");
        // Delete the OpenGL program.
        if (mProgram > 0)
            GLES20.glDeleteProgram(mProgram);
    }

    /**
     * Keys other than 1 to 4 and 6 are ignored.
     */
    @Override
    public void setOption(int key, int value) {
        // 1: viewport width, 2: viewport height, 3: viewport x, 4: viewport y, 6: clear before drawing (1 = clear)
        switch (key) {
            case 1: {
                mViewPortWidth = value;
                break;
            }
            case 2: {
                mViewPortHeight = value;
                break;
            }
            case 3:
                mViewPortX = value;
                break;
            case 4:
                mViewPortY = value;
                break;
            case 6:
                // Only 1 turns clearing on; 0, 2 or any other value turns it off.
                mNeedClear = (value == 1) ? true: false;
                break;
        }
    }

    @Override
    public int setSurfaceTexture(SurfaceTexture surface) {
        return 0;
    }

    @Override
    public void setOption(int key, float[] value) {
        switch (key) {
            // 5: texture coordinates
            case 5: {
                // New coordinates overwrite the buffer from the start and are used on the next
                // draw, because draw rewinds to 0. The buffer comes from init, and an array longer
                // than its capacity throws BufferOverflowException.
                mTextureVertices.position(0);
                mTextureVertices.put(value);
            }
        }
    }

    @Override
    public int getIntOption(int key) {
        // Returns 0 for every key.
        return 0;
    }
}
