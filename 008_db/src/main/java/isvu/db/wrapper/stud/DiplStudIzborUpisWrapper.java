/*
 * Maps rows of diplStudIzborUpis onto typed fields and, where the constraint allows, attaches its
 * single parent, diplStudIzborGlava, through fkDiplStudIzborUpisDiplStudIzborGlava. A static
 * dbModel string, defaulting to studentska, is shared by every instance and changed only through
 * setDbModel.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.DiplStudIzborUpisTable;
import isvu.db.wrapper.basic.DiplStudIzborGlavaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table diplStudIzborUpis. Its parents diplStudIzborGlava are built only where the
 * expand constraint allows, so each may stay null.
 */
public class DiplStudIzborUpisWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public CharField paralelniStudij;
	public SmallintField sifSmjer;
	public SmallintField akGodina;
	public SmallintField nastGodina;
	public IntegerField sifUpGod;

	public DiplStudIzborGlavaWrapper diplStudIzborGlava;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public DiplStudIzborUpisWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DiplStudIzborUpisTable());

		// When the constraint stops here, diplStudIzborGlava remains null and the wrapper carries
		// only its own columns.
		if (continueExpand("diplStudIzborGlava", constraint)) {
			diplStudIzborGlava = new DiplStudIzborGlavaWrapper("diplStudIzborGlava", this, toolkit, connection, constraint);
			addParentWrapper(diplStudIzborGlava, "fkDiplStudIzborUpisDiplStudIzborGlava");
		}

		// These run after the parent step whether or not the parent was built.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DiplStudIzborUpisWrapper(RowWrapperExpandConstraint constraint) {
		this("diplStudIzborUpis", null, null, null, constraint);
	}

	public DiplStudIzborUpisWrapper() {
		this("diplStudIzborUpis", null, null, null, null);
	}

	/**
	 * The value is static, so it replaces the one setting shared by every instance of this class.
	 */
	public static void setDbModel(String dbModel) {
		DiplStudIzborUpisWrapper.dbModel = dbModel;
	}
}
