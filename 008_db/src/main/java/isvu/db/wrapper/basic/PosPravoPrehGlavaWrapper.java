/*
 * Wraps rows of posPravoPrehGlava and, as the constraint permits, builds orgJed and vrPosPravoPreh
 * as parents. Each parent gets this wrapper as its child and the same toolkit, connection and
 * constraint. The order is fixed: name, toolkit and connection, child, table, the parents, and
 * then the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PosPravoPrehGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table posPravoPrehGlava. Its parents orgJed, vrPosPravoPreh are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PosPravoPrehGlavaWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public IntegerField sifVrPosPravoPreh;
	public SmallintField akGodina2;

	public OrgJedWrapper orgJed;
	public VrPosPravoPrehWrapper vrPosPravoPreh;

	public PosPravoPrehGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PosPravoPrehGlavaTable());

		// orgJed is checked and added before vrPosPravoPreh. The two checks are independent, so
		// either parent, both or neither may be built.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkPosPravoPrehGlavaOrgJed");
		}
		if (continueExpand("vrPosPravoPreh", constraint)) {
			vrPosPravoPreh = new VrPosPravoPrehWrapper("vrPosPravoPreh", this, toolkit, connection, constraint);
			addParentWrapper(vrPosPravoPreh, "fkPosPravoPrehGlavaVrPosPravoPreh");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PosPravoPrehGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("posPravoPrehGlava", null, null, null, constraint);
	}

	/**
	 * Starts a top-level wrapper named posPravoPrehGlava with a null constraint and no child,
	 * toolkit or connection.
	 */
	public PosPravoPrehGlavaWrapper() {
		this("posPravoPrehGlava", null, null, null, null);
	}
}
