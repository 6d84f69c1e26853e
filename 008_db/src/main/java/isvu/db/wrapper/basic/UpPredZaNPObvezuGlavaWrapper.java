/*
 * Holds one upPredZaNPObvezuGlava row with two decimal ECTS fields and may attach smjer and
 * studStudijVU parents under their own key names. UpPredZaNPObvezuWrapper builds this class as its
 * upPredZaNPObvezuGlava parent, passing itself and its constraint, so the same constraint decides
 * both levels. The class also keeps a static dbModel with a setter, shared by all its instances.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.UpPredZaNPObvezuGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table upPredZaNPObvezuGlava. Its parents smjer and studStudijVU are built only
 * where the expand constraint allows, so each may stay null.
 */
public class UpPredZaNPObvezuGlavaWrapper extends RowWrapper {

	public IntegerField sifVU;
	/**
	 * JMBAG, paralelniStudij, sifSmjer and sifVU also appear, with the same field types, in
	 * UpPredZaNPObvezuWrapper and UpPredZaNPObvezuPredWrapper.
	 */
	public CharField JMBAG;
	public CharField paralelniStudij;
	public SmallintField sifSmjer;
	public DecimalField ECTSBodPriznatihPred;
	public DecimalField ECTSBodZamijenjenihPred;

	public SmjerWrapper smjer;
	public StudStudijVUWrapper studStudijVU;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public UpPredZaNPObvezuGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UpPredZaNPObvezuGlavaTable());

		// smjer is a SmjerWrapper, as in UpGodSmjerWrapper, but it is linked under this class's
		// own key name, fkUpPredZaNPObvezuGlavaSmjer.
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkUpPredZaNPObvezuGlavaSmjer");
		}
		// This check is separate from the smjer check, so studStudijVU can be built while smjer
		// stays null, or the other way round.
		if (continueExpand("studStudijVU", constraint)) {
			studStudijVU = new StudStudijVUWrapper("studStudijVU", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVU, "fkUpPredZaNPObvezuGlavaStudStudijVU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public UpPredZaNPObvezuGlavaWrapper(RowWrapperExpandConstraint constraint) {
		// The short form always names the wrapper upPredZaNPObvezuGlava and passes the given
		// constraint on, null included.
		this("upPredZaNPObvezuGlava", null, null, null, constraint);
	}

	/**
	 * Changes dbModel for every instance of this class only; UpGodSmjerWrapper and
	 * UpPredZaNPObvezuWrapper keep their own static dbModel, so each setter must be called on its
	 * own.
	 */
	public static void setDbModel(String dbModel) {
		UpPredZaNPObvezuGlavaWrapper.dbModel = dbModel;
	}
}
