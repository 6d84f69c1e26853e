/*
 * Maps one row of the temporary table _rezultatProvjeraKPTemp, which carries the seven check
 * columns, JMBAG, brojBodProvjera, oznOsoba and sifStatUpPred, plus the computed column oznGrupa.
 * The parents provjeraKP, stud and osoba are each built only if the expand constraint allows, and
 * each is joined through its named foreign key. The provjeraKP parent in turn builds its own
 * parents under the same constraint.
 */
package isvu.db.wrapper.kontpracenje;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.kontpracenje.RezultatProvjeraKPTempTable;
import isvu.db.wrapper.basic.OsobaWrapper;
import isvu.db.wrapper.basic.StudWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table _rezultatProvjeraKPTemp.
 */
public class RezultatProvjeraKPTempWrapper extends RowWrapper {

	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public SmallintField akGodina;
	public SmallintField sifVrProvjera;
	public SmallintField rbrVrProvjera;
	public SmallintField rbrOdrzProvjera;
	public CharField JMBAG;
	public DecimalField brojBodProvjera;
	public CharField oznOsoba;
	public SmallintField sifStatUpPred;
	public CharField oznGrupa;

	public ProvjeraKPWrapper provjeraKP;
	public StudWrapper stud;
	public OsobaWrapper osoba;

	public RezultatProvjeraKPTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RezultatProvjeraKPTempTable());

		// The student's group for the check's kind of teaching is not a column of the temporary table: the
		// results' query reads it in its place (RezultatProvjeraKPTempListaForm), any other one by this.
		oznGrupa = new CharField(this, "oznGrupa", "", "", 10, 0, true, false);
		// Takes the smallest oznGrupa among the student's studGrupaZaNast rows whose oznVrNast is
		// listed for this check kind in izvPredSemAGVrProvjeraKP. Only five key columns are
		// matched (not rbrVrProvjera or rbrOdrzProvjera), so every held check of one sifVrProvjera
		// gets the same group. MIN keeps the result to one value when several groups match: 'A2'
		// and 'B1' give 'A2'. No match gives NULL.
		oznGrupa.setSqlExpressionSubquery("(SELECT MIN(g.oznGrupa) FROM studGrupaZaNast g JOIN izvPredSemAGVrProvjeraKP v"
				+ " ON v.sifPred = g.sifPred AND v.rbrIzvedba = g.rbrIzvedba AND v.rbrElUstNast = g.rbrElUstNast AND v.akGodina = g.akGodina"
				+ " AND v.oznVrNast = g.oznVrNast WHERE g.JMBAG = --table--.JMBAG AND v.sifPred = --table--.sifPred"
				+ " AND v.rbrIzvedba = --table--.rbrIzvedba AND v.rbrElUstNast = --table--.rbrElUstNast"
				+ " AND v.akGodina = --table--.akGodina AND v.sifVrProvjera = --table--.sifVrProvjera)");
		addWrapperField(oznGrupa);

		// If the constraint refuses this parent, provjeraKP stays null, so any caller reading
		// through it must check for null first.
		if (continueExpand("provjeraKP", constraint)) {
			provjeraKP = new ProvjeraKPWrapper("provjeraKP", this, toolkit, connection, constraint);
			addParentWrapper(provjeraKP, "fkRezultatProvjeraKPTempProvjeraKP");
		}

		if (continueExpand("stud", constraint)) {
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkRezultatProvjeraKPTempStud");
		}

		if (continueExpand("osoba", constraint)) {
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkRezultatProvjeraKPTempOsoba");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RezultatProvjeraKPTempWrapper(String name) {
		this(name, null, null, null, null);
	}

	public RezultatProvjeraKPTempWrapper(RowWrapperExpandConstraint constraint) {
		this("rezultatProvjeraKPTemp", null, null, null, constraint);
	}

	public RezultatProvjeraKPTempWrapper() {
		this("rezultatProvjeraKPTemp", null, null, null, null);
	}

	public RezultatProvjeraKPTempWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("rezultatProvjeraKPTemp", null, toolkit, connection, null);
	}
}
