/*
 * Wraps rows of praviloParcijalaGlava and, where the constraint allows, builds orgJed and
 * elUstNast as parents that share this wrapper's toolkit, connection and constraint and take it as
 * their child. The name, toolkit, connection, child and table are set first, then the parents in
 * that order, then the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PraviloParcijalaGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table praviloParcijalaGlava. Its parents orgJed, elUstNast are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PraviloParcijalaGlavaWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField rbrElUstNastUpis;
	public SmallintField akGodina2;
	public CharField oznZakljucan;
	public CharField oznElUstNast;

	public OrgJedWrapper orgJed;
	public ElUstNastWrapper elUstNast;

	public PraviloParcijalaGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloParcijalaGlavaTable());

		// orgJed and elUstNast are checked separately against the same constraint, so a constraint
		// can keep one and drop the other.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkPraviloParcijalaGlavaOrgJed");
		}
		if (continueExpand("elUstNast", constraint)) {
			elUstNast = new ElUstNastWrapper("elUstNast", this, toolkit, connection, constraint);
			addParentWrapper(elUstNast, "fkPraviloParcijalaGlavaElUstNast");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PraviloParcijalaGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("praviloParcijalaGlava", null, null, null, constraint);
	}

	/**
	 * Starts a top-level wrapper named praviloParcijalaGlava with a null constraint.
	 */
	public PraviloParcijalaGlavaWrapper() {
		this("praviloParcijalaGlava", null, null, null, null);
	}
}
