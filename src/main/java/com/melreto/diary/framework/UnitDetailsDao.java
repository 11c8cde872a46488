package com.melreto.diary.framework;

import com.melreto.diary.exceptions.UnitDataException;

import java.util.List;

/**
 * Lookups behind the diary screens. Every filter is passed as a String, and failures surface as
 * UnitDataException.
 */
public interface UnitDetailsDao {

	/**
	 * The result is the UnitData list that ConsolidatedUnitDataProvider consumes.
	 */
	List<UnitData> getUnitData(String userName,String transporter)  throws UnitDataException;
	
	/**
	 * This declares no checked exception, so implementations must handle lookup failures
	 * themselves rather than throw UnitDataException.
	 */
	boolean isToShowNotActiveTripsForUser(String userName,String transporter);
			
	/**
	 * All five filters, noOfDays included, are Strings, so any numeric parsing belongs to the
	 * implementation.
	 */
	List<VehicleAvailableData> getVehicleAvailableData(String transporter, String status,String reasonselect,String followupselect,String noOfDays)  throws UnitDataException;
	
	List<RepresentativeVehicleAvailableData> getVehicleAvailableDataForRepresentative(String status, String transporter)  throws UnitDataException;
	
	List<TechnicianVehicleAvailableData> getVehicleAvailableDataForTechnician(String status, String transporter)  throws UnitDataException;
	
	List<TechnicianAttendanceData> getTechnicianAttendanceData(String date) throws UnitDataException;
	
/**
 * noOfDay is a String like the date; techName narrows the rows to one technician.
 */
List<TechnicianAttendanceDataForSpecificTechs> getTechnicianAttendanceDataForSpecificTechs(String date, String noOfDay, String techName) throws UnitDataException;
	
/**
 * Month and year are separate Strings; the rows carry int totals.
 */
List<TechnicianAttendanceDataForMonthly> getTechnicianAttendanceDataForMonthly(String month,String year) throws UnitDataException;
	
	
	List<RecieverInformation> getRecieverInformation(String reciever, String transporter)  throws UnitDataException;
	
	List<Technician> getTechnicians()  throws UnitDataException;
	
	List<Representative> getRepresentative()  throws UnitDataException;
	
	List<SimDetails> getSimDetails(String selectCol, String srcValue) throws UnitDataException;
	
	List<MissingUnitsDetails> getMissingUnitsDetails(String owner) throws UnitDataException;
	
	List<ComplaintCharges> getComplaintCharges() throws UnitDataException;
	
	List<InTransitUnitsForFromField> getInTransitUnitsForFromField(String date, String status) throws UnitDataException;
	
	List<InTransitUnitsForFromMelreto> getInTransitUnitsForFromMelreto(String dispatchDate,String courierDate) throws UnitDataException;
	
	List<MobileDeactivationReport> getMobileDeactivationReport(String selectDate, String status) throws UnitDataException;
	
	List<OutgoingIncomingCalls> getOutgoingIncomingCalls(String date,String callType, String calendarType, String reciever, String callerType, String reason) throws UnitDataException;
	
	List<FullFleetReport> getFullFleetReport(String select) throws UnitDataException;
	
	List<UnitLimitForTransporter> getUnitLimitForTransporter(String select) throws UnitDataException;
	
	/**
	 * These three reprovision lookups take no filter.
	 */
	List<ReprovisionNumbers> getReprovisionNumbers() throws UnitDataException;
	
	List<ConfirmReprovisionNumbers> getConfirmReprovisionNumbers() throws UnitDataException;
	
	List<ActualProblemForReprovision> getActualProblemForReprovision() throws UnitDataException;
	
	List<TransporterList> getTransporterList() throws UnitDataException;
	
	List<UnitTransferReport> getUnitTransferReport(String date, String through) throws UnitDataException;
	
	List<TransporterDetailReport> getTransporterDetailReport(String transporter, String date, String status) throws UnitDataException;
	
	List<Last10CallingInformationOfReciever> getLast10CallingInformationOfReciever(String reciever, String group, String subGroup) throws UnitDataException;
	
	List<AssignTransporterToRepresentative> getAssignTransporterToRepresentative() throws UnitDataException;
			
	List<SpacialReportOfTransporter> getSpacialReportOfTransporter() throws UnitDataException;
	
	/**
	 * The result is a list even though a single rowId is given.
	 */
	List<SpecialCommentEntryForm> getSpecialCommentEntryForm(String rowId) throws UnitDataException;
	
	List<ServiceProviderList> getServiceProviderList() throws UnitDataException;
	
	/**
	 * The result is a list even though a single rowId is given.
	 */
	List<ServiceProviderMailIdEntryForm> getServiceProviderMailIdEntryForm(String rowId) throws UnitDataException;
}
