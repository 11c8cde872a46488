package com.melreto;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Shared by the tests: starts the web application once per JVM as a servlet container would, from
 * the real web.xml (its context parameters and listeners) on a mock ServletContext, then hands out
 * the beans it publishes and lets a test put rows into the databases.
 */
public abstract class WebContextTestBase {
	private static MockServletContext servletContext;

	protected static synchronized MockServletContext servletContext() {
		if (servletContext == null) {
			MockServletContext context = new MockServletContext("file:src/main/webapp");
			String webXml = read("src/main/webapp/WEB-INF/web.xml");
			Matcher param = Pattern.compile("<param-name>(.*?)</param-name>\\s*<param-value>(.*?)</param-value>",
					Pattern.DOTALL).matcher(webXml);
			while (param.find()) {
				context.addInitParameter(param.group(1).trim(), param.group(2).trim());
			}
			Matcher listener = Pattern.compile("<listener-class>(.*?)</listener-class>").matcher(webXml);
			try {
				while (listener.find()) {
					((ServletContextListener) Class.forName(listener.group(1).trim()).newInstance())
							.contextInitialized(new ServletContextEvent(context));
				}
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			servletContext = context;
		}
		return servletContext;
	}

	/** The bean that the application published under this ServletContext attribute. */
	@SuppressWarnings("unchecked")
	protected static <T> T bean(String attribute) {
		return (T) servletContext().getAttribute(attribute);
	}

	/** A template on the application's db_gps DataSource; tables of other databases take their prefix. */
	protected static JdbcTemplate jdbc() {
		return new JdbcTemplate(WebApplicationContextUtils.getRequiredWebApplicationContext(servletContext())
				.getBean("gpsDataSource", DataSource.class));
	}

	/** Creates the per-vehicle tables of this vehicle code from the shipped layout, where missing. */
	protected static void createVehicleTables(String code) {
		for (String statement : read("src/main/resources/vehicle-tables.sql").replace("@CODE@", code).split(";")) {
			if (statement.replaceAll("(?m)^\\s*--.*$", "").trim().length() > 0) {
				jdbc().execute(statement);
			}
		}
	}

	/**
	 * Inserts rows: the columns are named once, comma separated, then the values follow row after
	 * row, so insert("t", "a,b", 1, 2, 3, 4) adds the rows (1,2) and (3,4).
	 */
	protected static void insert(String table, String columns, Object... values) {
		int count = columns.split(",").length;
		String marks = new String(new char[count]).replace("\0", ",?").substring(1);
		for (int row = 0; row < values.length; row += count) {
			Object[] args = new Object[count];
			System.arraycopy(values, row, args, 0, count);
			jdbc().update("INSERT INTO " + table + " (" + columns + ") VALUES (" + marks + ")", args);
		}
	}

	/** Deletes the rows of a table whose column holds one of the values, e.g. a test's own keys. */
	protected static void delete(String table, String column, Object... values) {
		for (Object value : values) {
			jdbc().update("DELETE FROM " + table + " WHERE " + column + "=?", value);
		}
	}

	/** The values as text, separated by single spaces. */
	protected static String join(Object... values) {
		StringBuilder text = new StringBuilder();
		for (Object value : values) {
			text.append(text.length() == 0 ? "" : " ").append(value);
		}
		return text.toString();
	}

	private static String read(String path) {
		try {
			return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
