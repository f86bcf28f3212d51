/*
 * Builds an APIRequest for one request type: addParam accepts only parameters declared for that
 * type, and build refuses to finish until every parameter RequestParam declares for the type has a
 * value.
 */
package com.oblania.friendremover.api;

import com.oblania.friendremover.api.exception.RequestTypeException;

import java.util.LinkedHashMap;
import java.util.Map;

public class APIRequestBuilder {

    private final APIRequest.RequestType type;
    /**
     * Insertion order is kept, so getURL appends the parameters in the order they were added;
     * adding the same parameter twice keeps the later value.
     */
    private final Map<APIRequest.RequestParam, String> params = new LinkedHashMap<>();

    public APIRequestBuilder(APIRequest.RequestType type){
        this.type = type;
    }

    /**
     * @exception RequestTypeException The parameter belongs to another request type
     */
    public APIRequestBuilder addParam(APIRequest.RequestParam param, String value) throws RequestTypeException {
        if(param.type != type){
            throw new RequestTypeException(param + " is not a parameter of a " + type + " request");
        }
        params.put(param, value);
        return this;
    }

    /**
     * @exception RequestTypeException A parameter that the request type needs is missing
     */
    public APIRequest build() throws RequestTypeException {
        for(APIRequest.RequestParam param : APIRequest.RequestParam.values()){
            if(param.type == type && !params.containsKey(param)){
                throw new RequestTypeException("A " + type + " request needs " + param);
            }
        }
        // The request keeps this same map, so parameters added to the builder afterwards also
        // appear in the built request.
        return new APIRequest(type, params);
    }
}
