/*
 * Holds the server's reply to a report upload; Gson fills the private fields by reflection, as
 * there are no setters.
 */
package com.norsalix.art.model;

/** The server's answer to an event report upload (Gson); errorCode 0 means taken. */
public class EventReportResult {
    private int errorCode;
    private String message;

    public int getErrorCode() { return errorCode; }
    public String getMessage() { return message; }
}
