/*
 * Maps one row of the table behind ZavrsetakStudijStudTable onto typed fields and links up to four
 * parent wrappers, each added only if the expand constraint allows its alias. Table names are
 * chosen once per instance at construction from the class-wide dbModel, so setDbModel must run
 * before instances are built. delete is overridden to execute the stored procedure
 * brisiZavrsetakStudijStud, keyed by the current JMBAG, sifVU and paralelniStudij values.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ZavrsetakStudijStudTable;
import isvu.db.wrapper.DirectPermissions;

import java.sql.Connection;
import java.sql.SQLException;

public class ZavrsetakStudijStudWrapper extends RowWrapper implements DirectPermissions {
	public CharField JMBAG, paralelniStudij;
	public IntegerField sifVU;
	public DateField datZavrsetakStudij,
		datPravaDo,
		datDokumZavStudij,
		datPromocija;
	public SmallintField sifVrDokum, oznCumLaude;
	public CharField brDokum, brSupp;
	public DecimalField ukOcjenaStudij;

	public StudStudijVUWrapper studStudijVU;
	public VrDokumWrapper vrDokum;
	public CumLaudeWrapper cumLaude;
	public StudStudijVUUpGodZadnjiWrapper studStudijVUUpGodZadnji;

	public static final String STUDENTSKA = "studentska";
	public static final String ZAVODSKA = "zavodska";
	public static final String PDS = "pds";

	/**
	 * Static, so one setting applies to every instance created after it. ZAVODSKA is declared, but
	 * setTableNames treats it like any other non-PDS value.
	 */
	protected static String dbModel = STUDENTSKA;

	public ZavrsetakStudijStudWrapper(
			String alias,
			RowWrapper parent,
			DatabaseToolkit databaseToolkit,
			Connection connection,
			RowWrapperExpandConstraint expandConstraint) {
		super(alias);
		setDatabaseToolkitAndConnection(databaseToolkit, connection);
		setChildWrapper(parent);
		setTable(new ZavrsetakStudijStudTable());
		// Depends on the table object set just above and on the value dbModel holds at this
		// moment.
		setTableNames();

		// A parent stays null when continueExpand refuses its alias, and its foreign key is then
		// not registered.
		if(continueExpand("studStudijVU", expandConstraint)) {
			studStudijVU = new StudStudijVUWrapper("studStudijVU", this, databaseToolkit, connection, expandConstraint);
			addParentWrapper(studStudijVU, "fkZavrsetakStudijStudStudijVU");
		}
		if(continueExpand("vrDokum", expandConstraint)) {
			vrDokum = new VrDokumWrapper("vrDokum", this, databaseToolkit, connection, expandConstraint);
			addParentWrapper(vrDokum, "fkZavrsetakStudijStudVrDokum");
		}
		if(continueExpand("cumLaude", expandConstraint)) {
			cumLaude = new CumLaudeWrapper("cumLaude", this, databaseToolkit, connection, expandConstraint);
			addParentWrapper(cumLaude, "fkZavrsetakStudijStudCumLaude");
		}
		if(continueExpand("studStudijVUUpGodZadnji", expandConstraint)) {
			studStudijVUUpGodZadnji = new StudStudijVUUpGodZadnjiWrapper("studStudijVUUpGodZadnji", this, databaseToolkit, connection, expandConstraint);
			addParentWrapper(studStudijVUUpGodZadnji, "fkZavrsetakStudijStudstudSSVUZadnji");
		}
		// Runs after all parent wrappers are registered, so these calls see the full set of joins.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ZavrsetakStudijStudWrapper(String alias) {
		this(alias, null, null, null, null);
	}
	public ZavrsetakStudijStudWrapper(RowWrapperExpandConstraint expandConstraint) {
		this("zavrsetakStudijStud", null, null, null, expandConstraint);
	}
	public ZavrsetakStudijStudWrapper() {
		this("zavrsetakStudijStud", null, null, null, null);
	}
	public ZavrsetakStudijStudWrapper(DatabaseToolkit databaseToolkit, Connection connection) {
		this("zavrsetakStudijStud", null, databaseToolkit, connection, null);
	}
	public ZavrsetakStudijStudWrapper(
			DatabaseToolkit databaseToolkit,
			Connection connection,
			RowWrapperExpandConstraint expandConstraint) {
		this("zavrsetakStudijStud", null, databaseToolkit, connection, expandConstraint);
	}
	/**
	 * Deletes by calling a procedure rather than a plain statement. It passes the current values
	 * of the key fields as quoted literals, in the order JMBAG, sifVU, paralelniStudij. Those
	 * fields must already hold the target row's key before the call.
	 */
	public int delete() throws SQLException {
		String procDelete = "EXECUTE PROCEDURE brisiZavrsetakStudijStud( " + 
			JMBAG.getQuotedFormatted() + ", " + 
			sifVU.getQuotedFormatted() + ", " + 
			paralelniStudij.getQuotedFormatted() + ");";
		// Returns 1 whenever executeUpdate finishes without an exception, regardless of how many
		// rows the procedure removed. A failure propagates as SQLException, so 0 is never actually
		// returned.
		int i = 0;
		DbPreparedStatement dbStatement = new DbPreparedStatement();
		dbStatement.prepareStatement(procDelete);
		try {
			dbStatement.executeUpdate();
			i = 1;
		} catch(SQLException ex) {
			throw ex;
		}
		finally {
			// Closes the statement on both success and failure.
			dbStatement.close();
		}
		return i;
	}

	public void setTableNames() {
		// Only PDS selects the ZaPDS names. Every other value, including ZAVODSKA and STUDENTSKA,
		// gives ZaSiS, and a null dbModel throws NullPointerException.
		if(dbModel.equals(PDS)) {
			table.setSelectName("zavrsetakStudijStudZaPDS");
			table.setUpdateName("zavrsetakStudijStudZaPDS");
			table.setDeleteName("zavrsetakStudijStudZaPDS");
			table.setInsertName("zavrsetakStudijStudZaPDS");
		} else {
			table.setSelectName("zavrsetakStudijStudZaSiS");
			table.setUpdateName("zavrsetakStudijStudZaSiS");
			table.setDeleteName("zavrsetakStudijStudZaSiS");
			table.setInsertName("zavrsetakStudijStudZaSiS");
		}
	}

	/**
	 * Affects only wrappers constructed afterwards, because setTableNames reads the value during
	 * construction.
	 */
	public static void setDbModel(String dbModel) {
		ZavrsetakStudijStudWrapper.dbModel = dbModel;
	}

	public static String getDbModel() {
		return dbModel;
	}
}
