/*
 * Maps one row of grupaZaNastPred to typed fields and can expand to the optKompIzvPred row it
 * refers to. Its fields include oznGrupa and oznVrNast alongside oznGrupaNad, oznVrNastNad and
 * grupaZaNastPredNad, plus kapacitetGrupe, oznJezik and brojStudGrupaZaNast. Only two constructors
 * exist: the full one and a no-argument one. A caller that needs a restricted expansion must
 * therefore use the full form.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasplan.GrupaZaNastPredTable;
import isvu.db.wrapper.basic.OptKompIzvPredWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table grupaZaNastPred. Its parent optKompIzvPred (the component of the course the
 * group teaches) is built only where the expand constraint allows.
 */
public class GrupaZaNastPredWrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public SmallintField akGodina;
	public SmallintField rbrElUstNast;
	public CharField oznVrNast;
	public CharField oznGrupa;
	public CharField oznGrupaNad;
	public CharField oznVrNastNad;
	/**
	 * kapacitetGrupe is a CharField, while brojStudGrupaZaNast is a SmallintField, so the two
	 * values are not held in the same kind of field.
	 */
	public CharField kapacitetGrupe;
	public CharField oznJezik;
	public CharField grupaZaNastPredNad;
	public SmallintField brojStudGrupaZaNast;

	public OptKompIzvPredWrapper optKompIzvPred;

	public GrupaZaNastPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new GrupaZaNastPredTable());

		if (continueExpand("optKompIzvPred", constraint)) {
			optKompIzvPred = new OptKompIzvPredWrapper("optKompIzvPred", this, toolkit, connection, constraint);
			addParentWrapper(optKompIzvPred, "fkGrupaZaNastPredOptKompIzvPred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The no-argument form passes a null constraint, and with it null toolkit, connection and
	 * child wrapper, into the full constructor.
	 */
	public GrupaZaNastPredWrapper() {
		this("grupaZaNastPred", null, null, null, null);
	}
}
