/*
 * Turns a list of raw vehicle position records into display rows. Most columns become plain text,
 * while the location and fuel cells carry HTML fragments and the row carries an inline CSS
 * background style. getVehiclePositionsView walks the records in order and hands each one, with
 * its list index, to getViewDataFromPositionData, which calls one helper per column and passes the
 * results positionally to VehiclePositionViewDataImpl. Two record checks, a blocked message flag
 * and an installed-but-inactive device status, gate most helpers and replace their output with "-"
 * or "xxxx". The caller's distance and fuel format codes and the disconnected threshold in minutes
 * steer the distance, fuel, location, colour and status columns, and several helpers compare the
 * last report time with the system clock, so the same record can render differently on later
 * calls.
 */
package com.melreto.fleetview.view;

import com.melreto.fleetview.framework.Utilities;
import com.melreto.fleetview.framework.VehiclePositionData;
import com.melreto.fleetview.framework.VehiclePositionsViewData;
import com.melreto.fleetview.framework.VehiclePositionsViewDataHelper;
import com.melreto.fleetview.framework.VehiclePositionsViewDataResults;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds no fields other than the constants below; each method works only from its arguments, those
 * constants, the clock and the Utilities conversion.
 */
public class VehiclePositionsViewDataHelperImpl implements VehiclePositionsViewDataHelper {

	/**
	 * Matched against the message-blocked field to detect blocked records, and also returned as
	 * the last-update text for them.
	 */
	private static final String BLOCKED = "Blocked";
	/**
	 * Description value that enables the fuel, average and shift-driver columns; other
	 * descriptions show "NA" in those columns.
	 */
	private static final String FUELFLOW = "FUELFLOW";
	/**
	 * Distance format code, compared ignoring case, that switches both distance columns to miles.
	 */
	private static final String MILES = "ML";
	/**
	 * Fuel format code that selects the " Gal" suffix; any other code gives " ltr".
	 */
	private static final String GALLAN = "Gal";
	/**
	 * Ignition value that, combined with a positive speed, selects the dedicated
	 * moving-with-ignition-off row style.
	 */
	private static final String IGNITION_OFF = "OFF";
	/**
	 * Output pattern for timestamps shown to the user, such as last update, installation and
	 * battery dates; month names follow the default locale.
	 */
	private static final String UPDATED_DATE_OUTPUT_FORMAT = "dd-MMM-yyyy HH:mm:ss";
	/**
	 * Output pattern for the trip start date column.
	 */
	private static final String START_DATE_OUTPUT_FORMAT = "dd-MMM-yyyy";
	/**
	 * Pattern of stored dates: the installation date, the trip start date and the record's report
	 * date.
	 */
	private static final String DATE_STORAGE_FORMAT = "yyyy-MM-dd";
	/**
	 * Pattern of the joined report date and time and of the battery date as read from the record.
	 */
	private static final String UPDATED_DATE_INPUT_FORMAT = "yyyy-MM-dd HH:mm:ss";
	/**
	 * GP name whose trips are reported as not editable.
	 */
	private static final String CASTROL = "Castrol";

	/**
	 * Builds one view row per input record and wraps the rows in
	 * VehiclePositionsViewDataResultsImpl. An empty list gives an empty result. When converting a
	 * record throws any exception, such as a non-numeric distance or speed string, its stack trace
	 * is printed and the record is left out. The result can therefore hold fewer rows than the
	 * input, and output positions can shift.
	 */
	@Override
	public VehiclePositionsViewDataResults getVehiclePositionsView(
			List<VehiclePositionData> data,String distanceFormat,int disconnected,String fuelFormat, boolean isSensorDataShown) {
		List<VehiclePositionsViewData> viewData = new ArrayList<>();		
		// The loop index goes down with the record because getFuelLevel builds element ids from
		// it; using the input index keeps those ids distinct across rows even when an earlier row
		// is dropped.
		for (int i = 0; i < data.size(); i++) {
			try {			
				viewData.add(
						getViewDataFromPositionData(data.get(i),distanceFormat,disconnected,i,fuelFormat,isSensorDataShown));				
			} catch (Exception e) {
				// Catching per record lets one malformed record fail alone instead of aborting the
				// whole view.
				e.printStackTrace();
			}
		}
		return new VehiclePositionsViewDataResultsImpl(viewData);
	}

	/**
	 * Assembles one row by calling a helper per column. The argument order must match the
	 * VehiclePositionViewDataImpl constructor exactly; many arguments are strings, so swapping two
	 * of them would still compile. An exception from any helper aborts the whole row and is caught
	 * by getVehiclePositionsView. This includes the ParseException that getKmToday and
	 * getStoppedSinceInDaysHoursMinutesFormat may throw. The index i is used only by getFuelLevel.
	 */
	private VehiclePositionsViewData getViewDataFromPositionData(
			VehiclePositionData currentRecord,String measurementFormat,int disconnected,int i,String fuel_format, boolean isSensorDataShown) throws ParseException {
		// Trip start time, estimated arrival, report time and battery status go straight from the
		// record, with no blocked or inactive masking, unlike most other columns.
		return new VehiclePositionViewDataImpl(
				currentRecord.getVehicleCode(),
				currentRecord.getVehicleRegNumber(), getUpdatedTime(currentRecord),
				getTransporter(currentRecord),getTripId(currentRecord),
				getDriverNameCode(currentRecord), getTripOrigin(currentRecord),
				getStartDate(currentRecord),currentRecord.getTripStartTime(),
				getTripDestination(currentRecord),
				getLocation(currentRecord,disconnected), getIgnition(currentRecord),
				getSpeed(currentRecord), getOsToday(currentRecord),
				getKmToday(currentRecord, measurementFormat),
				getKmThisMonth(currentRecord, measurementFormat),
				getPrevDayAvg(currentRecord), getLastMonthAvg(currentRecord),
				getFuelLevel(currentRecord, i, fuel_format),
				getFuelAlert(currentRecord), getFuelAdded(currentRecord),
				getDayShiftDriver(currentRecord),
				getNightShiftDriver(currentRecord),

				getBgColor(currentRecord, disconnected),
				getSensor1Data(currentRecord),
				getSensor2Data(currentRecord),
				getSensor3Data(currentRecord),
				getSensor4Data(currentRecord),isTripDataAvailable(currentRecord),
				getLatitudePosition(currentRecord),getLongitudePosition(currentRecord),
				getUnitDescription(currentRecord),
				getDriverCode(currentRecord),getDriverName(currentRecord),getIsTripEditable(currentRecord),
				getIsDeviceInactive(currentRecord),
				getIsDataBlocked(currentRecord),
				getLocationWithDeviceStatus(currentRecord,disconnected),getDeviceStatus(currentRecord),
				getInstalledDate(currentRecord),
				getInstalledPlace(currentRecord),
				isSensorDataShown,getFinalDeviceStatus(currentRecord,disconnected),
				currentRecord.getEstimatedTimeOfArrival(),currentRecord.getReportDateTime(),
				getStoppedSinceInDaysHoursMinutesFormat(currentRecord,disconnected),
				getRaToday(currentRecord),
				getRdToday(currentRecord),
				currentRecord.getBatterystatus(),
				getBatteryDate(currentRecord),
				getEnginestatus(currentRecord));
	}

	/**
	 * Treats the stopped-since value as a number of hours and renders it as "HH:mm", with a
	 * leading whole-day count once it reaches 24 hours. "-", "" and " " map to "-". Example:
	 * "26.5" gives 95400 seconds, and 95400 / 86400 = 1 day; the clock part of 95400 seconds is
	 * 02:30, so the result is "1d 02:30". Likewise "1.5" gives 5400 seconds and "01:30".
	 */
	private String getStoppedSinceInDaysHoursMinutesFormat(
			VehiclePositionData currentRecord,int disconnected) throws ParseException {		
		String stoppedSince = currentRecord.getStoppedSince();
		// A null value passes these checks and fails at the startsWith call below with
		// NullPointerException, which drops the whole row.
		if("-".equalsIgnoreCase(stoppedSince) || "".equalsIgnoreCase(stoppedSince) || " ".equalsIgnoreCase(stoppedSince)){
			return "-";
		}
		// Every minus sign is removed, not only the leading one, so "-2.5" is read as 2.5 hours.
		if(stoppedSince.startsWith("-")){
			stoppedSince = stoppedSince.replace("-", "");
		}
		// Commas are stripped so that "1,200" parses as 1200 hours.
		if(stoppedSince.contains(",")){
			stoppedSince = stoppedSince.replace(",", "");
		}
		// A value that already contains a colon is taken as formatted and returned unchanged,
		// after the minus and comma removal above.
		if(stoppedSince.contains(":")){
			return stoppedSince;
		}
		if(stoppedSince.contains(".")){
		// Decimal and whole-number inputs go through the same conversion; hours times 3600, cast
		// to long, drops any fraction of a second.
		double time = Double.parseDouble(stoppedSince);
		long secs = (long) (time * 60 * 60);
		// Parsing the second count with the lenient "ss" pattern rolls the excess seconds into
		// minutes, hours and days from the epoch in the default time zone. Formatting with "HH:mm"
		// in that same zone reads back only the time of day, so whole days drop out here and are
		// added separately on the next line.
		String HHmm = new SimpleDateFormat("HH:mm").format(new SimpleDateFormat("ss").parse(secs+""));
		// Integer division gives whole days, so 86399 seconds shows no day prefix and 86400 shows
		// "1d 00:00".
		return (secs >= 86400 ? secs / 86400 + "d " : "") + HHmm;
		} else{
		// A non-numeric value such as "abc" has no dot and lands here, where parseDouble throws
		// NumberFormatException and the row is dropped.
		double time = Double.parseDouble(stoppedSince);
		long secs = (long) (time * 60 * 60);
		String HHmm = new SimpleDateFormat("HH:mm").format(new SimpleDateFormat("ss").parse(secs+""));
		return (secs >= 86400 ? secs / 86400 + "d " : "") + HHmm;
		   }
	}

