/*
 * Wraps a friends JSON object and returns its records array, or null when the object is null,
 * records is missing or records is JSON null.
 */
package com.oblania.friendremover.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class FriendAPI {

    private JsonObject json;

    public FriendAPI(JsonObject friends){
        this.json = friends;
    }

    public JsonArray getFriends(){
        if(json == null) return null;
        if(json.get("records") == null) return null;
        if(json.get("records").isJsonNull()) return null;
        return json.get("records").getAsJsonArray();
    }
}
