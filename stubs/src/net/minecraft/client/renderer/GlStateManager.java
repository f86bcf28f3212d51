// Stand-in of the host (Minecraft 1.8.9 with Forge): plain, no OpenGL, no game, no network.
package net.minecraft.client.renderer;

/**
 * The frame is drawn without OpenGL, always blended, so the state switches do nothing.
 */
public class GlStateManager {

    public static void func_179090_x() {
    }

    public static void func_179147_l() {
    }

    public static void func_179118_c() {
    }

    public static void func_179120_a(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {
    }

    public static void func_179103_j(int mode) {
    }

    public static void func_179084_k() {
    }

    public static void func_179141_d() {
    }

    public static void func_179098_w() {
    }
}
