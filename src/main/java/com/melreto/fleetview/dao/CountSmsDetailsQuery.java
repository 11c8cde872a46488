/*
 * Lists rows of t_ndaproved for one transporter and an inclusive StoredDate range, either all of
 * them or only those with Intimation='Yes', picked by link type. The constructor binds the data
 * source and declares three VARCHAR parameters once. Each call sets the chosen SQL on the shared
 * mappingQuery, compiles it and executes it, and every row becomes a CountSmsDetailsImpl built in
 * column order.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.CountSmsDetails;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class CountSmsDetailsQuery {

	/**
	 * Link type that picks the unfiltered query, compared ignoring case.
	 */
	private static String NDTYPE = "ND";

	/**
	 * Both queries take the same three markers in the same order, transporter then from and to
	 * date, so the parameters declared in the constructor fit either one.
	 */
	private static String ndCountQuery = " SELECT VehRegNo,Duration,SenderName,MobNo,StoredDate,StoredTime,Reason,Intimation  FROM t_ndaproved "
			+ " WHERE Transporter=? " + " AND StoredDate BETWEEN ? AND ? ";

	private static String intimationCountQuery = " SELECT VehRegNo,Duration,SenderName,MobNo,StoredDate,StoredTime,Reason,Intimation  FROM t_ndaproved  "
			+ "WHERE Intimation='Yes'  AND Transporter=? " + " AND StoredDate BETWEEN ? AND ? ";

	private final MappingSqlQuery<CountSmsDetails> mappingQuery = new MappingSqlQuery<CountSmsDetails>() {

		@Override
		protected CountSmsDetails mapRow(ResultSet rs, int rowNum) throws SQLException {

			return new CountSmsDetailsImpl(rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4), rs.getString(5), rs.getString(6), rs.getString(7), rs.getString(8));
		}

	};

	/**
	 * Constructor
	 * 
	 * @param ds
	 */
	public CountSmsDetailsQuery(DataSource ds) {
		mappingQuery.setDataSource(ds);
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
	}

	public List<CountSmsDetails> getCountSmsDetailsData(String linkType, String transporter, String fromDate, String toDate) throws Exception {

		List<CountSmsDetails> countData = null;
		String sql;

		try {

			sql = getCountSmsDataByLinkType(linkType, transporter, fromDate, toDate);

			mappingQuery.setSql(sql);
			mappingQuery.compile();

			// Values follow the marker order; BETWEEN includes rows on both end dates.
			countData = mappingQuery.execute(new Object[] { transporter, fromDate, toDate });

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

		return countData;
	}

	private String getCountSmsDataByLinkType(String linkType, String transporter, String fromDate, String toDate) {

		String query;

		// A null or unknown link type is not equal to "ND" and so picks the Intimation='Yes'
		// query.
		if (NDTYPE.equalsIgnoreCase(linkType)) {
			query = ndCountQuery;
		} else {
			query = intimationCountQuery;
		}

		return query;
	}

}
