/*
 * Maps one row of ispisPrivrLozinkiStud1 and can expand upward to six parent wrappers, one per
 * foreign key, from studVU to studStudijVU. Each parent is built only if continueExpand allows its
 * name under the shared constraint. Each parent also receives this wrapper as its child plus the
 * same toolkit, connection and constraint, so the tree above this row grows recursively. The two
 * wrappers from this package, ispisPrivrLozinkiStudGlava and studStudijVU, are expanded last.
 * After all parents exist, the constructor sets the query-by-example manager, the references and
 * the default order.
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

import isvu.db.table.stud.IspisPrivrLozinkiStud1Table;
import isvu.db.wrapper.basic.CentarVUWrapper;
import isvu.db.wrapper.basic.IndUpisWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;
import isvu.db.wrapper.basic.TemeljFinStudijWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table ispisPrivrLozinkiStud1. Its parents studVU, centarVU, indUpis,
 * temeljFinStudij, ispisPrivrLozinkiStudGlava and studStudijVU are built only where the expand
 * constraint allows, so each may stay null.
 */
public class IspisPrivrLozinkiStud1Wrapper extends RowWrapper {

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

	public StudVUWrapper studVU;
	public CentarVUWrapper centarVU;
	public IndUpisWrapper indUpis;
	public TemeljFinStudijWrapper temeljFinStudij;
	public IspisPrivrLozinkiStudGlavaWrapper ispisPrivrLozinkiStudGlava;
	public StudStudijVUWrapper studStudijVU;

	public IspisPrivrLozinkiStud1Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		// Set before any parent is built, since every parent constructor is handed this same
		// toolkit and connection.
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IspisPrivrLozinkiStud1Table());

		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkIspisPrivrLozinkiStud1StudVU");
		}
		if (continueExpand("centarVU", constraint)) {
			centarVU = new CentarVUWrapper("centarVU", this, toolkit, connection, constraint);
			addParentWrapper(centarVU, "fkIspisPrivrLozinkiStud1CentarVU");
		}
		if (continueExpand("indUpis", constraint)) {
			indUpis = new IndUpisWrapper("indUpis", this, toolkit, connection, constraint);
			addParentWrapper(indUpis, "fkIspisPrivrLozinkiStud1IndUpis");
		}
		if (continueExpand("temeljFinStudij", constraint)) {
			temeljFinStudij = new TemeljFinStudijWrapper("temeljFinStudij", this, toolkit, connection, constraint);
			addParentWrapper(temeljFinStudij, "fkIspisPrivrLozinkiStud1TemeljFinStudij");
		}
		if (continueExpand("ispisPrivrLozinkiStudGlava", constraint)) {
			// Expanding this parent builds the whole ispisPrivrLozinkiStudGlava wrapper, which can
			// itself build up to eight parents under the same constraint.
			ispisPrivrLozinkiStudGlava = new IspisPrivrLozinkiStudGlavaWrapper("ispisPrivrLozinkiStudGlava", this, toolkit, connection, constraint);
			addParentWrapper(ispisPrivrLozinkiStudGlava, "fkIspisPrivrLozinkiStud1IspisPrivrLozinkiStudGlava");
		}
		if (continueExpand("studStudijVU", constraint)) {
			studStudijVU = new StudStudijVUWrapper("studStudijVU", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVU, "fkIspisPrivrLozinkiStud1StudStudijVU");
		}

		// Created only after every allowed parent has been added, so it is built for the complete
		// wrapper.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public IspisPrivrLozinkiStud1Wrapper(RowWrapperExpandConstraint constraint) {
		// Fixed name ispisPrivrLozinkiStud1; child, toolkit and connection stay null.
		this("ispisPrivrLozinkiStud1", null, null, null, constraint);
	}
}
