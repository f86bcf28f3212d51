/*
 * Checks the rules that indexing rests on. Before all tests it indexes the example friends once
 * through Host and maps each name to its player data. The tests then cover rank and level reading,
 * the level curve, request building and key checking, an unknown player, and which UUID of a
 * friendship record belongs to the friend.
 */
package com.oblania.friendremover;

import static com.oblania.friendremover.Host.KEY;
import static org.junit.Assert.*;

import com.google.gson.JsonObject;
import com.oblania.friendremover.api.APIRequest;
import com.oblania.friendremover.api.APIRequest.RequestParam;
import com.oblania.friendremover.api.APIRequest.RequestType;
import com.oblania.friendremover.api.APIRequestBuilder;
import com.oblania.friendremover.api.exception.MalformedAPIKeyException;
import com.oblania.friendremover.api.exception.PlayerNonExistentException;
import com.oblania.friendremover.api.exception.RequestTypeException;
import com.oblania.friendremover.data.HypixelFriend;
import com.oblania.friendremover.data.HypixelPlayerData;
import com.oblania.friendremover.data.ILevel;
import com.oblania.friendremover.data.Rank;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules that indexing rests on, read from the example friends' API data.
 */
public class RulesTest {

    /**
     * Filled once in indexFriends and shared by every test, keyed by friend name.
     */
    private static final Map<String, HypixelPlayerData> PLAYERS = new HashMap<>();

    @BeforeClass
    public static void indexFriends() throws Exception {
        Host.index();
        for (HypixelFriend friend : RemoveFriendsCommand.friends) PLAYERS.put(friend.getFriendData().getName(), friend.getFriendData());
    }

    @Test
    public void theRankIsSpecialThenRankThenSuperstarThenNewPackageThenPackage() {
        // Mossbeard's BUILD_TEAM is read from the prefix, since the API returns no rank string for
        // it.
        assertEquals(Rank.BUILD_TEAM, PLAYERS.get("Mossbeard").getRank());
        assertEquals(Rank.HELPER, PLAYERS.get("Tanglebrook").getRank());
        assertEquals(Rank.SUPERSTAR, PLAYERS.get("Quillfox").getRank());
        assertEquals(Rank.VIP_PLUS, PLAYERS.get("Pixelwren").getRank());
        assertEquals(Rank.VIP, PLAYERS.get("Cinderwick").getRank());
        assertEquals(Rank.NONE, PLAYERS.get("Driftpebble").getRank());
        // Only the prefix text is checked for this friend, not which Rank it maps to.
        assertEquals("[OWNER]", PLAYERS.get("Stormgale").getPrefix());
    }

    @Test
    public void theLevelComesFromNetworkExpAndNetworkLevel() {
        assertEquals(3, PLAYERS.get("Pixelwren").getNetworkLevel());
        assertEquals(7, PLAYERS.get("Emberlynx").getNetworkLevel());
        assertEquals(13, PLAYERS.get("Quillfox").getNetworkLevel());
        assertEquals(-1, PLAYERS.get("Driftpebble").getNetworkLevel());
    }

    @Test
    public void levelsFollowTheNetworkCurve() {
        assertEquals(10000, ILevel.getTotalExpToLevel(2), 0);
        // 3 * (10000 + 1250 * 2) = 37500.
        assertEquals(37500, ILevel.getTotalExpToLevel(4), 0);
        assertEquals(1.0, ILevel.getExactLevel(0), 1e-9);
        assertEquals(3.0, ILevel.getExactLevel(22500), 1e-9);
        // For 30000, b = 6250 and sqrt(39062500 + 5000 * 37500) is about 15052, giving (15052 -
        // 6250) / 2500, about 3.52, which floors to 3; level 3 starts at 22500 and level 4 at
        // 37500, so 3 + 7500 / 15000 = 3.5.
        assertEquals(3.5, ILevel.getExactLevel(30000), 1e-9);
    }

    @Test
    public void requestsRefuseAnotherTypesParameterAMissingOneAndAMalformedKey() throws Exception {
        APIRequestBuilder builder = new APIRequestBuilder(RequestType.FRIENDS);
        // addParam throws before storing anything, so the builder still lacks the FRIENDS uuid and
        // build refuses it.
        assertThrows(RequestTypeException.class, () -> builder.addParam(RequestParam.PLAYER_BY_UUID, "a"));
        assertThrows(RequestTypeException.class, builder::build);
        APIRequest request = builder.addParam(RequestParam.FRIENDS_BY_UUID, "a").build();
        assertThrows(MalformedAPIKeyException.class, () -> request.getURL("my key"));
        // The base address is the local server's, set as a system property in Host; the parameters
        // follow the key in the order they were added.
        assertEquals(System.getProperty(APIRequest.API_PROPERTY) + "friends?key=" + KEY + "&uuid=a", request.getURL(KEY));
    }

    @Test
    public void anUnknownPlayerIsRefused() {
        // A random UUID matches no player in the example data, so the server answers with player
        // null, which getJSON turns into this exception.
        assertThrows(PlayerNonExistentException.class, () -> new HypixelPlayerData(UUID.randomUUID(), KEY));
    }

    @Test
    public void theFriendIsTheOtherUUIDOfTheRecord() {
        // Our own UUID is the host player's, so whichever side of the record it is on, the other
        // side must come out as the friend.
        UUID us = Minecraft.func_71410_x().field_71439_g.func_110124_au();
        UUID other = UUID.randomUUID();
        assertEquals(other, new HypixelFriend(record(us, other)).getFriendUUID());
        assertEquals(other, new HypixelFriend(record(other, us)).getFriendUUID());
    }

    private static JsonObject record(UUID sender, UUID receiver) {
        JsonObject record = new JsonObject();
        // Hyphens are removed because the API writes UUIDs that way.
        record.addProperty("uuidSender", sender.toString().replace("-", ""));
        record.addProperty("uuidReceiver", receiver.toString().replace("-", ""));
        record.addProperty("started", 1419804535153L);
        return record;
    }
}
