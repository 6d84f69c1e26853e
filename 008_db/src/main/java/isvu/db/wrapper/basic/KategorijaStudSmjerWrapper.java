/*
 * Holds one kategorijaStudSmjer row, joining studVU and smjer as parents through their foreign
 * keys where the constraint allows. Toolkit, connection, child and table are set first. Both
 * parents are then tried in turn, and the QBE manager, references and default order come last,
 * once the parent set is final.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.KategorijaStudSmjerTable;

import java.sql.Connection;

/**
 * Row wrapper for table kategorijaStudSmjer. Its parents studVU, smjer are built only where the expand
 * constraint allows, so each may stay null.
 */
public class KategorijaStudSmjerWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField sifSmjer;
	public SmallintField akGodina2;
	public CharField oznVrKategorija;

	public StudVUWrapper studVU;
	public SmjerWrapper smjer;

	public KategorijaStudSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new KategorijaStudSmjerTable());

		// A refused name leaves studVU null, and the smjer check below still runs independently.
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkKategorijaStudSmjerStudVU");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkKategorijaStudSmjerSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public KategorijaStudSmjerWrapper(RowWrapperExpandConstraint constraint) {
		this("kategorijaStudSmjer", null, null, null, constraint);
	}

	/**
	 * Detached form with a null constraint; whether the two parents appear depends on
	 * continueExpand's handling of null.
	 */
	public KategorijaStudSmjerWrapper() {
		this("kategorijaStudSmjer", null, null, null, null);
	}
}
