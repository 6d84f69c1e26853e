package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StudBoravakIzvanMatVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table studBoravakIzvanMatVU. Its parents studStudijVU, orgJed, matVUStud and
 * programLL are built only where the expand constraint allows, so each may stay null.
 */
public class StudBoravakIzvanMatVUWrapper extends RowWrapper {

	public IntegerField sifOrgJedPartner;
	public CharField JMBAG;
	public SmallintField sifProgramLL;
	public IntegerField sifVU;
	public CharField paralelniStudij;
	public SmallintField rbrBoravak;
	public IntegerField sifMatVUStud;
	public CharField brojRjesenje;
	public DateField datumRjesenje;
	public CharField dolazniOdlazni;
	public CharField nacinIzvedbe;
	public CharField nazSmjer;
	public CharField razinaVrstaStudija;
	public CharField horizontalnaMob;
	public CharField komentar;
	public CharField virtualnaMob;

	public StudStudijVUWrapper studStudijVU;
	public OrgJedWrapper orgJed;
	public StudWrapper matVUStud;
	public ProgramLLWrapper programLL;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public StudBoravakIzvanMatVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudBoravakIzvanMatVUTable());

		if (continueExpand("studStudijVU", constraint)) {
			studStudijVU = new StudStudijVUWrapper("studStudijVU", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVU, "fkStudBoravakIzvanMatVUStudStudijVU");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStudBoravakIzvanMatVUOrgJed");
		}
		if (continueExpand("matVUStud", constraint)) {
			matVUStud = new StudWrapper("matVUStud", this, toolkit, connection, constraint);
			addParentWrapper(matVUStud, "fkStudBoravakIzvanMatVUMatVUStud");
		}
		if (continueExpand("programLL", constraint)) {
			programLL = new ProgramLLWrapper("programLL", this, toolkit, connection, constraint);
			addParentWrapper(programLL, "fkStudBoravakIzvanMatVUProgramLL");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudBoravakIzvanMatVUWrapper(RowWrapperExpandConstraint constraint) {
		this("studBoravakIzvanMatVU", null, null, null, constraint);
	}

	public static void setDbModel(String dbModel) {
		StudBoravakIzvanMatVUWrapper.dbModel = dbModel;
	}
}
