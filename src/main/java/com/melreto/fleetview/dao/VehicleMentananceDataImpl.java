/*
 * Immutable holder of one maintenance record's 21 text fields, built positionally by mapRow in
 * VehicleMentananceDataQuery. Its getters return display-ready text: a null value or the text
 * "null" becomes "-". The next-service, service and alert dates are also rewritten from
 * year-month-day to day-month-year with dashes.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.VehicleMentananceData;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VehicleMentananceDataImpl implements VehicleMentananceData{
	private final String vehcode;
	private final String vehicleRegNo;
	private final String alertStatus;
	private final String transpoter;
	private final String alertBeforedays;
	private final String servicedate;
	private final String servicetype;
	private final String servicename;
	private final String servicekm;
	private final String nextservicedate;
	private final String nextserviceafterkm;
	private final String alertdate;
	private final String alertkm;
	private final String alertafterkm;
	private final String emailto;
	private final String enteredate;
	private final String enteredby;
	private final String vendorname;
	private final String amount;
	private final String recieptno;
	private final String docid; 
	
	
	
	/**
	 * Parameter order differs from the field declaration order. mapRow passes columns Vehid
	 * through DocID in this parameter order, so reordering parameters means reordering that call
	 * too.
	 */
	public VehicleMentananceDataImpl(String vehcode, String vehRegNo,
			String transporter, String servicedate, String servicetype,
			String servicename, String servicekm, String nextservicedate,
			String nextserviceafterkm, String alertBeforedays,
			String alertdate, String alertkm, String alertafterkm,
			String alertstatus, String emailto, String entereddate,
			String enteredby,String vendorname,String amount,String recieptno,String docid) {
		this.vehcode = vehcode;
		this.vehicleRegNo = vehRegNo;
		this.transpoter = transporter;
		this.servicedate = servicedate;
		this.servicetype = servicetype;
		this.servicename = servicename;
		this.servicekm = servicekm;
		this.nextservicedate = nextservicedate;
		this.nextserviceafterkm = nextserviceafterkm;
		this.alertBeforedays = alertBeforedays;
		this.alertdate = alertdate;
		this.alertkm = alertkm;
		this.alertafterkm = alertafterkm;
		this.alertStatus = alertstatus;
		this.emailto = emailto;
		this.enteredate = entereddate;
		this.enteredby = enteredby;
		this.vendorname = vendorname;
		this.amount = amount;
		this.recieptno = recieptno;
		this.docid = docid;
	}
	/**
	 * The check ignores case, so "NULL" or "Null" stored as text also shows as "-".
	 */
	private String dashIfNull(String input){
		return (input == null || "null".equalsIgnoreCase(input))?"-":input;
	}
	/**
	 * Fresh formatters are built per call, so no formatter state is shared between calls. parse
	 * reads from the start and ignores trailing text, so "yyyy-MM-dd HH:mm:ss" input still works
	 * with the time dropped. Unparseable input, including the "-" produced for null, prints a
	 * stack trace and returns "" rather than "-". Default leniency lets out-of-range parts roll
	 * over, so month 13 becomes January of the next year.
	 */
	private  String getDateFormat(String input){
		String sdate = "";
		try{
			SimpleDateFormat dformat = new SimpleDateFormat("dd-MM-yyyy");
			SimpleDateFormat getdate = new SimpleDateFormat("yyyy-MM-dd");
			Date date = getdate.parse(dashIfNull(input));
			sdate = dformat.format(date);
		}catch(Exception e){
			e.printStackTrace();
		}
		return sdate;
	}
	@Override
	public String getAlertAfterKm() {
		return dashIfNull(alertafterkm);
	}

	@Override
	public String getAlertBeforedays() {

		return dashIfNull(alertBeforedays);
	}

	@Override
	public String getAlertKm() {

		return dashIfNull(alertkm);
	}

	@Override
	public String getAlertStatus() {

		return dashIfNull(alertStatus);
	}

	@Override
	public String getAlertdate() {

		// A null alert date therefore yields "" here, not "-", because "-" fails parsing.
		return getDateFormat(dashIfNull(alertdate));
	}

	@Override
	public String getEmailTo() {

		return dashIfNull(emailto);
	}

	@Override
	public String getEnteredBy() {

		return dashIfNull(enteredby);
	}

	@Override
	public String getEnteredDate() {

		// Entry date is passed through as stored, without the day-month-year rewrite used for the
		// other dates.
		return dashIfNull(enteredate);
	}

	@Override
	public String getNextServiceAfterKm() {

		return dashIfNull(nextserviceafterkm);
	}

	@Override
	public String getNextServiceDate() {

		return getDateFormat(dashIfNull(nextservicedate));
	}

	@Override
	public String getServiceDate() {

		return getDateFormat(dashIfNull(servicedate));
	}

	@Override
	public String getServiceKm() {

		return dashIfNull(servicekm);
	}

	@Override
	public String getServiceType() {

		return dashIfNull(servicetype);
	}

	@Override
	public String getSrviceName() {

		return dashIfNull(servicename);
	}

	@Override
	public String getTransporter() {

		return dashIfNull(transpoter);
	}

	@Override
	public String getVehicleCode() {

		return dashIfNull(vehcode);
	}

	@Override
	public String getVehicleRegistrationNumber() {

		return dashIfNull(vehicleRegNo);
	}

	@Override
	public String getVendorname() {
		
		return dashIfNull(vendorname);
	}

	@Override
	public String getAmount() {
		
		return dashIfNull(amount);
	}

	@Override
	public String getReciept() {
		
		return dashIfNull(recieptno);
	}
	@Override
	public String getDocId() {
		return dashIfNull(docid);
	}
}
