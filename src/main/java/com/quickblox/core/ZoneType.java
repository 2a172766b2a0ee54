package com.quickblox.core;

/**
 * Enumeration for QuickBlox zone types
 */

public enum ZoneType {

    /**
     * Declaration order fixes each constant's ordinal; reordering changes ordinal() results.
     */
    AUTOMATIC,

    PRODUCTION,

    DEVELOPMENT,

    STAGE
}
