/*
 * Adapts the VehicleDao interface to a set of per-report query classes, each built on the data
 * source given to the constructor. Every public method creates its own query object, passes its
 * arguments through unchanged and in the same order, and returns what that query returns. No query
 * state survives from one call to the next, and the data source is the only state the methods
 * share. The vehicle-position lookup is the only method that chains two calls: it asks the
 * sensor-flag method first and feeds that answer into the positions query.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.BothBriefingDebriefingSummary;
import com.melreto.fleetview.framework.BriefExceptionData;
import com.melreto.fleetview.framework.BriefingDebriefingSummary;
import com.melreto.fleetview.framework.ContinuousDrivingDetailsData;
import com.melreto.fleetview.framework.CountSmsDetails;
import com.melreto.fleetview.framework.CurrentTripDistanceReportData;
import com.melreto.fleetview.framework.CurrentTripReportData;
import com.melreto.fleetview.framework.CustomReportData;
import com.melreto.fleetview.framework.DataFromVehCodeTable;
import com.melreto.fleetview.framework.DebriefSubmitData;
import com.melreto.fleetview.framework.DebriefSubmitShowOpenTripsData;
import com.melreto.fleetview.framework.DetailCustomReport;
import com.melreto.fleetview.framework.DisconnectionReport;
import com.melreto.fleetview.framework.DriverComments;
import com.melreto.fleetview.framework.DriverDebriefForTrip;
import com.melreto.fleetview.framework.DriverDebriefingData;
import com.melreto.fleetview.framework.DriversLastTrip;
import com.melreto.fleetview.framework.ExceptionAnalysisReportData;
import com.melreto.fleetview.framework.FuelInfoVehicleList;
import com.melreto.fleetview.framework.GetTripDetails;
import com.melreto.fleetview.framework.GetVehicleDetails;
import com.melreto.fleetview.framework.GroupDetails;
import com.melreto.fleetview.framework.HourlyVehiclewiseAverageDetails;
import com.melreto.fleetview.framework.HourlyVehiclewiseDetails;
import com.melreto.fleetview.framework.KeyPerformanceReport;
import com.melreto.fleetview.framework.KilometerAnalysisReportData;
import com.melreto.fleetview.framework.OdometerReport;
import com.melreto.fleetview.framework.OnlineDataList;
import com.melreto.fleetview.framework.OverSpeedDetailsData;
import com.melreto.fleetview.framework.PeripheralOfUnitDuringTrip;
import com.melreto.fleetview.framework.RapidAccelerationDetailsData;
import com.melreto.fleetview.framework.ReasonOfRejection;
import com.melreto.fleetview.framework.SMSDetails;
import com.melreto.fleetview.framework.SelectUserData;
import com.melreto.fleetview.framework.SensorDataCustomers;
import com.melreto.fleetview.framework.SpeedAnalysisReportData;
import com.melreto.fleetview.framework.StopAnalysisData;
import com.melreto.fleetview.framework.TimeSlotsData;
import com.melreto.fleetview.framework.TotalDistanceTraveled;
import com.melreto.fleetview.framework.TrainerSummary;
import com.melreto.fleetview.framework.TrainerSummaryForBothBriefDebrief;
import com.melreto.fleetview.framework.TrainingInformation;
import com.melreto.fleetview.framework.VehicleDao;
import com.melreto.fleetview.framework.VehicleMentananceData;
import com.melreto.fleetview.framework.VehicleOnlineData;
import com.melreto.fleetview.framework.VehiclePositionData;
import com.melreto.fleetview.framework.VehicleRegistrationNumberForTransporter;
import com.melreto.fleetview.framework.VehicleRegistrationNumberList;
import com.melreto.fleetview.framework.VehicleWaitingData;
import com.melreto.fleetview.framework.VehiclewiseTrips;
import com.melreto.fleetview.framework.WarehouseList;
import com.melreto.fleetview.framework.ZoneIdentificationForLocation;

import java.util.List;

import javax.sql.DataSource;

/**
 * Implements VehicleDao by building a fresh query object on the shared data source for each call.
 * Most methods catch every exception, print the stack trace and return null (or false), despite
 * their throws clauses. Callers must therefore treat null as failure, which is distinct from an
 * empty list. getDisconnectionDetails is the exception and propagates errors.
 */
