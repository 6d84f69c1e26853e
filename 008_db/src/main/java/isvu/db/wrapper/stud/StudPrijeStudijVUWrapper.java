/*
 * Maps rows of StudPrijeStudijVUTable onto typed field objects for the row-wrapper framework,
 * using the static dbModel to choose which views it reads and writes. The main constructor wires
 * the toolkit, connection and host, sets the table and its names, and adds three computed columns
 * filled by SQL functions. It then attaches up to three parent wrappers through named foreign
 * keys. The other constructors only supply defaults and delegate to it.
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

import isvu.db.table.stud.StudPrijeStudijVUTable;
import isvu.db.wrapper.DirectPermissions;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.ProgramLLWrapper;

import java.sql.Connection;

public class StudPrijeStudijVUWrapper extends RowWrapper implements DirectPermissions {
	public CharField JMBAG;
	
	public IntegerField sifVU;
	
	public CharField paralelniStudij;
	
	public SmallintField rbrStudPrijeStudijVU;
	
	public IntegerField sifOrgJedPartner;
	
	public SmallintField sifProgramLL;
	
	public DateField datumOd;
	
	public DateField datumDo;
	
	public DateField datumRjesenje;
	
	public CharField brojRjesenje;
	
	public CharField komentar;
	
	public CharField razinaVrstaStudija;
	
	public CharField nacinIzvedbe;
	
	public CharField nazSmjer;
	
	public isvu.db.wrapper.basic.StudStudijVUWrapper studStudijVU;
	
	public OrgJedWrapper orgJed;
	
	public ProgramLLWrapper programLL;
	
	protected static String dbModel = "studentska";

	/**
	 * The order of steps matters: setTable must run before setTableNames, which writes to that
	 * table. Computed fields and parents are registered before the QBEManager, setReferences and
	 * setDefaultOrderBy calls that finish the wrapper. hostEntity is null when this wrapper is the
	 * root.
	 */
	public StudPrijeStudijVUWrapper(String wrapName, RowWrapper hostEntity, hr.fer.zpm.db.util.DatabaseToolkit toolkit, Connection connection, RowWrapperExpandConstraint expandConstraint) {
		super(wrapName);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(hostEntity);
		setTable(new StudPrijeStudijVUTable());
		setTableNames();
		
		this.razinaVrstaStudija = new CharField(this, "razinaVrstaStudija", "", "", 81, 0, true, true);
		// The --table-- token marks each place where the row's own table is referenced, so every
		// row passes its own JMBAG, sifVU and paralelniStudij to the function.
		this.razinaVrstaStudija.setSqlExpressionSubquery("getRazStudijPadezNaJeziku ( --table--.JMBAG, --table--.sifVU, --table--.paralelniStudij, 'no', NULL, NULL, 'DS')");
        this.addWrapperField(this.razinaVrstaStudija);
        
        this.nacinIzvedbe = new CharField(this, "nacinIzvedbe", "", "", 11, 0, true, true);
		this.nacinIzvedbe.setSqlExpressionSubquery("getNacinIzvedbeStudija (--table--.sifVU, --table--.JMBAG, --table--.paralelniStudij)");
        this.addWrapperField(this.nacinIzvedbe);
        
        this.nazSmjer = new CharField(this, "nazSmjer", "", "", 255, 0, true, true);
		this.nazSmjer.setSqlExpressionProcedure("getSmjerOnParalelStudij(--table--.sifVU, --table--.JMBAG, --table--.paralelniStudij)");
        this.addWrapperField(this.nazSmjer);
        
		// Each parent is built only when continueExpand accepts its name under expandConstraint;
		// otherwise its field stays null, so callers must check it before use. The same constraint
		// is passed down to the parents.
		if (continueExpand("studStudijVU", expandConstraint)) {
			// This is the StudStudijVUWrapper from the basic package, not the class of the same
			// name in this package.
			studStudijVU = new isvu.db.wrapper.basic.StudStudijVUWrapper("studStudijVU", this, toolkit, connection, expandConstraint);
			addParentWrapper(this.studStudijVU, "fkStudPrijeStudijVUSSVU");
		}
		if (continueExpand("orgJed", expandConstraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, expandConstraint);
			addParentWrapper(this.orgJed, "fkStudPrijeStudijVUOrgJed");
		}
		if (continueExpand("programLL", expandConstraint)) {
			programLL = new ProgramLLWrapper("programLL", this, toolkit, connection, expandConstraint);
			addParentWrapper(this.programLL, "fkStudPrijeStudijVUProgramLL");
		}
		
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}
	
	/**
	 * Convenience constructors delegate to the main one with the name "studPrijeStudijVU" or the
	 * given name, leaving host, toolkit, connection or constraint null.
	 */
	public StudPrijeStudijVUWrapper(String wrapName) {
		this(wrapName, null, null, null, null);
	}
	
	public StudPrijeStudijVUWrapper(RowWrapperExpandConstraint expandConstraint) {
		this("studPrijeStudijVU", null, null, null, expandConstraint);
	}
	
	public StudPrijeStudijVUWrapper() {
		this("studPrijeStudijVU", null, null, null, null);
	}
	
	public StudPrijeStudijVUWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("studPrijeStudijVU", null, toolkit, connection, null);
	}
	
	public StudPrijeStudijVUWrapper(DatabaseToolkit toolkit, Connection connection, RowWrapperExpandConstraint expandConstraint) {
		this("studPrijeStudijVU", null, toolkit, connection, expandConstraint);
	}

	@Override
	public void setTableNames() {
		if(dbModel.equals("studentska")) {
			table.setSelectName("studPrijeStudijVUZaSiS");
			table.setUpdateName("studPrijeStudijVUZaSiS");
			table.setDeleteName("studPrijeStudijVUZaSiS");
			table.setInsertName("studPrijeStudijVUZaSiS");
		}
		if(dbModel.equals("pds")) {
			table.setSelectName("studPrijeStudijVUZaPDS");
			table.setInsertName("studPrijeStudijVUZaPDS");
			table.setUpdateName("studPrijeStudijVUZaPDS");
			table.setDeleteName("studPrijeStudijVUZaPDS");
		}
	}

	/**
	 * dbModel is static and shared by every instance. The constructor reads it through
	 * setTableNames, so a change applies to wrappers constructed after the call.
	 */
	public static void setDbModel(String dbModel) {
		StudPrijeStudijVUWrapper.dbModel = dbModel;
	}

	public static String getDbModel() {
		return dbModel;
	}
}
