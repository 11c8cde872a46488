-- Fixed-name databases and tables the queries read, safe to re-run.
CREATE DATABASE IF NOT EXISTS db_gps;
CREATE DATABASE IF NOT EXISTS db_gpsExceptions;
CREATE DATABASE IF NOT EXISTS db_CustomerComplaints;

CREATE TABLE IF NOT EXISTS db_CustomerComplaints.t_admin (
	Name VARCHAR(100),
	URole VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_CustomerComplaints.t_asgndtranstoreps (
	Representative VARCHAR(100),
	Transporter VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_CustomerComplaints.t_callinformation (
	TheDate DATE,
	TheTime TIME,
	Caller VARCHAR(100),
	Reciever VARCHAR(100),
	Callinfo TEXT,
	Transporter VARCHAR(100),
	CallType VARCHAR(100),
	CallerType VARCHAR(100),
	reasonOfCall VARCHAR(100),
	vehicleTracking VARCHAR(100),
	FleetView VARCHAR(100),
	salesFollowup VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_CustomerComplaints.t_callocation1 (
	Tno VARCHAR(100),
	DofAllocation DATETIME,
	Technicion VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_CustomerComplaints.t_commentlist (
	Comment TEXT,
	Rid INT,
	Modulename VARCHAR(100),
	Listname VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_CustomerComplaints.t_complaints1 (
	Tno VARCHAR(100),
	VehicleNo VARCHAR(100),
	Customer VARCHAR(100),
	Status VARCHAR(100),
	VehAvaildate DATE,
	RegBy VARCHAR(100),
	TdyDate DATE,
	VehAttLoc VARCHAR(100),
	CDescription TEXT,
	ContDets VARCHAR(100),
	Complaint VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_CustomerComplaints.t_dispatchaddress (
	Address TEXT,
	location VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_CustomerComplaints.t_reprovprobs (
	Probs VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_CustomerComplaints.t_specialcomp (
	Complaint VARCHAR(100),
	Sr VARCHAR(100),
	Amount VARCHAR(100),
	CompStatus VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_CustomerComplaints.t_specialreports (
	Transporter VARCHAR(100),
	VehRegNo VARCHAR(100),
	DriverName VARCHAR(100),
	UnitID VARCHAR(100),
	EnterDate DATE,
	Location VARCHAR(100),
	Technician VARCHAR(100),
	Amount VARCHAR(100),
	Comment TEXT
);
CREATE TABLE IF NOT EXISTS db_CustomerComplaints.t_techattendance (
	TechName VARCHAR(100),
	AttendDateTime DATETIME,
	Present VARCHAR(100),
	Holiday VARCHAR(100),
	Location VARCHAR(100),
	OkayUnitsToday VARCHAR(100),
	FaultyUnitsToday VARCHAR(100),
	Comment TEXT,
	User VARCHAR(100),
	RepReceived VARCHAR(100),
	SrNo INT
);
CREATE TABLE IF NOT EXISTS db_CustomerComplaints.t_techlist (
	TechName VARCHAR(100),
	MobNo VARCHAR(100),
	Available VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_CustomerComplaints.t_unitmissing (
	SrNo INT,
	EntDateTime DATETIME,
	Owner VARCHAR(100),
	VehNo VARCHAR(100),
	UnitId VARCHAR(100),
	Comment TEXT,
	Status VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_CustomerComplaints.t_unitorder (
	Tech VARCHAR(100),
	Cust VARCHAR(100),
	Reqno VARCHAR(100),
	DispatchAdd VARCHAR(100),
	ReqDate DATE
);
CREATE TABLE IF NOT EXISTS db_CustomerComplaints.t_unitreceived (
	UnitID VARCHAR(100),
	InTransit VARCHAR(100),
	Transporter VARCHAR(100),
	Rdate DATE,
	TechName VARCHAR(100),
	Courier VARCHAR(100),
	CourierDCNo VARCHAR(100),
	Location VARCHAR(100),
	Utype VARCHAR(100),
	DC_NO VARCHAR(100),
	Comment TEXT,
	EntBy VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_CustomerComplaints.t_recieverinfo (
	RecieverName VARCHAR(100),
	Phone VARCHAR(100),
	Mobile VARCHAR(100),
	Email VARCHAR(100),
	PlaceName VARCHAR(100),
	Rid INT,
	Transporter VARCHAR(100),
	ActiveStatus VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_CustomerComplaints.t_reprovisionnos (
	SrNo INT,
	Transporter VARCHAR(100),
	VehNo VARCHAR(100),
	UnitId VARCHAR(100),
	MobileNo VARCHAR(100),
	SimNo VARCHAR(100),
	RedLight VARCHAR(100),
	GreenLight VARCHAR(100),
	Ringing VARCHAR(100),
	SendDateTime DATETIME,
	EntBy VARCHAR(100),
	MailSent VARCHAR(100),
	ReprovConfirmation VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_CustomerComplaints.t_techspecialrep (
	UnitId VARCHAR(100),
	VehRegNo VARCHAR(100),
	Closed VARCHAR(100),
	cmmt_type VARCHAR(100),
	Comment TEXT,
	Description TEXT,
	ExtraComment TEXT,
	EntDate DATETIME,
	EntBy VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS db_gps.jrmallroute (
	Routeid VARCHAR(100),
	Trackid VARCHAR(100),
	latvalue DOUBLE,
	lonvalue DOUBLE,
	zone VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_gps.t_amchistory (
	WarrantyTill DATE,
	VehNo VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_gps.t_briefing (
	briefid VARCHAR(100),
	brifdate DATETIME,
	driverid VARCHAR(100),
	GPName VARCHAR(100),
	debrifstatus VARCHAR(100),
	trainername VARCHAR(100),
	remark TEXT,
	gpsdata VARCHAR(100),
	JRM VARCHAR(100),
	DriverName VARCHAR(100),
	replyfeedback TEXT
);
CREATE TABLE IF NOT EXISTS db_gps.t_castrolroutes (
	KM DOUBLE,
	TTime INT,
	StartCode VARCHAR(100),
	EndCode VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_gps.t_completedjourney (
	TripID VARCHAR(100),
	VehId INT,
	VehRegNo VARCHAR(100),
	OwnerName VARCHAR(100),
	driverid VARCHAR(100),
	drivername VARCHAR(100),
	StartDate DATE,
	StartTime TIME,
	EndDate DATE,
	EndTime TIME,
	StartPlace VARCHAR(100),
	EndPlace VARCHAR(100),
	KmTravelled INT,
	TripRating DOUBLE,
	OsCount INT,
	RaCount INT,
	RdCount INT,
	CrCount INT,
	NDCount INT,
	OSDuration DOUBLE,
	TripDuration VARCHAR(100),
	GPName VARCHAR(100),
	JDcode VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_gps.t_deactivatednosnew (
	MobNo VARCHAR(100),
	DecaDate DATE,
	Reason TEXT,
	SProvider VARCHAR(100),
	EntBy VARCHAR(100),
	Mail VARCHAR(100),
	Mail_to VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_gps.t_debriefing (
	debriefId VARCHAR(100),
	debriefdate DATETIME,
	driverid VARCHAR(100),
	GPName VARCHAR(100),
	briefid VARCHAR(100),
	trainername VARCHAR(100),
	gpscapture VARCHAR(100),
	JRM VARCHAR(100),
	Remark TEXT,
	DriverName VARCHAR(100),
	drivermobno VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_gps.t_drivertraining (
	dcode VARCHAR(100),
	Basic VARCHAR(100),
	basicdate DATE,
	Module1 VARCHAR(100),
	Module1date DATE,
	Module2 VARCHAR(100),
	Module2date DATE,
	Module3 VARCHAR(100),
	Module3date DATE,
	Module4 VARCHAR(100),
	Module4date DATE,
	DriverName VARCHAR(100),
	FatherName VARCHAR(100),
	Transporter VARCHAR(100),
	LicenceNo VARCHAR(100),
	MedicalExam VARCHAR(100),
	Place VARCHAR(100),
	FTTraining VARCHAR(100),
	LastTraining VARCHAR(100),
	DOB DATE,
	LicenceExpiry DATE,
	MedicalExpiry DATE,
	LastTrainingDate DATE,
	Remark TEXT
);
CREATE TABLE IF NOT EXISTS db_gps.t_fuelinfo (
	Transporter VARCHAR(100),
	VehNo VARCHAR(100),
	TheDateTime DATETIME,
	Driver VARCHAR(100),
	Litres DOUBLE,
	PetrolPump VARCHAR(100),
	EntBy VARCHAR(100),
	vehcode INT,
	FullTank VARCHAR(100),
	Odometer DOUBLE
);
CREATE TABLE IF NOT EXISTS db_gps.t_lastservice (
	Vehid INT,
	VehRegNo VARCHAR(100),
	Transporter VARCHAR(100),
	ServiceDate DATE,
	ServiceType VARCHAR(100),
	SrviceName VARCHAR(100),
	ServiceKm DOUBLE,
	NextServiceDate DATE,
	NextServiceAfterKm DOUBLE,
	AlertBeforedays INT,
	Alertdate DATE,
	AlertKm DOUBLE,
	AlertAfterKm DOUBLE,
	AlertStatus VARCHAR(100),
	EmailTo VARCHAR(100),
	EntDate DATE,
	EntBy VARCHAR(100),
	VendorName VARCHAR(100),
	Amount DOUBLE,
	RecieptNo VARCHAR(100),
	DocID VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_gps.t_oldtransporterdetails (
	Typevalue VARCHAR(100),
	Entered_By VARCHAR(100),
	DateTime VARCHAR(30),
	Userlimit INT,
	Unitlimit INT,
	ActiveStatus VARCHAR(100),
	comment TEXT,
	New_EnteredBy VARCHAR(100),
	New_DateTime VARCHAR(30),
	New_UserLimit INT,
	New_UnitLimit INT,
	New_ActiveStatus VARCHAR(100),
	New_Comment TEXT
);
CREATE TABLE IF NOT EXISTS db_gps.t_onlinedata (
	VehicleCode INT,
	VehicleRegNo VARCHAR(100),
	Transporter VARCHAR(100),
	TheDate DATE,
	TheTime TIME,
	Location VARCHAR(100),
	UnitID VARCHAR(100),
	LatitudePosition DOUBLE,
	LongitudePosition DOUBLE,
	TheSpeed DOUBLE,
	Ignition VARCHAR(10),
	BatteryStatus VARCHAR(10),
	EngineStatus VARCHAR(10),
	OSCount INT,
	RACount INT,
	RDCount INT,
	FuelLevel INT,
	FuelAlert INT,
	Distance DOUBLE,
	LastDayDistance DOUBLE,
	MonthDistance DOUBLE,
	LastMonthAvg DOUBLE,
	FuelAdded DOUBLE,
	LastDayAvg VARCHAR(20),
	StoppedSince VARCHAR(20),
	BatteryDate DATETIME
);
CREATE TABLE IF NOT EXISTS db_gps.t_onlinedataotherservers (
	Transporter VARCHAR(100),
	VehicleCode INT,
	Location VARCHAR(100),
	TheDate DATE
);
CREATE TABLE IF NOT EXISTS db_gps.t_reasonOfRejectionForDriver (
	status VARCHAR(100),
	CommentForRejection TEXT,
	ReasoneForRejection TEXT,
	DriverId VARCHAR(100),
	UpdatedDateTime DATETIME
);
CREATE TABLE IF NOT EXISTS db_gps.t_serviceprovidermailID (
	RID INT,
	ServiceProvider VARCHAR(100),
	Mail_Id VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_gps.t_simmaster (
	Simno VARCHAR(100),
	mobno VARCHAR(100),
	Status VARCHAR(100),
	DeactiveDate DATE,
	ActivationDate DATE,
	AirtelMobno VARCHAR(100),
	AirtelIMSINO VARCHAR(100),
	Unitid VARCHAR(100),
	DateOfPurchase DATE,
	Service_provider VARCHAR(100),
	LastFTPDump DATETIME
);
CREATE TABLE IF NOT EXISTS db_gps.t_startedjourney (
	TripID VARCHAR(100),
	Vehid INT,
	VehRegNo VARCHAR(100),
	StartDate DATE,
	StartTime TIME,
	startcode VARCHAR(100),
	endcode VARCHAR(100),
	DriverName VARCHAR(100),
	DriverCode VARCHAR(100),
	StartPlace VARCHAR(100),
	EndPlace VARCHAR(100),
	JStatus VARCHAR(100),
	GPName VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_gps.t_transporter (
	TypeValue VARCHAR(100),
	activestatus VARCHAR(100),
	Unitlimit INT
);
CREATE TABLE IF NOT EXISTS db_gps.t_trip_overspeed (
	FromDate DATE,
	fromtime TIME,
	speed DOUBLE,
	duration VARCHAR(100),
	jcode VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_gps.t_trip_ra (
	theDate DATE,
	Thetime TIME,
	FromSpeed DOUBLE,
	ToSpeed DOUBLE,
	jcode VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_gps.t_trip_rd (
	theDate DATE,
	Thetime TIME,
	FromSpeed DOUBLE,
	ToSpeed DOUBLE,
	jcode VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_gps.t_trip_stsp (
	fromdate DATE,
	fromtime TIME,
	todate DATE,
	totime TIME,
	duration VARCHAR(100),
	location VARCHAR(100),
	JCode VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_gps.t_unitmaster (
	UnitID VARCHAR(100),
	InstType VARCHAR(100),
	orderno VARCHAR(100),
	ChalanNo VARCHAR(100),
	Peripherals VARCHAR(100),
	DisName VARCHAR(100),
	CourierDate DATE,
	EntBy VARCHAR(100),
	DispDate DATE,
	Status VARCHAR(100),
	RecByCust VARCHAR(100),
	RecByTech VARCHAR(100),
	MobNo VARCHAR(100),
	SimNo VARCHAR(100),
	SimCompany VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_gps.t_unitmasterhistory (
	UnitID VARCHAR(100),
	TransDate DATE,
	DisName VARCHAR(100),
	DisAdd TEXT,
	EntBy VARCHAR(100),
	ModeofDispatch VARCHAR(100),
	InstType VARCHAR(100),
	EntDate DATETIME,
	Peripherals VARCHAR(100),
	DispDate DATE,
	DispTime TIME,
	Status VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_gps.t_unitreplacement (
	VehRegNo VARCHAR(100),
	InstDate DATE,
	InstTime TIME,
	InstType VARCHAR(100),
	EntBy VARCHAR(100),
	newunitid VARCHAR(100),
	VehCode INT,
	InstLocation VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_gps.t_usermessage (
	UserTypeValue VARCHAR(100),
	MessageId INT,
	DisplayStatus VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_gps.t_vehicledetails (
	VehicleCode INT,
	VehicleRegNumber VARCHAR(100),
	OwnerName VARCHAR(100),
	Status VARCHAR(100),
	InstalledDate DATE,
	UnitID VARCHAR(100),
	Description VARCHAR(100),
	EmpName VARCHAR(100),
	InstalledLocation VARCHAR(100),
	DayShiftDriver VARCHAR(100),
	DayShiftMobile VARCHAR(100),
	NightShiftDriver VARCHAR(100),
	NightShiftMobile VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_gps.t_castrolzones (
	Zonedesc VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_gps.t_group (
	VehRegNo VARCHAR(100),
	GPName VARCHAR(100),
	SepReport VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_gps.t_ndaproved (
	VehRegNo VARCHAR(100),
	Duration VARCHAR(100),
	SenderName VARCHAR(100),
	MobNo VARCHAR(100),
	StoredDate DATE,
	StoredTime TIME,
	Reason TEXT,
	Intimation VARCHAR(100),
	Transporter VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_gps.t_security (
	FullName VARCHAR(100),
	TypeOfUser VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_gps.t_sessions (
	Sessionid VARCHAR(100),
	LoginStatus VARCHAR(100),
	Updated DATETIME
);
CREATE TABLE IF NOT EXISTS db_gps.t_tempsensorcust (
	Transporter VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_gps.t_timeslots (
	slot1 TIME,
	slot2 TIME
);
CREATE TABLE IF NOT EXISTS db_gps.t_waypoints (
	Lat DOUBLE,
	Lon DOUBLE,
	Name VARCHAR(100),
	OwnerName VARCHAR(100)
);
