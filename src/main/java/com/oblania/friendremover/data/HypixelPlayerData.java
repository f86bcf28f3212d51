/*
 * Loads one player's record by UUID and reads its rank fields, network level, display name and
 * prefix into fields before the constructor returns. getRank then chooses one rank in a fixed
 * order: the special rank set from the prefix, then rank, then SUPERSTAR from the monthly field,
 * then newPackageRank, then packageRank. The rank fields are skipped when they are null, NONE,
 * DEFAULT or NORMAL, and the result falls back to NONE. networkLevel stays -1 when the record has
 * neither a level nor an experience value.
 */
package com.oblania.friendremover.data;

import com.google.gson.JsonObject;
import com.oblania.friendremover.api.APIRequest;
import com.oblania.friendremover.api.APIRequestBuilder;
import com.oblania.friendremover.api.exception.MalformedAPIKeyException;
import com.oblania.friendremover.api.exception.PlayerNonExistentException;
import com.oblania.friendremover.api.exception.RequestTypeException;

import java.io.IOException;
import java.util.UUID;

public class HypixelPlayerData {

    private Rank rank;
    private Rank newPackageRank;
    private Rank superStarRank;
    private Rank packageRank;
    private Rank specialRank;
    private int networkLevel = -1;
    private String name;
    private String prefix = null;

    public HypixelPlayerData(UUID friendUUID, String apiKey) throws RequestTypeException, MalformedAPIKeyException, IOException, PlayerNonExistentException {
        APIRequestBuilder builder = new APIRequestBuilder(APIRequest.RequestType.PLAYER).addParam(APIRequest.RequestParam.PLAYER_BY_UUID, friendUUID.toString());
        APIRequest req = builder.build();
        // indexJson gets the whole response, so it needs a top-level "player" object; if that
        // member is missing, Gson's get returns null and the next call throws.
        JsonObject json = req.getJSON(req.getURL(apiKey));
        indexJson(json);
    }

    private void indexJson(JsonObject json){
        JsonObject player = json.get("player").getAsJsonObject();
        if(player.has("packageRank")){
            // Rank.valueOf needs the API string to match an enum constant name exactly; any other
            // value throws IllegalArgumentException.
            packageRank = Rank.valueOf(player.get("packageRank").getAsString());
        }
        if(player.has("rank")){
            rank = Rank.valueOf(player.get("rank").getAsString());
        }
        if(player.has("newPackageRank")){
            newPackageRank = Rank.valueOf(player.get("newPackageRank").getAsString());
        }
        if(player.has("monthlyPackageRank")){
            superStarRank = Rank.valueOf(player.get("monthlyPackageRank").getAsString());
        }

        // -1 marks a missing value, so the check below can tell when neither field was sent.
        int lastLevel = -1;
        int networkEXP = -1;

        if(player.has("networkLevel")){
            lastLevel = player.get("networkLevel").getAsInt();
        }
        if(player.has("networkExp")){
            networkEXP = player.get("networkExp").getAsInt();
        }
        name = player.get("displayname").getAsString();
        if(networkEXP == -1 && lastLevel == -1){
            networkLevel = -1;
        } else {
            // The experience needed to reach lastLevel is added to networkEXP and passed to
            // ILevel.getExactLevel; one is added and the int cast drops the fraction. When only
            // one field is present, the other still adds in its -1.
            networkLevel = (int) (ILevel.getExactLevel(networkEXP+ILevel.getTotalExpToLevel(lastLevel))+1);
        }
        if(player.has("prefix")){
            prefix = player.get("prefix").getAsString();
            // Keeps the text from the first '[' onward; with no '[' present, indexOf returns -1
            // and substring throws.
            prefix = prefix.substring(prefix.indexOf("[", 0));
            // Any prefix that contains "build", in any case, sets the special rank, and getRank
            // returns it ahead of every other field.
            if(prefix.toLowerCase().contains("build")){ //todo do this in a cleaner way instead of just checking for _build_TEAM_
                this.specialRank = Rank.BUILD_TEAM;
            }
        }

    }

    public Rank getRank(){
        if(specialRank != null) return specialRank;
        if(rank != null && rank != Rank.NONE && rank != Rank.DEFAULT && rank != Rank.NORMAL){
            return rank;
        }
        // Only SUPERSTAR counts from the monthly field; any other value there falls through to the
        // package ranks.
        if(superStarRank == Rank.SUPERSTAR){ //staff ranks take priority over the monthly rank
            return superStarRank;
        }
        if(newPackageRank != null && newPackageRank != Rank.NONE && newPackageRank != Rank.DEFAULT && newPackageRank != Rank.NORMAL) {
            return newPackageRank;
        }

        if(packageRank != null && packageRank != Rank.NONE && packageRank != Rank.DEFAULT && packageRank != Rank.NORMAL) {
            return packageRank;
        }

        return Rank.NONE;
    }

    public int getNetworkLevel() {
        return networkLevel;
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }
}
