// Stand-in of the host (Minecraft 1.8.9 with Forge): plain, no OpenGL, no game, no network.
package org.lwjgl.opengl;

public class GL11 {

    public static float lineWidth = 1;

    public static void glLineWidth(float width) {
        lineWidth = width;
    }
}
