package com.melreto.fleetview.dao;

/**
 * A list that a caller passes as SQL text, such as "(4001,4002)" or "('Pending','Done')", taken
 * apart into values for a query's parameters, with one "?" mark for each value.
 */
final class SqlValueList {

	/**
	 * The items of the list without its brackets, the blanks around them and their quotes (a
	 * doubled quote inside an item stands for one). An empty item gives null, so "()" matches
	 * nothing.
	 */
	static Object[] values(String list) {
		String text = list.trim();
		if (text.startsWith("(") && text.endsWith(")")) {
			text = text.substring(1, text.length() - 1);
		}
		String[] items = text.split(",", -1);
		Object[] values = new Object[items.length];
		for (int i = 0; i < items.length; i++) {
			String item = items[i].trim();
			if (item.length() > 1 && item.startsWith("'") && item.endsWith("'")) {
				item = item.substring(1, item.length() - 1).replace("''", "'");
			}
			values[i] = item.isEmpty() ? null : item;
		}
		return values;
	}

	/**
	 * One "?" for each item of the list, in brackets: "(?,?)" for "(4001,4002)".
	 */
	static String marks(String list) {
		int count = values(list).length;
		StringBuilder marks = new StringBuilder("(");
		for (int i = 0; i < count; i++) {
			marks.append(i == 0 ? "?" : ",?");
		}
		return marks.append(")").toString();
	}
}
