// Stand-in of the host (Minecraft 1.8.9 with Forge): plain, no OpenGL, no game, no network.
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {

    private final String text;
    private final ChatStyle style = new ChatStyle();

    public ChatComponentText(String text) {
        this.text = text;
    }

    public ChatStyle func_150256_b() {
        return style;
    }

    public String func_150260_c() {
        return text;
    }
}
