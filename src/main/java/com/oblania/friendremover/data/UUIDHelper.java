package com.oblania.friendremover.data;

import java.util.UUID;

public class UUIDHelper {

    /**
     * @param uuid A UUID as the API writes it: 32 hex digits without hyphens
     */
    public static UUID getUUID(String uuid){
        return UUID.fromString(uuid.replaceFirst("(\\p{XDigit}{8})(\\p{XDigit}{4})(\\p{XDigit}{4})(\\p{XDigit}{4})(\\p{XDigit}{12})", "$1-$2-$3-$4-$5"));
    }
}
