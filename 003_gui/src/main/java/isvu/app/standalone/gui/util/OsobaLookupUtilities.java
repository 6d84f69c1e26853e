/*
 * Adds a prefix lookup for person identifiers to a form field. Once the field holds two characters
 * and its lookup window is not already open, it counts the persons whose oznOsoba starts with that
 * text. One match is written straight into the field, several open the lookup grid filtered by the
 * prefix, and none leaves the field unchanged.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FocusMovingException;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.OsobaWrapper;

import java.sql.SQLException;
import java.util.Map;

public class OsobaLookupUtilities {
	public static void decorateOsobaLookup(FormField lookupField, ClassicFormFrame frame, ClassicForm form, 
			String lookupWherePart) {
			// navodnici se udvostrucuju jer vrijednost ide u SQL literal
			String value = lookupField.getWrapperField().getString().replace("'", "''");
			// The length is taken from the unescaped text, so a quote counts as one character here
			// even though the SQL value doubles it.
			if (lookupField.getWrapperField().getString().length() == 2) {
				String hotKey = form.getName() + lookupField.getName()
						+ "Lookup grid";
				Map hkey = frame.getHotkeyMap();
				Object[] values = (Object[]) hkey.get(hotKey);
				BasicInternalFrame frameLookup = frame.getMainFrame().getChild(
						(String) values[0]);
				// Nothing is queried while the lookup frame named by the hotkey entry is already
				// open.
				if (frameLookup == null) {
					IntegerField cnt = new IntegerField();
					OsobaWrapper osoba = new OsobaWrapper();
					try {
						DbStatement
								.executeSelectIntoAndRelease(
										"SELECT COUNT(*) FROM "
												+ osoba.getTableSelectName()
												+ " WHERE "
												+ "oznOsoba MATCHES '"
												+ value
												+ "*' " 
												+ lookupWherePart,
										new WrapperField[] { cnt });
						if (cnt.getIntValue() == 1) {
							// ako postoji samo jedan slog izaberi ga u formi
							DbStatement.executeSelectIntoAndRelease(
									"SELECT oznOsoba FROM "
											+ osoba.getTableSelectName()
											+ " WHERE "
											+ "oznOsoba MATCHES '"
											+ value
											+ "*' " 
											+ lookupWherePart,
									new WrapperField[] { lookupField
											.getWrapperField() });
						} else if (cnt.getIntValue() > 1) {
							// lookupWherePart is appended right after the prefix condition, so
							// callers pass it starting with its own AND. The filter is cleared
							// again after opening so later lookups are not narrowed by it.
							frame.setLookupWherePart(osoba.getTableSelectName() + ".oznOsoba MATCHES '" + value + "*'" + lookupWherePart);
							frame.openLookupByKey("Lookup grid");
							frame.setLookupWherePart("");
							
							throw new FocusMovingException(lookupField);
						}
					} catch (SQLException e) {
						frame.setMessage(e);
					}

				}
			}
		}
}
