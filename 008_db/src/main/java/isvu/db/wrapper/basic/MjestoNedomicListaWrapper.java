/*
 * Extends the katalog list wrapper for mjestoNedomicLista with one computed column, nazMjesto,
 * which is not stored in this row but looked up from mjesto for each row.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * {@link isvu.db.wrapper.katalog.MjestoNedomicListaWrapper} with the place name (nazMjesto) read from mjesto, for the basic screens that list it.
 */
public class MjestoNedomicListaWrapper extends isvu.db.wrapper.katalog.MjestoNedomicListaWrapper {

	public CharField nazMjesto;

	public MjestoNedomicListaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
		nazMjesto = new CharField(this, "nazMjesto", "", "", 150, 0, true, false);
		// The scalar subquery matches mjesto on both oznDrzava and postOzn of the current row.
		// With no match the column reads as NULL, and more than one match would make the database
		// reject the query.
		nazMjesto.setSqlExpressionSubquery("(SELECT mjesto.nazMjesto FROM mjesto WHERE mjesto.oznDrzava = --table--.oznDrzava AND mjesto.postOzn = --table--.postOzn)");
		addWrapperField(nazMjesto);
	}

	public MjestoNedomicListaWrapper(RowWrapperExpandConstraint constraint) {
		this("mjestoNedomicLista", null, null, null, constraint);
	}

	public MjestoNedomicListaWrapper() {
		this("mjestoNedomicLista", null, null, null, null);
	}
}
