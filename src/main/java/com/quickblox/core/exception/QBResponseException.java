/*
 * Checked exception carrying error messages; Query forwards its list to onError.
 */
package com.quickblox.core.exception;

import java.util.List;

public class QBResponseException extends Exception {
    private final List<String> errors;

    public QBResponseException(List<String> errors) {
        this.errors = errors;
    }

    public List<String> getErrors() {
        return errors;
    }
}
