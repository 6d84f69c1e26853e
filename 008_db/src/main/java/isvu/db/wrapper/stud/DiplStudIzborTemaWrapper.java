/*
 * Maps rows of diplStudIzborTema onto typed fields and attaches diplTemaAll and diplStudIzborGlava
 * as optional parents. diplTemaAll is a wrapper of this package, while diplStudIzborGlava comes
 * from the basic package. dbModel is a static string shared by all instances; it defaults to
 * studentska and is changed through setDbModel.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.DiplStudIzborTemaTable;
import isvu.db.wrapper.basic.DiplStudIzborGlavaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table diplStudIzborTema. Its parents diplTemaAll and diplStudIzborGlava are
 * built only where the expand constraint allows, so each may stay null.
 */
public class DiplStudIzborTemaWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public CharField paralelniStudij;
	public SmallintField sifSmjer;
	public SmallintField akGodina;
	public SmallintField rbrIzbor;
	public CharField oznOsoba;
	public CharField temaVazi;
	public DateField datDodjelaTema;
	public CharField napomena;
	public SmallintField rbrTema;

	public DiplTemaAllWrapper diplTemaAll;
	public DiplStudIzborGlavaWrapper diplStudIzborGlava;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	/**
	 * Builds in a fixed order: the table, then the parents under the given constraint with this
	 * wrapper as their child, then the query-by-example manager, references and default ordering,
	 * which must see every parent.
	 */
	public DiplStudIzborTemaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DiplStudIzborTemaTable());

		// Each parent is tested against the constraint under its own name, so stopping one leaves
		// the other free.
		if (continueExpand("diplTemaAll", constraint)) {
			diplTemaAll = new DiplTemaAllWrapper("diplTemaAll", this, toolkit, connection, constraint);
			addParentWrapper(diplTemaAll, "fkDiplStudIzborTemaDiplTemaAll");
		}
		if (continueExpand("diplStudIzborGlava", constraint)) {
			diplStudIzborGlava = new DiplStudIzborGlavaWrapper("diplStudIzborGlava", this, toolkit, connection, constraint);
			addParentWrapper(diplStudIzborGlava, "fkDiplStudIzborTemaDiplStudIzborGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DiplStudIzborTemaWrapper(RowWrapperExpandConstraint constraint) {
		this("diplStudIzborTema", null, null, null, constraint);
	}

	public DiplStudIzborTemaWrapper() {
		this("diplStudIzborTema", null, null, null, null);
	}

	/**
	 * Because the field is static, every instance of this class sees the new value at once.
	 */
	public static void setDbModel(String dbModel) {
		DiplStudIzborTemaWrapper.dbModel = dbModel;
	}
}
