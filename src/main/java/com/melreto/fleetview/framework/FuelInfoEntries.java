/*
 * Declares no members, so it serves only as a marker type.
 */
package com.melreto.fleetview.framework;

public interface FuelInfoEntries {

}
