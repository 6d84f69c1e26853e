/*
 * Wraps a row of DanUstrojNastTable. Depending on the expand constraint, it attaches up to four
 * parents: orgJed, vrDan, elUstNast and danGeneralnoGlava. Each parent is built with this wrapper
 * as its child and is registered under a foreign key named fkDanUstrojNast plus the parent. Once
 * the parents are in place, the constructor sets the QBE manager, references and default order-by,
 * always in that order. The short constructors use the name danUstrojNast and pass no child,
 * toolkit or connection.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.DanUstrojNastTable;

import java.sql.Connection;

/**
 * Row wrapper for table danUstrojNast. Its parents orgJed, vrDan, elUstNast and danGeneralnoGlava
 * are built only where the expand constraint allows, so each may stay null.
 */
public class DanUstrojNastWrapper extends RowWrapper {

	public SmallintField akGodina;
	public CharField oznElUstNast;
	public IntegerField sifVU;
	public IntegerField sifVrDan;
	public DateField datumDo;
	public DateField datumOd;

	public OrgJedWrapper orgJed;
	public VrDanWrapper vrDan;
	public ElUstNastWrapper elUstNast;
	public DanGeneralnoGlavaWrapper danGeneralnoGlava;

	public DanUstrojNastWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DanUstrojNastTable());

		if (continueExpand("orgJed", constraint)) {
			// Toolkit, connection and constraint are passed on unchanged, so every wrapper reached
			// through this parent shares them.
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkDanUstrojNastOrgJed");
		}
		if (continueExpand("vrDan", constraint)) {
			vrDan = new VrDanWrapper("vrDan", this, toolkit, connection, constraint);
			addParentWrapper(vrDan, "fkDanUstrojNastVrDan");
		}
		if (continueExpand("elUstNast", constraint)) {
			// elUstNast is the one parent here that DanRbrUstrojNastWrapper lacks; it is checked
			// and attached in the same way as the others.
			elUstNast = new ElUstNastWrapper("elUstNast", this, toolkit, connection, constraint);
			addParentWrapper(elUstNast, "fkDanUstrojNastElUstNast");
		}
		if (continueExpand("danGeneralnoGlava", constraint)) {
			danGeneralnoGlava = new DanGeneralnoGlavaWrapper("danGeneralnoGlava", this, toolkit, connection, constraint);
			addParentWrapper(danGeneralnoGlava, "fkDanUstrojNastDanGeneralnoGlava");
		}

		// Runs after the last parent branch, so any parent that continueExpand allowed is already
		// attached when the manager receives this wrapper.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DanUstrojNastWrapper(RowWrapperExpandConstraint constraint) {
		this("danUstrojNast", null, null, null, constraint);
	}

	public DanUstrojNastWrapper() {
		// With a null constraint, whether each of the four parents is built is decided by
		// continueExpand alone.
		this("danUstrojNast", null, null, null, null);
	}
}
