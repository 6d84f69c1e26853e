/*
 * Maps one row of upGodSmjerIzbPred, with eleven column fields and two optional parents, izvPred
 * and upGodSmjerIzbPrav. The second is a full UpGodSmjerIzbPravWrapper that, under the same
 * constraint, may build its own ponudaIzbGrupa parent, giving a chain of three levels. Each parent
 * is built only when continueExpand allows its name and is left null otherwise. The QBE manager,
 * references and default order are set after both parent blocks.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.UpGodSmjerIzbPredTable;
import isvu.db.wrapper.nasprog.IzvPredWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table upGodSmjerIzbPred. Its parents izvPred, upGodSmjerIzbPrav are built only
 * where the expand constraint allows, so each may stay null.
 */
public class UpGodSmjerIzbPredWrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifUpGod;
	public SmallintField sifSmjer;
	public IntegerField sifIzbGrupa;
	public IntegerField sifNasProgSmjer;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField akGodina;
	public SmallintField rbrElUstNastUpis;
	public CharField upisan;
	public CharField opterecenje;

	/**
	 * Either reference is null when its name was refused, regardless of the other.
	 */
	public IzvPredWrapper izvPred;
	public UpGodSmjerIzbPravWrapper upGodSmjerIzbPrav;

	public UpGodSmjerIzbPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UpGodSmjerIzbPredTable());

		if (continueExpand("izvPred", constraint)) {
			izvPred = new IzvPredWrapper("izvPred", this, toolkit, connection, constraint);
			addParentWrapper(izvPred, "fkUpGodSmjerIzbPredIzvPred");
		}
		if (continueExpand("upGodSmjerIzbPrav", constraint)) {
			// This wrapper is passed as the child, so any ponudaIzbGrupa built there sits two
			// levels above this row.
			upGodSmjerIzbPrav = new UpGodSmjerIzbPravWrapper("upGodSmjerIzbPrav", this, toolkit, connection, constraint);
			addParentWrapper(upGodSmjerIzbPrav, "fkUpGodSmjerIzbPredUpGodSmjerIzbPrav");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public UpGodSmjerIzbPredWrapper(RowWrapperExpandConstraint constraint) {
		// Top-level form named upGodSmjerIzbPred with no child, toolkit or connection.
		this("upGodSmjerIzbPred", null, null, null, constraint);
	}
}
