package org.ankit.perfectdialog;

/**
 * Stand-in for the Perfect Dialog library's icon choice: only the members this app uses. INFO is
 * shown as the platform's information icon.
 */
public enum Icon {
    INFO
}
