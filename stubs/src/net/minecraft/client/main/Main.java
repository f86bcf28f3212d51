// Stand-in of the host (Minecraft 1.8.9 with Forge): plain, no OpenGL, no game, no network.
package net.minecraft.client.main;

import hypixel.ApiServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.Loader;

/**
 * Starts the host: loads the mods, then hands it the player's input from standard input, a line
 * at a time. With -Dstandin.api.data=FILE it first starts the stand-in Hypixel API on that data and
 * points the mod at it (the setting friendremover.api).
 */
public class Main {

    public static void main(String[] args) throws Exception {
        String apiData = System.getProperty("standin.api.data");
        if (apiData != null) System.setProperty("friendremover.api", ApiServer.start(new File(apiData)));
        Loader.loadMods();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            Minecraft.func_71410_x().input(line);
        }
        System.exit(0);
    }
}
