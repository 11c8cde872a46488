/*
 * Reads the t_reprovisionnos rows whose MailSent is 'No', newest SendDateTime first, and maps each
 * one to a ReprovisionNumbersImpl. The SQL never changes, so the constructor sets and compiles it
 * once and each getter call only executes it.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.ReprovisionNumbers;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.object.MappingSqlQuery;

public class ReprovisionNumbersQuery {
	private static final String QUERY="	SELECT  "
			+"	SrNo,Transporter,VehNo,UnitId,MobileNo,SimNo,  "
			+"	RedLight,GreenLight,Ringing,SendDateTime,EntBy   "
			+"	FROM  "
			+"	t_reprovisionnos "
			+"	WHERE      MailSent='No'    ORDER BY  SendDateTime DESC";
	private final MappingSqlQuery<ReprovisionNumbers> mappingQuery=
			new MappingSqlQuery<ReprovisionNumbers>() {

				@Override
				protected ReprovisionNumbers mapRow(ResultSet resultSet, int rowNumber)
						throws SQLException {
					// Column indexes 1 to 11 follow the SELECT list, which lines up with the
					// constructor's parameter order.
					return new ReprovisionNumbersImpl(resultSet.getString(1), resultSet.getString(2),
							resultSet.getString(3),resultSet.getString(4),resultSet.getString(5),
							resultSet.getString(6), resultSet.getString(7),resultSet.getString(8),
							resultSet.getString(9),resultSet.getString(10), resultSet.getString(11));
				}
		
			};
	
	public ReprovisionNumbersQuery(DataSource ds){
		mappingQuery.setDataSource(ds);
		mappingQuery.setSql(QUERY);
		mappingQuery.compile();
	}
	
	public List<ReprovisionNumbers> getReprovisionNumbers(){
		return mappingQuery.execute();
	}
}
