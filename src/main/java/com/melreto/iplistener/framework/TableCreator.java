package com.melreto.iplistener.framework;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Table creator has to be implemented whey every one it gonna create a table
 */
public interface TableCreator {
    /**
     * Creates a table with the given name
     * @param jdbcTemplate Relevant jdbc template which is used for table creation
     * @param tableName Relevant table name
     */
    void createTable(JdbcTemplate jdbcTemplate, final String tableName);
}
