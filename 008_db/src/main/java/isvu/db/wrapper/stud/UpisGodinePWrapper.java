/*
 * Binds the columns of upisGodineP to typed field objects and attaches up to seven parent row
 * wrappers, one per foreign key, as the expand constraint allows. The full constructor sets
 * toolkit, connection, child and table first, then tries each parent in a fixed order, handing
 * itself down as their child together with the same constraint, so one constraint object governs
 * the whole depth of the tree. Only after all parents are attached does it create the
 * query-by-example manager, set references and set the default order. The only shorter constructor
 * still takes a constraint and builds a root wrapper with null toolkit, connection and child.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.UpisGodinePTable;
import isvu.db.wrapper.basic.IndUpisaGodinePWrapper;
import isvu.db.wrapper.basic.MjestoRadaWrapper;
import isvu.db.wrapper.basic.SkolskaGodinaPWrapper;
import isvu.db.wrapper.basic.SmjerPWrapper;
import isvu.db.wrapper.basic.StatusStudijaPWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;
import isvu.db.wrapper.basic.TipPrijelazaPWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table upisGodineP. Its parents studVU, mjestoRada, indUpisaGodineP, smjerP,
 * tipPrijelazaP, skolskaGodinaP and statusStudijaP are built only where the expand constraint
 * allows, so each may stay null.
 */
public class UpisGodinePWrapper extends RowWrapper {

	public CharField JMBAG;
	public CharField sifIndikatoraUpisa;
	public CharField sifSmjera;
	public CharField sifTipaPrijelaza;
	public CharField sifStudija;
	public IntegerField rbrUpisa;
	public IntegerField sifStatusaStudija;
	public IntegerField matBrUstanove;
	public IntegerField brMjestaRada;
	public SmallintField prviUpisPrveGodineStudija;
	public CharField oznakaPlacanja;
	public SmallintField pravoPrehrane;
	public CharField akademskaGodina;
	public DateField datumUpisa;
	public SmallintField godinaKojuUpisuje;
	public CharField JMBG;
	public SmallintField brDjelatnika;
	public DateField datumAzuriranjaLok;
	public DecimalField osvojioECTS;
	public IntegerField sifVU;
	public IntegerField sifMjestoRada;

	/**
	 * Parent wrappers; any whose name continueExpand rejects stays null, so readers must test for
	 * null before use.
	 */
	public StudVUWrapper studVU;
	public MjestoRadaWrapper mjestoRada;
	public IndUpisaGodinePWrapper indUpisaGodineP;
	public SmjerPWrapper smjerP;
	public TipPrijelazaPWrapper tipPrijelazaP;
	public SkolskaGodinaPWrapper skolskaGodinaP;
	public StatusStudijaPWrapper statusStudijaP;

	/**
	 * childWrapper is the wrapper that expanded into this one, or null at the root; toolkit and
	 * connection may be null as well, as the shorter constructor shows.
	 */
	public UpisGodinePWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UpisGodinePTable());

		// Each block asks the constraint about the field name and, if allowed, builds the parent
		// with this wrapper as its child, then registers it under its foreign key name; the order
		// of these blocks is the order in which parents are added.
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkUpisGodinePStudVU");
		}
		if (continueExpand("mjestoRada", constraint)) {
			mjestoRada = new MjestoRadaWrapper("mjestoRada", this, toolkit, connection, constraint);
			addParentWrapper(mjestoRada, "fkUpisGodinePMjestoRada");
		}
		if (continueExpand("indUpisaGodineP", constraint)) {
			indUpisaGodineP = new IndUpisaGodinePWrapper("indUpisaGodineP", this, toolkit, connection, constraint);
			addParentWrapper(indUpisaGodineP, "fkUpisGodinePIndUpisaGodineP");
		}
		if (continueExpand("smjerP", constraint)) {
			smjerP = new SmjerPWrapper("smjerP", this, toolkit, connection, constraint);
			addParentWrapper(smjerP, "fkUpisGodinePSmjerP");
		}
		if (continueExpand("tipPrijelazaP", constraint)) {
			tipPrijelazaP = new TipPrijelazaPWrapper("tipPrijelazaP", this, toolkit, connection, constraint);
			addParentWrapper(tipPrijelazaP, "fkUpisGodinePTipPrijelazaP");
		}
		if (continueExpand("skolskaGodinaP", constraint)) {
			skolskaGodinaP = new SkolskaGodinaPWrapper("skolskaGodinaP", this, toolkit, connection, constraint);
			addParentWrapper(skolskaGodinaP, "fkUpisGodinePSkolskaGodinaP");
		}
		if (continueExpand("statusStudijaP", constraint)) {
			statusStudijaP = new StatusStudijaPWrapper("statusStudijaP", this, toolkit, connection, constraint);
			addParentWrapper(statusStudijaP, "fkUpisGodinePStatusStudijaP");
		}

		// These three steps come after the parent blocks, so every permitted parent is already
		// registered when they run.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public UpisGodinePWrapper(RowWrapperExpandConstraint constraint) {
		this("upisGodineP", null, null, null, constraint);
	}
}
