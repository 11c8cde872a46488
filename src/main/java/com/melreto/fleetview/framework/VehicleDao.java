package com.melreto.fleetview.framework;

import java.util.List;

/**
 * Data access for vehicle, trip, driver and report queries. Most arguments are plain strings, so
 * the compiler checks neither their order, format nor meaning.
 */
public interface VehicleDao {

	/**
	 * All four arguments are strings, so swapping two still compiles; callers must keep the
	 * declared order.
	 */
	List<VehiclePositionData> getVehiclePositions(String tr, String gp, String bc, String vc) throws Exception;

	/**
	 * This method returns a primitive and declares no checked exception, so implementations must
	 * handle their own failures and still return true or false.
	 */
	boolean isSensorDataDisplayed(String transporter, String vehiclecode);

	List<DriverDebriefingData> getDebriefingData(String transporter, String driverCode, String tripId) throws Exception;

	/**
	 * Overrides must match this method name exactly as spelled here.
	 */
	List<DebriefSubmitData> getDebriefSumbitData(String transporter, String country, String zone, String exception)
			throws Exception;

	List<String> getCastrolZones() throws Exception;

	List<SelectUserData> getUserList(String userName) throws Exception;

	List<CustomReportData> getCustomReportData(String transporter, String vehicleCode, String triponDate, String gpName,
			String rNo) throws Exception;

	List<DriverComments> getDriverComments(String transporterCode) throws Exception;

	/**
	 * All five arguments are strings and are bound only by position.
	 * getBothBriefingDebriefingSummary takes the same list in the same order.
	 */
	List<BriefingDebriefingSummary> getBriefingDebriefingSummary(String SOT, String FUC, String FDC, String FDBRI,
			String TODBRI) throws Exception;

	List<BothBriefingDebriefingSummary> getBothBriefingDebriefingSummary(String SOT, String FUC, String FDC, String FDBRI, String TODBRI) throws Exception;

	List<OverSpeedDetailsData> getOverSpeedData(String transporter, String vehiclecode, String uptodate) throws Exception;

	List<ExceptionAnalysisReportData> getExceptionAnalysisData(String transporter, String vehiclecode, String uptodate) throws Exception;

	List<TrainerSummary> getTrainerSummary(String GroupName, String trainer, String FDC, String TODC) throws Exception;

	List<TrainerSummaryForBothBriefDebrief> getTrainerSummaryForBothBriefDebrief(String GroupName, String trainer, String FDC, String TODC) throws Exception;

	List<TrainingInformation> getTrainingInformation(String drivercode) throws Exception;

	List<RapidAccelerationDetailsData> getRapidAccelerationDetailsData(String transporterCode, String vehiclecode, String fromD,
			String toD) throws Exception;

	List<ContinuousDrivingDetailsData> getContinuousDrivingDetailsData(String transporterCode, String vehiclecode, String upto, String supto) throws Exception;

	List<BriefExceptionData> getBriefExceptionData(String tCode, String aDate) throws Exception;

	List<StopAnalysisData> getStopAnalysisData(String fuc, String gpName, String date) throws Exception;

	List<VehicleRegistrationNumberList> getVehicleRegistrationNumberList(String userid) throws Exception;

	List<GetTripDetails> getTripDetails(String vcode) throws Exception;

	List<GetVehicleDetails> getVehicleDetails(String gpName) throws Exception;

	List<VehiclewiseTrips> getVehiclewiseTrips(String vcode, String fromdt, String todt) throws Exception;

	List<GroupDetails> getGroupDetails(String userid) throws Exception;

	List<SMSDetails> getsmsDetails(String vcode, String fromdt, String todt) throws Exception;

	List<KeyPerformanceReport> getKeyPerformanceData(String tCode, String fuc, String fdc) throws Exception;

	List<WarehouseList> getWarehouseList(String transporterCode) throws Exception;

	List<OnlineDataList> getOnlineDataList(String trCode) throws Exception;

	List<VehicleMentananceData> getVehicleMentananceData(String transporterCode, String vehicleCode, String groupName, String fromDate, String toDate) throws Exception;

	List<CountSmsDetails> getCountSmsDetails(String transporter, String sot, String untodate, String smsType) throws Exception;

	List<DisconnectionReport> getDisconnectionDetails(String transporterCode, String vehicleno, String uptodate) throws Exception;
	
	List<TimeSlotsData> getTimeSlotsData(String tCode) throws Exception;

	List<HourlyVehiclewiseAverageDetails> getHourlyVehiclewiseAverageDetails(String vCode, String timeSlot, String fromDate,
			String toDate, String tCode) throws Exception;

	List<HourlyVehiclewiseDetails> getHourlyVehiclewiseDetails(String timeSlot, String fuc, String fdc,
			String vehicleCode, String tripId, String tCode) throws Exception;

	/**
	 * This method takes eleven string arguments and declares no checked exception. Its boolean
	 * result is the only declared way to report an outcome.
	 */
	boolean insertFuelInfoEntries(String transporterCode,
			String vehicleCode, String Date, String perDayAvg,
			String stoppedSince, String latitude, String longitude,
			String currentge,String lastMonthAvg,String driverCode,String installedDate);	

	List<CurrentTripReportData> getCurrentTripReportData(String tCode,String vCode)throws Exception;
	
	List<KilometerAnalysisReportData> getKilometerAnalysisReportData(String transporterCode,
			String fromDate,String toDate,String status,String vehicleNo)throws Exception;

	/**
	 * Unlike the methods above, this one and those after it declare no checked exception.
	 * Implementations must catch checked errors themselves.
	 */
	List<VehicleOnlineData> getVehicleOnlineData(String transporterCode, String registrationNo);

	List<VehicleWaitingData> getVehicleWaitingData(String tCode, String tripStartDateTime, String reportDateTime);
	
	List<SpeedAnalysisReportData> getSpeedAnalysisReportData(String transporterCode,String vehicleCode,String unitID);
	
	List<CurrentTripDistanceReportData> getCurrentTripDistanceReportData(String tCode, String tripLocation, String reportDateTime);

	List<FuelInfoVehicleList> getFuelInfoVehicleDetails(String vehicleCode, String transporterCode, String acDate);

	List<TotalDistanceTraveled> getTotalDistanceTraveled(String tCode, String tripLocation, String reportDateTime);

	List<DetailCustomReport> getCustomDetailData(String vehicleCode, String unitID, String sot, String todateIST,String rno);
	
	List<ReasonOfRejection> getReasonOfRejection(String senderTransporterCode);

	List<VehicleRegistrationNumberForTransporter> getVehicleRegistrationNumberForTransporter(String transporter);

	List<OdometerReport> getOdometerDetails(String vehicleCode,String unitId,String sot,String todateIST,String rno);
	
	List<DataFromVehCodeTable> getDataFromVehCodeTable(String transporterCode,String date,String status);

	List<DebriefSubmitShowOpenTripsData> getOpenTripsData(String senderTransporterCode,String driverCode);
	
	List<DriversLastTrip> getDriversLastTrip(String driverId, String userTypeValue); 

	List<DriverDebriefForTrip> getDebriefStatusForTrip(String tripId,String groupName);
	
	/**
	 * Each location is a single string, so latitude and longitude must arrive already combined in
	 * one value.
	 */
	List<ZoneIdentificationForLocation> getZoneColor(String latLon,String latLon2);
	List<PeripheralOfUnitDuringTrip> getPeripheralOfUnitDuringTrip(String unitId,String groupName,String vehicleCode);
}
