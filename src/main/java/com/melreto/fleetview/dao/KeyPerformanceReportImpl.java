/*
 * Holds the per-origin trip statistics of a key performance report as strings and derives display
 * values from them. These are yes/no flags for continuous and night driving, and a rating built
 * from rapid acceleration, rapid deceleration and overspeed time per distance. Getters other than
 * those three return stored values unchanged. The three derived getters parse their fields with
 * Integer.parseInt on every call, so those fields must hold integer text.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.KeyPerformanceReport;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class KeyPerformanceReportImpl implements KeyPerformanceReport {
	final String tripStartPlace;
	final String distanceTravelled;
	final String tripCount;
	final String driverCount;
	final String vehicleCount;
	final String overspeedDurationInSeconds;
	final String rapidAccelerationCount;
	final String rapidDeccelerationCount;
	final String continuousDrivingCount;
	final String nightDrivingCount;
	final String rating;

	public KeyPerformanceReportImpl(String tripStartPlace,
			String distanceTravelled, String tripCount, String driverCount,
			String vehicleCount, String overspeedDurationInSeconds,
			String rapidAccelerationCount, String rapidDeccelerationCount,
			String continuousDrivingCount, String nightDrivingCount,String rating) {
		this.tripStartPlace = tripStartPlace;
		this.distanceTravelled = distanceTravelled;
		this.tripCount = tripCount;
		this.driverCount = driverCount;
		this.vehicleCount = vehicleCount;
		this.overspeedDurationInSeconds = overspeedDurationInSeconds;
		this.rapidAccelerationCount = rapidAccelerationCount;
		this.rapidDeccelerationCount = rapidDeccelerationCount;
		this.continuousDrivingCount = continuousDrivingCount;
		this.nightDrivingCount = nightDrivingCount;
		this.rating=rating;
	}

	@Override
	public String getContinuousDrivingCount() {
		// Any count above zero gives "Yes" and zero or a negative count gives "No", e.g. "3" gives
		// "Yes"; non-integer text throws NumberFormatException.
		if (Integer.parseInt(this.continuousDrivingCount)>0){
			return "Yes";
		}
		return "No";
	}

	@Override
	public String getDistanceTravelled() {
		return this.distanceTravelled;
	}

	@Override
	public String getDriverCount() {
		return this.driverCount;
	}

	@Override
	public String getNightDrivingCount() {
		if (Integer.parseInt(this.nightDrivingCount)>0){
			return "Yes";
		}
		return "No";
	}

	@Override
	public String getOverspeedDurationInSeconds() {
		return this.overspeedDurationInSeconds;
	}

	@Override
	public String getRapidAccelerationCount() {
		return this.rapidAccelerationCount;
	}

	@Override
	public String getRapidDeccelerationCount() {
		return this.rapidDeccelerationCount;
	}

	@Override
	public String getRating() {
		// Uses the default locale's number format, fixed at two decimals and without grouping, so
		// 1234.5 prints as 1234.50 where the locale uses a point.
		NumberFormat nf = DecimalFormat.getNumberInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		nf.setGroupingUsed(false);
		double accelaration = 0.0;
		double decelaration = 0.0;
		double overSpeed = 0.0;
		double ratingCount = 0.0;
		// All four values are parsed before the distance check, so any non-integer text among them
		// throws even when the result would be "NA".
		int rapidAcceleration=Integer.parseInt(this.rapidAccelerationCount);
		int kmTravelled=Integer.parseInt(this.distanceTravelled);
		int rapidDecceleration=Integer.parseInt(this.rapidDeccelerationCount);
		int overspeedDuration=Integer.parseInt(this.overspeedDurationInSeconds);
		
		// Each term is events per kilometre times 100, e.g. 3 rapid accelerations over 150 km give
		// 2.0.
		if (rapidAcceleration>0 && kmTravelled >0){
			accelaration = (rapidAcceleration/ (double)kmTravelled) * 100;
		}
		if (rapidDecceleration>0 && kmTravelled >0){
			decelaration = (rapidDecceleration/ (double)kmTravelled) * 100;
		}
		if (overspeedDuration >0 && kmTravelled >0){
			// Overspeed seconds are divided by 10 before the same scaling, e.g. 300 s over 150 km
			// gives 300 / 10 / 150 * 100 = 20.0. With 6 decelerations the rating becomes 2.0 + 4.0
			// + 20.0 = 26.00.
			overSpeed=(overspeedDuration/10.0/ kmTravelled) * 100;
		}
		ratingCount=accelaration + decelaration + overSpeed;
		// A zero or negative distance yields "NA" instead of a number, since every term was
		// skipped.
		if (kmTravelled>0){
			return new StringBuilder().append(nf.format(ratingCount)).toString();
		}
		return "NA";
	}

	@Override
	public String getTripCount() {
		return this.tripCount;
	}

	@Override
	public String getTripOrigin() {
		return this.tripStartPlace;
	}

	@Override
	public String getVehicleCount() {
		return this.vehicleCount;
	}

}
