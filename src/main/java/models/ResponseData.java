package models;

/**
 * The response body GsonTypeToken names for Gson; no code reads a field of it.
 */
public class ResponseData {
}
