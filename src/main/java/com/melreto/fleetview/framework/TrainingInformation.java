/*
 * Read-only driver training record: personal and license details, medical exam info with its
 * expiry date, place, basic and four module entries, remark, and training history, with every date
 * also held as a String.
 */
package com.melreto.fleetview.framework;

public interface TrainingInformation {

	public String getDriverName();
	public String getDriverFatherName();
	public String getTransporter();
	public String getDateOfBirth();
	public String getLisenceNumber();
	public String getLisenceExpiryDate();
	public String getMedicalExamInfo();
	public String getMedicalExamExpiryDate();
	public String getPlace();
	public String getBasic();
	public String getModule1();
	public String getModule2();
	public String getModule3();
	public String getModule4();
	public String getRemark();
	public String getFTTraining();
	public String getLastTraining();
	public String getLastTrainingDate();
	

}
