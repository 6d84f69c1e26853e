package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.DiplTemaMLTable;
import isvu.db.wrapper.basic.OsobaUstWrapper;
import isvu.db.wrapper.basic.VrTemaWrapper;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table diplTemaML. Its parents osobaUst and vrTema are built only where the
 * expand constraint allows, so each may stay null.
 */
public class DiplTemaMLWrapper extends RowWrapperML {

	public IntegerField sifVU;
	public CharField oznOsoba;
	public SmallintField rbrTema;
	public SmallintField akGodina;
	public LongvarcharField opisTema;
	public DateField datumOdobrTema;
	public CharField naslovTema;
	public CharField oznVrTema;
	public SmallintField akGodina2;

	public OsobaUstWrapper osobaUst;
	public VrTemaWrapper vrTema;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public DiplTemaMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DiplTemaMLTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		addWrapperField(akGodina2);

		if (continueExpand("osobaUst", constraint)) {
			osobaUst = new OsobaUstWrapper("osobaUst", this, toolkit, connection, constraint);
			addParentWrapper(osobaUst, "fkDiplTemaMLOsobaUst");
		}
		if (continueExpand("vrTema", constraint)) {
			vrTema = new VrTemaWrapper("vrTema", this, toolkit, connection, constraint);
			addParentWrapper(vrTema, "fkDiplTemaMLVrTema");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DiplTemaMLWrapper(RowWrapperExpandConstraint constraint) {
		this("diplTemaML", null, null, null, constraint);
	}

	public void fillUnboundWrapperFields() throws SQLException {
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}

	public static void setDbModel(String dbModel) {
		DiplTemaMLWrapper.dbModel = dbModel;
	}
}
