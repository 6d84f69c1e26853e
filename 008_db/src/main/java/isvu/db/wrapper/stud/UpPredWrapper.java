/*
 * Binds the columns of upPred to typed field objects and hangs from it the parent row wrappers
 * that the expand constraint lets through, each tied to this one by a named foreign key. The full
 * constructor does all the work in a fixed order: toolkit and connection, the child that led here,
 * the table definition, each permitted parent, and last the query-by-example manager, references
 * and default order. The shorter constructors call it with null toolkit, connection and child,
 * which makes this wrapper the root of its tree.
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

import isvu.db.table.stud.UpPredTable;
import isvu.db.wrapper.basic.IzbGrupaWrapper;
import isvu.db.wrapper.basic.KompIzvPredWrapper;
import isvu.db.wrapper.basic.StatUpPredWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table upPred. Its parents kompIzvPred, izbGrupa, upGodSmjer and statUpPred are
 * built only where the expand constraint allows, so each may stay null.
 */
public class UpPredWrapper extends RowWrapper {

	public IntegerField sifUpGod;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public SmallintField rbrElUstNastSlusa;
	public IntegerField sifIzbGrupa;
	public CharField nacUpPred;
	public CharField oslPolaganja;
	public SmallintField sifStatUpPred;
	public SmallintField sifSmjer;
	public IntegerField sifVU;
	public CharField nacinUnosa;
	public CharField zaPraviloPrijenos;
	public CharField obavljenKrozDrugiPred;
	public IntegerField sifEkvivPred;
	public CharField zaStjecanjeKvalif;
	public DecimalField ECTSBod;

	/**
	 * Each parent stays null when continueExpand rejects its name, so code that reads these fields
	 * must check for null first.
	 */
	public KompIzvPredWrapper kompIzvPred;
	public IzbGrupaWrapper izbGrupa;
	public UpGodSmjerWrapper upGodSmjer;
	public StatUpPredWrapper statUpPred;

	public UpPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UpPredTable());

		// The name passed to continueExpand matches the field name, and the second argument of
		// addParentWrapper names the foreign key that joins the two tables.
		if (continueExpand("kompIzvPred", constraint)) {
			kompIzvPred = new KompIzvPredWrapper("kompIzvPred", this, toolkit, connection, constraint);
			addParentWrapper(kompIzvPred, "fkUpPredKompIzvPred");
		}
		if (continueExpand("izbGrupa", constraint)) {
			izbGrupa = new IzbGrupaWrapper("izbGrupa", this, toolkit, connection, constraint);
			addParentWrapper(izbGrupa, "fkUpPredIzbGrupa");
		}
		if (continueExpand("upGodSmjer", constraint)) {
			upGodSmjer = new UpGodSmjerWrapper("upGodSmjer", this, toolkit, connection, constraint);
			addParentWrapper(upGodSmjer, "fkUpPredUpGodSmjer");
		}
		if (continueExpand("statUpPred", constraint)) {
			statUpPred = new StatUpPredWrapper("statUpPred", this, toolkit, connection, constraint);
			addParentWrapper(statUpPred, "fkUpPredStatUpPred");
		}

		// These three steps run only after every permitted parent is attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public UpPredWrapper(RowWrapperExpandConstraint constraint) {
		this("upPred", null, null, null, constraint);
	}

	public UpPredWrapper() {
		this("upPred", null, null, null, null);
	}
}
