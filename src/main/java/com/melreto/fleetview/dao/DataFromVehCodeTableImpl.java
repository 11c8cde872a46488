/*
 * Holds a GPS distance together with a field date and time, stored as given. getFromDate and
 * getFromTime return the date and time, and getGPSDistance returns the distance.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.DataFromVehCodeTable;

public class DataFromVehCodeTableImpl implements DataFromVehCodeTable {
	
     final String distance;
     final String fieldDate;   
     final String fieldTime;
	
	public DataFromVehCodeTableImpl(String distance,String fieldDate,
	                                  String fieldTime) {
		this.distance=distance;
		this.fieldDate=fieldDate;		
		this.fieldTime=fieldTime;
	}

	@Override
	public String getFromDate() {
		return fieldDate;
	}

	@Override
	public String getGPSDistance() {
		return distance;
	}

	@Override
	public String getFromTime() {		
		return fieldTime;
	}

}
