// Stand-in of the host (Minecraft 1.8.9 with Forge): plain, no OpenGL, no game, no network.
package net.minecraft.command;

public abstract class CommandBase {

    public abstract void func_71515_b(ICommandSender sender, String[] args) throws CommandException;

    public abstract String func_71517_b();

    public abstract int func_82362_a();

    public abstract String func_71518_a(ICommandSender sender);
}
