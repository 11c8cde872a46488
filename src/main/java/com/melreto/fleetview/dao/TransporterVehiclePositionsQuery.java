/*
 * Builds and runs one large current-position query for a transporter or group plus extra vehicle
 * codes, mapping each of its 51 columns into a VehiclePositionDataImpl. getVehiclePositions turns
 * the code list into ? marks and values, picks the user filter and the sensor source by replacing
 * markers in the SQL, and then opens one connection that SensorDataExtractor and the query share.
 * When the extractor is used, it is closed before that connection.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.VehiclePositionData;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.datasource.SingleConnectionDataSource;
import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * Current position rows of a transporter's vehicles (typeOfUser GROUP: of the vehicles and
 * transporters listed under the group in t_group) plus the additional vehicle codes, given as
 * "(1,2,...)". With the sensor flag on, SensorDataExtractor fills a temporary table that the
 * query joins; temporary tables live per connection, so both run on one connection.
 */
public class TransporterVehiclePositionsQuery {
	/**
	 * Compared with typeOfUser ignoring case; any other value uses the transporter filter.
	 */
	private static final String GROUP = "GROUP";

	/**
	 * Markers replaced in POSITIONS_QUERY; each occurs there once.
	 */
	private static final String USER_FILTER = "???___USERFILTER___???";
	private static final String VEHICLE_LIST = "???___VEHICLELIST___???";
	private static final String SENSOR_TABLE = "???___SENSORTABLE___???";

	private static final String TRANSPORTER_FILTER = "vd.OwnerName=?";
	/**
	 * Has two ? marks, both for the group name: vehicles listed under the group by registration,
	 * and transporters whose names are listed in its VehRegNo column.
	 */
	private static final String GROUP_FILTER = "(vd.VehicleRegNumber IN (SELECT VehRegNo FROM db_gps.t_group WHERE GPName=?)"
			+ " OR vd.OwnerName IN (SELECT VehRegNo FROM db_gps.t_group WHERE GPName=?))";
	/**
	 * A one-row derived table whose VehicleCode is NULL, so the LEFT JOIN never matches and the
	 * four sensor columns come out null while the column list stays the same.
	 */
	private static final String NO_SENSOR_TABLE = "(SELECT NULL AS VehicleCode, NULL AS sensor1, NULL AS sensor2,"
			+ " NULL AS sensor3, NULL AS sensor4)";

	/**
	 * Only the user filter and the vehicle list hold ? marks, and the filter's marks come first,
	 * which is why params puts userTypeValue before the codes. The second column is 'Blocked' when
	 * the owner has a t_usermessage row with MessageId 4 or 5, and null otherwise.
	 */
	private static final String POSITIONS_QUERY = "SELECT vd.OwnerName,"
			+ " CASE WHEN EXISTS (SELECT 1 FROM db_gps.t_usermessage m"
			+ " WHERE m.UserTypeValue=vd.OwnerName AND m.MessageId IN (4,5)) THEN 'Blocked' END,"
			+ " vd.VehicleRegNumber, vd.VehicleCode, od.TheDate, od.TheTime, od.Location, vd.UnitID, vd.Status,"
			+ " od.Ignition, od.TheSpeed, vd.InstalledDate, vd.Description, od.OSCount,"
			+ " od.Distance, od.LastDayDistance, od.MonthDistance, od.LastDayAvg, od.LastMonthAvg, od.FuelLevel,"
			+ " sj.TripID, sj.StartPlace, sj.StartDate, sj.StartTime, sj.EndPlace, sj.DriverName, sj.DriverCode,"
			+ " vd.DayShiftDriver, vd.NightShiftDriver, vd.DayShiftMobile, vd.NightShiftMobile,"
			+ " CASE WHEN vd.Status='Removed' THEN 'Device Removed'"
			+ " WHEN vd.Status='DeActivated' THEN 'Device DeActivated'"
			+ " WHEN EXISTS (SELECT 1 FROM db_CustomerComplaints.t_unitmissing um"
			+ " WHERE um.VehNo=vd.VehicleRegNumber AND um.Status='Missing') THEN 'Device Missing'"
			+ " WHEN od.Location LIKE 'No GPS%' THEN 'Installed But Inactive'"
			+ " ELSE vd.Status END,"
			+ " s.sensor1, s.sensor2, s.sensor3, s.sensor4, od.LatitudePosition, od.LongitudePosition,"
			+ " sj.GPName, od.FuelAdded, od.FuelAlert, vd.InstalledLocation,"
			+ " DATE_FORMAT(DATE_ADD(TIMESTAMP(sj.StartDate, sj.StartTime), INTERVAL cr.TTime HOUR), '%d-%b-%Y %H:%i:%s'),"
			+ " DATE_FORMAT(TIMESTAMP(od.TheDate, od.TheTime), '%d-%b-%Y %H:%i:%s'),"
			+ " od.StoppedSince, od.RACount, od.RDCount,"
			+ " (SELECT MAX(t.Comment) FROM db_CustomerComplaints.t_techspecialrep t"
			+ " WHERE t.VehRegNo=vd.VehicleRegNumber AND t.Closed='No' AND t.cmmt_type='Vehicle'),"
			+ " od.BatteryStatus, od.BatteryDate, od.EngineStatus"
			+ " FROM db_gps.t_onlinedata od"
			+ " INNER JOIN db_gps.t_vehicledetails vd ON (vd.VehicleCode=od.VehicleCode)"
			+ " LEFT OUTER JOIN db_gps.t_startedjourney sj ON (sj.Vehid=vd.VehicleCode AND sj.JStatus='Running')"
			+ " LEFT OUTER JOIN db_gps.t_castrolroutes cr ON (cr.StartCode=sj.startcode AND cr.EndCode=sj.endcode)"
			+ " LEFT OUTER JOIN " + SENSOR_TABLE + " s ON (s.VehicleCode=vd.VehicleCode)"
			+ " WHERE vd.Status<>'Deleted'"
			+ " AND (" + USER_FILTER + " OR vd.VehicleCode IN (" + VEHICLE_LIST + "))"
			+ " ORDER BY vd.VehicleRegNumber";

