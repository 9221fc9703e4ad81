package com.revmob.request;

/**
 * The caller's callback that a RequestThread hands on, untouched, to its RequestHandler.
 */
public interface ResponseCallback {
}
