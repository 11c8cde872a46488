/*
 * Declares the data-access contract for the fleet view: each method takes its filters as Strings
 * and returns either a List of a row interface from this package or a boolean. Dates, times,
 * vehicle code lists and limits are all passed as text, so their format is set by the
 * implementation rather than by these signatures. The list from getVehiclePositions has the
 * element type VehiclePositionsViewDataHelper accepts, and that helper returns indexed
 * VehiclePositionsViewDataResults for display. No method takes a value produced by another, so the
 * interface imposes no call order.
 */
package com.melreto.fleetview.framework;

import java.util.List;

public interface VehicleDao {

	/**
	 * The extra vehicle codes arrive as one comma-separated String rather than a List, so callers
	 * must join the codes before the call.
	 */
	List<VehiclePositionData> getVehiclePositions(String typeOfUser, String userTypeValue, String commaSeparatedAdditionalVehicleList, String userSessionId) throws Exception;

	/**
	 * Unlike the list queries, it returns a boolean and declares no checked exception, so a failed
	 * lookup can only show up as false or as an unchecked exception.
	 */
	boolean isSensorDataDisplayed(String input, String fromPage);

	List<DriverDebriefingData> getDebriefingData(String usertypevaluemain, String searchValue, String userSessionId) throws Exception;

	/**
	 * The limit is a String, not an int, so any numeric check or conversion is left to the
	 * implementation.
	 */
	List<DebriefSubmitData> getDebriefSumbitData(String userTypeValue, String driverName, String driverID, String limit)
			throws Exception;

	/**
	 * The only query with no arguments, and the only one that returns plain Strings instead of row
	 * objects.
	 */
	List<String> getCastrolZones() throws Exception;

	List<SelectUserData> getUserList(String userTypeValue) throws Exception;

	List<CustomReportData> getCustomReportData(String vehicleCodeList, String userTypeValue, String userSessionId, String fromDate,
			String toDate) throws Exception;

	List<DriverComments> getDriverComments(String commentFor) throws Exception;

	List<BriefingDebriefingSummary> getBriefingDebriefingSummary(String userTypeValue, String fromPage, String fromDate, String toDate,
			String driverId) throws Exception;

	/**
	 * Takes exactly the parameters of getBriefingDebriefingSummary and differs only in its row
	 * type; getTrainerSummary and getTrainerSummaryForBothBriefDebrief pair up the same way.
	 */
	List<BothBriefingDebriefingSummary> getBothBriefingDebriefingSummary(String userTypeValue, String fromPage, String fromDate, String toDate, String driverId) throws Exception;

	List<OverSpeedDetailsData> getOverSpeedData(String fromDate, String toDate, String vehicleCode) throws Exception;

	List<ExceptionAnalysisReportData> getExceptionAnalysisData(String vehicleID, String fromDate, String toDate) throws Exception;

	List<TrainerSummary> getTrainerSummary(String fromPage, String trainerName, String fromDate, String toDate) throws Exception;

	List<TrainerSummaryForBothBriefDebrief> getTrainerSummaryForBothBriefDebrief(String fromPage, String trainerName, String fromDate, String toDate) throws Exception;

	List<TrainingInformation> getTrainingInformation(String driverId) throws Exception;

	/**
	 * Shares all four parameters with getContinuousDrivingDetailsData, pageType included, so a
	 * caller can switch between the two with the same arguments.
	 */
	List<RapidAccelerationDetailsData> getRapidAccelerationDetailsData(String vehicleID, String fromDate, String toDate,
			String pageType) throws Exception;

	List<ContinuousDrivingDetailsData> getContinuousDrivingDetailsData(String vehicleID, String fromDate, String toDate, String pageType) throws Exception;

	List<BriefExceptionData> getBriefExceptionData(String tripId, String vehicleCode) throws Exception;

	List<StopAnalysisData> getStopAnalysisData(String vehicleCode, String fromDate, String toDate) throws Exception;

	List<VehicleRegistrationNumberList> getVehicleRegistrationNumberList(String vehicleCodeList) throws Exception;

	List<GetTripDetails> getTripDetails(String tripID) throws Exception;

	List<GetVehicleDetails> getVehicleDetails(String vehicleCode) throws Exception;

	List<VehiclewiseTrips> getVehiclewiseTrips(String vehicleCode, String fromDate, String toDate) throws Exception;

	List<GroupDetails> getGroupDetails(String groupName) throws Exception;

