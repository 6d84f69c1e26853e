/*
 * Maps one table to a row wrapper. Where the expand constraint allows, it also attaches wrappers
 * for the two parent rows elUstNastVU and vrPraviloPrijenos, each under its own named foreign key.
 * The constructor works in a fixed order: toolkit and connection, child link, table, each parent
 * in turn, then the query-by-example manager, references and default ordering. Every parent
 * receives this wrapper as its child, together with the same toolkit, connection and constraint,
 * so the constraint alone decides how far the parent chain grows.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PraviloPrijenosDvoElUstTable;

import java.sql.Connection;

/**
 * Row wrapper for table praviloPrijenosDvoElUst. Its parents elUstNastVU, vrPraviloPrijenos are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PraviloPrijenosDvoElUstWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField oznElUstNast;
	public SmallintField rbrElUstNastPrijenos;
	public SmallintField nastGodina;
	public IntegerField sifVrPravilo;
	public CharField kolPrijenos;
	public IntegerField sifVrPraviloPrijenos;

	public ElUstNastVUWrapper elUstNastVU;
	public VrPraviloPrijenosWrapper vrPraviloPrijenos;

	public PraviloPrijenosDvoElUstWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloPrijenosDvoElUstTable());

		// Each parent is tested on its own, so a constraint may accept elUstNastVU yet refuse
		// vrPraviloPrijenos, leaving only the latter field null.
		if (continueExpand("elUstNastVU", constraint)) {
			elUstNastVU = new ElUstNastVUWrapper("elUstNastVU", this, toolkit, connection, constraint);
			addParentWrapper(elUstNastVU, "fkPraviloPrijenosDvoElUstElUstNastVU");
		}
		if (continueExpand("vrPraviloPrijenos", constraint)) {
			vrPraviloPrijenos = new VrPraviloPrijenosWrapper("vrPraviloPrijenos", this, toolkit, connection, constraint);
			addParentWrapper(vrPraviloPrijenos, "fkPraviloPrijenosDvoElUstVrPraviloPrijenos");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PraviloPrijenosDvoElUstWrapper(RowWrapperExpandConstraint constraint) {
		this("praviloPrijenosDvoElUst", null, null, null, constraint);
	}

	public PraviloPrijenosDvoElUstWrapper() {
		this("praviloPrijenosDvoElUst", null, null, null, null);
	}
}
