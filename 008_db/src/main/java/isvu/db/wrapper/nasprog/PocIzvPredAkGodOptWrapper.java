/*
 * Maps rows of pocIzvPredAkGodOpt and links an IzvPredWrapper parent when the expand constraint
 * allows it. Four of its columns are optional at fetch time. Four public static flags, shared by
 * every instance, pick which of predJeObvezan, brojStudPohadjaNastavu, upisaloStudenataIzb and
 * upisaloStudenataObv are fetched. The constructor applies the flags once at its end, and
 * handleCustomWrapperFields applies them again on demand.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.nasprog.PocIzvPredAkGodOptTable;

import java.sql.Connection;

/**
 * Row wrapper for table pocIzvPredAkGodOpt. Its parents izvPred are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PocIzvPredAkGodOptWrapper extends RowWrapper {

	public SmallintField akGodina;
	public SmallintField rbrIzvedba;
	public IntegerField sifPred;
	public SmallintField maxBrojStud;
	public CharField predajeSE;
	public SmallintField pocRbrElUstNast;
	public CharField postojiKvotaZaIzbGrupe;
	public CharField opterecenje;
	public CharField predAkGod;
	public CharField predJeObvezan;
	public SmallintField brojStudPohadjaNastavu;
	public CharField upisaloStudenataIzb;
	public CharField upisaloStudenataObv;

	public IzvPredWrapper izvPred;

	/**
	 * Which optional list columns are shown; the frames set them from the user's settings and then
	 * call handleCustomWrapperFields.
	 */
	public static boolean PRIKAZI_JE_OBVEZAN = false;
	/**
	 * While every flag keeps its default of false, all four optional columns are suppressed.
	 */
	public static boolean PRIKAZI_POHADA_NASTAVU = false;
	public static boolean PRIKAZI_UPISALO_IZB = false;
	public static boolean PRIKAZI_UPISALO_OBV = false;

	public PocIzvPredAkGodOptWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PocIzvPredAkGodOptTable());

		// izvPred is null when the constraint stops here, and the parent expands further under the
		// same constraint.
		if (continueExpand("izvPred", constraint)) {
			izvPred = new IzvPredWrapper("izvPred", this, toolkit, connection, constraint);
			addParentWrapper(izvPred, "fkPocIzvPredAkGodOptIzvPred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
		// The optional columns are read from the view only while their flag is set.
		handleCustomWrapperFields();
	}

	/**
	 * Uses the wrapper name pocIzvPredAkGod, with no child, toolkit or connection.
	 */
	public PocIzvPredAkGodOptWrapper(RowWrapperExpandConstraint constraint) {
		this("pocIzvPredAkGod", null, null, null, constraint);
	}

	/**
	 * Fetches the optional columns whose flag is set and not the others, so the list form can add or
	 * remove the matching form fields.
	 */
	public void handleCustomWrapperFields() {
		// Each call maps one flag to one field. The flags are read at call time, so a flag changed
		// after construction takes effect only when this method runs again.
		handleCustomWrapperField(predJeObvezan, PRIKAZI_JE_OBVEZAN);
		handleCustomWrapperField(brojStudPohadjaNastavu, PRIKAZI_POHADA_NASTAVU);
		handleCustomWrapperField(upisaloStudenataIzb, PRIKAZI_UPISALO_IZB);
		handleCustomWrapperField(upisaloStudenataObv, PRIKAZI_UPISALO_OBV);
	}

	private void handleCustomWrapperField(WrapperField field, boolean shown) {
		// The flag is inverted: shown set to true clears suppression, and false sets it. Example:
		// with PRIKAZI_UPISALO_OBV false, upisaloStudenataObv stays suppressed. field is
		// dereferenced, so it must not be null.
		field.setFetchSuppressed(!shown);
	}
}
