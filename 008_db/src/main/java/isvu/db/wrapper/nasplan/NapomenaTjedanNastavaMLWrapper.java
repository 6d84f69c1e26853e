/*
 * Maps one row of napomenaTjedanNastavaML. For each language read from table jezik, it adds one
 * text field whose value comes from a subquery on napomenaTjedanNastava for this row's key. The
 * constructor's call to setReferences reaches the override below, which first builds those
 * language fields once and then hands over to the inherited setReferences. The fields build on
 * state inherited from RowWrapperML: prefixList, keysML, wfieldsML, numberOfLanguages and
 * mlFieldsAreSet.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.nasplan.NapomenaTjedanNastavaMLTable;
import isvu.db.wrapper.basic.NapomenaTjedanNastavaWrapper;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table napomenaTjedanNastavaML.
 */
public class NapomenaTjedanNastavaMLWrapper extends RowWrapperML {

	public SmallintField akGodina;
	public CharField oznElUstNast;
	public SmallintField rbrElUstNast;
	public SmallintField rbrTjedan;
	public IntegerField sifVU;

	public NapomenaTjedanNastavaMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NapomenaTjedanNastavaMLTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public NapomenaTjedanNastavaMLWrapper(RowWrapperExpandConstraint constraint) {
		this("napomenaTjedanNastavaML", null, null, null, constraint);
	}

	/**
	 * The language fields must exist before the references are set.
	 */
	public void setReferences() {
		setMLFields();
		super.setReferences();
	}

	private void setMLFields() {
		// The flag means a later call to setReferences reuses the fields already added instead of
		// appending a second set.
		if (mlFieldsAreSet)
			return;
		prefixList.add("napomenaML");
		// The language wrapper is a NapomenaTjedanNastavaWrapper built with the constraint that
		// getLanguageWrapperExpandConstraint returns.
		setLanguageWrapper(new NapomenaTjedanNastavaWrapper(getLanguageWrapperExpandConstraint()));
		DbCursor c = new DbCursor();
		WrapperField oznJezik = new CharField();
		WrapperField nazJezik = new CharField();
		int i = 0;
		try {
			// In the default-only mode, only rows with defJezik = 'D' are read. Otherwise every
			// language is read, ordered by defJezik then rbr. In both cases only the first two
			// columns are bound, to oznJezik and nazJezik.
			if (isOnlyDefaultLanguageFields()) {
				c.openAndRelease("SELECT oznJezik, nazJezik FROM jezik WHERE defJezik = 'D'",
						new WrapperField[] {oznJezik, nazJezik});
			} else {
				c.openAndRelease("SELECT oznJezik, nazJezik, rbr, defJezik FROM jezik ORDER BY defJezik, rbr",
						new WrapperField[] {oznJezik, nazJezik});
			}
			while (c.fetchNext()) {
				keysML.add(oznJezik.getString());
				// Field names are the first prefix plus an index: napomenaML_0, napomenaML_1 and
				// so on. The boolean argument i != 0 is false for the first field only.
				CharField cf = new CharField(this, (String) prefixList.get(0) + "_" + i, "", "", 255, 0, i != 0, true);
				// The subquery matches napomenaTjedanNastava on this row's akGodina, oznElUstNast,
				// rbrElUstNast, rbrTjedan and sifVU, and on the language code, which is inserted
				// in quotes in its formatted form.
				cf.setSqlExpressionSubquery("(SELECT napomena FROM napomenaTjedanNastava WHERE napomenaTjedanNastava.akGodina = --table--.akGodina AND napomenaTjedanNastava.oznElUstNast = --table--.oznElUstNast AND napomenaTjedanNastava.rbrElUstNast = --table--.rbrElUstNast AND napomenaTjedanNastava.rbrTjedan = --table--.rbrTjedan AND napomenaTjedanNastava.sifVU = --table--.sifVU"
						+ " AND napomenaTjedanNastava.oznJezik = '" + oznJezik.getFormatted() + "')");
				addWrapperField(cf);
				// keysML and wfieldsML grow together, so index i pairs the i-th language code with
				// the i-th field.
				wfieldsML.add(cf);
				cf.setLongName(nazJezik.getString());
				i++;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		numberOfLanguages = i;
		mlFieldsAreSet = true;
	}
}
