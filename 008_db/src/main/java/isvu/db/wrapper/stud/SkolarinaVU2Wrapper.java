/*
 * Maps one row of skolarinaVU2, which can join up to four parents: temeljFinStudij, centarVU,
 * indUpis and skolarinaVUGlava, each through its own foreign key. Each parent block is decided on
 * its own, and all of them run before the query-by-example manager, the references and the default
 * ordering are set.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.SkolarinaVU2Table;
import isvu.db.wrapper.basic.CentarVUWrapper;
import isvu.db.wrapper.basic.IndUpisWrapper;
import isvu.db.wrapper.basic.TemeljFinStudijWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table skolarinaVU2. Its parents temeljFinStudij, centarVU, indUpis,
 * skolarinaVUGlava are built only where the expand constraint allows, so each may stay null.
 */
public class SkolarinaVU2Wrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField sifSmjer;
	public SmallintField akGodina;
	public SmallintField sifTemeljFin;
	public SmallintField sifIndUpis;
	public CharField smjer;
	public CharField elUstNast;
	public CharField oznCentarVU;
	public CharField oznElUstNast;
	public SmallintField brElUstNast;
	public DecimalField iznosSkolarina;
	public SmallintField maxBrojRata;

	public TemeljFinStudijWrapper temeljFinStudij;
	public CentarVUWrapper centarVU;
	public IndUpisWrapper indUpis;
	public SkolarinaVUGlavaWrapper skolarinaVUGlava;

	public SkolarinaVU2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new SkolarinaVU2Table());

		// The blocks are independent; for example, a constraint that allows centarVU but not
		// temeljFinStudij leaves temeljFinStudij null and still builds centarVU.
		if (continueExpand("temeljFinStudij", constraint)) {
			temeljFinStudij = new TemeljFinStudijWrapper("temeljFinStudij", this, toolkit, connection, constraint);
			addParentWrapper(temeljFinStudij, "fkSkolarinaVU2TemeljFinStudij");
		}
		if (continueExpand("centarVU", constraint)) {
			centarVU = new CentarVUWrapper("centarVU", this, toolkit, connection, constraint);
			addParentWrapper(centarVU, "fkSkolarinaVU2CentarVU");
		}
		if (continueExpand("indUpis", constraint)) {
			indUpis = new IndUpisWrapper("indUpis", this, toolkit, connection, constraint);
			addParentWrapper(indUpis, "fkSkolarinaVU2IndUpis");
		}
		if (continueExpand("skolarinaVUGlava", constraint)) {
			// SkolarinaVUGlavaWrapper is in this package; like every parent here, it receives this
			// wrapper as its child along with the shared toolkit, connection and constraint.
			skolarinaVUGlava = new SkolarinaVUGlavaWrapper("skolarinaVUGlava", this, toolkit, connection, constraint);
			addParentWrapper(skolarinaVUGlava, "fkSkolarinaVU2SkolarinaVUGlava");
		}

		// Set up only after every parent block, the same order that each wrapper here keeps.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public SkolarinaVU2Wrapper(RowWrapperExpandConstraint constraint) {
		// Top-level form with no child wrapper, toolkit or connection.
		this("skolarinaVU2", null, null, null, constraint);
	}
}
