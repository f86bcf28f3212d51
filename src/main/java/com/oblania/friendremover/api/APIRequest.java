package com.oblania.friendremover.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblania.friendremover.api.exception.MalformedAPIKeyException;
import com.oblania.friendremover.api.exception.PlayerNonExistentException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class APIRequest {

    /**
     * The system property that points the requests at another API address.
     */
    public static final String API_PROPERTY = "friendremover.api";
    private static final String API_URL = "https://api.hypixel.net/";

    public enum RequestType {
        FRIENDS("friends"), PLAYER("player");

        private final String endpoint;

        RequestType(String endpoint){
            this.endpoint = endpoint;
        }
    }

    /**
     * Every parameter of a request type is required for it.
     */
    public enum RequestParam {
        FRIENDS_BY_UUID(RequestType.FRIENDS, "uuid"), PLAYER_BY_UUID(RequestType.PLAYER, "uuid");

        final RequestType type;
        private final String queryName;

        RequestParam(RequestType type, String queryName){
            this.type = type;
            this.queryName = queryName;
        }
    }

    private final RequestType type;
    private final Map<RequestParam, String> params;

    APIRequest(RequestType type, Map<RequestParam, String> params){
        this.type = type;
        this.params = params;
    }

    /**
     * @param apiKey The API key, a UUID
     * @exception MalformedAPIKeyException The key is not a UUID
     */
    public String getURL(String apiKey) throws MalformedAPIKeyException {
        if(apiKey == null || !apiKey.matches("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}")){
            throw new MalformedAPIKeyException("Not a valid API key: " + apiKey);
        }
        StringBuilder url = new StringBuilder(System.getProperty(API_PROPERTY, API_URL)).append(type.endpoint).append("?key=").append(apiKey);
        for(Map.Entry<RequestParam, String> param : params.entrySet()){
            url.append('&').append(param.getKey().queryName).append('=').append(param.getValue());
        }
        return url.toString();
    }

    /**
     * @exception IOException The request failed, or the API answered with an HTTP error
     * @exception PlayerNonExistentException The API knows no player for the requested UUID
     */
    public JsonObject getJSON(String url) throws IOException, PlayerNonExistentException {
        try(Reader reader = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)){
            JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
            if(json.has("player") && json.get("player").isJsonNull()){
                throw new PlayerNonExistentException("No player for " + url.substring(url.indexOf("&") + 1));
            }
            return json;
        }
    }
}
