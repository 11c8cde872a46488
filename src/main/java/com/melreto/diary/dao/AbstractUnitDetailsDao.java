/*
 * Implements the unit-details lookups by handing each one to its own query class, built on the
 * data source given at construction. Every public method creates a fresh query object per call,
 * runs it with its arguments passed on unchanged, and returns that object's list as is. The shared
 * data source is the only state, and the protected constructor sets it once for subclasses. Any
 * Exception from building or running a query, checked or unchecked, is printed to standard error
 * and rethrown wrapped in UnitDataException, so callers handle one checked type.
 */
package com.melreto.diary.dao;

import com.melreto.diary.exceptions.UnitDataException;
import com.melreto.diary.framework.ActualProblemForReprovision;
import com.melreto.diary.framework.AssignTransporterToRepresentative;
import com.melreto.diary.framework.ComplaintCharges;
import com.melreto.diary.framework.ConfirmReprovisionNumbers;
import com.melreto.diary.framework.FullFleetReport;
import com.melreto.diary.framework.InTransitUnitsForFromField;
import com.melreto.diary.framework.InTransitUnitsForFromMelreto;
import com.melreto.diary.framework.Last10CallingInformationOfReciever;
import com.melreto.diary.framework.MissingUnitsDetails;
import com.melreto.diary.framework.MobileDeactivationReport;
import com.melreto.diary.framework.OutgoingIncomingCalls;
import com.melreto.diary.framework.RecieverInformation;
import com.melreto.diary.framework.Representative;
import com.melreto.diary.framework.RepresentativeVehicleAvailableData;
import com.melreto.diary.framework.ReprovisionNumbers;
import com.melreto.diary.framework.ServiceProviderList;
import com.melreto.diary.framework.ServiceProviderMailIdEntryForm;
import com.melreto.diary.framework.SimDetails;
import com.melreto.diary.framework.SpacialReportOfTransporter;
import com.melreto.diary.framework.SpecialCommentEntryForm;
import com.melreto.diary.framework.Technician;
import com.melreto.diary.framework.TechnicianAttendanceData;
import com.melreto.diary.framework.TechnicianAttendanceDataForMonthly;
import com.melreto.diary.framework.TechnicianAttendanceDataForSpecificTechs;
import com.melreto.diary.framework.TechnicianVehicleAvailableData;
import com.melreto.diary.framework.TransporterDetailReport;
import com.melreto.diary.framework.TransporterList;
import com.melreto.diary.framework.UnitData;
import com.melreto.diary.framework.UnitDetailsDao;
import com.melreto.diary.framework.UnitLimitForTransporter;
import com.melreto.diary.framework.UnitTransferReport;
import com.melreto.diary.framework.VehicleAvailableData;

import java.util.List;

import javax.sql.DataSource;

abstract public class AbstractUnitDetailsDao implements UnitDetailsDao {
	
	/**
	 * Shared by every query object this class creates; final, so it can't be replaced after
	 * construction.
	 */
	private final DataSource dataSource;

	/**
	 * Protected, so only subclasses supply the data source that every lookup below then uses.
	 */
	protected AbstractUnitDetailsDao(DataSource ds){
		dataSource=ds;
	}

	/**
	 * Passes the role and user name to UnitDetailsQuery; because the catch takes Exception, a
	 * runtime exception also comes back as UnitDataException.
	 */
	public List<UnitData> getUnitData(String userRole,String userName) throws UnitDataException{
		try {
			return new UnitDetailsQuery(dataSource).getUnitData(userRole,userName);
		} catch (Exception e) {
			// Printed before wrapping, so the stack trace reaches standard error even when a
			// caller discards the UnitDataException.
			e.printStackTrace();
			throw new  UnitDataException(e);
		}
	}

	/**
	 * Returns false for every user type name and value, including null; a subclass can override it
	 * because it isn't final.
	 */
	public boolean isToShowNotActiveTripsForUser(String userTypeName, String userTypeValue){
		return false;
	}

