// Stand-in of the host (Minecraft 1.8.9 with Forge): plain, no OpenGL, no game, no network.
package net.minecraftforge.client.event;

import net.minecraft.util.IChatComponent;

public class ClientChatReceivedEvent {

    public IChatComponent message;

    public ClientChatReceivedEvent(IChatComponent message) {
        this.message = message;
    }
}
