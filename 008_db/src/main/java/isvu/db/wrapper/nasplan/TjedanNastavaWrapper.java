/*
 * Wraps one tjedanNastava row of dated teaching weeks and can attach two parents,
 * tjedanNastavaGlava and orgJed. The glava wrapper comes from the basic package, not the
 * TjedanNastavaGlava2Wrapper of this package. Construction order is toolkit and connection, child
 * link, table, parents, then QBE manager, references and default ordering. There is no dbModel
 * field here.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasplan.TjedanNastavaTable;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.TjedanNastavaGlavaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table tjedanNastava. Its parents tjedanNastavaGlava and orgJed are built only
 * where the expand constraint allows, so each may stay null.
 */
public class TjedanNastavaWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField oznElUstNast;
	public SmallintField rbrElUstNast;
	public SmallintField rbrTjedan;
	public DateField datumDo;
	public DateField datumOd;

	public TjedanNastavaGlavaWrapper tjedanNastavaGlava;
	public OrgJedWrapper orgJed;

	public TjedanNastavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new TjedanNastavaTable());

		// Each parent is checked under its own name, so tjedanNastavaGlava and orgJed can be kept
		// or cut independently. Both receive this wrapper as their child.
		if (continueExpand("tjedanNastavaGlava", constraint)) {
			tjedanNastavaGlava = new TjedanNastavaGlavaWrapper("tjedanNastavaGlava", this, toolkit, connection, constraint);
			addParentWrapper(tjedanNastavaGlava, "fkTjedanNastavaTjedanNastavaGlava");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkTjedanNastavaOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Default name, with null child, toolkit and connection passed to this wrapper and to any
	 * parent it builds.
	 */
	public TjedanNastavaWrapper(RowWrapperExpandConstraint constraint) {
		this("tjedanNastava", null, null, null, constraint);
	}
}
