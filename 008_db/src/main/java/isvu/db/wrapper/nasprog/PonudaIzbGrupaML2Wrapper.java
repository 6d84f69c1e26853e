/*
 * Extends PonudaIzbGrupaWrapper with one computed read-only text column per language of jezik,
 * filled by a correlated subquery on nazPonudaIzbGrupa. The constructors only pass through to the
 * parent. The language fields are built in setMLFields when setReferences runs, before the
 * inherited reference setup. The mlFieldsAreSet guard keeps a second call from adding them again.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NazPonudaIzbGrupaWrapper;
import isvu.db.wrapper.basic.PonudaIzbGrupaWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * {@link PonudaIzbGrupaWrapper} with the texts of opisPravilo in every language of table jezik:
 * per language one read-only field for each (opisML_i), read from nazPonudaIzbGrupa.
 */
public class PonudaIzbGrupaML2Wrapper extends PonudaIzbGrupaWrapper {

	public PonudaIzbGrupaML2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	/**
	 * Top-level form named ponudaIzbGrupa, with no child, toolkit or connection.
	 */
	public PonudaIzbGrupaML2Wrapper(RowWrapperExpandConstraint constraint) {
		this("ponudaIzbGrupa", null, null, null, constraint);
	}

	/**
	 * The language fields must exist before the references are set.
	 */
	public void setReferences() {
		setMLFields();
		super.setReferences();
	}

	private void setMLFields() {
		// Guard: a repeated call adds no prefix and no field.
		if (mlFieldsAreSet)
			return;
		prefixList.add("opisML");
		setLanguageWrapper(new NazPonudaIzbGrupaWrapper(getLanguageWrapperExpandConstraint()));
		DbCursor c = new DbCursor();
		WrapperField oznJezik = new CharField();
		WrapperField nazJezik = new CharField();
		int i = 0;
		try {
			// The default-only query keeps the languages with defJezik 'D'. The full query orders
			// by defJezik then rbr, which fixes each language's index.
			if (isOnlyDefaultLanguageFields()) {
				c.openAndRelease("SELECT oznJezik, nazJezik FROM jezik WHERE defJezik = 'D'",
						new WrapperField[] {oznJezik, nazJezik});
			} else {
				c.openAndRelease("SELECT oznJezik, nazJezik, rbr, defJezik FROM jezik ORDER BY defJezik, rbr",
						new WrapperField[] {oznJezik, nazJezik});
			}
			while (c.fetchNext()) {
				keysML.add(oznJezik.getString());
				// Fields are opisML_0, opisML_1 and so on in language order, each 255 characters
				// long. The i != 0 argument is false only for the first language.
				CharField cf = new CharField(this, (String) prefixList.get(0) + "_" + i, "", "", 255, 0, i != 0, true);
				// The subquery matches rbrIspis, sifIzbGrupa, sifNadIzbGrupa, sifNasProgSmjer,
				// akGodina and sifVrPravilo to the current row and adds the language code. Each
				// field therefore reads opisPravilo from the matching nazPonudaIzbGrupa row for
				// that language.
				cf.setSqlExpressionSubquery("(SELECT opisPravilo FROM nazPonudaIzbGrupa WHERE nazPonudaIzbGrupa.rbrIspis = --table--.rbrIspis AND nazPonudaIzbGrupa.sifIzbGrupa = --table--.sifIzbGrupa AND nazPonudaIzbGrupa.sifNadIzbGrupa = --table--.sifNadIzbGrupa AND nazPonudaIzbGrupa.sifNasProgSmjer = --table--.sifNasProgSmjer AND nazPonudaIzbGrupa.akGodina = --table--.akGodina AND nazPonudaIzbGrupa.sifVrPravilo = --table--.sifVrPravilo"
						+ " AND nazPonudaIzbGrupa.oznJezik = '" + oznJezik.getFormatted() + "')");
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
