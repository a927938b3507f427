/*
 * T is the payload type each ApiService method names, for example ServerData or a list of ids.
 */
package com.norsalix.art.request;

/** The envelope the backend puts every answer in (Gson): a status (0 is success), a message and the data. */
public class ResultData<T> {
    public int status;
    public String msg;
    public T data;
}
