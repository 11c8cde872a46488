/*
 * Immutable holder for one completed trip row, filled by VehiclewiseTripsQuery in the column order
 * of its SELECT. Most getters return the stored text as is. The start and end date getters
 * reformat yyyy-MM-dd dates to dd-MMM-yyyy, and getRating computes its value from the event
 * counts, overspeed duration and distance.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.VehiclewiseTrips;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;

public class VehiclewiseTripsImpl implements VehiclewiseTrips {
	
	private final String tripId;
	private final String tripStartDate;
	private final String tripStartTime;
	private final String tripEndDate;
	private final String tripEndTime;
	private final String tripOrigin;	
	private final String tripDestination;
	private final String overspeedDuration;
	private final String rapidAccelerationCount;
	private final String rapidDeccelerationCount;
	private final String nightDrivingCount;
	private final String continuousDrivingCount;
	private final String distanceTravelled;
	private final String runHours;
	private final String rating;
	

	/**
	 * Parameters follow the fifteen selected columns in order; all are strings, and any may be
	 * null when its column is null.
	 */
	public VehiclewiseTripsImpl(String tripId,String tripStartDate,String tripStartTime,String tripEndDate,String tripEndTime,String tripOrigin,String tripDestination,String overspeedDuration,String rapidAccelerationCount,
			String rapidDeccelerationCount,String nightDrivingCount,String continuousDrivingCount,String distanceTravelled,String runHours,String rating) {
		
		super();
		this.tripId = tripId;
		this.tripStartDate = tripStartDate;
		this.tripStartTime = tripStartTime;
		this.tripEndDate = tripEndDate;
		this.tripEndTime = tripEndTime;
		this.tripOrigin = tripOrigin;		
		this.tripDestination = tripDestination;		
		this.overspeedDuration = overspeedDuration;
		this.rapidAccelerationCount = rapidAccelerationCount;
		this.rapidDeccelerationCount = rapidDeccelerationCount;
		this.nightDrivingCount = nightDrivingCount;
		this.continuousDrivingCount = continuousDrivingCount;
		this.distanceTravelled = distanceTravelled;
		this.runHours = runHours;
		this.rating = rating;
		
	}
	
	public String getContinuousDrivingCount() {
		return continuousDrivingCount;
	}
	public String getDistanceTravelled() {
		return distanceTravelled;
	}
	public String getNightDrivingCount() {
		return nightDrivingCount;
	}
	public String getRapidDeccelerationCount() {
		return rapidDeccelerationCount;
	}
	public String getRating() 
	{
		// DecimalFormat.getInstance uses the default locale, so separators in the result follow
		// it; exactly two decimals are kept.
		NumberFormat nf=DecimalFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		String tripRating=rating;
		// Each term is scaled per 100 units of distance: rapid accelerations, rapid decelerations,
		// and overspeed duration divided by ten. For example, 2 accelerations, 1 deceleration,
		// overspeed 50 and distance 100 give 2 + 1 + 5 = 8, formatted "8.00". A zero distance
		// yields Infinity or NaN here without throwing, while a null or non-numeric field throws.
		double rating1=((Double.valueOf(getRapidAccelerationCount())/Double.valueOf(getDistanceTravelled())*100)+
			(Double.valueOf(getRapidDeccelerationCount())/Double.valueOf(getDistanceTravelled())*100)
			+ ((Double.valueOf(getOverspeedDuration())/10)/Double.valueOf(getDistanceTravelled())*100));
			
		// parseInt needs the distance text to be a whole number; a value such as "12.5" throws
		// NumberFormatException.
		if(Integer.parseInt(getDistanceTravelled())==0)
		{
			tripRating="NA";
		}
		else
		{
			tripRating=nf.format(rating1);
		}
		return tripRating;
	}
	public String getRunHours() {
		return runHours;
	}
	public String getTripDestination() {
		return tripDestination;
	}
	public String getTripEndDate() {
		String endDate = "";
		try
		{
			// When the stored text parses as yyyy-MM-dd, it is shown as dd-MMM-yyyy with the month
			// abbreviated in the default locale. parse ignores trailing text, so a value with a
			// time after the date still gives just the date.
			endDate = new SimpleDateFormat("dd-MMM-yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(tripEndDate));
		}
		catch(Exception ee)
		{
			try
			{
				// If the first step fails, this format call receives the String itself; when that
				// throws too, the stored text, or null, is returned unchanged.
				endDate = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss").format(tripEndDate);
			}
			catch(Exception eee)
			{
				 endDate = tripEndDate;
			}
		}
		return endDate;
	}
	public String getTripId() {
		return tripId;
	}
	public String getTripOrigin() {
		return tripOrigin;
	}
	public String getTripStartDate() {
		String startDate = "";	
		try
		{
			// Same conversion and fallbacks as getTripEndDate, applied to the start date.
			startDate = new SimpleDateFormat("dd-MMM-yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(tripStartDate));
		}
		catch(Exception ee)
		{
			try
			{
				startDate = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss").format(tripStartDate);
			}
			catch(Exception eee)
			{
				 startDate = tripStartDate;
			}
		}
		return startDate;
	}
	public String getOverspeedDuration() {
		return overspeedDuration;
	}
	public String getRapidAccelerationCount() {
		return rapidAccelerationCount;
	}
	public String getTripEndTime() {
		return tripEndTime;
	}
	public String getTripStartTime() {
		return tripStartTime;
	}
}
