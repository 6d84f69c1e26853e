package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.NaknEvid1Table;
import isvu.db.wrapper.basic.OsobaUstWrapper;
import isvu.db.wrapper.basic.RokWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table naknEvid1. Its parents osobaUstU, rok, naknEvidGlava and osobaUstP are
 * built only where the expand constraint allows, so each may stay null.
 */
public class NaknEvid1Wrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public IntegerField sifPred;
	public DateField datumIspit;
	public CharField ocjenaU;
	public CharField oznDjelUsmeni;
	public DateField datumRok;
	public CharField kratOcjenaUsmeni;
	public SmallintField sifOcjenaUsmeni;
	public CharField oznOsobaOsobaUstU;
	public CharField oznOsobaOsobaUstP;

	public OsobaUstWrapper osobaUstU;
	public RokWrapper rok;
	public NaknEvidGlavaWrapper naknEvidGlava;
	public OsobaUstWrapper osobaUstP;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public NaknEvid1Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NaknEvid1Table());

		if (continueExpand("osobaUstU", constraint)) {
			osobaUstU = new OsobaUstWrapper("osobaUstU", this, toolkit, connection, constraint);
			addParentWrapper(osobaUstU, "fkNaknEvid1OsobaUstU");
		}
		if (continueExpand("rok", constraint)) {
			rok = new RokWrapper("rok", this, toolkit, connection, constraint);
			addParentWrapper(rok, "fkNaknEvid1Rok");
		}
		if (continueExpand("naknEvidGlava", constraint)) {
			naknEvidGlava = new NaknEvidGlavaWrapper("naknEvidGlava", this, toolkit, connection, constraint);
			addParentWrapper(naknEvidGlava, "fkNaknEvid1NaknEvidGlava");
		}
		if (continueExpand("osobaUstP", constraint)) {
			osobaUstP = new OsobaUstWrapper("osobaUstP", this, toolkit, connection, constraint);
			addParentWrapper(osobaUstP, "fkNaknEvid1OsobaUstP");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public NaknEvid1Wrapper(RowWrapperExpandConstraint constraint) {
		this("naknEvid1", null, null, null, constraint);
	}

	public static void setDbModel(String dbModel) {
		NaknEvid1Wrapper.dbModel = dbModel;
	}

	public static String getDbModel() {
		return dbModel;
	}
}
