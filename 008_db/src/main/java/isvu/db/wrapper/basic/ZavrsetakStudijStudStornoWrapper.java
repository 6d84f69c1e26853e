/*
 * Maps one row of the table behind ZavrsetakStudijStudStornoTable onto typed fields. It links up
 * to four parent wrappers, and each is added only when the expand constraint allows its alias.
 * Construction runs in a fixed order: connection and child link, table object, table names chosen
 * from the class-wide dbModel, two computed name fields, parent wrappers, then the QBE manager,
 * references and default ordering. Because dbModel is static, setDbModel affects every instance
 * built afterwards, but not ones already constructed.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.basic.ZavrsetakStudijStudStornoTable;
import isvu.db.wrapper.DirectPermissions;

import java.sql.Connection;

public class ZavrsetakStudijStudStornoWrapper extends RowWrapper implements DirectPermissions {
	public IntegerField sifZavrsetakStudijStudStorno;
	public CharField JMBAG, paralelniStudij;
	public IntegerField sifVU;
	public DateField datZavrsetakStudij,
		datPravaDo,
		datDokumZavStudij,
		datPromocija;
	public SmallintField sifVrDokum, oznCumLaude;
	public CharField brDokum, brSupp;
	public DecimalField ukOcjenaStudij;
	public TimestampField vrijemeZavrsetakStorno;
	public CharField loginZavrsetakStorno,
		razlogZavrsetakStorno,
		imeOsobaStorno,
		prezOsobaStorno;

	/**
	 * Each of these stays null when continueExpand rejects its alias, so callers must check before
	 * following it.
	 */
	public StudStudijVUWrapper studStudijVU;
	public VrDokumWrapper vrDokum;
	public CumLaudeWrapper cumLaude;
	public _SysuserWrapper sysUser;

	public static final String STUDENTSKA = "studentska";
	public static final String PDS = "pds";

	/**
	 * Shared by all instances of this class and read only when setTableNames runs, which the
	 * constructor does once per instance.
	 */
	protected static String dbModel = STUDENTSKA;

	public ZavrsetakStudijStudStornoWrapper(
			String alias,
			RowWrapper parent,
			DatabaseToolkit databaseToolkit,
			Connection connection,
			RowWrapperExpandConstraint expandConstraint) {
		super(alias);
		setDatabaseToolkitAndConnection(databaseToolkit, connection);
		setChildWrapper(parent);
		setTable(new ZavrsetakStudijStudStornoTable());
		// Must follow setTable, because setTableNames writes its names into the table object
		// installed on the line above.
		setTableNames();

		// Neither name field maps a stored column. Each has an SQL expression that computes the
		// value per row from loginZavrsetakStorno through a database function.
		imeOsobaStorno = new CharField(this, "imeOsobaStorno", "", "", 40, 0, false, true);
		imeOsobaStorno.setSqlExpressionProcedure("getImeOsoba(--table--.loginZavrsetakStorno)");
		addWrapperField(imeOsobaStorno);
		prezOsobaStorno = new CharField(this, "prezOsobaStorno", "", "", 40, 0, false, true);
		prezOsobaStorno.setSqlExpressionProcedure("getPrezOsoba(--table--.loginZavrsetakStorno)");
		addWrapperField(prezOsobaStorno);

		// Each parent is built with this wrapper as its child and the same expand constraint, and
		// is registered together with a foreign key name.
		if(continueExpand("studStudijVU", expandConstraint)) {
			studStudijVU = new StudStudijVUWrapper("studStudijVU", this, databaseToolkit, connection, expandConstraint);
			addParentWrapper(studStudijVU, "fkZavrsetakStudijStudStornoStudijVU");
		}
		if(continueExpand("vrDokum", expandConstraint)) {
			vrDokum = new VrDokumWrapper("vrDokum", this, databaseToolkit, connection, expandConstraint);
			addParentWrapper(vrDokum, "fkZavrsetakStudijStudStornoVrDokum");
		}
		if(continueExpand("cumLaude", expandConstraint)) {
			cumLaude = new CumLaudeWrapper("cumLaude", this, databaseToolkit, connection, expandConstraint);
			addParentWrapper(cumLaude, "fkZavrsetakStudijStudStornoCumLaude");
		}
		if(continueExpand("sysUser", expandConstraint)) {
			sysUser = new _SysuserWrapper("sysUser", this, databaseToolkit, connection, expandConstraint);
			addParentWrapper(sysUser, "fkOZavrsetakStudijStudStornoSysUser");
		}
		// Runs after every field and parent wrapper above has been registered, so these three
		// calls operate on the complete wrapper.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The convenience constructors pass null for whichever of parent, toolkit, connection or
	 * constraint they omit, and default the alias to zavrsetakStudijStudStorno.
	 */
	public ZavrsetakStudijStudStornoWrapper(String alias) {
		this(alias, null, null, null, null);
	}
	public ZavrsetakStudijStudStornoWrapper(RowWrapperExpandConstraint expandConstraint) {
		this("zavrsetakStudijStudStorno", null, null, null, expandConstraint);
	}
	public ZavrsetakStudijStudStornoWrapper() {
		this("zavrsetakStudijStudStorno", null, null, null, null);
	}
	public ZavrsetakStudijStudStornoWrapper(DatabaseToolkit databaseToolkit, Connection connection) {
		this("zavrsetakStudijStudStorno", null, databaseToolkit, connection, null);
	}
	public ZavrsetakStudijStudStornoWrapper(
			DatabaseToolkit databaseToolkit,
			Connection connection,
			RowWrapperExpandConstraint expandConstraint) {
		this("zavrsetakStudijStudStorno", null, databaseToolkit, connection, expandConstraint);
	}
	public void setTableNames() {
		// Only a value equal to PDS selects the ZaPDS names. Any other string, STUDENTSKA
		// included, gives the ZaSiS names, and a null dbModel throws NullPointerException here.
		// Select, insert, update and delete always get the same name.
		if(dbModel.equals(PDS)) {
			table.setSelectName("zavrsetakStudijStudStornoZaPDS");
			table.setInsertName("zavrsetakStudijStudStornoZaPDS");
			table.setUpdateName("zavrsetakStudijStudStornoZaPDS");
			table.setDeleteName("zavrsetakStudijStudStornoZaPDS");
		} else {
			table.setSelectName("zavrsetakStudijStudStornoZaSiS");
			table.setInsertName("zavrsetakStudijStudStornoZaSiS");
			table.setUpdateName("zavrsetakStudijStudStornoZaSiS");
			table.setDeleteName("zavrsetakStudijStudStornoZaSiS");
		}
	}

	/**
	 * Call this before constructing wrappers. Existing instances keep the names they chose at
	 * construction unless setTableNames is called on them again.
	 */
	public static void setDbModel(String dbModel) {
		ZavrsetakStudijStudStornoWrapper.dbModel = dbModel;
	}

	public static String getDbModel() {
		return dbModel;
	}
}
