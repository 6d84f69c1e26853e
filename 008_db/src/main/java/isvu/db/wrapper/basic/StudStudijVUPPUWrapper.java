/*
 * Describes a studStudijVUPPU row and can link it to studVU, razStudij and dugiRazStudij. Each
 * parent is created only when the expand constraint allows it, and is registered under its own
 * foreign key. Parent setup comes before the QBE manager, references and default order, which then
 * run with whichever parents exist. The shorter constructor starts a top-level tree from just a
 * constraint.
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

import isvu.db.table.basic.StudStudijVUPPUTable;

import java.sql.Connection;

/**
 * Row wrapper for table studStudijVUPPU. Its parents studVU, razStudij and dugiRazStudij are built
 * only where the expand constraint allows, so each may stay null.
 */
public class StudStudijVUPPUWrapper extends RowWrapper {

	public SmallintField rbrStudijPPU;
	public CharField JMBAG;
	public SmallintField sifRazStudij;
	public IntegerField sifVU;
	public SmallintField akGodinaUpisStudijPPU;
	public DateField datUpisStudijPPU;
	public SmallintField brSubvSemPrije;

	public StudVUWrapper studVU;
	public RazStudijWrapper razStudij;
	public DugiRazStudijWrapper dugiRazStudij;

	public StudStudijVUPPUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudStudijVUPPUTable());

		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkStudStudijVUPPUStudVU");
		}
		// razStudij and dugiRazStudij are distinct wrapper types with their own foreign keys, and
		// each is checked separately, so either can be null while the other is built.
		if (continueExpand("razStudij", constraint)) {
			razStudij = new RazStudijWrapper("razStudij", this, toolkit, connection, constraint);
			addParentWrapper(razStudij, "fkStudStudijVUPPURazStudij");
		}
		if (continueExpand("dugiRazStudij", constraint)) {
			dugiRazStudij = new DugiRazStudijWrapper("dugiRazStudij", this, toolkit, connection, constraint);
			addParentWrapper(dugiRazStudij, "fkStudStudijVUPPUDugiRazStudij");
		}

		// These steps run in every case, even when no parent was built.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudStudijVUPPUWrapper(RowWrapperExpandConstraint constraint) {
		this("studStudijVUPPU", null, null, null, constraint);
	}
}
