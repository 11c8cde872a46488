/*
 * View-row type for debrief submissions. It adds no state or behaviour of its own and passes all
 * twenty-eight constructor values, in the same order, to DebriefingSubmitDataImpl.
 */
package com.melreto.fleetview.view;

import com.melreto.fleetview.dao.DebriefingSubmitDataImpl;
import com.melreto.fleetview.framework.DebriefSubmitViewData;

public class DebriefSubmitViewDataImpl extends DebriefingSubmitDataImpl
		implements DebriefSubmitViewData {

	public DebriefSubmitViewDataImpl(String briefId, String replyFeedBack,
			String tripId, String startDate, String startPlace,
			String endDate, String endPlace, String kmTravelled,
			String tripRating, String vehicleId,
			String vehicleRegistrationNumber, String ownerName,
			String overSpeedCount, String rapidAccelerationCount,
			String rapidDecelerationCount, String nightDrivingCount,
			String driverMobileNumber, String basic, String basicDate,
			String module1Date, String module1, String module2Date,
			String module2, String module3Date, String module3,
			String module4Date, String module4, String peripheralOfInstalledUnit) {
		// The helper passes already formatted dates and rating here. It also passes its YES/NO
		// night-driving result in the nightDrivingCount position, so that slot holds text rather
		// than a count.
		super(briefId, replyFeedBack, tripId, startDate,
				startPlace, endDate, endPlace, kmTravelled, tripRating,
				vehicleId, vehicleRegistrationNumber, ownerName,
				overSpeedCount, rapidAccelerationCount, rapidDecelerationCount,
				nightDrivingCount, driverMobileNumber, basic, basicDate,
				module1Date, module1, module2Date, module2, module3Date,
				module3, module4Date, module4, peripheralOfInstalledUnit);
	}

}
