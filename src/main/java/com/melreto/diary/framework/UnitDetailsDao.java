/*
 * Declares the diary's read queries, each returning a list of one framework row interface, so
 * callers see only getters and never the storage behind them. Every parameter is a String, so each
 * implementation must parse and check dates, limits and status values itself. All list queries
 * declare UnitDataException, which wraps the underlying exception; isToShowNotActiveTripsForUser
 * is the one boolean check and declares no checked exception.
 */
package com.melreto.diary.framework;

import com.melreto.diary.exceptions.UnitDataException;

import java.util.List;

public interface UnitDetailsDao {

	/**
	 * Takes a role and a user name; the returned rows are the input ConsolidatedUnitDataProvider
	 * consumes.
	 */
	List<UnitData> getUnitData(String userRole,String userName)  throws UnitDataException;
	
	/**
	 * The only query returning a boolean and the only one without UnitDataException, so any
	 * failure has to surface unchecked or as a plain result.
	 */
	boolean isToShowNotActiveTripsForUser(String userTypeName,String userTypeValue);
			
	/**
	 * All five filters, the dates included, are Strings, so any parsing belongs to the
	 * implementation.
	 */
	List<VehicleAvailableData> getVehicleAvailableData(String fromDate, String toDate,String transporterName,String representativeName,String technicianName)  throws UnitDataException;
	
	/**
	 * Same date pair as getVehicleAvailableData but without transporter, representative or
	 * technician filters; results come back per representative.
	 */
	List<RepresentativeVehicleAvailableData> getVehicleAvailableDataForRepresentative(String fromDate, String toDate)  throws UnitDataException;
	
	/**
	 * Same date pair again, with results per technician, each carrying a mobile number.
	 */
	List<TechnicianVehicleAvailableData> getVehicleAvailableDataForTechnician(String fromDate, String toDate)  throws UnitDataException;
	
	/**
	 * Takes one date, unlike the two range-based attendance queries that follow.
	 */
	List<TechnicianAttendanceData> getTechnicianAttendanceData(String selectedDate) throws UnitDataException;
	
/**
 * The dates are Strings; technicianName narrows the rows to one technician.
 */
List<TechnicianAttendanceDataForSpecificTechs> getTechnicianAttendanceDataForSpecificTechs(String fromDate, String toDate, String technicianName) throws UnitDataException;
	
/**
 * The month's dates are Strings; the rows carry int totals.
 */
List<TechnicianAttendanceDataForMonthly> getTechnicianAttendanceDataForMonthly(String fromDateForMonthly,String toDateForMonthly) throws UnitDataException;
	
	
	/**
	 * activeStatus is a String, not a boolean, so the values it accepts are set by the
	 * implementation.
	 */
	List<RecieverInformation> getRecieverInformation(String transpoter, String activeStatus)  throws UnitDataException;
	
	/**
	 * Takes no arguments and returns name-only rows, like getRepresentative.
	 */
	List<Technician> getTechnicians()  throws UnitDataException;
	
	List<Representative> getRepresentative()  throws UnitDataException;
	
	/**
	 * The first String lists numbers separated by commas; the second tells whether they are all
	 * SIM or all mobile numbers.
	 */
	List<SimDetails> getSimDetails(String commaSeparatedListOfSimOrMobileNumbers, String typeOfNumbersWhetherAllSimOrAllMobiles) throws UnitDataException;
	
	/**
	 * Filtered by one transporter, like getFullFleetReport and getUnitLimitForTransporter.
	 */
	List<MissingUnitsDetails> getMissingUnitsDetails(String transporter) throws UnitDataException;
	
	List<ComplaintCharges> getComplaintCharges() throws UnitDataException;
	
	/**
	 * This in-transit query and the next each take their own date pair and return differently
	 * shaped rows.
	 */
	List<InTransitUnitsForFromField> getInTransitUnitsForFromField(String fromDateForFromField, String toDateForFromField) throws UnitDataException;
	
	List<InTransitUnitsForFromMelreto> getInTransitUnitsForFromMelreto(String fromDateForFromMelreto,String toDateForFromMelreto) throws UnitDataException;
	
	List<MobileDeactivationReport> getMobileDeactivationReport(String fromDate, String toDate) throws UnitDataException;
	
	/**
	 * Six String filters; incoming and outgoing call types are passed as separate arguments.
	 */
	List<OutgoingIncomingCalls> getOutgoingIncomingCalls(String fromDate,String toDate, String caller, String callerType, String callTypeForOutgoing, String callTypeForIncoming) throws UnitDataException;
	
	List<FullFleetReport> getFullFleetReport(String transporter) throws UnitDataException;
	
	/**
	 * A list is returned although each row already holds one limit, one count and the remainder.
	 */
	List<UnitLimitForTransporter> getUnitLimitForTransporter(String transporter) throws UnitDataException;
	
	/**
	 * Takes no arguments; getConfirmReprovisionNumbers returns rows with a subset of these fields.
	 */
	List<ReprovisionNumbers> getReprovisionNumbers() throws UnitDataException;
	
	List<ConfirmReprovisionNumbers> getConfirmReprovisionNumbers() throws UnitDataException;
	
	List<ActualProblemForReprovision> getActualProblemForReprovision() throws UnitDataException;
	
	List<TransporterList> getTransporterList() throws UnitDataException;
	
	List<UnitTransferReport> getUnitTransferReport(String fromDate, String toDate) throws UnitDataException;
	
	/**
	 * Combines a date range with a transporter filter.
	 */
	List<TransporterDetailReport> getTransporterDetailReport(String fromDate, String toDate, String transporter) throws UnitDataException;
	
	/**
	 * limit is a String, so turning it into a row count belongs to the implementation.
	 */
	List<Last10CallingInformationOfReciever> getLast10CallingInformationOfReciever(String transporter, String reciever, String limit) throws UnitDataException;
	
	List<AssignTransporterToRepresentative> getAssignTransporterToRepresentative() throws UnitDataException;
			
	/**
	 * Takes no filter, so each returned row names its own transporter.
	 */
	List<SpacialReportOfTransporter> getSpacialReportOfTransporter() throws UnitDataException;
	
	/**
	 * The result is a list even though a single list name is given.
	 */
	List<SpecialCommentEntryForm> getSpecialCommentEntryForm(String listNameIfTechnicianOrUnitOrVehicle) throws UnitDataException;
	
	/**
	 * Takes no arguments and returns name-only rows.
	 */
	List<ServiceProviderList> getServiceProviderList() throws UnitDataException;
	
	/**
	 * The result is a list even though a single service provider is given.
	 */
	List<ServiceProviderMailIdEntryForm> getServiceProviderMailIdEntryForm(String serviceProvider) throws UnitDataException;
}
