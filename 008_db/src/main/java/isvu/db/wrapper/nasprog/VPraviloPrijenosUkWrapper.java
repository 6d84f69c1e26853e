/*
 * Maps one row of vPraviloPrijenosUk with optional smjer and vrPraviloPrijenos parents, joined
 * through fkVPraviloPrijenosUkSmjer and fkVPraviloPrijenosUkVrPraviloPrijenos. The constructor
 * sets toolkit, connection and child first, then the table, then the parents. The QBE manager,
 * references and default order come last, so all three see both parents.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.VPraviloPrijenosUkTable;
import isvu.db.wrapper.basic.SmjerWrapper;
import isvu.db.wrapper.basic.VrPraviloPrijenosWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table vPraviloPrijenosUk. Its parents smjer and vrPraviloPrijenos are built only
 * where the expand constraint allows, so each may stay null.
 */
public class VPraviloPrijenosUkWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField sifSmjer;
	public IntegerField sifVrPravilo;
	public IntegerField rbrElUstNastUpis;
	public IntegerField sifNasProgSmjer;
	public SmallintField nastGodina;
	public CharField kolPrijenos;
	public CharField oznElUstNast;

	public SmjerWrapper smjer;
	public VrPraviloPrijenosWrapper vrPraviloPrijenos;

	public VPraviloPrijenosUkWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VPraviloPrijenosUkTable());

		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkVPraviloPrijenosUkSmjer");
		}
		// This is checked on its own, so the constraint may allow this parent without smjer. A
		// refused parent leaves its field null, so callers must test the field before use.
		if (continueExpand("vrPraviloPrijenos", constraint)) {
			vrPraviloPrijenos = new VrPraviloPrijenosWrapper("vrPraviloPrijenos", this, toolkit, connection, constraint);
			addParentWrapper(vrPraviloPrijenos, "fkVPraviloPrijenosUkVrPraviloPrijenos");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only short form; there is no constraint constructor here, so callers that need
	 * one use the full constructor.
	 */
	public VPraviloPrijenosUkWrapper() {
		this("vPraviloPrijenosUk", null, null, null, null);
	}
}
