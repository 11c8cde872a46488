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
	private String isNull(String input){
		return (input == null || "null".equalsIgnoreCase(input))?"-":input;
	}
	private  String getDateFormat(String input){
		String sdate = "";
		try{
			SimpleDateFormat dformat = new SimpleDateFormat("dd-MM-yyyy");
			SimpleDateFormat getdate = new SimpleDateFormat("yyyy-MM-dd");
			Date date = getdate.parse(isNull(input));
			sdate = dformat.format(date);
		}catch(Exception e){
			e.printStackTrace();
		}
		return sdate;
	}
	@Override
	public String getAlertAfterKm() {
		return isNull(alertafterkm);
	}

	@Override
	public String getAlertBeforedays() {

		return isNull(alertBeforedays);
	}

	@Override
	public String getAlertKm() {

		return isNull(alertkm);
	}

	@Override
	public String getAlertStatus() {

		return isNull(alertStatus);
	}

	@Override
	public String getAlertdate() {

		return getDateFormat(isNull(alertdate));
	}

	@Override
	public String getEmailTo() {

		return isNull(emailto);
	}

	@Override
	public String getEnteredBy() {

		return isNull(enteredby);
	}

	@Override
	public String getEnteredDate() {

		return isNull(enteredate);
	}

	@Override
	public String getNextServiceAfterKm() {

		return isNull(nextserviceafterkm);
	}

	@Override
	public String getNextServiceDate() {

		return getDateFormat(isNull(nextservicedate));
	}

	@Override
	public String getServiceDate() {

		return getDateFormat(isNull(servicedate));
	}

	@Override
	public String getServiceKm() {

		return isNull(servicekm);
	}

	@Override
	public String getServiceType() {

		return isNull(servicetype);
	}

	@Override
	public String getSrviceName() {

		return isNull(servicename);
	}

	@Override
	public String getTransporter() {

		return isNull(transpoter);
	}

	@Override
	public String getVehicleCode() {

		return isNull(vehcode);
	}

	@Override
	public String getVehicleRegistrationNumber() {

		return isNull(vehicleRegNo);
	}

	@Override
	public String getVendorname() {
		
		return isNull(vendorname);
	}

	@Override
	public String getAmount() {
		
		return isNull(amount);
	}

	@Override
	public String getReciept() {
		
		return isNull(recieptno);
	}
	@Override
	public String getDocId() {
		return isNull(docid);
	}
}
