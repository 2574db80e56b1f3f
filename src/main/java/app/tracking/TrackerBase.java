/*
 * Abstract type combining DatabaseConnection and Tracker without adding any members.
 */
package app.tracking;

import app.sqlite.DatabaseConnection;

public abstract class TrackerBase implements DatabaseConnection, Tracker {

}
