/*
 * Maps one printPsswdStud1 row onto public typed fields, and through the expand constraint onto up
 * to six parent wrappers for the referenced tables. The constructor binds the toolkit and
 * connection, links the child wrapper and sets the table. It then builds each permitted parent and
 * registers it under its foreign key name, and finally installs the QBE manager, sets references
 * and sets the default order. PrintPsswdStud2Wrapper builds this class as its own parent and
 * passes itself as the child, so the two form a chain that one constraint governs.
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

import isvu.db.table.stud.PrintPsswdStud1Table;
import isvu.db.wrapper.basic.CentarVUWrapper;
import isvu.db.wrapper.basic.IndUpisWrapper;
import isvu.db.wrapper.basic.StudStudijVUWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;
import isvu.db.wrapper.basic.TemeljFinStudijWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table printPsswdStud1, named PrintPsswdStud1 as its callers' paths write it. Its
 * parents centarVU, indUpis, printPsswdStudGlava, studStudijVU, studVU and temeljFinStudij are built
 * only where the expand constraint allows, so each may stay null.
 */
public class PrintPsswdStud1Wrapper extends RowWrapper {

	public CharField JMBAG;
	public SmallintField sifTemeljFin;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField oznCentarVU;
	public CharField paralelniStudij;
	public SmallintField sifIndUpis;
	public IntegerField sifUpGod;
	public DateField datUpis;
	public SmallintField nastGodina;
	public CharField obavioSve;

	public CentarVUWrapper centarVU;
	public IndUpisWrapper indUpis;
	public PrintPsswdStudGlavaWrapper printPsswdStudGlava;
	public StudStudijVUWrapper studStudijVU;
	public StudVUWrapper studVU;
	public TemeljFinStudijWrapper temeljFinStudij;

	/**
	 * childWrapper is the wrapper that reached this one as a parent, or null for a top-level
	 * instance. Every parent built below gets this object as its child, plus the same toolkit,
	 * connection and constraint. So the one constraint decides, at every level of the tree, which
	 * parents are built.
	 */
	public PrintPsswdStud1Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PrintPsswdStud1Table());

		// Each parent is created only when continueExpand accepts its name for the constraint. It
		// is then registered with addParentWrapper under the foreign key that joins it. A parent
		// that is not built stays null, so callers must check it before reading its fields.
		if (continueExpand("centarVU", constraint)) {
			centarVU = new CentarVUWrapper("centarVU", this, toolkit, connection, constraint);
			addParentWrapper(centarVU, "fkPrintPsswdStud1CentarVU");
		}
		if (continueExpand("indUpis", constraint)) {
			indUpis = new IndUpisWrapper("indUpis", this, toolkit, connection, constraint);
			addParentWrapper(indUpis, "fkPrintPsswdStud1IndUpis");
		}
		// printPsswdStudGlava is a wrapper from this same package. Building it brings, where the
		// constraint allows, its own eight lookup parents.
		if (continueExpand("printPsswdStudGlava", constraint)) {
			printPsswdStudGlava = new PrintPsswdStudGlavaWrapper("printPsswdStudGlava", this, toolkit, connection, constraint);
			addParentWrapper(printPsswdStudGlava, "fkPrintPsswdStud1PrintPsswdStudGlava");
		}
		if (continueExpand("studStudijVU", constraint)) {
			studStudijVU = new StudStudijVUWrapper("studStudijVU", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVU, "fkPrintPsswdStud1StudStudijVU");
		}
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkPrintPsswdStud1StudVU");
		}
		if (continueExpand("temeljFinStudij", constraint)) {
			temeljFinStudij = new TemeljFinStudijWrapper("temeljFinStudij", this, toolkit, connection, constraint);
			addParentWrapper(temeljFinStudij, "fkPrintPsswdStud1TemeljFinStudij");
		}

		// These three calls come last, after every parent is registered, as in every wrapper here.
		// A new parent must be added above them so that the QBE manager, references and order are
		// set up with it present.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form: the instance name is PrintPsswdStud1, with no child, toolkit or connection.
	 */
	public PrintPsswdStud1Wrapper(RowWrapperExpandConstraint constraint) {
		this("PrintPsswdStud1", null, null, null, constraint);
	}
}
