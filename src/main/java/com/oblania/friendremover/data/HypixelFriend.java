package com.oblania.friendremover.data;

import com.google.gson.JsonObject;
import com.oblania.friendremover.api.exception.MalformedAPIKeyException;
import com.oblania.friendremover.api.exception.PlayerNonExistentException;
import com.oblania.friendremover.api.exception.RequestTypeException;

import java.io.IOException;
import java.util.UUID;

import net.minecraft.client.Minecraft;

public class HypixelFriend {

    UUID ourUUID;
    UUID friendUUID;
    long friendEpoch;
    private HypixelPlayerData friendData;
    /**
     * Every friend starts marked for removal; the GUI and OptionMenu switch it off.
     */
    private boolean shouldBeRemoved = true;

    /**
     * In case the friend is loaded manually rather than through json!
     * the ourUUID is the player that's logged in right now.
     */
    public HypixelFriend(UUID ourUUID, UUID friendUUID, long friendEpoch){
        this.ourUUID = ourUUID;
        this.friendUUID = friendUUID;
        this.friendEpoch = friendEpoch;
    }

    /**
     * Api response data parsed.
     * @param json A single friend record from the API response
     */
    public HypixelFriend(JsonObject json){
        // Which of sender and receiver is the friend depends on who is logged in, so both UUIDs
        // are read first.
        UUID sender = UUIDHelper.getUUID(json.get("uuidSender").getAsString());
        UUID receiver = UUIDHelper.getUUID(json.get("uuidReceiver").getAsString());
        // If the sender is the logged-in player, the receiver is the friend. Otherwise the sender
        // is taken to be the friend, even when neither UUID matches.
        if(sender.equals(Minecraft.func_71410_x().field_71439_g.func_110124_au())){
            ourUUID = sender;
            friendUUID = receiver;
        } else {
            ourUUID = receiver;
            friendUUID = sender;
        }
        // "started" is read as a long; a missing key throws here.
        friendEpoch = json.get("started").getAsLong();
    }

    public UUID getOurUUID() {
        return ourUUID;
    }

    public UUID getFriendUUID() {
        return friendUUID;
    }

    public long getFriendEpoch() {
        return friendEpoch;
    }


    /**
     * Should be executed beforehand to load in data required.
     * @param apiKey The API key to use
     * @exception RequestTypeException This method won't trigger this exception, however the HypixelPlayerData constructor
     * can.
     * @exception MalformedAPIKeyException The API key was not formed correctly
     * @exception IOException Error reading the data.
     * @exception PlayerNonExistentException No player exists for this UUID
     */
    public void getAPIData(String apiKey) throws RequestTypeException, PlayerNonExistentException, MalformedAPIKeyException, IOException {
        // friendData stays null until this runs. OptionMenu calls getFriendData().getRank() on
        // every friend, so this must run for all friends before the GUI is built.
        friendData = new HypixelPlayerData(friendUUID, apiKey);
    }

    public HypixelPlayerData getFriendData() {
        return friendData;
    }

    /**
     * Get if the player should be removed or not.
     * @return True if they should be removed -- Default is true.
     */
    public boolean shouldBeRemoved(){
        return this.shouldBeRemoved;
    }

    /**
     * Set whether or not the friend should be removed by the Remover
     * @param shouldBeRemoved Whether or not the friend should be removed
     */
    public void setShouldBeRemoved(boolean shouldBeRemoved){
        this.shouldBeRemoved = shouldBeRemoved;
    }
}
