/*
 * Immutable holder for one driver's training record: the constructor stores eighteen strings and
 * each getter returns one of them unchanged, nulls included. No parsing, defaulting or checking
 * happens here, so any date formatting or placeholder for empty values is left to whatever builds
 * or reads the object.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.TrainingInformation;

public class TrainerInformationImpl implements TrainingInformation
{
  private final String driverName;

  private final String driverFatherName;

  private final String transporter;

  private final String dateOfBirth;

  private final String lisenceNumber;

  private final String lisenceExpiryDate;

  private final String medicalExam;

  private final String medicalExamExpiryDate;

  private final String place;

  private final String basic;

  private final String module1;

  private final String module2;

  private final String module3;

  private final String module4;

  private final String remark;

  private final String ftTraining;

  private final String lastTraining;

  private final String lastTrainingDate;

  /**
   * The arguments are positional and all strings, so swapping two of them, such as
   * lisenceExpiryDate and medicalExamExpiryDate, gives no compile error; callers must pass values
   * in exactly this order.
   */
  public TrainerInformationImpl(final String driverName,
    final String driverFatherName, final String transporter,
    final String dateOfBirth, final String lisenceNumber,
    final String lisenceExpiryDate, final String medicalExam,
    final String medicalExamExpiryDate, final String place,
    final String basic, final String module1, final String module2,
    final String module3, final String module4, final String remark,
    final String ftTraining, final String lastTraining,
    final String lastTrainingDate)
  {
    super();
    this.driverName = driverName;
    this.driverFatherName = driverFatherName;
    this.transporter = transporter;
    this.dateOfBirth = dateOfBirth;
    this.lisenceNumber = lisenceNumber;
    this.lisenceExpiryDate = lisenceExpiryDate;
    this.medicalExam = medicalExam;
    this.medicalExamExpiryDate = medicalExamExpiryDate;
    this.place = place;
    this.basic = basic;
    this.module1 = module1;
    this.module2 = module2;
    this.module3 = module3;
    this.module4 = module4;
    this.remark = remark;
    this.ftTraining = ftTraining;
    this.lastTraining = lastTraining;
    this.lastTrainingDate = lastTrainingDate;
  }

  @Override
  public String getBasic()
  {
    return this.basic;
  }

  @Override
  public String getDateOfBirth()
  {
    return this.dateOfBirth;
  }

  @Override
  public String getDriverFatherName()
  {
    return this.driverFatherName;
  }

  @Override
  public String getDriverName()
  {
    return this.driverName;
  }

  @Override
  public String getFTTraining()
  {
    return this.ftTraining;
  }

  /**
   * lastTraining and lastTrainingDate are stored independently, and nothing here requires one when
   * the other is set.
   */
  @Override
  public String getLastTraining()
  {
    return this.lastTraining;
  }

  @Override
  public String getLastTrainingDate()
  {
    return this.lastTrainingDate;
  }

  @Override
  public String getLisenceExpiryDate()
  {
    return this.lisenceExpiryDate;
  }

  @Override
  public String getLisenceNumber()
  {
    return this.lisenceNumber;
  }

  @Override
  public String getMedicalExamExpiryDate()
  {
    return this.medicalExamExpiryDate;
  }

  /**
   * Returns the medicalExam field; the getter name and the field name differ, so a search by one
   * name will not find the other.
   */
  @Override
  public String getMedicalExamInfo()
  {
    return this.medicalExam;
  }

  /**
   * All four module getters follow this pattern and return their own constructor argument
   * untouched.
   */
  @Override
  public String getModule1()
  {
    return this.module1;
  }

  @Override
  public String getModule2()
  {
    return this.module2;
  }

  @Override
  public String getModule3()
  {
    return this.module3;
  }

  @Override
  public String getModule4()
  {
    return this.module4;
  }

  @Override
  public String getPlace()
  {
    return this.place;
  }

  @Override
  public String getRemark()
  {
    return this.remark;
  }

  @Override
  public String getTransporter()
  {
    return this.transporter;
  }

}
