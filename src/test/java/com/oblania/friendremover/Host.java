package com.oblania.friendremover;

import static org.junit.Assert.assertTrue;

import com.oblania.friendremover.api.APIRequest;
import com.oblania.friendremover.data.HypixelFriend;

import hypixel.ApiServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.Loader;

/**
 * Starts the stand-in Hypixel API on the example data and loads the mod into the stand-in host,
 * once for all tests, and collects what they print.
 */
class Host {

    static final String KEY = "0b5c3e2a-6f1d-4a7b-9e8c-2d4f6a8b1c3e";
    private static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();
    static final List<Object> MODS;

    static {
        try {
            // 8 of the 9 friends fit in the list, and the remove button stays on the screen.
            System.setProperty("standin.screen", "640x310");
            System.setProperty(APIRequest.API_PROPERTY, ApiServer.start(new File("stubs/hypixel-data.json")));
            PrintStream print = new PrintStream(OUTPUT, true);
            System.setOut(print);
            System.setErr(print);
            MODS = Loader.loadMods();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    static void input(String... lines) throws Exception {
        for (String line : lines) Minecraft.func_71410_x().input(line);
    }

    static String output() {
        return OUTPUT.toString();
    }

    static void clearOutput() {
        OUTPUT.reset();
    }

    static void awaitOutput(String text) throws InterruptedException {
        for (int i = 0; i < 150 && !output().contains(text); i++) Thread.sleep(100);
        assertTrue(output(), output().contains(text));
    }

    /**
     * Indexes the friends anew with the example key, then clears the output.
     */
    static void index() throws Exception {
        clearOutput();
        FriendRemover.API_KEY = KEY;
        RemoveFriendsCommand.friends.clear();
        input("/removefriends");
        awaitOutput("Your friends have been indexed!");
        clearOutput();
    }

    static HypixelFriend friend(String name) {
        for (HypixelFriend friend : RemoveFriendsCommand.friends) {
            if (friend.getFriendData().getName().equals(name)) return friend;
        }
        throw new AssertionError("No friend " + name);
    }
}
