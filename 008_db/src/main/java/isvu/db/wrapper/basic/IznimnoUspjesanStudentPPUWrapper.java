/*
 * Maps one iznimnoUspjesanStudentPPU row onto public fields such as sifVU, JMBAG, rbrStudijPPU and
 * akGodina. Its only possible parent is a StudStudijVUPPUWrapper, linked through
 * fkIznimnoUspjesanStudentPPUStudStudijVUPPU. Both short constructors delegate to the full one
 * with null child, toolkit and connection.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.IznimnoUspjesanStudentPPUTable;

import java.sql.Connection;

/**
 * Row wrapper for table iznimnoUspjesanStudentPPU. Its parents studStudijVUPPU are built only where the expand
 * constraint allows, so each may stay null.
 */
public class IznimnoUspjesanStudentPPUWrapper extends RowWrapper {

	public IntegerField sifVU;
	public CharField JMBAG;
	public SmallintField rbrStudijPPU;
	public SmallintField sifRazStudij;
	public SmallintField akGodina;
	public SmallintField akGodina2;

	public StudStudijVUPPUWrapper studStudijVUPPU;

	public IznimnoUspjesanStudentPPUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IznimnoUspjesanStudentPPUTable());

		// Built only when the constraint allows studStudijVUPPU. Otherwise the field stays null
		// and no parent link is registered.
		if (continueExpand("studStudijVUPPU", constraint)) {
			studStudijVUPPU = new StudStudijVUPPUWrapper("studStudijVUPPU", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVUPPU, "fkIznimnoUspjesanStudentPPUStudStudijVUPPU");
		}

		// Runs after the optional parent, so the parent link already exists when references and
		// default ordering are set.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form in which only the constraint comes from the caller.
	 */
	public IznimnoUspjesanStudentPPUWrapper(RowWrapperExpandConstraint constraint) {
		this("iznimnoUspjesanStudentPPU", null, null, null, constraint);
	}

	/**
	 * Same as the constructor above but with a null constraint, which is still passed to the
	 * continueExpand check for studStudijVUPPU.
	 */
	public IznimnoUspjesanStudentPPUWrapper() {
		this("iznimnoUspjesanStudentPPU", null, null, null, null);
	}
}