public class AbstractVehicleDao implements VehicleDao
{

	/**
	 * Kept for the object's lifetime and handed to every query built below; being protected,
	 * subclasses can build their own queries on the same source.
	 */
	protected final DataSource ds;

	/**
	 * Protected, so instances come only from subclasses or this package; the source is stored as
	 * given with no check, and it is first used when a method builds a query.
	 */
	protected AbstractVehicleDao(DataSource ds)
	{
		this.ds = ds;
	}
	
	@Override
	public boolean isSensorDataDisplayed(String input,String fromPage)
	{
		// A failed query prints the trace and gives false, as the interface asks for a flag.
		List<SensorDataCustomers> list = null;
		try
		{
			// The query is built inside the try, so a failure in its constructor also ends in
			// false rather than escaping to the caller.
			SensorDataQuery query = new SensorDataQuery(ds);
			list = query.getSensorData(input, fromPage);

		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}

		// Only the first row decides the flag; the sensor query counts rows, so it always
		// returns exactly one.
		return list.get(0).getIsSensorDataDisplayed();
	}
	@Override
	public List<VehiclePositionData> getVehiclePositions(String typeOfUser,String userTypeValue,
	      String commaSeparatedAdditionalVehicleList,
	      String userSessionId) throws Exception
   {
		try
		{
			// The fixed page name is passed as fromPage to the sensor-flag lookup, together with
			// userTypeValue as its input, so the flag asked for is the one tied to this page and
			// user type.
			final String fromPage = "currentPosition";
			
			// Java evaluates every argument before the call, so the sensor query runs and finishes
			// before the positions query starts; each call therefore runs two queries in sequence.
			TransporterVehiclePositionsQuery query =
			new TransporterVehiclePositionsQuery(ds);
			// A failed sensor lookup gives false, so the positions then come without sensor data.
			return query.getVehiclePositions(typeOfUser, userTypeValue,
			commaSeparatedAdditionalVehicleList,
			userSessionId, isSensorDataDisplayed(userTypeValue, fromPage));
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Null here means the positions query threw. An empty list can only come from the
			// positions query itself.
			return null;
		}
   }

	@Override
	public List<DriverDebriefingData> getDebriefingData(
	      String usertypevaluemain, String searchValue,String userSessionId)
	      throws Exception
   {
		try
		{
			// All three arguments go through as given; nothing here trims or checks searchValue,
			// so an empty or null value reaches the query unchanged.
			DriverDebriefingDataQuery query =
			      new DriverDebriefingDataQuery(ds);
			return query.getDebriefData(usertypevaluemain, searchValue,userSessionId);
		}
		catch (Exception e)
		{
			// printStackTrace writes to standard error only, so the caller learns of the failure
			// solely from the null result and cannot tell what went wrong.
			e.printStackTrace();
			return null;
		}
   }

