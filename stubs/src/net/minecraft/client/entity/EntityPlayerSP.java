// Stand-in of the host (Minecraft 1.8.9 with Forge): plain, no OpenGL, no game, no network.
package net.minecraft.client.entity;

import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;

/**
 * The local player: chat it receives and chat it sends to the server are printed.
 */
public class EntityPlayerSP implements ICommandSender {

    private final UUID uuid;

    public EntityPlayerSP(UUID uuid) {
        this.uuid = uuid;
    }

    public void func_145747_a(IChatComponent message) {
        EnumChatFormatting color = message.func_150256_b().color;
        System.out.println("[CHAT] " + (color == null ? "" : "(" + color + ") ") + message.func_150260_c());
    }

    public UUID func_110124_au() {
        return uuid;
    }

    public void func_71165_d(String message) {
        System.out.println("[TO SERVER] " + message);
    }
}
