/*
 * Reads one distance reading from a per-vehicle table, taking either the first record at or after
 * a timestamp or the last record at or before it, limited to the kinds 'SI', 'ON' and 'OF'. The
 * vehicle code is spliced into a backquoted table name, and the timestamp is the only bound value.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.DataFromVehCodeTable;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class VehCodeTableQuery  {
	private static final String VEHICLECODE = "???___VEHICLECODE___???";
	/**
	 * Compares concat(date, ' ', time) as text, so fromDateTime must use the same text layout to
	 * order correctly. With LIMIT 1, the result list holds zero or one element.
	 */
	private static final String greaterThanQuery = 
	"SELECT Distance, TheFieldDataDate, TheFieldDataTime FROM `t_veh???___VEHICLECODE___???` WHERE "+ 
         "concat( TheFieldDataDate, ' ', TheFieldDataTime ) >= " +
         "? AND TheFiledTextFileName in ('SI','ON','OF') ORDER BY concat( TheFieldDataDate,TheFieldDataTime ) LIMIT 1";
	private static final String lessThanQuery = 
	"SELECT Distance, TheFieldDataDate, TheFieldDataTime FROM `t_veh???___VEHICLECODE___???` WHERE "+ 
       "concat( TheFieldDataDate, ' ', TheFieldDataTime ) <= " +
       "? AND TheFiledTextFileName in ('SI','ON','OF') ORDER BY "+ 
       "concat( TheFieldDataDate,TheFieldDataTime) DESC LIMIT 1";
	private final MappingSqlQuery<DataFromVehCodeTable> 
		mappingquery =
			new MappingSqlQuery<DataFromVehCodeTable>() {
		    @Override
		    protected DataFromVehCodeTable mapRow(ResultSet rs, int rownum) throws SQLException {
		     return new DataFromVehCodeTableImpl(rs.getString(1),rs.getString(2),rs.getString(3));
		    }
		    
	};
	public VehCodeTableQuery(DataSource ds){
		this.mappingquery.setDataSource(ds);
		this.mappingquery.declareParameter(new SqlParameter(Types.VARCHAR));
	}
		public List<DataFromVehCodeTable> getVehCodeTableData(String vehicleCode,String fromDateTime,String record){
			// Only "firstRecord", in any case, picks the forward search; any other value, null
			// included, picks the backward one.
			if("firstRecord".equalsIgnoreCase(record)){
			// Doubling backquotes keeps the code inside the quoted identifier: code a`b gives
			// table `t_veha``b`. A null vehicleCode throws NullPointerException here.
			mappingquery.setSql(greaterThanQuery.replace(VEHICLECODE, vehicleCode.replace("`", "``")));
			}else{
				mappingquery.setSql(lessThanQuery.replace(VEHICLECODE, vehicleCode.replace("`", "``")));
			}
			mappingquery.compile();
			List<DataFromVehCodeTable> data = mappingquery.execute(new Object[]{fromDateTime});
			return data;
		}

}
