/*
 * Wraps a cPOsobaUstFunkcijaTrazena row (sifOrgJed, oznOsoba, sifFunkcijaUISVU) and may hang two
 * parents above it: a CPFunkcijaUISVUWrapper under key "cpFunkcijaUISVU" and an OsobaUstWrapper
 * under key "osobaUst". Each parent gets this wrapper as its child plus the shared toolkit,
 * connection and constraint, and is registered under its own foreign key name. After both checks
 * have run, the QBE manager, references and default order are set.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.koordinator.CPOsobaUstFunkcijaTrazenaTable;
import isvu.db.wrapper.basic.CPFunkcijaUISVUWrapper;
import isvu.db.wrapper.basic.OsobaUstWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table cPOsobaUstFunkcijaTrazena. Its parents cpFunkcijaUISVU and osobaUst are built only
 * where the expand constraint allows, so each may stay null.
 */
public class CPOsobaUstFunkcijaTrazenaWrapper extends RowWrapper {

	public IntegerField sifOrgJed;
	public CharField oznOsoba;
	public SmallintField sifFunkcijaUISVU;

	public CPFunkcijaUISVUWrapper cpFunkcijaUISVU;
	public OsobaUstWrapper osobaUst;

	public CPOsobaUstFunkcijaTrazenaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new CPOsobaUstFunkcijaTrazenaTable());

		// The key string passed to continueExpand, not the field name, is what the constraint is
		// matched against, and here it starts lowercase.
		if (continueExpand("cpFunkcijaUISVU", constraint)) {
			cpFunkcijaUISVU = new CPFunkcijaUISVUWrapper("cpFunkcijaUISVU", this, toolkit, connection, constraint);
			addParentWrapper(cpFunkcijaUISVU, "fkCPOsobaUstFunkcijaTrazenaCpFunkcijaUISVU");
		}
		if (continueExpand("osobaUst", constraint)) {
			osobaUst = new OsobaUstWrapper("osobaUst", this, toolkit, connection, constraint);
			addParentWrapper(osobaUst, "fkCPOsobaUstFunkcijaTrazenaOsobaUst");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public CPOsobaUstFunkcijaTrazenaWrapper(RowWrapperExpandConstraint constraint) {
		// The wrapper name here starts with a capital C, unlike the lowercase table name given in
		// the class comment.
		this("CPOsobaUstFunkcijaTrazena", null, null, null, constraint);
	}
}