	private final DataSource ds;

	private final MappingSqlQuery<VehiclePositionData> mappingQuery;

	public TransporterVehiclePositionsQuery(final DataSource ds) {
		this.ds = ds;
		this.mappingQuery = new MappingSqlQuery<VehiclePositionData>() {
			@Override
			protected VehiclePositionData mapRow(ResultSet rs, int rowNum) throws SQLException {
				// 51 columns, read by position in the constructor's order
				String[] v = new String[51];
				for (int i = 0; i < v.length; i++) {
					v[i] = rs.getString(i + 1);
				}
				return new VehiclePositionDataImpl(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8],
						v[9], v[10], v[11], v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20],
						v[21], v[22], v[23], v[24], v[25], v[26], v[27], v[28], v[29], v[30], v[31], v[32],
						v[33], v[34], v[35], v[36], v[37], v[38], v[39], v[40], v[41], v[42], v[43], v[44],
						v[45], v[46], v[47], v[48], v[49], v[50]);
			}
		};
	}

	public List<VehiclePositionData> getVehiclePositions(String typeOfUser, String userTypeValue,
			String commaSeparatedAdditionalVehicleList, String userSessionId, boolean isSensorDataDisplayed)
			throws Exception {
		// vehicle codes are whole numbers: "(1, 2)" gives 1 and 2; an empty list matches nothing
		String list = String.valueOf(commaSeparatedAdditionalVehicleList).replaceAll("[^0-9,]", "");
		// A wholly empty string splits into one empty item, which is bound as null, so IN (NULL)
		// matches no vehicle; a null list becomes "null", is reduced to "" and ends the same way.
		String[] codes = list.split(",");
		boolean group = GROUP.equalsIgnoreCase(typeOfUser);
		// GROUP_FILTER needs the value twice and TRANSPORTER_FILTER once: GROUP, G1 and "(7,8)"
		// give params {G1, G1, 7, 8} and marks "?,?".
		int first = group ? 2 : 1;
		Object[] params = new Object[first + codes.length];
		Arrays.fill(params, 0, first, userTypeValue);
		StringBuilder marks = new StringBuilder();
		for (int i = 0; i < codes.length; i++) {
			params[first + i] = codes[i].isEmpty() ? null : codes[i];
			marks.append(i == 0 ? "?" : ",?");
		}
		// the temporary table name comes from the session id, reduced to letters, digits and _
		String sensorTable = "t_sensor_" + String.valueOf(userSessionId).replaceAll("\\W", "");

		// Temporary tables belong to one connection, so the extractor and the query must use the
		// same one.
		Connection con = ds.getConnection();
		try {
			// With suppressClose set, closes made through this data source leave con open; only
			// the outer finally closes it.
			DataSource one = new SingleConnectionDataSource(con, true);
			SensorDataExtractor extractor = null;
			if (isSensorDataDisplayed) {
				// The extractor gets the cleaned list in brackets, such as "(7,8)", and the
				// per-session table name.
				extractor = new SensorDataExtractor(one, typeOfUser, userTypeValue,
						"(" + list + ")", sensorTable);
				extractor.extract();
			}
			try {
				this.mappingQuery.setDataSource(one);
				this.mappingQuery.setSql(POSITIONS_QUERY.replace(USER_FILTER, group ? GROUP_FILTER : TRANSPORTER_FILTER)
						.replace(VEHICLE_LIST, marks).replace(SENSOR_TABLE,
								isSensorDataDisplayed ? sensorTable : NO_SENSOR_TABLE));
				// Declares one VARCHAR parameter for each value in params, the filter's ? count
				// plus one for each code.
				for (int i = 0; i < params.length; i++) {
					this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
				}
				this.mappingQuery.compile();
				return this.mappingQuery.execute(params);
			} finally {
				// The extractor is closed after the query, whether it returned or threw, and while
				// con is still open.
				if (extractor != null) {
					extractor.close();
				}
			}
		} finally {
			con.close();
		}
	}
}
