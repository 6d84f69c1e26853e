/*
 * Maps one row of upPredIspunjenPredUvjet, with thirteen column fields and up to four parent
 * wrappers: kompIzvPred, statUpPred, izbGrupa and upGodSmjer. Each is built only when
 * continueExpand allows its name, linked by its foreign key, and left null otherwise. The
 * upGodSmjer parent is a full UpGodSmjerWrapper that may, under the same constraint, add its own
 * upisGodine and smjer parents. The QBE manager, references and default order are set after all
 * parent blocks.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.UpPredIspunjenPredUvjetTable;
import isvu.db.wrapper.basic.IzbGrupaWrapper;
import isvu.db.wrapper.basic.KompIzvPredWrapper;
import isvu.db.wrapper.basic.StatUpPredWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table upPredIspunjenPredUvjet. Its parents kompIzvPred, statUpPred, izbGrupa,
 * upGodSmjer are built only where the expand constraint allows, so each may stay null.
 */
public class UpPredIspunjenPredUvjetWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField rbrElUstNastSlusa;
	public IntegerField sifIzbGrupa;
	public IntegerField sifUpGod;
	public SmallintField sifSmjer;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public SmallintField sifStatUpPred;
	public CharField oslPolaganja;
	public CharField nacUpPred;
	public CharField nacinUnosa;
	public CharField zaPraviloPrijenos;

	public KompIzvPredWrapper kompIzvPred;
	public StatUpPredWrapper statUpPred;
	public IzbGrupaWrapper izbGrupa;
	/**
	 * A full UpGodSmjerWrapper, so its oldSifSmjer and static dbModel are reachable through this
	 * field when it is built.
	 */
	public UpGodSmjerWrapper upGodSmjer;

	public UpPredIspunjenPredUvjetWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UpPredIspunjenPredUvjetTable());

		// Names are checked one by one. For example, a constraint that allows only izbGrupa builds
		// only that parent and leaves the other three fields null.
		if (continueExpand("kompIzvPred", constraint)) {
			kompIzvPred = new KompIzvPredWrapper("kompIzvPred", this, toolkit, connection, constraint);
			addParentWrapper(kompIzvPred, "fkUpPredIspunjenPredUvjetKompIzvPred");
		}
		if (continueExpand("statUpPred", constraint)) {
			statUpPred = new StatUpPredWrapper("statUpPred", this, toolkit, connection, constraint);
			addParentWrapper(statUpPred, "fkUpPredIspunjenPredUvjetStatUpPred");
		}
		if (continueExpand("izbGrupa", constraint)) {
			izbGrupa = new IzbGrupaWrapper("izbGrupa", this, toolkit, connection, constraint);
			addParentWrapper(izbGrupa, "fkUpPredIspunjenPredUvjetIzbGrupa");
		}
		if (continueExpand("upGodSmjer", constraint)) {
			// This wrapper is passed as the child and the constraint is passed on, so the
			// constraint also decides upGodSmjer's own parents.
			upGodSmjer = new UpGodSmjerWrapper("upGodSmjer", this, toolkit, connection, constraint);
			addParentWrapper(upGodSmjer, "fkUpPredIspunjenPredUvjetUpGodSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public UpPredIspunjenPredUvjetWrapper(RowWrapperExpandConstraint constraint) {
		// Top-level form named upPredIspunjenPredUvjet with no child, toolkit or connection.
		this("upPredIspunjenPredUvjet", null, null, null, constraint);
	}
}
