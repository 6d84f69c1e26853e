/*
 * Maps one row of izbPredStud, with columns such as sifPred, rbrIzvedba, upisan and opterecenje.
 * It can expand upward to izvPred from the nasprog package and to upGodSmjerIzbPrav from this
 * package. Both parents are optional under the constraint. After them, the constructor sets the
 * query-by-example manager, the references and the default order.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.IzbPredStudTable;
import isvu.db.wrapper.nasprog.IzvPredWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table izbPredStud. Its parents izvPred, upGodSmjerIzbPrav are built only where
 * the expand constraint allows, so each may stay null.
 */
public class IzbPredStudWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField rbrIspis;
	public SmallintField akGodina;
	public SmallintField sifSmjer;
	public IntegerField sifIzbGrupa;
	public SmallintField rbrElUstNastUpis;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public IntegerField sifUpGod;
	public SmallintField upisan;
	public CharField opterecenje;
	public IntegerField upisanZaDruguGrupu;

	public IzvPredWrapper izvPred;
	public UpGodSmjerIzbPravWrapper upGodSmjerIzbPrav;

	public IzbPredStudWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzbPredStudTable());

		if (continueExpand("izvPred", constraint)) {
			// Built with this wrapper as its child and the same toolkit, connection and
			// constraint; that constraint decides the parent's own expansion.
			izvPred = new IzvPredWrapper("izvPred", this, toolkit, connection, constraint);
			addParentWrapper(izvPred, "fkIzbPredStudIzvPred");
		}
		if (continueExpand("upGodSmjerIzbPrav", constraint)) {
			upGodSmjerIzbPrav = new UpGodSmjerIzbPravWrapper("upGodSmjerIzbPrav", this, toolkit, connection, constraint);
			// Added after izvPred, so it comes second in the parent list.
			addParentWrapper(upGodSmjerIzbPrav, "fkIzbPredStudUpGodSmjerIzbPrav");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public IzbPredStudWrapper(RowWrapperExpandConstraint constraint) {
		// Fixed name izbPredStud, with no child, toolkit or connection.
		this("izbPredStud", null, null, null, constraint);
	}
}
