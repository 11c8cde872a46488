/*
 * Lists vehicles that have Allocated or Attended complaints, one row per vehicle number. Each row
 * is joined with the vehicle's latest technician allocation, live position, unit and SIM details,
 * latest unit replacement, open special-report counts, warranty days and latest unit history
 * entry. Five optional filters (transporter, a from and to availability date, registering user and
 * technician) are spliced into the SQL template once at construction, each as a null-tolerant
 * clause with two parameters. Each call turns blank filters into null, binds every value twice in
 * clause order, and maps each row by position into VehicleAvailableDataImpl.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.VehicleAvailableData;
import com.melreto.diary.view.VehicleAvailableDataImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public final class VehicleAvailableQuery {

	/**
	 * Placeholder tokens; getVehicleAvailableQuery replaces each one with a two-parameter clause
	 * before the SQL is compiled.
	 */
	private final static String FROM_DATE_REPLACEMENT = "??__FROMDATE__??";

	private final static String TO_DATE_REPLACEMENT = "??__TODATE__??";

	private final static String TRANSPORTER_REPLACEMENT = "??__TRANSPORTER__??";

	private final static String TECHNICIAN_REPLACEMENT = "??__TECHNICIAN__??";

	private final static String REPRESENTATIVE_REPLACEMENT = "??__REPRESENTATIVE__??";

	/**
	 * The transporter and both date clauses sit inside the INNER JOIN condition, and the
	 * representative and technician clauses sit in the WHERE clause; this order fixes the
	 * positional bind order. Derived tables pick, per token, the allocation with the highest
	 * DofAllocation; per vehicle, the latest 'Rep' replacement and latest AMC warranty; and per
	 * unit, the latest history entry. warrantyDaysFromAmc is the number of days left until
	 * warrantyTill, for example 10 when it is ten days ahead. warrantyDaysFromVehicle is the
	 * number of days since InstalledDate.
	 */
	private final static String VEHICLE_AVAILABLE_QUERY = "SELECT  \ta.VehicleNo AS vehicleRegistrationNumber,\ta.TdyDate AS complaintLodgedDate,"
			+ "\ta.Customer AS transporter,\ta.VehAttLoc AS location,\tNULL AS locationMessage,\ta.VehAvaildate AS availableDate,\tc.technician AS technician,"
			+ "\ta.CDescription AS complaintDescription,\ta.ContDets AS contactPerson,\ta.RegBy AS enteredBy,\tb.VehicleCode AS vehicleCode,\ta.Tno"
			+ "  AS tokenNumber,\tz.TheDate,z.TheTime,z.Location,z.UnitID,\t\tw.MobNo,w.SimNo,w.SimCompany,w.Peripherals,y.InstDate,c.Complaint\t \t,ab.cntForUnit,"
			+ "abc.cntForVehicle, \tTO_DAYS(xyz.warrantyTill)-TO_DAYS(CURRENT_DATE()) as warrantyDaysFromAmc,"
			+ "     TO_DAYS(CURRENT_DATE())-TO_DAYS(b.InstalledDate) as warrantyDaysFromVehicle,y.EntBy,unit.InstType"
			+ "  \tFROM db_CustomerComplaints.t_complaints1 a\tINNER JOIN db_gps.t_vehicledetails b  ON (a.Status in ('Allocated', 'Attended') "
			+ TRANSPORTER_REPLACEMENT + "   " + FROM_DATE_REPLACEMENT + "      " + TO_DATE_REPLACEMENT
			+ "\t\t\t\tAND a.VehicleNo=b.VehicleRegNumber \t\t\t\tAND a.Customer=b.OwnerName)"
			+ "LEFT OUTER JOIN(\t\tSELECT x.Tno, x.Technicion AS technician,y.Complaint\t\t"
			+ "FROM\t\t(\t\t\t\tSELECT y1.Tno, MAX(y1.DofAllocation) "
			+ "AS DofAllocation,y2.Complaint  \t\t\t\tFROM db_CustomerComplaints.t_callocation1 y1"
			+ "\t\t\t\tINNER JOIN db_CustomerComplaints.t_complaints1 y2 \t\t\t\tON "
			+ "(y2.Status in ('Allocated', 'Attended')\t\t\t\tAND y2.Tno=y1.Tno)"
			+ "\t\t\t\tGROUP BY y1.Tno\t\t) y \t\tLEFT OUTER JOIN db_CustomerComplaints.t_callocation1 x\t\tON "
			+ "(y.Tno=x.Tno AND y.DofAllocation = x.DofAllocation)) c ON (c.Tno = a.Tno) \tLEFT OUTER JOIN db_gps.t_onlinedata z"
			+ " ON(a.VehicleNo=z.VehicleRegNo)\t\tLEFT OUTER JOIN db_gps.t_unitmaster w ON (z.UnitID=w.Unitid)"
			+ "\t\tLEFT OUTER JOIN \t\t(\t\t\tSELECT \t\t\t\tabcxyz.InstDate, xyzabc.InstType,"
			+ " xyzabc.EntBy, xyzabc.VehRegNo\t\t\tFROM (\t\t\t\t\tSELECT\t\t\t\t"
			+ "\tmax( InstDate ) AS InstDate,VehRegNo\t\t\t\t\tFROM db_gps.t_unitreplacement"
			+ "\t\t\t\t\twhere InstType='Rep'  \t\t\t\tGROUP BY VehRegNo\t\t \t\t)abcxyz\t\t\t"
			+ "\t\tLEFT OUTER JOIN (\t\t\t\t\tSELECT\t\t\t\t\t"
			+ "\tVehRegNo, InstDate, InstType, EntBy\t\t\t\t\t\tFROM db_gps.t_unitreplacement"
			+ "\t\t\t\t\twhere InstType='Rep'  \t\t\t\t)xyzabc\t\t\t\tON (xyzabc.InstDate= abcxyz.InstDate AND xyzabc.VehRegNo= abcxyz.VehRegNo)"
			+ "\t) y ON (TRIM(y.VehRegNo)=TRIM(z.VehicleRegNo) )\t\tLEFT OUTER JOIN \t\t"
			+ "(\t\tselect count(*) as cntForUnit,UnitId from t_techspecialrep where Closed='No' "
			+ "and cmmt_type='Unit' group by UnitId  \t)ab ON(ab.UnitId=z.UnitID)\t\tLEFT OUTER JOIN \t\t(\t\t"
			+ "select count(*) as cntForVehicle,VehRegNo from t_techspecialrep where Closed='No' and cmmt_type='Vehicle' group by VehRegNo \t\t)abc ON(z.VehicleRegNo=abc.VehRegNo)"
			+ "\t\tLEFT OUTER JOIN\t\t(\t\tSELECT max( WarrantyTill ) as warrantyTill , VehNo\t\tFROM db_gps.t_amchistory\t\tGROUP BY VehNO\t\t)xyz ON (xyz.VehNo=z.VehicleRegNo)\t\tLEFT OUTER JOIN"
			+ "\t\t(       select aaa.InstType,ccc.UnitID,ccc.EntDate  from        db_gps.t_unitmasterhistory aaa\t\tINNER JOIN (select \t\t\t\t\tmax(EntDate) "
			+ "as EntDate,UnitID,InstType \t\t\t\t\tfrom db_gps.t_unitmasterhistory group by UnitID\t\t\t\t)ccc  ON (aaa.EntDate=ccc.EntDate and aaa.UnitID=ccc.UnitID)\t\t)unit ON (unit.UnitID=z.UnitID and unit.EntDate=unit.EntDate)\t\tWHERE 1=1 "
			+ REPRESENTATIVE_REPLACEMENT + "  " + TECHNICIAN_REPLACEMENT + "   group by a.VehicleNo ORDER BY a.VehicleNo,y.InstDate DESC";

	private final MappingSqlQuery<VehicleAvailableData> mappingQuery = new MappingSqlQuery<VehicleAvailableData>() {
		@Override
		protected VehicleAvailableData mapRow(ResultSet rs, int rowNumber) throws SQLException {
			// Reads all 28 selected columns as strings, in SELECT order, into the constructor's
			// positional arguments. Column 5 is the literal NULL locationMessage, and counts and
			// day differences also arrive as text, which is null when their left join found
			// nothing.
			return new VehicleAvailableDataImpl(rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4), rs
					.getString(5), rs.getString(6), rs.getString(7), rs.getString(8), rs.getString(9), rs.getString(10),
					rs.getString(11), rs.getString(12), rs.getString(13), rs.getString(14), rs.getString(15), rs
							.getString(16), rs.getString(17), rs.getString(18), rs.getString(19), rs.getString(20), rs
							.getString(21), rs.getString(22), rs.getString(23), rs.getString(24), rs.getString(25), rs
							.getString(26), rs.getString(27), rs.getString(28));
		}
	};

	public VehicleAvailableQuery(DataSource ds) {
		this.mappingQuery.setDataSource(ds);
		this.mappingQuery.setSql(getVehicleAvailableQuery());
		// Ten VARCHAR parameters, two per filter clause; this count must match the ? marks in the
		// built SQL, and compile must follow all the declarations.
		for (int i = 0; i < 10; i++) {
			this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		}
		this.mappingQuery.compile();
	}

	private List<VehicleAvailableData> extractVehicleAvailableUsingMappingQuery(String fromDate, String toDate,
			String transporterName, String representativeName, String technicianName) {
		String vehicleAvailableQuery = this.mappingQuery.getSql();

		// Prints the whole compiled SQL to standard output on every call, with no trailing
		// newline.
		System.out.print(new StringBuilder("Vehicle Available Query -- ").append(vehicleAvailableQuery).toString());

		String transporterValue = filterValue(transporterName);
		String fromDateValue = filterValue(fromDate);
		String toDateValue = filterValue(toDate);
		String representativeValue = filterValue(representativeName);
		String technicianValue = filterValue(technicianName);

		// Each value is bound twice, once for the IS NULL test and once for the comparison, in
		// template order: transporter, from date, to date, representative, technician. If only
		// transporterName is given, the array is {name, name, null, null, null, null, null, null,
		// null, null}, so every other clause is true for every row. A non-null technician drops
		// vehicles whose complaint has no allocation, because c.technician is then NULL.
		return mappingQuery.execute(new Object[] { transporterValue, transporterValue, fromDateValue, fromDateValue,
				toDateValue, toDateValue, representativeValue, representativeValue, technicianValue,
				technicianValue });
	}

	private boolean isEmpty(String value) {
		return value == null ? true : value.trim().length() <= 0 ? true : false;
	}

	/**
	 * Blank or whitespace-only input becomes null, so its clause drops out.
	 */
	private String filterValue(String value) {
		return isEmpty(value) ? null : value;
	}

	private String getVehicleAvailableQuery() {

		// replacing occurrence of From Date
		String fromDateClauseReplacement = " AND (? IS NULL OR a.VehAvaildate >=?)";

		// replacing occurrence of To Date
		String toDateClauseReplacement = " AND (? IS NULL OR a.VehAvaildate <=?)";

		// replacing the transporter
		String transporterNameReplacement = " AND (? IS NULL OR a.Customer=?)";

		// replacing the representative
		String representativeReplacement = " AND (? IS NULL OR a.RegBy=?)";

		// replacing the technician
		String technicianReplacement = " AND (? IS NULL OR c.technician=?)";

		// Each replace swaps one token. The order of the clauses in the result depends on where
		// the tokens sit in the template, not on the order of these calls.
		return VEHICLE_AVAILABLE_QUERY.replace(
				VehicleAvailableQuery.FROM_DATE_REPLACEMENT,
				fromDateClauseReplacement).replace(VehicleAvailableQuery.TO_DATE_REPLACEMENT,
				toDateClauseReplacement).replace(VehicleAvailableQuery.TRANSPORTER_REPLACEMENT,
				transporterNameReplacement).replace(VehicleAvailableQuery.REPRESENTATIVE_REPLACEMENT,
				representativeReplacement).replace(VehicleAvailableQuery.TECHNICIAN_REPLACEMENT, technicianReplacement);
	}

	/**
	 * Any argument may be null or blank to skip that filter.
	 */
	public List<VehicleAvailableData> getVehicleAvailable(String fromDate, String toDate, String transporterName,
			String representativeName, String technicianName) {
		return extractVehicleAvailableUsingMappingQuery(fromDate, toDate, transporterName, representativeName,
				technicianName);
	}
}
