/*
 * Maps a row of vPraviloPrijenosUk to typed fields and can attach two parent wrappers,
 * nasProgSmjer and vrPraviloPrijenos, each under its own foreign key name. Construction always
 * runs in the same order: base setup and table, then the parents the constraint allows, then the
 * QBE manager, references and default ordering. The two short constructors differ only in whether
 * a constraint is given.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.VPraviloPrijenosUkTable;

import java.sql.Connection;

/**
 * Row wrapper for table vPraviloPrijenosUk. Its parents nasProgSmjer and vrPraviloPrijenos are built
 * only where the expand constraint allows, so each may stay null.
 */
public class VPraviloPrijenosUkWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField oznElUstNast;
	public IntegerField rbrElUstNastUpis;
	public IntegerField sifNasProgSmjer;
	public IntegerField sifVrPravilo;
	public CharField kolPrijenos;
	public CharField oznPolozio;

	public NasProgSmjerWrapper nasProgSmjer;
	public VrPraviloPrijenosWrapper vrPraviloPrijenos;

	public VPraviloPrijenosUkWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VPraviloPrijenosUkTable());

		// The key checked here, the wrapper name and the field name are all nasProgSmjer; keep the
		// three equal when renaming, as in every other parent block.
		if (continueExpand("nasProgSmjer", constraint)) {
			nasProgSmjer = new NasProgSmjerWrapper("nasProgSmjer", this, toolkit, connection, constraint);
			addParentWrapper(nasProgSmjer, "fkVPraviloPrijenosUkNasProgSmjer");
		}
		if (continueExpand("vrPraviloPrijenos", constraint)) {
			vrPraviloPrijenos = new VrPraviloPrijenosWrapper("vrPraviloPrijenos", this, toolkit, connection, constraint);
			addParentWrapper(vrPraviloPrijenos, "fkVPraviloPrijenosUkVrPraviloPrijenos");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Passes a null constraint, so whether any parent is built rests on how continueExpand treats
	 * null.
	 */
	public VPraviloPrijenosUkWrapper() {
		this("vPraviloPrijenosUk", null, null, null, null);
	}

	public VPraviloPrijenosUkWrapper(RowWrapperExpandConstraint constraint) {
		this("vPraviloPrijenosUk", null, null, null, constraint);
	}
}
