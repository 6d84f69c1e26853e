/*
 * Wraps rows of StudVUNapomenaTable and, based on the static dbModel, points every operation at
 * either the ZaPDS or the ZaSiS view. The main constructor sets the table and its names, attaches
 * up to four parent wrappers through named foreign keys, then creates the QBEManager and finishes
 * with setReferences and setDefaultOrderBy. The other constructors only supply defaults.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.stud.StudVUNapomenaTable;
import isvu.db.wrapper.DirectPermissions;
import isvu.db.wrapper.basic.NapomenaWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;

import java.sql.Connection;

public class StudVUNapomenaWrapper extends RowWrapper implements DirectPermissions {
	public IntegerField sifNapomena;
	
	public CharField JMBAG;
	
	public IntegerField sifVU;
	
	public CharField paralelniStudij;
	
	public IntegerField sifUpGod;
	
	public StudVUWrapper studVU;
	
	public NapomenaWrapper napomena;
	
	public StudStudijVUWrapper studStudijVU;
	
	public UpisGodineWrapper upisGodine;
	
	/**
	 * STUDENTSKA and PDS are the values setTableNames compares against; dbModel starts as
	 * STUDENTSKA.
	 */
	public static final String STUDENTSKA = "studentska";
	
	public static final String PDS = "pds";
	
	protected static String dbModel = STUDENTSKA;
	
	public StudVUNapomenaWrapper(String wrapName, RowWrapper hostEntity, hr.fer.zpm.db.util.DatabaseToolkit toolkit, Connection connection, RowWrapperExpandConstraint expandConstraint) {
		super(wrapName);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(hostEntity);
		setTable(new StudVUNapomenaTable());
		// setTableNames must follow setTable, because it writes names onto the table set just
		// before.
		setTableNames();
        // Each parent is built only when continueExpand accepts its name; otherwise its field
        // stays null. The studStudijVU parent is this package's StudStudijVUWrapper, which builds
        // its own parents under the same constraint.
        if (continueExpand("studVU", expandConstraint)) {
        	studVU = new StudVUWrapper("studVU", this, toolkit, connection, expandConstraint);
			addParentWrapper(this.studVU, "fkStudVUNapomenaStudVU");
		}
        if (continueExpand("napomena", expandConstraint)) {
        	napomena = new NapomenaWrapper("napomena", this, toolkit, connection, expandConstraint);
			addParentWrapper(this.napomena, "fkStudVUNapomenaNapomena");
		}
		if (continueExpand("studStudijVU", expandConstraint)) {
        	studStudijVU = new StudStudijVUWrapper("studStudijVU", this, toolkit, connection, expandConstraint);
        	addParentWrapper(this.studStudijVU, "fkStudVUNapomenastudStudijVU");
		}
		if (continueExpand("upisGodine", expandConstraint)) {
        	upisGodine = new UpisGodineWrapper("upisGodine", this, toolkit, connection, expandConstraint);
        	addParentWrapper(this.upisGodine, "fkStudVUNapomenaUpisGodine");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}
	
	/**
	 * Convenience constructors delegate to the main one with the name "studVUNapomena" or the
	 * given name, leaving the other arguments null.
	 */
	public StudVUNapomenaWrapper(String wrapName) {
		this(wrapName, null, null, null, null);
	}
	
	public StudVUNapomenaWrapper(RowWrapperExpandConstraint expandConstraint) {
		this("studVUNapomena", null, null, null, expandConstraint);
	}
	
	public StudVUNapomenaWrapper() {
		this("studVUNapomena", null, null, null, null);
	}
	
	public StudVUNapomenaWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("studVUNapomena", null, toolkit, connection, null);
	}
	
	public StudVUNapomenaWrapper(DatabaseToolkit toolkit, Connection connection, RowWrapperExpandConstraint expandConstraint) {
		this("studVUNapomena", null, toolkit, connection, expandConstraint);
	}

	@Override
	public void setTableNames() {
		// Only an exact "pds" selects the ZaPDS names. Every other non-null value, including
		// STUDENTSKA or a typo, falls through to ZaSiS, and a null dbModel makes equals throw
		// NullPointerException.
		if (dbModel.equals(PDS)) {
			table.setSelectName("studVUNapomenaZaPDS");
			table.setUpdateName("studVUNapomenaZaPDS");
			table.setDeleteName("studVUNapomenaZaPDS");
			table.setInsertName("studVUNapomenaZaPDS");
		} else {
			table.setSelectName("studVUNapomenaZaSiS");
			table.setUpdateName("studVUNapomenaZaSiS");
			table.setDeleteName("studVUNapomenaZaSiS");
			table.setInsertName("studVUNapomenaZaSiS");
		}
		
	}

	
	/**
	 * dbModel is static and shared by all instances. The constructor reads it, so a change applies
	 * to wrappers constructed after the call.
	 */
	public static void setDbModel(String dbModel) {
		StudVUNapomenaWrapper.dbModel = dbModel;
	}

	
	public static String getDbModel() {
		return dbModel;
	}
}