	List<SMSDetails> getsmsDetails(String transporter, String fromDate, String toDate) throws Exception;

	List<KeyPerformanceReport> getKeyPerformanceData(String userTypeValue, String fromDate, String toDate) throws Exception;

	List<WarehouseList> getWarehouseList(String UserName) throws Exception;

	List<OnlineDataList> getOnlineDataList(String vehicleCode) throws Exception;

	List<VehicleMentananceData> getVehicleMentananceData(String vehiclecode, String date1, String date2, String Status, String showAll) throws Exception;

	List<CountSmsDetails> getCountSmsDetails(String linkType, String transporter, String fromDate, String toDate) throws Exception;

	List<DisconnectionReport> getDisconnectionDetails(String vehicleCode, String fromDate, String toDate) throws Exception;
	
	List<TimeSlotsData> getTimeSlotsData(String time) throws Exception;

	List<HourlyVehiclewiseAverageDetails> getHourlyVehiclewiseAverageDetails(String vehicleCode, String date, String nextdate,
			String fromTime, String toTime) throws Exception;

	/**
	 * Same arguments as getHourlyVehiclewiseAverageDetails plus queryfor, a String selector whose
	 * accepted values this interface does not define.
	 */
	List<HourlyVehiclewiseDetails> getHourlyVehiclewiseDetails(String vehicleCode, String date, String nextDate,
			String fromTime, String toTime, String queryfor) throws Exception;

	/**
	 * Every value, including liters, odometer and fullTank, is passed as a String. With a boolean
	 * result and no throws clause, a failed insert can only come back as false or as an unchecked
	 * exception.
	 */
	boolean insertFuelInfoEntries(String transporter,
			String vehicleRegistrationNumber, String Date, String time,
			String driver, String liters, String petrolPump,
			String enteredBy,String vehicleCode,String fullTank,String odometer);	

	List<CurrentTripReportData> getCurrentTripReportData(String vehicleCodeList,String currentDateTime)throws Exception;
	
	List<KilometerAnalysisReportData> getKilometerAnalysisReportData(String vehicleCode,
			String todaysDate,String yesterdaysDate,String lastWeeksDate,String lastMonthsDate)throws Exception;

	/**
	 * None of the methods from here to the end declares a checked exception, so callers need no
	 * catch for them, though unchecked errors can still arrive.
	 */
	List<VehicleOnlineData> getVehicleOnlineData(String vehicleCodeList, String yesterdaysDate);

	List<VehicleWaitingData> getVehicleWaitingData(String vehicleCode, String theFieldDataDate, String theFieldDataTime);
	
	List<SpeedAnalysisReportData> getSpeedAnalysisReportData(String vehicleCode,String fromDate,String toDate);
	
	List<CurrentTripDistanceReportData> getCurrentTripDistanceReportData(String vehicleCode, String currentDateTime, String startDateTime);

	List<FuelInfoVehicleList> getFuelInfoVehicleDetails(String vehicleRegistrationNo, String startDate, String endDate);

	List<TotalDistanceTraveled> getTotalDistanceTraveled(String vehicleCode, String startDate, String endDate);

	List<DetailCustomReport> getCustomDetailData(String vehicleCode, String fromDate, String fromTime, String toDate,String toTime);
	
	List<ReasonOfRejection> getReasonOfRejection(String driverID);

	List<VehicleRegistrationNumberForTransporter> getVehicleRegistrationNumberForTransporter(String transporter);

	List<OdometerReport> getOdometerDetails(String vehicleCode,String fromDate,String fromTime,String toDate,String toTime);
	
	List<DataFromVehCodeTable> getDataFromVehCodeTable(String vehicleCode,String fromDateTime,String record);

	List<DebriefSubmitShowOpenTripsData> getOpenTripsData(String driverId,String userTypeValue);
	
	List<DriversLastTrip> getDriversLastTrip(String driverId, String userTypeValue); 

	List<DriverDebriefForTrip> getDebriefStatusForTrip(String tripId,String userTypeValue);
	
	List<ZoneIdentificationForLocation> getZoneColor(String latitude,String longitude);
	/**
	 * Trip bounds arrive as combined date-time Strings, unlike the separate date and time pairs
	 * taken by getCustomDetailData and getOdometerDetails.
	 */
	List<PeripheralOfUnitDuringTrip> getPeripheralOfUnitDuringTrip(String vehicleCode,String tripStartDateTime,String tripendDateTime);
}
