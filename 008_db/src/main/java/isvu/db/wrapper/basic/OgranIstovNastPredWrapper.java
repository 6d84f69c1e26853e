/*
 * Wraps rows of table ogranIstovNastPred and can attach two parents, optKompIzvPred and
 * ogranIstovNast, each through its own foreign key. Because OgranIstovNastWrapper can in turn
 * attach elUstNastVU, one constraint passed in here can reach up two levels. Every parent gets
 * this wrapper as its child and the same toolkit, connection and constraint, and query-by-example,
 * references and ordering are set up last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.OgranIstovNastPredTable;

import java.sql.Connection;

/**
 * Row wrapper for table ogranIstovNastPred. Its parents optKompIzvPred, ogranIstovNast are built only where the expand
 * constraint allows, so each may stay null.
 */
public class OgranIstovNastPredWrapper extends RowWrapper {

	public IntegerField sifOgran;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public SmallintField akGodina;
	public SmallintField rbrElUstNast;
	public CharField oznVrNast;

	public OptKompIzvPredWrapper optKompIzvPred;
	public OgranIstovNastWrapper ogranIstovNast;

	public OgranIstovNastPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OgranIstovNastPredTable());

		if (continueExpand("optKompIzvPred", constraint)) {
			optKompIzvPred = new OptKompIzvPredWrapper("optKompIzvPred", this, toolkit, connection, constraint);
			addParentWrapper(optKompIzvPred, "fkOgranIstovNastPredOptKompIzvPred");
		}
		// The parent built here runs its own continueExpand check for elUstNastVU with the same
		// constraint, so that grandparent appears only if the constraint also allows it.
		if (continueExpand("ogranIstovNast", constraint)) {
			ogranIstovNast = new OgranIstovNastWrapper("ogranIstovNast", this, toolkit, connection, constraint);
			addParentWrapper(ogranIstovNast, "fkOgranIstovNastPredOgranIstovNast");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OgranIstovNastPredWrapper(RowWrapperExpandConstraint constraint) {
		// Root form named ogranIstovNastPred with no child, toolkit or connection.
		this("ogranIstovNastPred", null, null, null, constraint);
	}

	public OgranIstovNastPredWrapper() {
		this("ogranIstovNastPred", null, null, null, null);
	}
}
