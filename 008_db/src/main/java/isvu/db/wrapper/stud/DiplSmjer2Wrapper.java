/*
 * Maps rows of diplSmjer2 onto typed fields and, as the constraint allows, attaches
 * diplSmjerGlava, smjer and orgJed as parents. diplSmjerGlava is a wrapper of this package.
 * Expanding it pulls in its own orgJed and smjer parents one level further up, under the same
 * constraint.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.DiplSmjer2Table;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table diplSmjer2. Its parents diplSmjerGlava, smjer and orgJed are built only
 * where the expand constraint allows, so each may stay null.
 */
public class DiplSmjer2Wrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField rbrElUstNastIzbor;
	public SmallintField sifSmjer;
	public CharField izborZakljucen;
	public CharField kolicinaBira;
	public CharField stoBira;

	public DiplSmjerGlavaWrapper diplSmjerGlava;
	public SmjerWrapper smjer;
	public OrgJedWrapper orgJed;

	public DiplSmjer2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DiplSmjer2Table());

		// Each parent receives this wrapper as its child and the caller's constraint unchanged,
		// which is how one constraint limits every level of the tree.
		if (continueExpand("diplSmjerGlava", constraint)) {
			diplSmjerGlava = new DiplSmjerGlavaWrapper("diplSmjerGlava", this, toolkit, connection, constraint);
			addParentWrapper(diplSmjerGlava, "fkDiplSmjer2DiplSmjerGlava");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkDiplSmjer2Smjer");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkDiplSmjer2OrgJed");
		}

		// These run after all parents are attached, so the order of the steps above must be kept.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * It uses the default name diplSmjer2 and leaves the toolkit, the connection and the child
	 * wrapper null.
	 */
	public DiplSmjer2Wrapper(RowWrapperExpandConstraint constraint) {
		this("diplSmjer2", null, null, null, constraint);
	}
}
