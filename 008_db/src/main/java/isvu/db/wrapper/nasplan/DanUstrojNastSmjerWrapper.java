/*
 * Wraps one danUstrojNastSmjer row: akGodina, oznElUstNast, sifSmjer, sifVU, sifVrDan and a date
 * range. Three optional parents, smjer, vrDan and danGeneralnoGlava, are built only where the
 * constraint allows. Each gets this wrapper as its child and the same constraint, and is linked by
 * its foreign key name. The query-by-example manager, references and default order are set only
 * after the table and all the parents.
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

import isvu.db.table.nasplan.DanUstrojNastSmjerTable;
import isvu.db.wrapper.basic.SmjerWrapper;
import isvu.db.wrapper.basic.VrDanWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table danUstrojNastSmjer. Its parents smjer, vrDan and danGeneralnoGlava are
 * built only where the expand constraint allows, so each may stay null.
 */
public class DanUstrojNastSmjerWrapper extends RowWrapper {

	public SmallintField akGodina;
	public CharField oznElUstNast;
	public SmallintField sifSmjer;
	public IntegerField sifVU;
	public IntegerField sifVrDan;
	public DateField datumDo;
	public DateField datumOd;

	public SmjerWrapper smjer;
	public VrDanWrapper vrDan;
	public DanGeneralnoGlavaWrapper danGeneralnoGlava;

	public DanUstrojNastSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DanUstrojNastSmjerTable());

		// smjer comes from the basic package, danGeneralnoGlava from nasplan. The parents are
		// always added in the order smjer, vrDan, danGeneralnoGlava.
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkDanUstrojNastSmjerSmjer");
		}
		if (continueExpand("vrDan", constraint)) {
			vrDan = new VrDanWrapper("vrDan", this, toolkit, connection, constraint);
			addParentWrapper(vrDan, "fkDanUstrojNastSmjerVrDan");
		}
		// This parent expands further on its own (orgJed, vrDan) under the same constraint, so the
		// tree is deeper on this side than on the other two.
		if (continueExpand("danGeneralnoGlava", constraint)) {
			danGeneralnoGlava = new DanGeneralnoGlavaWrapper("danGeneralnoGlava", this, toolkit, connection, constraint);
			addParentWrapper(danGeneralnoGlava, "fkDanUstrojNastSmjerDanGeneralnoGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DanUstrojNastSmjerWrapper(RowWrapperExpandConstraint constraint) {
		// Root form: null child, toolkit and connection.
		this("danUstrojNastSmjer", null, null, null, constraint);
	}

	public DanUstrojNastSmjerWrapper() {
		// Root form that also passes a null constraint.
		this("danUstrojNastSmjer", null, null, null, null);
	}
}
