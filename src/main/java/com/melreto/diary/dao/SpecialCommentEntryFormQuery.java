/*
 * Lists DiarySystem comments from the comment list table, optionally narrowed to one list name.
 * The constructor replaces a marker token in QUERY with a clause holding two ? markers, declares
 * two VARCHAR parameters to match, and compiles. getSpecialCommentEntryForm passes the list name
 * twice, or null twice when it is blank, so one SQL text serves both the filtered and the
 * unfiltered case.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.SpecialCommentEntryForm;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * Mapping query for SpecialCommentEntryForm
 */
public class SpecialCommentEntryFormQuery {
	
	/**
	 * Marker text only: the constructor replaces it in QUERY before setSql, so it never reaches
	 * the database.
	 */
	private final static String LIST_NAME_REPLACEMENT = "??__LISTNAMEIFTECHNICIANORUNITORVEHICLE__??";

	private final static String QUERY = "	" + "SELECT  " + "	Comment,Rid " // 1,2
			+ "		FROM " + "		db_CustomerComplaints.t_commentlist    WHERE      Modulename='DiarySystem'  " + LIST_NAME_REPLACEMENT;

	private final MappingSqlQuery<SpecialCommentEntryForm> mappingQuery = new MappingSqlQuery<SpecialCommentEntryForm>() {
		protected SpecialCommentEntryForm mapRow(ResultSet rs, int rowNumber)
				throws SQLException {
			return new SpecialCommentEntryFormImpl(
					rs.getString(1), rs.getString(2));

		}
	};

	public SpecialCommentEntryFormQuery(final DataSource dataSource) {
		this.mappingQuery.setDataSource(dataSource);
		this.mappingQuery.setSql(getSpecialCommentEntryFormQuery());
		// One parameter for each ? in the replacement clause. The declared count must equal the
		// markers in the SQL.
		this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		this.mappingQuery.declareParameter(new SqlParameter(Types.VARCHAR));
		this.mappingQuery.compile();
	}

	private List<SpecialCommentEntryForm> extractSpecialCommentEntryFormUsingMappingQuery(
			String listNameIfTechnicianOrUnitOrVehicle) {
		String specialCommentEntryFormQuery = this.mappingQuery.getSql();
		System.out.print("SpecialCommentEntryForm -- "
				+ specialCommentEntryFormQuery);

		// Whitespace-only input counts as blank. For example, "  " becomes null, "? IS NULL" is
		// true, and every DiarySystem comment is returned.
		String listName = isEmpty(listNameIfTechnicianOrUnitOrVehicle) ? null
				: listNameIfTechnicianOrUnitOrVehicle;
		return this.mappingQuery.execute(new Object[] { listName, listName });
	}

	/**
	 * True for null, for "" and for strings made only of whitespace.
	 */
	private boolean isEmpty(String data) {
		return (null == data ? true : !(data.trim().length() > 0));
	}

	private String getSpecialCommentEntryFormQuery() {

		// Both markers receive the same value. The first decides whether to filter, and the second
		// is the name compared.
		String listNameReplacement = " AND (? IS NULL OR Listname = ?)";
				
		return  QUERY.replace(LIST_NAME_REPLACEMENT, listNameReplacement);
	}

	public List<SpecialCommentEntryForm> getSpecialCommentEntryForm(
			String listNameIfTechnicianOrUnitOrVehicle) {
		return extractSpecialCommentEntryFormUsingMappingQuery(listNameIfTechnicianOrUnitOrVehicle);
	}
}
