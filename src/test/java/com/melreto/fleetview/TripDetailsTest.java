/*
 * Checks that getTripDetails returns only the completed trip whose id was asked for, with its
 * columns mapped to the trip fields. Two trips of the same vehicle are stored, so a lookup that
 * ignored the id would return two rows.
 */
package com.melreto.fleetview;

import static org.junit.Assert.assertEquals;

import com.melreto.WebContextTestBase;
import com.melreto.fleetview.framework.GetTripDetails;
import com.melreto.fleetview.framework.VehicleDao;

import java.util.List;

import org.junit.Test;

public class TripDetailsTest extends WebContextTestBase {

	@Test
	public void getTripDetailsReturnsTheTripAskedFor() throws Exception {
		delete("db_gps.t_completedjourney", "TripID", "i3-T1", "i3-T2");
		insert("db_gps.t_completedjourney", "TripID,VehId,drivername,driverid,StartPlace,EndPlace",
				"i3-T1", 3001, "Ann", "D1", "Pune", "Mumbai",
				"i3-T2", 3001, "Bob", "D2", "Goa", "Delhi");
		List<GetTripDetails> trips = this.<VehicleDao>bean("vehicleDao").getTripDetails("i3-T2");
		assertEquals(1, trips.size());
		GetTripDetails trip = trips.get(0);
		assertEquals("i3-T2 3001 Bob D2 Goa Delhi", trip.getTripID() + " " + trip.getVehicleCode() + " "
				+ trip.getDriverName() + " " + trip.getDriverId() + " " + trip.getStartPlace() + " " + trip.getEndPlace());
	}
}
