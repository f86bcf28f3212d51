// Stand-in of the host (Minecraft 1.8.9 with Forge): plain, no OpenGL, no game, no network.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;

public class Tessellator {

    private static final Tessellator INSTANCE = new Tessellator();
    private final WorldRenderer renderer = new WorldRenderer();

    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    public WorldRenderer func_178180_c() {
        return renderer;
    }

    public void func_78381_a() {
        renderer.draw(Minecraft.func_71410_x().graphics);
    }
}
