/*
 * Builds per-vehicle SMS totals for a date range, reporting for each vehicle how many t_ndaproved
 * rows fall in the range and how many of those have Intimation 'yes'. getSMSDetailsData asks
 * getSmsQueryByTypeOfUser for the SQL and getSmsQueryParameters for the matching bind values. Both
 * must agree on the user type so that the number of values fits the placeholders. Result rows pass
 * through the shared MappingSqlQuery, which turns each row into an SMSDetailsImpl of three
 * strings.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.SMSDetails;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class SmsDetailsQuery 
{
	private static String USERTYPEALL = "All";
	private static String USERTYPECASTROL = "CASTROL";
	


	/**
	 * Covers every distinct vehicle in the 'Castrol' group. The LEFT OUTER JOINs keep vehicles
	 * with no rows in the range, and for those count and Intimation come back as null. Its four
	 * placeholders are the two BETWEEN bounds, repeated.
	 */
	private final static  String smsAllQuery = 	" SELECT p.VehRegno, q.count, r.Intimation FROM ("
												+ "        SELECT DISTINCT (VehRegno)"
												+ "        FROM t_group"
												+ "        WHERE GPName = 'Castrol'"
												+ "       ) AS p LEFT OUTER JOIN ("
												+ "                   SELECT count( * ) AS count, Transporter"
												+ "                   FROM t_ndaproved"
												+ "                   WHERE `StoredDate` BETWEEN ? AND ? "
												+ "                  GROUP BY Transporter "
												+ "                 ) AS q ON p.VehRegno = q.Transporter " 
												+ "LEFT OUTER JOIN ( "
												+ "                 SELECT count( * ) AS Intimation, transporter AS trans "
												+ "                 FROM t_ndaproved "
												+ "                 WHERE `StoredDate` BETWEEN ? AND ? "
												+ "                 AND Intimation = 'yes' "
												+ "                 GROUP BY trans "
												+ "                ) AS r ON r.trans = p.VehRegno ";
	
	/**
	 * Has the same shape but is restricted to one VehRegno, which gives five placeholders: the
	 * vehicle first, then the two date pairs.
	 */
	private final static String smsTransporterQuery = " SELECT p.VehRegno, q.count, r.Intimation FROM ("
			+ "        SELECT DISTINCT (VehRegno)"
			+ "        FROM t_group"
			+ "        WHERE VehRegno = ? "
			+ "      ) AS p"
			+ " LEFT OUTER JOIN ( "
			+ "                  SELECT count( * ) AS count, Transporter "
			+ "                  FROM t_ndaproved "
			+ "                  WHERE `StoredDate` BETWEEN ? AND ? "
			+ "                  GROUP BY Transporter "
			+ "                 ) AS q ON p.VehRegno = q.Transporter " 
			+ "LEFT OUTER JOIN ( "
			+ "                 SELECT count( * ) AS Intimation, transporter AS trans "
			+ "                 FROM t_ndaproved "
			+ "                 WHERE `StoredDate` BETWEEN ? AND ? "
			+ "                 AND Intimation = 'yes' "
			+ "                 GROUP BY trans "
			+ "                ) AS r ON r.trans = p.VehRegno ";
	
	private final  MappingSqlQuery<SMSDetails> mappingQuery = new MappingSqlQuery<SMSDetails>() {
		
		@Override
		protected SMSDetails mapRow( final ResultSet rs, final int arg1)  throws SQLException{
			return new SMSDetailsImpl( rs.getString(1), rs.getString(2), rs.getString(3) );
		}
	
	};

	public SmsDetailsQuery(final DataSource ds) {
		this.mappingQuery.setDataSource(ds);
	}

	public List<SMSDetails> getSMSDetailsData(final String typeOfUser,final String fromDate ,final String toDate) throws Exception {
		try {
			
			String s = getSmsQueryByTypeOfUser( typeOfUser, fromDate , toDate); 
			final Object[] params = getSmsQueryParameters( typeOfUser, fromDate , toDate);
			this.mappingQuery.setSql(s);
			// Spring refuses declareParameter once a query is compiled, so the parameters are
			// declared only on the first call, all as VARCHAR and one per bind value.
			if (!this.mappingQuery.isCompiled()) {
				for (int i = 0; i < params.length; i++) {
					this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
				}
			}
			this.mappingQuery.compile();

			final List<SMSDetails>	data = this.mappingQuery.execute(params);
			
			return data;
			
		} catch (final Exception e) {
			e.printStackTrace();
			throw e;
		}
		
	}

	private String getSmsQueryByTypeOfUser(final String typeOfUser, final String fromDate , final String toDate) {
		
		// Both "All" and "CASTROL", in any case, use the group-wide query; any other value,
		// including null, is treated as a vehicle registration.
		if(SmsDetailsQuery.USERTYPEALL.equalsIgnoreCase( typeOfUser ) ) {
			return smsAllQuery;
		}else if(SmsDetailsQuery.USERTYPECASTROL.equalsIgnoreCase( typeOfUser ) ){			
			return smsAllQuery;
		}else {
			return smsTransporterQuery;
		}
		
	}

	private Object[] getSmsQueryParameters(final String typeOfUser, final String fromDate , final String toDate) {
		
		if(SmsDetailsQuery.USERTYPEALL.equalsIgnoreCase( typeOfUser )
				|| SmsDetailsQuery.USERTYPECASTROL.equalsIgnoreCase( typeOfUser ) ) {
			// Example: typeOfUser "all" with dates d1 and d2 gives {d1, d2, d1, d2}, while
			// typeOfUser "AB12" gives {"AB12", d1, d2, d1, d2}.
			return new Object[] { fromDate, toDate, fromDate, toDate };
		}
		return new Object[] { typeOfUser, fromDate, toDate, fromDate, toDate };
	}
}
