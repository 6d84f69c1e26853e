/*
 * Maps rows of diplStudObranaPov onto typed fields and attaches osobaUst and diplStudObrana as
 * optional parents. Expanding diplStudObrana goes on through that wrapper's own parents, diplStud
 * among them, whose parents expand in turn, so the constraint handed in decides how deep the whole
 * tree grows. dbModel is a static string shared by every instance and set through setDbModel.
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

import isvu.db.table.stud.DiplStudObranaPovTable;
import isvu.db.wrapper.basic.OsobaUstWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table diplStudObranaPov. Its parents osobaUst and diplStudObrana are built only
 * where the expand constraint allows, so each may stay null.
 */
public class DiplStudObranaPovWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField sifSmjer;
	public SmallintField rbrObrana;
	public CharField oznOsoba;
	public CharField funkcijaOsoba;
	public SmallintField rbrObranaPov;
	public IntegerField sifOcjenaDiplObranaPov;
	public DateField datumDiplRok;
	public CharField kratOcjenaDiplObranaPovZaVU;

	public OsobaUstWrapper osobaUst;
	public DiplStudObranaWrapper diplStudObrana;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public DiplStudObranaPovWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DiplStudObranaPovTable());

		if (continueExpand("osobaUst", constraint)) {
			osobaUst = new OsobaUstWrapper("osobaUst", this, toolkit, connection, constraint);
			addParentWrapper(osobaUst, "fkDiplStudObranaPovOsobaUst");
		}
		// This is the deepest branch here: diplStudObrana passes the same constraint to four
		// parents of its own, and diplStud, one of them, passes it to ten more.
		if (continueExpand("diplStudObrana", constraint)) {
			diplStudObrana = new DiplStudObranaWrapper("diplStudObrana", this, toolkit, connection, constraint);
			addParentWrapper(diplStudObrana, "fkDiplStudObranaPovDiplStudObrana");
		}

		// These run only after both parents have been tried.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DiplStudObranaPovWrapper(RowWrapperExpandConstraint constraint) {
		this("diplStudObranaPov", null, null, null, constraint);
	}

	/**
	 * The value is static, so it replaces the one setting shared by every instance of this class.
	 */
	public static void setDbModel(String dbModel) {
		DiplStudObranaPovWrapper.dbModel = dbModel;
	}
}
