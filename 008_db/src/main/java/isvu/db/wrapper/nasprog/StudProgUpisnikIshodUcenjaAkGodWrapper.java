/*
 * Wraps one row of StudProgUpisnikIshodUcenjaAkGod and can link up to four parent wrappers:
 * StudProgUpisnik, IshodUcenja, OrgJed and the StudProgUpisnikIshodUcenjaAkGodGlava header
 * wrapper. The constructor sets the table, picks its object names from the class-wide static
 * dbModel, adds a derived next-year field, builds each parent the expand constraint allows, and
 * then sets references and ordering. As in the header wrapper, setDbModel must come before
 * construction, and fillUnboundWrapperFields fills akGodina2 from akGodina.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.StudProgUpisnikIshodUcenjaAkGodTable;
import isvu.db.wrapper.basic.IshodUcenjaWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.StudProgUpisnikWrapper;

import java.sql.Connection;
import java.sql.SQLException;

public class StudProgUpisnikIshodUcenjaAkGodWrapper extends RowWrapper {

	public IntegerField sifStudProgUpisnik;

	public IntegerField sifIshodUcenja;

	public SmallintField akGodina;

	public SmallintField akGodina2;

	public IntegerField sifVU;

	public StudProgUpisnikWrapper studProgUpisnik;

	public IshodUcenjaWrapper ishodUcenja;

	public OrgJedWrapper orgJed;

	public StudProgUpisnikIshodUcenjaAkGodGlavaWrapper studProgUpisnikIshodUcenjaAkGodGlava;

	public static final String STUDENTSKA = "studentska";
	public static final String PDS		  = "pds";
	protected static String dbModel = "studentska";

	public StudProgUpisnikIshodUcenjaAkGodWrapper(String tablePrefix,
			RowWrapper childWrapper, DatabaseToolkit dbToolkit,
			Connection dbConnection, RowWrapperExpandConstraint expandConstraint) {

		super(tablePrefix);

		setDatabaseToolkitAndConnection(dbToolkit, dbConnection);

		setChildWrapper(childWrapper);

		setTable(new StudProgUpisnikIshodUcenjaAkGodTable());
		// This must follow setTable, because setTableNames writes the PDS or SiS object names onto
		// the table just set.
		setTableNames();
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1,
				false, true);
		addWrapperField(akGodina2);

		// Each parent is built with this wrapper as its child and registered under the foreign-key
		// name. It is skipped, leaving the field null, when continueExpand refuses it for the
		// constraint.
		if (continueExpand("studProgUpisnik", expandConstraint)) {
			studProgUpisnik = new StudProgUpisnikWrapper("studProgUpisnik",
					this, dbToolkit, dbConnection, expandConstraint); addParentWrapper(studProgUpisnik,
					"fkStudProgUpisnikIshodUcenjaAkGodStudProgUpisnik");
		}

		if (continueExpand("ishodUcenja", expandConstraint)) {
			ishodUcenja = new IshodUcenjaWrapper("ishodUcenja", this,
					dbToolkit, dbConnection, expandConstraint); addParentWrapper(ishodUcenja,
					"fkStudProgUpisnikIshodUcenjaAkGodIshodUcenja");
		}

		if (continueExpand("orgJed", expandConstraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, dbToolkit, dbConnection,
					expandConstraint);
			addParentWrapper(orgJed,
					"fkStudProgUpisnikIshodUcenjaAkGodOrgJed");
		}

		// The header parent reads its own static dbModel, not this class's. Setting only one
		// class's model can make the row and its header use different object families.
		if (continueExpand("studProgUpisnikIshodUcenjaAkGodGlava",
				expandConstraint)) {
			studProgUpisnikIshodUcenjaAkGodGlava = new StudProgUpisnikIshodUcenjaAkGodGlavaWrapper(
					"studProgUpisnikIshodUcenjaAkGodGlava", this, dbToolkit,
					dbConnection, expandConstraint); addParentWrapper(studProgUpisnikIshodUcenjaAkGodGlava,
					"fkStudProgUpisnikIshodUcenjaAkGodStudProgUpisnikIshodUcenjaAkGodGlava");
		}

		// The QBE manager, references and default ordering come last, so they see every field and
		// parent added above.
		setQBEManager(new QBEManager(this));

		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * akGodina2 is akGodina plus one, for example 100 gives 101. A null akGodina leaves akGodina2
	 * untouched.
	 */
	public void fillUnboundWrapperFields()  throws SQLException {

		if(! akGodina.isNull())
				akGodina2.setValue(akGodina.getIntValue() + 1);
	}

	/**
	 * The shorter constructors default the prefix to the table name and pass null for anything not
	 * supplied.
	 */
	public StudProgUpisnikIshodUcenjaAkGodWrapper(String tablePrefix) {
		this(tablePrefix, null, null, null, null);
	}

	public StudProgUpisnikIshodUcenjaAkGodWrapper(
			RowWrapperExpandConstraint expandConstraint) {
		this("studProgUpisnikIshodUcenjaAkGod", null, null, null,
				expandConstraint);
	}

	public StudProgUpisnikIshodUcenjaAkGodWrapper() {
		this("studProgUpisnikIshodUcenjaAkGod", null, null, null, null);
	}

	public StudProgUpisnikIshodUcenjaAkGodWrapper(DatabaseToolkit dbToolkit,
			Connection dbConnection) {
		this("studProgUpisnikIshodUcenjaAkGod", null, dbToolkit, dbConnection,
				null);
	}

	public StudProgUpisnikIshodUcenjaAkGodWrapper(DatabaseToolkit dbToolkit,
			Connection dbConnection, RowWrapperExpandConstraint expandConstraint) {
		this("studProgUpisnikIshodUcenjaAkGod", null, dbToolkit, dbConnection,
				expandConstraint);
	}

	public void setTableNames() {
		// dbModel must be non-null for equals. A value other than PDS or STUDENTSKA sets no names
		// here.
		if ( dbModel.equals(PDS) ) {
			table.setSelectName("studProgUpisnikIshodUcenjaAkGodZaPDS");
			table.setInsertName("studProgUpisnikIshodUcenjaAkGodZaPDS");
			table.setUpdateName("studProgUpisnikIshodUcenjaAkGodZaPDS");
			table.setDeleteName("studProgUpisnikIshodUcenjaAkGodZaPDS");
		}
		if ( dbModel.equals(STUDENTSKA) ) {
			table.setSelectName("studProgUpisnikIshodUcenjaAkGodZaSiS");
			table.setInsertName("studProgUpisnikIshodUcenjaAkGodZaSiS");
			table.setUpdateName("studProgUpisnikIshodUcenjaAkGodZaSiS");
			table.setDeleteName("studProgUpisnikIshodUcenjaAkGodZaSiS");
		}
	}

	/**
	 * Definira se iz koje je baze povučen proizvod.
	 */
	public static void setDbModel(String dbModel) {
		// The value is static, so every instance of this class built afterwards uses it.
		StudProgUpisnikIshodUcenjaAkGodWrapper.dbModel = dbModel;
	}

	public static String getDbModel() { return dbModel; }

}
