/*
 * Lists the names shown for a user selection: the user type value picks one of four SQL texts,
 * which is set and compiled on a shared MappingSqlQuery and executed without parameters. Each
 * row's single column becomes a SelectUserDataImpl, which turns null into an empty string.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.SelectUserData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.object.MappingSqlQuery;

public final class SelectUserQuery {
	private static final String USER_TYPE_VALUE = "???__GPNAME_???";
	/**
	 * Only Castrol or DSC reach this template, so the value spliced between the quotes is one of
	 * those two words, in the caller's letter case.
	 */
	private static final String SpecificUserQuery = "SELECT DISTINCT(VehRegNo) AS grp  FROM t_group  WHERE SepReport='Yes'   AND GPName='"
			+ USER_TYPE_VALUE + "' ORDER BY VehRegNo ASC";
	private static final String CastrolEmpVehicleQuery = "SELECT DISTINCT(VehRegNo) AS grp FROM t_group WHERE SepReport='Yes' AND GPName='Castrol EMP VEH' UNION SELECT DISTINCT(GPName) AS grp FROM t_group WHERE SepReport='Yes' AND VehRegno IN ('Castrol East','Castrol West','Castrol North','Castrol South') ORDER BY grp";
	private static final String DelExAllQuery = "SELECT DISTINCT(GPName) AS grp FROM t_group WHERE SepReport='Yes' AND VehRegno IN ('DelEx Cargo India pvt. Ltd.') AND GPName NOT LIKE '%DelEx All%' ORDER BY VehRegNo";
	/**
	 * Fallback for every other value: full names from t_security other than SUBUSER, merged by
	 * UNION with report group names and sorted by name.
	 */
	private static final String GenericUserQuery = "SELECT DISTINCT FullName AS FullName FROM t_security WHERE TypeOfUser <> 'SUBUSER' UNION SELECT DISTINCT(GPName) AS FullName FROM t_group WHERE SepReport='Yes'  ORDER BY FullName";

	private final MappingSqlQuery<SelectUserData> mappingQuery = new MappingSqlQuery<SelectUserData>() {
		@Override
		protected SelectUserData mapRow(ResultSet rs, int rowNum)
				throws SQLException {
			// Every query selects one column, read here by position.
			return new SelectUserDataImpl(rs.getString(1));
		}
	};

	public SelectUserQuery(final DataSource ds) {
		mappingQuery.setDataSource(ds);
	}

	public List<SelectUserData> getUserList(final String userTypeValue)
			throws Exception {
		try {

			return extractUsersDataUsingMappingQuery(userTypeValue);
		} catch (Exception e) {

			e.printStackTrace();
			throw e;
		}

	}

	private List<SelectUserData> extractUsersDataUsingMappingQuery(
			String userTypeValue) throws DataAccessException {
		mappingQuery.setSql(getUserDataQueryByTypeOfUser(userTypeValue));
		mappingQuery.compile();
		List<SelectUserData> data = mappingQuery.execute();
		return data;
	}

	private String getUserDataQueryByTypeOfUser(String userTypeValue) {

		// Matching ignores case and is checked in this order; a null value throws
		// NullPointerException at the first comparison.
		if (userTypeValue.equalsIgnoreCase("Castrol")
				|| userTypeValue.equalsIgnoreCase("DSC")) {
			return SpecificUserQuery.replace(USER_TYPE_VALUE, userTypeValue);
		} else if (userTypeValue.equalsIgnoreCase("Castrol EMP VEH")) {
			return CastrolEmpVehicleQuery;
		} else if (userTypeValue.equalsIgnoreCase("DelEx All")) {
			return DelExAllQuery;
		} else {
			return GenericUserQuery;
		}

	}

}
