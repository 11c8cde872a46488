package com.melreto.diary.dao;

import com.melreto.diary.framework.FullFleetReport;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * Lists the non-deleted vehicles of a transporter, one row per vehicle, with its live position,
 * unit and SIM, group, installation, AMC warranty end, latest unit replacement and latest open
 * vehicle special comment. A blank transporter lists every transporter's vehicles.
 */
public final class FullFleetReportQuery {

	/**
	 * The 20 SELECT columns follow the constructor order of FullFleetReportImpl; mapRow reads
	 * them by position. t_techspecialrep has no prefix, as in VehicleAvailableQuery.
	 */
	private final static String FULL_FLEET_REPORT_QUERY = "SELECT b.VehicleRegNumber, z.TheDate, z.Location, c.VehAvaildate,"
			+ " b.UnitID, w.MobNo, w.SimNo, w.Peripherals, w.SimCompany, g.GPName, b.InstalledDate, b.InstalledLocation,"
			+ " xyz.warrantyTill, y.InstDate, y.InstLocation, s.Comment, s.Description, s.ExtraComment, s.EntDate, s.EntBy"
			+ " FROM db_gps.t_vehicledetails b"
			+ " LEFT OUTER JOIN db_gps.t_onlinedata z ON (z.VehicleCode=b.VehicleCode)"
			+ " LEFT OUTER JOIN (SELECT VehicleNo, Customer, MAX(VehAvaildate) AS VehAvaildate"
			+ "  FROM db_CustomerComplaints.t_complaints1 GROUP BY VehicleNo, Customer) c"
			+ "  ON (c.VehicleNo=b.VehicleRegNumber AND c.Customer=b.OwnerName)"
			+ " LEFT OUTER JOIN db_gps.t_unitmaster w ON (w.UnitID=b.UnitID)"
			+ " LEFT OUTER JOIN (SELECT VehRegNo, MAX(GPName) AS GPName FROM db_gps.t_group GROUP BY VehRegNo) g"
			+ "  ON (g.VehRegNo=b.VehicleRegNumber)"
			+ " LEFT OUTER JOIN (SELECT VehNo, MAX(WarrantyTill) AS warrantyTill FROM db_gps.t_amchistory GROUP BY VehNo) xyz"
			+ "  ON (xyz.VehNo=b.VehicleRegNumber)"
			+ " LEFT OUTER JOIN (SELECT r.VehRegNo, r.InstDate, r.InstLocation FROM db_gps.t_unitreplacement r"
			+ "  INNER JOIN (SELECT VehRegNo, MAX(InstDate) AS InstDate FROM db_gps.t_unitreplacement"
			+ "  WHERE InstType='Rep' GROUP BY VehRegNo) rr ON (rr.VehRegNo=r.VehRegNo AND rr.InstDate=r.InstDate)"
			+ "  WHERE r.InstType='Rep') y ON (TRIM(y.VehRegNo)=TRIM(b.VehicleRegNumber))"
			+ " LEFT OUTER JOIN (SELECT s1.VehRegNo, s1.Comment, s1.Description, s1.ExtraComment, s1.EntDate, s1.EntBy"
			+ "  FROM t_techspecialrep s1 INNER JOIN (SELECT VehRegNo, MAX(EntDate) AS EntDate FROM t_techspecialrep"
			+ "  WHERE Closed='No' AND cmmt_type='Vehicle' GROUP BY VehRegNo) s2"
			+ "  ON (s2.VehRegNo=s1.VehRegNo AND s2.EntDate=s1.EntDate)"
			+ "  WHERE s1.Closed='No' AND s1.cmmt_type='Vehicle') s ON (s.VehRegNo=b.VehicleRegNumber)"
			+ " WHERE b.Status <> 'Deleted' AND (? IS NULL OR b.OwnerName=?)"
			+ " GROUP BY b.VehicleCode ORDER BY b.VehicleRegNumber";

	private final MappingSqlQuery<FullFleetReport> mappingQuery = new MappingSqlQuery<FullFleetReport>() {
		@Override
		protected FullFleetReport mapRow(ResultSet rs, int rowNumber) throws SQLException {
			return new FullFleetReportImpl(rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4), rs
					.getString(5), rs.getString(6), rs.getString(7), rs.getString(8), rs.getString(9), rs.getString(10),
					rs.getString(11), rs.getString(12), rs.getString(13), rs.getString(14), rs.getString(15), rs
							.getString(16), rs.getString(17), rs.getString(18), rs.getString(19), rs.getString(20));
		}
	};

	public FullFleetReportQuery(DataSource ds) {
		this.mappingQuery.setDataSource(ds);
		this.mappingQuery.setSql(FULL_FLEET_REPORT_QUERY);
		// The transporter clause reads its value twice.
		this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		this.mappingQuery.compile();
	}

	public List<FullFleetReport> getFullFleetReport(String transporter) {
		// Blank binds null, which switches the transporter filter off.
		String transporterValue = transporter == null || transporter.trim().length() <= 0 ? null : transporter;
		return mappingQuery.execute(new Object[] { transporterValue, transporterValue });
	}
}
