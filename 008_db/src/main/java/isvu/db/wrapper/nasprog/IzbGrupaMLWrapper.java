/*
 * Builds its per-language fields once per instance, on the first setReferences call, by reading
 * languages from jezik with a cursor and adding one subquery-backed field for each. A flag then
 * makes later calls skip that work. After each row is filled it also derives akGodina2 from
 * akGodinaOd.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.IzbGrupaWrapper;
import isvu.db.wrapper.basic.NazIzbGrupaWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * {@link IzbGrupaWrapper} with the texts of nazIzbGrupa in every language of table jezik: per
 * language one read-only field for each (nazML_i), read from nazIzbGrupa.
 */
public class IzbGrupaMLWrapper extends IzbGrupaWrapper {

	public SmallintField akGodina2;

	public IzbGrupaMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodinaOd.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		addWrapperField(akGodina2);
		// Called again after akGodina2 is added. setMLFields returns at once on repeat calls, so
		// only the reference setup reruns.
		setReferences();
	}

	public IzbGrupaMLWrapper(RowWrapperExpandConstraint constraint) {
		this("izbGrupa", null, null, null, constraint);
	}

	public IzbGrupaMLWrapper() {
		this("izbGrupa", null, null, null, null);
	}

	public void fillUnboundWrapperFields() throws SQLException {
		super.fillUnboundWrapperFields();
		// If akGodinaOd is null, akGodina2 is left unchanged. Otherwise, for example, 100 yields
		// 101.
		if (!akGodinaOd.isNull()) {
			akGodina2.setValue(akGodinaOd.getIntValue() + 1);
		}
	}

	/**
	 * The language fields must exist before the references are set.
	 */
	public void setReferences() {
		// The language fields are added before the inherited reference setup runs, so that setup
		// includes them.
		setMLFields();
		super.setReferences();
		setDefaultLanguageFields(new WrapperField[] {nazIzbGrupa});
	}

	private void setMLFields() {
		// Because of this guard, each language field is added only once, however often
		// setReferences is called.
		if (mlFieldsAreSet)
			return;
		prefixList.add("nazML");
		setLanguageWrapper(new NazIzbGrupaWrapper(getLanguageWrapperExpandConstraint()));
		DbCursor c = new DbCursor();
		WrapperField oznJezik = new CharField();
		WrapperField nazJezik = new CharField();
		int i = 0;
		try {
			// With only default languages, the query reads just the rows flagged defJezik = 'D'.
			// Otherwise it reads every language, ordered by defJezik and then rbr.
			if (isOnlyDefaultLanguageFields()) {
				c.openAndRelease("SELECT oznJezik, nazJezik FROM jezik WHERE defJezik = 'D'",
						new WrapperField[] {oznJezik, nazJezik});
			} else {
				c.openAndRelease("SELECT oznJezik, nazJezik, rbr, defJezik FROM jezik ORDER BY defJezik, rbr",
						new WrapperField[] {oznJezik, nazJezik});
			}
			while (c.fetchNext()) {
				keysML.add(oznJezik.getString());
				// Field names are the prefix plus the index, so two languages give nazML_0 and
				// nazML_1. Only index 0 passes false as the boolean argument.
				CharField cf = new CharField(this, (String) prefixList.get(0) + "_" + i, "", "", 150, 0, i != 0, true);
				// The subquery ties nazIzbGrupa to the current row through sifIzbGrupa, and to one
				// language through oznJezik.
				cf.setSqlExpressionSubquery("(SELECT nazIzbGrupa FROM nazIzbGrupa WHERE nazIzbGrupa.sifIzbGrupa = --table--.sifIzbGrupa"
						+ " AND nazIzbGrupa.oznJezik = '" + oznJezik.getFormatted() + "')");
				addWrapperField(cf);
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
