/*
 * Extends VrNagradaVUWrapper with one computed text field per language of table jezik, each
 * reading opisVrNagrada from nazVrNagradaVU for the current row. The constructors only delegate to
 * the parent class; the language fields are built by setMLFields when setReferences runs, before
 * the inherited references, and opisVrNagrada is then marked as the default-language field.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NazVrNagradaVUWrapper;
import isvu.db.wrapper.basic.VrNagradaVUWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * {@link VrNagradaVUWrapper} with the text of opisVrNagrada in every language of table jezik: per
 * language one read-only field (nazML_i), read from nazVrNagradaVU.
 */
public class VrNagradaVUMLWrapper extends VrNagradaVUWrapper {

	/** The field of the first language (the default one), which the forms sort by. */
	public CharField nazML_0;

	public VrNagradaVUMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	public VrNagradaVUMLWrapper(RowWrapperExpandConstraint constraint) {
		this("vrNagradaVU", null, null, null, constraint);
	}

	public VrNagradaVUMLWrapper() {
		this("vrNagradaVU", null, null, null, null);
	}

	/**
	 * The language fields must exist before the references are set.
	 */
	public void setReferences() {
		setMLFields();
		super.setReferences();
		setDefaultLanguageFields(new WrapperField[] {opisVrNagrada});
	}

	private void setMLFields() {
		if (mlFieldsAreSet)
			return;
		// The prefix gives field names nazML_0, nazML_1 and so on, the index following the order
		// of the jezik query.
		prefixList.add("nazML");
		setLanguageWrapper(new NazVrNagradaVUWrapper(getLanguageWrapperExpandConstraint()));
		DbCursor c = new DbCursor();
		WrapperField oznJezik = new CharField();
		WrapperField nazJezik = new CharField();
		int i = 0;
		try {
			// Only rows with defJezik = 'D' are read here; if that is one row, the result is just
			// nazML_0 and numberOfLanguages 1.
			if (isOnlyDefaultLanguageFields()) {
				c.openAndRelease("SELECT oznJezik, nazJezik FROM jezik WHERE defJezik = 'D'",
						new WrapperField[] {oznJezik, nazJezik});
			} else {
				c.openAndRelease("SELECT oznJezik, nazJezik, rbr, defJezik FROM jezik ORDER BY defJezik, rbr",
						new WrapperField[] {oznJezik, nazJezik});
			}
			while (c.fetchNext()) {
				keysML.add(oznJezik.getString());
				CharField cf = new CharField(this, (String) prefixList.get(0) + "_" + i, "", "", 255, 0, i != 0, true);
				// This subquery matches the outer row by both sifVU and sifVrNagrada, plus the
				// language code of this iteration.
				cf.setSqlExpressionSubquery("(SELECT opisVrNagrada FROM nazVrNagradaVU WHERE nazVrNagradaVU.sifVU = --table--.sifVU"
						+ " AND nazVrNagradaVU.sifVrNagrada = --table--.sifVrNagrada"
						+ " AND nazVrNagradaVU.oznJezik = '" + oznJezik.getFormatted() + "')");
				addWrapperField(cf);
				wfieldsML.add(cf);
				cf.setLongName(nazJezik.getString());
				i++;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// mlFieldsAreSet is set even after an SQLException, so later calls do not query again.
		numberOfLanguages = i;
		mlFieldsAreSet = true;
	}
}
