/*
 * Fills a temporary table with the latest SI-tagged sensor readings of each vehicle that belongs
 * to an owner or is listed separately. Calls must go extract, then close: extract creates the
 * table under the caller's name, fetches the vehicle codes and inserts one row per code, and close
 * drops the table. If extract fails, it drops the table itself before rethrowing. The table name
 * and vehicle codes are spliced into SQL text by string replacement, while the owner and the extra
 * codes are bound as parameters.
 */
package com.melreto.fleetview.dao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public final class SensorDataExtractor {
	private static final String TEMPORARY_TABLE = "___TEMPORARYTABLE___";
	private static final String CREATE_TEMPORARY_TABLE = "\tCREATE TEMPORARY TABLE "
			+ TEMPORARY_TABLE + " ( \t\tVehicleCode INT(10) NOT NULL, \t\tsensor1     VARCHAR(50) NULL, \t\tsensor2\t\tVARCHAR(50) NULL, \t\tsensor3\t\tVARCHAR(50)\tNULL, \t\tsensor4\t\tVARCHAR(50) NULL  );";
	private static final String DROP_TEMPORARY_TABLE = "\tDROP TABLE "
			+ TEMPORARY_TABLE + " ;";

	private static final String VEHICLE_CODE = "___VEHICLECODE___";
	/**
	 * Copies from t_veh plus the code the newest row whose TheFiledTextFileName is SI, ordered by
	 * date and time joined, and tags it with that code; a vehicle with no such row adds nothing.
	 */
	private static final String INSERT_INTO_TEMPORTARY_TABLE = " \tINSERT INTO "
			+ TEMPORARY_TABLE
			+ " (VehicleCode, sensor1, sensor2, sensor3, sensor4) \tSELECT "
			+ VEHICLE_CODE
			+ ", sen1, sen2, sen3, sen4    FROM t_veh"
			+ VEHICLE_CODE
			+ " \tWHERE TheFiledTextFileName = 'SI' \tORDER BY CONCAT(TheFieldDataDate, TheFieldDataTime) DESC LIMIT 1; ";

	private static final String VEHICLE_LIST = "___VEHICLESCODES___";

	/**
	 * Returns codes owned by the bound owner or found among the extra codes, whose placeholders
	 * replace the list marker.
	 */
	private static final String VEHICLE_LIST_FETCH = "\tSELECT DISTINCT(VehicleCode)  \t  FROM t_vehicledetails \t WHERE OwnerName=?"
			+ " \t\tOR VehicleCode IN "
			+ VEHICLE_LIST
			+ " ";
	
	private final MappingSqlQuery<String> vehicleCodesExtractorQuery = new MappingSqlQuery<String>() {
		@Override
		protected String mapRow(final ResultSet rs, final int rowNum)
				throws SQLException {
			return rs.getString(1);
		}
	};

	private final String userTypeValue;
	private final String commaSeparatedAdditionalVehicleList;
	private final  String temporaryTableName;
	private final DataSource dataSource;
	private final JdbcTemplate template;

	public SensorDataExtractor(final DataSource dataSource,
			final String typeOfUser, final String userTypeValue,
			final String commaSeparatedAdditionalVehicleList,
			final String temporaryTableName
			) {
		super();
		this.template = new JdbcTemplate(dataSource);
		this.dataSource = dataSource;
		this.userTypeValue = userTypeValue;
		this.commaSeparatedAdditionalVehicleList = commaSeparatedAdditionalVehicleList;
		this.temporaryTableName=temporaryTableName;
		// This first parameter is for the owner placeholder; extract declares one more for each
		// extra code.
		this.vehicleCodesExtractorQuery.declareParameter(new SqlParameter(Types.VARCHAR));
	}

	
	private String getTemporaryTableDropQuery(){
		return DROP_TEMPORARY_TABLE.replace(TEMPORARY_TABLE,temporaryTableName) ;
	}
	
	private String getTemporaryTableCreateQuery(){
		return CREATE_TEMPORARY_TABLE.replace(TEMPORARY_TABLE,temporaryTableName);
	}
	private String getVehicleCodesExtractionQuery() {
		return VEHICLE_LIST_FETCH.replace(
				VEHICLE_LIST, SqlValueList.marks(commaSeparatedAdditionalVehicleList));
	}

	private String getVehicleCodeSensorDataQuery(final String vehicleCode) {
		return INSERT_INTO_TEMPORTARY_TABLE.replace(TEMPORARY_TABLE,temporaryTableName).replace(VEHICLE_CODE,
				vehicleCode);
	}

	public void extract() throws Exception {
		try {

			template.update(getTemporaryTableCreateQuery());
			
			vehicleCodesExtractorQuery.setDataSource(this.dataSource);
			vehicleCodesExtractorQuery
					.setSql(getVehicleCodesExtractionQuery());

			// the owner, then the additional vehicle codes
			final Object[] codes = SqlValueList.values(commaSeparatedAdditionalVehicleList);
			// Parameter order follows the SQL: owner first, then each extra code; for example, an
			// owner plus two codes gives an array of three.
			final Object[] parameters = new Object[codes.length + 1];
			parameters[0] = userTypeValue;
			System.arraycopy(codes, 0, parameters, 1, codes.length);
			for (int i = 0; i < codes.length; i++) {
				vehicleCodesExtractorQuery.declareParameter(new SqlParameter(Types.VARCHAR));
			}

			vehicleCodesExtractorQuery.compile();

			final List<String> vehicleCodes = vehicleCodesExtractorQuery
					.execute(parameters);

			// One INSERT per returned code, each run as a separate update on the template.
			for (int i = 0; i < vehicleCodes.size(); i++) {
				template.update(getVehicleCodeSensorDataQuery(vehicleCodes
						.get(i)));
			}

		} catch (Exception e) {

			e.printStackTrace();
			// Drops the table before rethrowing; if the drop itself fails, that exception
			// propagates instead of the original one.
			close();
			throw e;
		}

	}
	
	public void close() throws Exception{
		 template.update(getTemporaryTableDropQuery());
	}
	
}
