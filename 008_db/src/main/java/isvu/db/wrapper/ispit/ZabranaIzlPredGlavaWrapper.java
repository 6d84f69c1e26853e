/*
 * Describes one row of zabranaIzlPredGlava for the wrapper framework. The constructor registers
 * the table, one computed field and, where allowed, the kompIzvPred parent wrapper. It then sets
 * up query-by-example, references and the default order. fillUnboundWrapperFields derives
 * akGodina2 from akGodina, so it only gives a meaningful value once akGodina holds the row's
 * value.
 */
package isvu.db.wrapper.ispit;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.ispit.ZabranaIzlPredGlavaTable;
import isvu.db.wrapper.basic.KompIzvPredWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table zabranaIzlPredGlava. Its parents kompIzvPred are built only where the
 * expand constraint allows, so each may stay null.
 */
public class ZabranaIzlPredGlavaWrapper extends RowWrapper {

	public SmallintField rbrElUAkGod;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField akGodina;
	public SmallintField rbrKompIzvPred;
	public IntegerField sifVU;
	public CharField opisRbrSemestar;
	public SmallintField akGodina2;

	public KompIzvPredWrapper kompIzvPred;

	public ZabranaIzlPredGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ZabranaIzlPredGlavaTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		addWrapperField(akGodina2);

		// The parent receives this wrapper as its child and the same toolkit, connection and
		// constraint, so the constraint also decides how deep the parent's own parents go.
		if (continueExpand("kompIzvPred", constraint)) {
			kompIzvPred = new KompIzvPredWrapper("kompIzvPred", this, toolkit, connection, constraint);
			addParentWrapper(kompIzvPred, "fkZabranaIzlPredGlavaKompIzvPred");
		}

		// These three calls come last, so every field and parent is already registered when they
		// run.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ZabranaIzlPredGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("zabranaIzlPredGlava", null, null, null, constraint);
	}

	public void fillUnboundWrapperFields() throws SQLException {
		// Example: akGodina 2023 gives akGodina2 2024. When akGodina is null, akGodina2 is not
		// touched and keeps whatever it held before.
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
