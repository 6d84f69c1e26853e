package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.nasprog.KompIzvPredAkGod2Table;

import java.sql.Connection;

/**
 * Row wrapper for table kompIzvPredAkGod2. Its parents pred are built only where the expand
 * constraint allows, so each may stay null.
 */
public class KompIzvPredAkGod2Wrapper extends RowWrapper {

	public SmallintField rbrIzvedba;
	public IntegerField sifPred;
	public SmallintField akGodina;
	public SmallintField rbrElUstNast;
	public SmallintField rbrKompIzvPred;
	public CharField predajeSe;
	public CharField kompIzvPredUNP;
	public CharField opterecenje;
	public CharField nositelji;

	public PredWrapper pred;

	/**
	 * Which optional list columns are shown; the frames set them from the user's settings and then
	 * call handleCustomWrapperFields.
	 */
	public static boolean PRIKAZI_NOSITELJI = false;
	public static boolean PRIKAZI_PREDAJE_SE = false;

	public KompIzvPredAkGod2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new KompIzvPredAkGod2Table());

		// The optional columns are not read from the table; they are added only while their flag is set.
		nositelji = new CharField(this, "nositelji", "", "", 40, 0, true, false);

		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkKompIzvPredAkGod2Pred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
		handleCustomWrapperFields();
	}

	public KompIzvPredAkGod2Wrapper(RowWrapperExpandConstraint constraint) {
		this("kompIzvPredAkGod", null, null, null, constraint);
	}

	/**
	 * Adds the optional columns whose flag is set and removes the others, so the list form can add or
	 * remove the matching form fields.
	 */
	public void handleCustomWrapperFields() {
		handleCustomWrapperField(nositelji, PRIKAZI_NOSITELJI);
	}

	private void handleCustomWrapperField(WrapperField field, boolean shown) {
		if (shown && getWrapperField(field.getName()) == null) {
			addWrapperField(field);
		} else if (!shown && getWrapperField(field.getName()) != null) {
			removeWrapperField(field);
		}
	}
}
