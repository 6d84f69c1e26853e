/*
 * Maps one upSmjer row onto typed column fields and, where the constraint allows, onto a
 * SmjerWrapper and an EvidSkolarinaGlavaWrapper parent, each of which gets this wrapper as its
 * child. The full constructor follows a fixed order: toolkit and connection, child link and table,
 * then parent expansion, then the QBEManager, setReferences and setDefaultOrderBy. The two short
 * constructors use the instance name upSmjer and pass no toolkit, connection or child.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.UpSmjerTable;
import isvu.db.wrapper.stud.EvidSkolarinaGlavaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table upSmjer. Its parents smjer and evidSkolarinaGlava are built only where the
 * expand constraint allows, so each may stay null.
 */
public class UpSmjerWrapper extends RowWrapper {

	public CharField JMBAG;
	public SmallintField akGodina;
	public CharField paralelniStudij;
	public SmallintField sifSmjer;
	public IntegerField sifVU;
	public IntegerField sifUpGod;
	public SmallintField nastGodina;

	public SmjerWrapper smjer;
	public EvidSkolarinaGlavaWrapper evidSkolarinaGlava;

	public UpSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UpSmjerTable());

		// The constraint object is passed on unchanged to the parent, so this one object decides
		// how deep the whole tree of wrappers grows.
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			// The parent is registered only inside this branch, so a parent the constraint refuses
			// is neither created nor added.
			addParentWrapper(smjer, "fkUpSmjerSmjer");
		}
		if (continueExpand("evidSkolarinaGlava", constraint)) {
			evidSkolarinaGlava = new EvidSkolarinaGlavaWrapper("evidSkolarinaGlava", this, toolkit, connection, constraint);
			addParentWrapper(evidSkolarinaGlava, "fkUpSmjerEvidSkolarinaGlava");
		}

		// The QBEManager is created after every accepted parent is attached, so it is built over
		// the finished wrapper.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public UpSmjerWrapper(RowWrapperExpandConstraint constraint) {
		this("upSmjer", null, null, null, constraint);
	}

	public UpSmjerWrapper() {
		this("upSmjer", null, null, null, null);
	}
}
