/*
 * Wraps rows of table ogranPred and can attach two parent wrappers, optKompIzvPred and
 * praviloRasp, the second taken from the raspored package. Each parent is constructed with this
 * wrapper as its child and with the same toolkit, connection and constraint, then registered under
 * its foreign key name. Query-by-example, references and default ordering come last, after the set
 * of parents is settled.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.OgranPredTable;
import isvu.db.wrapper.raspored.PraviloRaspWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table ogranPred. Its parents optKompIzvPred, praviloRasp are built only where the expand
 * constraint allows, so each may stay null.
 */
public class OgranPredWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField oznElUstNast;
	public SmallintField rbrElUstNast;
	public IntegerField sifPravilo;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public CharField oznVrNast;

	public OptKompIzvPredWrapper optKompIzvPred;
	public PraviloRaspWrapper praviloRasp;

	public OgranPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OgranPredTable());

		// optKompIzvPred is tried first, and each parent is decided separately, so the constraint
		// can allow any combination of the two; a refused one stays null.
		if (continueExpand("optKompIzvPred", constraint)) {
			optKompIzvPred = new OptKompIzvPredWrapper("optKompIzvPred", this, toolkit, connection, constraint);
			addParentWrapper(optKompIzvPred, "fkOgranPredOptKompIzvPred");
		}
		// praviloRasp is registered under fkOgranPredPraviloRasp, the same role name used by the
		// other restriction tables that point to PraviloRaspWrapper, each with its own foreign key
		// name.
		if (continueExpand("praviloRasp", constraint)) {
			praviloRasp = new PraviloRaspWrapper("praviloRasp", this, toolkit, connection, constraint);
			addParentWrapper(praviloRasp, "fkOgranPredPraviloRasp");
		}

		if (praviloRasp == null && continueExpand("praviloRasp", constraint)) {
			praviloRasp = new PraviloRaspWrapper("praviloRasp", this, toolkit, connection, constraint);
			addParentWrapper(praviloRasp, "fkOgranPredPraviloRasp");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OgranPredWrapper(RowWrapperExpandConstraint constraint) {
		// Root form named ogranPred with no child, toolkit or connection.
		this("ogranPred", null, null, null, constraint);
	}

	public OgranPredWrapper() {
		this("ogranPred", null, null, null, null);
	}
}
