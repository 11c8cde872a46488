/*
 * Maps the t_drivertraining rows of one dcode into TrainerInformationImpl objects. The SQL and its
 * one VARCHAR parameter are fixed in the constructor, and getTrainerInformation compiles and runs
 * it.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.TrainingInformation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * Reads the training record of one driver (dcode); no record gives an empty list.
 */
public class TrainerInformationQuery {
	/**
	 * The 18 columns follow the TrainerInformationImpl constructor order and mapRow reads them by
	 * position, so adding or moving a column means changing both places.
	 */
	private static final String TRAINER_INFORMATION_QUERY = "SELECT DriverName, FatherName, Transporter,"
			+ " DOB, LicenceNo, LicenceExpiry, MedicalExam, MedicalExpiry, Place,"
			+ " Basic, Module1, Module2, Module3, Module4, Remark,"
			+ " FTTraining, LastTraining, LastTrainingDate"
			+ " FROM db_gps.t_drivertraining"
			+ " WHERE dcode=?";

	private final MappingSqlQuery<TrainingInformation> mappingQuery;

	public TrainerInformationQuery(final DataSource ds) {
		this.mappingQuery = new MappingSqlQuery<TrainingInformation>() {
			@Override
			protected TrainingInformation mapRow(ResultSet rs, int rowNum) throws SQLException {
				// read by position, in the constructor's order
				return new TrainerInformationImpl(rs.getString(1), rs.getString(2), rs.getString(3),
						rs.getString(4), rs.getString(5), rs.getString(6), rs.getString(7),
						rs.getString(8), rs.getString(9), rs.getString(10), rs.getString(11),
						rs.getString(12), rs.getString(13), rs.getString(14), rs.getString(15),
						rs.getString(16), rs.getString(17), rs.getString(18));
			}
		};
		this.mappingQuery.setDataSource(ds);
		this.mappingQuery.setSql(TRAINER_INFORMATION_QUERY);
		// driver id
		this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
	}

	/**
	 * Several rows for one dcode give several entries; none gives an empty list.
	 */
	public List<TrainingInformation> getTrainerInformation(String driverId) {
		this.mappingQuery.compile();
		return this.mappingQuery.execute(driverId);
	}
}
