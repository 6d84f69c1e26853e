/*
 * Maps a ponUpPred row of twelve codes and flags, covering institution, group, year-of-study,
 * direction, subject, performance, component, status and the upGodSmjer flag. Up to three parents,
 * kompIzvPred, statUpPred and izbGrupa, are built only when continueExpand approves. Each is given
 * this wrapper as its child and the same constraint, and is linked under its own foreign key.
 * Query-by-example, references and ordering are set after the parents.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.PonUpPredTable;
import isvu.db.wrapper.basic.IzbGrupaWrapper;
import isvu.db.wrapper.basic.KompIzvPredWrapper;
import isvu.db.wrapper.basic.StatUpPredWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table ponUpPred. Its parents kompIzvPred, statUpPred, izbGrupa are built only
 * where the expand constraint allows, so each may stay null.
 */
public class PonUpPredWrapper extends RowWrapper {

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
	public CharField upGodSmjer;

	public KompIzvPredWrapper kompIzvPred;
	public StatUpPredWrapper statUpPred;
	public IzbGrupaWrapper izbGrupa;

	public PonUpPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PonUpPredTable());

		// The three checks run in this order but do not depend on each other, so any subset of
		// parents may exist.
		if (continueExpand("kompIzvPred", constraint)) {
			kompIzvPred = new KompIzvPredWrapper("kompIzvPred", this, toolkit, connection, constraint);
			addParentWrapper(kompIzvPred, "fkPonUpPredKompIzvPred");
		}
		if (continueExpand("statUpPred", constraint)) {
			statUpPred = new StatUpPredWrapper("statUpPred", this, toolkit, connection, constraint);
			addParentWrapper(statUpPred, "fkPonUpPredStatUpPred");
		}
		if (continueExpand("izbGrupa", constraint)) {
			// The same constraint goes to izbGrupa, so its own expansion follows the rules that
			// governed this wrapper.
			izbGrupa = new IzbGrupaWrapper("izbGrupa", this, toolkit, connection, constraint);
			addParentWrapper(izbGrupa, "fkPonUpPredIzbGrupa");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The only public constructor, so a caller always states the constraint, which may be null.
	 */
	public PonUpPredWrapper(RowWrapperExpandConstraint constraint) {
		this("ponUpPred", null, null, null, constraint);
	}
}
