/*
 * Wraps a row of DanRbrUstrojNastTable. When the expand constraint allows, the constructor also
 * attaches orgJed, vrDan and danGeneralnoGlava as parent wrappers, each joined through its own
 * foreign key. The main constructor works in a fixed order: toolkit and connection, child link,
 * table, parents, then the QBE manager, references and default order-by. The short constructors
 * delegate to it with the name danRbrUstrojNast.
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

import isvu.db.table.basic.DanRbrUstrojNastTable;

import java.sql.Connection;

/**
 * Row wrapper for table danRbrUstrojNast. Its parents orgJed, vrDan and danGeneralnoGlava are
 * built only where the expand constraint allows, so each may stay null.
 */
public class DanRbrUstrojNastWrapper extends RowWrapper {

	public SmallintField rbrElUstNast;
	public CharField oznElUstNast;
	public SmallintField akGodina;
	public IntegerField sifVU;
	public IntegerField sifVrDan;
	public SmallintField rbrEUNast;
	public DateField datumDo;
	public DateField datumOd;

	public OrgJedWrapper orgJed;
	public VrDanWrapper vrDan;
	public DanGeneralnoGlavaWrapper danGeneralnoGlava;

	public DanRbrUstrojNastWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DanRbrUstrojNastTable());

		if (continueExpand("orgJed", constraint)) {
			// Each parent gets this wrapper as its child, plus the same toolkit, connection and
			// constraint, so one constraint rules expansion along the whole parent chain.
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			// The key name is fk, then this table, then the parent, so orgJed joins through
			// fkDanRbrUstrojNastOrgJed.
			addParentWrapper(orgJed, "fkDanRbrUstrojNastOrgJed");
		}
		if (continueExpand("vrDan", constraint)) {
			vrDan = new VrDanWrapper("vrDan", this, toolkit, connection, constraint);
			addParentWrapper(vrDan, "fkDanRbrUstrojNastVrDan");
		}
		if (continueExpand("danGeneralnoGlava", constraint)) {
			danGeneralnoGlava = new DanGeneralnoGlavaWrapper("danGeneralnoGlava", this, toolkit, connection, constraint);
			addParentWrapper(danGeneralnoGlava, "fkDanRbrUstrojNastDanGeneralnoGlava");
		}

		// Created only after every allowed parent is attached, so the QBE manager is handed a
		// wrapper whose parents are already in place.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DanRbrUstrojNastWrapper(RowWrapperExpandConstraint constraint) {
		// Child, toolkit and connection stay null, so this builds a top-level wrapper with no
		// toolkit or connection set here.
		this("danRbrUstrojNast", null, null, null, constraint);
	}

	public DanRbrUstrojNastWrapper() {
		this("danRbrUstrojNast", null, null, null, null);
	}
}
