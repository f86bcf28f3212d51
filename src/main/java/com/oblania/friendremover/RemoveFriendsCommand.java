/*
 * Handles the client-side /removefriends command: an "apikey" argument stores the key in
 * FriendRemover.API_KEY, a reset argument clears and re-indexes, and the bare command indexes
 * friends or opens the GUI. Indexing runs on a background thread. It fetches the player's friend
 * list by UUID, wraps each entry in a HypixelFriend, then fetches each friend's own data and
 * pauses so that each 60-second window serves at most about 100 requests. The static friends list
 * and the isIndexing flag are shared between command calls and that thread. The GUI opens on the
 * next client tick through a one-shot event bus registration.
 */
package com.oblania.friendremover;

import com.google.gson.JsonElement;
import com.oblania.friendremover.api.APIRequest;
import com.oblania.friendremover.api.APIRequestBuilder;
import com.oblania.friendremover.api.FriendAPI;
import com.oblania.friendremover.api.exception.MalformedAPIKeyException;
import com.oblania.friendremover.api.exception.PlayerNonExistentException;
import com.oblania.friendremover.api.exception.RequestTypeException;
import com.oblania.friendremover.data.HypixelFriend;
import com.oblania.friendremover.gui.GUI;

import java.io.IOException;
import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class RemoveFriendsCommand extends CommandBase {

    /**
     * Static, so every command instance, the indexing thread and the GUI all work on this same
     * list.
     */
    public static ArrayList<HypixelFriend> friends = new ArrayList<>();
    /**
     * Set by the caller before the thread starts and cleared by the thread's finally block.
     */
    private static boolean isIndexing = false; //Should not be able to double index


    @Override
    public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
        //First, check if our user submitted a certain argument
        ChatComponentText txt;

        // Any argument takes this branch and returns at the end, so the key and indexing checks
        // below apply only to the bare command.
        if(args.length > 0){
            if(args[0].equalsIgnoreCase("apikey") || args[0].equalsIgnoreCase("setkey") || args[0].equalsIgnoreCase("setapikey")){
                // Only args[1] is read; any further words are ignored.
                if(args.length < 2){
                    Minecraft.func_71410_x().field_71439_g.func_145747_a(new ChatComponentText("Invalid" +
                            " use! Usage: /removefriends apikey <Key>"));
                    return;
                }
                // The key is stored as typed and not validated here; a bad key only shows up when
                // indexing calls the API.
                FriendRemover.API_KEY = args[1];
                Minecraft.func_71410_x().field_71439_g.func_145747_a(new ChatComponentText("Succesfully set your API key to " + args[1]));
            }
            else if(args[0].equalsIgnoreCase("resetIndexing") || args[0].equalsIgnoreCase("refresh") || args[0].equalsIgnoreCase("reset")){
                if(isIndexing){
                    txt = new ChatComponentText("[FriendRemover] We're still indexing! You can't reset till we're done!");
                    txt.func_150256_b().func_150238_a(EnumChatFormatting.RED);
                    Minecraft.func_71410_x().field_71439_g.func_145747_a(txt);
                    return;
                }
                // The flag is raised before the thread starts, so a second command issued
                // meanwhile already sees indexing in progress.
                isIndexing = true;
                friends.clear();
                startIndexing();
                txt = new ChatComponentText("[FriendRemover] Resetting your friends, and re-indexing...");
                txt.func_150256_b().func_150238_a(EnumChatFormatting.GREEN);
                Minecraft.func_71410_x().field_71439_g.func_145747_a(txt);
            }
            else{
                txt = new ChatComponentText("[FriendRemover] Unknown argument! use /removefriends to open the GUI, or /removefriends apikey <apikey> to set your apikey");
                txt.func_150256_b().func_150238_a(EnumChatFormatting.RED);
                Minecraft.func_71410_x().field_71439_g.func_145747_a(txt);
            }
            return;
        }

        //If the API_KEY is null, print an error message.
        if(FriendRemover.API_KEY == null || FriendRemover.API_KEY.isEmpty()){
            //Display an error
            txt = new ChatComponentText("[FriendRemover] We do not have your API key yet! use " +
                    "/removefriends apikey <key> to set manually, or use /api new to create a " +
                    "new API key for the Hypixel API");
            txt.func_150256_b().func_150238_a(EnumChatFormatting.RED);
            Minecraft.func_71410_x().field_71439_g.func_145747_a(txt);
            return;
        }


        if(isIndexing){
            txt = new ChatComponentText("[FriendRemover] We're still indexing your friends, we'll" +
                    " notify you when we're done!");
            txt.func_150256_b().func_150238_a(EnumChatFormatting.RED);
            Minecraft.func_71410_x().field_71439_g.func_145747_a(txt);
            return;
        }

        // The first bare call only starts indexing; the player runs the command again after the
        // done message to get the GUI.
        if(friends.isEmpty()){
            isIndexing = true;
            startIndexing();
            return;
        }


        //If we're still here, open the GUI screen on the next tick and let the user do their thing
        MinecraftForge.EVENT_BUS.register(this);




    }

    private void startIndexing() {
        // Network calls and the rate-limit sleeps run here, off the thread that executed the
        // command.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int count = 0;
                long lastSleep = System.currentTimeMillis();
                System.out.println("Getting friendJSON...");
                friends.clear(); //Empty the array list
                APIRequestBuilder builder = new APIRequestBuilder(APIRequest.RequestType.FRIENDS);
                try {
                    // The UUID is sent without dashes, so the 36-character form becomes 32 hex
                    // characters.
                    builder.addParam(APIRequest.RequestParam.FRIENDS_BY_UUID, Minecraft.func_71410_x().field_71439_g.func_110124_au().toString().replace("-", ""));
                    APIRequest request = builder.build();
                    Minecraft.func_71410_x().field_71439_g.func_145747_a(new ChatComponentText("Getting your friends list..."));
                    // The URL is built with whatever key is set at this moment, and the returned
                    // JSON is parsed by FriendAPI.
                    FriendAPI fAPI = new FriendAPI(request.getJSON(request.getURL(FriendRemover.API_KEY)));

                    //Loop through all our data, create a new HypixelFriend with the built in JSONObjects
                    for(JsonElement e : fAPI.getFriends()){
                        friends.add(new HypixelFriend(e.getAsJsonObject()));
                    }

                    //Next up, get the API data for all our friends (Up to 100 per minute).
                    ChatComponentText txt = new ChatComponentText("[FriendRemover] Found " + friends.size() + " friends, indexing... This may take up to " + ((friends.size()/100) + 2) + " minutes");
                    txt.func_150256_b().func_150238_a(EnumChatFormatting.GREEN);
                    Minecraft.func_71410_x().field_71439_g.func_145747_a(txt);
                    System.out.println("Found " + friends.size() + " friends, getting their API data...");
                    for(HypixelFriend friend : friends){
                        count++;
                        // count is incremented before this check, so the pause happens before
                        // fetching friend 100, 200 and so on. It waits out the rest of 60 s since
                        // lastSleep, e.g. reaching friend 100 after 20,000 ms sleeps 40,000 ms. If
                        // 60 s have already passed, sleepTime stays 0.
                        if(count % 100 == 0){
                            long sleepTime = 0;
                            if(System.currentTimeMillis() - lastSleep < 60000){
                                sleepTime = 60000 - (System.currentTimeMillis() - lastSleep);
                            }
                            System.out.println("Sleeping on 100 interval at " + count + ". Sleeping for " + sleepTime + " ms.");
                            Thread.sleep(sleepTime);
                            // Resetting after the sleep starts the next 100-request window from
                            // now.
                            lastSleep = System.currentTimeMillis();
                        }
                        System.out.println("[" + count + "] Getting data for friend " + friend.getFriendUUID());
                        // Fills in data on the HypixelFriend objects already in the shared list.
                        friend.getAPIData(FriendRemover.API_KEY);
                    }

                    //Finished!
                    txt = new ChatComponentText("[FriendRemover] Your friends have been indexed! " +
                            "use /removefriends to open the GUI!");
                    txt.func_150256_b().func_150238_a(EnumChatFormatting.GREEN);
                    Minecraft.func_71410_x().field_71439_g.func_145747_a(txt);
                    System.out.println("Got all friends indexed!");
                    isIndexing = false;

                } catch (RequestTypeException e) {
                    // Failures are only printed to the console; the player gets no chat message,
                    // and friends keeps whatever entries were added before the failure.
                    e.printStackTrace();
                } catch (MalformedAPIKeyException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (PlayerNonExistentException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    //Allow a new attempt even if indexing failed
                    isIndexing = false;
                }
            }
        }).start();
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent e){
        // Client tick events fire in both START and END phases; acting only on START and
        // unregistering right away opens the screen once.
        if(e.phase == TickEvent.Phase.START){
            System.out.println("Opening GUIScreen & unregistring");
            MinecraftForge.EVENT_BUS.unregister(this);
            // The shared list itself is handed to the GUI.
            Minecraft.func_71410_x().func_147108_a(new GUI(friends));
        }
    }

    /**
     * The name typed after the slash.
     */
    @Override
    public String func_71517_b() {
        return "removefriends";
    }

    @Override
    public int func_82362_a() {
        return 0;
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "removefriends";
    }
}
