/*
 * Writes one fuel entry row into t_fuelinfo through a JdbcTemplate created on the stored
 * DataSource for each call. Success is reported as a boolean rather than as an exception.
 */
package com.melreto.fleetview.dao;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

public class FuelInfoEntriesQuery {

	/**
	 * Ten placeholders bind in column order. The update call must pass its values in exactly this
	 * order.
	 */
	private static String INSERT_SQL = new StringBuilder()
			.append(" INSERT INTO t_fuelinfo  ")
			.append("(Transporter, VehNo, TheDateTime, Driver, Litres, ")
			.append(" PetrolPump, EntBy, vehcode, FullTank,Odometer) ")
			.append(" VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)").toString();


	private final DataSource dataSource;


	public FuelInfoEntriesQuery(DataSource ds) {
		dataSource = ds;
		
	}


	/**
	 * Inserts one fuel entry. It returns false on any exception and
	 * discards that exception.
	 */
	public boolean insertFuelInfoEntries(String transporter,
			String vehicleRegistrationNumber, String date, String time,
			String driver, String liters, String petrolPump, String enteredBy,
			String vehicleCode, String fullTank,String odometer) {
		
		try {
			// Date and time are joined with one space to form the TheDateTime value, so date D and
			// time T give "D T". A null part becomes the text "null".
			String dateTime = new StringBuilder().append(date).append(" ").append(time).toString();
			
			
			JdbcTemplate template = new JdbcTemplate(this.dataSource);
			   template.update(INSERT_SQL, transporter, vehicleRegistrationNumber, dateTime,
					   driver, liters, petrolPump, enteredBy, vehicleCode, fullTank, odometer);
			return true;
		} catch (Exception e) {
			return false;
		}
		
	}

	
	
}
