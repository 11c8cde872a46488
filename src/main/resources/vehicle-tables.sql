-- Per-vehicle tables, replace @CODE@ with t_vehicledetails.VehicleCode (safe to re-run).
CREATE TABLE IF NOT EXISTS db_gps.t_veh@CODE@ (
	TheFieldDataDate DATE,
	TheFieldDataTime TIME,
	TheFieldDataDateTime DATETIME,
	TheFiledTextFileName VARCHAR(10),
	TheFieldSubject TEXT,
	LatinDec DOUBLE,
	LonginDec DOUBLE,
	ZoneDesc VARCHAR(100),
	Speed DOUBLE,
	Distance DOUBLE,
	sen1 VARCHAR(50),
	sen2 VARCHAR(50),
	sen3 VARCHAR(50),
	sen4 VARCHAR(50)
);
CREATE TABLE IF NOT EXISTS db_gpsExceptions.t_veh@CODE@_ds (
	VehCode INT,
	TheDate DATE,
	Location VARCHAR(100),
	OSCount INT,
	RACount INT,
	RDCount INT,
	CRCount INT,
	ND VARCHAR(100),
	Distance DOUBLE,
	FC DOUBLE,
	FAVG DOUBLE,
	StopCount INT,
	RDurationinHrs DOUBLE,
	DayStopDurationinHrs DOUBLE,
	RDuration VARCHAR(10),
	NightStopDuration VARCHAR(10),
	DayStopDuration VARCHAR(10),
	RAvg DOUBLE
);
CREATE TABLE IF NOT EXISTS db_gpsExceptions.t_veh@CODE@_cr (
	fromdate DATE,
	fromtime TIME,
	todate DATE,
	totime TIME,
	distance DOUBLE,
	duration VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_gpsExceptions.t_veh@CODE@_nd (
	fromdate DATE,
	fromtime TIME,
	todate DATE,
	totime TIME,
	distance DOUBLE,
	duration VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_gpsExceptions.t_veh@CODE@_stsp (
	FromDate DATE,
	FromTime TIME,
	ToDate DATE,
	ToTime TIME,
	Duration VARCHAR(100),
	Location VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS db_gpsExceptions.t_veh@CODE@_overspeed (
	Duration VARCHAR(100),
	FromDate DATE,
	FromTime TIME,
	ToDate DATE,
	ToTime TIME,
	Speed DOUBLE
);
CREATE TABLE IF NOT EXISTS db_gpsExceptions.t_veh@CODE@_ra (
	TheDate DATE,
	TheTime TIME,
	FromSpeed DOUBLE,
	ToSpeed DOUBLE
);
CREATE TABLE IF NOT EXISTS db_gpsExceptions.t_veh@CODE@_rd (
	TheDate DATE,
	TheTime TIME,
	FromSpeed DOUBLE,
	ToSpeed DOUBLE
);
