// Stand-in of the host (Minecraft 1.8.9 with Forge): plain, no OpenGL, no game, no network.
package net.minecraftforge.client;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;

public class ClientCommandHandler {

    public static final ClientCommandHandler instance = new ClientCommandHandler();

    private final Map<String, CommandBase> commands = new HashMap<>();

    public void func_71560_a(CommandBase command) {
        commands.put(command.func_71517_b(), command);
    }

    /**
     * Runs typed chat that names a registered client command.
     * @return false when it names none, so the chat goes to the server
     */
    public boolean execute(ICommandSender sender, String message) {
        String[] words = message.substring(1).split(" ");
        CommandBase command = commands.get(words[0]);
        if (command == null) return false;
        try {
            command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
        } catch (CommandException e) {
            System.out.println("[CHAT] (RED) " + e.getMessage());
        }
        return true;
    }
}
