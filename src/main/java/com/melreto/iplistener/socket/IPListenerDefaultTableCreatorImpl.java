/*
 * Makes sure a named MySQL table for stored message records exists, creating it when needed.
 * createTable first runs a cheap probe query, and only when that probe throws a
 * DataAccessException does it enter a block synchronized on this instance, probe again and issue
 * the CREATE TABLE statement. The second probe lets concurrent callers of the same instance that
 * all saw a missing table create it just once. A failure to create the table is logged and not
 * rethrown.
 */
package com.melreto.iplistener.socket;

import com.melreto.iplistener.framework.TableCreator;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public final class IPListenerDefaultTableCreatorImpl implements TableCreator{

	private final static Logger	logger					= Logger.getLogger(IPListenerDefaultTableCreatorImpl.class);
	/**
	 * Placeholder token: getCreateTableQuery swaps every occurrence of it for the real table name.
	 */
	private final static String	TABLE_NAME				= "?___TABLENAME___?";
	private final static String	CREATE_TABLE_QUERY		= "CREATE TABLE /*!32312 IF NOT EXISTS*/ ?___TABLENAME___? (RID  double NOT NULL auto_increment," +
															"MailDate  date default NULL,"+
															"MailTime  time default NULL," +
															" StoredDate  date default NULL,"+
															"StoredTime  time default NULL," +
															"MailFrom  varchar(100) default '-'," +
															" MailTo  varchar(100) default '-'," +
															"Subject  varchar(100) default '-'," +
															"Header  longtext,"+
															"Body  longtext, " +
															" UnitID  varchar(50) default '-'," +
															"VehRegNo  varchar(50) default '-'," +
															" Transporter  varchar(100) default '-'," +
															"vehID  double unsigned default '0',"+
															" Status  varchar(50) default 'Pending'," +
															" UnProcessedStamps  longtext," +
															" ProcessStatus  varchar(50) default 'Complete',Key RID(RID)"+
														 ") ENGINE=MyISAM";
	
	
	
	public void createTable(JdbcTemplate template, String tableName){
		ensureTableExists(template, tableName);
	}
	
	private void ensureTableExists(JdbcTemplate template, String tableName) {
		try{
			checkTableExistance(template, tableName);
		}catch (DataAccessException e) {
			createTableThreadSafe(template, tableName);
		}
	}
	
	private void checkTableExistance(JdbcTemplate template, String tableName){
		template.queryForInt(getExistTableQuery(tableName));
	}
	
	private void createTableThreadSafe(JdbcTemplate template,	String tableName) {
		synchronized (this) {
			try{
				logger.info(new StringBuilder("Checking the existance of Table in Synchronized block ").append(tableName).toString());
				// Re-probes inside the lock, so if another thread created the table after the
				// first probe, no exception is thrown and creation is skipped.
				checkTableExistance(template, tableName);
			}catch (DataAccessException e) {
				try{
					logger.info(new StringBuilder("Creating Table ").append(tableName).toString());
					template.update(getCreateTableQuery(tableName));
				}catch(DataAccessException ex){
					logger.error(new StringBuilder("Exception in creating table ").append(tableName).toString(),ex);
				}
			}
		}
	}
	
	private String getCreateTableQuery(String tableName){
		return CREATE_TABLE_QUERY.replace(TABLE_NAME, tableName);
	}
	
	private String getExistTableQuery(String tableName){
		// WHERE 1=2 matches no rows, so on an existing table the count is just 0. On a missing
		// table the query fails with a DataAccessException, which is the only signal used for
		// absence.
		StringBuilder   query=new StringBuilder("SELECT COUNT(*) FROM ").append(tableName).append(" WHERE 1=2");
		return query.toString();
	}

}
