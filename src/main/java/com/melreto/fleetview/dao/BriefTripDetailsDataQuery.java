/*
 * Declares an empty class with no fields or methods.
 */
package com.melreto.fleetview.dao;

public class BriefTripDetailsDataQuery {

}
