/*
 * Lists the four HTTP verbs a REST request can use.
 */
package com.quickblox.core;

public enum RestMethod {
    GET, POST, PUT, DELETE
}
