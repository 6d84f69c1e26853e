/*
 * Reuses the basic kompIzvPredAkGod wrapper over its own table object and keeps one optional
 * column, nositelji, that is computed by a database procedure. Static flags decide whether that
 * column is part of the wrapper. handleCustomWrapperFields brings the field list in line with the
 * flags, both in the constructor and whenever the frames call it again.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.nasprog.KompIzvPredAkGod2Table;
import isvu.db.wrapper.basic.KompIzvPredAkGodWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table kompIzvPredAkGod2: a {@link KompIzvPredAkGodWrapper} (the frames treat it as
 * one) with the columns predajeSe and opterecenje and the optional column nositelji.
 */
public class KompIzvPredAkGod2Wrapper extends KompIzvPredAkGodWrapper {

	public CharField predajeSe;
	public CharField opterecenje;
	public CharField nositelji;

	/**
	 * Which optional list columns are shown; the frames set them from the user's settings and then
	 * call handleCustomWrapperFields.
	 */
	public static boolean PRIKAZI_NOSITELJI = false;
	public static boolean PRIKAZI_PREDAJE_SE = false;

	public KompIzvPredAkGod2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		// Hands KompIzvPredAkGod2Table to the basic constructor, so the inherited fields are bound
		// to this table.
		super(name, childWrapper, toolkit, connection, constraint, new KompIzvPredAkGod2Table());

		// The optional columns are not read from the table; they are added only while their flag is set.
		nositelji = new CharField(this, "nositelji", "", "", 40, 0, true, false);
		// The value comes from a database procedure called with five columns of the current row.
		nositelji.setSqlExpressionProcedure(" getNositeljKompIzvPredAkGodString(--table--.sifPred, --table--.rbrIzvedba, --table--.rbrKompIzvPred, "
				+ "--table--.akGodina, --table--.rbrElUstNast)");
		// With the flags at their default of false, the constructor leaves nositelji out.
		handleCustomWrapperFields();
	}

	public KompIzvPredAkGod2Wrapper(RowWrapperExpandConstraint constraint) {
		this("kompIzvPredAkGod", null, null, null, constraint);
	}

	/**
	 * Adds the optional columns whose flag is set and removes the others, so the list form can add or
	 * remove the matching form fields.
	 */
	public void handleCustomWrapperFields() {
		handleCustomWrapperField(nositelji, PRIKAZI_NOSITELJI);
	}

	private void handleCustomWrapperField(WrapperField field, boolean shown) {
		// Calling this twice with the flag true adds the field once. Calling it again after the
		// flag turns false removes the field. Any other combination changes nothing.
		if (shown && getWrapperField(field.getName()) == null) {
			// added after the wrapper named its expressions' aliases (setReferences): the field's own name
			field.setSqlExpressionAliasName(field.getName());
			addWrapperField(field);
		} else if (!shown && getWrapperField(field.getName()) != null) {
			removeWrapperField(field);
		}
	}
}
