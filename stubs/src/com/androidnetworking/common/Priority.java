package com.androidnetworking.common;

/**
 * Stand-in for the Fast Android Networking library's request priority: only the members this app
 * calls. Requests run when subscribed, so the priority is kept but changes nothing.
 */
public enum Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