	/**
	 * Reformats the stored installation date from yyyy-MM-dd into the output timestamp pattern;
	 * the stored pattern has no time part, so the time always shows as 00:00:00. On a parse
	 * failure the trace is printed and an empty string is returned.
	 */
	private String getInstalledDate(VehiclePositionData currentRecord) {
		String returnValue = "";
		try {
			returnValue = new SimpleDateFormat(UPDATED_DATE_OUTPUT_FORMAT).format(new SimpleDateFormat(
					DATE_STORAGE_FORMAT).parse(currentRecord.getInstalledDate()));
		   
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return returnValue;
	}

	/**
	 * Picks one status word by running checks in sequence, where each later match overwrites the
	 * earlier one, so priority rises down the method: stopped, then the four device labels, then
	 * inactive, then moving. Example: speed "45" with a report older than the threshold gives
	 * "Device Disconnected", which also blocks "Moving". Speed "45" with device status "Device
	 * Removed" ends as "Moving". If no check matches, the result is an empty string.
	 */
	private String getFinalDeviceStatus(VehiclePositionData currentRecord,int disconnected) {		
			String finalDeviceStatus = "";
			// getSpeed returns "-" for blocked or inactive records, so those cannot reach
			// "Stopped" through this check; the comparison is on the exact text "0", so "0.0" does
			// not count.
			if(getSpeed(currentRecord).equalsIgnoreCase("0")){
				finalDeviceStatus = "Stopped";
			}
			// These checks search the HTML built by getLocationWithDeviceStatus for its label
			// text, so rewording a label there changes which status is chosen here.
			if(getLocationWithDeviceStatus(currentRecord,disconnected).contains("Device Missing")){
				finalDeviceStatus = "Device Missing";
			}			
			if(getLocationWithDeviceStatus(currentRecord,disconnected).contains("Device Removed")){
				finalDeviceStatus = "Device Removed";
			}	
			if(getLocationWithDeviceStatus(currentRecord,disconnected).contains("Device DeActivated")){
				finalDeviceStatus = "Device DeActivated";
			}
			if(getLocationWithDeviceStatus(currentRecord,disconnected).contains("Device Disconnected")){
				finalDeviceStatus = "Device Disconnected";
			}
			// Inactive overrides every label above it, though the speed check below can still
			// replace it.
			if(getIsDeviceInactive(currentRecord)){
				finalDeviceStatus = "Device InActive";
			}
			// Reads the record speed directly rather than the masked getSpeed value; "-" counts as
			// 0 and any other non-numeric text throws NumberFormatException, dropping the row.
			double speed = "-".equalsIgnoreCase(currentRecord.getSpeed()) ? 0 : Double.parseDouble(currentRecord.getSpeed());
			// Moving needs a positive speed and a location label free of the disconnected and
			// deactivated texts; missing and removed devices can still show as moving.
			if(speed>0 && (!"-".equalsIgnoreCase(currentRecord.getSpeed()) && !getLocationWithDeviceStatus(currentRecord,disconnected).contains("Device Disconnected") && !getLocationWithDeviceStatus(currentRecord,disconnected).contains("Device DeActivated") && !(Double.parseDouble(currentRecord.getSpeed())<=0)) ){				
				finalDeviceStatus = "Moving";
			}					
		return finalDeviceStatus;
	}

	private String getInstalledPlace(VehiclePositionData currentRecord) {
		return currentRecord.getInstalledPlace();
	}

	private String getDeviceStatus(VehiclePositionData currentRecord) {
		return currentRecord.getDeviceStatus();
	}

	/**
	 * Renders the first sensor reading. Blocked records give "-". Inactive devices, a zero reading
	 * and text that does not parse as a double all give "xxxx"; this includes null, whose
	 * NullPointerException from parseDouble is caught here. Any other reading comes back in
	 * Double.toString form, so "12" shows as "12.0" and "7.250" as "7.25".
	 */
	private String getSensor1Data(VehiclePositionData currentRecord) {
		if(getIsDataBlocked(currentRecord)){
			return "-";
		}
		if(getIsDeviceInactive(currentRecord)){
			return "xxxx";
		}
		// The text check catches "0" directly; the numeric check below also catches "0.0" and
		// "-0", since negative zero equals zero.
		if("0".equalsIgnoreCase(currentRecord.getSensor1())){
			return "xxxx";
		}
		try {
			double sensor1Data = Double.parseDouble(currentRecord.getSensor1());
			if(0 == sensor1Data){
		return "xxxx";
	}
		
			return Double.toString(sensor1Data);
			
		} catch (Exception e) {
			return "xxxx";
		}
	}

	/**
	 * Applies the same rules as getSensor1Data to the second sensor value.
	 */
	private String getSensor2Data(VehiclePositionData currentRecord) {
		if(getIsDataBlocked(currentRecord)){
			return "-";
		}
		if(getIsDeviceInactive(currentRecord)){
			return "xxxx";
		}
		if("0".equalsIgnoreCase(currentRecord.getSensor2())){
			return "xxxx";
		}
		try {
			double sensor2Data = Double.parseDouble(currentRecord.getSensor2());
			if(0 == sensor2Data){
		return "xxxx";
	}
		
			return Double.toString(sensor2Data);
			
		} catch (Exception e) {
			return "xxxx";
		}

	}

	/**
	 * Does not read the record's sensor values: blocked records give "-" and all others give
	 * "xxxx".
	 */
	private String getSensor3Data(VehiclePositionData currentRecord) {
		if(getIsDataBlocked(currentRecord)){
			return "-";
		}
		if(getIsDeviceInactive(currentRecord)){
			return "xxxx";
		}
		
		return "xxxx";
	}

	/**
	 * Gives the same fixed output as getSensor3Data for the fourth sensor column.
	 */
	private String getSensor4Data(VehiclePositionData currentRecord) {
		if(getIsDataBlocked(currentRecord)){
			return "-";
		}
		if(getIsDeviceInactive(currentRecord)){
			return "xxxx";
		}
	
		return "xxxx";
	}

	/**
	 * Blocked means the message-blocked field equals "Blocked" ignoring case; a null field gives
	 * false, since equalsIgnoreCase called on the constant accepts null.
	 */
	private boolean getIsDataBlocked(VehiclePositionData currentRecord) {
		return BLOCKED.equalsIgnoreCase(currentRecord
				.getMessageBlocked());
	}

	/**
	 * Trips are editable unless the GP name equals the single excluded name held in the constant,
	 * ignoring case; a null GP name leaves the trip editable.
	 */
	private boolean getIsTripEditable(VehiclePositionData currentRecord) {
		return !CASTROL.equalsIgnoreCase(currentRecord.getGPName());
	}

	/**
	 * Inactive means the device status text contains both "Inactive" and "Installed", each matched
	 * case-sensitively anywhere in the string. So "Installed - Inactive" qualifies while
	 * "installed inactive" does not. This check and getIsDataBlocked are the two gates most column
	 * helpers test first.
	 */
	private boolean getIsDeviceInactive(VehiclePositionData currentRecord) {		
		if(currentRecord.getDeviceStatus().contains("Inactive") && currentRecord.getDeviceStatus().contains("Installed")){
			return true;
		}
		return false;
	}

	private String getUnitDescription(VehiclePositionData currentRecord) {
		return currentRecord.getDescription();
	}

	private String getLongitudePosition(VehiclePositionData currentRecord) {
		return currentRecord.getLongitudePosition();
	}

	private String getLatitudePosition(VehiclePositionData currentRecord) {
		return currentRecord.getLatitudePosition();
	}

	/**
	 * Chooses the row's inline CSS background style from the blocked or inactive state, the speed,
	 * the report age against the disconnected threshold, and the ignition and battery flags. The
	 * branches are ordered: moving with ignition off beats staleness, staleness beats battery, and
	 * battery off beats the default moving or stopped style. Example: with threshold 30, speed "0"
	 * and a report 45 minutes old, the row gets the stale style; the same record reported 10
	 * minutes ago with battery "OFF" gets the battery style.
	 */
	private String getBgColor(VehiclePositionData currentRecord,int disconnected) throws ParseException {
		String bgcolor="";
		if (getIsDataBlocked(currentRecord) == true|| getIsDeviceInactive(currentRecord) == true) {
			bgcolor = "background-color:#FFFFFF";		
		
		} else {
			
			// Defaults to the current time, so a blank or unparsable report time yields an age of
			// zero minutes.
			java.util.Date ShowDate1 = new java.util.Date();
			try {
				String showDate1String = currentRecord.getTheDate() + " " + currentRecord.getTheTime();
				// Date and time are joined with a space, so the trimmed check skips parsing only
				// when both parts are empty.
				if(!showDate1String.trim().isEmpty()){

					ShowDate1 = new SimpleDateFormat(UPDATED_DATE_INPUT_FORMAT).parse(showDate1String);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			java.util.Date now = new java.util.Date();
			long dt1 = ShowDate1.getTime();
			long dt2 = now.getTime();
			// Integer division truncates, so a report 30 minutes 59 seconds old counts as 30 and
			// is not stale against a threshold of 30.
			long mins = (dt2 - dt1) / (1000 * 60);
			String battery=currentRecord.getBatterystatus();
			String ignition= currentRecord.getIgnitionInfo();
			// Speed "-" is read as 0; other non-numeric text throws NumberFormatException, which
			// drops the row.
			double speed = "-".equalsIgnoreCase(currentRecord.getSpeed()) ? 0 : Double.parseDouble(currentRecord.getSpeed());
			// A moving vehicle with ignition off takes this style regardless of report age or
			// battery.
			if (speed > 0 && IGNITION_OFF.equalsIgnoreCase(ignition)){
				bgcolor = "background-color:#FF6600";
				} else if (speed > 0) {
			// Moving rows use the same stale style as stopped rows once the age exceeds the
			// threshold; for fresh rows, battery "OFF" ignoring case picks the battery style.
			if (mins > disconnected) {
				bgcolor = "background-color:#DCDCDC";
			} else {
				if (battery.equalsIgnoreCase("OFF") || battery =="OFF") {/*check Battery*/
					bgcolor = "background-color:#FFC475";
				} else {
					bgcolor = "background-color:#CCFFCC";
				}
			}
		} else if (mins > disconnected) {/*check last update age*/
			bgcolor = "background-color:#DCDCDC";
		} else {
			if (battery.equalsIgnoreCase("OFF") || battery =="OFF") {
				bgcolor = "background-color:#FFC475";
			} else {
				bgcolor = "background-color:#FFFFCC";
			}	
		}		
	}
		return bgcolor;

	}

	/**
	 * Night-shift driver text is "-" for blocked or inactive records and "NA" when the description
	 * is not the fuel-flow value. Otherwise it is the driver name and second mobile number joined
	 * by a space, or "-" when either is null. Empty strings are not treated as missing here.
	 */
	private String getNightShiftDriver(VehiclePositionData currentRecord) {
		String nightShiftDriver= "";
		if (getIsDataBlocked(currentRecord) == true|| getIsDeviceInactive(currentRecord) == true) {
			nightShiftDriver = "-";
		}else if (FUELFLOW.equalsIgnoreCase(currentRecord.getDescription())) {					
			if (currentRecord.getNightShiftDriver()== null || currentRecord.getMobile2()== null) {
				nightShiftDriver = "-";
			} else{
				nightShiftDriver = currentRecord.getNightShiftDriver() + " "+ currentRecord.getMobile2();
			}
		} else {
			nightShiftDriver = "NA";
		}
		return nightShiftDriver;
	}

	/**
	 * Day-shift counterpart of getNightShiftDriver, using the first mobile number. Here a name or
	 * number that is blank after trimming gives "-", and a null one throws NullPointerException
	 * from trim, dropping the row.
	 */
	private String getDayShiftDriver(VehiclePositionData currentRecord) {
		String dayShiftDriver= "";
		if (getIsDataBlocked(currentRecord) == true|| getIsDeviceInactive(currentRecord) == true) {
			dayShiftDriver = "-";}
		else if (FUELFLOW.equalsIgnoreCase(currentRecord.getDescription())) {					
			if (currentRecord.getDayShiftDriver().trim().isEmpty() || currentRecord.getMobile1().trim().isEmpty()) {
				dayShiftDriver= "-";
			} else {
				dayShiftDriver = currentRecord.getDayShiftDriver() + " "+ currentRecord.getMobile1();
			}
		} else {
			dayShiftDriver = "NA";
		}
		return dayShiftDriver;
	}

	/**
	 * Fuel-added value passes through only for fuel-flow units; blocked or inactive records get
	 * "-" and other descriptions get "NA". getFuelAlert, the average helpers and getFuelLevel
	 * share this three-way gate.
	 */
	private String getFuelAdded(VehiclePositionData record) {
		if (getIsDataBlocked(record) == true|| getIsDeviceInactive(record) == true) {
			return "-";
		} else if (FUELFLOW.equalsIgnoreCase(record.getDescription())) {
			return record.getFuelAdded();
		} else {
			return "NA";
		}
	}

	/**
	 * Applies the same blocked, fuel-flow and "NA" gate as getFuelAdded to the fuel alert value.
	 */
	private String getFuelAlert(VehiclePositionData currentRecord) {
		if (getIsDataBlocked(currentRecord) == true|| getIsDeviceInactive(currentRecord) == true) {
			return "-";
		} else if (FUELFLOW.equalsIgnoreCase(currentRecord.getDescription())) {
			return currentRecord.getFuelAlert();
		} else {
			return "NA";
		}
	}

	/**
	 * Produces the fuel cell: the level text with a unit suffix, then an HTML bar of twenty cells
	 * and an inline script that colours the first cells in proportion to the level. The bands are
	 * 12 wide, from 0 up to 240, so the number of coloured cells is the level divided by 12,
	 * rounded up. Example: "50" lies in (48, 60], so cells A to E are coloured and the cell reads
	 * "50 ltr" plus the bar markup. Levels above 240 or below 1 get the bar markup with no script,
	 * so the bar stays hidden.
	 */
	private String getFuelLevel(VehiclePositionData record, int i,String fuel_format) {
		// Band edges for the bar: each consecutive pair bounds one band, and band n, counting from
		// one, colours the first n of the twenty cells.
		long ax = 0, bx=12, cx=24, dx=36, ex=48, fx=60, gx=72, hx=84, ix=96, jx=108, kx=120, lx=132, mx=144, nx=156,ox=168, px=180, qx=192, rx=204, sx=216, tx=228, ux=240;

		String val = "";
		if (getIsDataBlocked(record) == true|| getIsDeviceInactive(record) == true) {
			val = "-";
		} else if (FUELFLOW.equalsIgnoreCase(record.getDescription())) {
			// Calibration is read from the last-day average field, not the fuel level: "NC" there
			// replaces the level with "Not Calibrated" and skips the bar.
			if("NC".equalsIgnoreCase(record.getLastDayAVGKM())){
				val = "Not Calibrated";
				
			}else{
			val = record.getFuelLevel();
			// Levels "NA" and "0" are returned as they are, without unit or bar. Any other text
			// goes through Integer.parseInt below, so a decimal such as "12.5" or a null level
			// throws NumberFormatException and drops the whole row.
			if (!"NA".equalsIgnoreCase(val) && !"0".equalsIgnoreCase(val)) {
			String str1 = "";			
			// Cell ids combine a letter A to T with the row index, and the container id uses the
			// same index, so the script finds this row's cells on a page holding many rows. The
			// container starts hidden and only the script makes it visible.
			String str = "<div id="+'"'+"showbar"+i+'"'+" style="+'"'+"font-size:6pt;padding:1px;border:solid black 1px;visibility:hidden"+'"'+"> <span id="+'"'+"progressA"+i+'"'+">&nbsp;</span><span id="+'"'+"progressB"+i+'"'+">&nbsp;</span><span id="+'"'+"progressC"+i+'"'+">&nbsp;</span><span id="+'"'+"progressD"+i+'"'+">&nbsp;</span><span id="+'"'+"progressE"+i+'"'+">&nbsp;</span><span id="+'"'+"progressF"+i+'"'+">&nbsp;</span><span id="+'"'+"progressG"+i+'"'+">&nbsp;</span><span id="+'"'+"progressH"+i+'"'+">&nbsp;</span><span id="+'"'+"progressI"+i+'"'+">&nbsp;</span><span id="+'"'+"progressJ"+i+'"'+">&nbsp;</span><span id="+'"'+"progressK"+i+'"'+">&nbsp;</span><span id="+'"'+"progressL"+i+'"'+">&nbsp;</span><span id="+'"'+"progressM"+i+'"'+">&nbsp;</span><span id="+'"'+"progressN"+i+'"'+">&nbsp;</span><span id="+'"'+"progressO"+i+'"'+">&nbsp;</span><span id="+'"'+"progressP"+i+'"'+">&nbsp;</span><span id="+'"'+"progressQ"+i+'"'+">&nbsp;</span><span id="+'"'+"progressR"+i+'"'+">&nbsp;</span><span id="+'"'+"progressS"+i+'"'+">&nbsp;</span><span id="+'"'+"progressT"+i+'"'+">&nbsp;</span></div>"; 
			// The ranges do not overlap, so at most one check assigns the script; a level of
			// exactly 12 falls in this first band and colours only cell A.
			if ((Integer.parseInt(val) > ax) && (Integer.parseInt(val)<=bx)){
				str1 = "<script language="+'"'+"javascript"+'"'+">var progressColor = 'blue';document.getElementById('showbar"+i+"').style.visibility = 'visible';document.getElementById('progressA"+i+"').style.backgroundColor = progressColor;</script>";
			}
			if ((Integer.parseInt(val) > bx) && (Integer.parseInt(val)<=cx)){
				str1 = "<script language="+'"'+"javascript"+'"'+">var progressColor = 'blue';document.getElementById('showbar"+i+"').style.visibility = 'visible';document.getElementById('progressA"+i+"').style.backgroundColor = progressColor;document.getElementById('progressB"+i+"').style.backgroundColor = progressColor;</script>";
			}
			if ((Integer.parseInt(val) > cx) && (Integer.parseInt(val)<=dx)){
				str1 = "<script language="+'"'+"javascript"+'"'+">var progressColor = 'blue';document.getElementById('showbar"+i+"').style.visibility = 'visible';document.getElementById('progressA"+i+"').style.backgroundColor = progressColor;document.getElementById('progressB"+i+"').style.backgroundColor = progressColor;document.getElementById('progressC"+i+"').style.backgroundColor = progressColor;</script>";
			}
			if ((Integer.parseInt(val) > dx) && (Integer.parseInt(val)<=ex)){
				str1 = "<script language="+'"'+"javascript"+'"'+">var progressColor = 'blue';document.getElementById('showbar"+i+"').style.visibility = 'visible';document.getElementById('progressA"+i+"').style.backgroundColor = progressColor;document.getElementById('progressB"+i+"').style.backgroundColor = progressColor;document.getElementById('progressC"+i+"').style.backgroundColor = progressColor;document.getElementById('progressD"+i+"').style.backgroundColor = progressColor;</script>";
			}
			if ((Integer.parseInt(val) > ex) && (Integer.parseInt(val)<=fx)){
				str1 = "<script language="+'"'+"javascript"+'"'+">var progressColor = 'blue';document.getElementById('showbar"+i+"').style.visibility = 'visible';document.getElementById('progressA"+i+"').style.backgroundColor = progressColor;document.getElementById('progressB"+i+"').style.backgroundColor = progressColor;document.getElementById('progressC"+i+"').style.backgroundColor = progressColor;document.getElementById('progressD"+i+"').style.backgroundColor = progressColor;document.getElementById('progressE"+i+"').style.backgroundColor = progressColor;</script>";
			}
			if ((Integer.parseInt(val) > fx) && (Integer.parseInt(val)<=gx)){
				str1 = "<script language="+'"'+"javascript"+'"'+">var progressColor = 'blue';document.getElementById('showbar"+i+"').style.visibility = 'visible';document.getElementById('progressA"+i+"').style.backgroundColor = progressColor;document.getElementById('progressB"+i+"').style.backgroundColor = progressColor;document.getElementById('progressC"+i+"').style.backgroundColor = progressColor;document.getElementById('progressD"+i+"').style.backgroundColor = progressColor;document.getElementById('progressE"+i+"').style.backgroundColor = progressColor;document.getElementById('progressF"+i+"').style.backgroundColor = progressColor;</script>";
			}
			if ((Integer.parseInt(val) > gx) && (Integer.parseInt(val)<=hx)){
				str1 = "<script language="+'"'+"javascript"+'"'+">var progressColor = 'blue';document.getElementById('showbar"+i+"').style.visibility = 'visible';document.getElementById('progressA"+i+"').style.backgroundColor = progressColor;document.getElementById('progressB"+i+"').style.backgroundColor = progressColor;document.getElementById('progressC"+i+"').style.backgroundColor = progressColor;document.getElementById('progressD"+i+"').style.backgroundColor = progressColor;document.getElementById('progressE"+i+"').style.backgroundColor = progressColor;document.getElementById('progressF"+i+"').style.backgroundColor = progressColor; document.getElementById('progressG"+i+"').style.backgroundColor = progressColor;</script>";
			}		
			if ((Integer.parseInt(val) > hx) && (Integer.parseInt(val)<=ix)){
				str1 = "<script language="+'"'+"javascript"+'"'+">var progressColor = 'blue';document.getElementById('showbar"+i+"').style.visibility = 'visible';document.getElementById('progressA"+i+"').style.backgroundColor = progressColor;document.getElementById('progressB"+i+"').style.backgroundColor = progressColor;document.getElementById('progressC"+i+"').style.backgroundColor = progressColor;document.getElementById('progressD"+i+"').style.backgroundColor = progressColor;document.getElementById('progressE"+i+"').style.backgroundColor = progressColor;document.getElementById('progressF"+i+"').style.backgroundColor = progressColor; document.getElementById('progressG"+i+"').style.backgroundColor = progressColor;document.getElementById('progressH"+i+"').style.backgroundColor = progressColor;</script>";
			}
			if ((Integer.parseInt(val) > ix) && (Integer.parseInt(val)<=jx)){
				str1 = "<script language="+'"'+"javascript"+'"'+">var progressColor = 'blue';document.getElementById('showbar"+i+"').style.visibility = 'visible';document.getElementById('progressA"+i+"').style.backgroundColor = progressColor;document.getElementById('progressB"+i+"').style.backgroundColor = progressColor;document.getElementById('progressC"+i+"').style.backgroundColor = progressColor;document.getElementById('progressD"+i+"').style.backgroundColor = progressColor;document.getElementById('progressE"+i+"').style.backgroundColor = progressColor;document.getElementById('progressF"+i+"').style.backgroundColor = progressColor; document.getElementById('progressG"+i+"').style.backgroundColor = progressColor;document.getElementById('progressH"+i+"').style.backgroundColor = progressColor;document.getElementById('progressI"+i+"').style.backgroundColor = progressColor;</script>";
			}
			if ((Integer.parseInt(val) > jx) && (Integer.parseInt(val)<=kx)){
				str1 = "<script language="+'"'+"javascript"+'"'+">var progressColor = 'blue';document.getElementById('showbar"+i+"').style.visibility = 'visible';document.getElementById('progressA"+i+"').style.backgroundColor = progressColor;document.getElementById('progressB"+i+"').style.backgroundColor = progressColor;document.getElementById('progressC"+i+"').style.backgroundColor = progressColor;document.getElementById('progressD"+i+"').style.backgroundColor = progressColor;document.getElementById('progressE"+i+"').style.backgroundColor = progressColor;document.getElementById('progressF"+i+"').style.backgroundColor = progressColor; document.getElementById('progressG"+i+"').style.backgroundColor = progressColor;document.getElementById('progressH"+i+"').style.backgroundColor = progressColor;document.getElementById('progressI"+i+"').style.backgroundColor = progressColor;document.getElementById('progressJ"+i+"').style.backgroundColor = progressColor;</script>";
			}
			if ((Integer.parseInt(val) > kx) && (Integer.parseInt(val)<=lx)){
				str1 = "<script language="+'"'+"javascript"+'"'+">var progressColor = 'blue';document.getElementById('showbar"+i+"').style.visibility = 'visible';document.getElementById('progressA"+i+"').style.backgroundColor = progressColor;document.getElementById('progressB"+i+"').style.backgroundColor = progressColor;document.getElementById('progressC"+i+"').style.backgroundColor = progressColor;document.getElementById('progressD"+i+"').style.backgroundColor = progressColor;document.getElementById('progressE"+i+"').style.backgroundColor = progressColor;document.getElementById('progressF"+i+"').style.backgroundColor = progressColor; document.getElementById('progressG"+i+"').style.backgroundColor = progressColor;document.getElementById('progressH"+i+"').style.backgroundColor = progressColor;document.getElementById('progressI"+i+"').style.backgroundColor = progressColor;document.getElementById('progressJ"+i+"').style.backgroundColor = progressColor;document.getElementById('progressK"+i+"').style.backgroundColor = progressColor;</script>";
			}
			if ((Integer.parseInt(val) > lx) && (Integer.parseInt(val)<=mx)){
				str1 = "<script language="+'"'+"javascript"+'"'+">var progressColor = 'blue';document.getElementById('showbar"+i+"').style.visibility = 'visible';document.getElementById('progressA"+i+"').style.backgroundColor = progressColor;document.getElementById('progressB"+i+"').style.backgroundColor = progressColor;document.getElementById('progressC"+i+"').style.backgroundColor = progressColor;document.getElementById('progressD"+i+"').style.backgroundColor = progressColor;document.getElementById('progressE"+i+"').style.backgroundColor = progressColor;document.getElementById('progressF"+i+"').style.backgroundColor = progressColor; document.getElementById('progressG"+i+"').style.backgroundColor = progressColor;document.getElementById('progressH"+i+"').style.backgroundColor = progressColor;document.getElementById('progressI"+i+"').style.backgroundColor = progressColor;document.getElementById('progressJ"+i+"').style.backgroundColor = progressColor;document.getElementById('progressK"+i+"').style.backgroundColor = progressColor;document.getElementById('progressL"+i+"').style.backgroundColor = progressColor;</script>";
			}
			if ((Integer.parseInt(val) > mx) && (Integer.parseInt(val)<=nx)){
				str1 = "<script language="+'"'+"javascript"+'"'+">var progressColor = 'blue';document.getElementById('showbar"+i+"').style.visibility = 'visible';document.getElementById('progressA"+i+"').style.backgroundColor = progressColor;document.getElementById('progressB"+i+"').style.backgroundColor = progressColor;document.getElementById('progressC"+i+"').style.backgroundColor = progressColor;document.getElementById('progressD"+i+"').style.backgroundColor = progressColor;document.getElementById('progressE"+i+"').style.backgroundColor = progressColor;document.getElementById('progressF"+i+"').style.backgroundColor = progressColor; document.getElementById('progressG"+i+"').style.backgroundColor = progressColor;document.getElementById('progressH"+i+"').style.backgroundColor = progressColor;document.getElementById('progressI"+i+"').style.backgroundColor = progressColor;document.getElementById('progressJ"+i+"').style.backgroundColor = progressColor;document.getElementById('progressK"+i+"').style.backgroundColor = progressColor;document.getElementById('progressL"+i+"').style.backgroundColor = progressColor;document.getElementById('progressM"+i+"').style.backgroundColor = progressColor;</script>";
			}
			if ((Integer.parseInt(val) > nx) && (Integer.parseInt(val)<=ox)){
				str1 = "<script language="+'"'+"javascript"+'"'+">var progressColor = 'blue';document.getElementById('showbar"+i+"').style.visibility = 'visible';document.getElementById('progressA"+i+"').style.backgroundColor = progressColor;document.getElementById('progressB"+i+"').style.backgroundColor = progressColor;document.getElementById('progressC"+i+"').style.backgroundColor = progressColor;document.getElementById('progressD"+i+"').style.backgroundColor = progressColor;document.getElementById('progressE"+i+"').style.backgroundColor = progressColor;document.getElementById('progressF"+i+"').style.backgroundColor = progressColor; document.getElementById('progressG"+i+"').style.backgroundColor = progressColor;document.getElementById('progressH"+i+"').style.backgroundColor = progressColor;document.getElementById('progressI"+i+"').style.backgroundColor = progressColor;document.getElementById('progressJ"+i+"').style.backgroundColor = progressColor;document.getElementById('progressK"+i+"').style.backgroundColor = progressColor;document.getElementById('progressL"+i+"').style.backgroundColor = progressColor;document.getElementById('progressM"+i+"').style.backgroundColor = progressColor;document.getElementById('progressN"+i+"').style.backgroundColor = progressColor;</script>";
			}
			if ((Integer.parseInt(val) > ox) && (Integer.parseInt(val)<=px)){
				str1 = "<script language="+'"'+"javascript"+'"'+">var progressColor = 'blue';document.getElementById('showbar"+i+"').style.visibility = 'visible';document.getElementById('progressA"+i+"').style.backgroundColor = progressColor;document.getElementById('progressB"+i+"').style.backgroundColor = progressColor;document.getElementById('progressC"+i+"').style.backgroundColor = progressColor;document.getElementById('progressD"+i+"').style.backgroundColor = progressColor;document.getElementById('progressE"+i+"').style.backgroundColor = progressColor;document.getElementById('progressF"+i+"').style.backgroundColor = progressColor; document.getElementById('progressG"+i+"').style.backgroundColor = progressColor;document.getElementById('progressH"+i+"').style.backgroundColor = progressColor;document.getElementById('progressI"+i+"').style.backgroundColor = progressColor;document.getElementById('progressJ"+i+"').style.backgroundColor = progressColor;document.getElementById('progressK"+i+"').style.backgroundColor = progressColor;document.getElementById('progressL"+i+"').style.backgroundColor = progressColor;document.getElementById('progressM"+i+"').style.backgroundColor = progressColor;document.getElementById('progressN"+i+"').style.backgroundColor = progressColor;document.getElementById('progressO"+i+"').style.backgroundColor = progressColor;</script>";
			}
			if ((Integer.parseInt(val) > px) && (Integer.parseInt(val)<=qx)){
				str1 = "<script language="+'"'+"javascript"+'"'+">var progressColor = 'blue';document.getElementById('showbar"+i+"').style.visibility = 'visible';document.getElementById('progressA"+i+"').style.backgroundColor = progressColor;document.getElementById('progressB"+i+"').style.backgroundColor = progressColor;document.getElementById('progressC"+i+"').style.backgroundColor = progressColor;document.getElementById('progressD"+i+"').style.backgroundColor = progressColor;document.getElementById('progressE"+i+"').style.backgroundColor = progressColor;document.getElementById('progressF"+i+"').style.backgroundColor = progressColor; document.getElementById('progressG"+i+"').style.backgroundColor = progressColor;document.getElementById('progressH"+i+"').style.backgroundColor = progressColor;document.getElementById('progressI"+i+"').style.backgroundColor = progressColor;document.getElementById('progressJ"+i+"').style.backgroundColor = progressColor;document.getElementById('progressK"+i+"').style.backgroundColor = progressColor;document.getElementById('progressL"+i+"').style.backgroundColor = progressColor;document.getElementById('progressM"+i+"').style.backgroundColor = progressColor;document.getElementById('progressN"+i+"').style.backgroundColor = progressColor;document.getElementById('progressO"+i+"').style.backgroundColor = progressColor;document.getElementById('progressP"+i+"').style.backgroundColor = progressColor;</script>";
			}
			if ((Integer.parseInt(val) > qx) && (Integer.parseInt(val)<=rx)){
				str1 = "<script language="+'"'+"javascript"+'"'+">var progressColor = 'blue';document.getElementById('showbar"+i+"').style.visibility = 'visible';document.getElementById('progressA"+i+"').style.backgroundColor = progressColor;document.getElementById('progressB"+i+"').style.backgroundColor = progressColor;document.getElementById('progressC"+i+"').style.backgroundColor = progressColor;document.getElementById('progressD"+i+"').style.backgroundColor = progressColor;document.getElementById('progressE"+i+"').style.backgroundColor = progressColor;document.getElementById('progressF"+i+"').style.backgroundColor = progressColor; document.getElementById('progressG"+i+"').style.backgroundColor = progressColor;document.getElementById('progressH"+i+"').style.backgroundColor = progressColor;document.getElementById('progressI"+i+"').style.backgroundColor = progressColor;document.getElementById('progressJ"+i+"').style.backgroundColor = progressColor;document.getElementById('progressK"+i+"').style.backgroundColor = progressColor;document.getElementById('progressL"+i+"').style.backgroundColor = progressColor;document.getElementById('progressM"+i+"').style.backgroundColor = progressColor;document.getElementById('progressN"+i+"').style.backgroundColor = progressColor;document.getElementById('progressO"+i+"').style.backgroundColor = progressColor;document.getElementById('progressP"+i+"').style.backgroundColor = progressColor;document.getElementById('progressQ"+i+"').style.backgroundColor = progressColor;</script>";
			}
			if ((Integer.parseInt(val) > rx) && (Integer.parseInt(val)<=sx)){
				str1 = "<script language="+'"'+"javascript"+'"'+">var progressColor = 'blue';document.getElementById('showbar"+i+"').style.visibility = 'visible';document.getElementById('progressA"+i+"').style.backgroundColor = progressColor;document.getElementById('progressB"+i+"').style.backgroundColor = progressColor;document.getElementById('progressC"+i+"').style.backgroundColor = progressColor;document.getElementById('progressD"+i+"').style.backgroundColor = progressColor;document.getElementById('progressE"+i+"').style.backgroundColor = progressColor;document.getElementById('progressF"+i+"').style.backgroundColor = progressColor; document.getElementById('progressG"+i+"').style.backgroundColor = progressColor;document.getElementById('progressH"+i+"').style.backgroundColor = progressColor;document.getElementById('progressI"+i+"').style.backgroundColor = progressColor;document.getElementById('progressJ"+i+"').style.backgroundColor = progressColor;document.getElementById('progressK"+i+"').style.backgroundColor = progressColor;document.getElementById('progressL"+i+"').style.backgroundColor = progressColor;document.getElementById('progressM"+i+"').style.backgroundColor = progressColor;document.getElementById('progressN"+i+"').style.backgroundColor = progressColor;document.getElementById('progressO"+i+"').style.backgroundColor = progressColor;document.getElementById('progressP"+i+"').style.backgroundColor = progressColor;document.getElementById('progressQ"+i+"').style.backgroundColor = progressColor;document.getElementById('progressR"+i+"').style.backgroundColor = progressColor;</script>";
			}		
			if ((Integer.parseInt(val) > sx) && (Integer.parseInt(val)<=tx)){
				str1 = "<script language="+'"'+"javascript"+'"'+">var progressColor = 'blue';document.getElementById('showbar"+i+"').style.visibility = 'visible';document.getElementById('progressA"+i+"').style.backgroundColor = progressColor;document.getElementById('progressB"+i+"').style.backgroundColor = progressColor;document.getElementById('progressC"+i+"').style.backgroundColor = progressColor;document.getElementById('progressD"+i+"').style.backgroundColor = progressColor;document.getElementById('progressE"+i+"').style.backgroundColor = progressColor;document.getElementById('progressF"+i+"').style.backgroundColor = progressColor; document.getElementById('progressG"+i+"').style.backgroundColor = progressColor;document.getElementById('progressH"+i+"').style.backgroundColor = progressColor;document.getElementById('progressI"+i+"').style.backgroundColor = progressColor;document.getElementById('progressJ"+i+"').style.backgroundColor = progressColor;document.getElementById('progressK"+i+"').style.backgroundColor = progressColor;document.getElementById('progressL"+i+"').style.backgroundColor = progressColor;document.getElementById('progressM"+i+"').style.backgroundColor = progressColor;document.getElementById('progressN"+i+"').style.backgroundColor = progressColor;document.getElementById('progressO"+i+"').style.backgroundColor = progressColor;document.getElementById('progressP"+i+"').style.backgroundColor = progressColor;document.getElementById('progressQ"+i+"').style.backgroundColor = progressColor;document.getElementById('progressR"+i+"').style.backgroundColor = progressColor;document.getElementById('progressS"+i+"').style.backgroundColor = progressColor;</script>";
			}
			// Top band: levels 229 to 240 colour all twenty cells.
			if ((Integer.parseInt(val) > tx) && (Integer.parseInt(val)<=ux)){
				str1 = "<script language="+'"'+"javascript"+'"'+">var progressColor = 'blue';document.getElementById('showbar"+i+"').style.visibility = 'visible';document.getElementById('progressA"+i+"').style.backgroundColor = progressColor;document.getElementById('progressB"+i+"').style.backgroundColor = progressColor;document.getElementById('progressC"+i+"').style.backgroundColor = progressColor;document.getElementById('progressD"+i+"').style.backgroundColor = progressColor;document.getElementById('progressE"+i+"').style.backgroundColor = progressColor;document.getElementById('progressF"+i+"').style.backgroundColor = progressColor; document.getElementById('progressG"+i+"').style.backgroundColor = progressColor;document.getElementById('progressH"+i+"').style.backgroundColor = progressColor;document.getElementById('progressI"+i+"').style.backgroundColor = progressColor;document.getElementById('progressJ"+i+"').style.backgroundColor = progressColor;document.getElementById('progressK"+i+"').style.backgroundColor = progressColor;document.getElementById('progressL"+i+"').style.backgroundColor = progressColor;document.getElementById('progressM"+i+"').style.backgroundColor = progressColor;document.getElementById('progressN"+i+"').style.backgroundColor = progressColor;document.getElementById('progressO"+i+"').style.backgroundColor = progressColor;document.getElementById('progressP"+i+"').style.backgroundColor = progressColor;document.getElementById('progressQ"+i+"').style.backgroundColor = progressColor;document.getElementById('progressR"+i+"').style.backgroundColor = progressColor;document.getElementById('progressS"+i+"').style.backgroundColor = progressColor;document.getElementById('progressT"+i+"').style.backgroundColor = progressColor;</script>";
			}
			// The unit label depends only on the fuel format argument, and the number itself is
			// not converted between units.
			if (GALLAN.equalsIgnoreCase(fuel_format))
			{
				val=val + " Gal" + str + str1;
			}else{
				val=val + " ltr" + str + str1;
			}	
			}
			}								
		}
			else {
			// Records whose description is not the fuel-flow value show "NA" here.
			val = "NA";
		}
				
		return val;
	}

	/**
	 * Last-month average for fuel-flow units, appended to an empty string so any field value
	 * becomes text (a null field gives "null"). Blocked or inactive records give "-" and other
	 * descriptions give "NA".
	 */
	private String getLastMonthAvg(VehiclePositionData currentRecord) {
		String lastMonthavg = "";
		if (getIsDataBlocked(currentRecord) == true|| getIsDeviceInactive(currentRecord) == true) {
			lastMonthavg = "-";
		} else if (FUELFLOW.equalsIgnoreCase(currentRecord.getDescription())) {
			lastMonthavg = currentRecord.getLastMonthAVGKM() + "";
		} else {
			lastMonthavg = "NA";
		}
		return lastMonthavg;
		}

	/**
	 * Previous-day average with the same gate as getLastMonthAvg; for fuel-flow units the same
	 * field also drives the "Not Calibrated" check in getFuelLevel.
	 */
	private String getPrevDayAvg(VehiclePositionData currentRecord) {
		String prevDayAvg = "";
		
		if (getIsDataBlocked(currentRecord) == true|| getIsDeviceInactive(currentRecord) == true) {
			prevDayAvg = "-";
		} else if (FUELFLOW.equalsIgnoreCase(currentRecord.getDescription())) {
			prevDayAvg = currentRecord.getLastDayAVGKM() + "";
		} else {
			prevDayAvg = "NA";
		}
		return prevDayAvg;
	}

	/**
	 * Computes this month's distance as the stored month total plus today's part, where today's
	 * part is today's reading minus the last-day reading. If that part is below 0 or above 800, it
	 * is replaced by 0 and the total is shown as a whole number; otherwise the total gets exactly
	 * two decimals. Example in kilometres: readings 1250.7 and 1100.2 truncate to 1250 and 1100,
	 * giving 150. A month total of 3200.9 truncates to 3200, so the result is "3350.00"; with a
	 * difference of 900 it is "3200".
	 */
	private String getKmThisMonth(VehiclePositionData currentRecord, String measurementFormat) {	
		// Uses two fixed decimals without grouping; the decimal separator comes from the default
		// locale.
		NumberFormat nf = DecimalFormat.getNumberInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		nf.setGroupingUsed(false);
		String kmthismonth1="";
		// Blocked or inactive records return early, before any number parsing, so their distance
		// fields are never read.
		if (getIsDataBlocked(currentRecord) == true|| getIsDeviceInactive(currentRecord) == true) {
			kmthismonth1 = "-";
			return kmthismonth1;}
		// Miles mode converts each value with Utilities.KM_TO_MILES1 before subtracting and keeps
		// fractions; the kilometre branch below truncates each value to a whole number first.
		if (MILES.equalsIgnoreCase(measurementFormat)) {
			// A non-numeric or null distance field makes Double.valueOf throw, which drops the
			// row.
			double thedistance = Utilities.KM_TO_MILES1(Double.valueOf(currentRecord.getDistanceToday()));
		    double kmlastday = Utilities.KM_TO_MILES1(Double.valueOf(currentRecord.getLastDayKM()));
		    double kmtoday = thedistance-kmlastday;	
		    if ((kmtoday < 0)||(kmtoday>800)){ kmtoday= 0;
			    double kmthismonth = Utilities.KM_TO_MILES1(Double.valueOf(currentRecord.getDistanceThisMonth()))+kmtoday;
			    int p=(int) kmthismonth;
				kmthismonth1 = p+"";}
			else { double kmthismonth = Utilities.KM_TO_MILES1(Double.valueOf(currentRecord.getDistanceThisMonth()))+kmtoday;
			kmthismonth1= nf.format(kmthismonth) +"";}
		} 
			else {
			  double thedistance = Double.valueOf(currentRecord.getDistanceToday());
			  thedistance=(int) thedistance;
			  double kmlastday = Double.valueOf(currentRecord.getLastDayKM());
			  kmlastday=  (int) kmlastday;
			  double kmtoday = thedistance-kmlastday;
				  // Applies the same range rule as the miles branch: outside 0 to 800 the daily
				  // part is dropped and the month total shows without decimals.
				  if ((kmtoday < 0)||(kmtoday>800)){ kmtoday= 0;
				    double kmthismonth = Double.valueOf(currentRecord.getDistanceThisMonth()).intValue() + kmtoday;
				    int p=(int) kmthismonth;
				    kmthismonth1 = p+"";}
				  else { double kmthismonth = Double.valueOf(currentRecord.getDistanceThisMonth()).intValue() + kmtoday;
		    	  kmthismonth1= nf.format(kmthismonth) +""; }	
			}
		return kmthismonth1;
	}
		
				
	/**
	 * Computes today's distance as today's reading minus the last-day reading, in kilometres or,
	 * when the format is "ML", in miles via Utilities.KM_TO_MILES1. A record dated before today
	 * shows "NO DATA". Otherwise a difference below 0 or above 800 shows "0", and any other
	 * difference shows two decimals. Example: readings 1250.7 and 1100.2 on today's date give
	 * "150.50"; the same readings from yesterday give "NO DATA".
	 */
	private String getKmToday(VehiclePositionData currentRecord, String measurementFormat) throws ParseException {
		NumberFormat nf = DecimalFormat.getNumberInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		nf.setGroupingUsed(false);
		String kmtoday1 = "";
		if (getIsDataBlocked(currentRecord) == true|| getIsDeviceInactive(currentRecord) == true) {
			kmtoday1 = "-";
		} else {
			if (MILES.equalsIgnoreCase(measurementFormat)) {
				double thedistance = Utilities.KM_TO_MILES1(Double.valueOf(currentRecord.getDistanceToday()));
				double kmlastday = Utilities.KM_TO_MILES1(Double.valueOf(currentRecord.getLastDayKM()));
				double kmtoday = thedistance - kmlastday;
				
				java.util.Date currentDate = new java.util.Date();
				// Formatting the current time to a date string and parsing it back gives midnight
				// at the start of today in the default time zone, so the before check compares
				// calendar days only.
				java.util.Date todaysDate = new SimpleDateFormat(DATE_STORAGE_FORMAT).parse(new SimpleDateFormat(DATE_STORAGE_FORMAT).format(currentDate));
				// The record date is parsed with the date-only pattern, so any text after the date
				// is ignored; an unparsable date throws ParseException, which this method declares
				// and which drops the row.
				java.util.Date recordDate = new SimpleDateFormat(DATE_STORAGE_FORMAT).parse(currentRecord.getTheDate());
				// A future-dated record is not before today and is shown normally.
				if(recordDate.before(todaysDate))
				{kmtoday1= "NO DATA";
				}else{
					if ((kmtoday < 0)||(kmtoday>800)){ kmtoday= 0;
					int p=(int) kmtoday;
					kmtoday1 = p + "";
					}else{ kmtoday1 = nf.format(kmtoday)+ "";}
				}
			} else {
				// Kilometre values keep their fractions here, whereas getKmThisMonth truncates
				// them.
				double thedistance = Double.valueOf(currentRecord
						.getDistanceToday());
				double kmlastday = Double.valueOf(currentRecord.getLastDayKM());
				double kmtoday = thedistance - kmlastday;
				java.util.Date currentDate = new java.util.Date();
				java.util.Date todaysDate = new SimpleDateFormat(DATE_STORAGE_FORMAT).parse(new SimpleDateFormat(DATE_STORAGE_FORMAT).format(currentDate));
				java.util.Date recordDate = new SimpleDateFormat(DATE_STORAGE_FORMAT).parse(currentRecord.getTheDate());
				if (recordDate.before(todaysDate)) {
					kmtoday1 = "NO DATA";
				} else
				{if ((kmtoday < 0)||(kmtoday>800)){ kmtoday= 0;
				int p=(int) kmtoday;
				kmtoday1 = p + "";
				}else{ kmtoday1 = nf.format(kmtoday) + "";}
				}
			}
		}
		return kmtoday1;
		}

	/**
	 * Masks the getOSToday value with "-" for blocked or inactive records and otherwise passes it
	 * through.
	 */
	private String getOsToday(VehiclePositionData currentRecord) {
		String osToday = "";
		if (getIsDataBlocked(currentRecord) == true|| getIsDeviceInactive(currentRecord) == true) {
			osToday = "-";
		} else {
			osToday = currentRecord.getOSToday();
		}
		return osToday;
	}
	/**
	 * Applies the same mask to the getRAToday value.
	 */
	private String getRaToday(VehiclePositionData currentRecord) {
		String raToday = "";
		if (getIsDataBlocked(currentRecord) == true|| getIsDeviceInactive(currentRecord) == true) {
			raToday = "-";
		} else {
			raToday = currentRecord.getRAToday();
		}
		return raToday;
	}
	/**
	 * Applies the same mask to the getRDToday value.
	 */
	private String getRdToday(VehiclePositionData currentRecord) {
		String rdToday = "";
		if (getIsDataBlocked(currentRecord) == true|| getIsDeviceInactive(currentRecord) == true) {
			rdToday = "-";
		} else {
			rdToday = currentRecord.getRDToday();
		}
		return rdToday;
	}

	/**
	 * The masked speed feeds the display column and the "0" check in getFinalDeviceStatus, so
	 * blocked or inactive rows show "-" there.
	 */
	private String getSpeed(VehiclePositionData currentRecord) {
		String speed = "";
		if (getIsDataBlocked(currentRecord) == true|| getIsDeviceInactive(currentRecord) == true) {
			speed = "-";
		} else {
			speed = currentRecord.getSpeed();
		}
		return speed;
	}

	/**
	 * Ignition text passes through unless the record is blocked or inactive; getBgColor reads the
	 * unmasked field directly.
	 */
	private String getIgnition(VehiclePositionData currentRecord) {
		String ignition = "";
		if (getIsDataBlocked(currentRecord) == true|| getIsDeviceInactive(currentRecord) == true) {
			ignition = "-";
		} else {
			ignition = currentRecord.getIgnitionInfo();
		}
		return ignition;
	}
	
	/**
	 * Builds the location status cell as HTML. Blocked records show an access-denied line naming
	 * the escaped transporter, and inactive devices show a fixed sentence. Other records show a
	 * coloured label chosen by device status first and report age second, followed by the escaped
	 * special comment on a new line. Example: status "Device Removed" with a two-hour-old report
	 * shows the removed label, not the disconnected one. getFinalDeviceStatus searches this output
	 * for its label texts, so the labels must keep their exact wording.
	 */
	private String getLocationWithDeviceStatus(VehiclePositionData currentRecord,int disconnected) {
		String location;
		if (getIsDataBlocked(currentRecord) == true) {
			location = "Access Denied For "+escapeHtml(currentRecord.getTransporter());
		} else if (getIsDeviceInactive(currentRecord) == true) {
			location = "Device Installed But InActive";
		}
		else {		
			// Report age follows the same rule as getBgColor: a blank or unparsable time leaves
			// the age at zero minutes.
			java.util.Date ShowDate1 = new java.util.Date();
			try {
				String showDateString = currentRecord.getTheDate() + " " + currentRecord.getTheTime();
				if(!showDateString.trim().isEmpty()){

					ShowDate1 = new SimpleDateFormat(UPDATED_DATE_INPUT_FORMAT).parse(showDateString);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
				java.util.Date now = new java.util.Date();
				long dt1 = ShowDate1.getTime();
				long dt2 = now.getTime();
				long mins = (dt2 - dt1) / (1000 * 60);
				// Device status must equal the label text ignoring case, not merely contain it.
				if("Device Missing".equalsIgnoreCase(currentRecord.getDeviceStatus())){
					location = " <font size='2' color='#F1B019'><b>Device Missing</b></font>";
				}else if("Device Removed".equalsIgnoreCase(currentRecord.getDeviceStatus())){
					location = " <font size='2' color='Green'><b>Device Removed</b></font>";
				}else if("Device DeActivated".equalsIgnoreCase(currentRecord.getDeviceStatus())){
					location = " <font size='2' color='#A74032'><b>Device DeActivated</b></font>";
				}else if (mins > disconnected) {
					location = " <font size='2' color='red'><b>Device Disconnected</b></font>";
				} else {
				location = "";
				}
				// The comment is appended unless it is "0" or "Other", ignoring case; a null
				// comment passes this test and escapeHtml renders it as the text "null". The line
				// break is added even when no label precedes it.
				if(!"0".equalsIgnoreCase(currentRecord.getSpecialComment()) && !"Other".equalsIgnoreCase(currentRecord.getSpecialComment())){
					location = location+"<br><font size='2' color='#000000'>"+escapeHtml(currentRecord.getSpecialComment())+"</font>";
				}
			}
		
			return location;
			}

	/**
	 * Escapes the five characters that carry meaning in HTML text and attributes, so record text
	 * shows literally inside the surrounding markup; for example "A&B <x>" becomes "A&amp;B
	 * &lt;x&gt;". Null input becomes "null" through String.valueOf.
	 */
	private static String escapeHtml(String text) {
		String value = String.valueOf(text);
		StringBuilder sb = new StringBuilder(value.length());
		for (int k = 0; k < value.length(); k++) {
			char c = value.charAt(k);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Returns the raw current location with no blocked or inactive masking; the status text is
	 * built in getLocationWithDeviceStatus instead.
	 */
	private String getLocation(VehiclePositionData currentRecord,int disconnected) {
		return currentRecord.getCurrentLocation();
	}

	/**
	 * Destination is "-" for blocked or inactive records, and also when there is no current trip
	 * id, even if the record carries a destination.
	 */
	private String getTripDestination(VehiclePositionData currentRecord) {
		String tripDestination = "";
		if (getIsDataBlocked(currentRecord) == true|| getIsDeviceInactive(currentRecord) == true) {		
				tripDestination = "-";
		}else{
		tripDestination = currentRecord.getTripDestination();
		if (!isTripDataAvailable(currentRecord)) {
			tripDestination = "-";
		}
		}
		return tripDestination;
	}

	/**
	 * Start date follows the same masking as the destination and is then reformatted from
	 * yyyy-MM-dd to day, abbreviated month and year. A blank value is returned unchanged, and a
	 * value that fails to parse is kept in its stored form after the trace is printed.
	 */
	private String getStartDate(VehiclePositionData currentRecord) {
		String startDate = "";
		if (getIsDataBlocked(currentRecord) == true|| getIsDeviceInactive(currentRecord) == true) {
			startDate = "-";
			}
		else{		
		startDate = currentRecord.getTripStartDate();
		if (!isTripDataAvailable(currentRecord)) {
			startDate = "-";
		}else if (!"".equalsIgnoreCase(startDate.trim())) {
			try {
				startDate = new SimpleDateFormat(START_DATE_OUTPUT_FORMAT).format(new SimpleDateFormat(DATE_STORAGE_FORMAT).parse(currentRecord.getTripStartDate()));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		}
		return startDate;
	}
	
	/**
	 * Battery date is shown without blocked or inactive masking. "NA" ignoring case stays "NA";
	 * other values are reformatted from the full input pattern to the output pattern, and a value
	 * that fails to parse is returned as stored. A null value throws NullPointerException at the
	 * equalsIgnoreCase call, dropping the row.
	 */
	private String getBatteryDate(VehiclePositionData currentRecord) {
		String batterydate = "NA";		
			batterydate = currentRecord.getBatterydate();
			if (batterydate=="NA" || batterydate.equalsIgnoreCase("NA")) {
				batterydate="NA";
			} else{
				try {
					batterydate = new SimpleDateFormat(UPDATED_DATE_OUTPUT_FORMAT).format(new SimpleDateFormat(UPDATED_DATE_INPUT_FORMAT).parse(currentRecord.getBatterydate()));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			
		return batterydate;
	}

	/**
	 * Origin uses the same masking and no-trip rule as getTripDestination.
	 */
	private String getTripOrigin(VehiclePositionData currentRecord) {
		String tripOrigin = "";
		if (getIsDataBlocked(currentRecord) == true|| getIsDeviceInactive(currentRecord) == true) {
			tripOrigin = "-";
		}else{
		tripOrigin = currentRecord.getTripOrigin(); 
		if (!isTripDataAvailable(currentRecord)) {
			tripOrigin = "-";
		}
		}
		return tripOrigin;
	}

	/**
	 * Combines driver name and code as "name (code)"; a blank code leaves "name " with a trailing
	 * space. The combination becomes "-" when the record is blocked or inactive or has no current
	 * trip.
	 */
	private String getDriverNameCode(VehiclePositionData currentRecord) {
		String drivernamecode;
		if (getIsDataBlocked(currentRecord) == true|| getIsDeviceInactive(currentRecord) == true) {
			drivernamecode = "-";
			}
		else{
		String driverCodeMask = "";
		// A null driver code throws NullPointerException here, dropping the row.
		if(!currentRecord.getDriverCode().trim().isEmpty()){
			driverCodeMask = "("+currentRecord.getDriverCode()+")";
		}
		drivernamecode = currentRecord.getDriverName() + " " + driverCodeMask;
		
		if (!isTripDataAvailable(currentRecord)) {
			drivernamecode = "-";
		} 
		}
	return drivernamecode;
	}

	/**
	 * Driver code and name are also exposed separately; they are masked for blocked or inactive
	 * records but not cleared when there is no trip.
	 */
	private String getDriverCode(VehiclePositionData currentRecord) {
		String driverCode;
		if (getIsDataBlocked(currentRecord) == true|| getIsDeviceInactive(currentRecord) == true) {
			driverCode = "-";}
		else{
			driverCode = currentRecord.getDriverCode();
		}
		return driverCode;
		}
	
	private String getDriverName(VehiclePositionData currentRecord) {
		String driverName;
		if (getIsDataBlocked(currentRecord) == true|| getIsDeviceInactive(currentRecord) == true) {
			driverName = "-";}
		else{
			driverName = currentRecord.getDriverName();	
		}
		return driverName;
		}
	
	/**
	 * Engine status "-" becomes "NA"; any other value passes through, with no blocked or inactive
	 * masking.
	 */
	private String getEnginestatus(VehiclePositionData currentRecord) {		
		String Enginestatus = "";
		if(currentRecord.getEnginestatus().equalsIgnoreCase("-")){
			Enginestatus = "NA";
		}else{
			Enginestatus = currentRecord.getEnginestatus();}
		return Enginestatus;
		}
	
	/**
	 * A trip counts as present when the current trip id has non-whitespace content; this gates
	 * origin, destination, start date, driver name-code and trip id. A null id throws
	 * NullPointerException.
	 */
	private boolean isTripDataAvailable(VehiclePositionData currentRecord) {
		return !currentRecord.getCurrentTripId().trim().isEmpty();
		}

	/**
	 * Without a current trip the id column shows the "<-- Enter" prompt instead of "-", while
	 * blocked or inactive records still show "-".
	 */
	private String getTripId(VehiclePositionData currentRecord) {
		String tripid = "";
		if (getIsDataBlocked(currentRecord) == true|| getIsDeviceInactive(currentRecord) == true) {
			tripid = "-";
		}else{
		tripid = currentRecord.getCurrentTripId();
		if (!isTripDataAvailable(currentRecord)) {
			tripid = "<-- Enter";
			}
		}
		return tripid;
	}

	/**
	 * Transporter is passed through unmasked and unescaped; only the access-denied location text
	 * escapes it.
	 */
	private String getTransporter(VehiclePositionData currentRecord) {
		return currentRecord.getTransporter();
	}
	

	/**
	 * Chooses the last-update column. Blocked records get "Blocked". Inactive devices get the
	 * installation date in the output pattern with a 00:00:00 time. Other records get the report
	 * date and time reformatted from yyyy-MM-dd HH:mm:ss to the output pattern, or an empty string
	 * when both are blank. Any parse failure prints the trace and leaves the empty string.
	 */
	private String getUpdatedTime(VehiclePositionData currentRecord) {
		String updatedDateTime = "";
		String updatedDateTimeMask = "";
		String installedDate = "";
		if (getIsDataBlocked(currentRecord) == true) {
			updatedDateTimeMask = BLOCKED;
		} else {			
			// Joining with a space means the blank test below must trim; both parts empty give a
			// single space.
			updatedDateTime = currentRecord.getTheDate() + " "+ currentRecord.getTheTime();
			installedDate = currentRecord.getInstalledDate();
			// For inactive devices the installation date is shown in place of the report time.
			if(getIsDeviceInactive(currentRecord)){
				try {
					updatedDateTimeMask = new SimpleDateFormat(UPDATED_DATE_OUTPUT_FORMAT).format(new SimpleDateFormat(DATE_STORAGE_FORMAT).parse(installedDate));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}else{
			if (!"".equalsIgnoreCase(updatedDateTime.trim())) {
				try {
					updatedDateTimeMask = new SimpleDateFormat(UPDATED_DATE_OUTPUT_FORMAT).format(new SimpleDateFormat(UPDATED_DATE_INPUT_FORMAT).parse(updatedDateTime));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}else{
				updatedDateTimeMask = "";
			}
		}
		}
		return updatedDateTimeMask;
	}
}
