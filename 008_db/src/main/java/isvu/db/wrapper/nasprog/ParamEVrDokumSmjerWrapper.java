/*
 * Maps rows of paramEVrDokumSmjer, including the two date fields datumOd and datumDo. It can link
 * SmjerWrapper and VrDokumWrapper parents through their foreign keys.
 * ParamEVrDokumSmjerOrgJedWrapper also builds it as a parent, passing itself as the child along
 * with its own expand constraint. Its static dbModel and setter are kept apart from the field of
 * the same name in that class.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.ParamEVrDokumSmjerTable;
import isvu.db.wrapper.basic.SmjerWrapper;
import isvu.db.wrapper.basic.VrDokumWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table paramEVrDokumSmjer. Its parents smjer and vrDokum are built only where the
 * expand constraint allows, so each may stay null.
 */
public class ParamEVrDokumSmjerWrapper extends RowWrapper {

	public SmallintField sifSmjer;
	public IntegerField sifVU;
	public SmallintField sifVrDokum;
	public DateField datumOd;
	public DateField datumDo;

	public SmjerWrapper smjer;
	public VrDokumWrapper vrDokum;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public ParamEVrDokumSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ParamEVrDokumSmjerTable());

		// Both parents are optional, and each is null when the constraint stops at its name.
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkParamEVrDokumSmjerSmjer");
		}
		if (continueExpand("vrDokum", constraint)) {
			vrDokum = new VrDokumWrapper("vrDokum", this, toolkit, connection, constraint);
			addParentWrapper(vrDokum, "fkParamEVrDokumSmjerVrDokum");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form: no child, toolkit or connection.
	 */
	public ParamEVrDokumSmjerWrapper(RowWrapperExpandConstraint constraint) {
		this("paramEVrDokumSmjer", null, null, null, constraint);
	}

	/**
	 * Equivalent to passing a null constraint to the one-argument form.
	 */
	public ParamEVrDokumSmjerWrapper() {
		this("paramEVrDokumSmjer", null, null, null, null);
	}

	/**
	 * Changes the value for all instances of this class only.
	 */
	public static void setDbModel(String dbModel) {
		ParamEVrDokumSmjerWrapper.dbModel = dbModel;
	}
}
