/*
 * Wraps one row of StudProgUpisnikIshodUcenjaAkGodGlava, optionally linked to its StudProgUpisnik
 * and OrgJed parents, and adds a derived next-year field. The database object it reads and writes
 * depends on the static dbModel, which all instances of this class share. setTableNames, run from
 * the constructor, turns PDS or STUDENTSKA into object names on the table. setDbModel must
 * therefore be called before a wrapper is built, because changing it later does not alter names
 * already set on a built wrapper's table unless setTableNames runs again.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.StudProgUpisnikIshodUcenjaAkGodGlavaTable;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.StudProgUpisnikWrapper;

import java.sql.Connection;
import java.sql.SQLException;

public class StudProgUpisnikIshodUcenjaAkGodGlavaWrapper extends RowWrapper {

	public IntegerField sifStudProgUpisnik;

	public SmallintField akGodina;

	public SmallintField akGodina2;

	public IntegerField sifVU;

	public StudProgUpisnikWrapper studProgUpisnik;

	public OrgJedWrapper orgJed;

	public static final String STUDENTSKA = "studentska";
	public static final String PDS		  = "pds";
	protected static String dbModel = "studentska";

	public StudProgUpisnikIshodUcenjaAkGodGlavaWrapper(String tablePrefix,
			RowWrapper childWrapper, DatabaseToolkit dbToolkit,
			Connection dbConnection, RowWrapperExpandConstraint expandConstraint) {

		super(tablePrefix);

		setDatabaseToolkitAndConnection(dbToolkit, dbConnection);

		setChildWrapper(childWrapper);

		setTable(new StudProgUpisnikIshodUcenjaAkGodGlavaTable());
		// This runs after setTable so that the names are written onto this wrapper's new table
		// object.
		setTableNames();
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1,
				false, true);
		addWrapperField(akGodina2);

		// Each parent wrapper is built and linked under its foreign-key name only when
		// continueExpand allows it for the given constraint. Otherwise the field stays null.
		if (continueExpand("studProgUpisnik", expandConstraint)) {
			studProgUpisnik = new StudProgUpisnikWrapper("studProgUpisnik",
					this, dbToolkit, dbConnection, expandConstraint); addParentWrapper(studProgUpisnik,
					"fkStudProgUpisnikIshodUcenjaAkGodGlavaStudProgUpisnik");
		}

		if (continueExpand("orgJed", expandConstraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, dbToolkit, dbConnection,
					expandConstraint);
			addParentWrapper(orgJed,
					"fkStudProgUpisnikIshodUcenjaAkGodGlavaOrgJed");
		}

		// The QBE manager, references and default ordering are set only after all fields and
		// parents are registered.
		setQBEManager(new QBEManager(this));

		setReferences();
		setDefaultOrderBy();
		setLockThrowsExceptionOnNoRow(false);

	}

	/**
	 * akGodina2 is akGodina plus one, for example 100 gives 101. It is left unset when akGodina is
	 * null.
	 */
	public void fillUnboundWrapperFields()  throws SQLException {

		if(! akGodina.isNull())
			akGodina2.setValue(akGodina.getIntValue() + 1);
	}

	/**
	 * The convenience constructors default the prefix to the table name and pass null for the
	 * child wrapper, and for the toolkit, connection or constraint when those are not given.
	 */
	public StudProgUpisnikIshodUcenjaAkGodGlavaWrapper(String tablePrefix) {
		this(tablePrefix, null, null, null, null);
	}

	public StudProgUpisnikIshodUcenjaAkGodGlavaWrapper(
			RowWrapperExpandConstraint expandConstraint) {
		this("studProgUpisnikIshodUcenjaAkGodGlava", null, null, null,
				expandConstraint);
	}

	public StudProgUpisnikIshodUcenjaAkGodGlavaWrapper() {
		this("studProgUpisnikIshodUcenjaAkGodGlava", null, null, null, null);
	}

	public StudProgUpisnikIshodUcenjaAkGodGlavaWrapper(
			DatabaseToolkit dbToolkit, Connection dbConnection) {
		this("studProgUpisnikIshodUcenjaAkGodGlava", null, dbToolkit,
				dbConnection, null);
	}

	public StudProgUpisnikIshodUcenjaAkGodGlavaWrapper(
			DatabaseToolkit dbToolkit, Connection dbConnection,
			RowWrapperExpandConstraint expandConstraint) {
		this("studProgUpisnikIshodUcenjaAkGodGlava", null, dbToolkit,
				dbConnection, expandConstraint);
	}

	public void setTableNames() {
		// dbModel must not be null here, since equals is called on it. The two checks are
		// independent, so a value matching neither constant keeps whatever names the table object
		// already had.
		if(dbModel.equals(PDS)) {
			table.setSelectName("studProgUpisnikIshodUcenjaAkGodGlavaZaPDS");
			table.setInsertName("studProgUpisnikIshodUcenjaAkGodGlavaZaPDS");
			table.setUpdateName("studProgUpisnikIshodUcenjaAkGodGlavaZaPDS");
			table.setDeleteName("studProgUpisnikIshodUcenjaAkGodGlavaZaPDS");
		}
		if (dbModel.equals(STUDENTSKA)) {
			table.setSelectName("studProgUpisnikIshodUcenjaAkGodGlavaZaSiS");
			table.setInsertName("studProgUpisnikIshodUcenjaAkGodGlavaZaSiS");
			table.setUpdateName("studProgUpisnikIshodUcenjaAkGodGlavaZaSiS");
			table.setDeleteName("studProgUpisnikIshodUcenjaAkGodGlavaZaSiS");
		}
	}

	/**
	 * Definira se iz koje je baze povučen proizvod.
	 */
	public static void setDbModel(String dbModel) {
			// This changes the model only for this class. StudProgUpisnikIshodUcenjaAkGodWrapper
			// keeps its own static dbModel, so the two must be set separately to stay in step.
			StudProgUpisnikIshodUcenjaAkGodGlavaWrapper.dbModel = dbModel;
		}

	public static String getDbModel() { return dbModel; }

}
