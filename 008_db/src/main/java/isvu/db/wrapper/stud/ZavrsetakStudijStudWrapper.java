/*
 * Extends the basic zavrsetakStudijStud wrapper with one extra field, so all columns, parents and
 * set-up steps come from the superclass constructor and only kategorijaZavrsnost is added
 * afterwards.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * {@link isvu.db.wrapper.basic.ZavrsetakStudijStudWrapper} with the category of the study's
 * length (kategorijaZavrsnost, 1 to 4: up to 100 %, 150 %, 200 % of the planned length, or
 * more), which is not read from the table.
 */
public class ZavrsetakStudijStudWrapper extends isvu.db.wrapper.basic.ZavrsetakStudijStudWrapper {

	public CharField kategorijaZavrsnost;

	public ZavrsetakStudijStudWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
		kategorijaZavrsnost = new CharField(this, "kategorijaZavrsnost", "", "", 40, 0, true, false);
		addWrapperField(kategorijaZavrsnost);
		// Runs after addWrapperField, so the extra field is already registered when references are
		// set.
		setReferences();
	}

	public ZavrsetakStudijStudWrapper(RowWrapperExpandConstraint constraint) {
		this("zavrsetakStudijStud", null, null, null, constraint);
	}

	public ZavrsetakStudijStudWrapper() {
		// Passes a null constraint and no toolkit, connection or child, so nothing is bound when
		// the wrapper is built.
		this("zavrsetakStudijStud", null, null, null, null);
	}
}
