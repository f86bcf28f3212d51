// Stand-in of the host (Minecraft 1.8.9 with Forge): plain, no OpenGL, no game, no network.
package net.minecraft.util;

public interface IChatComponent {

    ChatStyle func_150256_b();

    String func_150260_c();
}