	@Override
	public List<SelectUserData> getUserList(String userTypeValue)
	      throws Exception
   {
		try
		{
			// The single filter value is the whole input; the returned rows come from the query
			// exactly as it builds them.
			SelectUserQuery query = new SelectUserQuery(ds);
			return query.getUserList(userTypeValue);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
   }

	@Override
	public List<CustomReportData> getCustomReportData(
	      String vehicleCodeList,
	      String userTypeValue,
	      String userSessionId,
	      String fromDate,
	      String toDate)
	      throws Exception
   {
		try
		{
			// Five strings are forwarded in the order the query expects, which differs from no
			// parameter here; swapping fromDate and toDate would not be caught at this level.
			CustomReportQuery query = new CustomReportQuery(ds);
			return query.getCustomReportData(vehicleCodeList, userTypeValue,
			      userSessionId, fromDate, toDate);

		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
   }

	@Override
	public List<OverSpeedDetailsData> getOverSpeedData(String fromDate,
	      String toDate, String vehicleCode) throws Exception
   {
		try
		{
			// The dates arrive as strings and are not parsed here, so a badly formed date only
			// shows up if the query fails, and then as null.
			OverSpeedDetailsDataQuery query =
			      new OverSpeedDetailsDataQuery(ds);
			return query.getOverSpeedDetailsData(fromDate, toDate,vehicleCode);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
   }

	@Override
	public List<String> getCastrolZones() throws Exception
   {
		try
		{
			// Takes no arguments, so every call runs the same lookup; it yields plain strings
			// rather than row objects.
			CastrolZonesQuery query = new CastrolZonesQuery(ds);
			return query.getCastrolZoneLocations();

		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
   }
	@Override
	public List<DebriefSubmitData> getDebriefSumbitData(String userTypeValue,
	      String driverName,
	      String driverID,
	      String limit) throws Exception
   {
		try
		{
			// limit is passed as a String and this method neither checks nor converts it, so
			// whatever the query does with it decides the result; a failure there becomes null.
			DebriefSubmitDataQuery query =
			new DebriefSubmitDataQuery(ds);
			return query.getDebriefSubmitData(userTypeValue,driverName,driverID,limit);
		}
		catch (Exception e)
		{
			e.printStackTrace();
				return null;
		}
   }


	@Override
   public List<ExceptionAnalysisReportData> getExceptionAnalysisData(
         String vehicleID, String fromDate, String toDate) throws Exception
   {
		try
		{
			// A missing vehicle and a failed query look different to the caller only if the query
			// returns an empty list for the former; null is reserved for a thrown exception.
			ExceptionAnalysisReportDataQuery query =
			new ExceptionAnalysisReportDataQuery(ds);
			return query.getExceptionAnalysisData(vehicleID, fromDate, toDate);
		}
		catch (Exception e)
		{
		  e.printStackTrace();
		  return null;
		}
   }

	@Override
   public List<DriverComments> getDriverComments(String commentFor)
         throws Exception
   {
		
		try
		{
			// commentFor is the only filter and goes through untouched.
			DriverCommentsQuery query =
			new DriverCommentsQuery(ds);
			return query.getDriverComments(commentFor);
		}
		catch (Exception e)
		{
		  e.printStackTrace();
		  return null;
		}
   }

	@Override
   public List<BriefingDebriefingSummary> getBriefingDebriefingSummary(
         String userTypeValue, String fromPage, String fromDate,String toDate, String driverId)
         throws Exception
   {
		try
		{
			// fromPage is forwarded as is; this method does not branch on it, so any choice
			// between report kinds is left to the query.
			BriefingDebriefingSummaryQuery query =
					new BriefingDebriefingSummaryQuery(ds);
			return query.getBriefOrDebriefSummaryData(userTypeValue, fromPage, fromDate, toDate, driverId);
		}
		catch (Exception e)
		{
		  e.printStackTrace();
		  return null;
		}   }

	@Override
   public List<BothBriefingDebriefingSummary> getBothBriefingDebriefingSummary(
         String userTypeValue, String fromPage, String fromDate,
         String toDate, String driverId) throws Exception
   {
		try
		{
			// Takes the same five arguments as the single summary method above but uses a
			// different query class and row type, so the two results cannot share one list.
			BothBriefDebriefSummaryDataQuery query =
					new BothBriefDebriefSummaryDataQuery(ds);
			return query.getBothBriefDebriefSummaryData(
					userTypeValue, fromPage, fromDate, toDate, driverId);
		}
		catch (Exception e)
		{
		  e.printStackTrace();
		  return null;
		}  
   }

	@Override
   public List<TrainerSummary> getTrainerSummary(String fromPage,
         String trainerName, String fromDate, String toDate) throws Exception
   {
		try
		{
			// trainerName is forwarded unchanged, so any matching rule, exact or partial, is the
			// query's own.
			TrainerSummaryQuery query =
					new TrainerSummaryQuery(ds);
			return query.getTrainerSummaryData(fromPage, trainerName, fromDate, toDate);
		}
		catch (Exception e)
		{
		  e.printStackTrace();
		  return null;
		}  
   }

	@Override
   public List<TrainerSummaryForBothBriefDebrief> getTrainerSummaryForBothBriefDebrief(
         String fromPage, String trainerName, String fromDate, String toDate)
         throws Exception
   {
		try
		{
			// The query method's name is used as it stands; arguments keep the order of the
			// trainer summary method above.
			TrainerSummaryForBothQuery query =
					new TrainerSummaryForBothQuery(ds);
			return query.getTrainerSummaryForBorh(fromPage, trainerName, fromDate, toDate);
		}
		catch (Exception e)
		{
		  e.printStackTrace();
		  return null;
		}  
	   
   }

	@Override
   public List<TrainingInformation> getTrainingInformation(String driverId)
         throws Exception
   {
		try
		{
			// One driver id selects the rows; null and empty ids are not screened here.
			TrainerInformationQuery query =
					new TrainerInformationQuery(ds);
			return query.getTrainerInformation(driverId);
		}
		catch (Exception e)
		{
		  e.printStackTrace();
		  return null;
		}  
   }

	@Override
	public List<RapidAccelerationDetailsData> getRapidAccelerationDetailsData(
	      String vehicleID, String fromDate, String toDate,
	      String pageType)
	      throws Exception
   {
		try
		{
			// pageType is passed last, as the query expects; this method does not inspect it.
			RapidAccelerationDetailsDataQuery query =
			new RapidAccelerationDetailsDataQuery(ds);
			return query.getRapidAccelerationDetailsData(
					vehicleID, fromDate, toDate,pageType);
		}
		catch (Exception e)
		{
		  e.printStackTrace();
		  return null;
		}
   }

	@Override
   public List<ContinuousDrivingDetailsData> getContinuousDrivingDetailsData(
         String vehicleID, String fromDate,
         String toDate, String pageType) throws Exception
   {
		try
		{
			// Same argument shape as the rapid-acceleration method, so both can be driven from one
			// set of vehicle, date range and page type values.
			ContinuousDrivingDetailsDataQuery query =
			new ContinuousDrivingDetailsDataQuery(ds);
			return query.getContinuousDrivingDetailsData(
			vehicleID, fromDate, toDate,pageType);
		}
		catch (Exception e)
		{
		  e.printStackTrace();
		  return null;
		}
   }
	/*
	 * This getBriefExceptionData method is used for Brief exception data
	 */
	 @Override
   public List<BriefExceptionData> getBriefExceptionData(String tripId,String vehicleCode )throws Exception
	{
		try
		{
			// tripId comes before vehicleCode here, matching the query's order; the interface
			// method takes them in the same order.
			BriefExceptionDataQuery query=new BriefExceptionDataQuery(ds);
		   return query.getExceptionData(tripId,vehicleCode);
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Reached only when the try threw, since a successful query returns from inside it; the
		// effect is the same as returning null in the catch block.
		return null;
	}

	@Override
   public List<StopAnalysisData> getStopAnalysisData(String vehicleCode,
         String fromDate, String toDate) throws Exception
   {
		try 
		{
			// Same fall-through shape as above: a result returns from the try, and only a thrown
			// exception reaches the trailing null.
			StopAnalysisDataQuery query=new StopAnalysisDataQuery(ds);
			return query.getStopAnalysisData(vehicleCode, fromDate, toDate);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	   return null;
   }

	@Override
   public List<VehicleRegistrationNumberList> getVehicleRegistrationNumberList(
         String vehicleCodeList) throws Exception
   {
	  
		try
		{
			// The vehicle codes arrive as one string holding the whole list; splitting or quoting
			// it is not done here.
			VehicleRegistrationNumberListQuery query=new VehicleRegistrationNumberListQuery(ds);
			return query.getVehicleRegistrationNumberList(vehicleCodeList);
		}
      catch (Exception e)
      {
	      e.printStackTrace();
      }
	return null;
   }

	@Override
   public List<VehicleMentananceData> getVehicleMentananceData(String vehiclecode,
         String date1, String date2, String Status, String showAll)
         throws Exception
   {
		
		try
		{
			// Status and showAll are forwarded as strings with their names as given; this method
			// applies neither filter itself.
			VehicleMentananceDataQuery query=new VehicleMentananceDataQuery(ds);
			
			return query.getVehicleMentananceData(vehiclecode, date1, date2, Status, showAll);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return null;
   }

	@Override
   public List<GetTripDetails> getTripDetails(String tripID) throws Exception
   {
		try
		{
			// One trip id in, the query's list out; an unknown id yields whatever the query
			// returns for no match, not null.
			GetTripDetailsQuery query=new GetTripDetailsQuery(ds);
			return query.getTripDetails(tripID);
		}
      catch (Exception e)
      {

	      e.printStackTrace();
      }
		return null;
   }

	@Override
   public List<GetVehicleDetails> getVehicleDetails(String vehicleCode )throws Exception
   {
		try
		{
			// Built per call like the rest, so two concurrent calls do not share a query object.
			VehicleDetailsQuery query=new VehicleDetailsQuery(ds);
			return query.getVehicleDetails(vehicleCode);
		}
      catch (Exception e)
      {

	      e.printStackTrace();
      }
		return null;
   }

	@Override
   public List<VehiclewiseTrips> getVehiclewiseTrips(String vehicleCode,String fromDate, String toDate)throws Exception
   {
		try
		{
			// The date range is passed through without ordering or checks; a reversed range goes
			// to the query as is.
			VehiclewiseTripsQuery query=new VehiclewiseTripsQuery(ds);
			return query.getVehiclewiseTripsData(vehicleCode, fromDate, toDate);
		}
      catch (Exception e)
      {

	      e.printStackTrace();
      }
		return null;
   }

	@Override
   public List<GroupDetails> getGroupDetails(String groupName)throws Exception
   {
		try
		{
			// The group name alone selects the rows.
			GroupDetailsQuery query=new GroupDetailsQuery(ds);
			return query.getGroupDetailsData(groupName);
		}
      catch (Exception e)
      {
	      e.printStackTrace();
      }
		return null;
   }

	@Override
   public List<OnlineDataList> getOnlineDataList(String vehicleCode)throws Exception
   {
		try
		{
			// A single vehicle code is passed, unlike the list-taking methods above.
			OnlineDataListQuery query=new OnlineDataListQuery(ds);
			return query.getOnlineDataListData(vehicleCode);
		}
      catch (Exception e)
      {

	      e.printStackTrace();
      }
		return null;
   }

	@Override
   public List<WarehouseList> getWarehouseList(String UserName)throws Exception
   {
		try
		{
			// The user name keys the lookup and is forwarded with its original spelling and case.
			WarehouseListQuery query=new WarehouseListQuery(ds);
			return query.getWarehouseListData(UserName);
		}
      catch (Exception e)
      {

	      e.printStackTrace();
      }
		return null;
   }

	@Override
   public List<SMSDetails> getsmsDetails(String transporter, String fromDate,
         String toDate) throws Exception
   {
		try
		{
			// transporter and the date range go through in the order the query expects.
			SmsDetailsQuery query=new SmsDetailsQuery(ds) ;
			return query.getSMSDetailsData(transporter, fromDate, toDate);
			
		}catch (Exception e)
		{
	      e.printStackTrace();
		}
		return null;
   }

	@Override
   public List<KeyPerformanceReport> getKeyPerformanceData(String userTypeValue, String fromDate,
         String toDate) throws Exception
   {
		try
		{
			// Dates and the user type are forwarded without conversion; a null result means only
			// that the query threw.
			KeyPerformanceReportQuery query=new KeyPerformanceReportQuery(ds);
			return query.getKeyPerformanceReportData(userTypeValue,fromDate,toDate);
		}
      catch (Exception e)
      {
	      e.printStackTrace();
      }
		return null;
	   
   }

	@Override
   public List<DisconnectionReport> getDisconnectionDetails(String vehicleCode, String fromDate,
         String toDate) throws Exception
   {
		// With no try here, a constructor or query failure reaches the caller as the throws clause
		// declares, so callers must catch here rather than test for null.
		DisconnectionDataQuery query=new DisconnectionDataQuery(ds);
		return query.getDisconnectionData(vehicleCode, fromDate, toDate);	
   }

	@Override
	public List<CountSmsDetails> getCountSmsDetails(String linkType, String transporter, String fromDate,
	      String toDate) throws Exception
   {
		
		try
		{
			// linkType comes first, ahead of the transporter and dates, matching the query's
			// order.
			CountSmsDetailsQuery query=new CountSmsDetailsQuery(ds) ;
			return query.getCountSmsDetailsData(linkType,transporter, fromDate, toDate);
			
		}catch (Exception e)
		{
	      e.printStackTrace();
		}
		return null;
   }

	@Override
   public List<TimeSlotsData> getTimeSlotsData(String time) throws Exception
   {
		try
		{
			// The time value is a string and is not parsed here.
			TimeSlotsDataQuery query=new TimeSlotsDataQuery(ds);
			return query.gettimeSlotsDetails(time);
	    }
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return null;
   }

	@Override
	public List<HourlyVehiclewiseDetails> getHourlyVehiclewiseDetails(String vehicleCode, String date,
	      String nextDate, String fromTime, String toTime, String queryfor)
	      throws Exception
   {
		
		try
		{
			// Both date and nextDate are supplied by the caller; nothing here derives one from the
			// other, and queryfor is forwarded unread.
			HourlyVehiclewiseDetailsQuery query=new HourlyVehiclewiseDetailsQuery(ds);
			return query.getHourlyVehiclewiseData(vehicleCode, date, nextDate, fromTime, toTime, queryfor);
		} catch (Exception e) {
	       e.printStackTrace();
		}
		return null;
   }

	@Override
   public List<HourlyVehiclewiseAverageDetails> getHourlyVehiclewiseAverageDetails(
	      String vehicleCode, String date, String nextdate, String fromTime,String toTime )
	      throws Exception
   {
		
		try
		{
			// Same inputs as the hourly method above minus queryfor, handled by a separate query
			// class.
			HourlyVehiclewiseAverageDetailsQuery query=new HourlyVehiclewiseAverageDetailsQuery(ds);
			return query.getHourlyVehiclewiseAverageData(vehicleCode, date, nextdate, fromTime, toTime);
		} catch (Exception e) {
	       e.printStackTrace();
		}
		return null;
   }

	@Override
	public boolean insertFuelInfoEntries(String transporter,
	      String vehicleRegistrationNumber,
	      String date,
	      String time,
	      String driver,
	      String liters,
	      String petrolPump,
	      String enteredBy,
	      String vehicleCode,
	      String fullTank, String odometer)
   {
		
		// All eleven values are strings passed in the query's order; false therefore means either
		// the query reported failure or it threw, and the caller cannot tell which.
		try
		{
			FuelInfoEntriesQuery query=new FuelInfoEntriesQuery(ds);
			return query.insertFuelInfoEntries(transporter,vehicleRegistrationNumber,date, time, driver, liters, petrolPump, enteredBy, vehicleCode, fullTank, odometer);
		} catch (Exception e) {
	       e.printStackTrace();
		}
		return false;
   }

	@Override
   public List<CurrentTripReportData> getCurrentTripReportData(
         String vehicleCodeList, String currentDateTime) throws Exception
   {
		try
		{
			CurrentTripReportDataQuery query=new CurrentTripReportDataQuery(ds);
			return query.getCurrentTripReportData(vehicleCodeList, currentDateTime);
		    
		} catch (Exception e) {
	       e.printStackTrace();
		}
		return null;
   }

	@Override
   public List<KilometerAnalysisReportData> getKilometerAnalysisReportData(
         String vehicleCode, String todaysDate,
         String yesterdaysDate, String lastWeeksDate, String lastMonthsDate)
   {
		try
		{
			// None of the four dates is computed here; each comes from the caller, so the periods
			// compared are whatever the caller chose.
			KilometerAnalysisReportDataQuery query=new KilometerAnalysisReportDataQuery(ds);
			return query.getKilometerAnalysisReportData(vehicleCode, todaysDate, yesterdaysDate, lastWeeksDate, lastMonthsDate);
		    
		} catch (Exception e) {
	       e.printStackTrace();
		}
		return null;
   }

	@Override
   public List<VehicleOnlineData> getVehicleOnlineData(String vehicleCodeList,
         String yesterdaysDate)
   {
		try
		{
			// The interface declares no checked exception here, so the catch is the only way any
			// failure can leave this method, as null.
			VehicleOnlineDataQuery query=new VehicleOnlineDataQuery(ds);
			return query.getVehicleOnlineData(vehicleCodeList, yesterdaysDate);
			
		} catch (Exception e) {
	       e.printStackTrace();
		}
		return null;
   }

	@Override
   public List<VehicleWaitingData> getVehicleWaitingData(String vehicleCode,
         String theFieldDataDate, String theFieldDataTime)
   {
		try
		{
			// Date and time of the field data arrive as separate strings and are not combined
			// here.
			VehicleWaitingDataQuery query=new VehicleWaitingDataQuery(ds);
			return query.getVehicleWaitingData(vehicleCode, theFieldDataDate, theFieldDataTime);
			
		} catch (Exception e) {
	       e.printStackTrace();
		}
		return null;
	   
   }

	@Override
   public List<SpeedAnalysisReportData> getSpeedAnalysisReportData(
         String vehicleCode, String fromDate, String toDate)
   {
		try
		{
			// No throws clause; a failing query becomes null like the others above.
			SpeedAnalysisReportDataQuery query=new SpeedAnalysisReportDataQuery(ds);
			return query.getSpeedAnalysisReportData(vehicleCode, fromDate, toDate);
		    
		} catch (Exception e) {
	       e.printStackTrace();
		}
		return null;
   }

	@Override
   public  List<CurrentTripDistanceReportData> getCurrentTripDistanceReportData(
         String vehicleCode, String currentDateTime, String startDateTime)
   {
		try
		{
			// currentDateTime comes before startDateTime in this signature and in the query call,
			// which differs from the usual start-then-end order.
			CurrentTripDistanceReportDataQuery query=new CurrentTripDistanceReportDataQuery(ds);
			return query.getCurrentTripDistanceReportData(vehicleCode, currentDateTime, startDateTime);
		} catch (Exception e) {
	       e.printStackTrace();
		}
		return null;
   }

	@Override
   public List<FuelInfoVehicleList> getFuelInfoVehicleDetails(
         String vehicleRegistrationNo, 
         String startDate,
         String endDate)
   {
		try
		{
			// Selects by registration number rather than vehicle code, unlike most methods here.
			FuelInfoVehicleQuery query=new FuelInfoVehicleQuery(ds);
			return query.getFuelInfoVehicleDetailsData(vehicleRegistrationNo, startDate, endDate);
		} catch (Exception e) {
	       e.printStackTrace();
		}
		
	   return null;
   }

	@Override
   public List<TotalDistanceTraveled> getTotalDistanceTraveled(
         String vehicleCode, String startDate, String endDate)
   {
		try
		{
			// The start and end dates are forwarded as given.
			TotalDistanceTraveledQuery query=new TotalDistanceTraveledQuery(ds);
			return query.getTotalDistanceTraveled(vehicleCode, startDate, endDate);
			
		}
		catch (Exception e) {
	       e.printStackTrace();
		}
		
		return null;
   }

	@Override
	public List<DetailCustomReport> getCustomDetailData(String vehicleCode, String fromDate, String fromTime,
	      String toDate, String toTime)
	{
	
		try
		{
			// Dates and times are kept as separate pairs and passed separately, so the query
			// decides how to join them.
			DetailCustomReportQuery query =
			new DetailCustomReportQuery(ds);
			return query.getDetailData(vehicleCode, fromDate, fromTime, toDate, toTime);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	@Override
   public List<ReasonOfRejection> getReasonOfRejection(String driverID)
   {
	
		try
		{
			// One driver id selects the rows; null and empty ids are not screened here.
			ReasonOfRejectionQuery query =
			new ReasonOfRejectionQuery(ds);
			return query.getReasonOfRejection(driverID);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return null;
   }

	@Override
   public List<VehicleRegistrationNumberForTransporter> getVehicleRegistrationNumberForTransporter(
         String transporter)
   {
		try
		{
			// The transporter value alone selects the registrations.
			VehicleRegistrationNumberForTransporterQuery query =
			new VehicleRegistrationNumberForTransporterQuery(ds);
			return query.getVehicleRegistrationNumberForTransporter(transporter);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return null;
   }

	@Override
   public List<OdometerReport> getOdometerDetails(String vehicleCode,
         String fromDate, String fromTime, String toDate, String toTime)
   {
		
		try
		{
			// The query class name is used as it stands; the five range values go through in
			// signature order.
			OdomerterQuery query =
			new OdomerterQuery(ds);
			return query.getOdometerReadingData(vehicleCode, fromDate, fromTime, toDate, toTime);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return null;
   }

	@Override
   public List<DataFromVehCodeTable> getDataFromVehCodeTable(String vehicleCode,
         String fromDateTime, String record)
   {
		try
		{
			// record is forwarded untouched, so its meaning is set by the query.
			VehCodeTableQuery query =
			new VehCodeTableQuery(ds);
			return query.getVehCodeTableData(vehicleCode, fromDateTime, record);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return null;
   }

	@Override
	public List<DebriefSubmitShowOpenTripsData> getOpenTripsData(String driverId, String userTypeValue)
	{
		try
		{
			// driverId comes before userTypeValue, matching the query's order.
			OpenTripsQuery query =
			new OpenTripsQuery(ds);
			return query.getOpenTripsTableData(driverId, userTypeValue);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return null;
	}

	@Override
	public List<DriversLastTrip> getDriversLastTrip(String driverId, String userTypeValue)
	{
		try
		{
			// Same argument pair and order as the open-trips lookup above.
			DriverLastTripQuery query =
			new DriverLastTripQuery(ds);
			return query.getDriverLastTripData(driverId, userTypeValue);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return null;
	}

	@Override
	public List<DriverDebriefForTrip> getDebriefStatusForTrip(String tripid, String userTypeValue)
	{
		try
		{
			// The trip id comes first and is forwarded with the user type; the result is the
			// query's list.
			DriverDebriefForTripQuery query =
			new DriverDebriefForTripQuery(ds);
			return query.getDebriefStatusForTrip(tripid, userTypeValue);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return null;
	}

	@Override
	public List<ZoneIdentificationForLocation> getZoneColor(String latitude, String longitude)
	{
		try
		{
			// Latitude and longitude stay strings here; any numeric conversion is left to the
			// query.
			ZoneColorQuery query =
			new ZoneColorQuery(ds);
			return query.getZoneColor(latitude, longitude);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return null;
	}

	@Override
	public List<PeripheralOfUnitDuringTrip> getPeripheralOfUnitDuringTrip(String vehicleCode,
	      String tripStartDateTime, String tripendDateTime)
	{
		try
		{
			// The trip start and end times bound the rows and are passed in that order.
			PeripheralOfUnitDuringTripQuery query =
			new PeripheralOfUnitDuringTripQuery(ds);
			return query.getPeripheralOfUnitDuringTrip(vehicleCode, tripStartDateTime, tripendDateTime);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

}
