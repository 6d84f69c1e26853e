/*
 * Maps a nasProgSmjer row with sifNasProgSmjer, sifSmjer, rbrElUstNastUpis, sifVU, akGodina and
 * zakljucan, and can attach smjer as its one parent. NasProgPredWrapper builds this wrapper as a
 * parent, so the constraint handed in there also governs the smjer check here.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NasProgSmjerTable;

import java.sql.Connection;

/**
 * Row wrapper for table nasProgSmjer. Its parents smjer are built only where the expand constraint
 * allows, so each may stay null.
 */
public class NasProgSmjerWrapper extends RowWrapper {

	public IntegerField sifNasProgSmjer;
	public SmallintField sifSmjer;
	public SmallintField rbrElUstNastUpis;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField zakljucan;

	public SmjerWrapper smjer;

	public NasProgSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NasProgSmjerTable());

		// The smjer parent is attached under fkNasProgSmjerSmjer, the only foreign key name this
		// wrapper registers.
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkNasProgSmjerSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public NasProgSmjerWrapper(RowWrapperExpandConstraint constraint) {
		this("nasProgSmjer", null, null, null, constraint);
	}

	public NasProgSmjerWrapper() {
		this("nasProgSmjer", null, null, null, null);
	}
}