	/**
	 * Passes all five filters, two dates and three names, to VehicleAvailableQuery in the same
	 * order; no string is checked or parsed here.
	 */
	public List<VehicleAvailableData> getVehicleAvailableData(String fromDate, String toDate, String transporterName, String representativeName, String technicianName) throws UnitDataException {
		try {
			return new VehicleAvailableQuery(dataSource).getVehicleAvailable(fromDate, toDate, transporterName,representativeName,technicianName);
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * Only a date range is passed on, and RepresentativeVehicleAvailableQuery supplies the
	 * per-representative result.
	 */
	public List<RepresentativeVehicleAvailableData> getVehicleAvailableDataForRepresentative(String fromDate, String toDate) throws UnitDataException {
		try {
			return new RepresentativeVehicleAvailableQuery(dataSource).getRepresentativeVehicleAvailable(fromDate, toDate);
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * Same pattern with TechnicianVehicleAvailableQuery: a new query per call, with the date range
	 * passed through unchanged.
	 */
	public List<TechnicianVehicleAvailableData> getVehicleAvailableDataForTechnician(String fromDate, String toDate) throws UnitDataException {
		try{
			return new TechnicianVehicleAvailableQuery(dataSource).getTechnicianVehicleAvailableData(fromDate, toDate);
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * A single date string goes to TechnicianAttendanceDataQuery; nothing here checks its format.
	 */
	public List<TechnicianAttendanceData> getTechnicianAttendanceData(String selectedDate) throws UnitDataException{
		try{
			return new TechnicianAttendanceDataQuery(dataSource).getTechnicianAttendanceData(selectedDate);
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	
	/**
	 * Passes the date range plus one technician name, in that order.
	 */
	public List<TechnicianAttendanceDataForSpecificTechs> getTechnicianAttendanceDataForSpecificTechs(String fromDate,String toDate,String technicianName) throws UnitDataException{
		try{
			return new TechnicianAttendanceDataForSpecificTechsQuery(dataSource).getTechnicianAttendanceDataForSpecificTechs(fromDate, toDate, technicianName);
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * Hands the monthly range bounds to TechnicianAttendanceDataForMonthlyQuery unchanged.
	 */
	public List<TechnicianAttendanceDataForMonthly> getTechnicianAttendanceDataForMonthly(String fromDateForMonthly,String toDateForMonthly) throws UnitDataException{
		try{
			return new TechnicianAttendanceDataForMonthlyQuery(dataSource).getTechnicianAttendanceDataForMonthly(fromDateForMonthly, toDateForMonthly);
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * Passes on the transporter and active-status strings; neither is validated here.
	 */
	public List<RecieverInformation> getRecieverInformation(String transpoter,String activeStatus) throws UnitDataException{
		try{
			return new RecieverInformationQuery(dataSource).getRecieverInformation(transpoter,activeStatus);
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * Takes no arguments and returns the full result of TechniciansQuery.
	 */
	public List<Technician> getTechnicians() throws UnitDataException {
		try{
			return new TechniciansQuery(dataSource).getTechnicians();
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * The comma-separated number list and the type flag go through as raw strings; no splitting or
	 * interpretation happens here.
	 */
	public List<SimDetails> getSimDetails(String commaSeparatedListOfSimOrMobileNumbers, String typeOfNumbersWhetherAllSimOrAllMobiles) throws UnitDataException {
		try{
			return new SimDetailsQuery(dataSource).getSimDetails(commaSeparatedListOfSimOrMobileNumbers,typeOfNumbersWhetherAllSimOrAllMobiles);
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * Passes one transporter filter to MissingUnitsDetailsQuery.
	 */
	public List<MissingUnitsDetails> getMissingUnitsDetails(String transporter) throws UnitDataException{
		try{
			return new MissingUnitsDetailsQuery(dataSource).getMissingUnitsDetails(transporter);
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * ComplaintChargesQuery returns complaints whose CompStatus is 'Yes', ordered by complaint,
	 * each as complaint, serial number and amount.
	 */
	public List<ComplaintCharges> getComplaintCharges() throws UnitDataException{
		try{
			return new ComplaintChargesQuery(dataSource).getComplaintCharges();
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * Passes the from-field date range on as given.
	 */
	public List<InTransitUnitsForFromField> getInTransitUnitsForFromField(String fromDateForFromField,String toDateForFromField) throws UnitDataException{
		try{
			return new InTransitUnitsForFromFieldQuery(dataSource).getInTransitUnitsForFromField(fromDateForFromField, toDateForFromField);
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * Same shape as the from-field variant but runs through InTransitUnitsForFromMelretoQuery.
	 */
	public List<InTransitUnitsForFromMelreto> getInTransitUnitsForFromMelreto(String fromDateForFromMelreto, String toDateForFromMelreto) throws UnitDataException {
		try{
			return new InTransitUnitsForFromMelretoQuery(dataSource).getInTransitUnitsForFromMelreto(fromDateForFromMelreto, toDateForFromMelreto);
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * Passes the date range to MobileDeactivationReportQuery.
	 */
	public List<MobileDeactivationReport> getMobileDeactivationReport(String fromDate, String toDate) throws UnitDataException {
		try{
			return new MobileDeactivationReportQuery(dataSource).getMobileDeactivationReport(fromDate, toDate);
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * All six arguments pass through in declared order; the outgoing and incoming call-type
	 * strings are positional, so their order must match the query method's parameters.
	 */
	public List<OutgoingIncomingCalls> getOutgoingIncomingCalls(String fromDate,String toDate, String caller, String callerType, String callTypeForOutgoing, String callTypeForIncoming) throws UnitDataException {
		try{
			return new OutgoingIncomingCallsQuery(dataSource).getOutgoingIncomingCalls(fromDate, toDate, caller, callerType, callTypeForOutgoing, callTypeForIncoming);
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * Applies no filter and returns what RepresentativeQuery yields.
	 */
	public List<Representative> getRepresentative() throws UnitDataException {
		try{
			return new RepresentativeQuery(dataSource).getRepresentative();
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * Passes the transporter name to FullFleetReportQuery.
	 */
	public List<FullFleetReport> getFullFleetReport(String transporter) throws UnitDataException {
		try{
			return new FullFleetReportQuery(dataSource).getFullFleetReport(transporter);
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * Passes the transporter name to UnitLimitForTransporterQuery.
	 */
	public List<UnitLimitForTransporter> getUnitLimitForTransporter(String transporter) throws UnitDataException {
		try{
			return new UnitLimitForTransporterQuery(dataSource).getUnitLimitForTransporter(transporter);
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * Takes no arguments and returns the whole result of ReprovisionNumbersQuery.
	 */
	public List<ReprovisionNumbers> getReprovisionNumbers() throws UnitDataException {
		try{
			return new ReprovisionNumbersQuery(dataSource).getReprovisionNumbers();
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * ConfirmReprovisionNumbersQuery lists numbers with MailSent 'Yes' and ReprovConfirmation
	 * 'No', newest send time first.
	 */
	public List<ConfirmReprovisionNumbers> getConfirmReprovisionNumbers() throws UnitDataException {
		try{
			return new ConfirmReprovisionNumbersQuery(dataSource).getConfirmReprovisionNumbers();
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * Returns every problem text from t_reprovprobs in ascending order.
	 */
	public List<ActualProblemForReprovision> getActualProblemForReprovision() throws UnitDataException {
		try{
			return new ActualProblemForReprovisionQuery(dataSource).getActualProblemForReprovision();
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * Applies no filter and returns the full TransporterListQuery result.
	 */
	public List<TransporterList> getTransporterList() throws UnitDataException {
		try{
			return new TransporterListQuery(dataSource).getTransporterList();
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * Passes the date range to UnitTransferReportQuery.
	 */
	public List<UnitTransferReport> getUnitTransferReport(String fromDate, String toDate) throws UnitDataException {
		try{
			return new UnitTransferReportQuery(dataSource).getUnitTransferReport(fromDate, toDate);
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * Passes the date range and transporter, in that order.
	 */
	public List<TransporterDetailReport> getTransporterDetailReport(String fromDate,String toDate, String transporter) throws UnitDataException {
		try{
			return new TransporterDetailReportQuery(dataSource).getTransporterDetailReport(fromDate, toDate, transporter);
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * The limit is a String and is passed on with no conversion or range check here.
	 */
	public List<Last10CallingInformationOfReciever> getLast10CallingInformationOfReciever(String transporter,String reciever,String limit) throws UnitDataException {
		try{
			return new Last10CallingInformationOfRecieverQuery(dataSource).getLast10CallingInformationOfReciever(transporter, reciever, limit);
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * Lists each active transporter with its representative, or '-' where none is assigned; see
	 * AssignTransporterToRepresentativeQuery.
	 */
	public List<AssignTransporterToRepresentative> getAssignTransporterToRepresentative() throws UnitDataException {
		try{
			return new AssignTransporterToRepresentativeQuery(dataSource).getAssignTransporterToRepresentative();
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * Takes no arguments and forwards to SpacialReportOfTransporterQuery.
	 */
	public List<SpacialReportOfTransporter> getSpacialReportOfTransporter() throws UnitDataException {
		try{
			return new SpacialReportOfTransporterQuery(dataSource).getSpacialReportOfTransporter();
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * Passes the list-name string unchanged to SpecialCommentEntryFormQuery.
	 */
	public List<SpecialCommentEntryForm> getSpecialCommentEntryForm(String listNameIfTechnicianOrUnitOrVehicle) throws UnitDataException {
		try{
			return new SpecialCommentEntryFormQuery(dataSource).getSpecialCommentEntryForm(listNameIfTechnicianOrUnitOrVehicle);
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * Applies no filter and returns the full ServiceProviderListQuery result.
	 */
	public List<ServiceProviderList> getServiceProviderList() throws UnitDataException {
		try{
			return new ServiceProviderListQuery(dataSource).getServiceProviderList();
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

	/**
	 * Passes one service provider name to ServiceProviderMailIdEntryFormQuery.
	 */
	public List<ServiceProviderMailIdEntryForm> getServiceProviderMailIdEntryForm(String serviceProvider) throws UnitDataException {
		try{
			return new ServiceProviderMailIdEntryFormQuery(dataSource).getServiceProviderMailIdEntryForm(serviceProvider);
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnitDataException(e);
		}
	}

}
