/*
 * Maps one printPsswdStud2 row onto typed fields, and onto up to two parents: smjer and the
 * printPsswdStud1 row it refers to. Construction keeps the usual order: toolkit and connection,
 * child link, table, permitted parents with their foreign keys, then QBE manager, references and
 * default order.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.PrintPsswdStud2Table;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table printPsswdStud2. Its parents smjer and printPsswdStud1 (named PrintPsswdStud1
 * as its callers' paths write it) are built only where the expand constraint allows, so each may stay null.
 */
public class PrintPsswdStud2Wrapper extends RowWrapper {

	public SmallintField sifSmjer;
	public IntegerField sifUpGod;
	public IntegerField sifVU;
	public CharField JMBAG;
	public SmallintField sifTemeljFin;
	public SmallintField akGodina;
	public CharField oznCentarVU;
	public CharField paralelniStudij;
	public SmallintField sifIndUpis;

	public SmjerWrapper smjer;
	public PrintPsswdStud1Wrapper printPsswdStud1;

	/**
	 * Parents built here get this wrapper as their child and share its toolkit, connection and
	 * constraint.
	 */
	public PrintPsswdStud2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PrintPsswdStud2Table());

		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkPrintPsswdStud2Smjer");
		}
		// Building this parent also builds its own permitted parents, among them
		// printPsswdStudGlava with its lookups. One expansion here can therefore create a chain of
		// wrappers several tables deep.
		if (continueExpand("PrintPsswdStud1", constraint)) {
			printPsswdStud1 = new PrintPsswdStud1Wrapper("PrintPsswdStud1", this, toolkit, connection, constraint);
			addParentWrapper(printPsswdStud1, "fkPrintPsswdStud2PrintPsswdStud1");
		}

		// This runs after both parents are registered, so it must stay below any parent that is
		// added later.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form with no child, toolkit or connection.
	 */
	public PrintPsswdStud2Wrapper(RowWrapperExpandConstraint constraint) {
		this("printPsswdStud2", null, null, null, constraint);
	}
}
