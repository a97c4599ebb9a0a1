/*
 * Stand-in for the Firebase Realtime Database DatabaseError: why a read was refused. The
 * in-memory stand-in refuses no read.
 */
package com.google.firebase.database;

/**
 * Lacks the real class's getCode and toException.
 */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
