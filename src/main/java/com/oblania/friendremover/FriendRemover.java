package com.oblania.friendremover;

import com.oblania.friendremover.data.HypixelFriend;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod(modid = "friendremover")
public class FriendRemover {

    private static final String NEW_KEY_MESSAGE = "Your new API key is ";

    /**
     * Set by /removefriends apikey or picked up from the server after /api new; read by indexing.
     */
    public static String API_KEY;

    @Mod.EventHandler
    public void init(FMLInitializationEvent event){
        ClientCommandHandler.instance.func_71560_a(new RemoveFriendsCommand());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onChat(ClientChatReceivedEvent event){
        String message = event.message.func_150260_c();
        if(message.startsWith(NEW_KEY_MESSAGE)){
            API_KEY = message.substring(NEW_KEY_MESSAGE.length()).trim();
        }
    }

    /**
     * Closes the GUI, drops the friends from the indexed list and sends a remove command for each,
     * about one a second so the server does not disconnect us for spam.
     * @param friendsToRemove The confirmed friends; copied, because a newly opened GUI clears it
     */
    public static void removeFriends(ArrayList<HypixelFriend> friendsToRemove){
        final ArrayList<HypixelFriend> toRemove = new ArrayList<>(friendsToRemove);
        Minecraft.func_71410_x().func_147108_a(null);
        RemoveFriendsCommand.friends.removeAll(toRemove);
        ChatComponentText txt = new ChatComponentText("[FriendRemover] Removing " + toRemove.size() + " friends, this takes about " + toRemove.size() + " seconds...");
        txt.func_150256_b().func_150238_a(EnumChatFormatting.GREEN);
        Minecraft.func_71410_x().field_71439_g.func_145747_a(txt);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for(HypixelFriend friend : toRemove){
                        Minecraft.func_71410_x().field_71439_g.func_71165_d("/friend remove " + friend.getFriendData().getName());
                        Thread.sleep(1000);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ChatComponentText txt = new ChatComponentText("[FriendRemover] Done removing your friends!");
                txt.func_150256_b().func_150238_a(EnumChatFormatting.GREEN);
                Minecraft.func_71410_x().field_71439_g.func_145747_a(txt);
            }
        }).start();
    }
}
